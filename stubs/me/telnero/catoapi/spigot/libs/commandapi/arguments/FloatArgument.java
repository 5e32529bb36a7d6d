// Stand-in for CommandAPI's FloatArgument: a float within optional bounds.
package me.telnero.catoapi.spigot.libs.commandapi.arguments;

import me.telnero.catoapi.spigot.libs.commandapi.exceptions.WrapperCommandSyntaxException;

import org.bukkit.command.CommandSender;

public class FloatArgument extends Argument<Float> {
    private final float min, max;

    public FloatArgument(String nodeName) {
        this(nodeName, -Float.MAX_VALUE, Float.MAX_VALUE);
    }

    public FloatArgument(String nodeName, float min) {
        this(nodeName, min, Float.MAX_VALUE);
    }

    /**
     * A max below min is kept here, unlike CommandAPI, which throws InvalidRangeException.
     */
    public FloatArgument(String nodeName, float min, float max) {
        super(nodeName);
        this.min = min;
        this.max = max;
    }

    @Override
    public Float parse(Reader in, CommandSender sender) throws WrapperCommandSyntaxException {
        return number(in, "Float", Float::parseFloat, min, max);
    }
}
