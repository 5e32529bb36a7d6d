// Stand-in for Minecraft's DimensionArgument (intermediary name class_2181): a plain stand-in so the project's code can run; not the game.
// Parses a dimension id; the level is looked up on the source's server when the command runs.
package net.minecraft;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

public class class_2181 implements ArgumentType<class_2960> {
    /** dimension */
    public static class_2181 method_9288() {
        return new class_2181();
    }

    /** getDimension */
    public static class_3218 method_9289(CommandContext<class_2168> context, String name) throws CommandSyntaxException {
        class_2960 id = context.getArgument(name, class_2960.class);
        class_3218 level = context.getSource().method_9211().levels.get(id);
        if (level == null) throw new SimpleCommandExceptionType(() -> "Unknown dimension '" + id + "'").create();
        return level;
    }

    @Override
    public class_2960 parse(StringReader reader) throws CommandSyntaxException {
        return class_2232.read(reader);
    }
}
