/*
 * Checks the Assign Names button that the mod adds to the multiplayer screen. Pressing it renames
 * each saved server from its address, refreshes the list widget and rewrites the file. The button
 * keeps its spot at the footer's left edge unless that spot would overlap the centred Back button.
 */
package com.fenravia.autoservernamer.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_4185;
import net.minecraft.class_500;
import net.minecraft.class_641;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MultiplayerScreenTest {
  private static final String ASSIGN_NAMES = "auto-server-namer.button.assign_names";

  @TempDir
  Path dir;

  @Test
  void assignNamesRenamesTheSavedServers() throws IOException {
    Path file = dir.resolve("servers.txt");
    Files.write(file, List.of("Mine\tplay.lifesteal-smp.net", "Other\tlifesteal-smp.org"));
    class_500 screen = new class_500(new class_641(file));
    screen.open(640, 240);
    class_4185 assignNames = screen.button(ASSIGN_NAMES);
    assertEquals("Assign Names", assignNames.message.getString());

    assignNames.press();

    // Both addresses give Lifesteal SMP, so the second one in list order takes the suffix (2).
    assertEquals(List.of("Lifesteal SMP", "Lifesteal SMP (2)"), screen.serverListWidget().names);
    assertEquals(List.of("Lifesteal SMP\tplay.lifesteal-smp.net", "Lifesteal SMP (2)\tlifesteal-smp.org"),
      Files.readAllLines(file));
  }

  @Test
  void buttonKeepsItsFooterSpotUnlessItOverlapsTheFooterButton() {
    class_500 screen = new class_500(new class_641(dir.resolve("servers.txt")));
    screen.open(640, 240);
    class_4185 assignNames = screen.button(ASSIGN_NAMES);
    // At 640 wide the footer starts at 240 - 68 = 172, so y 180 is 8 below it, with x 8 from the
    // left edge; the centred 200-wide Back button spans x 220 to 420.
    assertEquals(List.of(8, 180), List.of(assignNames.method_46426(), assignNames.method_46427()));

    // At 320 wide the Back button spans x 60 to 260 and ends at y 172 + 24 + 20 = 216, so the
    // button is expected 4 below it, at y 220.
    screen.open(320, 240);
    assignNames = screen.button(ASSIGN_NAMES);
    class_4185 footerButton = screen.button("gui.back");
    assertEquals(List.of(8, footerButton.method_55443() + 4),
      List.of(assignNames.method_46426(), assignNames.method_46427()));
  }
}
