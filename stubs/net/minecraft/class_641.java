// Stand-in for Minecraft's saved server list: its entries, read from a plain file (one
// "name<TAB>address" line each) and written back to it on method_2987.
package net.minecraft;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class class_641 {
  private final Path file;
  private final List<class_642> servers = new ArrayList<>();

  /**
   * Reads the file when built; Minecraft's list takes the client and loads through a separate
   * call.
   */
  public class_641(Path file) {
    this.file = file;
    try {
      if (Files.exists(file)) {
        for (String line : Files.readAllLines(file)) {
          String[] fields = line.split("\t", 2);
          servers.add(new class_642(fields[0], fields[1]));
        }
      }
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  public void add(class_642 server) {
    servers.add(server);
  }

  public int method_2984() {
    return servers.size();
  }

  public class_642 method_2982(int index) {
    return servers.get(index);
  }

  public void method_2980(int index, class_642 server) {
    servers.set(index, server);
  }

  public void method_2987() {
    List<String> lines = new ArrayList<>();
    for (class_642 server : servers) {
      lines.add(server.field_3752 + "\t" + server.field_3761);
    }
    try {
      Files.write(file, lines);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }
}
