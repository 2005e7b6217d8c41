// Stand-in for Minecraft's clickable widget: a visible rectangle on a screen.
package net.minecraft;

public class class_339 implements class_364 {
  public boolean field_22764 = true;
  protected int x;
  protected int y;
  protected int width;
  protected int height;

  /**
   * Starts at 0, 0 without a message; Minecraft's widget constructor also takes both.
   */
  protected class_339(int width, int height) {
    this.width = width;
    this.height = height;
  }

  public int method_46426() {
    return x;
  }

  public int method_46427() {
    return y;
  }

  public int method_25368() {
    return width;
  }

  public int method_25364() {
    return height;
  }

  public int method_55442() {
    return x + width;
  }

  public int method_55443() {
    return y + height;
  }

  public void method_48229(int x, int y) {
    this.x = x;
    this.y = y;
  }

  @Override
  public String toString() {
    return "x " + x + ", y " + y + ", " + width + "x" + height;
  }
}
