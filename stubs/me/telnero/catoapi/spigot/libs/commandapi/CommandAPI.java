// Stand-in for CommandAPI's CommandAPI (relocated into the plugin): its start and stop by the plugin that carries it, and the failure a command hands back to its sender.
package me.telnero.catoapi.spigot.libs.commandapi;

import me.telnero.catoapi.spigot.libs.commandapi.exceptions.WrapperCommandSyntaxException;

public final class CommandAPI {
    /** The settings of the plugin that loaded CommandAPI; null until onLoad and after onDisable. */
    private static CommandAPIBukkitConfig config;

    private CommandAPI() {
    }

    public static void onLoad(CommandAPIBukkitConfig config) {
        CommandAPI.config = config;
    }

    /** The stand-in's commands go into the server's command map as they register, so there is nothing more to start. */
    public static void onEnable() {
    }

    public static void onDisable() {
        config = null;
    }

    static boolean isLoaded() {
        return config != null;
    }

    public static WrapperCommandSyntaxException failWithString(String message) {
        return new WrapperCommandSyntaxException(message);
    }
}
