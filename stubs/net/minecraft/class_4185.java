// Stand-in for Minecraft's button: a widget with a text that runs its action when pressed while
// active.
package net.minecraft;

public class class_4185 extends class_339 {
  public final class_2561 message;
  public boolean active = true;
  private final PressAction onPress;

  private class_4185(class_2561 message, PressAction onPress, int width) {
    super(width, 20);
    this.message = message;
    this.onPress = onPress;
  }

  public static Builder method_46430(class_2561 message, PressAction onPress) {
    return new Builder(message, onPress);
  }

  /**
   * Runs the action only while active; Minecraft's button onPress runs it regardless, leaving the
   * active check to its input handling.
   */
  public void press() {
    if (active) {
      onPress.onPress(this);
    }
  }

  public interface PressAction {
    void onPress(class_4185 button);
  }

  public static final class Builder {
    private final class_2561 message;
    private final PressAction onPress;
    private int width = 150;

    private Builder(class_2561 message, PressAction onPress) {
      this.message = message;
      this.onPress = onPress;
    }

    public Builder method_46432(int width) {
      this.width = width;
      return this;
    }

    public class_4185 method_46431() {
      return new class_4185(message, onPress, width);
    }
  }
}
