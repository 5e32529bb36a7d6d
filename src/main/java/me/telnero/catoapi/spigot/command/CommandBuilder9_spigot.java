/*
 * Holds a command under construction after nine arguments have been declared, with A1 to A9
 * recording their Java types in declaration order. Each argument method builds an ArgConfig_spigot
 * with a fixed ArgType_spigot and applies any extra setting: optional, bounds, greedy or word
 * mode, or a caller's consumer. It then hands the config to the shared root builder and returns a
 * CommandBuilder10_spigot wrapping that same root, whose tenth type is the new value type.
 * Permission and executor settings go straight to root and return this, so the nine types survive
 * chaining, and register ends the chain by delegating to root.
 */
package me.telnero.catoapi.spigot.command;

import java.util.Collection;
import java.util.function.Consumer;

import me.telnero.catoapi.spigot.command.ArgConfig_spigot.ArgType_spigot;
import me.telnero.catoapi.spigot.utils.CatoResourceLocation;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * A1 to A9 are never stored or read at run time; they appear only in signatures, where they fix
 * the parameter types of Executor9 and carry over into the next builder's type list.
 */
public class CommandBuilder9_spigot<A1, A2, A3, A4, A5, A6, A7, A8, A9> {
    /**
     * The only state; every builder in a chain receives this same reference, so all of them write
     * into one root, and calls on an earlier builder object still change the same command.
     */
    private final CommandBuilder_spigot root;

    /**
     * The reference is stored without a null check, so a null root only fails later, at the first
     * forwarded call.
     */
    public CommandBuilder9_spigot(CommandBuilder_spigot root) {
        this.root = root;
    }

    /**
     * Gives access to the untyped builder for settings this wrapper does not forward, at the cost
     * of the A1 to A9 typing.
     */
    public CommandBuilder_spigot getRoot() {
        return root;
    }

    /**
     * Returns this rather than a new wrapper, so the declared argument types stay the same after
     * the call.
     */
    public CommandBuilder9_spigot<A1, A2, A3, A4, A5, A6, A7, A8, A9> permissionLevel(int level) {
        root.permissionLevel(level);
        return this;
    }

    /**
     * Forwarded to root.permission with the int overload, not to root.permissionLevel; whatever
     * difference exists between the two lives in root.
     */
    public CommandBuilder9_spigot<A1, A2, A3, A4, A5, A6, A7, A8, A9> permission(int level) {
        root.permission(level);
        return this;
    }

    public CommandBuilder9_spigot<A1, A2, A3, A4, A5, A6, A7, A8, A9> permission(String permissionNode) {
        root.permission(permissionNode);
        return this;
    }

    /**
     * Both values are passed through unchanged; how the node and the default level combine is
     * decided by root.
     */
    public CommandBuilder9_spigot<A1, A2, A3, A4, A5, A6, A7, A8, A9> permission(String permissionNode, int defaultLevel) {
        root.permission(permissionNode, defaultLevel);
        return this;
    }

    /**
     * Executor9 takes the nine declared types in order, so an executor whose parameters disagree
     * with the arguments chained so far fails to compile instead of failing at run time.
     */
    public CommandBuilder9_spigot<A1, A2, A3, A4, A5, A6, A7, A8, A9> executes(CommandExecutor.Executor9<A1, A2, A3, A4, A5, A6, A7, A8, A9> executor) {
        root.setExecutor(executor);
        return this;
    }

    /**
     * Returns void, so nothing can be chained after it; any argument or executor must be set
     * before this call.
     */
    public void register() {
        root.register();
    }

    // 玩家
    public CommandBuilder10_spigot<A1, A2, A3, A4, A5, A6, A7, A8, A9, Player> playerArg(String name) {
        // Shorthand that fixes optional to false, so the argument is declared as required.
        return playerArg(name, false);
    }

    /**
     * The optional flag goes into the three-argument constructor and is the only setting applied
     * before the config reaches root.
     */
    public CommandBuilder10_spigot<A1, A2, A3, A4, A5, A6, A7, A8, A9, Player> playerArg(String name, boolean optional) {
        root.addArg(new ArgConfig_spigot(name, ArgType_spigot.PLAYER, optional));
        return new CommandBuilder10_spigot<>(root);
    }

    /**
     * Uses the two-argument constructor, then lets the consumer adjust the config before root
     * receives it; a null consumer is skipped, giving the same result as playerArg(name) apart
     * from whatever default that constructor sets for optional.
     */
    public CommandBuilder10_spigot<A1, A2, A3, A4, A5, A6, A7, A8, A9, Player> playerArg(String name, Consumer<ArgConfig_spigot> configConsumer) {
        ArgConfig_spigot config = new ArgConfig_spigot(name, ArgType_spigot.PLAYER);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder10_spigot<>(root);
    }

    // 实体
    public CommandBuilder10_spigot<A1, A2, A3, A4, A5, A6, A7, A8, A9, Entity> entityArg(String name) {
        return entityArg(name, false);
    }

    public CommandBuilder10_spigot<A1, A2, A3, A4, A5, A6, A7, A8, A9, Entity> entityArg(String name, boolean optional) {
        root.addArg(new ArgConfig_spigot(name, ArgType_spigot.ENTITY, optional));
        return new CommandBuilder10_spigot<>(root);
    }

    /**
     * Same pattern as the player consumer overload: the consumer sees the ENTITY config before
     * addArg, so any change it makes is part of what root stores.
     */
    public CommandBuilder10_spigot<A1, A2, A3, A4, A5, A6, A7, A8, A9, Entity> entityArg(String name, Consumer<ArgConfig_spigot> configConsumer) {
        ArgConfig_spigot config = new ArgConfig_spigot(name, ArgType_spigot.ENTITY);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder10_spigot<>(root);
    }

    // 多玩家
    public CommandBuilder10_spigot<A1, A2, A3, A4, A5, A6, A7, A8, A9, Collection<Player>> playersArg(String name) {
        return playersArg(name, false);
    }

    public CommandBuilder10_spigot<A1, A2, A3, A4, A5, A6, A7, A8, A9, Collection<Player>> playersArg(String name, boolean optional) {
        // The tenth type becomes Collection<Player>, matching the PLAYERS type, while the other
        // methods' single-player form yields a lone Player.
        root.addArg(new ArgConfig_spigot(name, ArgType_spigot.PLAYERS, optional));
        return new CommandBuilder10_spigot<>(root);
    }

    public CommandBuilder10_spigot<A1, A2, A3, A4, A5, A6, A7, A8, A9, Collection<Player>> playersArg(String name, Consumer<ArgConfig_spigot> configConsumer) {
        ArgConfig_spigot config = new ArgConfig_spigot(name, ArgType_spigot.PLAYERS);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder10_spigot<>(root);
    }

    // 多实体
    public CommandBuilder10_spigot<A1, A2, A3, A4, A5, A6, A7, A8, A9, Collection<Entity>> entitiesArg(String name) {
        return entitiesArg(name, false);
    }

    public CommandBuilder10_spigot<A1, A2, A3, A4, A5, A6, A7, A8, A9, Collection<Entity>> entitiesArg(String name, boolean optional) {
        // ENTITIES yields Collection<Entity> for the tenth slot, the multi-value counterpart of
        // entityArg.
        root.addArg(new ArgConfig_spigot(name, ArgType_spigot.ENTITIES, optional));
        return new CommandBuilder10_spigot<>(root);
    }

    public CommandBuilder10_spigot<A1, A2, A3, A4, A5, A6, A7, A8, A9, Collection<Entity>> entitiesArg(String name, Consumer<ArgConfig_spigot> configConsumer) {
        ArgConfig_spigot config = new ArgConfig_spigot(name, ArgType_spigot.ENTITIES);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder10_spigot<>(root);
    }

    // 位置
    public CommandBuilder10_spigot<A1, A2, A3, A4, A5, A6, A7, A8, A9, Location> locationArg(String name) {
        return locationArg(name, false);
    }

    /**
     * Declares a LOCATION argument; blockPosArg and vec3Arg below end up here too, so all three
     * produce the same config type.
     */
    public CommandBuilder10_spigot<A1, A2, A3, A4, A5, A6, A7, A8, A9, Location> locationArg(String name, boolean optional) {
        root.addArg(new ArgConfig_spigot(name, ArgType_spigot.LOCATION, optional));
        return new CommandBuilder10_spigot<>(root);
    }

    public CommandBuilder10_spigot<A1, A2, A3, A4, A5, A6, A7, A8, A9, Location> locationArg(String name, Consumer<ArgConfig_spigot> configConsumer) {
        ArgConfig_spigot config = new ArgConfig_spigot(name, ArgType_spigot.LOCATION);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder10_spigot<>(root);
    }

    // BlockPos
    public CommandBuilder10_spigot<A1, A2, A3, A4, A5, A6, A7, A8, A9, Location> blockPosArg(String name) {
        // Pure delegation: the stored type is LOCATION and the value type is Location, with no
        // separate argument type of its own.
        return locationArg(name);
    }

    public CommandBuilder10_spigot<A1, A2, A3, A4, A5, A6, A7, A8, A9, Location> blockPosArg(String name, boolean optional) {
        return locationArg(name, optional);
    }

    /**
     * Forwards the consumer unchanged, so a null consumer is skipped inside locationArg.
     */
    public CommandBuilder10_spigot<A1, A2, A3, A4, A5, A6, A7, A8, A9, Location> blockPosArg(String name, Consumer<ArgConfig_spigot> configConsumer) {
        return locationArg(name, configConsumer);
    }

    // Vec3
    public CommandBuilder10_spigot<A1, A2, A3, A4, A5, A6, A7, A8, A9, Location> vec3Arg(String name) {
        // Also routes to locationArg, so this and blockPosArg register identical configs for the
        // same name.
        return locationArg(name);
    }

    public CommandBuilder10_spigot<A1, A2, A3, A4, A5, A6, A7, A8, A9, Location> vec3Arg(String name, boolean optional) {
        return locationArg(name, optional);
    }

    public CommandBuilder10_spigot<A1, A2, A3, A4, A5, A6, A7, A8, A9, Location> vec3Arg(String name, Consumer<ArgConfig_spigot> configConsumer) {
        return locationArg(name, configConsumer);
    }

    // 整数
    public CommandBuilder10_spigot<A1, A2, A3, A4, A5, A6, A7, A8, A9, Integer> intArg(String name) {
        return intArg(name, false);
    }

    /**
     * Plain integer with no bounds set here; any limit must come from the consumer overload or the
     * min and range variants.
     */
    public CommandBuilder10_spigot<A1, A2, A3, A4, A5, A6, A7, A8, A9, Integer> intArg(String name, boolean optional) {
        root.addArg(new ArgConfig_spigot(name, ArgType_spigot.INT, optional));
        return new CommandBuilder10_spigot<>(root);
    }

    /**
     * Sets only a lower bound and always declares the argument required, since the two-argument
     * constructor is used. Overload choice follows the static type: intArg("n", 5) picks this
     * method, while intArg("n", false) picks the optional one.
     */
    public CommandBuilder10_spigot<A1, A2, A3, A4, A5, A6, A7, A8, A9, Integer> intArg(String name, int min) {
        ArgConfig_spigot config = new ArgConfig_spigot(name, ArgType_spigot.INT);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder10_spigot<>(root);
    }

    /**
     * Required by default; for example intArg("count", 1, 64) becomes an INT config with range(1,
     * 64) and optional false, and the tenth type is Integer.
     */
    public CommandBuilder10_spigot<A1, A2, A3, A4, A5, A6, A7, A8, A9, Integer> intArg(String name, int min, int max) {
        return intArg(name, min, max, false);
    }

    /**
     * range is applied after construction, so the bounds travel with the config into root; the
     * order of min and max is passed as given, without checks here.
     */
    public CommandBuilder10_spigot<A1, A2, A3, A4, A5, A6, A7, A8, A9, Integer> intArg(String name, int min, int max, boolean optional) {
        ArgConfig_spigot config = new ArgConfig_spigot(name, ArgType_spigot.INT, optional);
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder10_spigot<>(root);
    }

    public CommandBuilder10_spigot<A1, A2, A3, A4, A5, A6, A7, A8, A9, Integer> intArg(String name, Consumer<ArgConfig_spigot> configConsumer) {
        ArgConfig_spigot config = new ArgConfig_spigot(name, ArgType_spigot.INT);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder10_spigot<>(root);
    }

    // 长整数
    public CommandBuilder10_spigot<A1, A2, A3, A4, A5, A6, A7, A8, A9, Long> longArg(String name) {
        return longArg(name, false);
    }

    public CommandBuilder10_spigot<A1, A2, A3, A4, A5, A6, A7, A8, A9, Long> longArg(String name, boolean optional) {
        root.addArg(new ArgConfig_spigot(name, ArgType_spigot.LONG, optional));
        return new CommandBuilder10_spigot<>(root);
    }

    /**
     * long min lets a bound past the int range be expressed; a plain int literal here would bind
     * to longArg(String, long) only when no int overload matches, and none exists on this method
     * name.
     */
    public CommandBuilder10_spigot<A1, A2, A3, A4, A5, A6, A7, A8, A9, Long> longArg(String name, long min) {
        ArgConfig_spigot config = new ArgConfig_spigot(name, ArgType_spigot.LONG);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder10_spigot<>(root);
    }

    public CommandBuilder10_spigot<A1, A2, A3, A4, A5, A6, A7, A8, A9, Long> longArg(String name, long min, long max) {
        return longArg(name, min, max, false);
    }

    /**
     * Mirrors the int version with long bounds; the config type is LONG and the tenth type is
     * Long.
     */
    public CommandBuilder10_spigot<A1, A2, A3, A4, A5, A6, A7, A8, A9, Long> longArg(String name, long min, long max, boolean optional) {
        ArgConfig_spigot config = new ArgConfig_spigot(name, ArgType_spigot.LONG, optional);
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder10_spigot<>(root);
    }

    public CommandBuilder10_spigot<A1, A2, A3, A4, A5, A6, A7, A8, A9, Long> longArg(String name, Consumer<ArgConfig_spigot> configConsumer) {
        ArgConfig_spigot config = new ArgConfig_spigot(name, ArgType_spigot.LONG);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder10_spigot<>(root);
    }

    // 枚举
    public <E extends Enum<E>> CommandBuilder10_spigot<A1, A2, A3, A4, A5, A6, A7, A8, A9, E> enumArg(String name, Class<E> enumClass) {
        return enumArg(name, enumClass, false);
    }

    /**
     * The config comes from ArgConfig_spigot.ofEnum, not the constructor, and the tenth type is
     * the enum class's own type E, so the executor receives that enum directly.
     */
    public <E extends Enum<E>> CommandBuilder10_spigot<A1, A2, A3, A4, A5, A6, A7, A8, A9, E> enumArg(String name, Class<E> enumClass, boolean optional) {
        root.addArg(ArgConfig_spigot.ofEnum(name, enumClass, optional));
        return new CommandBuilder10_spigot<>(root);
    }

    public <E extends Enum<E>> CommandBuilder10_spigot<A1, A2, A3, A4, A5, A6, A7, A8, A9, E> enumArg(String name, Class<E> enumClass, Consumer<ArgConfig_spigot> configConsumer) {
        // optional is passed as false explicitly; a consumer that needs an optional enum has to
        // change that on the config itself.
        ArgConfig_spigot config = ArgConfig_spigot.ofEnum(name, enumClass, false);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder10_spigot<>(root);
    }

    // 双精度浮点数
    public CommandBuilder10_spigot<A1, A2, A3, A4, A5, A6, A7, A8, A9, Double> doubleArg(String name) {
        return doubleArg(name, false);
    }

    public CommandBuilder10_spigot<A1, A2, A3, A4, A5, A6, A7, A8, A9, Double> doubleArg(String name, boolean optional) {
        root.addArg(new ArgConfig_spigot(name, ArgType_spigot.DOUBLE, optional));
        return new CommandBuilder10_spigot<>(root);
    }

    /**
     * Lower bound only, required; a literal such as 0.5 selects this overload, whereas an int
     * literal would select intArg only if called on that name.
     */
    public CommandBuilder10_spigot<A1, A2, A3, A4, A5, A6, A7, A8, A9, Double> doubleArg(String name, double min) {
        ArgConfig_spigot config = new ArgConfig_spigot(name, ArgType_spigot.DOUBLE);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder10_spigot<>(root);
    }

    public CommandBuilder10_spigot<A1, A2, A3, A4, A5, A6, A7, A8, A9, Double> doubleArg(String name, double min, double max) {
        return doubleArg(name, min, max, false);
    }

    /**
     * Bounds are doubles; the config type is DOUBLE and the tenth type is Double.
     */
    public CommandBuilder10_spigot<A1, A2, A3, A4, A5, A6, A7, A8, A9, Double> doubleArg(String name, double min, double max, boolean optional) {
        ArgConfig_spigot config = new ArgConfig_spigot(name, ArgType_spigot.DOUBLE, optional);
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder10_spigot<>(root);
    }

    public CommandBuilder10_spigot<A1, A2, A3, A4, A5, A6, A7, A8, A9, Double> doubleArg(String name, Consumer<ArgConfig_spigot> configConsumer) {
        ArgConfig_spigot config = new ArgConfig_spigot(name, ArgType_spigot.DOUBLE);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder10_spigot<>(root);
    }

    // 单精度浮点数
    public CommandBuilder10_spigot<A1, A2, A3, A4, A5, A6, A7, A8, A9, Float> floatArg(String name) {
        return floatArg(name, false);
    }

    public CommandBuilder10_spigot<A1, A2, A3, A4, A5, A6, A7, A8, A9, Float> floatArg(String name, boolean optional) {
        root.addArg(new ArgConfig_spigot(name, ArgType_spigot.FLOAT, optional));
        return new CommandBuilder10_spigot<>(root);
    }

    /**
     * Needs a float value such as 0.5f; a plain 0.5 literal is a double and does not match any
     * floatArg overload.
     */
    public CommandBuilder10_spigot<A1, A2, A3, A4, A5, A6, A7, A8, A9, Float> floatArg(String name, float min) {
        ArgConfig_spigot config = new ArgConfig_spigot(name, ArgType_spigot.FLOAT);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder10_spigot<>(root);
    }

    public CommandBuilder10_spigot<A1, A2, A3, A4, A5, A6, A7, A8, A9, Float> floatArg(String name, float min, float max) {
        return floatArg(name, min, max, false);
    }

    /**
     * Mirrors doubleArg with float bounds, giving a FLOAT config and a Float tenth type.
     */
    public CommandBuilder10_spigot<A1, A2, A3, A4, A5, A6, A7, A8, A9, Float> floatArg(String name, float min, float max, boolean optional) {
        ArgConfig_spigot config = new ArgConfig_spigot(name, ArgType_spigot.FLOAT, optional);
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder10_spigot<>(root);
    }

    public CommandBuilder10_spigot<A1, A2, A3, A4, A5, A6, A7, A8, A9, Float> floatArg(String name, Consumer<ArgConfig_spigot> configConsumer) {
        ArgConfig_spigot config = new ArgConfig_spigot(name, ArgType_spigot.FLOAT);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder10_spigot<>(root);
    }

    // 布尔
    public CommandBuilder10_spigot<A1, A2, A3, A4, A5, A6, A7, A8, A9, Boolean> booleanArg(String name) {
        return booleanArg(name, false);
    }

    /**
     * BOOLEAN has no bounded variants; only the optional flag or a consumer can alter it.
     */
    public CommandBuilder10_spigot<A1, A2, A3, A4, A5, A6, A7, A8, A9, Boolean> booleanArg(String name, boolean optional) {
        root.addArg(new ArgConfig_spigot(name, ArgType_spigot.BOOLEAN, optional));
        return new CommandBuilder10_spigot<>(root);
    }

    public CommandBuilder10_spigot<A1, A2, A3, A4, A5, A6, A7, A8, A9, Boolean> booleanArg(String name, Consumer<ArgConfig_spigot> configConsumer) {
        ArgConfig_spigot config = new ArgConfig_spigot(name, ArgType_spigot.BOOLEAN);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder10_spigot<>(root);
    }

    // 字符串
    public CommandBuilder10_spigot<A1, A2, A3, A4, A5, A6, A7, A8, A9, String> stringArg(String name) {
        return stringArg(name, false);
    }

    /**
     * Plain STRING config with neither greedy nor word applied, so its parsing mode is whatever
     * the constructor leaves.
     */
    public CommandBuilder10_spigot<A1, A2, A3, A4, A5, A6, A7, A8, A9, String> stringArg(String name, boolean optional) {
        root.addArg(new ArgConfig_spigot(name, ArgType_spigot.STRING, optional));
        return new CommandBuilder10_spigot<>(root);
    }

    public CommandBuilder10_spigot<A1, A2, A3, A4, A5, A6, A7, A8, A9, String> stringArg(String name, Consumer<ArgConfig_spigot> configConsumer) {
        ArgConfig_spigot config = new ArgConfig_spigot(name, ArgType_spigot.STRING);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder10_spigot<>(root);
    }

    // 贪婪字符串
    public CommandBuilder10_spigot<A1, A2, A3, A4, A5, A6, A7, A8, A9, String> greedyStringArg(String name) {
        return greedyStringArg(name, false);
    }

    /**
     * Shares the STRING type with stringArg and differs only by the greedy() call; the tenth type
     * is still String.
     */
    public CommandBuilder10_spigot<A1, A2, A3, A4, A5, A6, A7, A8, A9, String> greedyStringArg(String name, boolean optional) {
        ArgConfig_spigot config = new ArgConfig_spigot(name, ArgType_spigot.STRING, optional);
        config.greedy();
        root.addArg(config);
        return new CommandBuilder10_spigot<>(root);
    }

    public CommandBuilder10_spigot<A1, A2, A3, A4, A5, A6, A7, A8, A9, String> greedyStringArg(String name, Consumer<ArgConfig_spigot> configConsumer) {
        // greedy() runs before the consumer, so the consumer receives a config already in greedy
        // mode and any later change it makes is applied after that.
        ArgConfig_spigot config = new ArgConfig_spigot(name, ArgType_spigot.STRING);
        config.greedy();
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder10_spigot<>(root);
    }

    // 整词字符串
    public CommandBuilder10_spigot<A1, A2, A3, A4, A5, A6, A7, A8, A9, String> wordStringArg(String name) {
        return wordStringArg(name, false);
    }

    /**
     * Same STRING type again, told apart from the other string methods only by the word() call.
     */
    public CommandBuilder10_spigot<A1, A2, A3, A4, A5, A6, A7, A8, A9, String> wordStringArg(String name, boolean optional) {
        ArgConfig_spigot config = new ArgConfig_spigot(name, ArgType_spigot.STRING, optional);
        config.word();
        root.addArg(config);
        return new CommandBuilder10_spigot<>(root);
    }

    public CommandBuilder10_spigot<A1, A2, A3, A4, A5, A6, A7, A8, A9, String> wordStringArg(String name, Consumer<ArgConfig_spigot> configConsumer) {
        // word() precedes the consumer for the same reason as in the greedy variant: the caller's
        // settings are applied last.
        ArgConfig_spigot config = new ArgConfig_spigot(name, ArgType_spigot.STRING);
        config.word();
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder10_spigot<>(root);
    }

    // 物品
    public CommandBuilder10_spigot<A1, A2, A3, A4, A5, A6, A7, A8, A9, ItemStack> itemArg(String name) {
        return itemArg(name, false);
    }

    /**
     * ITEM arguments yield ItemStack as the tenth type.
     */
    public CommandBuilder10_spigot<A1, A2, A3, A4, A5, A6, A7, A8, A9, ItemStack> itemArg(String name, boolean optional) {
        root.addArg(new ArgConfig_spigot(name, ArgType_spigot.ITEM, optional));
        return new CommandBuilder10_spigot<>(root);
    }

    public CommandBuilder10_spigot<A1, A2, A3, A4, A5, A6, A7, A8, A9, ItemStack> itemArg(String name, Consumer<ArgConfig_spigot> configConsumer) {
        ArgConfig_spigot config = new ArgConfig_spigot(name, ArgType_spigot.ITEM);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder10_spigot<>(root);
    }

    // 世界
    public CommandBuilder10_spigot<A1, A2, A3, A4, A5, A6, A7, A8, A9, World> worldArg(String name) {
        return worldArg(name, false);
    }

    /**
     * WORLD arguments yield World; levelArg below routes here as well.
     */
    public CommandBuilder10_spigot<A1, A2, A3, A4, A5, A6, A7, A8, A9, World> worldArg(String name, boolean optional) {
        root.addArg(new ArgConfig_spigot(name, ArgType_spigot.WORLD, optional));
        return new CommandBuilder10_spigot<>(root);
    }

    public CommandBuilder10_spigot<A1, A2, A3, A4, A5, A6, A7, A8, A9, World> worldArg(String name, Consumer<ArgConfig_spigot> configConsumer) {
        ArgConfig_spigot config = new ArgConfig_spigot(name, ArgType_spigot.WORLD);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder10_spigot<>(root);
    }

    // 世界/维度别名
    public CommandBuilder10_spigot<A1, A2, A3, A4, A5, A6, A7, A8, A9, World> levelArg(String name) {
        // Delegation only, so the stored type is WORLD and a level argument cannot be told apart
        // from a world argument by its config.
        return worldArg(name);
    }

    public CommandBuilder10_spigot<A1, A2, A3, A4, A5, A6, A7, A8, A9, World> levelArg(String name, boolean optional) {
        return worldArg(name, optional);
    }

    /**
     * The consumer is forwarded unchanged to worldArg, which applies the same null check.
     */
    public CommandBuilder10_spigot<A1, A2, A3, A4, A5, A6, A7, A8, A9, World> levelArg(String name, Consumer<ArgConfig_spigot> configConsumer) {
        return worldArg(name, configConsumer);
    }

    // ID
    public CommandBuilder10_spigot<A1, A2, A3, A4, A5, A6, A7, A8, A9, CatoResourceLocation> idArg(String name) {
        return idArg(name, false);
    }

    /**
     * ID arguments yield CatoResourceLocation as the tenth type.
     */
    public CommandBuilder10_spigot<A1, A2, A3, A4, A5, A6, A7, A8, A9, CatoResourceLocation> idArg(String name, boolean optional) {
        root.addArg(new ArgConfig_spigot(name, ArgType_spigot.ID, optional));
        return new CommandBuilder10_spigot<>(root);
    }

    /**
     * Last consumer overload; like the rest, the new builder shares root, so the config added here
     * is visible to every builder in the chain.
     */
    public CommandBuilder10_spigot<A1, A2, A3, A4, A5, A6, A7, A8, A9, CatoResourceLocation> idArg(String name, Consumer<ArgConfig_spigot> configConsumer) {
        ArgConfig_spigot config = new ArgConfig_spigot(name, ArgType_spigot.ID);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder10_spigot<>(root);
    }
}
