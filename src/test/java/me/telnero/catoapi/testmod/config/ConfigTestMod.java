package me.telnero.catoapi.testmod.config;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

/**
 * Sets up the test mod's configs: the server one on start, the client one on the client.
 */
public class ConfigTestMod implements ModInitializer, ClientModInitializer {
    public static TestConfig config;
    public static ClientTestConfig clientConfig;

    @Override
    public void onInitialize() {
        config = new TestConfig();
        config.init();
        config.registerScreen("testmod");
    }

    @Override
    public void onInitializeClient() {
        clientConfig = new ClientTestConfig();
        clientConfig.init();
    }
}
