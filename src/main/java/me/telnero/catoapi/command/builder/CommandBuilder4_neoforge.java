/*
 * Fourth stage of a typed fluent command builder: it records that four arguments of types A1 to A4
 * have been declared, and lets the caller add a fifth, set permissions, attach an executor or
 * register. No argument data lives in this class. Every call forwards to the shared root builder,
 * which collects argument configs in call order and does the registration. Each argument method
 * appends one ArgConfig_neoforge to root and returns a new CommandBuilder5_neoforge around the
 * same root, so the type list grows by one per step while there is still only one set of state.
 * Permission and requirement setters return this, so they can be chained anywhere in this stage.
 */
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
 * The type parameters are used only for compile-time checking and no field or method body reads
 * them. Keeping A1..A4 correct depends on the earlier stages having added four args of matching
 * types, in order, to root.
 */
public class CommandBuilder4_neoforge<A1, A2, A3, A4> {

    /**
     * Shared with every stage built from the same chain, and all accumulated configuration lives
     * here. Two stages holding this root therefore see each other's changes.
     */
    private final CommandBuilder_neoforge root;

    /**
     * Stores the root as given. A new stage is made for each argument step, so constructing one
     * changes nothing in root.
     */
    public CommandBuilder4_neoforge(CommandBuilder_neoforge root) {
        this.root = root;
    }

    /**
     * Gives callers access to root-level operations that this stage does not forward.
     */
    public CommandBuilder_neoforge getRoot() {
        return root;
    }

    /**
     * Each permission-style setter passes its value unchanged to root and returns this, so the
     * A1..A4 typing survives the call. What happens when several of them are set is decided by
     * root.
     */
    public CommandBuilder4_neoforge<A1, A2, A3, A4> permissionLevel(int level) {
        root.permissionLevel(level);
        return this;
    }

    public CommandBuilder4_neoforge<A1, A2, A3, A4> permissionLevel(PermissionLevel level) {
        root.permissionLevel(level);
        return this;
    }

    /**
     * permission(int) and permissionLevel(int) both exist, and this stage passes each to the root
     * method of the same name without choosing between them.
     */
    public CommandBuilder4_neoforge<A1, A2, A3, A4> permission(int level) {
        root.permission(level);
        return this;
    }

    public CommandBuilder4_neoforge<A1, A2, A3, A4> permission(PermissionLevel level) {
        root.permission(level);
        return this;
    }

    public CommandBuilder4_neoforge<A1, A2, A3, A4> permission(Permission_neoforge permission) {
        root.permission(permission);
        return this;
    }

    /**
     * The predicate goes to root as-is. Whether root combines it with the permission settings or
     * lets it replace them is root's decision.
     */
    public CommandBuilder4_neoforge<A1, A2, A3, A4> requires(Predicate<CommandSourceStack> predicate) {
        root.requires(predicate);
        return this;
    }

    /**
     * The executor type takes exactly A1..A4, which ties the callback's parameter list to the four
     * args declared so far. Root stores it through setExecutor without any further typing.
     */
    public CommandBuilder4_neoforge<A1, A2, A3, A4> executes(CommandExecutor_neoforge.Executor4_neoforge<A1, A2, A3, A4> executor) {
        root.setExecutor(executor);
        return this;
    }

    /**
     * Ends the chain and returns void, so every setting must be made before this call.
     */
    public void register() {
        root.register();
    }

    // === Player (單選) ===

    public CommandBuilder5_neoforge<A1, A2, A3, A4, ServerPlayer> playerArg(String name) {
        // The one-argument shortcuts pass optional=false, which makes the argument required at
        // creation.
        return playerArg(name, false);
    }

    public CommandBuilder5_neoforge<A1, A2, A3, A4, ServerPlayer> playerArg(String name, boolean optional) {
        // The returned builder is new, but this stage still wraps the same root. Calling a second
        // arg method on this stage object would append another argument to root rather than
        // replace the first one.
        root.addArg(new ArgConfig_neoforge(name, ArgType_neoforge.PLAYER, optional));
        return new CommandBuilder5_neoforge<>(root);
    }

    public CommandBuilder5_neoforge<A1, A2, A3, A4, ServerPlayer> playerArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        // The consumer overloads use the two-argument constructor, so the optional flag starts at
        // whatever that constructor sets. The consumer may change it along with other settings.
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgType_neoforge.PLAYER);
        // A null consumer is allowed and skips customization. The callback runs before addArg, so
        // root only receives the finished config.
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder5_neoforge<>(root);
    }

    // === Entity (單選) ===

    public CommandBuilder5_neoforge<A1, A2, A3, A4, Entity> entityArg(String name) {
        return entityArg(name, false);
    }

    public CommandBuilder5_neoforge<A1, A2, A3, A4, Entity> entityArg(String name, boolean optional) {
        // Same flow as playerArg, with the ENTITY type and Entity as the fifth type parameter.
        root.addArg(new ArgConfig_neoforge(name, ArgType_neoforge.ENTITY, optional));
        return new CommandBuilder5_neoforge<>(root);
    }

    public CommandBuilder5_neoforge<A1, A2, A3, A4, Entity> entityArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgType_neoforge.ENTITY);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder5_neoforge<>(root);
    }

    // === Players (多選) ===

    public CommandBuilder5_neoforge<A1, A2, A3, A4, Collection<ServerPlayer>> playersArg(String name) {
        return playersArg(name, false);
    }

    public CommandBuilder5_neoforge<A1, A2, A3, A4, Collection<ServerPlayer>> playersArg(String name, boolean optional) {
        // The multi-target variants type the fifth parameter as a Collection rather than a single
        // value.
        root.addArg(new ArgConfig_neoforge(name, ArgType_neoforge.PLAYERS, optional));
        return new CommandBuilder5_neoforge<>(root);
    }

    public CommandBuilder5_neoforge<A1, A2, A3, A4, Collection<ServerPlayer>> playersArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgType_neoforge.PLAYERS);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder5_neoforge<>(root);
    }

    // === Entities (多選) ===

    public CommandBuilder5_neoforge<A1, A2, A3, A4, Collection<Entity>> entitiesArg(String name) {
        return entitiesArg(name, false);
    }

    public CommandBuilder5_neoforge<A1, A2, A3, A4, Collection<Entity>> entitiesArg(String name, boolean optional) {
        // Collection<Entity> here is a declared type only; nothing in this stage checks it against
        // what ENTITIES produces.
        root.addArg(new ArgConfig_neoforge(name, ArgType_neoforge.ENTITIES, optional));
        return new CommandBuilder5_neoforge<>(root);
    }

    public CommandBuilder5_neoforge<A1, A2, A3, A4, Collection<Entity>> entitiesArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgType_neoforge.ENTITIES);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder5_neoforge<>(root);
    }

    // === BlockPos ===

    public CommandBuilder5_neoforge<A1, A2, A3, A4, BlockPos> blockPosArg(String name) {
        return blockPosArg(name, false);
    }

    public CommandBuilder5_neoforge<A1, A2, A3, A4, BlockPos> blockPosArg(String name, boolean optional) {
        // The pairing of BLOCK_POS with the BlockPos type parameter is kept only by this method
        // signature. Editing the ArgType or the generic without the other would make the
        // executor's declared types disagree with the configured argument.
        root.addArg(new ArgConfig_neoforge(name, ArgType_neoforge.BLOCK_POS, optional));
        return new CommandBuilder5_neoforge<>(root);
    }

    public CommandBuilder5_neoforge<A1, A2, A3, A4, BlockPos> blockPosArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgType_neoforge.BLOCK_POS);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder5_neoforge<>(root);
    }

    // === Vec3 ===

    public CommandBuilder5_neoforge<A1, A2, A3, A4, Vec3> vec3Arg(String name) {
        return vec3Arg(name, false);
    }

    public CommandBuilder5_neoforge<A1, A2, A3, A4, Vec3> vec3Arg(String name, boolean optional) {
        // VEC3 follows the same pairing, with Vec3 as the fifth type.
        root.addArg(new ArgConfig_neoforge(name, ArgType_neoforge.VEC3, optional));
        return new CommandBuilder5_neoforge<>(root);
    }

    public CommandBuilder5_neoforge<A1, A2, A3, A4, Vec3> vec3Arg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgType_neoforge.VEC3);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder5_neoforge<>(root);
    }

    // === Integer ===

    public CommandBuilder5_neoforge<A1, A2, A3, A4, Integer> intArg(String name) {
        // intArg("n", true) and intArg("n", 5) both have two parameters, so the type of the second
        // value alone picks the optional overload or the min overload.
        return intArg(name, false);
    }

    public CommandBuilder5_neoforge<A1, A2, A3, A4, Integer> intArg(String name, boolean optional) {
        root.addArg(new ArgConfig_neoforge(name, ArgType_neoforge.INT, optional));
        return new CommandBuilder5_neoforge<>(root);
    }

    /**
     * Lower bound only. No optional flag is taken, so the optional state is whatever the
     * two-argument constructor leaves.
     */
    public CommandBuilder5_neoforge<A1, A2, A3, A4, Integer> intArg(String name, int min) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgType_neoforge.INT);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder5_neoforge<>(root);
    }

    /**
     * Delegates with optional=false, so intArg("n", 1, 10) gives a required INT config with
     * range(1, 10) applied.
     */
    public CommandBuilder5_neoforge<A1, A2, A3, A4, Integer> intArg(String name, int min, int max) {
        return intArg(name, min, max, false);
    }

    public CommandBuilder5_neoforge<A1, A2, A3, A4, Integer> intArg(String name, int min, int max, boolean optional) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgType_neoforge.INT, optional);
        // The bounds are applied after construction, so the config carries both the optional flag
        // from the constructor and the range.
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder5_neoforge<>(root);
    }

    public CommandBuilder5_neoforge<A1, A2, A3, A4, Integer> intArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgType_neoforge.INT);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder5_neoforge<>(root);
    }

    // === Long ===

    public CommandBuilder5_neoforge<A1, A2, A3, A4, Long> longArg(String name) {
        return longArg(name, false);
    }

    public CommandBuilder5_neoforge<A1, A2, A3, A4, Long> longArg(String name, boolean optional) {
        root.addArg(new ArgConfig_neoforge(name, ArgType_neoforge.LONG, optional));
        return new CommandBuilder5_neoforge<>(root);
    }

    /**
     * An int literal passed as min, as in longArg("t", 5), widens to long and selects this
     * overload, because the boolean overload cannot accept a number.
     */
    public CommandBuilder5_neoforge<A1, A2, A3, A4, Long> longArg(String name, long min) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgType_neoforge.LONG);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder5_neoforge<>(root);
    }

    public CommandBuilder5_neoforge<A1, A2, A3, A4, Long> longArg(String name, long min, long max) {
        return longArg(name, min, max, false);
    }

    /**
     * Same shape as the four-parameter intArg, with the LONG type and long bounds.
     */
    public CommandBuilder5_neoforge<A1, A2, A3, A4, Long> longArg(String name, long min, long max, boolean optional) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgType_neoforge.LONG, optional);
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder5_neoforge<>(root);
    }

    public CommandBuilder5_neoforge<A1, A2, A3, A4, Long> longArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgType_neoforge.LONG);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder5_neoforge<>(root);
    }

    // === Enum ===

    public <E extends Enum<E>> CommandBuilder5_neoforge<A1, A2, A3, A4, E> enumArg(String name, Class<E> enumClass) {
        // Enums go through the ofEnum factory instead of the constructor because the config needs
        // the enum class. E is bound from enumClass, so passing SomeMode.class types the fifth
        // parameter as SomeMode.
        return enumArg(name, enumClass, false);
    }

    public <E extends Enum<E>> CommandBuilder5_neoforge<A1, A2, A3, A4, E> enumArg(String name, Class<E> enumClass, boolean optional) {
        root.addArg(ArgConfig_neoforge.ofEnum(name, enumClass, optional));
        return new CommandBuilder5_neoforge<>(root);
    }

    public <E extends Enum<E>> CommandBuilder5_neoforge<A1, A2, A3, A4, E> enumArg(String name, Class<E> enumClass, Consumer<ArgConfig_neoforge> configConsumer) {
        // The consumer variant fixes optional=false at creation. The consumer runs afterward and
        // can still adjust the config.
        ArgConfig_neoforge config = ArgConfig_neoforge.ofEnum(name, enumClass, false);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder5_neoforge<>(root);
    }

    // === Double ===

    public CommandBuilder5_neoforge<A1, A2, A3, A4, Double> doubleArg(String name) {
        return doubleArg(name, false);
    }

    public CommandBuilder5_neoforge<A1, A2, A3, A4, Double> doubleArg(String name, boolean optional) {
        root.addArg(new ArgConfig_neoforge(name, ArgType_neoforge.DOUBLE, optional));
        return new CommandBuilder5_neoforge<>(root);
    }

    /**
     * doubleArg("d", 0) also resolves here, because the int literal widens to double.
     */
    public CommandBuilder5_neoforge<A1, A2, A3, A4, Double> doubleArg(String name, double min) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgType_neoforge.DOUBLE);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder5_neoforge<>(root);
    }

    public CommandBuilder5_neoforge<A1, A2, A3, A4, Double> doubleArg(String name, double min, double max) {
        return doubleArg(name, min, max, false);
    }

    public CommandBuilder5_neoforge<A1, A2, A3, A4, Double> doubleArg(String name, double min, double max, boolean optional) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgType_neoforge.DOUBLE, optional);
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder5_neoforge<>(root);
    }

    public CommandBuilder5_neoforge<A1, A2, A3, A4, Double> doubleArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgType_neoforge.DOUBLE);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder5_neoforge<>(root);
    }

    // === Float ===

    public CommandBuilder5_neoforge<A1, A2, A3, A4, Float> floatArg(String name) {
        return floatArg(name, false);
    }

    public CommandBuilder5_neoforge<A1, A2, A3, A4, Float> floatArg(String name, boolean optional) {
        root.addArg(new ArgConfig_neoforge(name, ArgType_neoforge.FLOAT, optional));
        return new CommandBuilder5_neoforge<>(root);
    }

    /**
     * A double literal such as 0.5 does not convert to float in a method call, so callers pass
     * 0.5f or an int, which widens to float.
     */
    public CommandBuilder5_neoforge<A1, A2, A3, A4, Float> floatArg(String name, float min) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgType_neoforge.FLOAT);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder5_neoforge<>(root);
    }

    public CommandBuilder5_neoforge<A1, A2, A3, A4, Float> floatArg(String name, float min, float max) {
        return floatArg(name, min, max, false);
    }

    /**
     * Mirrors the other bounded overloads, with the FLOAT type and float bounds.
     */
    public CommandBuilder5_neoforge<A1, A2, A3, A4, Float> floatArg(String name, float min, float max, boolean optional) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgType_neoforge.FLOAT, optional);
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder5_neoforge<>(root);
    }

    public CommandBuilder5_neoforge<A1, A2, A3, A4, Float> floatArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgType_neoforge.FLOAT);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder5_neoforge<>(root);
    }

    // === Boolean ===

    public CommandBuilder5_neoforge<A1, A2, A3, A4, Boolean> booleanArg(String name) {
        return booleanArg(name, false);
    }

    public CommandBuilder5_neoforge<A1, A2, A3, A4, Boolean> booleanArg(String name, boolean optional) {
        // Boolean has no bounded overloads, so only the optional flag or a consumer can customize
        // it.
        root.addArg(new ArgConfig_neoforge(name, ArgType_neoforge.BOOLEAN, optional));
        return new CommandBuilder5_neoforge<>(root);
    }

    public CommandBuilder5_neoforge<A1, A2, A3, A4, Boolean> booleanArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgType_neoforge.BOOLEAN);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder5_neoforge<>(root);
    }

    // === String ===

    public CommandBuilder5_neoforge<A1, A2, A3, A4, String> stringArg(String name) {
        return stringArg(name, false);
    }

    public CommandBuilder5_neoforge<A1, A2, A3, A4, String> stringArg(String name, boolean optional) {
        // Plain STRING, with neither greedy() nor word() called, so the string mode is whatever
        // the constructor sets.
        root.addArg(new ArgConfig_neoforge(name, ArgType_neoforge.STRING, optional));
        return new CommandBuilder5_neoforge<>(root);
    }

    public CommandBuilder5_neoforge<A1, A2, A3, A4, String> stringArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgType_neoforge.STRING);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder5_neoforge<>(root);
    }

    public CommandBuilder5_neoforge<A1, A2, A3, A4, String> greedyStringArg(String name) {
        return greedyStringArg(name, false);
    }

    public CommandBuilder5_neoforge<A1, A2, A3, A4, String> greedyStringArg(String name, boolean optional) {
        // Greedy and word strings share the STRING type and differ only by the mode call on the
        // config. The fifth type is String in every string variant.
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgType_neoforge.STRING, optional);
        config.greedy();
        root.addArg(config);
        return new CommandBuilder5_neoforge<>(root);
    }

    public CommandBuilder5_neoforge<A1, A2, A3, A4, String> greedyStringArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgType_neoforge.STRING);
        // greedy() is applied before the consumer runs, so the consumer receives a config that is
        // already greedy and its own settings come after.
        config.greedy();
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder5_neoforge<>(root);
    }

    public CommandBuilder5_neoforge<A1, A2, A3, A4, String> wordStringArg(String name) {
        return wordStringArg(name, false);
    }

    public CommandBuilder5_neoforge<A1, A2, A3, A4, String> wordStringArg(String name, boolean optional) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgType_neoforge.STRING, optional);
        // Word mode is set on the config before it is appended to root, the same order as the
        // greedy variant.
        config.word();
        root.addArg(config);
        return new CommandBuilder5_neoforge<>(root);
    }

    public CommandBuilder5_neoforge<A1, A2, A3, A4, String> wordStringArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgType_neoforge.STRING);
        // Word mode is set first here too, before the consumer runs.
        config.word();
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder5_neoforge<>(root);
    }

    // === Item ===

    public CommandBuilder5_neoforge<A1, A2, A3, A4, ItemInput> itemArg(String name) {
        return itemArg(name, false);
    }

    public CommandBuilder5_neoforge<A1, A2, A3, A4, ItemInput> itemArg(String name, boolean optional) {
        // ITEM is typed as ItemInput, the parsed item description, rather than as an item stack.
        root.addArg(new ArgConfig_neoforge(name, ArgType_neoforge.ITEM, optional));
        return new CommandBuilder5_neoforge<>(root);
    }

    public CommandBuilder5_neoforge<A1, A2, A3, A4, ItemInput> itemArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgType_neoforge.ITEM);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder5_neoforge<>(root);
    }

    // === Level ===

    public CommandBuilder5_neoforge<A1, A2, A3, A4, ServerLevel> levelArg(String name) {
        return levelArg(name, false);
    }

    public CommandBuilder5_neoforge<A1, A2, A3, A4, ServerLevel> levelArg(String name, boolean optional) {
        // LEVEL is typed as ServerLevel, a server-side world.
        root.addArg(new ArgConfig_neoforge(name, ArgType_neoforge.LEVEL, optional));
        return new CommandBuilder5_neoforge<>(root);
    }

    public CommandBuilder5_neoforge<A1, A2, A3, A4, ServerLevel> levelArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgType_neoforge.LEVEL);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder5_neoforge<>(root);
    }

    // === Identifier ===

    public CommandBuilder5_neoforge<A1, A2, A3, A4, Identifier> idArg(String name) {
        return idArg(name, false);
    }

    public CommandBuilder5_neoforge<A1, A2, A3, A4, Identifier> idArg(String name, boolean optional) {
        // ID maps to Identifier. As with every arg method, the config is appended after the four
        // already in root, so it becomes the fifth argument.
        root.addArg(new ArgConfig_neoforge(name, ArgType_neoforge.ID, optional));
        return new CommandBuilder5_neoforge<>(root);
    }

    public CommandBuilder5_neoforge<A1, A2, A3, A4, Identifier> idArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        // Same flow as every consumer overload: build the config, optionally customize it, append
        // it to root, then move to the five-argument stage.
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgType_neoforge.ID);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder5_neoforge<>(root);
    }
}
