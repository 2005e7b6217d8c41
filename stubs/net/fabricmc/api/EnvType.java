// Stand-in for Fabric Loader's API: the side that code runs on.
package net.fabricmc.api;

public enum EnvType {
  CLIENT,
  SERVER
}
