// Stand-in for Bukkit's JavaPlugin: the base of a plugin's main class; the host names it from plugin.yml and calls its load, enable and disable.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    /** The plugins the latest host loaded, by main class. */
    static final Map<Class<?>, JavaPlugin> LOADED = new HashMap<>();
    String name;
    Logger logger;

    public void onLoad() {
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    @Override
    public String getName() {
        return name;
    }

    public Logger getLogger() {
        return logger;
    }

    public Server getServer() {
        return Bukkit.getServer();
    }

    /** plugins/NAME in the game folder the hosts share (fabric.gameDir, default run). */
    public File getDataFolder() {
        return new File(new File(System.getProperty("fabric.gameDir", "run"), "plugins"), name);
    }

    public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) {
        return clazz.cast(LOADED.get(clazz));
    }
}
