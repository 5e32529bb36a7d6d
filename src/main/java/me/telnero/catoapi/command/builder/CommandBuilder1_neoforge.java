package me.telnero.catoapi.command.builder;

import java.util.Collection;
import java.util.function.Consumer;
import java.util.function.Predicate;

import me.telnero.catoapi.command.builder.ArgConfig_neoforge.ArgType_neoforge;
import me.telnero.catoapi.permission.PermissionLevel;
import me.telnero.catoapi.permission.Permission_neoforge;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.item.ItemInput;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

/**
 * Command builder for commands with 1 argument.
 *
 * @param <A1> Type of the first argument
 */
public class CommandBuilder1_neoforge<A1> {

    /**
     * This builder keeps no argument state of its own. Every argument, permission and executor
     * lives in root, and each next-step builder is handed this same root. Calling two arg methods
     * on one CommandBuilder1 instance therefore appends both to root, one after the other, rather
     * than creating two separate branches.
     */
    private final CommandBuilder_neoforge root;

    /**
     * The A1 type parameter is checked only at compile time. Nothing here verifies that the
     * argument already stored in root actually produces an A1. Callers should only reach this
     * constructor through a root method that has just added a matching argument.
     */
    public CommandBuilder1_neoforge(CommandBuilder_neoforge root) {
        this.root = root;
    }

    /**
     * Get the root command builder.
     *
     * @return The root command builder
     */
    public CommandBuilder_neoforge getRoot() {
        return root;
    }

    // ======================== COMMON METHODS ========================
    // These methods delegate to root but return this for chaining

    /**
     * Set the required permission level.
     *
     * @param level Permission level
     * @return This builder
     */
    public CommandBuilder1_neoforge<A1> permissionLevel(int level) {
        // Permission methods are stored on root rather than on this step. Calling one here has the
        // same effect as calling it on any other builder in the chain.
        root.permissionLevel(level);
        return this;
    }

    /**
     * Set the required permission level.
     *
     * @param level PermissionLevel enum value
     * @return This builder
     */
    public CommandBuilder1_neoforge<A1> permissionLevel(PermissionLevel level) {
        root.permissionLevel(level);
        return this;
    }

    /**
     * Set the required permission level (alias for permissionLevel).
     *
     * @param level Permission level
     * @return This builder
     */
    public CommandBuilder1_neoforge<A1> permission(int level) {
        root.permission(level);
        return this;
    }

    /**
     * Set the required permission level (alias for permissionLevel).
     *
     * @param level PermissionLevel enum value
     * @return This builder
     */
    public CommandBuilder1_neoforge<A1> permission(PermissionLevel level) {
        root.permission(level);
        return this;
    }

    /**
     * Set the required permission for this command.
     *
     * @param permission A Permission_neoforge instance
     * @return This builder
     * @see me.telnero.catoapi.permission.Permission_neoforge
     */
    public CommandBuilder1_neoforge<A1> permission(Permission_neoforge permission) {
        root.permission(permission);
        return this;
    }

    /**
     * Add a custom requirement predicate.
     *
     * @param predicate Custom requirement check
     * @return This builder
     */
    public CommandBuilder1_neoforge<A1> requires(Predicate<CommandSourceStack> predicate) {
        // The predicate is passed to root. Whether it is combined with or replaces earlier
        // requirements is decided there, not here.
        root.requires(predicate);
        return this;
    }

    /**
     * Set the command executor.
     *
     * @param executor Command executor lambda
     * @return This builder for registration
     */
    public CommandBuilder1_neoforge<A1> executes(CommandExecutor_neoforge.Executor1_neoforge<A1> executor) {
        // The executor type Executor1_neoforge<A1> ties the lambda to the single argument
        // collected so far. Calling executes on a later builder stores a different arity through
        // the same root.setExecutor.
        root.setExecutor(executor);
        return this;
    }

    /**
     * Register the command.
     */
    public void register() {
        // Registration is delegated to root, which holds everything collected through this chain.
        // Arg methods called after this point still mutate root but do not trigger another
        // registration from here.
        root.register();
    }

    // ======================== NEXT ARGUMENT METHODS ========================

    // --- Player argument methods (single) ---

    /**
     * Add a player argument.
     *
     * @param name Argument name
     * @return Builder for second argument
     */
    public CommandBuilder2_neoforge<A1, ServerPlayer> playerArg(String name) {
        // The single-name overloads all delegate with optional = false, so the argument is
        // required by default.
        return playerArg(name, false);
    }

    /**
     * Add a player argument with optional flag.
     *
     * @param name     Argument name
     * @param optional Whether argument is optional
     * @return Builder for second argument
     */
    public CommandBuilder2_neoforge<A1, ServerPlayer> playerArg(String name, boolean optional) {
        // Arguments are positional: the order of addArg calls on root fixes the argument order.
        // This call adds the second argument, and the returned builder's second type parameter has
        // to match the ArgType passed here.
        root.addArg(new ArgConfig_neoforge(name, ArgType_neoforge.PLAYER, optional));
        // A new builder is returned, but it wraps the same root. Further chaining keeps mutating
        // the one shared command definition.
        return new CommandBuilder2_neoforge<>(root);
    }

    /**
     * Add a player argument with configuration consumer.
     *
     * @param name           Argument name
     * @param configConsumer Configuration callback
     * @return Builder for second argument
     */
    public CommandBuilder2_neoforge<A1, ServerPlayer> playerArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        // The two-argument constructor is used here, so the optional flag takes whatever default
        // ArgConfig_neoforge gives it. The callback can change it.
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgType_neoforge.PLAYER);
        // A null consumer is allowed; the config is then added with only the constructor's
        // defaults. The callback runs before addArg, so any settings it makes are in place when
        // root receives the config.
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder2_neoforge<>(root);
    }

    // --- Entity argument methods (single) ---

    /**
     * Add an entity argument.
     *
     * @param name Argument name
     * @return Builder for second argument
     */
    public CommandBuilder2_neoforge<A1, Entity> entityArg(String name) {
        return entityArg(name, false);
    }

    /**
     * Add an entity argument with optional flag.
     *
     * @param name     Argument name
     * @param optional Whether argument is optional
     * @return Builder for second argument
     */
    public CommandBuilder2_neoforge<A1, Entity> entityArg(String name, boolean optional) {
        root.addArg(new ArgConfig_neoforge(name, ArgType_neoforge.ENTITY, optional));
        return new CommandBuilder2_neoforge<>(root);
    }

    /**
     * Add an entity argument with configuration consumer.
     *
     * @param name           Argument name
     * @param configConsumer Configuration callback
     * @return Builder for second argument
     */
    public CommandBuilder2_neoforge<A1, Entity> entityArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgType_neoforge.ENTITY);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder2_neoforge<>(root);
    }

    // --- Player/Entity argument methods (multiple) ---

    /**
     * Add a players argument (multiple player selector).
     *
     * @param name Argument name
     * @return Builder for second argument
     */
    public CommandBuilder2_neoforge<A1, Collection<ServerPlayer>> playersArg(String name) {
        return playersArg(name, false);
    }

    /**
     * Add a players argument with optional flag.
     *
     * @param name     Argument name
     * @param optional Whether argument is optional
     * @return Builder for second argument
     */
    public CommandBuilder2_neoforge<A1, Collection<ServerPlayer>> playersArg(String name, boolean optional) {
        // The PLAYERS and ENTITIES types yield a Collection in the next builder. Executors receive
        // the whole selector result rather than a single target.
        root.addArg(new ArgConfig_neoforge(name, ArgType_neoforge.PLAYERS, optional));
        return new CommandBuilder2_neoforge<>(root);
    }

    /**
     * Add a players argument with configuration consumer.
     *
     * @param name           Argument name
     * @param configConsumer Configuration callback
     * @return Builder for second argument
     */
    public CommandBuilder2_neoforge<A1, Collection<ServerPlayer>> playersArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgType_neoforge.PLAYERS);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder2_neoforge<>(root);
    }

    /**
     * Add an entities argument (multiple entity selector).
     *
     * @param name Argument name
     * @return Builder for second argument
     */
    public CommandBuilder2_neoforge<A1, Collection<Entity>> entitiesArg(String name) {
        return entitiesArg(name, false);
    }

    /**
     * Add an entities argument with optional flag.
     *
     * @param name     Argument name
     * @param optional Whether argument is optional
     * @return Builder for second argument
     */
    public CommandBuilder2_neoforge<A1, Collection<Entity>> entitiesArg(String name, boolean optional) {
        root.addArg(new ArgConfig_neoforge(name, ArgType_neoforge.ENTITIES, optional));
        return new CommandBuilder2_neoforge<>(root);
    }

    /**
     * Add an entities argument with configuration consumer.
     *
     * @param name           Argument name
     * @param configConsumer Configuration callback
     * @return Builder for second argument
     */
    public CommandBuilder2_neoforge<A1, Collection<Entity>> entitiesArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgType_neoforge.ENTITIES);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder2_neoforge<>(root);
    }

    // --- Position argument methods ---

    /**
     * Add a block position argument.
     *
     * @param name Argument name
     * @return Builder for second argument
     */
    public CommandBuilder2_neoforge<A1, BlockPos> blockPosArg(String name) {
        return blockPosArg(name, false);
    }

    /**
     * Add a block position argument with optional flag.
     *
     * @param name     Argument name
     * @param optional Whether argument is optional
     * @return Builder for second argument
     */
    public CommandBuilder2_neoforge<A1, BlockPos> blockPosArg(String name, boolean optional) {
        root.addArg(new ArgConfig_neoforge(name, ArgType_neoforge.BLOCK_POS, optional));
        return new CommandBuilder2_neoforge<>(root);
    }

    /**
     * Add a block position argument with configuration consumer.
     *
     * @param name           Argument name
     * @param configConsumer Configuration callback
     * @return Builder for second argument
     */
    public CommandBuilder2_neoforge<A1, BlockPos> blockPosArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgType_neoforge.BLOCK_POS);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder2_neoforge<>(root);
    }

    /**
     * Add a vec3 argument.
     *
     * @param name Argument name
     * @return Builder for second argument
     */
    public CommandBuilder2_neoforge<A1, Vec3> vec3Arg(String name) {
        return vec3Arg(name, false);
    }

    /**
     * Add a vec3 argument with optional flag.
     *
     * @param name     Argument name
     * @param optional Whether argument is optional
     * @return Builder for second argument
     */
    public CommandBuilder2_neoforge<A1, Vec3> vec3Arg(String name, boolean optional) {
        root.addArg(new ArgConfig_neoforge(name, ArgType_neoforge.VEC3, optional));
        return new CommandBuilder2_neoforge<>(root);
    }

    /**
     * Add a vec3 argument with configuration consumer.
     *
     * @param name           Argument name
     * @param configConsumer Configuration callback
     * @return Builder for second argument
     */
    public CommandBuilder2_neoforge<A1, Vec3> vec3Arg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgType_neoforge.VEC3);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder2_neoforge<>(root);
    }

    // --- Numeric argument methods ---

    /**
     * Add an integer argument.
     *
     * @param name Argument name
     * @return Builder for second argument
     */
    public CommandBuilder2_neoforge<A1, Integer> intArg(String name) {
        return intArg(name, false);
    }

    /**
     * Add an integer argument with optional flag.
     *
     * @param name     Argument name
     * @param optional Whether argument is optional
     * @return Builder for second argument
     */
    public CommandBuilder2_neoforge<A1, Integer> intArg(String name, boolean optional) {
        root.addArg(new ArgConfig_neoforge(name, ArgType_neoforge.INT, optional));
        return new CommandBuilder2_neoforge<>(root);
    }

    /**
     * Add an integer argument with minimum value.
     *
     * @param name Argument name
     * @param min  Minimum value
     * @return Builder for second argument
     */
    public CommandBuilder2_neoforge<A1, Integer> intArg(String name, int min) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgType_neoforge.INT);
        // This overload sets only a lower bound. It uses the constructor without an optional flag,
        // so the argument keeps the constructor's default optionality; there is no optional
        // variant of the min-only form.
        config.min(min);
        root.addArg(config);
        return new CommandBuilder2_neoforge<>(root);
    }

    /**
     * Add an integer argument with min/max range.
     *
     * @param name Argument name
     * @param min  Minimum value
     * @param max  Maximum value
     * @return Builder for second argument
     */
    public CommandBuilder2_neoforge<A1, Integer> intArg(String name, int min, int max) {
        return intArg(name, min, max, false);
    }

    /**
     * Add an integer argument with min/max range and optional flag.
     *
     * @param name     Argument name
     * @param min      Minimum value
     * @param max      Maximum value
     * @param optional Whether argument is optional
     * @return Builder for second argument
     */
    public CommandBuilder2_neoforge<A1, Integer> intArg(String name, int min, int max, boolean optional) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgType_neoforge.INT, optional);
        // The range is applied before the config is added, so root never holds this argument
        // without its bounds. The order of min and max is passed straight through as given.
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder2_neoforge<>(root);
    }

    /**
     * Add an integer argument with configuration consumer.
     *
     * @param name           Argument name
     * @param configConsumer Configuration callback
     * @return Builder for second argument
     */
    public CommandBuilder2_neoforge<A1, Integer> intArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgType_neoforge.INT);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder2_neoforge<>(root);
    }

    /**
     * Add a long argument.
     *
     * @param name Argument name
     * @return Builder for second argument
     */
    public CommandBuilder2_neoforge<A1, Long> longArg(String name) {
        return longArg(name, false);
    }

    /**
     * Add a long argument with optional flag.
     *
     * @param name     Argument name
     * @param optional Whether argument is optional
     * @return Builder for second argument
     */
    public CommandBuilder2_neoforge<A1, Long> longArg(String name, boolean optional) {
        root.addArg(new ArgConfig_neoforge(name, ArgType_neoforge.LONG, optional));
        return new CommandBuilder2_neoforge<>(root);
    }

    /**
     * Add a long argument with minimum value.
     *
     * @param name Argument name
     * @param min  Minimum value
     * @return Builder for second argument
     */
    public CommandBuilder2_neoforge<A1, Long> longArg(String name, long min) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgType_neoforge.LONG);
        // Same as the int form: only a minimum is set, and optionality is left at the constructor
        // default.
        config.min(min);
        root.addArg(config);
        return new CommandBuilder2_neoforge<>(root);
    }

    /**
     * Add a long argument with min/max range.
     *
     * @param name Argument name
     * @param min  Minimum value
     * @param max  Maximum value
     * @return Builder for second argument
     */
    public CommandBuilder2_neoforge<A1, Long> longArg(String name, long min, long max) {
        return longArg(name, min, max, false);
    }

    /**
     * Add a long argument with min/max range and optional flag.
     *
     * @param name     Argument name
     * @param min      Minimum value
     * @param max      Maximum value
     * @param optional Whether argument is optional
     * @return Builder for second argument
     */
    public CommandBuilder2_neoforge<A1, Long> longArg(String name, long min, long max, boolean optional) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgType_neoforge.LONG, optional);
        // The long bounds are passed unchanged. Unlike the int overload, a caller passing int
        // literals resolves here only when calling longArg by name.
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder2_neoforge<>(root);
    }

    /**
     * Add a long argument with configuration consumer.
     *
     * @param name           Argument name
     * @param configConsumer Configuration callback
     * @return Builder for second argument
     */
    public CommandBuilder2_neoforge<A1, Long> longArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgType_neoforge.LONG);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder2_neoforge<>(root);
    }

    /**
     * Add an enum argument.
     *
     * @param name      Argument name
     * @param enumClass The enum class
     * @return Builder for second argument
     */
    public <E extends Enum<E>> CommandBuilder2_neoforge<A1, E> enumArg(String name, Class<E> enumClass) {
        return enumArg(name, enumClass, false);
    }

    /**
     * Add an enum argument with optional flag.
     *
     * @param name      Argument name
     * @param enumClass The enum class
     * @param optional  Whether argument is optional
     * @return Builder for second argument
     */
    public <E extends Enum<E>> CommandBuilder2_neoforge<A1, E> enumArg(String name, Class<E> enumClass, boolean optional) {
        // Enum configs are created through ofEnum rather than the constructor, because they need
        // the enum class in addition to the name and optional flag.
        root.addArg(ArgConfig_neoforge.ofEnum(name, enumClass, optional));
        return new CommandBuilder2_neoforge<>(root);
    }

    /**
     * Add an enum argument with configuration consumer.
     *
     * @param name           Argument name
     * @param enumClass      The enum class
     * @param configConsumer Configuration callback
     * @return Builder for second argument
     */
    public <E extends Enum<E>> CommandBuilder2_neoforge<A1, E> enumArg(String name, Class<E> enumClass, Consumer<ArgConfig_neoforge> configConsumer) {
        // The consumer overload always starts from a required enum argument (optional = false). It
        // only becomes optional if the callback changes that on the config.
        ArgConfig_neoforge config = ArgConfig_neoforge.ofEnum(name, enumClass, false);
        // A null consumer is accepted and skipped, so the argument is added with the ofEnum
        // defaults.
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder2_neoforge<>(root);
    }

    /**
     * Add a double argument.
     *
     * @param name Argument name
     * @return Builder for second argument
     */
    public CommandBuilder2_neoforge<A1, Double> doubleArg(String name) {
        return doubleArg(name, false);
    }

    /**
     * Add a double argument with optional flag.
     *
     * @param name     Argument name
     * @param optional Whether argument is optional
     * @return Builder for second argument
     */
    public CommandBuilder2_neoforge<A1, Double> doubleArg(String name, boolean optional) {
        root.addArg(new ArgConfig_neoforge(name, ArgType_neoforge.DOUBLE, optional));
        return new CommandBuilder2_neoforge<>(root);
    }

    /**
     * Add a double argument with minimum value.
     *
     * @param name Argument name
     * @param min  Minimum value
     * @return Builder for second argument
     */
    public CommandBuilder2_neoforge<A1, Double> doubleArg(String name, double min) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgType_neoforge.DOUBLE);
        // Only a lower bound is set for the double argument, with default optionality.
        config.min(min);
        root.addArg(config);
        return new CommandBuilder2_neoforge<>(root);
    }

    /**
     * Add a double argument with min/max range.
     *
     * @param name Argument name
     * @param min  Minimum value
     * @param max  Maximum value
     * @return Builder for second argument
     */
    public CommandBuilder2_neoforge<A1, Double> doubleArg(String name, double min, double max) {
        return doubleArg(name, min, max, false);
    }

    /**
     * Add a double argument with min/max range and optional flag.
     *
     * @param name     Argument name
     * @param min      Minimum value
     * @param max      Maximum value
     * @param optional Whether argument is optional
     * @return Builder for second argument
     */
    public CommandBuilder2_neoforge<A1, Double> doubleArg(String name, double min, double max, boolean optional) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgType_neoforge.DOUBLE, optional);
        // The double range is stored before registration with root, in the caller's min/max order.
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder2_neoforge<>(root);
    }

    /**
     * Add a double argument with configuration consumer.
     *
     * @param name           Argument name
     * @param configConsumer Configuration callback
     * @return Builder for second argument
     */
    public CommandBuilder2_neoforge<A1, Double> doubleArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgType_neoforge.DOUBLE);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder2_neoforge<>(root);
    }

    /**
     * Add a float argument.
     *
     * @param name Argument name
     * @return Builder for second argument
     */
    public CommandBuilder2_neoforge<A1, Float> floatArg(String name) {
        return floatArg(name, false);
    }

    /**
     * Add a float argument with optional flag.
     *
     * @param name     Argument name
     * @param optional Whether argument is optional
     * @return Builder for second argument
     */
    public CommandBuilder2_neoforge<A1, Float> floatArg(String name, boolean optional) {
        root.addArg(new ArgConfig_neoforge(name, ArgType_neoforge.FLOAT, optional));
        return new CommandBuilder2_neoforge<>(root);
    }

    /**
     * Add a float argument with minimum value.
     *
     * @param name Argument name
     * @param min  Minimum value
     * @return Builder for second argument
     */
    public CommandBuilder2_neoforge<A1, Float> floatArg(String name, float min) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgType_neoforge.FLOAT);
        // Only a lower bound is set for the float argument, with default optionality.
        config.min(min);
        root.addArg(config);
        return new CommandBuilder2_neoforge<>(root);
    }

    /**
     * Add a float argument with min/max range.
     *
     * @param name Argument name
     * @param min  Minimum value
     * @param max  Maximum value
     * @return Builder for second argument
     */
    public CommandBuilder2_neoforge<A1, Float> floatArg(String name, float min, float max) {
        return floatArg(name, min, max, false);
    }

    /**
     * Add a float argument with min/max range and optional flag.
     *
     * @param name     Argument name
     * @param min      Minimum value
     * @param max      Maximum value
     * @param optional Whether argument is optional
     * @return Builder for second argument
     */
    public CommandBuilder2_neoforge<A1, Float> floatArg(String name, float min, float max, boolean optional) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgType_neoforge.FLOAT, optional);
        // The float range is stored before registration with root, in the caller's min/max order.
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder2_neoforge<>(root);
    }

    /**
     * Add a float argument with configuration consumer.
     *
     * @param name           Argument name
     * @param configConsumer Configuration callback
     * @return Builder for second argument
     */
    public CommandBuilder2_neoforge<A1, Float> floatArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgType_neoforge.FLOAT);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder2_neoforge<>(root);
    }

    /**
     * Add a boolean argument.
     *
     * @param name Argument name
     * @return Builder for second argument
     */
    public CommandBuilder2_neoforge<A1, Boolean> booleanArg(String name) {
        return booleanArg(name, false);
    }

    /**
     * Add a boolean argument with optional flag.
     *
     * @param name     Argument name
     * @param optional Whether argument is optional
     * @return Builder for second argument
     */
    public CommandBuilder2_neoforge<A1, Boolean> booleanArg(String name, boolean optional) {
        root.addArg(new ArgConfig_neoforge(name, ArgType_neoforge.BOOLEAN, optional));
        return new CommandBuilder2_neoforge<>(root);
    }

    /**
     * Add a boolean argument with configuration consumer.
     *
     * @param name           Argument name
     * @param configConsumer Configuration callback
     * @return Builder for second argument
     */
    public CommandBuilder2_neoforge<A1, Boolean> booleanArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgType_neoforge.BOOLEAN);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder2_neoforge<>(root);
    }

    // --- String argument methods ---

    /**
     * Add a string argument.
     *
     * @param name Argument name
     * @return Builder for second argument
     */
    public CommandBuilder2_neoforge<A1, String> stringArg(String name) {
        return stringArg(name, false);
    }

    /**
     * Add a string argument with optional flag.
     *
     * @param name     Argument name
     * @param optional Whether argument is optional
     * @return Builder for second argument
     */
    public CommandBuilder2_neoforge<A1, String> stringArg(String name, boolean optional) {
        root.addArg(new ArgConfig_neoforge(name, ArgType_neoforge.STRING, optional));
        return new CommandBuilder2_neoforge<>(root);
    }

    /**
     * Add a string argument with configuration consumer.
     *
     * @param name           Argument name
     * @param configConsumer Configuration callback
     * @return Builder for second argument
     */
    public CommandBuilder2_neoforge<A1, String> stringArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgType_neoforge.STRING);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder2_neoforge<>(root);
    }

    /**
     * Add a greedy string argument (captures rest of message).
     *
     * @param name Argument name
     * @return Builder for second argument
     */
    public CommandBuilder2_neoforge<A1, String> greedyStringArg(String name) {
        return greedyStringArg(name, false);
    }

    /**
     * Add a greedy string argument with optional flag.
     *
     * @param name     Argument name
     * @param optional Whether argument is optional
     * @return Builder for second argument
     */
    public CommandBuilder2_neoforge<A1, String> greedyStringArg(String name, boolean optional) {
        // The greedy string is built on the STRING type. Only the greedy() flag distinguishes it
        // from stringArg, and no consumer is run in this overload.
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgType_neoforge.STRING, optional);
        config.greedy();
        root.addArg(config);
        return new CommandBuilder2_neoforge<>(root);
    }

    /**
     * Add a greedy string argument with configuration consumer.
     *
     * @param name           Argument name
     * @param configConsumer Configuration callback
     * @return Builder for second argument
     */
    public CommandBuilder2_neoforge<A1, String> greedyStringArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgType_neoforge.STRING);
        // The greedy mode is applied before the consumer runs, so the callback sees a config that
        // is already greedy and may change it again. If this call moved below the consumer, a
        // callback that sets its own string mode would be silently overwritten by greedy().
        config.greedy();
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder2_neoforge<>(root);
    }

    /**
     * Add a string argument that captures a single word (no spaces).
     *
     * @param name Argument name
     * @return Builder for second argument
     */
    public CommandBuilder2_neoforge<A1, String> wordStringArg(String name) {
        return wordStringArg(name, false);
    }

    /**
     * Add a word string argument with optional flag.
     *
     * @param name     Argument name
     * @param optional Whether argument is optional
     * @return Builder for second argument
     */
    public CommandBuilder2_neoforge<A1, String> wordStringArg(String name, boolean optional) {
        // The word string is also built on the STRING type, distinguished only by the word() flag.
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgType_neoforge.STRING, optional);
        config.word();
        root.addArg(config);
        return new CommandBuilder2_neoforge<>(root);
    }

    /**
     * Add a word string argument with configuration consumer.
     *
     * @param name           Argument name
     * @param configConsumer Configuration callback
     * @return Builder for second argument
     */
    public CommandBuilder2_neoforge<A1, String> wordStringArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgType_neoforge.STRING);
        // The word mode is set before the consumer for the same reason as in the greedy variant:
        // the callback gets the last say on the string mode. Moving this after the consumer would
        // override whatever mode the callback chose.
        config.word();
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder2_neoforge<>(root);
    }

    // --- Item/Level/ResourceLocation methods ---

    /**
     * Add an item argument.
     *
     * @param name Argument name
     * @return Builder for second argument
     */
    public CommandBuilder2_neoforge<A1, ItemInput> itemArg(String name) {
        return itemArg(name, false);
    }

    /**
     * Add an item argument with optional flag.
     *
     * @param name     Argument name
     * @param optional Whether argument is optional
     * @return Builder for second argument
     */
    public CommandBuilder2_neoforge<A1, ItemInput> itemArg(String name, boolean optional) {
        // The ITEM argument yields an ItemInput rather than an item stack. Executors receive the
        // parsed input.
        root.addArg(new ArgConfig_neoforge(name, ArgType_neoforge.ITEM, optional));
        return new CommandBuilder2_neoforge<>(root);
    }

    /**
     * Add an item argument with configuration consumer.
     *
     * @param name           Argument name
     * @param configConsumer Configuration callback
     * @return Builder for second argument
     */
    public CommandBuilder2_neoforge<A1, ItemInput> itemArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgType_neoforge.ITEM);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder2_neoforge<>(root);
    }

    /**
     * Add a level (world/dimension) argument.
     *
     * @param name Argument name
     * @return Builder for second argument
     */
    public CommandBuilder2_neoforge<A1, ServerLevel> levelArg(String name) {
        return levelArg(name, false);
    }

    /**
     * Add a level argument with optional flag.
     *
     * @param name     Argument name
     * @param optional Whether argument is optional
     * @return Builder for second argument
     */
    public CommandBuilder2_neoforge<A1, ServerLevel> levelArg(String name, boolean optional) {
        // The LEVEL argument yields a ServerLevel in the next builder's type, so executors receive
        // the level object.
        root.addArg(new ArgConfig_neoforge(name, ArgType_neoforge.LEVEL, optional));
        return new CommandBuilder2_neoforge<>(root);
    }

    /**
     * Add a level argument with configuration consumer.
     *
     * @param name           Argument name
     * @param configConsumer Configuration callback
     * @return Builder for second argument
     */
    public CommandBuilder2_neoforge<A1, ServerLevel> levelArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgType_neoforge.LEVEL);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder2_neoforge<>(root);
    }

    /**
     * Add a resource location (namespace:path) argument.
     *
     * @param name Argument name
     * @return Builder for second argument
     */
    public CommandBuilder2_neoforge<A1, Identifier> idArg(String name) {
        return idArg(name, false);
    }

    /**
     * Add a resource location argument with optional flag.
     *
     * @param name     Argument name
     * @param optional Whether argument is optional
     * @return Builder for second argument
     */
    public CommandBuilder2_neoforge<A1, Identifier> idArg(String name, boolean optional) {
        // This is the resource-location argument, typed as Identifier. The next builder's second
        // type must stay Identifier to match ArgType ID.
        root.addArg(new ArgConfig_neoforge(name, ArgType_neoforge.ID, optional));
        return new CommandBuilder2_neoforge<>(root);
    }

    /**
     * Add a resource location argument with configuration consumer.
     *
     * @param name           Argument name
     * @param configConsumer Configuration callback
     * @return Builder for second argument
     */
    public CommandBuilder2_neoforge<A1, Identifier> idArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgType_neoforge.ID);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder2_neoforge<>(root);
    }
}
