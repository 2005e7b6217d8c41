// Stand-in for the game, run by the stand-in loader: adds each address given through the Add
// Server screen, then opens the multiplayer screen and presses Assign Names.
package net.minecraft;

import java.nio.file.Path;

public final class Start {
  private Start() {
  }

  public static void main(String[] args) {
    class_641 servers = new class_641(Path.of("servers.txt"));
    for (String address : args) {
      class_422 screen = new class_422(new class_642("", ""), server -> {
        servers.add(server);
        servers.method_2987();
      });
      screen.open(320, 240);
      screen.addressField().method_1852(address);
      class_4185 done = screen.doneButton();
      System.out.printf("Add Server: %s -> name \"%s\"%s%n", address, screen.nameField().method_1882(),
        done.active ? "" : " (Done inactive, not added)");
      done.press();
    }

    class_500 multiplayer = new class_500(servers);
    multiplayer.open(320, 240);
    class_4185 assignNames = multiplayer.button("auto-server-namer.button.assign_names");
    System.out.println("Multiplayer screen 320x240:");
    System.out.println("  footer button: " + multiplayer.button("gui.back"));
    System.out.println("  \"" + assignNames.message.getString() + "\" button: " + assignNames);
    assignNames.press();
    System.out.println("  list after Assign Names: " + multiplayer.serverListWidget().names);
  }
}
