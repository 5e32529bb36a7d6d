// Stand-in for Minecraft's Vec3Argument (intermediary name class_2277): a plain stand-in so the project's code can run; not the game.
// Parses three coordinates; a whole x or z means the centre of its block (x + 0.5).
package net.minecraft;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class class_2277 implements ArgumentType<class_243> {
    /** vec3 */
    public static class_2277 method_9737() {
        return new class_2277();
    }

    /** getVec3 */
    public static class_243 method_9736(CommandContext<class_2168> context, String name) {
        return context.getArgument(name, class_243.class);
    }

    @Override
    public class_243 parse(StringReader reader) throws CommandSyntaxException {
        double x = centred(reader);
        nextCoordinate(reader);
        double y = reader.readDouble();
        nextCoordinate(reader);
        return new class_243(x, y, centred(reader));
    }

    private static double centred(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        double value = reader.readDouble();
        return reader.getString().substring(start, reader.getCursor()).contains(".") ? value : value + 0.5;
    }

    /** Skips the space between two coordinates. */
    static void nextCoordinate(StringReader reader) throws CommandSyntaxException {
        if (!reader.canRead() || reader.peek() != ' ') throw reader.error("Incomplete (expected 3 coordinates)");
        reader.skip();
    }
}
