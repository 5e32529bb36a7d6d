package me.telnero.catoapi.command.builder;

import java.util.Collection;
import java.util.function.Consumer;
import java.util.function.Predicate;

import me.telnero.catoapi.permission.PermissionLevel_neoforge;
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
 * Builder for a command with 9 typed arguments [1, 2, 3, 4, 5, 6, 7, 8, 9].
 * Provides {@code arg(...)} methods to add a 10th argument, and the executes method
 * so the action can be defined once 9 args are set.
 *
 * <pre>{@code
 * .playerArg("target")      // Player
 * .intArg("amount", 1)      // Integer
 * .stringArg("reason")      // String
 * ...
 * .longArg("cooldown")      // Long -> transition to CommandBuilder10_neoforge
 * .executes((src, t, i, s, f, ss, bb, vv, ll, lfive) -> ...)
 * }</pre>
 *
 * @param <A1> type of the 1st argument
 * @param <A2> type of the 2nd argument
 * @param <A3> type of the 3rd argument
 * @param <A4> type of the 4th argument
 * @param <A5> type of the 5th argument
 * @param <A6> type of the 6th argument
 * @param <A7> type of the 7th argument
 * @param <A8> type of the 8th argument
 * @param <A9> type of the 9th argument
 */
public class CommandBuilder9_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9> {

    /**
     * All argument, permission and executor state lives in root. This wrapper holds nothing else.
     * The nine type parameters exist only at compile time and are erased at runtime, so nothing
     * here checks that root holds nine arguments of those types.
     */
    private final CommandBuilder_neoforge root;

    /**
     * root is stored as given, with no null check. Every later stage created from here receives
     * this same instance.
     */
    public CommandBuilder9_neoforge(CommandBuilder_neoforge root) {
        this.root = root;
    }

    /** Returns the underlying NeoForge builder. */
    public CommandBuilder_neoforge getRoot() { return root; }

    // --- Permissions ---

    /** Sets the minimum OP permission level required to execute this command (fluent). */
    public CommandBuilder9_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9> permissionLevel(int level) {
        // Permission setters only delegate and return this, so the chain keeps its nine type
        // parameters and the argument list is left untouched. How repeated or combined permission
        // calls interact is decided by root.
        root.permissionLevel(level); return this;
    }

    /** Sets the minimum OP permission level required to execute this command via enum (fluent). */
    public CommandBuilder9_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9> permissionLevel(PermissionLevel_neoforge level) {
        root.permissionLevel(level); return this;
    }

    /** Sets the required permission level via the root builder's {@code permission(int)} (fluent). */
    public CommandBuilder9_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9> permission(int level) {
        // This sits beside permissionLevel(int) as a separate entry point on root. Any difference
        // between the two is defined there, not here.
        root.permission(level); return this;
    }

    /** Sets the required permission level via the root builder's {@code permission(PermissionLevel_neoforge)} (fluent). */
    public CommandBuilder9_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9> permission(PermissionLevel_neoforge level) {
        root.permission(level); return this;
    }

    /** Requires a specific {@link Permission_neoforge} node (fluent). */
    public CommandBuilder9_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9> permission(Permission_neoforge permission) {
        // A permission node goes to root alongside any level set through the other overloads.
        root.permission(permission); return this;
    }

    /** Adds a custom predicate that gates command availability (fluent). */
    public CommandBuilder9_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9> requires(Predicate<CommandSourceStack> predicate) {
        // The predicate is handed to root as is. A null predicate is not checked here.
        root.requires(predicate); return this;
    }

    // --- Action ---

    /** Defines the action receiving the 9 argument values (fluent). */
    public CommandBuilder9_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9> executes(CommandExecutor.Executor9<A1, A2, A3, A4, A5, A6, A7, A8, A9> executor) {
        // executes returns this stage instead of advancing. The action is therefore typed to the
        // nine values collected so far, and register() can follow directly.
        root.setExecutor(executor);
        return this;
    }

    /** Registers the command using the configuration accumulated so far. */
    public void register() {
        // This only delegates to the shared root. The wrapper has no state of its own to
        // contribute, so whatever was set on root through any stage is what gets registered.
        root.register();
    }

    // --- add player argument ---

    /** Adds a new required Player argument and advances to the next step. */
    public CommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, ServerPlayer> playerArg(String name) {
        // Shorthand overloads pass optional = false, so the argument is required.
        return playerArg(name, false);
    }

    /** Adds a new Player argument (optional or required) and advances to the next step. */
    public CommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, ServerPlayer> playerArg(String name, boolean optional) {
        // The PLAYER type yields a single ServerPlayer. See playersArg for the collection form.
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.PLAYER, optional));
        // The next stage wraps this same root instead of a copy, so this stage remains usable.
        // Calling another arg method on it appends a further argument to the same root, while
        // returning a builder with a different tenth type.
        return new CommandBuilder10_neoforge<>(root);
    }

    /** Adds a Player argument with full metadata {@link ArgConfig_neoforge} and advances to the next step. */
    public CommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, ServerPlayer> playerArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.PLAYER);
        // A null consumer is skipped, not rejected, so the argument is still added with only its
        // name and type. Passing a bare null as the second argument selects this overload, because
        // null fits neither the primitive boolean nor the int parameter of the other overloads.
        if (configConsumer != null) configConsumer.accept(config);
        // The consumer runs before addArg, so every setting it makes is already in place when root
        // receives the config.
        root.addArg(config);
        return new CommandBuilder10_neoforge<>(root);
    }

    // --- add entity argument ---

    /** Adds a new required Entity argument and advances to the next step. */
    public CommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, Entity> entityArg(String name) {
        return entityArg(name, false);
    }

    /** Adds a new Entity argument (optional or required) and advances to the next step. */
    public CommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, Entity> entityArg(String name, boolean optional) {
        // ENTITY yields one Entity. ENTITIES below yields a Collection<Entity>.
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.ENTITY, optional));
        return new CommandBuilder10_neoforge<>(root);
    }

    /** Adds a Entity argument with full metadata {@link ArgConfig_neoforge} and advances to the next step. */
    public CommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, Entity> entityArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.ENTITY);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder10_neoforge<>(root);
    }

    // --- add players argument ---

    /** Adds a new required Players argument and advances to the next step. */
    public CommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, Collection<ServerPlayer>> playersArg(String name) {
        return playersArg(name, false);
    }

    /** Adds a new Players argument (optional or required) and advances to the next step. */
    public CommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, Collection<ServerPlayer>> playersArg(String name, boolean optional) {
        // PLAYERS yields a Collection<ServerPlayer> as the tenth value, unlike PLAYER's single
        // ServerPlayer.
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.PLAYERS, optional));
        return new CommandBuilder10_neoforge<>(root);
    }

    /** Adds a Players argument with full metadata {@link ArgConfig_neoforge} and advances to the next step. */
    public CommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, Collection<ServerPlayer>> playersArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.PLAYERS);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder10_neoforge<>(root);
    }

    // --- add entities argument ---

    /** Adds a new required Entities argument and advances to the next step. */
    public CommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, Collection<Entity>> entitiesArg(String name) {
        return entitiesArg(name, false);
    }

    /** Adds a new Entities argument (optional or required) and advances to the next step. */
    public CommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, Collection<Entity>> entitiesArg(String name, boolean optional) {
        // ENTITIES yields a Collection<Entity>, so the executor parameter must be typed as a
        // collection.
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.ENTITIES, optional));
        return new CommandBuilder10_neoforge<>(root);
    }

    /** Adds a Entities argument with full metadata {@link ArgConfig_neoforge} and advances to the next step. */
    public CommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, Collection<Entity>> entitiesArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.ENTITIES);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder10_neoforge<>(root);
    }

    // --- add blockpos argument ---

    /** Adds a new required BlockPos argument and advances to the next step. */
    public CommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, BlockPos> blockPosArg(String name) {
        return blockPosArg(name, false);
    }

    /** Adds a new BlockPos argument (optional or required) and advances to the next step. */
    public CommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, BlockPos> blockPosArg(String name, boolean optional) {
        // BLOCK_POS yields an integer BlockPos. VEC3 below yields a Vec3 with fractional
        // coordinates.
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.BLOCK_POS, optional));
        return new CommandBuilder10_neoforge<>(root);
    }

    /** Adds a BlockPos argument with full metadata {@link ArgConfig_neoforge} and advances to the next step. */
    public CommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, BlockPos> blockPosArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.BLOCK_POS);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder10_neoforge<>(root);
    }

    // --- add vector3d argument ---

    /** Adds a new required Vector3d argument and advances to the next step. */
    public CommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, Vec3> vec3Arg(String name) {
        return vec3Arg(name, false);
    }

    /** Adds a new Vector3d argument (optional or required) and advances to the next step. */
    public CommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, Vec3> vec3Arg(String name, boolean optional) {
        // VEC3 yields a Vec3 with double components, unlike BLOCK_POS's whole-block position.
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.VEC3, optional));
        return new CommandBuilder10_neoforge<>(root);
    }

    /** Adds a Vector3d argument with full metadata {@link ArgConfig_neoforge} and advances to the next step. */
    public CommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, Vec3> vec3Arg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.VEC3);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder10_neoforge<>(root);
    }

    // --- add integer argument ---

    /** Adds a new required Integer argument and advances to the next step. */
    public CommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, Integer> intArg(String name) {
        return intArg(name, false);
    }

    /** Adds a new Integer argument (optional or required) and advances to the next step. */
    public CommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, Integer> intArg(String name, boolean optional) {
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.INT, optional));
        return new CommandBuilder10_neoforge<>(root);
    }

    /** Adds a required Integer argument with a minimum bound and advances to the next step. */
    public CommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, Integer> intArg(String name, int min) {
        // intArg(name, 5) resolves here as a minimum bound, while intArg(name, true) picks the
        // optional overload. The two cannot be confused, because int and boolean never convert
        // into each other.
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.INT);
        // No optional flag is passed to the constructor on this path. A min-only bounded argument
        // that must be optional has to use the consumer overload, or the four-argument range
        // overload with its own bounds.
        config.min(min);
        root.addArg(config);
        return new CommandBuilder10_neoforge<>(root);
    }

    /** Adds a required Integer argument with a min/max range and advances to the next step. */
    public CommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, Integer> intArg(String name, int min, int max) {
        return intArg(name, min, max, false);
    }

    /** Adds an optional/required Integer argument with a min/max range and advances to the next step. */
    public CommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, Integer> intArg(String name, int min, int max, boolean optional) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.INT, optional);
        // The optional flag is fixed at construction and the range applied afterwards. This is the
        // only shorthand here that combines bounds with an explicit optional choice.
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder10_neoforge<>(root);
    }

    /** Adds a Integer argument with full metadata {@link ArgConfig_neoforge} and advances to the next step. */
    public CommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, Integer> intArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.INT);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder10_neoforge<>(root);
    }

    // --- add long argument ---

    /** Adds a new required Long argument and advances to the next step. */
    public CommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, Long> longArg(String name) {
        return longArg(name, false);
    }

    /** Adds a new Long argument (optional or required) and advances to the next step. */
    public CommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, Long> longArg(String name, boolean optional) {
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.LONG, optional));
        return new CommandBuilder10_neoforge<>(root);
    }

    /** Adds a required Long argument with a minimum bound and advances to the next step. */
    public CommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, Long> longArg(String name, long min) {
        // An int literal such as longArg(name, 5) widens to 5L and lands here as a minimum bound.
        // It never reaches the boolean overload, since int and boolean do not convert.
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.LONG);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder10_neoforge<>(root);
    }

    /** Adds a required Long argument with a min/max range and advances to the next step. */
    public CommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, Long> longArg(String name, long min, long max) {
        return longArg(name, min, max, false);
    }

    /** Adds an optional/required Long argument with a min/max range and advances to the next step. */
    public CommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, Long> longArg(String name, long min, long max, boolean optional) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.LONG, optional);
        // The range is applied after the optional flag is fixed at construction, matching the int
        // form.
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder10_neoforge<>(root);
    }

    /** Adds a Long argument with full metadata {@link ArgConfig_neoforge} and advances to the next step. */
    public CommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, Long> longArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.LONG);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder10_neoforge<>(root);
    }

    // --- add enum argument ---

    /** Adds a required Enum argument backed by the given enum class and advances to the next step. */
    public <E extends Enum<E>> CommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, E> enumArg(String name, Class<E> enumClass) {
        return enumArg(name, enumClass, false);
    }

    /** Adds an Enum argument (optional or required) backed by the given enum class and advances to the next step. */
    public <E extends Enum<E>> CommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, E> enumArg(String name, Class<E> enumClass, boolean optional) {
        // Enum arguments come from the ofEnum factory instead of the constructor, because the
        // config needs the enum class. The tenth type is E itself, so the executor receives a
        // constant of that enum.
        root.addArg(ArgConfig_neoforge.ofEnum(name, enumClass, optional));
        return new CommandBuilder10_neoforge<>(root);
    }

    /** Adds a Enum argument with full metadata {@link ArgConfig_neoforge} and advances to the next step. */
    public <E extends Enum<E>> CommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, E> enumArg(String name, Class<E> enumClass, Consumer<ArgConfig_neoforge> configConsumer) {
        // This starts from ofEnum with optional = false. The consumer runs afterwards and may
        // adjust the config before root receives it.
        ArgConfig_neoforge config = ArgConfig_neoforge.ofEnum(name, enumClass, false);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder10_neoforge<>(root);
    }

    // --- add double argument ---

    /** Adds a new required Double argument and advances to the next step. */
    public CommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, Double> doubleArg(String name) {
        return doubleArg(name, false);
    }

    /** Adds a new Double argument (optional or required) and advances to the next step. */
    public CommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, Double> doubleArg(String name, boolean optional) {
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.DOUBLE, optional));
        return new CommandBuilder10_neoforge<>(root);
    }

    /** Adds a required Double argument with a minimum bound and advances to the next step. */
    public CommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, Double> doubleArg(String name, double min) {
        // An int literal such as doubleArg(name, 1) widens to 1.0 and is taken as a minimum bound
        // here.
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.DOUBLE);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder10_neoforge<>(root);
    }

    /** Adds a required Double argument with a min/max range and advances to the next step. */
    public CommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, Double> doubleArg(String name, double min, double max) {
        return doubleArg(name, min, max, false);
    }

    /** Adds an optional/required Double argument with a min/max range and advances to the next step. */
    public CommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, Double> doubleArg(String name, double min, double max, boolean optional) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.DOUBLE, optional);
        // Bounds are doubles, so an int pair such as doubleArg(name, 0, 10, false) widens to 0.0
        // and 10.0.
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder10_neoforge<>(root);
    }

    /** Adds a Double argument with full metadata {@link ArgConfig_neoforge} and advances to the next step. */
    public CommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, Double> doubleArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.DOUBLE);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder10_neoforge<>(root);
    }

    // --- add float argument ---

    /** Adds a new required Float argument and advances to the next step. */
    public CommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, Float> floatArg(String name) {
        return floatArg(name, false);
    }

    /** Adds a new Float argument (optional or required) and advances to the next step. */
    public CommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, Float> floatArg(String name, boolean optional) {
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.FLOAT, optional));
        return new CommandBuilder10_neoforge<>(root);
    }

    /** Adds a required Float argument with a minimum bound and advances to the next step. */
    public CommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, Float> floatArg(String name, float min) {
        // An int literal such as floatArg(name, 1) widens to 1.0f and lands here as a minimum. A
        // double literal like 0.5 does not compile against this overload, because double never
        // narrows to float implicitly. Write 0.5f.
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.FLOAT);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder10_neoforge<>(root);
    }

    /** Adds a required Float argument with a min/max range and advances to the next step. */
    public CommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, Float> floatArg(String name, float min, float max) {
        return floatArg(name, min, max, false);
    }

    /** Adds an optional/required Float argument with a min/max range and advances to the next step. */
    public CommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, Float> floatArg(String name, float min, float max, boolean optional) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.FLOAT, optional);
        // Bounds here are floats, so literals such as 0.5 need the f suffix to select this
        // overload.
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder10_neoforge<>(root);
    }

    /** Adds a Float argument with full metadata {@link ArgConfig_neoforge} and advances to the next step. */
    public CommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, Float> floatArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.FLOAT);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder10_neoforge<>(root);
    }

    // --- add boolean argument ---

    /** Adds a new required Boolean argument and advances to the next step. */
    public CommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, Boolean> booleanArg(String name) {
        return booleanArg(name, false);
    }

    /** Adds a new Boolean argument (optional or required) and advances to the next step. */
    public CommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, Boolean> booleanArg(String name, boolean optional) {
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.BOOLEAN, optional));
        return new CommandBuilder10_neoforge<>(root);
    }

    /** Adds a Boolean argument with full metadata {@link ArgConfig_neoforge} and advances to the next step. */
    public CommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, Boolean> booleanArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.BOOLEAN);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder10_neoforge<>(root);
    }

    // --- add string argument ---

    /** Adds a new required String argument and advances to the next step. */
    public CommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, String> stringArg(String name) {
        return stringArg(name, false);
    }

    /** Adds a new String argument (optional or required) and advances to the next step. */
    public CommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, String> stringArg(String name, boolean optional) {
        // Plain stringArg leaves the STRING config without greedy() or word(). Its parsing mode is
        // whatever ArgConfig_neoforge uses by default.
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.STRING, optional));
        return new CommandBuilder10_neoforge<>(root);
    }

    /** Adds a String argument with full metadata {@link ArgConfig_neoforge} and advances to the next step. */
    public CommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, String> stringArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.STRING);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder10_neoforge<>(root);
    }

    /** Adds a greedy String argument — consumes all remaining input and advances to the next step. Must be the last argument. */
    public CommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, String> greedyStringArg(String name) {
        return greedyStringArg(name, false);
    }

    /** Adds a greedy String argument (optional or required) and advances to the next step. */
    public CommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, String> greedyStringArg(String name, boolean optional) {
        // The tenth type stays String. Greedy is a mode on the STRING type, not a separate
        // argument type.
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.STRING, optional);
        config.greedy();
        root.addArg(config);
        return new CommandBuilder10_neoforge<>(root);
    }

    /** Adds a greedy String argument with full metadata {@link ArgConfig_neoforge} and advances to the next step. */
    public CommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, String> greedyStringArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.STRING);
        config.greedy();
        // The consumer runs after greedy(), so whatever it sets is applied on top of the greedy
        // mode instead of being overwritten by it.
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder10_neoforge<>(root);
    }

    /** Adds a word String argument (single word) and advances to the next step. */
    public CommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, String> wordStringArg(String name) {
        return wordStringArg(name, false);
    }

    /** Adds a word String argument (single word, optional or required) and advances to the next step. */
    public CommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, String> wordStringArg(String name, boolean optional) {
        // Word mode is also a STRING config with a mode applied, so the executor still receives a
        // String.
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.STRING, optional);
        config.word();
        root.addArg(config);
        return new CommandBuilder10_neoforge<>(root);
    }

    /** Adds a word String argument with full metadata {@link ArgConfig_neoforge} and advances to the next step. */
    public CommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, String> wordStringArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.STRING);
        config.word();
        // The consumer runs after word(), so its settings are applied on top of the single-word
        // mode.
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder10_neoforge<>(root);
    }

    // --- add item argument ---

    /** Adds a new required Item argument (e.g. {@code minecraft:diamond}) and advances to the next step. */
    public CommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, ItemInput> itemArg(String name) {
        return itemArg(name, false);
    }

    /** Adds a new Item argument (optional or required) and advances to the next step. */
    public CommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, ItemInput> itemArg(String name, boolean optional) {
        // ITEM yields an ItemInput, not a stack, so the executor parameter must be typed
        // ItemInput.
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.ITEM, optional));
        return new CommandBuilder10_neoforge<>(root);
    }

    /** Adds an Item argument with full metadata {@link ArgConfig_neoforge} and advances to the next step. */
    public CommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, ItemInput> itemArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.ITEM);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder10_neoforge<>(root);
    }

    // --- add level argument ---

    /** Adds a new required Level argument and advances to the next step. */
    public CommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, ServerLevel> levelArg(String name) {
        return levelArg(name, false);
    }

    /** Adds a new Level argument (optional or required) and advances to the next step. */
    public CommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, ServerLevel> levelArg(String name, boolean optional) {
        // LEVEL yields a ServerLevel as the tenth value.
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.LEVEL, optional));
        return new CommandBuilder10_neoforge<>(root);
    }

    /** Adds an Level argument with full metadata {@link ArgConfig_neoforge} and advances to the next step. */
    public CommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, ServerLevel> levelArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.LEVEL);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder10_neoforge<>(root);
    }

    // --- add id argument ---

    /** Adds a new required Resource Location argument (e.g. {@code minecraft:stone}) and advances to the next step. */
    public CommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, Identifier> idArg(String name) {
        return idArg(name, false);
    }

    /** Adds a new Resource Location argument (optional or required) and advances to the next step. */
    public CommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, Identifier> idArg(String name, boolean optional) {
        // ID yields an Identifier, such as the namespaced form shown in the method doc above.
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.ID, optional));
        return new CommandBuilder10_neoforge<>(root);
    }

    /** Adds an Resource Location argument with full metadata {@link ArgConfig_neoforge} and advances to the next step. */
    public CommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, Identifier> idArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.ID);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder10_neoforge<>(root);
    }

}
