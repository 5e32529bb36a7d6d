// Stand-in for CommandAPI's LongArgument: a long within optional bounds.
package me.telnero.catoapi.spigot.libs.commandapi.arguments;

import me.telnero.catoapi.spigot.libs.commandapi.exceptions.WrapperCommandSyntaxException;

import org.bukkit.command.CommandSender;

public class LongArgument extends Argument<Long> {
    private final long min, max;

    public LongArgument(String nodeName) {
        this(nodeName, Long.MIN_VALUE, Long.MAX_VALUE);
    }

    public LongArgument(String nodeName, long min) {
        this(nodeName, min, Long.MAX_VALUE);
    }

    /**
     * A max below min is kept, unlike CommandAPI, which throws InvalidRangeException.
     */
    public LongArgument(String nodeName, long min, long max) {
        super(nodeName);
        this.min = min;
        this.max = max;
    }

    @Override
    public Long parse(Reader in, CommandSender sender) throws WrapperCommandSyntaxException {
        return number(in, "Long", Long::parseLong, min, max);
    }
}
