// Stand-in for Minecraft's EntityArgument (intermediary name class_2186): a plain stand-in so the project's code can run; not the game.
// Parses a player name or a selector (@p nearest, @r random, @a all players, @s the source, @e all
// entities); the value is found among the server's players when the command runs. The stand-in's
// only entities are its players.
package net.minecraft;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

public class class_2186 implements ArgumentType<class_2186.Selector> {
    private final boolean single;
    private final boolean playersOnly;

    private class_2186(boolean single, boolean playersOnly) {
        this.single = single;
        this.playersOnly = playersOnly;
    }

    /** player */
    public static class_2186 method_9305() {
        return new class_2186(true, true);
    }

    /** entity */
    public static class_2186 method_9309() {
        return new class_2186(true, false);
    }

    /** players */
    public static class_2186 method_9308() {
        return new class_2186(false, true);
    }

    /** entities */
    public static class_2186 method_9306() {
        return new class_2186(false, false);
    }

    @Override
    public Selector parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        if (reader.canRead() && reader.peek() == '@') {
            char kind = reader.canRead(2) ? reader.getString().charAt(start + 1) : ' ';
            String error = "praes".indexOf(kind) < 0 ? "Invalid or unknown selector type '@" + kind + "'"
                    : single && (kind == 'a' || kind == 'e') ? "Only one " + (playersOnly ? "player" : "entity") + " is allowed, but the provided selector allows more than one"
                    : playersOnly && kind == 'e' ? "Only players may be affected by this command, but the provided selector includes entities" : null;
            if (error != null) throw reader.error(error);
            // Only the two selector characters are consumed; unlike Minecraft, which reads
            // bracketed options such as @e[limit=1], this stub leaves any "[" unread.
            reader.setCursor(start + 2);
            return new Selector(null, kind);
        }
        String name = reader.readUnquotedString();
        if (name.isEmpty()) throw reader.error("Invalid name or UUID");
        return new Selector(name, ' ');
    }

    /** getPlayer */
    public static class_3222 method_9315(CommandContext<class_2168> context, String name) throws CommandSyntaxException {
        return find(context, name, "No player was found").get(0);
    }

    /** getEntity */
    public static class_1297 method_9313(CommandContext<class_2168> context, String name) throws CommandSyntaxException {
        return find(context, name, "No entity was found").get(0);
    }

    /** getPlayers */
    public static Collection<class_3222> method_9312(CommandContext<class_2168> context, String name) throws CommandSyntaxException {
        return find(context, name, "No player was found");
    }

    /** getEntities */
    public static Collection<? extends class_1297> method_9317(CommandContext<class_2168> context, String name) throws CommandSyntaxException {
        return find(context, name, "No entity was found");
    }

    private static List<class_3222> find(CommandContext<class_2168> context, String name, String notFound) throws CommandSyntaxException {
        List<class_3222> found = context.getArgument(name, Selector.class).select(context.getSource());
        if (found.isEmpty()) throw new SimpleCommandExceptionType(() -> notFound).create();
        return found;
    }

    /** A parsed name (kind ' ') or selector. */
    public record Selector(String name, char kind) {
        List<class_3222> select(class_2168 source) {
            List<class_3222> players = source.server.method_3760().method_14571();
            List<class_3222> found = new ArrayList<>();
            switch (kind) {
                case 'a', 'e' -> found.addAll(players);
                case 's' -> {
                    if (source.player != null) found.add(source.player);
                }
                // @p here takes the source's own player or else the first listed player, unlike
                // Minecraft, which picks the player nearest the source's position.
                case 'p' -> {
                    if (source.player != null) found.add(source.player);
                    else if (!players.isEmpty()) found.add(players.get(0));
                }
                case 'r' -> {
                    if (!players.isEmpty()) found.add(players.get(ThreadLocalRandom.current().nextInt(players.size())));
                }
                // A name is matched against player names only, ignoring case; Minecraft also
                // accepts an entity UUID here, which this stub never finds.
                default -> players.stream().filter(p -> p.method_7334().getName().equalsIgnoreCase(name)).findFirst().ifPresent(found::add);
            }
            return found;
        }
    }
}
