/*
 * Runs the loader's main class in a separate JVM with one server address, then checks that it
 * exits with 0, logs the mod's start and prints the name filled in for that address.
 */
package com.fenravia.autoservernamer.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import net.fabricmc.loader.ModLoader;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ModStartTest {
  @Test
  void loaderStartsTheModAndTheGame(@TempDir Path dir) throws Exception {
    // The temporary folder is the working directory, so relative files the run writes stay out of
    // the project.
    Process process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
      "-cp", System.getProperty("java.class.path"), ModLoader.class.getName(), "play.lifesteal-smp.net")
      .directory(dir.toFile()).redirectErrorStream(true).start();
    // Stderr is merged in, and all output is read before waitFor so the child cannot stall on a
    // full pipe.
    String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);

    // Each assertion uses the full output as its failure message.
    assertEquals(0, process.waitFor(), output);
    assertTrue(output.contains("INFO auto-server-namer - Auto Server Namer initialized"), output);
    assertTrue(output.contains("play.lifesteal-smp.net -> name \"Lifesteal SMP\""), output);
  }
}
