/*
 * Each row pairs an address with the name that generate must give. The rows cover a port, a full
 * URL with user, path, query and fragment, brackets, mixed case, words joined without a separator
 * and a punycode host. The second test lists inputs, among them null and IP addresses, for which
 * generate must return an empty string rather than null.
 */
package com.fenravia.autoservernamer.client.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.junit.jupiter.params.provider.NullSource;
import org.junit.jupiter.params.provider.ValueSource;

class ServerNameGeneratorTest {
  @ParameterizedTest
  @CsvSource({
    "play.lifesteal-smp.net, Lifesteal SMP",
    "play-smp.net, Play SMP",
    "Example.ORG:25565, Example",
    "minecraft://user@play.example.net:25565/path?x#y, Example",
    "[example.com], Example",
    "opskyblock.gg, OP Skyblock",
    "smp.example.gg, SMP Example",
    "skyblockpvp.org, Skyblock PVP",
    "nightlight.net, Night Light",
    "xn--mnchen-3ya.de, München De",
  })
  void namesTheUsefulLabels(String address, String expected) {
    assertEquals(expected, ServerNameGenerator.generate(address));
  }

  @ParameterizedTest
  @NullSource
  @ValueSource(strings = {"   ", "play.mc.net", "192.168.1.5:25565", "[::1]:25565", "2001:db8::1"})
  void givesNoNameWhereNoneFits(String address) {
    assertEquals("", ServerNameGenerator.generate(address));
  }
}
