/*
 * Builds a command with five typed arguments already declared and lets the caller either finish it
 * or declare a sixth. Every method forwards to the one shared root builder. Setters such as
 * permission, requires and executes return this same stage. Each argument method hands the root an
 * ArgConfig_neoforge describing the new argument and returns a six-argument stage wrapping the
 * same root. The type parameters exist only at compile time, so the executor's parameter types
 * match the arguments in the order they were declared.
 */
package me.telnero.catoapi.command.builder;

import java.util.Collection;
import java.util.function.Consumer;
import java.util.function.Predicate;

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
 * A1 to A5 are the value types of the five arguments declared so far, in declaration order.
 * Nothing here reads them at run time; they only shape the signatures of executes and of the next
 * stage.
 */
public class CommandBuilder5_neoforge<A1, A2, A3, A4, A5> {

    /**
     * Holds all command state, including arguments, permission, requirement and executor. Earlier
     * and later stages wrap this same instance rather than a copy, so a call on any of them
     * changes the one command being built.
     */
    private final CommandBuilder_neoforge root;

    /**
     * Takes the root as given and does not check it, so a null root fails only on the first
     * forwarded call.
     */
    public CommandBuilder5_neoforge(CommandBuilder_neoforge root) {
        this.root = root;
    }

    /**
     * Gives access to the full root builder for settings this typed stage does not expose, without
     * losing the root that the stages share.
     */
    public CommandBuilder_neoforge getRoot() {
        return root;
    }

    /**
     * Forwards the numeric level to the root and returns this stage, so the chain keeps its five
     * argument types.
     */
    public CommandBuilder5_neoforge<A1, A2, A3, A4, A5> permissionLevel(int level) {
        root.permissionLevel(level);
        return this;
    }
    /**
     * Same as the int form but takes the library's level type; how either is turned into a check
     * is decided by the root.
     */
    public CommandBuilder5_neoforge<A1, A2, A3, A4, A5> permissionLevel(PermissionLevel level) {
        root.permissionLevel(level);
        return this;
    }

    /**
     * Forwarded as permission rather than permissionLevel; this stage adds no logic of its own, so
     * any difference between the two lies in the root.
     */
    public CommandBuilder5_neoforge<A1, A2, A3, A4, A5> permission(int level) {
        root.permission(level);
        return this;
    }

    public CommandBuilder5_neoforge<A1, A2, A3, A4, A5> permission(PermissionLevel level) {
        root.permission(level);
        return this;
    }

    /**
     * Accepts a permission object rather than a level, again only forwarded to the root.
     */
    public CommandBuilder5_neoforge<A1, A2, A3, A4, A5> permission(Permission_neoforge permission) {
        root.permission(permission);
        return this;
    }

    /**
     * The predicate is tested against the CommandSourceStack of whoever runs the command; whether
     * it replaces or combines with permission settings is up to the root.
     */
    public CommandBuilder5_neoforge<A1, A2, A3, A4, A5> requires(Predicate<CommandSourceStack> predicate) {
        root.requires(predicate);
        return this;
    }

    /**
     * The executor type takes exactly A1 to A5, so only a handler matching the five declared
     * arguments compiles here. It is stored on the root, and a later call on this or another stage
     * overwrites it through the same root.
     */
    public CommandBuilder5_neoforge<A1, A2, A3, A4, A5> executes(CommandExecutor_neoforge.Executor5_neoforge<A1, A2, A3, A4, A5> executor) {
        root.setExecutor(executor);
        return this;
    }

    /**
     * Returns void and so ends the chain. Anything declared on the root up to this point, from any
     * stage, is what gets registered.
     */
    public void register() {
        root.register();
    }


    // ───── メインArgに ServerPlayer ───────────────────────
    public CommandBuilder6_neoforge<A1, A2, A3, A4, A5, ServerPlayer> playerArg(String name) {
        // Shorthand that passes optional as false, so the player argument is required.
        return playerArg(name, false);
    }

    public CommandBuilder6_neoforge<A1, A2, A3, A4, A5, ServerPlayer> playerArg(String name, boolean optional) {
        // The config is added to the root before the next stage is created, so the argument's
        // position equals the sixth type parameter. Calling two argument methods on the same stage
        // adds both to the root, even though only one returned stage is kept.
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.PLAYER, optional));
        return new CommandBuilder6_neoforge<>(root);
    }

    /**
     * The two-argument constructor is used and the consumer then gets the config to adjust before
     * it reaches the root, so changes made inside it apply. A null consumer is skipped and the
     * config is added unchanged.
     */
    public CommandBuilder6_neoforge<A1, A2, A3, A4, A5, ServerPlayer> playerArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.PLAYER);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder6_neoforge<>(root);
    }

    // ───── メインArgに Entity ──────────────────────────────
    public CommandBuilder6_neoforge<A1, A2, A3, A4, A5, Entity> entityArg(String name) {
        return entityArg(name, false);
    }

    public CommandBuilder6_neoforge<A1, A2, A3, A4, A5, Entity> entityArg(String name, boolean optional) {
        // Declares a single entity argument; the sixth type becomes Entity, matching the ENTITY
        // type tag.
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.ENTITY, optional));
        return new CommandBuilder6_neoforge<>(root);
    }

    public CommandBuilder6_neoforge<A1, A2, A3, A4, A5, Entity> entityArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.ENTITY);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder6_neoforge<>(root);
    }

    // ───── メインArgに Collection<ServerPlayer> ────────────
    public CommandBuilder6_neoforge<A1, A2, A3, A4, A5, Collection<ServerPlayer>> playersArg(String name) {
        return playersArg(name, false);
    }

    public CommandBuilder6_neoforge<A1, A2, A3, A4, A5, Collection<ServerPlayer>> playersArg(String name, boolean optional) {
        // Declares a multi-player argument, so the executor receives a Collection of ServerPlayer
        // rather than one player.
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.PLAYERS, optional));
        return new CommandBuilder6_neoforge<>(root);
    }

    public CommandBuilder6_neoforge<A1, A2, A3, A4, A5, Collection<ServerPlayer>> playersArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.PLAYERS);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder6_neoforge<>(root);
    }

    // ───── メインArgに Collection<Entity> ─────────────────
    public CommandBuilder6_neoforge<A1, A2, A3, A4, A5, Collection<Entity>> entitiesArg(String name) {
        return entitiesArg(name, false);
    }

    public CommandBuilder6_neoforge<A1, A2, A3, A4, A5, Collection<Entity>> entitiesArg(String name, boolean optional) {
        // Same pattern with the ENTITIES tag, giving a Collection of Entity.
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.ENTITIES, optional));
        return new CommandBuilder6_neoforge<>(root);
    }

    public CommandBuilder6_neoforge<A1, A2, A3, A4, A5, Collection<Entity>> entitiesArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.ENTITIES);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder6_neoforge<>(root);
    }

    // ───── メインArgに BlockPos ────────────────────────────
    public CommandBuilder6_neoforge<A1, A2, A3, A4, A5, BlockPos> blockPosArg(String name) {
        return blockPosArg(name, false);
    }

    public CommandBuilder6_neoforge<A1, A2, A3, A4, A5, BlockPos> blockPosArg(String name, boolean optional) {
        // Declares a block position; the value reaches the executor as a BlockPos.
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.BLOCK_POS, optional));
        return new CommandBuilder6_neoforge<>(root);
    }

    public CommandBuilder6_neoforge<A1, A2, A3, A4, A5, BlockPos> blockPosArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.BLOCK_POS);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder6_neoforge<>(root);
    }

    // ───── メインArgに Vec3 ────────────────────────────────
    public CommandBuilder6_neoforge<A1, A2, A3, A4, A5, Vec3> vec3Arg(String name) {
        return vec3Arg(name, false);
    }

    public CommandBuilder6_neoforge<A1, A2, A3, A4, A5, Vec3> vec3Arg(String name, boolean optional) {
        // Declares a position typed as Vec3, tagged VEC3, as opposed to the BlockPos form.
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.VEC3, optional));
        return new CommandBuilder6_neoforge<>(root);
    }

    public CommandBuilder6_neoforge<A1, A2, A3, A4, A5, Vec3> vec3Arg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.VEC3);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder6_neoforge<>(root);
    }

    // ───── メインArgに int ─────────────────────────────────
    public CommandBuilder6_neoforge<A1, A2, A3, A4, A5, Integer> intArg(String name) {
        // Required integer with no bounds set on the config.
        return intArg(name, false);
    }

    public CommandBuilder6_neoforge<A1, A2, A3, A4, A5, Integer> intArg(String name, boolean optional) {
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.INT, optional));
        return new CommandBuilder6_neoforge<>(root);
    }

    /**
     * Only a lower bound is set through min, and the constructor used takes no optional flag, so
     * optionality is whatever that constructor leaves.
     */
    public CommandBuilder6_neoforge<A1, A2, A3, A4, A5, Integer> intArg(String name, int min) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.INT);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder6_neoforge<>(root);
    }

    public CommandBuilder6_neoforge<A1, A2, A3, A4, A5, Integer> intArg(String name, int min, int max) {
        // Delegates with optional false. For example intArg("count", 1, 64) calls range(1, 64) on
        // a required INT config, and the executor's sixth parameter is an Integer.
        return intArg(name, min, max, false);
    }

    public CommandBuilder6_neoforge<A1, A2, A3, A4, A5, Integer> intArg(String name, int min, int max, boolean optional) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.INT, optional);
        // Both bounds go to range in one call. Nothing here checks that min is at most max; that
        // is left to the config or the root.
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder6_neoforge<>(root);
    }

    public CommandBuilder6_neoforge<A1, A2, A3, A4, A5, Integer> intArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.INT);
        // The consumer may call min, range or other config methods itself in place of the
        // fixed-argument overloads.
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder6_neoforge<>(root);
    }

    // ───── メインArgに long ────────────────────────────────
    public CommandBuilder6_neoforge<A1, A2, A3, A4, A5, Long> longArg(String name) {
        return longArg(name, false);
    }

    public CommandBuilder6_neoforge<A1, A2, A3, A4, A5, Long> longArg(String name, boolean optional) {
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.LONG, optional));
        return new CommandBuilder6_neoforge<>(root);
    }

    public CommandBuilder6_neoforge<A1, A2, A3, A4, A5, Long> longArg(String name, long min) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.LONG);
        // Long counterpart of the min-only int form, passing a long bound to min.
        config.min(min);
        root.addArg(config);
        return new CommandBuilder6_neoforge<>(root);
    }

    public CommandBuilder6_neoforge<A1, A2, A3, A4, A5, Long> longArg(String name, long min, long max) {
        return longArg(name, min, max, false);
    }

    public CommandBuilder6_neoforge<A1, A2, A3, A4, A5, Long> longArg(String name, long min, long max, boolean optional) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.LONG, optional);
        // Long range; the same shape as the int version, tagged LONG so the root can treat it as a
        // 64-bit value.
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder6_neoforge<>(root);
    }

    public CommandBuilder6_neoforge<A1, A2, A3, A4, A5, Long> longArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.LONG);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder6_neoforge<>(root);
    }

    // ───── メインArgに Enum ────────────────────────────────
    public <E extends Enum<E>> CommandBuilder6_neoforge<A1, A2, A3, A4, A5, E> enumArg(String name, Class<E> enumClass) {
        return enumArg(name, enumClass, false);
    }

    public <E extends Enum<E>> CommandBuilder6_neoforge<A1, A2, A3, A4, A5, E> enumArg(String name, Class<E> enumClass, boolean optional) {
        // Uses the ofEnum factory instead of the constructor, since the config also needs the enum
        // class for parsing or suggestions. The sixth type becomes E itself.
        root.addArg(ArgConfig_neoforge.ofEnum(name, enumClass, optional));
        return new CommandBuilder6_neoforge<>(root);
    }

    public <E extends Enum<E>> CommandBuilder6_neoforge<A1, A2, A3, A4, A5, E> enumArg(String name, Class<E> enumClass, Consumer<ArgConfig_neoforge> configConsumer) {
        // The consumer form always starts from optional false; the consumer gets the config
        // afterward.
        ArgConfig_neoforge config = ArgConfig_neoforge.ofEnum(name, enumClass, false);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder6_neoforge<>(root);
    }

    // ───── メインArgに double ──────────────────────────────
    public CommandBuilder6_neoforge<A1, A2, A3, A4, A5, Double> doubleArg(String name) {
        return doubleArg(name, false);
    }

    public CommandBuilder6_neoforge<A1, A2, A3, A4, A5, Double> doubleArg(String name, boolean optional) {
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.DOUBLE, optional));
        return new CommandBuilder6_neoforge<>(root);
    }

    public CommandBuilder6_neoforge<A1, A2, A3, A4, A5, Double> doubleArg(String name, double min) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.DOUBLE);
        // Double with only a lower bound, set through min with a double argument.
        config.min(min);
        root.addArg(config);
        return new CommandBuilder6_neoforge<>(root);
    }

    public CommandBuilder6_neoforge<A1, A2, A3, A4, A5, Double> doubleArg(String name, double min, double max) {
        return doubleArg(name, min, max, false);
    }

    public CommandBuilder6_neoforge<A1, A2, A3, A4, A5, Double> doubleArg(String name, double min, double max, boolean optional) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.DOUBLE, optional);
        // For example doubleArg("speed", 0.0, 10.0, true) builds an optional DOUBLE config with
        // range 0.0 to 10.0.
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder6_neoforge<>(root);
    }

    public CommandBuilder6_neoforge<A1, A2, A3, A4, A5, Double> doubleArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.DOUBLE);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder6_neoforge<>(root);
    }

    // ───── メインArgに float ───────────────────────────────
    public CommandBuilder6_neoforge<A1, A2, A3, A4, A5, Float> floatArg(String name) {
        return floatArg(name, false);
    }

    public CommandBuilder6_neoforge<A1, A2, A3, A4, A5, Float> floatArg(String name, boolean optional) {
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.FLOAT, optional));
        return new CommandBuilder6_neoforge<>(root);
    }

    public CommandBuilder6_neoforge<A1, A2, A3, A4, A5, Float> floatArg(String name, float min) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.FLOAT);
        // Float lower bound; the float is passed to min, so which overload of min is chosen
        // depends on the config's declared signatures.
        config.min(min);
        root.addArg(config);
        return new CommandBuilder6_neoforge<>(root);
    }

    public CommandBuilder6_neoforge<A1, A2, A3, A4, A5, Float> floatArg(String name, float min, float max) {
        return floatArg(name, min, max, false);
    }

    public CommandBuilder6_neoforge<A1, A2, A3, A4, A5, Float> floatArg(String name, float min, float max, boolean optional) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.FLOAT, optional);
        // Float range with the FLOAT tag, kept separate from DOUBLE so the executor receives a
        // Float.
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder6_neoforge<>(root);
    }

    public CommandBuilder6_neoforge<A1, A2, A3, A4, A5, Float> floatArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.FLOAT);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder6_neoforge<>(root);
    }

    // ───── メインArgに boolean ─────────────────────────────
    public CommandBuilder6_neoforge<A1, A2, A3, A4, A5, Boolean> booleanArg(String name) {
        return booleanArg(name, false);
    }

    public CommandBuilder6_neoforge<A1, A2, A3, A4, A5, Boolean> booleanArg(String name, boolean optional) {
        // Boolean arguments take no bounds, so only the required and optional forms and the
        // consumer form exist.
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.BOOLEAN, optional));
        return new CommandBuilder6_neoforge<>(root);
    }

    public CommandBuilder6_neoforge<A1, A2, A3, A4, A5, Boolean> booleanArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.BOOLEAN);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder6_neoforge<>(root);
    }

    // ───── メインArgに String ──────────────────────────────
    public CommandBuilder6_neoforge<A1, A2, A3, A4, A5, String> stringArg(String name) {
        return stringArg(name, false);
    }

    public CommandBuilder6_neoforge<A1, A2, A3, A4, A5, String> stringArg(String name, boolean optional) {
        // Plain STRING config with no greedy or word marking, so the root's default string mode
        // applies.
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.STRING, optional));
        return new CommandBuilder6_neoforge<>(root);
    }

    public CommandBuilder6_neoforge<A1, A2, A3, A4, A5, String> stringArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.STRING);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder6_neoforge<>(root);
    }

    public CommandBuilder6_neoforge<A1, A2, A3, A4, A5, String> greedyStringArg(String name) {
        return greedyStringArg(name, false);
    }

    public CommandBuilder6_neoforge<A1, A2, A3, A4, A5, String> greedyStringArg(String name, boolean optional) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.STRING, optional);
        // Marked greedy after construction. Greedy and word forms share the STRING tag and differ
        // only by this call.
        config.greedy();
        root.addArg(config);
        return new CommandBuilder6_neoforge<>(root);
    }

    public CommandBuilder6_neoforge<A1, A2, A3, A4, A5, String> greedyStringArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.STRING);
        // greedy is called before the consumer runs, so the consumer sees a config already marked
        // greedy and can change it further.
        config.greedy();
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder6_neoforge<>(root);
    }

    public CommandBuilder6_neoforge<A1, A2, A3, A4, A5, String> wordStringArg(String name) {
        return wordStringArg(name, false);
    }

    public CommandBuilder6_neoforge<A1, A2, A3, A4, A5, String> wordStringArg(String name, boolean optional) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.STRING, optional);
        // Marked as a single-word string, again on the STRING tag.
        config.word();
        root.addArg(config);
        return new CommandBuilder6_neoforge<>(root);
    }

    public CommandBuilder6_neoforge<A1, A2, A3, A4, A5, String> wordStringArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.STRING);
        // As with the greedy form, word is applied before the consumer, so the consumer's changes
        // come after it.
        config.word();
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder6_neoforge<>(root);
    }

    // ───── メインArgに ItemInput ───────────────────────────
    public CommandBuilder6_neoforge<A1, A2, A3, A4, A5, ItemInput> itemArg(String name) {
        return itemArg(name, false);
    }

    public CommandBuilder6_neoforge<A1, A2, A3, A4, A5, ItemInput> itemArg(String name, boolean optional) {
        // Declares an item argument; the executor receives an ItemInput.
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.ITEM, optional));
        return new CommandBuilder6_neoforge<>(root);
    }

    public CommandBuilder6_neoforge<A1, A2, A3, A4, A5, ItemInput> itemArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.ITEM);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder6_neoforge<>(root);
    }

    // ───── メインArgに ServerLevel ─────────────────────────
    public CommandBuilder6_neoforge<A1, A2, A3, A4, A5, ServerLevel> levelArg(String name) {
        return levelArg(name, false);
    }

    public CommandBuilder6_neoforge<A1, A2, A3, A4, A5, ServerLevel> levelArg(String name, boolean optional) {
        // Declares a level argument with the LEVEL tag, handing the executor a ServerLevel.
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.LEVEL, optional));
        return new CommandBuilder6_neoforge<>(root);
    }

    public CommandBuilder6_neoforge<A1, A2, A3, A4, A5, ServerLevel> levelArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.LEVEL);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder6_neoforge<>(root);
    }

    // ───── メインArgに Identifier ──────────────────────────
    public CommandBuilder6_neoforge<A1, A2, A3, A4, A5, Identifier> idArg(String name) {
        return idArg(name, false);
    }

    public CommandBuilder6_neoforge<A1, A2, A3, A4, A5, Identifier> idArg(String name, boolean optional) {
        // Declares an identifier argument with the ID tag; the sixth type is Identifier.
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.ID, optional));
        return new CommandBuilder6_neoforge<>(root);
    }

    public CommandBuilder6_neoforge<A1, A2, A3, A4, A5, Identifier> idArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        // Last of the consumer forms, following the same order: construct, let the consumer
        // adjust, add to the root, then wrap the root in a new six-argument stage.
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.ID);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder6_neoforge<>(root);
    }
}
