// Stand-in for CommandAPI's GreedyStringArgument: the rest of the line.
package me.telnero.catoapi.spigot.libs.commandapi.arguments;

import org.bukkit.command.CommandSender;

public class GreedyStringArgument extends Argument<String> {
    public GreedyStringArgument(String nodeName) {
        super(nodeName);
    }

    @Override
    public String parse(Reader in, CommandSender sender) {
        return in.readRest();
    }
}
