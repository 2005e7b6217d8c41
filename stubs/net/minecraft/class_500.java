// Stand-in for Minecraft's multiplayer screen: a layout, a list widget that shows the saved list
// in the layout's body, and one wide button of its own centred in the footer.
package net.minecraft;

public class class_500 extends class_437 {
  private final class_641 servers;
  private class_8132 field_62178;
  protected class_4267 field_3043;

  public class_500(class_641 servers) {
    super(class_2561.method_43471("multiplayer.title"));
    this.servers = servers;
  }

  @Override
  protected void method_25426() {
    field_62178 = new class_8132(this, 32, 68);
    field_3043 = method_37063(new class_4267());
    field_3043.method_20125(servers);
    class_4185 back = class_4185.method_46430(class_2561.method_43471("gui.back"), button -> {
    }).method_46432(200).method_46431();
    field_62178.method_48993(method_37063(back), positioner -> {
    });
    field_62178.method_48222();
    field_3043.method_57712(field_22789, field_62178);
  }

  public class_641 method_2529() {
    return servers;
  }

  public class_4267 serverListWidget() {
    return field_3043;
  }
}
