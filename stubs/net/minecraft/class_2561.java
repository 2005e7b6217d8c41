// Stand-in for Minecraft's text: a translation key, shown through the en_us lang file of the key's
// namespace (its text before the first '.'), or as the key itself where no file has it.
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

public final class class_2561 {
  public final String key;

  private class_2561(String key) {
    this.key = key;
  }

  public static class_2561 method_43471(String key) {
    return new class_2561(key);
  }

  public String getString() {
    String file = "assets/" + key.substring(0, Math.max(0, key.indexOf('.'))) + "/lang/en_us.json";
    try (InputStream in = class_2561.class.getClassLoader().getResourceAsStream(file)) {
      if (in == null) {
        return key;
      }
      JsonObject lang = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
      return lang.has(key) ? lang.get(key).getAsString() : key;
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }
}
