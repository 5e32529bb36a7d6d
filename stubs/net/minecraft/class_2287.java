// Stand-in for Minecraft's ItemArgument (intermediary name class_2287): a plain stand-in so the project's code can run; not the game.
// Parses an item id against the item registry of the build context.
package net.minecraft;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class class_2287 implements ArgumentType<class_2290> {
    private final class_2378<class_1792> items;

    private class_2287(class_2378<class_1792> items) {
        this.items = items;
    }

    /** item */
    public static class_2287 method_9776(class_7157 context) {
        return new class_2287(context.registries().registry("item"));
    }

    /** getItem */
    public static class_2290 method_9777(CommandContext<class_2168> context, String name) {
        return context.getArgument(name, class_2290.class);
    }

    @Override
    public class_2290 parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        class_2960 id = class_2232.read(reader);
        var item = items.method_10223(id);
        if (item.isEmpty()) {
            reader.setCursor(start);
            throw reader.error("Unknown item '" + id + "'");
        }
        return new class_2290(item.get());
    }
}
