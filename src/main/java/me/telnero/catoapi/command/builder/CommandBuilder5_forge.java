/*
 * Fifth stage of a typed fluent command builder. The type parameters A1 to A5 record the Java
 * types of the five arguments declared so far, while all real state lives in the shared
 * CommandBuilder_forge held as root. Permission, requirement, executor and register calls are
 * forwarded to root and return this same stage, so they chain without changing the argument count.
 * Each argument method builds an ArgConfig_forge, appends it to root and returns a new
 * CommandBuilder6_forge over the same root, whose sixth type parameter is the type that argument
 * yields. The order of argument calls therefore sets the order in which configs reach root, and
 * executes accepts only an executor typed for exactly these five arguments.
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
 * A1 to A5 are never stored or checked at runtime here; they only constrain which executor and
 * which next stage the compiler accepts.
 */
public class CommandBuilder5_forge<A1, A2, A3, A4, A5> {

    /**
     * The only state this stage holds, shared with every earlier and later stage built over the
     * same root, so all of them see one argument list and one set of settings.
     */
    private final CommandBuilder_forge root;

    /**
     * Keeps the reference as given; constructing a stage appends nothing to root, so the five type
     * parameters are only what the caller's declared types promise.
     */
    public CommandBuilder5_forge(CommandBuilder_forge root) {
        this.root = root;
    }

    /**
     * Exposes the shared root for settings not mirrored on this stage; anything changed through it
     * is seen by every stage of the same chain.
     */
    public CommandBuilder_forge getRoot() {
        return root;
    }

    // -------- 权限 --------

    public CommandBuilder5_forge<A1, A2, A3, A4, A5> permissionLevel(int level) {
        // Forwarded unchanged, so any check on the number happens in root; returning this keeps
        // the A1 to A5 types for the next chained call.
        root.permissionLevel(level);
        return this;
    }

    public CommandBuilder5_forge<A1, A2, A3, A4, A5> permissionLevel(PermissionLevel level) {
        root.permissionLevel(level);
        return this;
    }

    /**
     * Same forwarding pattern as permissionLevel, but it calls root's permission method, and what
     * separates the two is decided by root.
     */
    public CommandBuilder5_forge<A1, A2, A3, A4, A5> permission(int level) {
        root.permission(level);
        return this;
    }

    public CommandBuilder5_forge<A1, A2, A3, A4, A5> permission(PermissionLevel level) {
        root.permission(level);
        return this;
    }

    /**
     * The Permission_forge object is passed to root as is; this stage neither copies nor inspects
     * it.
     */
    public CommandBuilder5_forge<A1, A2, A3, A4, A5> permission(Permission_forge permission) {
        root.permission(permission);
        return this;
    }

    public CommandBuilder5_forge<A1, A2, A3, A4, A5> requires(Predicate<CommandSourceStack> predicate) {
        // How this predicate combines with permission settings given before or after it is left to
        // root.
        root.requires(predicate);
        return this;
    }

    // -------- 执行器(5参数) --------

    public CommandBuilder5_forge<A1, A2, A3, A4, A5> executes(
            CommandExecutor_forge.Executor5_forge<A1, A2, A3, A4, A5> executor
    ) {
        // Executor5_forge takes the five types in order, so an executor written for another count
        // or order of arguments fails to compile here. The executor is stored on root, and
        // returning this still allows permission calls after it.
        root.setExecutor(executor);
        return this;
    }

    // -------- 注册 --------

    public void register() {
        // Delegates to root, which holds every argument and setting added through this and earlier
        // stages; nothing is returned, so the chain ends here.
        root.register();
    }

    // ============================================================
    // 玩家参数
    // ============================================================

    public CommandBuilder6_forge<A1, A2, A3, A4, A5, ServerPlayer> playerArg(String name) {
        // Shortcut for a required player argument that delegates with optional set to false.
        return playerArg(name, false);
    }

    public CommandBuilder6_forge<A1, A2, A3, A4, A5, ServerPlayer> playerArg(String name, boolean optional) {
        // The config is appended to root before the next stage is created, and the new stage's
        // sixth type is ServerPlayer. Because root is shared, calling two argument methods on this
        // same stage appends both configs, one after the other.
        root.addArg(new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.PLAYER, optional));
        return new CommandBuilder6_forge<>(root);
    }

    public CommandBuilder6_forge<A1, A2, A3, A4, A5, ServerPlayer> playerArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        // Uses the two-argument constructor, so optional keeps whatever default ArgConfig_forge
        // gives it and the consumer is where optional or other settings go.
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.PLAYER);
        // A null consumer is skipped, and the config is then added with its constructor defaults.
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder6_forge<>(root);
    }

    // ============================================================
    // 实体参数
    // ============================================================

    public CommandBuilder6_forge<A1, A2, A3, A4, A5, Entity> entityArg(String name) {
        return entityArg(name, false);
    }

    public CommandBuilder6_forge<A1, A2, A3, A4, A5, Entity> entityArg(String name, boolean optional) {
        // ENTITY yields a single Entity in the next stage's type; the same required-by-default
        // shortcut above passes false here.
        root.addArg(new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.ENTITY, optional));
        return new CommandBuilder6_forge<>(root);
    }

    public CommandBuilder6_forge<A1, A2, A3, A4, A5, Entity> entityArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        // Like the player variant, the consumer runs before addArg, so every change it makes is
        // already on the config when root receives it.
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.ENTITY);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder6_forge<>(root);
    }

    // ============================================================
    // 多玩家参数
    // ============================================================

    public CommandBuilder6_forge<A1, A2, A3, A4, A5, Collection<ServerPlayer>> playersArg(String name) {
        return playersArg(name, false);
    }

    public CommandBuilder6_forge<A1, A2, A3, A4, A5, Collection<ServerPlayer>> playersArg(String name, boolean optional) {
        // PLAYERS maps to Collection<ServerPlayer> in the returned stage; the element type is a
        // compile-time promise only.
        root.addArg(new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.PLAYERS, optional));
        return new CommandBuilder6_forge<>(root);
    }

    public CommandBuilder6_forge<A1, A2, A3, A4, A5, Collection<ServerPlayer>> playersArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.PLAYERS);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder6_forge<>(root);
    }

    // ============================================================
    // 多实体参数
    // ============================================================

    public CommandBuilder6_forge<A1, A2, A3, A4, A5, Collection<Entity>> entitiesArg(String name) {
        return entitiesArg(name, false);
    }

    public CommandBuilder6_forge<A1, A2, A3, A4, A5, Collection<Entity>> entitiesArg(String name, boolean optional) {
        // ENTITIES maps to Collection<Entity>, the many-target form of ENTITY.
        root.addArg(new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.ENTITIES, optional));
        return new CommandBuilder6_forge<>(root);
    }

    public CommandBuilder6_forge<A1, A2, A3, A4, A5, Collection<Entity>> entitiesArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.ENTITIES);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder6_forge<>(root);
    }

    // ============================================================
    // BlockPos 参数
    // ============================================================

    public CommandBuilder6_forge<A1, A2, A3, A4, A5, BlockPos> blockPosArg(String name) {
        return blockPosArg(name, false);
    }

    public CommandBuilder6_forge<A1, A2, A3, A4, A5, BlockPos> blockPosArg(String name, boolean optional) {
        // BLOCK_POS yields a BlockPos in the next stage's sixth slot.
        root.addArg(new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.BLOCK_POS, optional));
        return new CommandBuilder6_forge<>(root);
    }

    public CommandBuilder6_forge<A1, A2, A3, A4, A5, BlockPos> blockPosArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.BLOCK_POS);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder6_forge<>(root);
    }

    // ============================================================
    // Vec3 参数
    // ============================================================

    public CommandBuilder6_forge<A1, A2, A3, A4, A5, Vec3> vec3Arg(String name) {
        return vec3Arg(name, false);
    }

    public CommandBuilder6_forge<A1, A2, A3, A4, A5, Vec3> vec3Arg(String name, boolean optional) {
        // VEC3 yields a Vec3, the floating-point counterpart of the block position argument.
        root.addArg(new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.VEC3, optional));
        return new CommandBuilder6_forge<>(root);
    }

    public CommandBuilder6_forge<A1, A2, A3, A4, A5, Vec3> vec3Arg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.VEC3);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder6_forge<>(root);
    }

    // ============================================================
    // Int 参数
    // ============================================================

    public CommandBuilder6_forge<A1, A2, A3, A4, A5, Integer> intArg(String name) {
        return intArg(name, false);
    }

    public CommandBuilder6_forge<A1, A2, A3, A4, A5, Integer> intArg(String name, boolean optional) {
        root.addArg(new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.INT, optional));
        return new CommandBuilder6_forge<>(root);
    }

    /**
     * With only a lower bound, the config comes from the two-argument constructor and then gets
     * min. This overload takes no optional flag, and any upper limit is left to ArgConfig_forge's
     * defaults.
     */
    public CommandBuilder6_forge<A1, A2, A3, A4, A5, Integer> intArg(String name, int min) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.INT);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder6_forge<>(root);
    }

    public CommandBuilder6_forge<A1, A2, A3, A4, A5, Integer> intArg(String name, int min, int max) {
        // Delegates with optional false, so intArg("count", 1, 64) adds a required INT config
        // whose range is set to 1 and 64.
        return intArg(name, min, max, false);
    }

    public CommandBuilder6_forge<A1, A2, A3, A4, A5, Integer> intArg(String name, int min, int max, boolean optional) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.INT, optional);
        // range runs after construction, so the optional flag from the constructor and the bounds
        // sit on the same config object before it is appended.
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder6_forge<>(root);
    }

    public CommandBuilder6_forge<A1, A2, A3, A4, A5, Integer> intArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        // No bounds are set here; a consumer can set them itself, for example c -> c.range(0, 10).
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.INT);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder6_forge<>(root);
    }

    // ============================================================
    // Long 参数
    // ============================================================

    public CommandBuilder6_forge<A1, A2, A3, A4, A5, Long> longArg(String name) {
        return longArg(name, false);
    }

    public CommandBuilder6_forge<A1, A2, A3, A4, A5, Long> longArg(String name, boolean optional) {
        root.addArg(new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.LONG, optional));
        return new CommandBuilder6_forge<>(root);
    }

    /**
     * The long min resolves to whichever min overload of ArgConfig_forge accepts a long; the int
     * and double variants follow the same steps.
     */
    public CommandBuilder6_forge<A1, A2, A3, A4, A5, Long> longArg(String name, long min) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.LONG);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder6_forge<>(root);
    }

    /**
     * Same defaulting as the int range form: optional is false, so longArg("id", 0L, 100L) is
     * required with bounds 0 and 100.
     */
    public CommandBuilder6_forge<A1, A2, A3, A4, A5, Long> longArg(String name, long min, long max) {
        return longArg(name, min, max, false);
    }

    public CommandBuilder6_forge<A1, A2, A3, A4, A5, Long> longArg(String name, long min, long max, boolean optional) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.LONG, optional);
        // Bounds are applied to the already constructed config, so the optional value passed in is
        // kept alongside them.
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder6_forge<>(root);
    }

    public CommandBuilder6_forge<A1, A2, A3, A4, A5, Long> longArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.LONG);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder6_forge<>(root);
    }

    // ============================================================
    // Enum 参数
    // ============================================================

    public <E extends Enum<E>> CommandBuilder6_forge<A1, A2, A3, A4, A5, E> enumArg(String name, Class<E> enumClass) {
        // E is fixed by the class passed in, so enumArg("mode", Mode.class) yields a stage whose
        // sixth type is Mode.
        return enumArg(name, enumClass, false);
    }

    public <E extends Enum<E>> CommandBuilder6_forge<A1, A2, A3, A4, A5, E> enumArg(String name, Class<E> enumClass, boolean optional) {
        // Enum configs are built by the ofEnum factory from the class instead of the constructor
        // with an ArgType_forge value that the other argument kinds use.
        root.addArg(ArgConfig_forge.ofEnum(name, enumClass, optional));
        return new CommandBuilder6_forge<>(root);
    }

    public <E extends Enum<E>> CommandBuilder6_forge<A1, A2, A3, A4, A5, E> enumArg(String name, Class<E> enumClass, Consumer<ArgConfig_forge> configConsumer) {
        // optional starts as false here, and the consumer runs only after ofEnum has built the
        // config.
        ArgConfig_forge config = ArgConfig_forge.ofEnum(name, enumClass, false);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder6_forge<>(root);
    }

    // ============================================================
    // Double 参数
    // ============================================================

    public CommandBuilder6_forge<A1, A2, A3, A4, A5, Double> doubleArg(String name) {
        return doubleArg(name, false);
    }

    public CommandBuilder6_forge<A1, A2, A3, A4, A5, Double> doubleArg(String name, boolean optional) {
        // DOUBLE with no bounds set, so any limits come from ArgConfig_forge's defaults.
        root.addArg(new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.DOUBLE, optional));
        return new CommandBuilder6_forge<>(root);
    }

    public CommandBuilder6_forge<A1, A2, A3, A4, A5, Double> doubleArg(String name, double min) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.DOUBLE);
        // The double min goes to the min overload that accepts a double; no upper bound is set in
        // this overload.
        config.min(min);
        root.addArg(config);
        return new CommandBuilder6_forge<>(root);
    }

    public CommandBuilder6_forge<A1, A2, A3, A4, A5, Double> doubleArg(String name, double min, double max) {
        return doubleArg(name, min, max, false);
    }

    public CommandBuilder6_forge<A1, A2, A3, A4, A5, Double> doubleArg(String name, double min, double max, boolean optional) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.DOUBLE, optional);
        // For doubleArg("speed", 0.0, 1.5, true) this gives an optional DOUBLE config with bounds
        // 0.0 and 1.5.
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder6_forge<>(root);
    }

    public CommandBuilder6_forge<A1, A2, A3, A4, A5, Double> doubleArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.DOUBLE);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder6_forge<>(root);
    }

    // ============================================================
    // Float 参数
    // ============================================================

    public CommandBuilder6_forge<A1, A2, A3, A4, A5, Float> floatArg(String name) {
        return floatArg(name, false);
    }

    public CommandBuilder6_forge<A1, A2, A3, A4, A5, Float> floatArg(String name, boolean optional) {
        // FLOAT mirrors DOUBLE, but the next stage types the value as Float.
        root.addArg(new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.FLOAT, optional));
        return new CommandBuilder6_forge<>(root);
    }

    public CommandBuilder6_forge<A1, A2, A3, A4, A5, Float> floatArg(String name, float min) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.FLOAT);
        // A float min resolves to the min overload that accepts a float; the optional flag stays
        // at its constructor default.
        config.min(min);
        root.addArg(config);
        return new CommandBuilder6_forge<>(root);
    }

    public CommandBuilder6_forge<A1, A2, A3, A4, A5, Float> floatArg(String name, float min, float max) {
        return floatArg(name, min, max, false);
    }

    public CommandBuilder6_forge<A1, A2, A3, A4, A5, Float> floatArg(String name, float min, float max, boolean optional) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.FLOAT, optional);
        // Bounds and the optional flag end up on one config, as in the other numeric four-argument
        // forms.
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder6_forge<>(root);
    }

    public CommandBuilder6_forge<A1, A2, A3, A4, A5, Float> floatArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.FLOAT);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder6_forge<>(root);
    }

    // ============================================================
    // Boolean 参数
    // ============================================================

    public CommandBuilder6_forge<A1, A2, A3, A4, A5, Boolean> booleanArg(String name) {
        return booleanArg(name, false);
    }

    public CommandBuilder6_forge<A1, A2, A3, A4, A5, Boolean> booleanArg(String name, boolean optional) {
        // BOOLEAN has no bound or mode settings in this class; extra settings can come only
        // through the consumer variant.
        root.addArg(new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.BOOLEAN, optional));
        return new CommandBuilder6_forge<>(root);
    }

    public CommandBuilder6_forge<A1, A2, A3, A4, A5, Boolean> booleanArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.BOOLEAN);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder6_forge<>(root);
    }

    // ============================================================
    // String 参数
    // ============================================================

    public CommandBuilder6_forge<A1, A2, A3, A4, A5, String> stringArg(String name) {
        return stringArg(name, false);
    }

    public CommandBuilder6_forge<A1, A2, A3, A4, A5, String> stringArg(String name, boolean optional) {
        // Plain STRING config with no greedy or word mode applied here; the two methods below
        // build the same type and add a mode.
        root.addArg(new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.STRING, optional));
        return new CommandBuilder6_forge<>(root);
    }

    public CommandBuilder6_forge<A1, A2, A3, A4, A5, String> stringArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.STRING);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder6_forge<>(root);
    }

    public CommandBuilder6_forge<A1, A2, A3, A4, A5, String> greedyStringArg(String name) {
        return greedyStringArg(name, false);
    }

    public CommandBuilder6_forge<A1, A2, A3, A4, A5, String> greedyStringArg(String name, boolean optional) {
        // Greedy text is a mode on a STRING config rather than a separate type, so the returned
        // stage still yields String.
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.STRING, optional);
        config.greedy();
        root.addArg(config);
        return new CommandBuilder6_forge<>(root);
    }

    public CommandBuilder6_forge<A1, A2, A3, A4, A5, String> greedyStringArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.STRING);
        // greedy is applied before the consumer, so the consumer's own calls come after it and act
        // on a config already in greedy mode.
        config.greedy();
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder6_forge<>(root);
    }

    public CommandBuilder6_forge<A1, A2, A3, A4, A5, String> wordStringArg(String name) {
        return wordStringArg(name, false);
    }

    public CommandBuilder6_forge<A1, A2, A3, A4, A5, String> wordStringArg(String name, boolean optional) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.STRING, optional);
        // word mode is set the same way greedy is, on a STRING config, and the optional value
        // passed in is kept.
        config.word();
        root.addArg(config);
        return new CommandBuilder6_forge<>(root);
    }

    public CommandBuilder6_forge<A1, A2, A3, A4, A5, String> wordStringArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.STRING);
        // As with greedy, word is applied first and the consumer's changes come afterwards.
        config.word();
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder6_forge<>(root);
    }

    // ============================================================
    // Item 参数
    // ============================================================

    public CommandBuilder6_forge<A1, A2, A3, A4, A5, ItemInput> itemArg(String name) {
        return itemArg(name, false);
    }

    public CommandBuilder6_forge<A1, A2, A3, A4, A5, ItemInput> itemArg(String name, boolean optional) {
        // The stage type promises an ItemInput rather than an item stack, so the executor receives
        // that value in its sixth parameter.
        root.addArg(new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.ITEM, optional));
        return new CommandBuilder6_forge<>(root);
    }

    public CommandBuilder6_forge<A1, A2, A3, A4, A5, ItemInput> itemArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.ITEM);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder6_forge<>(root);
    }

    // ============================================================
    // Level 参数
    // ============================================================

    public CommandBuilder6_forge<A1, A2, A3, A4, A5, ServerLevel> levelArg(String name) {
        return levelArg(name, false);
    }

    public CommandBuilder6_forge<A1, A2, A3, A4, A5, ServerLevel> levelArg(String name, boolean optional) {
        // LEVEL yields a ServerLevel in the next stage's sixth slot.
        root.addArg(new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.LEVEL, optional));
        return new CommandBuilder6_forge<>(root);
    }

    public CommandBuilder6_forge<A1, A2, A3, A4, A5, ServerLevel> levelArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.LEVEL);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder6_forge<>(root);
    }

    // ============================================================
    // ResourceLocation 参数
    // ============================================================

    public CommandBuilder6_forge<A1, A2, A3, A4, A5, ResourceLocation> idArg(String name) {
        return idArg(name, false);
    }

    public CommandBuilder6_forge<A1, A2, A3, A4, A5, ResourceLocation> idArg(String name, boolean optional) {
        // ID yields a ResourceLocation; the argument kind is named ID while the value type is
        // ResourceLocation.
        root.addArg(new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.ID, optional));
        return new CommandBuilder6_forge<>(root);
    }

    public CommandBuilder6_forge<A1, A2, A3, A4, A5, ResourceLocation> idArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        // Same consumer pattern as the other types: the consumer runs if present, then the config
        // is appended and the next stage shares the same root.
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.ID);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder6_forge<>(root);
    }
}
