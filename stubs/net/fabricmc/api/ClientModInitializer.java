// Stand-in for Fabric Loader's API: the client entrypoint, called once when the game starts.
package net.fabricmc.api;

public interface ClientModInitializer {
  void onInitializeClient();
}
