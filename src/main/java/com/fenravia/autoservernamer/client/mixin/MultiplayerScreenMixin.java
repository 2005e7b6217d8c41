/*
 * Adds an assign-names button at the end of method_25426, placing it in the footer of field_62178
 * and adding it to the screen's children. Pressing it renames saved entries through
 * SavedServerRenamer and passes the same list to field_3043 so the shown rows update. Once
 * method_48222 has laid out the footer, the button is shifted left, or down, until it overlaps no
 * other visible widget. field_3043 is then repositioned against the layout.
 */
package com.fenravia.autoservernamer.client.mixin;

import com.fenravia.autoservernamer.client.util.SavedServerRenamer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_339;
import net.minecraft.class_364;
import net.minecraft.class_4185;
import net.minecraft.class_4267;
import net.minecraft.class_437;
import net.minecraft.class_500;
import net.minecraft.class_641;
import net.minecraft.class_8132;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_500.class)
public abstract class MultiplayerScreenMixin extends class_437 {
  private static final int AUTO_SERVER_NAMER_BUTTON_WIDTH = 100;
  private static final int AUTO_SERVER_NAMER_BUTTON_MARGIN = 8;
  private static final int AUTO_SERVER_NAMER_BUTTON_SPACING = 4;

  @Shadow
  private class_8132 field_62178;

  @Shadow
  protected class_4267 field_3043;

  @Shadow
  public abstract class_641 method_2529();

  protected MultiplayerScreenMixin(class_2561 title) {
    super(title);
  }

  @Inject(method = "method_25426", at = @At("TAIL"))
  private void autoServerNamer$addAssignNamesButton(CallbackInfo ci) {
    class_4185 button = class_4185.method_46430(
      class_2561.method_43471("auto-server-namer.button.assign_names"),
      ignored -> {
        // The rename works on the list from method_2529, so the same list is handed to field_3043
        // afterwards to show the new names.
        SavedServerRenamer.assignMissingNames(method_2529());
        field_3043.method_20125(method_2529());
      }
    ).method_46432(AUTO_SERVER_NAMER_BUTTON_WIDTH).method_46431();

    field_62178.method_48993(
      button,
      positioner -> positioner.method_46470().method_46474().method_46473(AUTO_SERVER_NAMER_BUTTON_MARGIN)
    );
    method_37063(button);
    // The overlap search reads the button's x and y, so it must run after this layout pass has set
    // them.
    field_62178.method_48222();
    autoServerNamer$moveButtonAwayFromOverlap(button);
    field_3043.method_57712(field_22789, field_62178);
  }

  /**
   * Tries spots left of each widget it collides with while at least MARGIN (8) pixels remain on
   * the left, otherwise returns to the original x and moves below that widget.
   */
  private void autoServerNamer$moveButtonAwayFromOverlap(class_4185 button) {
    int originalX = button.method_46426();
    int originalY = button.method_46427();
    int x = originalX;
    int y = originalY;

    // One attempt per child bounds the loop; if every attempt still collides, the last candidate
    // is used, clamped to at least 8 on both axes.
    for (int attempt = 0; attempt < method_25396().size(); attempt++) {
      class_339 overlappingWidget = autoServerNamer$findOverlappingWidget(button, x, y);
      if (overlappingWidget == null) {
        button.method_48229(x, y);
        return;
      }

      // Example: a widget at x=200 gives 200 - 100 - 4 = 96, which is at least 8, so the next try
      // is at x=96.
      int leftOfWidget = overlappingWidget.method_46426() - button.method_25368() - AUTO_SERVER_NAMER_BUTTON_SPACING;
      if (leftOfWidget >= AUTO_SERVER_NAMER_BUTTON_MARGIN) {
        x = leftOfWidget;
      } else {
        x = originalX;
        // method_55443 serves as the widget's lower edge in the overlap test, so the next try
        // starts 4 pixels below it.
        y = overlappingWidget.method_55443() + AUTO_SERVER_NAMER_BUTTON_SPACING;
      }
    }

    button.method_48229(Math.max(AUTO_SERVER_NAMER_BUTTON_MARGIN, x), Math.max(AUTO_SERVER_NAMER_BUTTON_MARGIN, y));
  }

  private class_339 autoServerNamer$findOverlappingWidget(
    class_4185 button,
    int x,
    int y
  ) {
    for (class_364 child : method_25396()) {
      // Ignores children that are not class_339, the button itself, and widgets whose field_22764
      // is false.
      if (!(child instanceof class_339 widget) || widget == button || !widget.field_22764) {
        continue;
      }

      if (autoServerNamer$overlaps(x, y, button.method_25368(), button.method_25364(), widget)) {
        return widget;
      }
    }
    return null;
  }

  private boolean autoServerNamer$overlaps(
    int x,
    int y,
    int width,
    int height,
    class_339 widget
  ) {
    // Strict comparisons mean rectangles that only share an edge do not count as overlapping.
    return x < widget.method_55442()
      && x + width > widget.method_46426()
      && y < widget.method_55443()
      && y + height > widget.method_46427();
  }
}
