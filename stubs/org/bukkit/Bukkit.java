// Stand-in for Bukkit's Bukkit (static access to the running server): a plain stand-in so the plugin side can run; not a server.
package org.bukkit;

import java.util.logging.Logger;

import org.bukkit.command.CommandSender;

public final class Bukkit {
    private static Server server;

    private Bukkit() {
    }

    public static Server getServer() {
        return server;
    }

    /** The host sets the server it starts; a later host (a new test) replaces it. */
    public static void setServer(Server server) {
        Bukkit.server = server;
    }

    public static Logger getLogger() {
        return server.getLogger();
    }

    /** Runs a command line (without the leading "/"); false when no command has that label. */
    public static boolean dispatchCommand(CommandSender sender, String commandLine) {
        return server.getCommandMap().dispatch(sender, commandLine);
    }
}
