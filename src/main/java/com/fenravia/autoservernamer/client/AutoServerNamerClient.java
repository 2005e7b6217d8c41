/*
 * Client entry point for the mod: when the loader calls onInitializeClient, it only logs one
 * startup message through a logger named by MOD_ID.
 */
package com.fenravia.autoservernamer.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Environment(EnvType.CLIENT)
public class AutoServerNamerClient implements ClientModInitializer {
    public static final String MOD_ID = "auto-server-namer";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitializeClient() {
        LOGGER.info("Auto Server Namer initialized");
    }
}
