// Stand-in for Minecraft's multiplayer server list widget: shows the names that the saved list
// held when it was last handed over, in the layout's body.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_4267 extends class_339 {
  public final List<String> names = new ArrayList<>();

  public class_4267() {
    super(0, 0);
  }

  public void method_20125(class_641 servers) {
    names.clear();
    for (int i = 0; i < servers.method_2984(); i++) {
      names.add(servers.method_2982(i).field_3752);
    }
  }

  public void method_57712(int width, class_8132 layout) {
    method_48229(0, layout.headerHeight);
    this.width = width;
    this.height = layout.screen.height - layout.headerHeight - layout.footerHeight;
  }
}
