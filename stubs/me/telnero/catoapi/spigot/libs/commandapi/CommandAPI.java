// Stand-in for CommandAPI's CommandAPI (relocated into the plugin): the failure a command hands back to its sender.
package me.telnero.catoapi.spigot.libs.commandapi;

import me.telnero.catoapi.spigot.libs.commandapi.exceptions.WrapperCommandSyntaxException;

public final class CommandAPI {
    private CommandAPI() {
    }

    public static WrapperCommandSyntaxException failWithString(String message) {
        return new WrapperCommandSyntaxException(message);
    }
}
