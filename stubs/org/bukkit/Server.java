// Stand-in for Bukkit's Server: holds the worlds, the online players, the logger and the command map; not a game.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.command.CommandMap;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.messaging.Messenger;

public class Server {
    private final Logger logger = Logger.getLogger("Minecraft");
    private final List<World> worlds = new ArrayList<>();
    private final List<Player> players = new ArrayList<>();
    private final CommandMap commandMap = new CommandMap();
    private final Messenger messenger = new Messenger();
    private final PluginManager pluginManager = new PluginManager();

    public Logger getLogger() {
        return logger;
    }

    /** The live list: the host adds the worlds it creates. */
    public List<World> getWorlds() {
        return worlds;
    }

    public World getWorld(String name) {
        for (World world : worlds) {
            if (world.getName().equals(name)) return world;
        }
        return null;
    }

    /** The live list: the host adds a player on join and removes it on quit. */
    public List<Player> getOnlinePlayers() {
        return players;
    }

    public CommandMap getCommandMap() {
        return commandMap;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public Messenger getMessenger() {
        return messenger;
    }
}
