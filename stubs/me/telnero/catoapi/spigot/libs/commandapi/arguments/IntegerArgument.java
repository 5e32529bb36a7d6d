// Stand-in for CommandAPI's IntegerArgument: a int within optional bounds.
package me.telnero.catoapi.spigot.libs.commandapi.arguments;

import me.telnero.catoapi.spigot.libs.commandapi.exceptions.WrapperCommandSyntaxException;

import org.bukkit.command.CommandSender;

public class IntegerArgument extends Argument<Integer> {
    private final int min, max;

    public IntegerArgument(String nodeName) {
        this(nodeName, Integer.MIN_VALUE, Integer.MAX_VALUE);
    }

    public IntegerArgument(String nodeName, int min) {
        this(nodeName, min, Integer.MAX_VALUE);
    }

    /**
     * A max below min is kept here, unlike CommandAPI, which throws InvalidRangeException.
     */
    public IntegerArgument(String nodeName, int min, int max) {
        super(nodeName);
        this.min = min;
        this.max = max;
    }

    @Override
    public Integer parse(Reader in, CommandSender sender) throws WrapperCommandSyntaxException {
        return number(in, "Integer", Integer::parseInt, min, max);
    }
}
