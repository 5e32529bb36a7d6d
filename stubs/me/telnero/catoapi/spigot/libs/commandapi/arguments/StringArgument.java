// Stand-in for CommandAPI's StringArgument: one word of letters, digits and "_-.+".
package me.telnero.catoapi.spigot.libs.commandapi.arguments;

import me.telnero.catoapi.spigot.libs.commandapi.exceptions.WrapperCommandSyntaxException;

import org.bukkit.command.CommandSender;

public class StringArgument extends Argument<String> {
    public StringArgument(String nodeName) {
        super(nodeName);
    }

    @Override
    public String parse(Reader in, CommandSender sender) throws WrapperCommandSyntaxException {
        return in.readUnquoted();
    }
}
