/*
 * Defines the fluent command builder stage reached after three arguments have been declared, with
 * their Java value types carried as A1, A2 and A3. The class keeps no command state of its own:
 * permission, requirement, executor and registration calls are all forwarded to the shared
 * CommandBuilder_neoforge root, which accumulates the command. Each argument method appends one
 * ArgConfig_neoforge to the root and returns a new CommandBuilder4_neoforge over that same root,
 * adding the new argument's value type as the fourth type parameter. Because every stage wraps one
 * root, calls made on an earlier stage object still change the same command.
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
 * A1, A2 and A3 exist only at compile time; nothing in this class checks that they match the
 * argument configs already stored in root, so the match depends on how this stage was reached.
 */
public class CommandBuilder3_neoforge<A1, A2, A3> {

    /**
     * Shared, mutable builder that owns the argument list and settings; final, so this stage and
     * every stage it returns stay bound to the same instance.
     */
    private final CommandBuilder_neoforge root;

    /**
     * No null check is made here, so a null root only fails, with a NullPointerException, on the
     * first forwarded call.
     */
    public CommandBuilder3_neoforge(CommandBuilder_neoforge root) {
        this.root = root;
    }

    /**
     * Lets callers leave the typed chain and reach the untyped builder directly, for example to
     * configure something after register() has ended the chain.
     */
    public CommandBuilder_neoforge getRoot() {
        return root;
    }

    /**
     * Returns this rather than a new stage, since permissions do not change the argument list or
     * the type parameters.
     */
    public CommandBuilder3_neoforge<A1, A2, A3> permissionLevel(int level) {
        root.permissionLevel(level);
        return this;
    }

    /**
     * Same forwarding as the int overload; how the enum value and the int form relate is decided
     * by root.
     */
    public CommandBuilder3_neoforge<A1, A2, A3> permissionLevel(PermissionLevel level) {
        root.permissionLevel(level);
        return this;
    }

    /**
     * The permission overloads are forwarded unchanged; whether root treats permission(...) and
     * permissionLevel(...) alike is not decided here.
     */
    public CommandBuilder3_neoforge<A1, A2, A3> permission(int level) {
        root.permission(level);
        return this;
    }

    public CommandBuilder3_neoforge<A1, A2, A3> permission(PermissionLevel level) {
        root.permission(level);
        return this;
    }

    public CommandBuilder3_neoforge<A1, A2, A3> permission(Permission_neoforge permission) {
        root.permission(permission);
        return this;
    }

    /**
     * The predicate goes to root as given; whether it replaces or combines with permission checks
     * set above depends on root.requires.
     */
    public CommandBuilder3_neoforge<A1, A2, A3> requires(Predicate<CommandSourceStack> predicate) {
        root.requires(predicate);
        return this;
    }

    /**
     * The executor's parameter types are tied to A1..A3, so its lambda receives the three parsed
     * values in the order they were declared; returning this allows register() to follow directly.
     */
    public CommandBuilder3_neoforge<A1, A2, A3> executes(CommandExecutor_neoforge.Executor3_neoforge<A1, A2, A3> executor) {
        root.setExecutor(executor);
        return this;
    }

    /**
     * Ends the chain because it returns void; registration itself and any validation are done by
     * root.
     */
    public void register() {
        root.register();
    }


    /**
     * The one-argument overloads all pass false, so an argument declared this way is required.
     */
    public CommandBuilder4_neoforge<A1, A2, A3, ServerPlayer> playerArg(String name) {
        return playerArg(name, false);
    }

    /**
     * Uses the three-argument constructor so the optional flag is fixed before the config is added
     * to root.
     */
    public CommandBuilder4_neoforge<A1, A2, A3, ServerPlayer> playerArg(String name, boolean optional) {
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.PLAYER, optional));
        return new CommandBuilder4_neoforge<>(root);
    }

    /**
     * The consumer runs on the config before addArg, so anything it sets is stored with the
     * argument; a null consumer is skipped and the config keeps the two-argument constructor's
     * defaults.
     */
    public CommandBuilder4_neoforge<A1, A2, A3, ServerPlayer> playerArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        var config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.PLAYER);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder4_neoforge<>(root);
    }

    /**
     * Same pattern as playerArg, but with type ENTITY, so the next stage's fourth value is an
     * Entity.
     */
    public CommandBuilder4_neoforge<A1, A2, A3, Entity> entityArg(String name) {
        return entityArg(name, false);
    }

    public CommandBuilder4_neoforge<A1, A2, A3, Entity> entityArg(String name, boolean optional) {
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.ENTITY, optional));
        return new CommandBuilder4_neoforge<>(root);
    }

    public CommandBuilder4_neoforge<A1, A2, A3, Entity> entityArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        var config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.ENTITY);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder4_neoforge<>(root);
    }

    /**
     * PLAYERS yields Collection<ServerPlayer> for the executor, unlike PLAYER, which yields a
     * single ServerPlayer.
     */
    public CommandBuilder4_neoforge<A1, A2, A3, Collection<ServerPlayer>> playersArg(String name) {
        return playersArg(name, false);
    }

    public CommandBuilder4_neoforge<A1, A2, A3, Collection<ServerPlayer>> playersArg(String name, boolean optional) {
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.PLAYERS, optional));
        return new CommandBuilder4_neoforge<>(root);
    }

    public CommandBuilder4_neoforge<A1, A2, A3, Collection<ServerPlayer>> playersArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        var config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.PLAYERS);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder4_neoforge<>(root);
    }

    /**
     * ENTITIES is the multi-target form of ENTITY; its value reaches the executor as
     * Collection<Entity>.
     */
    public CommandBuilder4_neoforge<A1, A2, A3, Collection<Entity>> entitiesArg(String name) {
        return entitiesArg(name, false);
    }

    public CommandBuilder4_neoforge<A1, A2, A3, Collection<Entity>> entitiesArg(String name, boolean optional) {
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.ENTITIES, optional));
        return new CommandBuilder4_neoforge<>(root);
    }

    public CommandBuilder4_neoforge<A1, A2, A3, Collection<Entity>> entitiesArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        var config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.ENTITIES);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder4_neoforge<>(root);
    }

    /**
     * BLOCK_POS arguments surface in the executor as BlockPos.
     */
    public CommandBuilder4_neoforge<A1, A2, A3, BlockPos> blockPosArg(String name) {
        return blockPosArg(name, false);
    }

    public CommandBuilder4_neoforge<A1, A2, A3, BlockPos> blockPosArg(String name, boolean optional) {
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.BLOCK_POS, optional));
        return new CommandBuilder4_neoforge<>(root);
    }

    public CommandBuilder4_neoforge<A1, A2, A3, BlockPos> blockPosArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        var config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.BLOCK_POS);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder4_neoforge<>(root);
    }

    /**
     * VEC3 arguments surface in the executor as Vec3.
     */
    public CommandBuilder4_neoforge<A1, A2, A3, Vec3> vec3Arg(String name) {
        return vec3Arg(name, false);
    }

    public CommandBuilder4_neoforge<A1, A2, A3, Vec3> vec3Arg(String name, boolean optional) {
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.VEC3, optional));
        return new CommandBuilder4_neoforge<>(root);
    }

    public CommandBuilder4_neoforge<A1, A2, A3, Vec3> vec3Arg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        var config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.VEC3);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder4_neoforge<>(root);
    }

    /**
     * Overload choice matters for numbers: intArg("n", true) sets optional, while intArg("n", 5)
     * selects the min overload.
     */
    public CommandBuilder4_neoforge<A1, A2, A3, Integer> intArg(String name) {
        return intArg(name, false);
    }

    public CommandBuilder4_neoforge<A1, A2, A3, Integer> intArg(String name, boolean optional) {
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.INT, optional));
        return new CommandBuilder4_neoforge<>(root);
    }

    /**
     * Only a lower bound is set, and the two-argument constructor is used, so this overload offers
     * no way to pass the optional flag.
     */
    public CommandBuilder4_neoforge<A1, A2, A3, Integer> intArg(String name, int min) {
        var config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.INT);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder4_neoforge<>(root);
    }

    /**
     * Delegates with optional false; intArg("n", 1, 10) ends in range(1, 10) on a required
     * argument.
     */
    public CommandBuilder4_neoforge<A1, A2, A3, Integer> intArg(String name, int min, int max) {
        return intArg(name, min, max, false);
    }

    /**
     * range is applied after construction, so the bounds and the optional flag end up on the same
     * config.
     */
    public CommandBuilder4_neoforge<A1, A2, A3, Integer> intArg(String name, int min, int max, boolean optional) {
        var config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.INT, optional);
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder4_neoforge<>(root);
    }

    /**
     * Lets bounds or other settings be applied through the consumer instead of the fixed
     * overloads.
     */
    public CommandBuilder4_neoforge<A1, A2, A3, Integer> intArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        var config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.INT);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder4_neoforge<>(root);
    }

    public CommandBuilder4_neoforge<A1, A2, A3, Long> longArg(String name) {
        return longArg(name, false);
    }

    public CommandBuilder4_neoforge<A1, A2, A3, Long> longArg(String name, boolean optional) {
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.LONG, optional));
        return new CommandBuilder4_neoforge<>(root);
    }

    /**
     * Java widens int literals to long, so longArg("n", 5) resolves here and sets a minimum of 5,
     * not the boolean overload.
     */
    public CommandBuilder4_neoforge<A1, A2, A3, Long> longArg(String name, long min) {
        var config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.LONG);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder4_neoforge<>(root);
    }

    /**
     * longArg("n", 0, 100) widens both int literals and delegates with optional false.
     */
    public CommandBuilder4_neoforge<A1, A2, A3, Long> longArg(String name, long min, long max) {
        return longArg(name, min, max, false);
    }

    public CommandBuilder4_neoforge<A1, A2, A3, Long> longArg(String name, long min, long max, boolean optional) {
        var config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.LONG, optional);
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder4_neoforge<>(root);
    }

    public CommandBuilder4_neoforge<A1, A2, A3, Long> longArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        var config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.LONG);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder4_neoforge<>(root);
    }

    /**
     * Enum arguments are built with the ofEnum factory rather than the constructor; E is inferred
     * from enumClass, so the executor receives a constant of that enum.
     */
    public <E extends Enum<E>> CommandBuilder4_neoforge<A1, A2, A3, E> enumArg(String name, Class<E> enumClass) {
        return enumArg(name, enumClass, false);
    }

    public <E extends Enum<E>> CommandBuilder4_neoforge<A1, A2, A3, E> enumArg(String name, Class<E> enumClass, boolean optional) {
        root.addArg(ArgConfig_neoforge.ofEnum(name, enumClass, optional));
        return new CommandBuilder4_neoforge<>(root);
    }

    /**
     * The consumer variant always starts from ofEnum with optional false, then lets the consumer
     * adjust the config before it is added.
     */
    public <E extends Enum<E>> CommandBuilder4_neoforge<A1, A2, A3, E> enumArg(String name, Class<E> enumClass, Consumer<ArgConfig_neoforge> configConsumer) {
        var config = ArgConfig_neoforge.ofEnum(name, enumClass, false);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder4_neoforge<>(root);
    }

    public CommandBuilder4_neoforge<A1, A2, A3, Double> doubleArg(String name) {
        return doubleArg(name, false);
    }

    /**
     * Required and optional doubles use DOUBLE with no bounds unless a min or range overload is
     * chosen.
     */
    public CommandBuilder4_neoforge<A1, A2, A3, Double> doubleArg(String name, boolean optional) {
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.DOUBLE, optional));
        return new CommandBuilder4_neoforge<>(root);
    }

    /**
     * An int literal widens to double, so doubleArg("n", 2) resolves here with a minimum of 2.0.
     */
    public CommandBuilder4_neoforge<A1, A2, A3, Double> doubleArg(String name, double min) {
        var config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.DOUBLE);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder4_neoforge<>(root);
    }

    /**
     * doubleArg("n", 0, 1) widens both literals and delegates with optional false.
     */
    public CommandBuilder4_neoforge<A1, A2, A3, Double> doubleArg(String name, double min, double max) {
        return doubleArg(name, min, max, false);
    }

    public CommandBuilder4_neoforge<A1, A2, A3, Double> doubleArg(String name, double min, double max, boolean optional) {
        var config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.DOUBLE, optional);
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder4_neoforge<>(root);
    }

    public CommandBuilder4_neoforge<A1, A2, A3, Double> doubleArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        var config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.DOUBLE);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder4_neoforge<>(root);
    }

    public CommandBuilder4_neoforge<A1, A2, A3, Float> floatArg(String name) {
        return floatArg(name, false);
    }

    public CommandBuilder4_neoforge<A1, A2, A3, Float> floatArg(String name, boolean optional) {
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.FLOAT, optional));
        return new CommandBuilder4_neoforge<>(root);
    }

    /**
     * A double literal does not narrow to float, so floatArg("n", 0.5) matches no overload and
     * fails to compile; 0.5f is needed.
     */
    public CommandBuilder4_neoforge<A1, A2, A3, Float> floatArg(String name, float min) {
        var config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.FLOAT);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder4_neoforge<>(root);
    }

    public CommandBuilder4_neoforge<A1, A2, A3, Float> floatArg(String name, float min, float max) {
        return floatArg(name, min, max, false);
    }

    /**
     * Follows the int, long and double range overloads: optional flag in the constructor, bounds
     * via range.
     */
    public CommandBuilder4_neoforge<A1, A2, A3, Float> floatArg(String name, float min, float max, boolean optional) {
        var config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.FLOAT, optional);
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder4_neoforge<>(root);
    }

    public CommandBuilder4_neoforge<A1, A2, A3, Float> floatArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        var config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.FLOAT);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder4_neoforge<>(root);
    }

    /**
     * The boolean here is the argument's value type; in booleanArg("x", true) the second parameter
     * means optional, not a default value.
     */
    public CommandBuilder4_neoforge<A1, A2, A3, Boolean> booleanArg(String name) {
        return booleanArg(name, false);
    }

    public CommandBuilder4_neoforge<A1, A2, A3, Boolean> booleanArg(String name, boolean optional) {
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.BOOLEAN, optional));
        return new CommandBuilder4_neoforge<>(root);
    }

    public CommandBuilder4_neoforge<A1, A2, A3, Boolean> booleanArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        var config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.BOOLEAN);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder4_neoforge<>(root);
    }

    public CommandBuilder4_neoforge<A1, A2, A3, String> stringArg(String name) {
        return stringArg(name, false);
    }

    /**
     * Plain STRING with neither greedy() nor word() applied, so its parsing mode is whatever the
     * config defaults to.
     */
    public CommandBuilder4_neoforge<A1, A2, A3, String> stringArg(String name, boolean optional) {
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.STRING, optional));
        return new CommandBuilder4_neoforge<>(root);
    }

    public CommandBuilder4_neoforge<A1, A2, A3, String> stringArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        var config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.STRING);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder4_neoforge<>(root);
    }

    /**
     * Greedy and word strings share the STRING type and the Java type String; only the call on the
     * config tells them apart.
     */
    public CommandBuilder4_neoforge<A1, A2, A3, String> greedyStringArg(String name) {
        return greedyStringArg(name, false);
    }

    /**
     * greedy() is called after construction, so the optional flag and the greedy mode are both set
     * before addArg.
     */
    public CommandBuilder4_neoforge<A1, A2, A3, String> greedyStringArg(String name, boolean optional) {
        var config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.STRING, optional);
        config.greedy();
        root.addArg(config);
        return new CommandBuilder4_neoforge<>(root);
    }

    /**
     * greedy() runs before the consumer, so the consumer sees a greedy config and its own changes
     * are applied on top of that.
     */
    public CommandBuilder4_neoforge<A1, A2, A3, String> greedyStringArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        var config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.STRING);
        config.greedy();
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder4_neoforge<>(root);
    }

    public CommandBuilder4_neoforge<A1, A2, A3, String> wordStringArg(String name) {
        return wordStringArg(name, false);
    }

    /**
     * word() marks the STRING config the same way greedy() does in the greedy overloads, so only
     * the mode differs.
     */
    public CommandBuilder4_neoforge<A1, A2, A3, String> wordStringArg(String name, boolean optional) {
        var config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.STRING, optional);
        config.word();
        root.addArg(config);
        return new CommandBuilder4_neoforge<>(root);
    }

    /**
     * As with the greedy consumer overload, word() is applied first and the consumer's settings
     * come after it.
     */
    public CommandBuilder4_neoforge<A1, A2, A3, String> wordStringArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        var config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.STRING);
        config.word();
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder4_neoforge<>(root);
    }

    /**
     * ITEM arguments surface in the executor as ItemInput.
     */
    public CommandBuilder4_neoforge<A1, A2, A3, ItemInput> itemArg(String name) {
        return itemArg(name, false);
    }

    public CommandBuilder4_neoforge<A1, A2, A3, ItemInput> itemArg(String name, boolean optional) {
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.ITEM, optional));
        return new CommandBuilder4_neoforge<>(root);
    }

    public CommandBuilder4_neoforge<A1, A2, A3, ItemInput> itemArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        var config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.ITEM);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder4_neoforge<>(root);
    }

    /**
     * LEVEL arguments surface in the executor as ServerLevel.
     */
    public CommandBuilder4_neoforge<A1, A2, A3, ServerLevel> levelArg(String name) {
        return levelArg(name, false);
    }

    public CommandBuilder4_neoforge<A1, A2, A3, ServerLevel> levelArg(String name, boolean optional) {
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.LEVEL, optional));
        return new CommandBuilder4_neoforge<>(root);
    }

    public CommandBuilder4_neoforge<A1, A2, A3, ServerLevel> levelArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        var config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.LEVEL);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder4_neoforge<>(root);
    }

    /**
     * ID arguments surface in the executor as Identifier; the consumer overload below follows the
     * same null-skipping pattern as the others.
     */
    public CommandBuilder4_neoforge<A1, A2, A3, Identifier> idArg(String name) {
        return idArg(name, false);
    }

    public CommandBuilder4_neoforge<A1, A2, A3, Identifier> idArg(String name, boolean optional) {
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.ID, optional));
        return new CommandBuilder4_neoforge<>(root);
    }

    public CommandBuilder4_neoforge<A1, A2, A3, Identifier> idArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        var config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.ID);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder4_neoforge<>(root);
    }
}
