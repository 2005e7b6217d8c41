// Stand-in for Minecraft's Add Server screen: a name field, an address field and a Done button
// that is active only while both fields hold text; Done stores both in the entry and hands it
// back.
package net.minecraft;

import java.util.function.Consumer;

public class class_422 extends class_437 {
  private final class_642 field_2469;
  private final Consumer<class_642> onDone;
  private class_342 field_2474;
  private class_342 field_2471;
  private class_4185 doneButton;

  public class_422(class_642 server, Consumer<class_642> onDone) {
    super(class_2561.method_43471("manageServer.add.title"));
    this.field_2469 = server;
    this.onDone = onDone;
  }

  @Override
  protected void method_25426() {
    field_2471 = method_37063(new class_342(field_2469.field_3752));
    field_2474 = method_37063(new class_342(field_2469.field_3761));
    field_2474.method_1863(address -> method_36223());
    doneButton = method_37063(class_4185.method_46430(class_2561.method_43471("gui.done"), button -> {
      field_2469.field_3752 = field_2471.method_1882();
      field_2469.field_3761 = field_2474.method_1882();
      onDone.accept(field_2469);
    }).method_46431());
    method_36223();
  }

  private void method_36223() {
    doneButton.active = !field_2471.method_1882().isBlank() && !field_2474.method_1882().isBlank();
  }

  public class_342 nameField() {
    return field_2471;
  }

  public class_342 addressField() {
    return field_2474;
  }

  public class_4185 doneButton() {
    return doneButton;
  }
}
