// Stand-in for CommandAPI's EntitySelectorArgument: a player name or a selector (@s, @p, @a, @e) resolved against the online players and world entities.
package me.telnero.catoapi.spigot.libs.commandapi.arguments;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import me.telnero.catoapi.spigot.libs.commandapi.exceptions.WrapperCommandSyntaxException;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public final class EntitySelectorArgument {
    private EntitySelectorArgument() {
    }

    public static class OnePlayer extends Argument<Player> {
        public OnePlayer(String nodeName) {
            super(nodeName);
        }

        @Override
        public Player parse(Reader in, CommandSender sender) throws WrapperCommandSyntaxException {
            return (Player) one(select(in.readWord(), sender, true), "player");
        }
    }

    public static class ManyPlayers extends Argument<Collection<Player>> {
        public ManyPlayers(String nodeName) {
            super(nodeName);
        }

        @Override
        public Collection<Player> parse(Reader in, CommandSender sender) throws WrapperCommandSyntaxException {
            List<Player> players = new ArrayList<>();
            for (Entity e : many(select(in.readWord(), sender, true), "player")) players.add((Player) e);
            return players;
        }
    }

    public static class OneEntity extends Argument<Entity> {
        public OneEntity(String nodeName) {
            super(nodeName);
        }

        @Override
        public Entity parse(Reader in, CommandSender sender) throws WrapperCommandSyntaxException {
            return one(select(in.readWord(), sender, false), "entity");
        }
    }

    public static class ManyEntities extends Argument<Collection<Entity>> {
        public ManyEntities(String nodeName) {
            super(nodeName);
        }

        @Override
        public Collection<Entity> parse(Reader in, CommandSender sender) throws WrapperCommandSyntaxException {
            return many(select(in.readWord(), sender, false), "entity");
        }
    }

    private static Entity one(List<Entity> found, String kind) throws WrapperCommandSyntaxException {
        // Vanilla rejects a single-target argument whenever the selector can match more than one,
        // such as @a, even if only one player is online; this stub fails only when more than one
        // is actually found.
        if (found.size() > 1) throw new WrapperCommandSyntaxException("Only one " + kind + " is allowed, but the selector allows more than one");
        return many(found, kind).get(0);
    }

    private static List<Entity> many(List<Entity> found, String kind) throws WrapperCommandSyntaxException {
        if (found.isEmpty()) throw new WrapperCommandSyntaxException("No " + kind + " was found");
        return found;
    }

    private static List<Entity> select(String token, CommandSender sender, boolean playersOnly) throws WrapperCommandSyntaxException {
        List<Entity> found = new ArrayList<>();
        List<Player> online = Bukkit.getServer().getOnlinePlayers();
        switch (token) {
            case "@s" -> {
                if (sender instanceof Entity e && (!playersOnly || e instanceof Player)) found.add(e);
            }
            case "@p" -> {
                // A sender that is not an entity, such as the console, fails this cast here, while
                // vanilla measures @p from the command source's position.
                Location at = ((Entity) sender).getLocation();
                online.stream().filter(p -> p.getLocation().getWorld() == at.getWorld())
                        .min(Comparator.comparingDouble(p -> p.getLocation().distanceSquared(at)))
                        .ifPresent(found::add);
            }
            case "@a" -> found.addAll(online);
            case "@e" -> {
                for (World world : Bukkit.getServer().getWorlds()) {
                    for (Entity e : world.getEntities()) {
                        // Vanilla rejects @e for a players-only argument unless the selector
                        // limits it to players; this stub quietly keeps just the players.
                        if (!playersOnly || e instanceof Player) found.add(e);
                    }
                }
            }
            default -> {
                // Vanilla also accepts @r, selector arguments in brackets such as @e[limit=1], and
                // UUIDs; this stub rejects the first two as unknown selectors and treats the last
                // as a player name.
                if (token.startsWith("@")) throw new WrapperCommandSyntaxException("Unknown selector type '" + token + "'");
                for (Player p : online) {
                    if (p.getName().equalsIgnoreCase(token)) found.add(p);
                }
            }
        }
        return found;
    }
}
