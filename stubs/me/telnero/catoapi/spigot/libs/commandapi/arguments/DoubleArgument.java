// Stand-in for CommandAPI's DoubleArgument: a double within optional bounds.
package me.telnero.catoapi.spigot.libs.commandapi.arguments;

import me.telnero.catoapi.spigot.libs.commandapi.exceptions.WrapperCommandSyntaxException;

import org.bukkit.command.CommandSender;

public class DoubleArgument extends Argument<Double> {
    private final double min, max;

    public DoubleArgument(String nodeName) {
        this(nodeName, -Double.MAX_VALUE, Double.MAX_VALUE);
    }

    public DoubleArgument(String nodeName, double min) {
        this(nodeName, min, Double.MAX_VALUE);
    }

    /**
     * A max below min is kept here, unlike CommandAPI, which throws InvalidRangeException for it.
     */
    public DoubleArgument(String nodeName, double min, double max) {
        super(nodeName);
        this.min = min;
        this.max = max;
    }

    @Override
    public Double parse(Reader in, CommandSender sender) throws WrapperCommandSyntaxException {
        return number(in, "Double", Double::parseDouble, min, max);
    }
}
