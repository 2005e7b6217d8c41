/*
 * Checks that assignMissingNames renames the saved servers whose address gives a name, in list
 * order, with numbered suffixes for repeats. It returns how many entries it changed, and it writes
 * the file only when that count is above zero.
 */
package com.fenravia.autoservernamer.client.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_641;
import net.minecraft.class_642;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SavedServerRenamerTest {
  @Test
  void renamesInListOrderAndSavesOnlyWhenSomethingChanged(@TempDir Path dir) throws IOException {
    Path file = dir.resolve("servers.txt");
    class_641 servers = new class_641(file);
    servers.add(new class_642("Mine", "play.lifesteal-smp.net"));
    servers.add(new class_642("Lifesteal SMP", "lifesteal-smp.org"));
    servers.add(new class_642("Home", "192.168.1.5"));
    servers.add(new class_642("", "mc.lifesteal-smp.com"));

    // Three change. The first becomes Lifesteal SMP. The second already had that name but becomes
    // (2), because the first took it. The IP keeps Home, and the empty name gets (3).
    assertEquals(3, SavedServerRenamer.assignMissingNames(servers));
    assertEquals(List.of(
      "Lifesteal SMP\tplay.lifesteal-smp.net",
      "Lifesteal SMP (2)\tlifesteal-smp.org",
      "Home\t192.168.1.5",
      "Lifesteal SMP (3)\tmc.lifesteal-smp.com"
    ), Files.readAllLines(file));

    // Deleting the file shows whether the second call writes: every name already matches, so it
    // returns 0 and the file stays absent.
    Files.delete(file);
    assertEquals(0, SavedServerRenamer.assignMissingNames(servers));
    assertFalse(Files.exists(file));
  }
}
