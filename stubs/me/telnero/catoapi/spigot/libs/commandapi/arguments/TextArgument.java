// Stand-in for CommandAPI's TextArgument: a "quoted string", or one word of letters, digits and "_-.+".
package me.telnero.catoapi.spigot.libs.commandapi.arguments;

import me.telnero.catoapi.spigot.libs.commandapi.exceptions.WrapperCommandSyntaxException;

import org.bukkit.command.CommandSender;

public class TextArgument extends Argument<String> {
    public TextArgument(String nodeName) {
        super(nodeName);
    }

    @Override
    public String parse(Reader in, CommandSender sender) throws WrapperCommandSyntaxException {
        return in.readQuotedOrWord();
    }
}
