/*
 * Ninth stage of a typed, fluent command builder: the eight type parameters record, in order, the
 * Java types of the arguments declared so far. Each argument method builds an ArgConfig, appends
 * it to the shared root CommandBuilder and returns a CommandBuilder9 over the same root with the
 * new type added. Permission, executor and register calls go straight to the root and return this
 * stage, so they can sit anywhere in the chain. Every stage shares one root object, so the order
 * of the argument calls is the order the root receives them.
 */
package me.telnero.catoapi.spigot.command;

import java.util.Collection;

import me.telnero.catoapi.spigot.utils.CatoResourceLocation;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, A8> {

    /**
     * The one mutable target for all stages; this class keeps no state of its own, so whatever the
     * root holds is the whole command definition.
     */
    private final CommandBuilder root;

    /**
     * Wraps an existing root rather than creating one, so the stage that made this object and this
     * object both write to the same definition.
     */
    public CommandBuilder8(CommandBuilder root) {
        this.root = root;
    }

    /**
     * Gives access to the shared root for settings that this typed stage does not forward.
     */
    public CommandBuilder getRoot() {
        return root;
    }

    /**
     * Forwards to the root and returns this, so the chain keeps its eight-argument typing after a
     * permission call.
     */
    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, A8> permissionLevel(int level) {
        root.permissionLevel(level);
        return this;
    }

    /**
     * Same forwarding as permissionLevel, but calls the root's permission(int) overload; which of
     * the two the root treats differently is decided there.
     */
    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, A8> permission(int level) {
        root.permission(level);
        return this;
    }

    /**
     * Passes the node string unchanged to the root; an empty or null string is not checked here.
     */
    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, A8> permission(String permissionNode) {
        root.permission(permissionNode);
        return this;
    }

    /**
     * Hands both the node and the fallback level to the root in one call and returns this stage.
     */
    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, A8> permission(String permissionNode, int defaultLevel) {
        root.permission(permissionNode, defaultLevel);
        return this;
    }

    /**
     * The executor type takes exactly the eight declared argument types, so the compiler rejects a
     * handler whose parameter list does not match the arguments added so far. Calling this again
     * passes a new executor to the root again.
     */
    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, A8> executes(CommandExecutor.Executor8<A1, A2, A3, A4, A5, A6, A7, A8> executor) {
        root.setExecutor(executor);
        return this;
    }

    /**
     * Registration is left entirely to the root; every argument and setting added through any
     * stage must come before this call to be part of what the root receives.
     */
    public void register() {
        root.register();
    }

    // == Player Arg ==
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Player> playerArg(String name) {
        // Shorthand that marks the argument as required by passing false.
        return playerArg(name, false);
    }

    /**
     * The ArgType passed here decides what the root records, while the Player in the return type
     * only fixes the compile-time type of the ninth slot. The two are kept in step by hand in each
     * method.
     */
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Player> playerArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.PLAYER, optional));
        return new CommandBuilder9<>(root);
    }

    /**
     * Uses the two-argument ArgConfig constructor, so optionality is whatever that constructor
     * sets unless the consumer changes it.
     */
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Player> playerArg(String name, java.util.function.Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.PLAYER);
        // A null consumer is allowed and simply skips customisation; the config is still added.
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        // The config is added only after the consumer returns, so the root receives it with every
        // change already applied.
        root.addArg(config);
        return new CommandBuilder9<>(root);
    }

    // == Entity Arg ==
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Entity> entityArg(String name) {
        // Required single-entity argument via the boolean overload.
        return entityArg(name, false);
    }

    /**
     * Records an ENTITY argument; the new stage exposes it as Entity.
     */
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Entity> entityArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.ENTITY, optional));
        return new CommandBuilder9<>(root);
    }

    /**
     * Same consumer pattern as playerArg: build, optionally customise, then append.
     */
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Entity> entityArg(String name, java.util.function.Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.ENTITY);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder9<>(root);
    }

    // == Players (Multiple) Arg ==
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Collection<Player>> playersArg(String name) {
        // Required multi-player argument via the boolean overload.
        return playersArg(name, false);
    }

    /**
     * The ninth type is Collection<Player>, so an executor for the next stage receives several
     * players in this slot rather than one.
     */
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Collection<Player>> playersArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.PLAYERS, optional));
        return new CommandBuilder9<>(root);
    }

    /**
     * Consumer variant for PLAYERS; the config is appended only after the consumer has run.
     */
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Collection<Player>> playersArg(String name, java.util.function.Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.PLAYERS);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder9<>(root);
    }

    // == Entities (Multiple) Arg ==
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Collection<Entity>> entitiesArg(String name) {
        // Required multi-entity argument via the boolean overload.
        return entitiesArg(name, false);
    }

    /**
     * Records ENTITIES and types the slot as Collection<Entity>.
     */
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Collection<Entity>> entitiesArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.ENTITIES, optional));
        return new CommandBuilder9<>(root);
    }

    /**
     * Consumer variant for ENTITIES, same build-customise-append order.
     */
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Collection<Entity>> entitiesArg(String name, java.util.function.Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.ENTITIES);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder9<>(root);
    }

    // == Location Arg ==
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Location> locationArg(String name) {
        // Required location argument via the boolean overload.
        return locationArg(name, false);
    }

    /**
     * Every location-shaped argument in this class, including blockPos and vec3, ends up here with
     * ArgType.LOCATION.
     */
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Location> locationArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.LOCATION, optional));
        return new CommandBuilder9<>(root);
    }

    /**
     * Consumer variant for LOCATION; a null consumer leaves the default config.
     */
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Location> locationArg(String name, java.util.function.Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LOCATION);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder9<>(root);
    }

    // == BlockPos Arg ==
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Location> blockPosArg(String name) {
        // Records a plain LOCATION argument; no separate block-position type is stored, so the
        // root cannot tell this apart from locationArg.
        return locationArg(name);
    }

    /**
     * Delegates with the same optional flag to locationArg.
     */
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Location> blockPosArg(String name, boolean optional) {
        return locationArg(name, optional);
    }

    /**
     * Delegates with the same consumer to locationArg.
     */
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Location> blockPosArg(String name, java.util.function.Consumer<ArgConfig> configConsumer) {
        return locationArg(name, configConsumer);
    }

    // == Vec3 Arg ==
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Location> vec3Arg(String name) {
        // Also records a LOCATION argument, identical to what blockPosArg and locationArg produce.
        return locationArg(name);
    }

    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Location> vec3Arg(String name, boolean optional) {
        return locationArg(name, optional);
    }

    /**
     * Consumer form, again just locationArg.
     */
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Location> vec3Arg(String name, java.util.function.Consumer<ArgConfig> configConsumer) {
        return locationArg(name, configConsumer);
    }

    // == Int Arg ==
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Integer> intArg(String name) {
        // Required integer with no bounds set.
        return intArg(name, false);
    }

    /**
     * No min or range call is made here, so any limits come only from ArgConfig defaults.
     */
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Integer> intArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.INT, optional));
        return new CommandBuilder9<>(root);
    }

    /**
     * Uses the two-argument constructor, so this bounded form has no optional flag parameter; only
     * the lower limit is set on the config.
     */
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Integer> intArg(String name, int min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT);
        // Sets just the minimum; the maximum is left as ArgConfig sets it. For example
        // intArg("count", 1) sets only the lower bound 1.
        config.min(min);
        root.addArg(config);
        return new CommandBuilder9<>(root);
    }

    /**
     * Bounded and required: passes false to the four-argument overload.
     */
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Integer> intArg(String name, int min, int max) {
        return intArg(name, min, max, false);
    }

    /**
     * Constructs with the optional flag first, then applies both bounds with range; min greater
     * than max is not checked here. For example intArg("level", 0, 10, true) stores an optional
     * INT with range 0 to 10.
     */
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Integer> intArg(String name, int min, int max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT, optional);
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder9<>(root);
    }

    /**
     * Consumer variant; any bounds must be set by the consumer, since none are applied here.
     */
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Integer> intArg(String name, java.util.function.Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder9<>(root);
    }

    // == Long Arg ==
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Long> longArg(String name) {
        // Required long with no bounds.
        return longArg(name, false);
    }

    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Long> longArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.LONG, optional));
        return new CommandBuilder9<>(root);
    }

    /**
     * Same shape as the int min overload but with a long, so the long overload of min is selected
     * at compile time.
     */
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Long> longArg(String name, long min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder9<>(root);
    }

    /**
     * Required bounded long via the four-argument overload.
     */
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Long> longArg(String name, long min, long max) {
        return longArg(name, min, max, false);
    }

    /**
     * Optional flag in the constructor, then range(min, max) with longs; the order of the two
     * bounds is passed through unchecked.
     */
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Long> longArg(String name, long min, long max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG, optional);
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder9<>(root);
    }

    /**
     * Consumer variant for LONG; bounds, if any, come from the consumer.
     */
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Long> longArg(String name, java.util.function.Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder9<>(root);
    }

    // == Enum Arg ==
    public <E extends Enum<E>> CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, E> enumArg(String name, Class<E> enumClass) {
        // Required enum argument; enumClass carries the constant type to the config.
        return enumArg(name, enumClass, false);
    }

    /**
     * Built through the ArgConfig.ofEnum factory instead of the constructor, so the enum class
     * travels with the config; E becomes the ninth slot type.
     */
    public <E extends Enum<E>> CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, E> enumArg(String name, Class<E> enumClass, boolean optional) {
        root.addArg(ArgConfig.ofEnum(name, enumClass, optional));
        return new CommandBuilder9<>(root);
    }

    /**
     * Unlike the other consumer overloads, this one states optional=false explicitly through the
     * factory before the consumer runs.
     */
    public <E extends Enum<E>> CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, E> enumArg(String name, Class<E> enumClass, java.util.function.Consumer<ArgConfig> configConsumer) {
        ArgConfig config = ArgConfig.ofEnum(name, enumClass, false);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder9<>(root);
    }

    // == Double Arg ==
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Double> doubleArg(String name) {
        // Required double with no bounds.
        return doubleArg(name, false);
    }

    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Double> doubleArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.DOUBLE, optional));
        return new CommandBuilder9<>(root);
    }

    /**
     * Lower bound only, required by default constructor; the double overload of min is chosen
     * because min is a double.
     */
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Double> doubleArg(String name, double min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder9<>(root);
    }

    /**
     * Required bounded double via the four-argument overload.
     */
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Double> doubleArg(String name, double min, double max) {
        return doubleArg(name, min, max, false);
    }

    /**
     * Same construct-then-range sequence as int and long; for example doubleArg("speed", 0.0, 1.5,
     * false) stores a required DOUBLE limited to 0.0 through 1.5.
     */
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Double> doubleArg(String name, double min, double max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE, optional);
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder9<>(root);
    }

    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Double> doubleArg(String name, java.util.function.Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder9<>(root);
    }

    // == Float Arg ==
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Float> floatArg(String name) {
        // Required float with no bounds.
        return floatArg(name, false);
    }

    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Float> floatArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.FLOAT, optional));
        return new CommandBuilder9<>(root);
    }

    /**
     * Lower bound only; a float min picks the float overload of min.
     */
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Float> floatArg(String name, float min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder9<>(root);
    }

    /**
     * Required bounded float via the four-argument overload.
     */
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Float> floatArg(String name, float min, float max) {
        return floatArg(name, min, max, false);
    }

    /**
     * Optional flag first, then the float range; bounds are not compared here.
     */
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Float> floatArg(String name, float min, float max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT, optional);
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder9<>(root);
    }

    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Float> floatArg(String name, java.util.function.Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder9<>(root);
    }

    // == Boolean Arg ==
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Boolean> booleanArg(String name) {
        // Required boolean argument.
        return booleanArg(name, false);
    }

    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Boolean> booleanArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.BOOLEAN, optional));
        return new CommandBuilder9<>(root);
    }

    /**
     * Consumer variant for BOOLEAN, same build-customise-append order as the others.
     */
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Boolean> booleanArg(String name, java.util.function.Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.BOOLEAN);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder9<>(root);
    }

    // == String Arg ==
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, String> stringArg(String name) {
        // Required plain string.
        return stringArg(name, false);
    }

    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, String> stringArg(String name, boolean optional) {
        // A plain STRING config with neither greedy nor word applied, leaving the string mode to
        // ArgConfig defaults.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.STRING, optional));
        return new CommandBuilder9<>(root);
    }

    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, String> stringArg(String name, java.util.function.Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder9<>(root);
    }

    // == Greedy String Arg ==
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, String> greedyStringArg(String name) {
        // Required greedy string.
        return greedyStringArg(name, false);
    }

    /**
     * Greedy and word strings share ArgType.STRING; only the call made on the config sets them
     * apart.
     */
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, String> greedyStringArg(String name, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING, optional);
        // Applied before the config is appended, so the root never sees this argument without the
        // greedy setting.
        config.greedy();
        root.addArg(config);
        return new CommandBuilder9<>(root);
    }

    /**
     * Consumer variant of greedyStringArg.
     */
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, String> greedyStringArg(String name, java.util.function.Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        // Runs before the consumer, so the consumer receives a config on which greedy() has
        // already been called.
        config.greedy();
        // Null consumer means the config goes in with only the greedy setting.
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder9<>(root);
    }

    // == Word String Arg ==
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, String> wordStringArg(String name) {
        // Required single-word string.
        return wordStringArg(name, false);
    }

    /**
     * Same STRING type as the plain and greedy forms; word() is what marks this one.
     */
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, String> wordStringArg(String name, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING, optional);
        // Called before addArg so the root receives the config with the word setting in place.
        config.word();
        root.addArg(config);
        return new CommandBuilder9<>(root);
    }

    /**
     * Consumer variant of wordStringArg.
     */
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, String> wordStringArg(String name, java.util.function.Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        // word() is applied first, and the consumer then works on that already-marked config.
        config.word();
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder9<>(root);
    }

    // == Item Arg (ItemStack) ==
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, ItemStack> itemArg(String name) {
        // Required item argument.
        return itemArg(name, false);
    }

    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, ItemStack> itemArg(String name, boolean optional) {
        // Records ITEM; the slot is typed as ItemStack for the next stage's executor.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.ITEM, optional));
        return new CommandBuilder9<>(root);
    }

    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, ItemStack> itemArg(String name, java.util.function.Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.ITEM);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder9<>(root);
    }

    // == World/Level Arg ==
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, World> worldArg(String name) {
        // Required world argument.
        return worldArg(name, false);
    }

    /**
     * Records WORLD; levelArg produces the same config through this method.
     */
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, World> worldArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.WORLD, optional));
        return new CommandBuilder9<>(root);
    }

    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, World> worldArg(String name, java.util.function.Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.WORLD);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder9<>(root);
    }

    // == Level Arg (alias for World in Spigot) ==
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, World> levelArg(String name) {
        // Alias that records a WORLD argument; nothing distinguishes it from worldArg in the root.
        return worldArg(name);
    }

    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, World> levelArg(String name, boolean optional) {
        return worldArg(name, optional);
    }

    /**
     * Consumer form, delegated to worldArg with the consumer unchanged.
     */
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, World> levelArg(String name, java.util.function.Consumer<ArgConfig> configConsumer) {
        return worldArg(name, configConsumer);
    }

    // == ID Arg (CatoResourceLocation) ==
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, CatoResourceLocation> idArg(String name) {
        // Required id argument.
        return idArg(name, false);
    }

    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, CatoResourceLocation> idArg(String name, boolean optional) {
        // Records ID; the next stage types the value as CatoResourceLocation.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.ID, optional));
        return new CommandBuilder9<>(root);
    }

    /**
     * Consumer variant for ID, following the same order as every other argument kind.
     */
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, CatoResourceLocation> idArg(String name, java.util.function.Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.ID);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        // Last argument kind in this stage; like the rest, it appends to the shared root and
        // returns a new CommandBuilder9.
        root.addArg(config);
        return new CommandBuilder9<>(root);
    }
}
