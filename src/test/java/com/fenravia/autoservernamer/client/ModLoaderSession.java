package com.fenravia.autoservernamer.client;

import net.fabricmc.loader.ModLoader;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

/**
 * Has JUnit load the tests through the stand-in loader, so that they open the screens with the
 * mod's mixins applied.
 */
public class ModLoaderSession implements LauncherSessionListener {
  @Override
  public void launcherSessionOpened(LauncherSession session) {
    try {
      Thread.currentThread().setContextClassLoader(ModLoader.gameClassLoader());
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }
}
