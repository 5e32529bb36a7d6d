package me.telnero.catoapi.spigot;

import me.telnero.catoapi.spigot.config.CatoConfig;
import me.telnero.catoapi.spigot.config.packet.ConfigSyncPacket;
import me.telnero.catoapi.spigot.libs.commandapi.CommandAPI;
import me.telnero.catoapi.spigot.libs.commandapi.CommandAPIBukkitConfig;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plugin side's start (named by plugin.yml). Plugins that depend on it build their commands
 * with CatoCommands and register them on their own enable, through the CommandAPI shaded into this
 * plugin; their configs' synced values go out on the config sync channel this plugin registers, and
 * to each player that joins. It starts that CommandAPI on its own load, enable and disable.
 */
public class CatoAPIPlugin extends JavaPlugin implements Listener {

    @Override
    public void onLoad() {
        CommandAPI.onLoad(new CommandAPIBukkitConfig(this));
    }

    @Override
    public void onEnable() {
        CommandAPI.onEnable();
        getServer().getMessenger().registerOutgoingPluginChannel(this, ConfigSyncPacket.CHANNEL);
        getServer().getPluginManager().registerEvents(this, this);
        getLogger().info("CatoAPI enabled");
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        for (CatoConfig config : CatoConfig.getSyncConfigs().values()) {
            config.sendSyncToPlayer(event.getPlayer());
        }
    }

    @Override
    public void onDisable() {
        CommandAPI.onDisable();
        getLogger().info("CatoAPI disabled");
    }
}
