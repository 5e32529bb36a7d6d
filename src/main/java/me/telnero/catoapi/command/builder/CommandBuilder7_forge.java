/*
 * Extends a command under construction from seven typed arguments to eight, or finishes it at
 * seven. Each argument method builds an ArgConfig_forge from a type, an optional flag and any
 * range or string mode, passes it to root.addArg, and returns a CommandBuilder8_forge over the
 * same root. That builder's eighth type parameter matches the new argument's value type.
 * Permission, requirement and executor calls forward to root and return this, so they keep the
 * chain at seven arguments. The type parameters never hold a value here; they only tie the
 * executor given to executes to the argument types collected so far.
 */
package me.telnero.catoapi.command.builder;

import java.util.Collection;
import java.util.function.Consumer;
import java.util.function.Predicate;

import me.telnero.catoapi.command.builder.ArgConfig_forge.ArgType_forge;
import me.telnero.catoapi.permission.PermissionLevel;
import me.telnero.catoapi.permission.Permission_forge;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.item.ItemInput;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

/**
 * Forge 版本的 7 参数命令构建器
 */
public class CommandBuilder7_forge<A1, A2, A3, A4, A5, A6, A7> {

    /**
     * The only state this builder has. Every builder in one chain wraps this same root, so
     * arguments and settings added at earlier stages stay on the command after the chain moves to
     * the next arity.
     */
    private final CommandBuilder_forge root;

    /**
     * Takes the root as given and adds no argument of its own. The seven type parameters are fixed
     * by whoever builds it, normally the matching method of the six-argument builder.
     */
    public CommandBuilder7_forge(CommandBuilder_forge root) {
        this.root = root;
    }

    public CommandBuilder_forge getRoot() {
        return root;
    }

    /**
     * Forwards to root and returns this rather than a new builder. Permission settings can
     * therefore be placed anywhere in the chain without changing how many arguments the executor
     * expects.
     */
    public CommandBuilder7_forge<A1, A2, A3, A4, A5, A6, A7> permissionLevel(int level) {
        root.permissionLevel(level);
        return this;
    }

    /**
     * Same forwarding as the int overload, taking the PermissionLevel form. What a level means is
     * decided by root.
     */
    public CommandBuilder7_forge<A1, A2, A3, A4, A5, A6, A7> permissionLevel(PermissionLevel level) {
        root.permissionLevel(level);
        return this;
    }

    /**
     * A second name for setting a level, forwarded to root.permission rather than
     * root.permissionLevel. Any difference between the two lies in root.
     */
    public CommandBuilder7_forge<A1, A2, A3, A4, A5, A6, A7> permission(int level) {
        root.permission(level);
        return this;
    }

    public CommandBuilder7_forge<A1, A2, A3, A4, A5, A6, A7> permission(PermissionLevel level) {
        root.permission(level);
        return this;
    }

    /**
     * Forwards a Permission_forge object instead of a numeric level. The builder keeps no copy, so
     * root alone decides how it combines with any level set earlier.
     */
    public CommandBuilder7_forge<A1, A2, A3, A4, A5, A6, A7> permission(Permission_forge permission) {
        root.permission(permission);
        return this;
    }

    /**
     * The predicate is handed straight to root. This builder does not evaluate it or combine it
     * with the permission calls above.
     */
    public CommandBuilder7_forge<A1, A2, A3, A4, A5, A6, A7> requires(Predicate<CommandSourceStack> predicate) {
        root.requires(predicate);
        return this;
    }

    /**
     * The compiler makes the lambda's seven parameter types match A1 to A7, which is the only use
     * of the type parameters in this class. Root stores it through the same setExecutor used by
     * every arity.
     */
    public CommandBuilder7_forge<A1, A2, A3, A4, A5, A6, A7> executes(CommandExecutor_forge.Executor7_forge<A1, A2, A3, A4, A5, A6, A7> executor) {
        root.setExecutor(executor);
        return this;
    }

    /**
     * Adds no check of its own before delegating. Whether a missing executor or argument is caught
     * is decided inside root.register.
     */
    public void register() {
        root.register();
    }

    // 添加第8个参数 - Player
    public CommandBuilder8_forge<A1, A2, A3, A4, A5, A6, A7, ServerPlayer> playerArg(String name) {
        // The one-argument form always makes the player argument required by passing false for
        // optional.
        return playerArg(name, false);
    }

    /**
     * Adds a PLAYER config and returns a builder whose eighth type is ServerPlayer, so the
     * executor receives a single player in that position.
     */
    public CommandBuilder8_forge<A1, A2, A3, A4, A5, A6, A7, ServerPlayer> playerArg(String name, boolean optional) {
        root.addArg(new ArgConfig_forge(name, ArgType_forge.PLAYER, optional));
        return new CommandBuilder8_forge<>(root);
    }

    /**
     * Uses the two-argument constructor, so the starting optional state comes from
     * ArgConfig_forge.
     */
    public CommandBuilder8_forge<A1, A2, A3, A4, A5, A6, A7, ServerPlayer> playerArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgType_forge.PLAYER);
        // A null consumer is skipped, leaving the default config. The consumer runs before addArg,
        // so root receives the config already adjusted.
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder8_forge<>(root);
    }

    // 添加第8个参数 - Entity
    public CommandBuilder8_forge<A1, A2, A3, A4, A5, A6, A7, Entity> entityArg(String name) {
        return entityArg(name, false);
    }

    /**
     * ENTITY yields one Entity for the executor, unlike ENTITIES further down, which yields a
     * collection.
     */
    public CommandBuilder8_forge<A1, A2, A3, A4, A5, A6, A7, Entity> entityArg(String name, boolean optional) {
        root.addArg(new ArgConfig_forge(name, ArgType_forge.ENTITY, optional));
        return new CommandBuilder8_forge<>(root);
    }

    public CommandBuilder8_forge<A1, A2, A3, A4, A5, A6, A7, Entity> entityArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgType_forge.ENTITY);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder8_forge<>(root);
    }

    // 添加第8个参数 - Players
    public CommandBuilder8_forge<A1, A2, A3, A4, A5, A6, A7, Collection<ServerPlayer>> playersArg(String name) {
        // Required by default. The eighth type is Collection<ServerPlayer>, so the executor gets
        // every matched player rather than one.
        return playersArg(name, false);
    }

    public CommandBuilder8_forge<A1, A2, A3, A4, A5, A6, A7, Collection<ServerPlayer>> playersArg(String name, boolean optional) {
        root.addArg(new ArgConfig_forge(name, ArgType_forge.PLAYERS, optional));
        return new CommandBuilder8_forge<>(root);
    }

    public CommandBuilder8_forge<A1, A2, A3, A4, A5, A6, A7, Collection<ServerPlayer>> playersArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgType_forge.PLAYERS);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder8_forge<>(root);
    }

    // 添加第8个参数 - Entities
    public CommandBuilder8_forge<A1, A2, A3, A4, A5, A6, A7, Collection<Entity>> entitiesArg(String name) {
        return entitiesArg(name, false);
    }

    /**
     * ENTITIES gives a Collection<Entity>. The element type is Entity, so players matched here
     * reach the executor only as Entity.
     */
    public CommandBuilder8_forge<A1, A2, A3, A4, A5, A6, A7, Collection<Entity>> entitiesArg(String name, boolean optional) {
        root.addArg(new ArgConfig_forge(name, ArgType_forge.ENTITIES, optional));
        return new CommandBuilder8_forge<>(root);
    }

    public CommandBuilder8_forge<A1, A2, A3, A4, A5, A6, A7, Collection<Entity>> entitiesArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgType_forge.ENTITIES);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder8_forge<>(root);
    }

    // 添加第8个参数 - BlockPos
    public CommandBuilder8_forge<A1, A2, A3, A4, A5, A6, A7, BlockPos> blockPosArg(String name) {
        // A required BLOCK_POS argument; the executor receives a BlockPos in the eighth position.
        return blockPosArg(name, false);
    }

    public CommandBuilder8_forge<A1, A2, A3, A4, A5, A6, A7, BlockPos> blockPosArg(String name, boolean optional) {
        root.addArg(new ArgConfig_forge(name, ArgType_forge.BLOCK_POS, optional));
        return new CommandBuilder8_forge<>(root);
    }

    public CommandBuilder8_forge<A1, A2, A3, A4, A5, A6, A7, BlockPos> blockPosArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgType_forge.BLOCK_POS);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder8_forge<>(root);
    }

    // 添加第8个参数 - Vec3
    public CommandBuilder8_forge<A1, A2, A3, A4, A5, A6, A7, Vec3> vec3Arg(String name) {
        // VEC3 gives a Vec3, the double-based counterpart to the BlockPos argument above.
        return vec3Arg(name, false);
    }

    public CommandBuilder8_forge<A1, A2, A3, A4, A5, A6, A7, Vec3> vec3Arg(String name, boolean optional) {
        root.addArg(new ArgConfig_forge(name, ArgType_forge.VEC3, optional));
        return new CommandBuilder8_forge<>(root);
    }

    public CommandBuilder8_forge<A1, A2, A3, A4, A5, A6, A7, Vec3> vec3Arg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgType_forge.VEC3);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder8_forge<>(root);
    }

    // 添加第8个参数 - Integer
    public CommandBuilder8_forge<A1, A2, A3, A4, A5, A6, A7, Integer> intArg(String name) {
        // Java resolves intArg("n", true) to this overload through the boolean. A call like
        // intArg("n", 5) goes to the min overload below instead.
        return intArg(name, false);
    }

    public CommandBuilder8_forge<A1, A2, A3, A4, A5, A6, A7, Integer> intArg(String name, boolean optional) {
        root.addArg(new ArgConfig_forge(name, ArgType_forge.INT, optional));
        return new CommandBuilder8_forge<>(root);
    }

    /**
     * Sets only a lower bound through config.min. The two-argument constructor leaves optional at
     * the ArgConfig_forge default, since no overload combines min with optional.
     */
    public CommandBuilder8_forge<A1, A2, A3, A4, A5, A6, A7, Integer> intArg(String name, int min) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgType_forge.INT);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder8_forge<>(root);
    }

    /**
     * Always required. For example, intArg("count", 1, 64) gives a required INT config limited to
     * 1 through 64.
     */
    public CommandBuilder8_forge<A1, A2, A3, A4, A5, A6, A7, Integer> intArg(String name, int min, int max) {
        return intArg(name, min, max, false);
    }

    public CommandBuilder8_forge<A1, A2, A3, A4, A5, A6, A7, Integer> intArg(String name, int min, int max, boolean optional) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgType_forge.INT, optional);
        // Both bounds are passed to range together. This method does not compare them, so a min
        // above max reaches root as given.
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder8_forge<>(root);
    }

    /**
     * For settings no other overload offers. The consumer starts from a plain INT config with no
     * bounds applied.
     */
    public CommandBuilder8_forge<A1, A2, A3, A4, A5, A6, A7, Integer> intArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgType_forge.INT);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder8_forge<>(root);
    }

    // 添加第8个参数 - Long
    public CommandBuilder8_forge<A1, A2, A3, A4, A5, A6, A7, Long> longArg(String name) {
        return longArg(name, false);
    }

    public CommandBuilder8_forge<A1, A2, A3, A4, A5, A6, A7, Long> longArg(String name, boolean optional) {
        root.addArg(new ArgConfig_forge(name, ArgType_forge.LONG, optional));
        return new CommandBuilder8_forge<>(root);
    }

    /**
     * An int literal such as 5 widens to long here, so longArg("n", 5) picks this lower-bound
     * overload.
     */
    public CommandBuilder8_forge<A1, A2, A3, A4, A5, A6, A7, Long> longArg(String name, long min) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgType_forge.LONG);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder8_forge<>(root);
    }

    /**
     * Required by default, with both bounds stored through config.range.
     */
    public CommandBuilder8_forge<A1, A2, A3, A4, A5, A6, A7, Long> longArg(String name, long min, long max) {
        return longArg(name, min, max, false);
    }

    public CommandBuilder8_forge<A1, A2, A3, A4, A5, A6, A7, Long> longArg(String name, long min, long max, boolean optional) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgType_forge.LONG, optional);
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder8_forge<>(root);
    }

    public CommandBuilder8_forge<A1, A2, A3, A4, A5, A6, A7, Long> longArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgType_forge.LONG);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder8_forge<>(root);
    }

    // 添加第8个参数 - Enum
    public <E extends Enum<E>> CommandBuilder8_forge<A1, A2, A3, A4, A5, A6, A7, E> enumArg(String name, Class<E> enumClass) {
        return enumArg(name, enumClass, false);
    }

    public <E extends Enum<E>> CommandBuilder8_forge<A1, A2, A3, A4, A5, A6, A7, E> enumArg(String name, Class<E> enumClass, boolean optional) {
        // Unlike the other types, the config comes from the ArgConfig_forge.ofEnum factory, which
        // is given the enum class. The eighth type E is the executor's parameter type.
        root.addArg(ArgConfig_forge.ofEnum(name, enumClass, optional));
        return new CommandBuilder8_forge<>(root);
    }

    public <E extends Enum<E>> CommandBuilder8_forge<A1, A2, A3, A4, A5, A6, A7, E> enumArg(String name, Class<E> enumClass, Consumer<ArgConfig_forge> configConsumer) {
        // Passes optional as false to the factory, so the consumer sees a required enum config it
        // can still change.
        ArgConfig_forge config = ArgConfig_forge.ofEnum(name, enumClass, false);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder8_forge<>(root);
    }

    // 添加第8个参数 - Double
    public CommandBuilder8_forge<A1, A2, A3, A4, A5, A6, A7, Double> doubleArg(String name) {
        return doubleArg(name, false);
    }

    public CommandBuilder8_forge<A1, A2, A3, A4, A5, A6, A7, Double> doubleArg(String name, boolean optional) {
        // Required unless the flag is true; the value arrives as a Double.
        root.addArg(new ArgConfig_forge(name, ArgType_forge.DOUBLE, optional));
        return new CommandBuilder8_forge<>(root);
    }

    /**
     * An int literal widens to double, so doubleArg("d", 0) sets a lower bound of 0.0 rather than
     * matching the boolean overload.
     */
    public CommandBuilder8_forge<A1, A2, A3, A4, A5, A6, A7, Double> doubleArg(String name, double min) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgType_forge.DOUBLE);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder8_forge<>(root);
    }

    /**
     * Delegates with optional false; for example, doubleArg("scale", 0.1, 10.0) allows 0.1 through
     * 10.0.
     */
    public CommandBuilder8_forge<A1, A2, A3, A4, A5, A6, A7, Double> doubleArg(String name, double min, double max) {
        return doubleArg(name, min, max, false);
    }

    public CommandBuilder8_forge<A1, A2, A3, A4, A5, A6, A7, Double> doubleArg(String name, double min, double max, boolean optional) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgType_forge.DOUBLE, optional);
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder8_forge<>(root);
    }

    public CommandBuilder8_forge<A1, A2, A3, A4, A5, A6, A7, Double> doubleArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgType_forge.DOUBLE);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder8_forge<>(root);
    }

    // 添加第8个参数 - Float
    public CommandBuilder8_forge<A1, A2, A3, A4, A5, A6, A7, Float> floatArg(String name) {
        return floatArg(name, false);
    }

    public CommandBuilder8_forge<A1, A2, A3, A4, A5, A6, A7, Float> floatArg(String name, boolean optional) {
        root.addArg(new ArgConfig_forge(name, ArgType_forge.FLOAT, optional));
        return new CommandBuilder8_forge<>(root);
    }

    /**
     * A double literal such as 1.5 does not narrow to float, so callers must pass 1.5f or an int
     * for this overload to apply.
     */
    public CommandBuilder8_forge<A1, A2, A3, A4, A5, A6, A7, Float> floatArg(String name, float min) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgType_forge.FLOAT);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder8_forge<>(root);
    }

    /**
     * Float bounds with the argument required; range receives the float values unchanged.
     */
    public CommandBuilder8_forge<A1, A2, A3, A4, A5, A6, A7, Float> floatArg(String name, float min, float max) {
        return floatArg(name, min, max, false);
    }

    public CommandBuilder8_forge<A1, A2, A3, A4, A5, A6, A7, Float> floatArg(String name, float min, float max, boolean optional) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgType_forge.FLOAT, optional);
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder8_forge<>(root);
    }

    public CommandBuilder8_forge<A1, A2, A3, A4, A5, A6, A7, Float> floatArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgType_forge.FLOAT);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder8_forge<>(root);
    }

    // 添加第8个参数 - Boolean
    public CommandBuilder8_forge<A1, A2, A3, A4, A5, A6, A7, Boolean> booleanArg(String name) {
        return booleanArg(name, false);
    }

    public CommandBuilder8_forge<A1, A2, A3, A4, A5, A6, A7, Boolean> booleanArg(String name, boolean optional) {
        // BOOLEAN has no bound overloads; the executor receives a Boolean.
        root.addArg(new ArgConfig_forge(name, ArgType_forge.BOOLEAN, optional));
        return new CommandBuilder8_forge<>(root);
    }

    public CommandBuilder8_forge<A1, A2, A3, A4, A5, A6, A7, Boolean> booleanArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgType_forge.BOOLEAN);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder8_forge<>(root);
    }

    // 添加第8个参数 - String
    public CommandBuilder8_forge<A1, A2, A3, A4, A5, A6, A7, String> stringArg(String name) {
        return stringArg(name, false);
    }

    public CommandBuilder8_forge<A1, A2, A3, A4, A5, A6, A7, String> stringArg(String name, boolean optional) {
        // Uses STRING with no mode call, so the string style is whatever ArgConfig_forge defaults
        // to.
        root.addArg(new ArgConfig_forge(name, ArgType_forge.STRING, optional));
        return new CommandBuilder8_forge<>(root);
    }

    public CommandBuilder8_forge<A1, A2, A3, A4, A5, A6, A7, String> stringArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgType_forge.STRING);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder8_forge<>(root);
    }

    /**
     * All three string forms share ArgType STRING and the String type parameter. They differ only
     * in whether greedy() or word() is called on the config.
     */
    public CommandBuilder8_forge<A1, A2, A3, A4, A5, A6, A7, String> greedyStringArg(String name) {
        return greedyStringArg(name, false);
    }

    public CommandBuilder8_forge<A1, A2, A3, A4, A5, A6, A7, String> greedyStringArg(String name, boolean optional) {
        // greedy() is applied after construction and before addArg, so root receives the config
        // already in greedy mode.
        ArgConfig_forge config = new ArgConfig_forge(name, ArgType_forge.STRING, optional);
        config.greedy();
        root.addArg(config);
        return new CommandBuilder8_forge<>(root);
    }

    public CommandBuilder8_forge<A1, A2, A3, A4, A5, A6, A7, String> greedyStringArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgType_forge.STRING);
        // greedy() runs before the consumer, so any string mode the consumer sets is applied after
        // it.
        config.greedy();
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder8_forge<>(root);
    }

    public CommandBuilder8_forge<A1, A2, A3, A4, A5, A6, A7, String> wordStringArg(String name) {
        return wordStringArg(name, false);
    }

    public CommandBuilder8_forge<A1, A2, A3, A4, A5, A6, A7, String> wordStringArg(String name, boolean optional) {
        // The word form follows the same steps as the greedy one, calling word() in place of
        // greedy().
        ArgConfig_forge config = new ArgConfig_forge(name, ArgType_forge.STRING, optional);
        config.word();
        root.addArg(config);
        return new CommandBuilder8_forge<>(root);
    }

    public CommandBuilder8_forge<A1, A2, A3, A4, A5, A6, A7, String> wordStringArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgType_forge.STRING);
        // word() comes first here too, so a consumer that changes the string mode acts last.
        config.word();
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder8_forge<>(root);
    }

    // 添加第8个参数 - ItemInput
    public CommandBuilder8_forge<A1, A2, A3, A4, A5, A6, A7, ItemInput> itemArg(String name) {
        return itemArg(name, false);
    }

    public CommandBuilder8_forge<A1, A2, A3, A4, A5, A6, A7, ItemInput> itemArg(String name, boolean optional) {
        // ITEM gives an ItemInput rather than a finished stack, so the executor turns it into
        // items itself.
        root.addArg(new ArgConfig_forge(name, ArgType_forge.ITEM, optional));
        return new CommandBuilder8_forge<>(root);
    }

    public CommandBuilder8_forge<A1, A2, A3, A4, A5, A6, A7, ItemInput> itemArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgType_forge.ITEM);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder8_forge<>(root);
    }

    // 添加第8个参数 - ServerLevel
    public CommandBuilder8_forge<A1, A2, A3, A4, A5, A6, A7, ServerLevel> levelArg(String name) {
        return levelArg(name, false);
    }

    public CommandBuilder8_forge<A1, A2, A3, A4, A5, A6, A7, ServerLevel> levelArg(String name, boolean optional) {
        // LEVEL gives a ServerLevel to the executor in the eighth position.
        root.addArg(new ArgConfig_forge(name, ArgType_forge.LEVEL, optional));
        return new CommandBuilder8_forge<>(root);
    }

    public CommandBuilder8_forge<A1, A2, A3, A4, A5, A6, A7, ServerLevel> levelArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgType_forge.LEVEL);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder8_forge<>(root);
    }

    // 添加第8个参数 - ResourceLocation
    public CommandBuilder8_forge<A1, A2, A3, A4, A5, A6, A7, ResourceLocation> idArg(String name) {
        return idArg(name, false);
    }

    public CommandBuilder8_forge<A1, A2, A3, A4, A5, A6, A7, ResourceLocation> idArg(String name, boolean optional) {
        // ID gives a ResourceLocation as parsed. This builder does not check that it names
        // anything.
        root.addArg(new ArgConfig_forge(name, ArgType_forge.ID, optional));
        return new CommandBuilder8_forge<>(root);
    }

    public CommandBuilder8_forge<A1, A2, A3, A4, A5, A6, A7, ResourceLocation> idArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        // The consumer starts from a plain ID config; as with the other types, a null consumer
        // leaves it unchanged.
        ArgConfig_forge config = new ArgConfig_forge(name, ArgType_forge.ID);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder8_forge<>(root);
    }
}
