/*
 * Sixth stage of a typed fluent command builder for Forge, holding no command state of its own.
 * Every method forwards to the shared CommandBuilder_forge root, which collects the permission
 * settings, the ordered argument list and the executor. The six type parameters exist only at
 * compile time, so that the executor passed to executes must take exactly the types of the
 * arguments already added. Each argument method appends one ArgConfig_forge to the root and
 * returns a new seventh-stage builder over the same root, with the argument's Java type added as
 * the seventh parameter. Permission methods and executes return this, and register hands off to
 * the root.
 */
package me.telnero.catoapi.command.builder;

import java.util.Collection;
import java.util.function.Consumer;
import java.util.function.Predicate;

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
 * 命令构建器（第 6 层级）— Forge。
 * <p>
 * 命令树结构：根节点下有 6 层参数。
 * 此阶段可注册命令，也可继续添加第 7 层参数。
 *
 * @param <A1> 第一层参数类型
 * @param <A2> 第二层参数类型
 * @param <A3> 第三层参数类型
 * @param <A4> 第四层参数类型
 * @param <A5> 第五层参数类型
 * @param <A6> 第六层参数类型
 */
public class CommandBuilder6_forge<A1, A2, A3, A4, A5, A6> {

    /**
     * The single piece of state, shared by reference with every earlier and later stage built from
     * it. Because all stages point at the same root, a call on an older stage object after the
     * chain has advanced still changes the same command.
     */
    private final CommandBuilder_forge root;

    /**
     * Stores the given root as is, without copying or checking it; a null root would only show up
     * as a NullPointerException on the first delegated call.
     */
    public CommandBuilder6_forge(CommandBuilder_forge root) {
        this.root = root;
    }

    /**
     * Exposes the shared builder itself, so anything done through the returned object affects this
     * chain as well.
     */
    public CommandBuilder_forge getRoot() {
        return root;
    }

    // ==================== 权限设置 ====================

    public CommandBuilder6_forge<A1, A2, A3, A4, A5, A6> permissionLevel(int level) {
        // Forwards the numeric level unchanged; any validation of its range is left to the root.
        // Returning this keeps all six type parameters, so the chain can continue with executes or
        // another argument.
        root.permissionLevel(level);
        return this;
    }

    public CommandBuilder6_forge<A1, A2, A3, A4, A5, A6> permissionLevel(PermissionLevel level) {
        // Same as the int form but takes the PermissionLevel type; the root decides how it maps to
        // a requirement.
        root.permissionLevel(level);
        return this;
    }

    public CommandBuilder6_forge<A1, A2, A3, A4, A5, A6> permission(int level) {
        // Calls root.permission rather than root.permissionLevel; whether the two differ is
        // decided entirely inside the root.
        root.permission(level);
        return this;
    }

    public CommandBuilder6_forge<A1, A2, A3, A4, A5, A6> permission(PermissionLevel level) {
        root.permission(level);
        return this;
    }

    public CommandBuilder6_forge<A1, A2, A3, A4, A5, A6> permission(Permission_forge permission) {
        // Passes a Permission_forge object straight to the root's matching overload.
        root.permission(permission);
        return this;
    }

    public CommandBuilder6_forge<A1, A2, A3, A4, A5, A6> requires(Predicate<CommandSourceStack> predicate) {
        // Hands the predicate over the command source to the root, which decides how it combines
        // with any level or permission set earlier.
        root.requires(predicate);
        return this;
    }

    // ==================== 执行器（第 6 层级） ====================

    /** 设置带 6 个参数的执行器。 */
    public CommandBuilder6_forge<A1, A2, A3, A4, A5, A6> executes(
            CommandExecutor_forge.Executor6_forge<A1, A2, A3, A4, A5, A6> executor) {
        // The compile-time check happens here: Executor6_forge is parameterised with A1 to A6, so
        // a lambda whose parameter types do not match the six arguments added so far is rejected.
        // At run time the root only receives it through setExecutor.
        root.setExecutor(executor);
        return this;
    }

    // ==================== 注册 ====================

    public void register() {
        // Delegates registration to the root, which at that point holds every argument added
        // through earlier stages and the executor set here.
        root.register();
    }

    // ==================== 第 7 层级：实体参数 ====================

    public CommandBuilder7_forge<A1, A2, A3, A4, A5, A6, ServerPlayer> playerArg(String name) {
        // Short form that always makes the argument required by passing false for optional.
        return playerArg(name, false);
    }

    public CommandBuilder7_forge<A1, A2, A3, A4, A5, A6, ServerPlayer> playerArg(String name, boolean optional) {
        // Uses the three-argument constructor so the optional flag is set when the config is
        // created. The returned builder records ServerPlayer as the seventh argument type.
        root.addArg(new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.PLAYER, optional));
        return new CommandBuilder7_forge<>(root);
    }

    public CommandBuilder7_forge<A1, A2, A3, A4, A5, A6, ServerPlayer> playerArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        // The consumer form builds the config with the two-argument constructor and lets the
        // caller adjust it first. A null consumer is skipped, and addArg runs only after the
        // consumer so the root receives the adjusted object.
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.PLAYER);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder7_forge<>(root);
    }

    public CommandBuilder7_forge<A1, A2, A3, A4, A5, A6, Entity> entityArg(String name) {
        // Required form for a single entity; the seventh type becomes Entity rather than
        // ServerPlayer.
        return entityArg(name, false);
    }

    public CommandBuilder7_forge<A1, A2, A3, A4, A5, A6, Entity> entityArg(String name, boolean optional) {
        // Same shape as playerArg but tagged ENTITY in the config.
        root.addArg(new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.ENTITY, optional));
        return new CommandBuilder7_forge<>(root);
    }

    public CommandBuilder7_forge<A1, A2, A3, A4, A5, A6, Entity> entityArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.ENTITY);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder7_forge<>(root);
    }

    public CommandBuilder7_forge<A1, A2, A3, A4, A5, A6, Collection<ServerPlayer>> playersArg(String name) {
        // Required form for a selector that yields many players; the executor then receives a
        // Collection of ServerPlayer.
        return playersArg(name, false);
    }

    public CommandBuilder7_forge<A1, A2, A3, A4, A5, A6, Collection<ServerPlayer>> playersArg(String name, boolean optional) {
        // Tagged PLAYERS, so the seventh type is Collection<ServerPlayer>.
        root.addArg(new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.PLAYERS, optional));
        return new CommandBuilder7_forge<>(root);
    }

    public CommandBuilder7_forge<A1, A2, A3, A4, A5, A6, Collection<ServerPlayer>> playersArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        // Consumer variant; null consumer leaves the default config untouched.
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.PLAYERS);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder7_forge<>(root);
    }

    public CommandBuilder7_forge<A1, A2, A3, A4, A5, A6, Collection<Entity>> entitiesArg(String name) {
        return entitiesArg(name, false);
    }

    public CommandBuilder7_forge<A1, A2, A3, A4, A5, A6, Collection<Entity>> entitiesArg(String name, boolean optional) {
        // Tagged ENTITIES; the executor receives a Collection of Entity.
        root.addArg(new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.ENTITIES, optional));
        return new CommandBuilder7_forge<>(root);
    }

    public CommandBuilder7_forge<A1, A2, A3, A4, A5, A6, Collection<Entity>> entitiesArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        // Consumer variant; the consumer may change options before the config is appended.
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.ENTITIES);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder7_forge<>(root);
    }

    // ==================== 第 7 层级：位置参数 ====================

    public CommandBuilder7_forge<A1, A2, A3, A4, A5, A6, BlockPos> blockPosArg(String name) {
        return blockPosArg(name, false);
    }

    public CommandBuilder7_forge<A1, A2, A3, A4, A5, A6, BlockPos> blockPosArg(String name, boolean optional) {
        // Tagged BLOCK_POS, so the executor's seventh parameter is BlockPos.
        root.addArg(new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.BLOCK_POS, optional));
        return new CommandBuilder7_forge<>(root);
    }

    public CommandBuilder7_forge<A1, A2, A3, A4, A5, A6, BlockPos> blockPosArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        // Consumer variant for block positions, configured before it reaches the root.
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.BLOCK_POS);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder7_forge<>(root);
    }

    public CommandBuilder7_forge<A1, A2, A3, A4, A5, A6, Vec3> vec3Arg(String name) {
        return vec3Arg(name, false);
    }

    public CommandBuilder7_forge<A1, A2, A3, A4, A5, A6, Vec3> vec3Arg(String name, boolean optional) {
        // Tagged VEC3; the executor receives a Vec3.
        root.addArg(new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.VEC3, optional));
        return new CommandBuilder7_forge<>(root);
    }

    public CommandBuilder7_forge<A1, A2, A3, A4, A5, A6, Vec3> vec3Arg(String name, Consumer<ArgConfig_forge> configConsumer) {
        // Consumer variant for Vec3 positions.
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.VEC3);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder7_forge<>(root);
    }

    // ==================== 第 7 层级：数值参数 ====================

    public CommandBuilder7_forge<A1, A2, A3, A4, A5, A6, Integer> intArg(String name) {
        return intArg(name, false);
    }

    public CommandBuilder7_forge<A1, A2, A3, A4, A5, A6, Integer> intArg(String name, boolean optional) {
        // Overload resolution depends on the second argument's static type: intArg("n", true)
        // lands here, while intArg("n", 5) picks the minimum-only overload below.
        root.addArg(new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.INT, optional));
        return new CommandBuilder7_forge<>(root);
    }

    public CommandBuilder7_forge<A1, A2, A3, A4, A5, A6, Integer> intArg(String name, int min) {
        // Only a lower bound is set, and the two-argument constructor is used, so this form has no
        // optional flag. For intArg("count", 1), config.min(1) is recorded and no maximum is
        // given.
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.INT);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder7_forge<>(root);
    }

    public CommandBuilder7_forge<A1, A2, A3, A4, A5, A6, Integer> intArg(String name, int min, int max) {
        // Required form with both bounds; forwards with optional set to false.
        return intArg(name, min, max, false);
    }

    public CommandBuilder7_forge<A1, A2, A3, A4, A5, A6, Integer> intArg(String name, int min, int max, boolean optional) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.INT, optional);
        // Sets both bounds in one call; nothing here checks that min does not exceed max, so
        // intArg("n", 10, 1) reaches range unchanged.
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder7_forge<>(root);
    }

    public CommandBuilder7_forge<A1, A2, A3, A4, A5, A6, Integer> intArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        // Consumer variant for integers, where min, max or other options can be set through the
        // config.
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.INT);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder7_forge<>(root);
    }

    public CommandBuilder7_forge<A1, A2, A3, A4, A5, A6, Long> longArg(String name) {
        return longArg(name, false);
    }

    public CommandBuilder7_forge<A1, A2, A3, A4, A5, A6, Long> longArg(String name, boolean optional) {
        // Tagged LONG; the executor's seventh parameter is Long.
        root.addArg(new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.LONG, optional));
        return new CommandBuilder7_forge<>(root);
    }

    public CommandBuilder7_forge<A1, A2, A3, A4, A5, A6, Long> longArg(String name, long min) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.LONG);
        // An int literal widens to long, so longArg("n", 5) resolves here with a lower bound of 5,
        // since there is no int overload for longArg.
        config.min(min);
        root.addArg(config);
        return new CommandBuilder7_forge<>(root);
    }

    public CommandBuilder7_forge<A1, A2, A3, A4, A5, A6, Long> longArg(String name, long min, long max) {
        // Required form with both bounds.
        return longArg(name, min, max, false);
    }

    public CommandBuilder7_forge<A1, A2, A3, A4, A5, A6, Long> longArg(String name, long min, long max, boolean optional) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.LONG, optional);
        // Both bounds passed as long values; any ordering check is left to the config.
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder7_forge<>(root);
    }

    public CommandBuilder7_forge<A1, A2, A3, A4, A5, A6, Long> longArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        // Consumer variant for longs.
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.LONG);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder7_forge<>(root);
    }

    // ==================== 第 7 层级：枚举参数 ====================

    public <E extends Enum<E>> CommandBuilder7_forge<A1, A2, A3, A4, A5, A6, E> enumArg(String name, Class<E> enumClass) {
        // Required enum form; the type parameter E is inferred from enumClass and becomes the
        // seventh argument type.
        return enumArg(name, enumClass, false);
    }

    public <E extends Enum<E>> CommandBuilder7_forge<A1, A2, A3, A4, A5, A6, E> enumArg(String name, Class<E> enumClass, boolean optional) {
        // Built through the ofEnum factory rather than the constructor, so that the enum class is
        // part of the config.
        root.addArg(ArgConfig_forge.ofEnum(name, enumClass, optional));
        return new CommandBuilder7_forge<>(root);
    }

    public <E extends Enum<E>> CommandBuilder7_forge<A1, A2, A3, A4, A5, A6, E> enumArg(String name, Class<E> enumClass, Consumer<ArgConfig_forge> configConsumer) {
        // The consumer form passes false for optional explicitly; the consumer can still change
        // settings afterwards.
        ArgConfig_forge config = ArgConfig_forge.ofEnum(name, enumClass, false);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder7_forge<>(root);
    }

    // ==================== 第 7 层级：浮点参数 ====================

    public CommandBuilder7_forge<A1, A2, A3, A4, A5, A6, Double> doubleArg(String name) {
        return doubleArg(name, false);
    }

    public CommandBuilder7_forge<A1, A2, A3, A4, A5, A6, Double> doubleArg(String name, boolean optional) {
        // Tagged DOUBLE; the executor's seventh parameter is Double.
        root.addArg(new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.DOUBLE, optional));
        return new CommandBuilder7_forge<>(root);
    }

    public CommandBuilder7_forge<A1, A2, A3, A4, A5, A6, Double> doubleArg(String name, double min) {
        // Integer literals widen to double, so doubleArg("speed", 0) lands here with a lower bound
        // of 0.0.
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.DOUBLE);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder7_forge<>(root);
    }

    public CommandBuilder7_forge<A1, A2, A3, A4, A5, A6, Double> doubleArg(String name, double min, double max) {
        // Required form with both bounds.
        return doubleArg(name, min, max, false);
    }

    public CommandBuilder7_forge<A1, A2, A3, A4, A5, A6, Double> doubleArg(String name, double min, double max, boolean optional) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.DOUBLE, optional);
        // Bounds are passed as doubles; the config decides how they are applied.
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder7_forge<>(root);
    }

    public CommandBuilder7_forge<A1, A2, A3, A4, A5, A6, Double> doubleArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        // Consumer variant for doubles.
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.DOUBLE);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder7_forge<>(root);
    }

    public CommandBuilder7_forge<A1, A2, A3, A4, A5, A6, Float> floatArg(String name) {
        return floatArg(name, false);
    }

    public CommandBuilder7_forge<A1, A2, A3, A4, A5, A6, Float> floatArg(String name, boolean optional) {
        // Tagged FLOAT; the executor's seventh parameter is Float.
        root.addArg(new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.FLOAT, optional));
        return new CommandBuilder7_forge<>(root);
    }

    public CommandBuilder7_forge<A1, A2, A3, A4, A5, A6, Float> floatArg(String name, float min) {
        // A lower bound needs a float value such as 0.5f; a plain 0.5 is a double literal, fits no
        // float overload and does not compile.
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.FLOAT);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder7_forge<>(root);
    }

    public CommandBuilder7_forge<A1, A2, A3, A4, A5, A6, Float> floatArg(String name, float min, float max) {
        // Required form with both float bounds.
        return floatArg(name, min, max, false);
    }

    public CommandBuilder7_forge<A1, A2, A3, A4, A5, A6, Float> floatArg(String name, float min, float max, boolean optional) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.FLOAT, optional);
        // Float bounds go to the config as they are.
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder7_forge<>(root);
    }

    public CommandBuilder7_forge<A1, A2, A3, A4, A5, A6, Float> floatArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        // Consumer variant for floats.
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.FLOAT);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder7_forge<>(root);
    }

    // ==================== 第 7 层级：布尔参数 ====================

    public CommandBuilder7_forge<A1, A2, A3, A4, A5, A6, Boolean> booleanArg(String name) {
        return booleanArg(name, false);
    }

    public CommandBuilder7_forge<A1, A2, A3, A4, A5, A6, Boolean> booleanArg(String name, boolean optional) {
        // Tagged BOOLEAN; the executor's seventh parameter is Boolean.
        root.addArg(new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.BOOLEAN, optional));
        return new CommandBuilder7_forge<>(root);
    }

    public CommandBuilder7_forge<A1, A2, A3, A4, A5, A6, Boolean> booleanArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        // Consumer variant for booleans, configured before addArg.
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.BOOLEAN);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder7_forge<>(root);
    }

    // ==================== 第 7 层级：字符串参数 ====================

    public CommandBuilder7_forge<A1, A2, A3, A4, A5, A6, String> stringArg(String name) {
        return stringArg(name, false);
    }

    public CommandBuilder7_forge<A1, A2, A3, A4, A5, A6, String> stringArg(String name, boolean optional) {
        // Plain STRING config with no greedy or word mode set here; the default mode is whatever
        // ArgConfig_forge starts with.
        root.addArg(new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.STRING, optional));
        return new CommandBuilder7_forge<>(root);
    }

    public CommandBuilder7_forge<A1, A2, A3, A4, A5, A6, String> stringArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        // Consumer variant; the consumer can pick greedy or word mode itself.
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.STRING);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder7_forge<>(root);
    }

    public CommandBuilder7_forge<A1, A2, A3, A4, A5, A6, String> greedyStringArg(String name) {
        // Required form of the greedy string.
        return greedyStringArg(name, false);
    }

    public CommandBuilder7_forge<A1, A2, A3, A4, A5, A6, String> greedyStringArg(String name, boolean optional) {
        // Same STRING type as stringArg; only the greedy() call on the config tells it apart.
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.STRING, optional);
        config.greedy();
        root.addArg(config);
        return new CommandBuilder7_forge<>(root);
    }

    public CommandBuilder7_forge<A1, A2, A3, A4, A5, A6, String> greedyStringArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.STRING);
        // greedy() runs before the consumer, so any mode the consumer sets is applied afterwards.
        config.greedy();
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder7_forge<>(root);
    }

    public CommandBuilder7_forge<A1, A2, A3, A4, A5, A6, String> wordStringArg(String name) {
        // Required form of the single-word string.
        return wordStringArg(name, false);
    }

    public CommandBuilder7_forge<A1, A2, A3, A4, A5, A6, String> wordStringArg(String name, boolean optional) {
        // STRING config switched to word mode with word(); the Java type stays String.
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.STRING, optional);
        config.word();
        root.addArg(config);
        return new CommandBuilder7_forge<>(root);
    }

    public CommandBuilder7_forge<A1, A2, A3, A4, A5, A6, String> wordStringArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.STRING);
        // word() is applied first, so the consumer's own settings run after it.
        config.word();
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder7_forge<>(root);
    }

    // ==================== 第 7 层级：物品参数 ====================

    public CommandBuilder7_forge<A1, A2, A3, A4, A5, A6, ItemInput> itemArg(String name) {
        return itemArg(name, false);
    }

    public CommandBuilder7_forge<A1, A2, A3, A4, A5, A6, ItemInput> itemArg(String name, boolean optional) {
        // Tagged ITEM; the executor receives an ItemInput.
        root.addArg(new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.ITEM, optional));
        return new CommandBuilder7_forge<>(root);
    }

    public CommandBuilder7_forge<A1, A2, A3, A4, A5, A6, ItemInput> itemArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        // Consumer variant for items.
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.ITEM);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder7_forge<>(root);
    }

    // ==================== 第 7 层级：维度参数 ====================

    public CommandBuilder7_forge<A1, A2, A3, A4, A5, A6, ServerLevel> levelArg(String name) {
        return levelArg(name, false);
    }

    public CommandBuilder7_forge<A1, A2, A3, A4, A5, A6, ServerLevel> levelArg(String name, boolean optional) {
        // Tagged LEVEL; the executor receives a ServerLevel.
        root.addArg(new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.LEVEL, optional));
        return new CommandBuilder7_forge<>(root);
    }

    public CommandBuilder7_forge<A1, A2, A3, A4, A5, A6, ServerLevel> levelArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        // Consumer variant for levels.
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.LEVEL);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder7_forge<>(root);
    }

    // ==================== 第 7 层级：ID 参数 ====================

    public CommandBuilder7_forge<A1, A2, A3, A4, A5, A6, ResourceLocation> idArg(String name) {
        return idArg(name, false);
    }

    public CommandBuilder7_forge<A1, A2, A3, A4, A5, A6, ResourceLocation> idArg(String name, boolean optional) {
        // Tagged ID; the executor receives a ResourceLocation.
        root.addArg(new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.ID, optional));
        return new CommandBuilder7_forge<>(root);
    }

    public CommandBuilder7_forge<A1, A2, A3, A4, A5, A6, ResourceLocation> idArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        // Consumer variant for ids; like every argument method here it returns a fresh
        // seventh-stage builder over the same root.
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.ID);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder7_forge<>(root);
    }
}
