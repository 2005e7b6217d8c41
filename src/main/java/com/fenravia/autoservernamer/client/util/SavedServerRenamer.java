/*
 * Replaces the name of each saved entry whose address yields a generated name, numbering repeated
 * names in list order. Entries with an empty generated name keep their name. method_2987 is called
 * only when at least one name changed, and the number of changed entries is returned.
 */
package com.fenravia.autoservernamer.client.util;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_641;
import net.minecraft.class_642;

@Environment(EnvType.CLIENT)
public final class SavedServerRenamer {
  private SavedServerRenamer() {
  }

  public static int assignMissingNames(class_641 serverList) {
    int renamed = 0;
    // Counts per generated name for this pass only; nothing carries over between calls.
    Map<String, Integer> generatedNameCounts = new HashMap<>();

    for (int index = 0; index < serverList.method_2984(); index++) {
      class_642 server = serverList.method_2982(index);
      String generatedName = ServerNameGenerator.generate(server.field_3761);
      if (generatedName.isEmpty()) {
        continue;
      }

      String uniqueName = uniqueName(generatedName, generatedNameCounts);
      // An entry already holding the wanted name is neither rewritten nor counted.
      if (!uniqueName.equals(server.field_3752)) {
        server.field_3752 = uniqueName;
        serverList.method_2980(index, server);
        renamed++;
      }
    }

    if (renamed > 0) {
      serverList.method_2987();
    }

    return renamed;
  }

  private static String uniqueName(String generatedName, Map<String, Integer> generatedNameCounts) {
    int count = generatedNameCounts.getOrDefault(generatedName, 0) + 1;
    generatedNameCounts.put(generatedName, count);
    // Example: three entries generating 'Foo' become 'Foo', 'Foo (2)' and 'Foo (3)'.
    return count == 1 ? generatedName : generatedName + " (" + count + ")";
  }

}
