// Stand-in for a Bukkit server with its plugin loader (the host's part): loads every plugin.yml on the classpath, enables the plugins, lets a player join and runs the lines typed on standard input as that player's chat and commands.
package org.bukkit.plugin.java;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;

public final class BukkitHost {
    private final Server server = new Server();
    private final List<JavaPlugin> plugins = new ArrayList<>();

    /** Starts a server with one world, "world", then loads and enables the plugins (those with a "depend" line last). */
    public BukkitHost() throws Exception {
        Bukkit.setServer(server);
        server.getWorlds().add(new World("world"));
        List<Map<String, String>> ymls = new ArrayList<>();
        Enumeration<URL> urls = BukkitHost.class.getClassLoader().getResources("plugin.yml");
        while (urls.hasMoreElements()) ymls.add(readYml(urls.nextElement()));
        ymls.sort((a, b) -> Boolean.compare(a.containsKey("depend"), b.containsKey("depend")));
        for (Map<String, String> yml : ymls) {
            JavaPlugin plugin = (JavaPlugin) Class.forName(yml.get("main")).getDeclaredConstructor().newInstance();
            plugin.name = yml.get("name");
            plugin.logger = Logger.getLogger(plugin.name);
            plugins.add(plugin);
            JavaPlugin.LOADED.put(plugin.getClass(), plugin);
        }
        plugins.forEach(JavaPlugin::onLoad);
        plugins.forEach(JavaPlugin::onEnable);
    }

    /** The top-level "key: value" lines of a plugin.yml. */
    private static Map<String, String> readYml(URL url) throws Exception {
        Map<String, String> yml = new HashMap<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(url.openStream(), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                int colon = line.indexOf(':');
                if (colon > 0 && !line.startsWith(" ") && !line.startsWith("#")) {
                    yml.put(line.substring(0, colon).trim(), line.substring(colon + 1).trim().replaceAll("^'|'$", ""));
                }
            }
        }
        return yml;
    }

    public Player join(String name, boolean op) {
        World world = server.getWorlds().get(0);
        Player player = new Player(name, new Location(world, 0, 64, 0));
        player.setOp(op);
        server.getOnlinePlayers().add(player);
        world.getEntities().add(player);
        server.getPluginManager().callEvent(new PlayerJoinEvent(player));
        return player;
    }

    /** Runs a typed line ("/..." a command, anything else chat) and returns what the player was sent meanwhile. */
    public List<String> type(Player player, String line) {
        int seen = player.getMessages().size();
        if (!line.startsWith("/")) {
            server.getOnlinePlayers().forEach(p -> p.sendMessage("<" + player.getName() + "> " + line));
        } else if (!Bukkit.dispatchCommand(player, line.substring(1))) {
            player.sendMessage("Unknown command: " + line.split(" ")[0]);
        }
        return new ArrayList<>(player.getMessages().subList(seen, player.getMessages().size()));
    }

    public void stop() {
        for (Player player : new ArrayList<>(server.getOnlinePlayers())) {
            server.getOnlinePlayers().remove(player);
            server.getWorlds().forEach(w -> w.getEntities().remove(player));
        }
        for (int i = plugins.size() - 1; i >= 0; i--) plugins.get(i).onDisable();
    }

    /** The player (name from the first argument, default "Steve") is an op. */
    public static void main(String[] args) throws Exception {
        BukkitHost host = new BukkitHost();
        Player player = host.join(args.length > 0 ? args[0] : "Steve", true);
        System.out.println(player.getName() + " joined the game");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (!line.isBlank()) host.type(player, line.strip()).forEach(System.out::println);
        }
        System.out.println(player.getName() + " left the game");
        host.stop();
    }
}
