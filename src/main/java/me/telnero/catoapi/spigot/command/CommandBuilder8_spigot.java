/*
 * Eighth stage of a typed command builder: it stands for a command with eight declared arguments
 * and lets the caller either finish it or declare a ninth. Its only state is a reference to a
 * shared root builder. Permission, executor and register calls are forwarded to that root, and
 * each argument method builds an ArgConfig_spigot, passes it to root.addArg and returns a
 * CommandBuilder9_spigot over the same root. A1 to A8 are never stored or checked at run time;
 * they exist so that executes accepts only an Executor8 whose parameter types match the arguments
 * declared so far.
 */
package me.telnero.catoapi.spigot.command;

import java.util.function.Consumer;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * 命令构建器 - 第8层参数
 */
public class CommandBuilder8_spigot<A1, A2, A3, A4, A5, A6, A7, A8> {
    /**
     * The one builder shared by every stage of the chain; argument configs, permissions and the
     * executor all go here, so stage objects are thin typed views over it and hold nothing of
     * their own.
     */
    private final CommandBuilder_spigot root;

    /**
     * Called by the previous stage with its own root, which is how the arguments collected so far
     * carry over; there is no null check, so a null root only fails with a NullPointerException on
     * the first forwarded call.
     */
    public CommandBuilder8_spigot(CommandBuilder_spigot root) {
        this.root = root;
    }

    /**
     * Exposes the untyped root for settings this stage does not forward; anything changed there is
     * seen by every stage that shares it.
     */
    public CommandBuilder_spigot getRoot() { return root; }

    /**
     * Forwards to the root but returns this, not the root, so the chain keeps its eight type
     * parameters and a later executes call stays type-checked.
     */
    public CommandBuilder8_spigot<A1, A2, A3, A4, A5, A6, A7, A8> permissionLevel(int level) {
        root.permissionLevel(level); return this;
    }

    /**
     * Goes to a different root method than permissionLevel; this stage only passes the value on,
     * so any difference between the two is decided by the root.
     */
    public CommandBuilder8_spigot<A1, A2, A3, A4, A5, A6, A7, A8> permission(int level) {
        root.permission(level); return this;
    }

    /**
     * The node string is passed through unchanged, with no null or empty check at this stage.
     */
    public CommandBuilder8_spigot<A1, A2, A3, A4, A5, A6, A7, A8> permission(String permissionNode) {
        root.permission(permissionNode); return this;
    }

    /**
     * Sends the node and the level together in one call; how the root combines them is up to the
     * root.
     */
    public CommandBuilder8_spigot<A1, A2, A3, A4, A5, A6, A7, A8> permission(String permissionNode, int defaultLevel) {
        root.permission(permissionNode, defaultLevel); return this;
    }

    /**
     * Only an Executor8 fits, so the lambda must take exactly the eight value types declared
     * earlier; for example, if the first two calls were playerArg and intArg, its first two
     * parameters are Player and Integer.
     */
    public CommandBuilder8_spigot<A1, A2, A3, A4, A5, A6, A7, A8> executes(CommandExecutor.Executor8<A1, A2, A3, A4, A5, A6, A7, A8> executor) {
        root.setExecutor(executor); return this;
    }

    /**
     * Ends the chain at this stage; nothing here checks that executes or a permission call came
     * first, so whatever the root requires must already be set.
     */
    public void register() { root.register(); }

    // ===== 9th argument types =====
    public CommandBuilder9_spigot<A1, A2, A3, A4, A5, A6, A7, A8, Player> playerArg(String name) {
        // Shortcut for a required player argument, identical to passing optional false.
        return playerArg(name, false);
    }
    
    /**
     * addArg runs before the new stage is returned, so the argument is recorded on the root even
     * if the returned stage is thrown away. The new stage adds Player as the ninth executor type.
     */
    public CommandBuilder9_spigot<A1, A2, A3, A4, A5, A6, A7, A8, Player> playerArg(String name, boolean optional) {
        ArgConfig_spigot conf = new ArgConfig_spigot(name, ArgConfig_spigot.ArgType_spigot.PLAYER, optional);
        root.addArg(conf);
        return new CommandBuilder9_spigot<>(root);
    }

    /**
     * Consumer overloads build the config without an optional flag, let the caller adjust it, and
     * only then add it; because addArg runs after accept, the root receives the adjusted config. A
     * null consumer is skipped and the constructor defaults stay.
     */
    public CommandBuilder9_spigot<A1, A2, A3, A4, A5, A6, A7, A8, Player> playerArg(String name, Consumer<ArgConfig_spigot> config) {
        ArgConfig_spigot conf = new ArgConfig_spigot(name, ArgConfig_spigot.ArgType_spigot.PLAYER);
        if (config != null) config.accept(conf);
        root.addArg(conf);
        return new CommandBuilder9_spigot<>(root);
    }

    /**
     * Same pattern as playerArg with the ENTITY type, so the executor's ninth parameter is a
     * single Entity.
     */
    public CommandBuilder9_spigot<A1, A2, A3, A4, A5, A6, A7, A8, Entity> entityArg(String name) {
        return entityArg(name, false);
    }
    public CommandBuilder9_spigot<A1, A2, A3, A4, A5, A6, A7, A8, Entity> entityArg(String name, boolean optional) {
        ArgConfig_spigot conf = new ArgConfig_spigot(name, ArgConfig_spigot.ArgType_spigot.ENTITY, optional);
        root.addArg(conf);
        return new CommandBuilder9_spigot<>(root);
    }
    public CommandBuilder9_spigot<A1, A2, A3, A4, A5, A6, A7, A8, Entity> entityArg(String name, Consumer<ArgConfig_spigot> config) {
        ArgConfig_spigot conf = new ArgConfig_spigot(name, ArgConfig_spigot.ArgType_spigot.ENTITY);
        if (config != null) config.accept(conf);
        root.addArg(conf);
        return new CommandBuilder9_spigot<>(root);
    }

    /**
     * Plural form under the PLAYERS type: the ninth executor parameter is a Collection of Player
     * rather than one Player.
     */
    public CommandBuilder9_spigot<A1, A2, A3, A4, A5, A6, A7, A8, java.util.Collection<Player>> playersArg(String name) {
        return playersArg(name, false);
    }
    
    public CommandBuilder9_spigot<A1, A2, A3, A4, A5, A6, A7, A8, java.util.Collection<Player>> playersArg(String name, boolean optional) {
        ArgConfig_spigot conf = new ArgConfig_spigot(name, ArgConfig_spigot.ArgType_spigot.PLAYERS, optional);
        root.addArg(conf);
        return new CommandBuilder9_spigot<>(root);
    }
    public CommandBuilder9_spigot<A1, A2, A3, A4, A5, A6, A7, A8, java.util.Collection<Player>> playersArg(String name, Consumer<ArgConfig_spigot> config) {
        ArgConfig_spigot conf = new ArgConfig_spigot(name, ArgConfig_spigot.ArgType_spigot.PLAYERS);
        if (config != null) config.accept(conf);
        root.addArg(conf);
        return new CommandBuilder9_spigot<>(root);
    }

    /**
     * ENTITIES counterpart, typed as a Collection of Entity.
     */
    public CommandBuilder9_spigot<A1, A2, A3, A4, A5, A6, A7, A8, java.util.Collection<Entity>> entitiesArg(String name) {
        return entitiesArg(name, false);
    }
    public CommandBuilder9_spigot<A1, A2, A3, A4, A5, A6, A7, A8, java.util.Collection<Entity>> entitiesArg(String name, boolean optional) {
        ArgConfig_spigot conf = new ArgConfig_spigot(name, ArgConfig_spigot.ArgType_spigot.ENTITIES, optional);
        root.addArg(conf);
        return new CommandBuilder9_spigot<>(root);
    }
    public CommandBuilder9_spigot<A1, A2, A3, A4, A5, A6, A7, A8, java.util.Collection<Entity>> entitiesArg(String name, Consumer<ArgConfig_spigot> config) {
        ArgConfig_spigot conf = new ArgConfig_spigot(name, ArgConfig_spigot.ArgType_spigot.ENTITIES);
        if (config != null) config.accept(conf);
        root.addArg(conf);
        return new CommandBuilder9_spigot<>(root);
    }

    /**
     * Base for the blockPosArg and vec3Arg aliases further down, which all end up as LOCATION
     * configs.
     */
    public CommandBuilder9_spigot<A1, A2, A3, A4, A5, A6, A7, A8, Location> locationArg(String name) {
        return locationArg(name, false);
    }
    public CommandBuilder9_spigot<A1, A2, A3, A4, A5, A6, A7, A8, Location> locationArg(String name, boolean optional) {
        ArgConfig_spigot conf = new ArgConfig_spigot(name, ArgConfig_spigot.ArgType_spigot.LOCATION, optional);
        root.addArg(conf);
        return new CommandBuilder9_spigot<>(root);
    }
    public CommandBuilder9_spigot<A1, A2, A3, A4, A5, A6, A7, A8, Location> locationArg(String name, Consumer<ArgConfig_spigot> config) {
        ArgConfig_spigot conf = new ArgConfig_spigot(name, ArgConfig_spigot.ArgType_spigot.LOCATION);
        if (config != null) config.accept(conf);
        root.addArg(conf);
        return new CommandBuilder9_spigot<>(root);
    }

    /**
     * Alias: records a LOCATION argument exactly as locationArg does, so the executor gets a
     * Location, with no separate block position type.
     */
    public CommandBuilder9_spigot<A1, A2, A3, A4, A5, A6, A7, A8, Location> blockPosArg(String name) {
        return locationArg(name);
    }
    public CommandBuilder9_spigot<A1, A2, A3, A4, A5, A6, A7, A8, Location> blockPosArg(String name, boolean optional) {
        return locationArg(name, optional);
    }
    public CommandBuilder9_spigot<A1, A2, A3, A4, A5, A6, A7, A8, Location> blockPosArg(String name, Consumer<ArgConfig_spigot> config) {
        return locationArg(name, config);
    }

    /**
     * Another locationArg alias; nothing at this stage tells a vector apart from a block position.
     */
    public CommandBuilder9_spigot<A1, A2, A3, A4, A5, A6, A7, A8, Location> vec3Arg(String name) {
        return locationArg(name);
    }
    public CommandBuilder9_spigot<A1, A2, A3, A4, A5, A6, A7, A8, Location> vec3Arg(String name, boolean optional) {
        return locationArg(name, optional);
    }
    public CommandBuilder9_spigot<A1, A2, A3, A4, A5, A6, A7, A8, Location> vec3Arg(String name, Consumer<ArgConfig_spigot> config) {
        return locationArg(name, config);
    }

    /**
     * Required int with no bounds; the min and range overloads below add limits.
     */
    public CommandBuilder9_spigot<A1, A2, A3, A4, A5, A6, A7, A8, Integer> intArg(String name) {
        return intArg(name, false);
    }
    
    public CommandBuilder9_spigot<A1, A2, A3, A4, A5, A6, A7, A8, Integer> intArg(String name, boolean optional) {
        ArgConfig_spigot conf = new ArgConfig_spigot(name, ArgConfig_spigot.ArgType_spigot.INT, optional);
        root.addArg(conf);
        return new CommandBuilder9_spigot<>(root);
    }

    /**
     * Sets only the lower bound through conf.min; the upper bound and the optional flag keep
     * whatever the two-argument constructor gives. intArg(name, 5) picks this overload, not the
     * boolean one, because the literal is an int.
     */
    public CommandBuilder9_spigot<A1, A2, A3, A4, A5, A6, A7, A8, Integer> intArg(String name, int min) {
        ArgConfig_spigot conf = new ArgConfig_spigot(name, ArgConfig_spigot.ArgType_spigot.INT);
        conf.min(min);
        root.addArg(conf);
        return new CommandBuilder9_spigot<>(root);
    }

    /**
     * Bounded required int: for example intArg("count", 1, 64) becomes range(1, 64) on an INT
     * config with optional false.
     */
    public CommandBuilder9_spigot<A1, A2, A3, A4, A5, A6, A7, A8, Integer> intArg(String name, int min, int max) {
        return intArg(name, min, max, false);
    }
    
    /**
     * range is applied after construction, so the bounds and the optional flag are both on the
     * config before addArg sees it.
     */
    public CommandBuilder9_spigot<A1, A2, A3, A4, A5, A6, A7, A8, Integer> intArg(String name, int min, int max, boolean optional) {
        ArgConfig_spigot conf = new ArgConfig_spigot(name, ArgConfig_spigot.ArgType_spigot.INT, optional);
        conf.range(min, max);
        root.addArg(conf);
        return new CommandBuilder9_spigot<>(root);
    }

    public CommandBuilder9_spigot<A1, A2, A3, A4, A5, A6, A7, A8, Integer> intArg(String name, Consumer<ArgConfig_spigot> config) {
        ArgConfig_spigot conf = new ArgConfig_spigot(name, ArgConfig_spigot.ArgType_spigot.INT);
        if (config != null) config.accept(conf);
        root.addArg(conf);
        return new CommandBuilder9_spigot<>(root);
    }

    /**
     * Long counterpart of intArg; only the ArgConfig type and the ninth executor type differ.
     */
    public CommandBuilder9_spigot<A1, A2, A3, A4, A5, A6, A7, A8, Long> longArg(String name) {
        return longArg(name, false);
    }
    
    public CommandBuilder9_spigot<A1, A2, A3, A4, A5, A6, A7, A8, Long> longArg(String name, boolean optional) {
        ArgConfig_spigot conf = new ArgConfig_spigot(name, ArgConfig_spigot.ArgType_spigot.LONG, optional);
        root.addArg(conf);
        return new CommandBuilder9_spigot<>(root);
    }

    /**
     * Same shape as the int lower-bound overload; longArg(name, 5) also resolves here because the
     * int literal widens to long.
     */
    public CommandBuilder9_spigot<A1, A2, A3, A4, A5, A6, A7, A8, Long> longArg(String name, long min) {
        ArgConfig_spigot conf = new ArgConfig_spigot(name, ArgConfig_spigot.ArgType_spigot.LONG);
        conf.min(min);
        root.addArg(conf);
        return new CommandBuilder9_spigot<>(root);
    }

    public CommandBuilder9_spigot<A1, A2, A3, A4, A5, A6, A7, A8, Long> longArg(String name, long min, long max) {
        return longArg(name, min, max, false);
    }
    
    /**
     * Bounds and optional set on one LONG config before it is added, as in the int version.
     */
    public CommandBuilder9_spigot<A1, A2, A3, A4, A5, A6, A7, A8, Long> longArg(String name, long min, long max, boolean optional) {
        ArgConfig_spigot conf = new ArgConfig_spigot(name, ArgConfig_spigot.ArgType_spigot.LONG, optional);
        conf.range(min, max);
        root.addArg(conf);
        return new CommandBuilder9_spigot<>(root);
    }

    public CommandBuilder9_spigot<A1, A2, A3, A4, A5, A6, A7, A8, Long> longArg(String name, Consumer<ArgConfig_spigot> config) {
        ArgConfig_spigot conf = new ArgConfig_spigot(name, ArgConfig_spigot.ArgType_spigot.LONG);
        if (config != null) config.accept(conf);
        root.addArg(conf);
        return new CommandBuilder9_spigot<>(root);
    }

    /**
     * Enum arguments go through the ArgConfig_spigot.ofEnum factory instead of the constructor,
     * passing the enum class along; E becomes the ninth executor type, so the lambda receives that
     * enum directly.
     */
    public <E extends Enum<E>> CommandBuilder9_spigot<A1, A2, A3, A4, A5, A6, A7, A8, E> enumArg(String name, Class<E> enumClass) {
        return enumArg(name, enumClass, false);
    }
    
    public <E extends Enum<E>> CommandBuilder9_spigot<A1, A2, A3, A4, A5, A6, A7, A8, E> enumArg(String name, Class<E> enumClass, boolean optional) {
        ArgConfig_spigot conf = ArgConfig_spigot.ofEnum(name, enumClass, optional);
        root.addArg(conf);
        return new CommandBuilder9_spigot<>(root);
    }

    /**
     * Unlike the other consumer overloads, this one fixes optional to false through ofEnum before
     * the consumer runs, rather than relying on a constructor default.
     */
    public <E extends Enum<E>> CommandBuilder9_spigot<A1, A2, A3, A4, A5, A6, A7, A8, E> enumArg(String name, Class<E> enumClass, Consumer<ArgConfig_spigot> config) {
        ArgConfig_spigot conf = ArgConfig_spigot.ofEnum(name, enumClass, false);
        if (config != null) config.accept(conf);
        root.addArg(conf);
        return new CommandBuilder9_spigot<>(root);
    }

    /**
     * Required double with no bounds.
     */
    public CommandBuilder9_spigot<A1, A2, A3, A4, A5, A6, A7, A8, Double> doubleArg(String name) {
        return doubleArg(name, false);
    }
    
    public CommandBuilder9_spigot<A1, A2, A3, A4, A5, A6, A7, A8, Double> doubleArg(String name, boolean optional) {
        ArgConfig_spigot conf = new ArgConfig_spigot(name, ArgConfig_spigot.ArgType_spigot.DOUBLE, optional);
        root.addArg(conf);
        return new CommandBuilder9_spigot<>(root);
    }

    /**
     * doubleArg("speed", 0) compiles to this overload because the int literal widens to double;
     * doubleArg("speed", true) picks the optional one instead.
     */
    public CommandBuilder9_spigot<A1, A2, A3, A4, A5, A6, A7, A8, Double> doubleArg(String name, double min) {
        ArgConfig_spigot conf = new ArgConfig_spigot(name, ArgConfig_spigot.ArgType_spigot.DOUBLE);
        conf.min(min);
        root.addArg(conf);
        return new CommandBuilder9_spigot<>(root);
    }

    public CommandBuilder9_spigot<A1, A2, A3, A4, A5, A6, A7, A8, Double> doubleArg(String name, double min, double max) {
        return doubleArg(name, min, max, false);
    }
    
    /**
     * Both bounds and the optional flag go on one DOUBLE config before it is added.
     */
    public CommandBuilder9_spigot<A1, A2, A3, A4, A5, A6, A7, A8, Double> doubleArg(String name, double min, double max, boolean optional) {
        ArgConfig_spigot conf = new ArgConfig_spigot(name, ArgConfig_spigot.ArgType_spigot.DOUBLE, optional);
        conf.range(min, max);
        root.addArg(conf);
        return new CommandBuilder9_spigot<>(root);
    }

    public CommandBuilder9_spigot<A1, A2, A3, A4, A5, A6, A7, A8, Double> doubleArg(String name, Consumer<ArgConfig_spigot> config) {
        ArgConfig_spigot conf = new ArgConfig_spigot(name, ArgConfig_spigot.ArgType_spigot.DOUBLE);
        if (config != null) config.accept(conf);
        root.addArg(conf);
        return new CommandBuilder9_spigot<>(root);
    }

    /**
     * Float counterpart; the ninth executor type is Float, not Double.
     */
    public CommandBuilder9_spigot<A1, A2, A3, A4, A5, A6, A7, A8, Float> floatArg(String name) {
        return floatArg(name, false);
    }
    
    public CommandBuilder9_spigot<A1, A2, A3, A4, A5, A6, A7, A8, Float> floatArg(String name, boolean optional) {
        ArgConfig_spigot conf = new ArgConfig_spigot(name, ArgConfig_spigot.ArgType_spigot.FLOAT, optional);
        root.addArg(conf);
        return new CommandBuilder9_spigot<>(root);
    }

    /**
     * The parameter is a float, so a literal such as 0.5 does not compile here and must be written
     * 0.5f; an int literal widens to float without a suffix.
     */
    public CommandBuilder9_spigot<A1, A2, A3, A4, A5, A6, A7, A8, Float> floatArg(String name, float min) {
        ArgConfig_spigot conf = new ArgConfig_spigot(name, ArgConfig_spigot.ArgType_spigot.FLOAT);
        conf.min(min);
        root.addArg(conf);
        return new CommandBuilder9_spigot<>(root);
    }

    public CommandBuilder9_spigot<A1, A2, A3, A4, A5, A6, A7, A8, Float> floatArg(String name, float min, float max) {
        return floatArg(name, min, max, false);
    }
    
    /**
     * Bounds and optional set on one FLOAT config before addArg, same order as the other numeric
     * versions.
     */
    public CommandBuilder9_spigot<A1, A2, A3, A4, A5, A6, A7, A8, Float> floatArg(String name, float min, float max, boolean optional) {
        ArgConfig_spigot conf = new ArgConfig_spigot(name, ArgConfig_spigot.ArgType_spigot.FLOAT, optional);
        conf.range(min, max);
        root.addArg(conf);
        return new CommandBuilder9_spigot<>(root);
    }

    public CommandBuilder9_spigot<A1, A2, A3, A4, A5, A6, A7, A8, Float> floatArg(String name, Consumer<ArgConfig_spigot> config) {
        ArgConfig_spigot conf = new ArgConfig_spigot(name, ArgConfig_spigot.ArgType_spigot.FLOAT);
        if (config != null) config.accept(conf);
        root.addArg(conf);
        return new CommandBuilder9_spigot<>(root);
    }

    /**
     * Required boolean; the executor receives a Boolean.
     */
    public CommandBuilder9_spigot<A1, A2, A3, A4, A5, A6, A7, A8, Boolean> booleanArg(String name) {
        return booleanArg(name, false);
    }
    
    public CommandBuilder9_spigot<A1, A2, A3, A4, A5, A6, A7, A8, Boolean> booleanArg(String name, boolean optional) {
        ArgConfig_spigot conf = new ArgConfig_spigot(name, ArgConfig_spigot.ArgType_spigot.BOOLEAN, optional);
        root.addArg(conf);
        return new CommandBuilder9_spigot<>(root);
    }

    /**
     * No min or range overloads exist for booleans, so the consumer is the only way to change the
     * config beyond optional.
     */
    public CommandBuilder9_spigot<A1, A2, A3, A4, A5, A6, A7, A8, Boolean> booleanArg(String name, Consumer<ArgConfig_spigot> config) {
        ArgConfig_spigot conf = new ArgConfig_spigot(name, ArgConfig_spigot.ArgType_spigot.BOOLEAN);
        if (config != null) config.accept(conf);
        root.addArg(conf);
        return new CommandBuilder9_spigot<>(root);
    }

    /**
     * Plain STRING argument with no modifier, unlike the greedy and word variants below.
     */
    public CommandBuilder9_spigot<A1, A2, A3, A4, A5, A6, A7, A8, String> stringArg(String name) {
        return stringArg(name, false);
    }
    
    public CommandBuilder9_spigot<A1, A2, A3, A4, A5, A6, A7, A8, String> stringArg(String name, boolean optional) {
        ArgConfig_spigot conf = new ArgConfig_spigot(name, ArgConfig_spigot.ArgType_spigot.STRING, optional);
        root.addArg(conf);
        return new CommandBuilder9_spigot<>(root);
    }

    public CommandBuilder9_spigot<A1, A2, A3, A4, A5, A6, A7, A8, String> stringArg(String name, Consumer<ArgConfig_spigot> config) {
        ArgConfig_spigot conf = new ArgConfig_spigot(name, ArgConfig_spigot.ArgType_spigot.STRING);
        if (config != null) config.accept(conf);
        root.addArg(conf);
        return new CommandBuilder9_spigot<>(root);
    }

    /**
     * Still the STRING type; stringArg, greedyStringArg and wordStringArg differ only in the
     * modifier called on the config, and all give the executor a String.
     */
    public CommandBuilder9_spigot<A1, A2, A3, A4, A5, A6, A7, A8, String> greedyStringArg(String name) {
        return greedyStringArg(name, false);
    }
    
    public CommandBuilder9_spigot<A1, A2, A3, A4, A5, A6, A7, A8, String> greedyStringArg(String name, boolean optional) {
        // greedy() is applied after the optional flag is set, so both end up on the same config.
        ArgConfig_spigot conf = new ArgConfig_spigot(name, ArgConfig_spigot.ArgType_spigot.STRING, optional);
        conf.greedy();
        root.addArg(conf);
        return new CommandBuilder9_spigot<>(root);
    }

    /**
     * greedy() runs before the consumer, so anything the consumer sets is applied on top of it.
     */
    public CommandBuilder9_spigot<A1, A2, A3, A4, A5, A6, A7, A8, String> greedyStringArg(String name, Consumer<ArgConfig_spigot> config) {
        ArgConfig_spigot conf = new ArgConfig_spigot(name, ArgConfig_spigot.ArgType_spigot.STRING);
        conf.greedy();
        if (config != null) config.accept(conf);
        root.addArg(conf);
        return new CommandBuilder9_spigot<>(root);
    }

    /**
     * Required word-style string; word() is the only difference from stringArg.
     */
    public CommandBuilder9_spigot<A1, A2, A3, A4, A5, A6, A7, A8, String> wordStringArg(String name) {
        return wordStringArg(name, false);
    }
    
    public CommandBuilder9_spigot<A1, A2, A3, A4, A5, A6, A7, A8, String> wordStringArg(String name, boolean optional) {
        ArgConfig_spigot conf = new ArgConfig_spigot(name, ArgConfig_spigot.ArgType_spigot.STRING, optional);
        conf.word();
        root.addArg(conf);
        return new CommandBuilder9_spigot<>(root);
    }

    /**
     * word() runs before the consumer, as with the greedy variant, so the consumer acts on a
     * config that already has it.
     */
    public CommandBuilder9_spigot<A1, A2, A3, A4, A5, A6, A7, A8, String> wordStringArg(String name, Consumer<ArgConfig_spigot> config) {
        ArgConfig_spigot conf = new ArgConfig_spigot(name, ArgConfig_spigot.ArgType_spigot.STRING);
        conf.word();
        if (config != null) config.accept(conf);
        root.addArg(conf);
        return new CommandBuilder9_spigot<>(root);
    }

    /**
     * ITEM arguments reach the executor as a Bukkit ItemStack.
     */
    public CommandBuilder9_spigot<A1, A2, A3, A4, A5, A6, A7, A8, ItemStack> itemArg(String name) {
        return itemArg(name, false);
    }
    
    public CommandBuilder9_spigot<A1, A2, A3, A4, A5, A6, A7, A8, ItemStack> itemArg(String name, boolean optional) {
        ArgConfig_spigot conf = new ArgConfig_spigot(name, ArgConfig_spigot.ArgType_spigot.ITEM, optional);
        root.addArg(conf);
        return new CommandBuilder9_spigot<>(root);
    }

    public CommandBuilder9_spigot<A1, A2, A3, A4, A5, A6, A7, A8, ItemStack> itemArg(String name, Consumer<ArgConfig_spigot> config) {
        ArgConfig_spigot conf = new ArgConfig_spigot(name, ArgConfig_spigot.ArgType_spigot.ITEM);
        if (config != null) config.accept(conf);
        root.addArg(conf);
        return new CommandBuilder9_spigot<>(root);
    }

    /**
     * WORLD arguments reach the executor as an org.bukkit.World; levelArg below reuses these
     * methods.
     */
    public CommandBuilder9_spigot<A1, A2, A3, A4, A5, A6, A7, A8, org.bukkit.World> worldArg(String name) {
        return worldArg(name, false);
    }
    
    public CommandBuilder9_spigot<A1, A2, A3, A4, A5, A6, A7, A8, org.bukkit.World> worldArg(String name, boolean optional) {
        ArgConfig_spigot conf = new ArgConfig_spigot(name, ArgConfig_spigot.ArgType_spigot.WORLD, optional);
        root.addArg(conf);
        return new CommandBuilder9_spigot<>(root);
    }
    
    public CommandBuilder9_spigot<A1, A2, A3, A4, A5, A6, A7, A8, org.bukkit.World> worldArg(String name, Consumer<ArgConfig_spigot> config) {
        ArgConfig_spigot conf = new ArgConfig_spigot(name, ArgConfig_spigot.ArgType_spigot.WORLD);
        if (config != null) config.accept(conf);
        root.addArg(conf);
        return new CommandBuilder9_spigot<>(root);
    }
    
    /**
     * Alias for worldArg; it records the same WORLD config, so there is no separate level type.
     */
    public CommandBuilder9_spigot<A1, A2, A3, A4, A5, A6, A7, A8, org.bukkit.World> levelArg(String name) {
        return worldArg(name);
    }
    
    public CommandBuilder9_spigot<A1, A2, A3, A4, A5, A6, A7, A8, org.bukkit.World> levelArg(String name, boolean optional) {
        return worldArg(name, optional);
    }
    
    public CommandBuilder9_spigot<A1, A2, A3, A4, A5, A6, A7, A8, org.bukkit.World> levelArg(String name, Consumer<ArgConfig_spigot> config) {
        return worldArg(name, config);
    }

    /**
     * ID arguments reach the executor as this library's CatoResourceLocation.
     */
    public CommandBuilder9_spigot<A1, A2, A3, A4, A5, A6, A7, A8, me.telnero.catoapi.spigot.utils.CatoResourceLocation> idArg(String name) {
        return idArg(name, false);
    }
    
    public CommandBuilder9_spigot<A1, A2, A3, A4, A5, A6, A7, A8, me.telnero.catoapi.spigot.utils.CatoResourceLocation> idArg(String name, boolean optional) {
        ArgConfig_spigot conf = new ArgConfig_spigot(name, ArgConfig_spigot.ArgType_spigot.ID, optional);
        root.addArg(conf);
        return new CommandBuilder9_spigot<>(root);
    }
    
    /**
     * Same consumer flow as the other types: build with the two-argument constructor, let the
     * consumer adjust it unless it is null, then add it to the root.
     */
    public CommandBuilder9_spigot<A1, A2, A3, A4, A5, A6, A7, A8, me.telnero.catoapi.spigot.utils.CatoResourceLocation> idArg(String name, Consumer<ArgConfig_spigot> config) {
        ArgConfig_spigot conf = new ArgConfig_spigot(name, ArgConfig_spigot.ArgType_spigot.ID);
        if (config != null) config.accept(conf);
        root.addArg(conf);
        return new CommandBuilder9_spigot<>(root);
    }
}
