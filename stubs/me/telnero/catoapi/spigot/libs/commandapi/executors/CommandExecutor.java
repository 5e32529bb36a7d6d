// Stand-in for CommandAPI's CommandExecutor: what a command runs with its sender and parsed arguments.
package me.telnero.catoapi.spigot.libs.commandapi.executors;

import me.telnero.catoapi.spigot.libs.commandapi.exceptions.WrapperCommandSyntaxException;

import org.bukkit.command.CommandSender;

@FunctionalInterface
public interface CommandExecutor {
    void run(CommandSender sender, CommandArguments args) throws WrapperCommandSyntaxException;
}
