// Stand-in for CommandAPI's CommandPermission: none, op, or a permission node, checked against the sender.
package me.telnero.catoapi.spigot.libs.commandapi;

import org.bukkit.command.CommandSender;

/**
 * None, op or a permission node; unlike CommandAPI's, it cannot be negated.
 */
public final class CommandPermission {
    public static final CommandPermission NONE = new CommandPermission(null, false);
    public static final CommandPermission OP = new CommandPermission(null, true);

    private final String node;
    private final boolean op;

    private CommandPermission(String node, boolean op) {
        this.node = node;
        this.op = op;
    }

    public static CommandPermission fromString(String node) {
        return new CommandPermission(node, false);
    }

    boolean allows(CommandSender sender) {
        if (node != null) return sender.hasPermission(node);
        return !op || sender.isOp();
    }
}
