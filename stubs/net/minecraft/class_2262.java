// Stand-in for Minecraft's BlockPosArgument (intermediary name class_2262): a plain stand-in so the project's code can run; not the game.
// Parses three whole coordinates.
package net.minecraft;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class class_2262 implements ArgumentType<class_2338> {
    /** blockPos */
    public static class_2262 method_9698() {
        return new class_2262();
    }

    /** getLoadedBlockPos */
    public static class_2338 method_9696(CommandContext<class_2168> context, String name) {
        return context.getArgument(name, class_2338.class);
    }

    @Override
    public class_2338 parse(StringReader reader) throws CommandSyntaxException {
        int x = reader.readInt();
        class_2277.nextCoordinate(reader);
        int y = reader.readInt();
        class_2277.nextCoordinate(reader);
        return new class_2338(x, y, reader.readInt());
    }
}
