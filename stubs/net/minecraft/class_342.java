// Stand-in for Minecraft's text field: keeps its text and tells its listener when the text is set.
package net.minecraft;

import java.util.function.Consumer;

public class class_342 extends class_339 {
  private String text;
  private Consumer<String> listener;

  public class_342(String text) {
    super(200, 20);
    this.text = text;
  }

  public void method_1863(Consumer<String> listener) {
    this.listener = listener;
  }

  public String method_1882() {
    return text;
  }

  public void method_1852(String text) {
    this.text = text;
    if (listener != null) {
      listener.accept(text);
    }
  }
}
