/*
 * Checks the Add Server screen with the mod's mixins applied. Typing an address fills the name
 * field with a generated name, and the name keeps following the address until the user types one.
 * An address already in the entry when the screen opens is named too. Each test works on its own
 * entry and screen, and open builds the fields afresh.
 */
package com.fenravia.autoservernamer.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_422;
import net.minecraft.class_642;

import org.junit.jupiter.api.Test;

class AddServerScreenTest {
  private final class_642 entry = new class_642("", "");
  private final class_422 screen = new class_422(entry, server -> {
  });

  @Test
  void typingAnAddressNamesTheServer() {
    screen.open(320, 240);
    // Both fields start empty, so Done starts inactive and turns active only once the generated
    // name fills the name field.
    assertFalse(screen.doneButton().active);

    screen.addressField().method_1852("play.lifesteal-smp.net");

    assertEquals("Lifesteal SMP", screen.nameField().method_1882());
    assertEquals("play.lifesteal-smp.net", entry.field_3761);
    assertTrue(screen.doneButton().active);
  }

  @Test
  void generatedNameFollowsTheAddressUntilANameIsTyped() {
    screen.open(320, 240);
    screen.addressField().method_1852("skyblockpvp.org");
    screen.addressField().method_1852("opskyblock.net");
    assertEquals("OP Skyblock", screen.nameField().method_1882());

    // An IP address gives no generated name, so the last name stays while the entry's address
    // still follows the field, without Done being pressed.
    screen.addressField().method_1852("192.168.1.5");
    assertEquals("OP Skyblock", screen.nameField().method_1882());
    assertEquals("192.168.1.5", entry.field_3761);

    // Once a name is typed, later addresses no longer replace it.
    screen.nameField().method_1852("My server");
    screen.addressField().method_1852("play.lifesteal-smp.net");
    assertEquals("My server", screen.nameField().method_1882());
  }

  @Test
  void anAddressPresentWhenTheScreenOpensIsNamed() {
    class_422 editing = new class_422(new class_642("", "nightlight.net"), server -> {
    });
    editing.open(320, 240);

    assertEquals("Night Light", editing.nameField().method_1882());
  }
}
