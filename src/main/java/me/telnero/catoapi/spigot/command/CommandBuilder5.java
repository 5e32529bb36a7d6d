/*
 * Fifth step of a typed fluent command builder that keeps no state of its own and reads or writes
 * only the shared root CommandBuilder. A1 to A5 only type the executor and the next step. The
 * permission methods and executes forward to root and return this, so they can be chained in any
 * order at this step. Each argument method builds one ArgConfig for the sixth argument, passes it
 * to root.addArg, and returns a new CommandBuilder6 over the same root. That builder's added type
 * parameter is the Java type the argument carries. register forwards to root, so a chain can end
 * at this step.
 */
package me.telnero.catoapi.spigot.command;

import java.util.Collection;
import java.util.function.Consumer;

import me.telnero.catoapi.spigot.utils.CatoResourceLocation;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

// ==================== 第五个参数类型的 Builder ====================
public class CommandBuilder5<A1, A2, A3, A4, A5> {

    /**
     * The one object that holds this command's state; this step and each CommandBuilder6 it
     * returns wrap the same instance, so a change made through any of them is seen by all.
     */
    private final CommandBuilder root;

    public CommandBuilder5(CommandBuilder root) {
        // root is not checked; if it is null, the first forwarded call throws
        // NullPointerException.
        this.root = root;
    }

    public CommandBuilder getRoot() {
        // Exposes the shared root, so anything done to it directly also affects this step and each
        // step made from it.
        return root;
    }

    public CommandBuilder5<A1, A2, A3, A4, A5> permissionLevel(int level) {
        // Forwards to root.permissionLevel, a different root method from the one permission(int)
        // calls; returning this keeps the five-argument type so the chain can go on.
        root.permissionLevel(level);
        return this;
    }

    public CommandBuilder5<A1, A2, A3, A4, A5> permission(int level) {
        root.permission(level);
        return this;
    }

    public CommandBuilder5<A1, A2, A3, A4, A5> permission(String permissionNode) {
        // Passes the node string to root unchanged; returning this keeps the chain at this step.
        root.permission(permissionNode);
        return this;
    }

    public CommandBuilder5<A1, A2, A3, A4, A5> permission(String permissionNode, int defaultLevel) {
        // Passes the node and defaultLevel to root together in one call.
        root.permission(permissionNode, defaultLevel);
        return this;
    }

    /**
     * 设置 Executor5
     */
    public CommandBuilder5<A1, A2, A3, A4, A5> executes(
            CommandExecutor.Executor5<A1, A2, A3, A4, A5> executor) {
        // The executor's type parameters must be A1 to A5, so the compiler matches its parameters
        // to the argument types declared before this step; root receives it through setExecutor
        // and the same step is returned.
        root.setExecutor(executor);
        return this;
    }

    public void register() {
        // Forwards to root, which holds everything set through the chain so far; it returns
        // nothing, so it ends the chain.
        root.register();
    }

    // ==================== 第6参数：PLAYER ====================

    public CommandBuilder6<A1, A2, A3, A4, A5, Player> playerArg(String name) {
        // Shorthand for a required player argument: delegates with optional set to false.
        return playerArg(name, false);
    }

    public CommandBuilder6<A1, A2, A3, A4, A5, Player> playerArg(String name, boolean optional) {
        // Builds a PLAYER config with the given flag and gives it to root, then returns a new step
        // whose sixth type parameter is Player. Each call reaches the same root, so calling two
        // argument methods on this one step gives root both configs rather than two separate
        // branches.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.PLAYER, optional));
        return new CommandBuilder6<>(root);
    }

    public CommandBuilder6<A1, A2, A3, A4, A5, Player> playerArg(
            String name, Consumer<ArgConfig> configConsumer) {
        // Uses the two-argument constructor, so every option beyond name and type, optionality
        // included, comes from the consumer; the consumer runs before addArg, so root gets the
        // config already adjusted, and a null consumer just adds the defaults. The other consumer
        // overloads below follow the same order.
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.PLAYER);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder6<>(root);
    }

    // ==================== 第6参数：ENTITY ====================

    public CommandBuilder6<A1, A2, A3, A4, A5, Entity> entityArg(String name) {
        return entityArg(name, false);
    }

    public CommandBuilder6<A1, A2, A3, A4, A5, Entity> entityArg(String name, boolean optional) {
        // Same steps as playerArg with ENTITY, typing the sixth argument as Entity.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.ENTITY, optional));
        return new CommandBuilder6<>(root);
    }

    public CommandBuilder6<A1, A2, A3, A4, A5, Entity> entityArg(
            String name, Consumer<ArgConfig> configConsumer) {
        // Consumer form for ENTITY, in the same order as the player form.
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.ENTITY);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder6<>(root);
    }

    // ==================== 第6参数：PLAYERS ====================

    public CommandBuilder6<A1, A2, A3, A4, A5, Collection<Player>> playersArg(String name) {
        return playersArg(name, false);
    }

    public CommandBuilder6<A1, A2, A3, A4, A5, Collection<Player>> playersArg(
            String name, boolean optional) {
        // PLAYERS maps to Collection<Player>, so the next step's sixth type parameter is a
        // collection rather than a single player.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.PLAYERS, optional));
        return new CommandBuilder6<>(root);
    }

    public CommandBuilder6<A1, A2, A3, A4, A5, Collection<Player>> playersArg(
            String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.PLAYERS);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder6<>(root);
    }

    // ==================== 第6参数：ENTITIES ====================

    public CommandBuilder6<A1, A2, A3, A4, A5, Collection<Entity>> entitiesArg(String name) {
        return entitiesArg(name, false);
    }

    public CommandBuilder6<A1, A2, A3, A4, A5, Collection<Entity>> entitiesArg(
            String name, boolean optional) {
        // ENTITIES likewise types the next step with Collection<Entity>.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.ENTITIES, optional));
        return new CommandBuilder6<>(root);
    }

    public CommandBuilder6<A1, A2, A3, A4, A5, Collection<Entity>> entitiesArg(
            String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.ENTITIES);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder6<>(root);
    }

    // ==================== 第6参数：LOCATION / BLOCK_POS / VEC3 ====================

    public CommandBuilder6<A1, A2, A3, A4, A5, Location> locationArg(String name) {
        return locationArg(name, false);
    }

    public CommandBuilder6<A1, A2, A3, A4, A5, Location> locationArg(String name, boolean optional) {
        // Records a LOCATION argument; the block-position and vector variants below all end up
        // here.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.LOCATION, optional));
        return new CommandBuilder6<>(root);
    }

    public CommandBuilder6<A1, A2, A3, A4, A5, Location> locationArg(
            String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LOCATION);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder6<>(root);
    }

    public CommandBuilder6<A1, A2, A3, A4, A5, Location> blockPosArg(String name) {
        // Alias with no type of its own: it calls locationArg, so root records LOCATION and cannot
        // tell it from a plain location argument.
        return locationArg(name);
    }

    public CommandBuilder6<A1, A2, A3, A4, A5, Location> blockPosArg(String name, boolean optional) {
        return locationArg(name, optional);
    }

    public CommandBuilder6<A1, A2, A3, A4, A5, Location> blockPosArg(
            String name, Consumer<ArgConfig> configConsumer) {
        return locationArg(name, configConsumer);
    }

    public CommandBuilder6<A1, A2, A3, A4, A5, Location> vec3Arg(String name) {
        // Also an alias for locationArg; its config is LOCATION with the same Location type on the
        // next step.
        return locationArg(name);
    }

    public CommandBuilder6<A1, A2, A3, A4, A5, Location> vec3Arg(String name, boolean optional) {
        return locationArg(name, optional);
    }

    public CommandBuilder6<A1, A2, A3, A4, A5, Location> vec3Arg(
            String name, Consumer<ArgConfig> configConsumer) {
        return locationArg(name, configConsumer);
    }

    // ==================== 第6参数：INT ====================

    public CommandBuilder6<A1, A2, A3, A4, A5, Integer> intArg(String name) {
        return intArg(name, false);
    }

    public CommandBuilder6<A1, A2, A3, A4, A5, Integer> intArg(String name, boolean optional) {
        // Plain INT with no bounds, only the optional flag.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.INT, optional));
        return new CommandBuilder6<>(root);
    }

    public CommandBuilder6<A1, A2, A3, A4, A5, Integer> intArg(String name, int min) {
        // Only a lower bound is set, and the constructor gets no optional flag, so this form
        // offers no way to mark the argument optional.
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder6<>(root);
    }

    public CommandBuilder6<A1, A2, A3, A4, A5, Integer> intArg(String name, int min, int max) {
        // Example: intArg("amount", 1, 64) ends up as a required INT config with range(1, 64) and
        // a next step whose sixth type is Integer.
        return intArg(name, min, max, false);
    }

    public CommandBuilder6<A1, A2, A3, A4, A5, Integer> intArg(
            String name, int min, int max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT, optional);
        // Bounds are applied after construction, so the config given to root carries both the
        // optional flag and the range.
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder6<>(root);
    }

    public CommandBuilder6<A1, A2, A3, A4, A5, Integer> intArg(
            String name, Consumer<ArgConfig> configConsumer) {
        // With the consumer form, bounds and optionality are up to the consumer, since the config
        // starts with only the name and INT.
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder6<>(root);
    }

    // ==================== 第6参数：LONG ====================

    public CommandBuilder6<A1, A2, A3, A4, A5, Long> longArg(String name) {
        return longArg(name, false);
    }

    public CommandBuilder6<A1, A2, A3, A4, A5, Long> longArg(String name, boolean optional) {
        // Same shapes as the int methods, with LONG and Long, and the bound parameters are long
        // values.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.LONG, optional));
        return new CommandBuilder6<>(root);
    }

    public CommandBuilder6<A1, A2, A3, A4, A5, Long> longArg(String name, long min) {
        // Lower bound only, as with intArg(name, min).
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder6<>(root);
    }

    public CommandBuilder6<A1, A2, A3, A4, A5, Long> longArg(String name, long min, long max) {
        // Example: longArg("ticks", 0L, 1200L) gives a required LONG config with range(0, 1200).
        return longArg(name, min, max, false);
    }

    public CommandBuilder6<A1, A2, A3, A4, A5, Long> longArg(
            String name, long min, long max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG, optional);
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder6<>(root);
    }

    public CommandBuilder6<A1, A2, A3, A4, A5, Long> longArg(
            String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder6<>(root);
    }

    // ==================== 第6参数：ENUM ====================

    public <E extends Enum<E>> CommandBuilder6<A1, A2, A3, A4, A5, E> enumArg(
            String name, Class<E> enumClass) {
        return enumArg(name, enumClass, false);
    }

    public <E extends Enum<E>> CommandBuilder6<A1, A2, A3, A4, A5, E> enumArg(
            String name, Class<E> enumClass, boolean optional) {
        // The enum class goes to ArgConfig.ofEnum instead of a constructor, and E makes the next
        // step's sixth type that enum.
        root.addArg(ArgConfig.ofEnum(name, enumClass, optional));
        return new CommandBuilder6<>(root);
    }

    public <E extends Enum<E>> CommandBuilder6<A1, A2, A3, A4, A5, E> enumArg(
            String name, Class<E> enumClass, Consumer<ArgConfig> configConsumer) {
        // ofEnum receives false for optional before the consumer runs, so the argument starts
        // required and only the consumer can change its settings.
        ArgConfig config = ArgConfig.ofEnum(name, enumClass, false);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder6<>(root);
    }

    // ==================== 第6参数：DOUBLE ====================

    public CommandBuilder6<A1, A2, A3, A4, A5, Double> doubleArg(String name) {
        return doubleArg(name, false);
    }

    public CommandBuilder6<A1, A2, A3, A4, A5, Double> doubleArg(String name, boolean optional) {
        // DOUBLE with a Double type on the next step; bounds come in the same three forms as
        // intArg.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.DOUBLE, optional));
        return new CommandBuilder6<>(root);
    }

    public CommandBuilder6<A1, A2, A3, A4, A5, Double> doubleArg(String name, double min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder6<>(root);
    }

    public CommandBuilder6<A1, A2, A3, A4, A5, Double> doubleArg(String name, double min, double max) {
        // Example: doubleArg("radius", 0.5, 10.0) is a required DOUBLE with range(0.5, 10.0).
        return doubleArg(name, min, max, false);
    }

    public CommandBuilder6<A1, A2, A3, A4, A5, Double> doubleArg(
            String name, double min, double max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE, optional);
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder6<>(root);
    }

    public CommandBuilder6<A1, A2, A3, A4, A5, Double> doubleArg(
            String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder6<>(root);
    }

    // ==================== 第6参数：FLOAT ====================

    public CommandBuilder6<A1, A2, A3, A4, A5, Float> floatArg(String name) {
        return floatArg(name, false);
    }

    public CommandBuilder6<A1, A2, A3, A4, A5, Float> floatArg(String name, boolean optional) {
        // FLOAT mirrors the double methods, with float bounds and a Float type on the next step.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.FLOAT, optional));
        return new CommandBuilder6<>(root);
    }

    public CommandBuilder6<A1, A2, A3, A4, A5, Float> floatArg(String name, float min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder6<>(root);
    }

    public CommandBuilder6<A1, A2, A3, A4, A5, Float> floatArg(String name, float min, float max) {
        return floatArg(name, min, max, false);
    }

    public CommandBuilder6<A1, A2, A3, A4, A5, Float> floatArg(
            String name, float min, float max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT, optional);
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder6<>(root);
    }

    public CommandBuilder6<A1, A2, A3, A4, A5, Float> floatArg(
            String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder6<>(root);
    }

    // ==================== 第6参数：BOOLEAN ====================

    public CommandBuilder6<A1, A2, A3, A4, A5, Boolean> booleanArg(String name) {
        return booleanArg(name, false);
    }

    public CommandBuilder6<A1, A2, A3, A4, A5, Boolean> booleanArg(String name, boolean optional) {
        // BOOLEAN has no bound forms, only the flag and consumer overloads.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.BOOLEAN, optional));
        return new CommandBuilder6<>(root);
    }

    public CommandBuilder6<A1, A2, A3, A4, A5, Boolean> booleanArg(
            String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.BOOLEAN);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder6<>(root);
    }

    // ==================== 第6参数：STRING ====================

    public CommandBuilder6<A1, A2, A3, A4, A5, String> stringArg(String name) {
        return stringArg(name, false);
    }

    public CommandBuilder6<A1, A2, A3, A4, A5, String> stringArg(String name, boolean optional) {
        // Plain STRING with neither greedy nor word mode set.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.STRING, optional));
        return new CommandBuilder6<>(root);
    }

    public CommandBuilder6<A1, A2, A3, A4, A5, String> stringArg(
            String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder6<>(root);
    }

    public CommandBuilder6<A1, A2, A3, A4, A5, String> greedyStringArg(String name) {
        return greedyStringArg(name, false);
    }

    public CommandBuilder6<A1, A2, A3, A4, A5, String> greedyStringArg(String name, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING, optional);
        // Still STRING: greedy() is the only difference from stringArg, and the next step's type
        // stays String.
        config.greedy();
        root.addArg(config);
        return new CommandBuilder6<>(root);
    }

    public CommandBuilder6<A1, A2, A3, A4, A5, String> greedyStringArg(
            String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        // greedy() runs before the consumer, so the consumer sees a config already marked greedy
        // and acts after it.
        config.greedy();
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder6<>(root);
    }

    public CommandBuilder6<A1, A2, A3, A4, A5, String> wordStringArg(String name) {
        return wordStringArg(name, false);
    }

    public CommandBuilder6<A1, A2, A3, A4, A5, String> wordStringArg(String name, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING, optional);
        // word() is the only difference from stringArg; the argument type and next-step type stay
        // the same.
        config.word();
        root.addArg(config);
        return new CommandBuilder6<>(root);
    }

    public CommandBuilder6<A1, A2, A3, A4, A5, String> wordStringArg(
            String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        // word() is set before the consumer runs, as in the greedy consumer form.
        config.word();
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder6<>(root);
    }

    // ==================== 第6参数：ITEM ====================

    public CommandBuilder6<A1, A2, A3, A4, A5, ItemStack> itemArg(String name) {
        return itemArg(name, false);
    }

    public CommandBuilder6<A1, A2, A3, A4, A5, ItemStack> itemArg(String name, boolean optional) {
        // ITEM types the next step with ItemStack.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.ITEM, optional));
        return new CommandBuilder6<>(root);
    }

    public CommandBuilder6<A1, A2, A3, A4, A5, ItemStack> itemArg(
            String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.ITEM);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder6<>(root);
    }

    // ==================== 第6参数：WORLD ====================

    public CommandBuilder6<A1, A2, A3, A4, A5, World> worldArg(String name) {
        return worldArg(name, false);
    }

    public CommandBuilder6<A1, A2, A3, A4, A5, World> worldArg(String name, boolean optional) {
        // WORLD types the next step with World; the levelArg methods below route here.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.WORLD, optional));
        return new CommandBuilder6<>(root);
    }

    public CommandBuilder6<A1, A2, A3, A4, A5, World> worldArg(
            String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.WORLD);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder6<>(root);
    }

    public CommandBuilder6<A1, A2, A3, A4, A5, World> levelArg(String name) {
        // Alias that calls worldArg, so root records WORLD.
        return worldArg(name);
    }

    public CommandBuilder6<A1, A2, A3, A4, A5, World> levelArg(String name, boolean optional) {
        return worldArg(name, optional);
    }

    public CommandBuilder6<A1, A2, A3, A4, A5, World> levelArg(
            String name, Consumer<ArgConfig> configConsumer) {
        return worldArg(name, configConsumer);
    }

    // ==================== 第6参数：ID ====================

    public CommandBuilder6<A1, A2, A3, A4, A5, CatoResourceLocation> idArg(String name) {
        return idArg(name, false);
    }

    public CommandBuilder6<A1, A2, A3, A4, A5, CatoResourceLocation> idArg(String name, boolean optional) {
        // ID types the next step with CatoResourceLocation.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.ID, optional));
        return new CommandBuilder6<>(root);
    }

    public CommandBuilder6<A1, A2, A3, A4, A5, CatoResourceLocation> idArg(
            String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.ID);
        // Same consumer order as the other types: consumer first, then addArg, then the new step.
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder6<>(root);
    }
}
