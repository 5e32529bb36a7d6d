// Stand-in for Bukkit's JavaPlugin: the base of a plugin's main class; the host names it from plugin.yml and calls its load, enable and disable.
package org.bukkit.plugin.java;

import java.util.logging.Logger;

import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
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
}
