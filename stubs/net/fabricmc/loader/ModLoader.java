// Stand-in for Fabric Loader: boots Mixin with a minimal service of its own, reads
// fabric.mod.json, defines the game's, the mod's and the start's classes through a class loader
// that runs the Mixin transformer, calls the client entrypoints, then starts the game stand-in.
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.fabricmc.api.ClientModInitializer;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.IClassBytecodeProvider;
import org.spongepowered.asm.service.IClassProvider;
import org.spongepowered.asm.service.IClassTracker;
import org.spongepowered.asm.service.IGlobalPropertyService;
import org.spongepowered.asm.service.IMixinAuditTrail;
import org.spongepowered.asm.service.IPropertyKey;
import org.spongepowered.asm.service.ITransformerProvider;
import org.spongepowered.asm.service.MixinService;
import org.spongepowered.asm.service.MixinServiceAbstract;

public class ModLoader extends MixinServiceAbstract implements IClassBytecodeProvider, IGlobalPropertyService {
  private static final ClassLoader RESOURCES = ModLoader.class.getClassLoader();
  private static final Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();
  private static ClassLoader gameClassLoader;

  public static void main(String[] args) throws Exception {
    gameClassLoader().loadClass("net.minecraft.Start").getMethod("main", String[].class).invoke(null, (Object) args);
  }

  /** Boots Mixin and the mod on the first call (once per JVM); returns the transforming loader. */
  public static synchronized ClassLoader gameClassLoader() throws Exception {
    if (gameClassLoader != null) {
      return gameClassLoader;
    }
    MixinBootstrap.init();
    JsonObject mod = JsonParser.parseReader(new InputStreamReader(RESOURCES.getResourceAsStream("fabric.mod.json"),
      StandardCharsets.UTF_8)).getAsJsonObject();
    // Each mixins entry is read as a plain string here. Fabric Loader also accepts an object entry
    // naming the config and its environment, which getAsString would reject.
    for (JsonElement config : mod.getAsJsonArray("mixins")) {
      Mixins.addConfiguration(config.getAsString());
    }
    MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
    IMixinTransformer transformer = ((ModLoader) MixinService.getService())
      .getInternal(IMixinTransformerFactory.class).createTransformer();
    gameClassLoader = new ClassLoader(RESOURCES) {
      @Override
      protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        synchronized (getClassLoadingLock(name)) {
          Class<?> loaded = findLoadedClass(name);
          if (loaded == null && (name.startsWith("net.minecraft.") || name.startsWith("com.fenravia."))) {
            byte[] bytes = transformer.transformClassBytes(name, name, classBytes(name));
            loaded = defineClass(name, bytes, 0, bytes.length);
          }
          return loaded != null ? loaded : super.loadClass(name, resolve);
        }
      }
    };
    // Only the client entrypoints run, each read as a string class name. Fabric Loader runs the
    // main entrypoints first and also accepts object entries with an adapter.
    for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("client")) {
      Class<?> type = gameClassLoader.loadClass(entrypoint.getAsString());
      ((ClientModInitializer) type.getConstructor().newInstance()).onInitializeClient();
    }
    return gameClassLoader;
  }

  private static byte[] classBytes(String name) throws ClassNotFoundException {
    try (InputStream in = RESOURCES.getResourceAsStream(name.replace('.', '/') + ".class")) {
      if (in == null) {
        throw new ClassNotFoundException(name);
      }
      return in.readAllBytes();
    } catch (IOException e) {
      throw new ClassNotFoundException(name, e);
    }
  }

  @Override
  public ClassNode getClassNode(String name) throws ClassNotFoundException {
    return getClassNode(name, true);
  }

  @Override
  public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException {
    return getClassNode(name, runTransformers, 0);
  }

  /**
   * runTransformers is ignored, so the node is always read from the class file as stored. The
   * Mixin contract asks for transformed bytes when it is true.
   */
  @Override
  public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws ClassNotFoundException {
    ClassNode node = new ClassNode();
    new ClassReader(classBytes(name)).accept(node, readerFlags);
    return node;
  }

  @Override
  public MixinEnvironment.Phase getInitialPhase() {
    return MixinEnvironment.Phase.DEFAULT;
  }

  @Override
  public String getName() {
    return "ModLoader";
  }

  @Override
  public boolean isValid() {
    return true;
  }

  @Override
  public IClassProvider getClassProvider() {
    return null;
  }

  @Override
  public IClassBytecodeProvider getBytecodeProvider() {
    return this;
  }

  @Override
  public ITransformerProvider getTransformerProvider() {
    return null;
  }

  @Override
  public IClassTracker getClassTracker() {
    return null;
  }

  @Override
  public IMixinAuditTrail getAuditTrail() {
    return null;
  }

  @Override
  public Collection<String> getPlatformAgents() {
    return List.of();
  }

  @Override
  public IContainerHandle getPrimaryContainer() {
    return new ContainerHandleVirtual(getName());
  }

  @Override
  public InputStream getResourceAsStream(String name) {
    return RESOURCES.getResourceAsStream(name);
  }

  @Override
  public IPropertyKey resolveKey(String name) {
    return new Key(name);
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T> T getProperty(IPropertyKey key) {
    return (T) PROPERTIES.get(key);
  }

  @Override
  public void setProperty(IPropertyKey key, Object value) {
    PROPERTIES.put(key, value);
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T> T getProperty(IPropertyKey key, T defaultValue) {
    return (T) PROPERTIES.getOrDefault(key, defaultValue);
  }

  @Override
  public String getPropertyString(IPropertyKey key, String defaultValue) {
    Object value = PROPERTIES.get(key);
    return value != null ? value.toString() : defaultValue;
  }

  private record Key(String name) implements IPropertyKey {
  }
}
