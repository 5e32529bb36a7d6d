package me.telnero.catoapi.spigot;

import me.telnero.catoapi.spigot.config.packet.ConfigSyncPacket;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plugin side's start (named by plugin.yml). Plugins that depend on it build their commands
 * with CatoCommands and register them on their own enable, through the CommandAPI shaded into this
 * plugin; their configs' synced values go out on the config sync channel this plugin registers.
 */
public class CatoAPIPlugin extends JavaPlugin {

    @Override
    public void onEnable() {
        getServer().getMessenger().registerOutgoingPluginChannel(this, ConfigSyncPacket.CHANNEL);
        getLogger().info("CatoAPI enabled");
    }

    @Override
    public void onDisable() {
        getLogger().info("CatoAPI disabled");
    }
}
