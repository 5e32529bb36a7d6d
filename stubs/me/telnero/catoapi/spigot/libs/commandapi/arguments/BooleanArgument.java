// Stand-in for CommandAPI's BooleanArgument: "true" or "false".
package me.telnero.catoapi.spigot.libs.commandapi.arguments;

import me.telnero.catoapi.spigot.libs.commandapi.exceptions.WrapperCommandSyntaxException;

import org.bukkit.command.CommandSender;

public class BooleanArgument extends Argument<Boolean> {
    public BooleanArgument(String nodeName) {
        super(nodeName);
    }

    @Override
    public Boolean parse(Reader in, CommandSender sender) throws WrapperCommandSyntaxException {
        // Unlike Brigadier's boolean reader, which accepts a quoted "true", this stub rejects it.
        String word = in.readWord();
        if (word.equals("true") || word.equals("false")) return Boolean.valueOf(word);
        throw new WrapperCommandSyntaxException("Invalid boolean, expected 'true' or 'false' but found '" + word + "'");
    }
}
