// Stand-in for CommandAPI's CommandAPIBukkitConfig (relocated into the plugin): the settings CommandAPI is loaded with, made from the plugin that carries it.
package me.telnero.catoapi.spigot.libs.commandapi;

import org.bukkit.plugin.java.JavaPlugin;

public class CommandAPIBukkitConfig {
    final JavaPlugin plugin;

    public CommandAPIBukkitConfig(JavaPlugin plugin) {
        this.plugin = plugin;
    }
}
