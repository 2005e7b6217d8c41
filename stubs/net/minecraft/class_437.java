// Stand-in for Minecraft's screen: keeps its size and its children, and builds them in
// method_25426 each time it is opened.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {
  protected int field_22789;
  protected int height;
  private final List<class_364> children = new ArrayList<>();

  protected class_437(class_2561 title) {
  }

  public void open(int width, int height) {
    this.field_22789 = width;
    this.height = height;
    children.clear();
    method_25426();
  }

  protected void method_25426() {
  }

  public List<? extends class_364> method_25396() {
    return children;
  }

  protected <T extends class_364> T method_37063(T child) {
    children.add(child);
    return child;
  }

  /** Returns the child button whose text has this key. */
  public class_4185 button(String key) {
    return children.stream()
      .filter(child -> child instanceof class_4185 button && button.message.key.equals(key))
      .map(class_4185.class::cast)
      .findFirst()
      .orElseThrow();
  }
}
