package me.telnero.catoapi.spigot;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plugin side's start (named by plugin.yml). The library needs no set-up of its own at load:
 * plugins that depend on it build their commands with CatoCommands and register them on their
 * own enable, through the CommandAPI shaded into this plugin.
 */
public class CatoAPIPlugin extends JavaPlugin {

    @Override
    public void onEnable() {
        getLogger().info("CatoAPI enabled");
    }

    @Override
    public void onDisable() {
        getLogger().info("CatoAPI disabled");
    }
}
