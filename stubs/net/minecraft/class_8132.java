// Stand-in for Minecraft's header/body/footer layout: method_48222 places each footer widget in
// the footer band by its positioner, pinned to the band's left or top edge at the margin, or
// centred where not pinned.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

public class class_8132 {
  final class_437 screen;
  final int headerHeight;
  final int footerHeight;
  private final Map<class_339, Positioner> footer = new LinkedHashMap<>();

  public class_8132(class_437 screen, int headerHeight, int footerHeight) {
    this.screen = screen;
    this.headerHeight = headerHeight;
    this.footerHeight = footerHeight;
  }

  public <T extends class_339> T method_48993(T widget, Consumer<Positioner> setup) {
    Positioner positioner = new Positioner();
    setup.accept(positioner);
    footer.put(widget, positioner);
    return widget;
  }

  public void method_48222() {
    int footerTop = screen.height - footerHeight;
    footer.forEach((widget, positioner) -> widget.method_48229(
      positioner.left ? positioner.margin : (screen.field_22789 - widget.width) / 2,
      footerTop + (positioner.top ? positioner.margin : (footerHeight - widget.height) / 2)
    ));
  }

  public static final class Positioner {
    private boolean left;
    private boolean top;
    private int margin;

    public Positioner method_46470() {
      left = true;
      return this;
    }

    public Positioner method_46474() {
      top = true;
      return this;
    }

    public Positioner method_46473(int margin) {
      this.margin = margin;
      return this;
    }
  }
}
