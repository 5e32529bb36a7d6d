/*
 * Fluent builder stage for a command that already has four declared arguments, whose types are
 * tracked in the generic parameters A1 to A4. Every method forwards to the single
 * CommandBuilder_forge held in root, so all stages of one chain share that object and the settings
 * it accumulates. The permission, requires and executes methods return this and leave the arity at
 * four. Each argument method instead hands one ArgConfig_forge to root.addArg and returns a fresh
 * CommandBuilder5_forge over the same root, whose fifth type parameter names the type of the added
 * argument. A chain therefore declares arguments, sets an executor typed to them, and ends with
 * register.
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
 * The type parameters exist only at compile time; nothing here checks at run time that root really
 * holds four arguments of these types, so a stage built by hand from an arbitrary root is simply
 * taken as declared.
 */
public class CommandBuilder4_forge<A1, A2, A3, A4> {

    /**
     * This class keeps no other state, so everything a chain configures lives in root, and every
     * stage created from this one wraps this same instance.
     */
    private final CommandBuilder_forge root;

    /**
     * Wraps root without copying or checking it; a null root makes every later method except
     * getRoot fail with a NullPointerException.
     */
    public CommandBuilder4_forge(CommandBuilder_forge root) {
        this.root = root;
    }

    /**
     * Gives access to the shared builder; changes made through it show up in this stage and in
     * every other stage built on the same root.
     */
    public CommandBuilder_forge getRoot() {
        return root;
    }

    /**
     * Delegates and returns this rather than a new stage, so the argument count and types stay at
     * four; the int and PermissionLevel overloads differ only in which root overload receives the
     * value.
     */
    public CommandBuilder4_forge<A1, A2, A3, A4> permissionLevel(int level) {
        root.permissionLevel(level);
        return this;
    }
    public CommandBuilder4_forge<A1, A2, A3, A4> permissionLevel(PermissionLevel level) {
        root.permissionLevel(level);
        return this;
    }
    /**
     * Forwards to root.permission, a separate method from root.permissionLevel; which of the two
     * applies, and how they combine, is decided by root.
     */
    public CommandBuilder4_forge<A1, A2, A3, A4> permission(int level) {
        root.permission(level);
        return this;
    }
    public CommandBuilder4_forge<A1, A2, A3, A4> permission(PermissionLevel level) {
        root.permission(level);
        return this;
    }
    /**
     * Same chaining rule as the level overloads, passing a Permission_forge object instead of a
     * level.
     */
    public CommandBuilder4_forge<A1, A2, A3, A4> permission(Permission_forge permission) {
        root.permission(permission);
        return this;
    }
    /**
     * The predicate over CommandSourceStack is handed to root unchanged; this stage adds no logic
     * of its own.
     */
    public CommandBuilder4_forge<A1, A2, A3, A4> requires(Predicate<CommandSourceStack> predicate) {
        root.requires(predicate);
        return this;
    }

    /**
     * The executor's four type parameters must match A1 to A4, which lets the compiler check its
     * parameter types against the arguments declared so far; root receives it through setExecutor,
     * and returning this lets the chain still end with register.
     */
    public CommandBuilder4_forge<A1, A2, A3, A4> executes(CommandExecutor_forge.Executor4_forge<A1, A2, A3, A4> executor) {
        root.setExecutor(executor);
        return this;
    }

    /**
     * Ends the chain: it returns void, so no further configuration can follow in the same
     * expression, and the registration work itself happens in root.
     */
    public void register() {
        root.register();
    }

    /**
     * Each one-argument form delegates with optional set to false, so the argument is required
     * unless the boolean overload says otherwise.
     */
    public CommandBuilder5_forge<A1, A2, A3, A4, ServerPlayer> playerArg(String name) { return this.playerArg(name, false); }
    /**
     * Adds the argument and returns a new stage over the same root; the old stage still points at
     * root, so calling two argument methods on this same object adds both arguments to one
     * command.
     */
    public CommandBuilder5_forge<A1, A2, A3, A4, ServerPlayer> playerArg(String name, boolean optional) {
        root.addArg(new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.PLAYER, optional));
        return new CommandBuilder5_forge<>(root);
    }
    /**
     * Builds the config without an optional flag and lets the caller adjust it before it reaches
     * root; the consumer runs first, so everything it sets is present when addArg is called.
     */
    public CommandBuilder5_forge<A1, A2, A3, A4, ServerPlayer> playerArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.PLAYER);
        // A null consumer is skipped, leaving the config as the two-argument constructor made it.
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder5_forge<>(root);
    }

    /**
     * Declares a single entity; the fifth type is Entity rather than ServerPlayer, matching the
     * ENTITY tag.
     */
    public CommandBuilder5_forge<A1, A2, A3, A4, Entity> entityArg(String name) { return this.entityArg(name, false); }
    public CommandBuilder5_forge<A1, A2, A3, A4, Entity> entityArg(String name, boolean optional) {
        root.addArg(new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.ENTITY, optional));
        return new CommandBuilder5_forge<>(root);
    }
    public CommandBuilder5_forge<A1, A2, A3, A4, Entity> entityArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.ENTITY);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder5_forge<>(root);
    }

    /**
     * Plural form: the fifth type is a Collection of ServerPlayer, tagged PLAYERS, with the same
     * three overloads as the single-player form.
     */
    public CommandBuilder5_forge<A1, A2, A3, A4, Collection<ServerPlayer>> playersArg(String name) { return this.playersArg(name, false); }
    public CommandBuilder5_forge<A1, A2, A3, A4, Collection<ServerPlayer>> playersArg(String name, boolean optional) {
        root.addArg(new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.PLAYERS, optional));
        return new CommandBuilder5_forge<>(root);
    }
    public CommandBuilder5_forge<A1, A2, A3, A4, Collection<ServerPlayer>> playersArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.PLAYERS);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder5_forge<>(root);
    }

    /**
     * Collection of Entity under the ENTITIES tag; otherwise it follows the single-entity
     * overloads.
     */
    public CommandBuilder5_forge<A1, A2, A3, A4, Collection<Entity>> entitiesArg(String name) { return this.entitiesArg(name, false); }
    public CommandBuilder5_forge<A1, A2, A3, A4, Collection<Entity>> entitiesArg(String name, boolean optional) {
        root.addArg(new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.ENTITIES, optional));
        return new CommandBuilder5_forge<>(root);
    }
    public CommandBuilder5_forge<A1, A2, A3, A4, Collection<Entity>> entitiesArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.ENTITIES);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder5_forge<>(root);
    }

    /**
     * Block position argument whose declared type is BlockPos.
     */
    public CommandBuilder5_forge<A1, A2, A3, A4, BlockPos> blockPosArg(String name) { return this.blockPosArg(name, false); }
    public CommandBuilder5_forge<A1, A2, A3, A4, BlockPos> blockPosArg(String name, boolean optional) {
        root.addArg(new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.BLOCK_POS, optional));
        return new CommandBuilder5_forge<>(root);
    }
    public CommandBuilder5_forge<A1, A2, A3, A4, BlockPos> blockPosArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.BLOCK_POS);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder5_forge<>(root);
    }

    /**
     * Position argument under the VEC3 tag, typed as Vec3.
     */
    public CommandBuilder5_forge<A1, A2, A3, A4, Vec3> vec3Arg(String name) { return this.vec3Arg(name, false); }
    public CommandBuilder5_forge<A1, A2, A3, A4, Vec3> vec3Arg(String name, boolean optional) {
        root.addArg(new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.VEC3, optional));
        return new CommandBuilder5_forge<>(root);
    }
    public CommandBuilder5_forge<A1, A2, A3, A4, Vec3> vec3Arg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.VEC3);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder5_forge<>(root);
    }

    /**
     * Unbounded int; the boolean overload below decides whether it is optional.
     */
    public CommandBuilder5_forge<A1, A2, A3, A4, Integer> intArg(String name) { return this.intArg(name, false); }
    public CommandBuilder5_forge<A1, A2, A3, A4, Integer> intArg(String name, boolean optional) {
        root.addArg(new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.INT, optional));
        return new CommandBuilder5_forge<>(root);
    }
    /**
     * Sets only a lower bound through config.min and has no optional parameter, so optionality is
     * whatever the two-argument constructor sets; intArg("count", 1) picks this overload over the
     * boolean one because 1 is an int.
     */
    public CommandBuilder5_forge<A1, A2, A3, A4, Integer> intArg(String name, int min) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.INT);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder5_forge<>(root);
    }
    /**
     * For example intArg("amount", 1, 64) delegates here with optional false, producing an INT
     * config on which range(1, 64) sets both bounds.
     */
    public CommandBuilder5_forge<A1, A2, A3, A4, Integer> intArg(String name, int min, int max) { return this.intArg(name, min, max, false); }
    /**
     * The optional flag goes into the constructor and the bounds are applied afterwards through
     * range, which receives min and max exactly as given and in that order.
     */
    public CommandBuilder5_forge<A1, A2, A3, A4, Integer> intArg(String name, int min, int max, boolean optional) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.INT, optional);
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder5_forge<>(root);
    }
    /**
     * Consumer form with no preset bounds; the consumer can call min or range itself before the
     * config is added.
     */
    public CommandBuilder5_forge<A1, A2, A3, A4, Integer> intArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.INT);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder5_forge<>(root);
    }

    /**
     * Long variants mirror the int ones with long bounds; an int literal such as 10 still selects
     * longArg(String, long) through widening, while true selects the optional overload.
     */
    public CommandBuilder5_forge<A1, A2, A3, A4, Long> longArg(String name) { return this.longArg(name, false); }
    public CommandBuilder5_forge<A1, A2, A3, A4, Long> longArg(String name, boolean optional) {
        root.addArg(new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.LONG, optional));
        return new CommandBuilder5_forge<>(root);
    }
    public CommandBuilder5_forge<A1, A2, A3, A4, Long> longArg(String name, long min) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.LONG);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder5_forge<>(root);
    }
    /**
     * Delegates with optional false, like the int range form.
     */
    public CommandBuilder5_forge<A1, A2, A3, A4, Long> longArg(String name, long min, long max) { return this.longArg(name, min, max, false); }
    public CommandBuilder5_forge<A1, A2, A3, A4, Long> longArg(String name, long min, long max, boolean optional) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.LONG, optional);
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder5_forge<>(root);
    }
    /**
     * Same consumer rule as the other forms: config built, consumer applied if non-null, then
     * added.
     */
    public CommandBuilder5_forge<A1, A2, A3, A4, Long> longArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.LONG);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder5_forge<>(root);
    }

    /**
     * The enum class goes to ArgConfig_forge.ofEnum, which builds the config; E is inferred from
     * enumClass, so for an enum named Mode the fifth type becomes Mode.
     */
    public <E extends Enum<E>> CommandBuilder5_forge<A1, A2, A3, A4, E> enumArg(String name, Class<E> enumClass) { return this.enumArg(name, enumClass, false); }
    public <E extends Enum<E>> CommandBuilder5_forge<A1, A2, A3, A4, E> enumArg(String name, Class<E> enumClass, boolean optional) {
        root.addArg(ArgConfig_forge.ofEnum(name, enumClass, optional));
        return new CommandBuilder5_forge<>(root);
    }
    public <E extends Enum<E>> CommandBuilder5_forge<A1, A2, A3, A4, E> enumArg(String name, Class<E> enumClass, Consumer<ArgConfig_forge> configConsumer) {
        // Unlike the plain-type consumer forms, the optional flag is passed explicitly as false
        // before the consumer runs; the consumer may still change the config afterwards.
        ArgConfig_forge config = ArgConfig_forge.ofEnum(name, enumClass, false);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder5_forge<>(root);
    }

    /**
     * Double variants follow the same plain, min-only, range and consumer pattern.
     */
    public CommandBuilder5_forge<A1, A2, A3, A4, Double> doubleArg(String name) { return this.doubleArg(name, false); }
    public CommandBuilder5_forge<A1, A2, A3, A4, Double> doubleArg(String name, boolean optional) {
        root.addArg(new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.DOUBLE, optional));
        return new CommandBuilder5_forge<>(root);
    }
    /**
     * The min-only overload takes a double, so doubleArg("scale", 2) widens the int literal 2 to
     * 2.0 and calls this one.
     */
    public CommandBuilder5_forge<A1, A2, A3, A4, Double> doubleArg(String name, double min) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.DOUBLE);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder5_forge<>(root);
    }
    public CommandBuilder5_forge<A1, A2, A3, A4, Double> doubleArg(String name, double min, double max) { return this.doubleArg(name, min, max, false); }
    public CommandBuilder5_forge<A1, A2, A3, A4, Double> doubleArg(String name, double min, double max, boolean optional) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.DOUBLE, optional);
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder5_forge<>(root);
    }
    public CommandBuilder5_forge<A1, A2, A3, A4, Double> doubleArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.DOUBLE);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder5_forge<>(root);
    }

    /**
     * Float bounds; a double literal such as 0.5 does not match float parameters, so callers must
     * write 0.5f.
     */
    public CommandBuilder5_forge<A1, A2, A3, A4, Float> floatArg(String name) { return this.floatArg(name, false); }
    public CommandBuilder5_forge<A1, A2, A3, A4, Float> floatArg(String name, boolean optional) {
        root.addArg(new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.FLOAT, optional));
        return new CommandBuilder5_forge<>(root);
    }
    /**
     * Lower bound only, passed to config.min as a float.
     */
    public CommandBuilder5_forge<A1, A2, A3, A4, Float> floatArg(String name, float min) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.FLOAT);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder5_forge<>(root);
    }
    /**
     * Delegates with optional false; range gets the float bounds unchanged.
     */
    public CommandBuilder5_forge<A1, A2, A3, A4, Float> floatArg(String name, float min, float max) { return this.floatArg(name, min, max, false); }
    public CommandBuilder5_forge<A1, A2, A3, A4, Float> floatArg(String name, float min, float max, boolean optional) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.FLOAT, optional);
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder5_forge<>(root);
    }
    public CommandBuilder5_forge<A1, A2, A3, A4, Float> floatArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.FLOAT);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder5_forge<>(root);
    }

    /**
     * Boolean arguments offer only the plain, optional and consumer forms, since there are no
     * bounds to set.
     */
    public CommandBuilder5_forge<A1, A2, A3, A4, Boolean> booleanArg(String name) { return this.booleanArg(name, false); }
    public CommandBuilder5_forge<A1, A2, A3, A4, Boolean> booleanArg(String name, boolean optional) {
        root.addArg(new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.BOOLEAN, optional));
        return new CommandBuilder5_forge<>(root);
    }
    public CommandBuilder5_forge<A1, A2, A3, A4, Boolean> booleanArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.BOOLEAN);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder5_forge<>(root);
    }

    /**
     * Plain STRING config with no mode call; greedyStringArg and wordStringArg below use the same
     * tag and differ only by calling greedy or word on the config.
     */
    public CommandBuilder5_forge<A1, A2, A3, A4, String> stringArg(String name) { return this.stringArg(name, false); }
    public CommandBuilder5_forge<A1, A2, A3, A4, String> stringArg(String name, boolean optional) {
        root.addArg(new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.STRING, optional));
        return new CommandBuilder5_forge<>(root);
    }
    public CommandBuilder5_forge<A1, A2, A3, A4, String> stringArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.STRING);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder5_forge<>(root);
    }

    public CommandBuilder5_forge<A1, A2, A3, A4, String> greedyStringArg(String name) { return this.greedyStringArg(name, false); }
    public CommandBuilder5_forge<A1, A2, A3, A4, String> greedyStringArg(String name, boolean optional) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.STRING, optional);
        // The mode is set after the optional flag is fixed in the constructor and before addArg,
        // so root receives an already greedy config.
        config.greedy();
        root.addArg(config);
        return new CommandBuilder5_forge<>(root);
    }
    public CommandBuilder5_forge<A1, A2, A3, A4, String> greedyStringArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.STRING);
        // greedy runs before the consumer, so the consumer sees a greedy config and any mode
        // change it makes is the one that reaches root.
        config.greedy();
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder5_forge<>(root);
    }

    /**
     * Word mode uses the same STRING tag as the other string forms, marked through config.word.
     */
    public CommandBuilder5_forge<A1, A2, A3, A4, String> wordStringArg(String name) { return this.wordStringArg(name, false); }
    public CommandBuilder5_forge<A1, A2, A3, A4, String> wordStringArg(String name, boolean optional) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.STRING, optional);
        config.word();
        root.addArg(config);
        return new CommandBuilder5_forge<>(root);
    }
    public CommandBuilder5_forge<A1, A2, A3, A4, String> wordStringArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.STRING);
        // As in the greedy form, word is applied first so the consumer can still override the
        // mode.
        config.word();
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder5_forge<>(root);
    }

    /**
     * The fifth type is ItemInput, the item argument value type from the game's command package.
     */
    public CommandBuilder5_forge<A1, A2, A3, A4, ItemInput> itemArg(String name) { return this.itemArg(name, false); }
    public CommandBuilder5_forge<A1, A2, A3, A4, ItemInput> itemArg(String name, boolean optional) {
        root.addArg(new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.ITEM, optional));
        return new CommandBuilder5_forge<>(root);
    }
    public CommandBuilder5_forge<A1, A2, A3, A4, ItemInput> itemArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.ITEM);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder5_forge<>(root);
    }

    /**
     * Level argument typed as ServerLevel.
     */
    public CommandBuilder5_forge<A1, A2, A3, A4, ServerLevel> levelArg(String name) { return this.levelArg(name, false); }
    public CommandBuilder5_forge<A1, A2, A3, A4, ServerLevel> levelArg(String name, boolean optional) {
        root.addArg(new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.LEVEL, optional));
        return new CommandBuilder5_forge<>(root);
    }
    public CommandBuilder5_forge<A1, A2, A3, A4, ServerLevel> levelArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.LEVEL);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder5_forge<>(root);
    }

    /**
     * Argument under the ID tag whose declared type is ResourceLocation.
     */
    public CommandBuilder5_forge<A1, A2, A3, A4, ResourceLocation> idArg(String name) { return this.idArg(name, false); }
    public CommandBuilder5_forge<A1, A2, A3, A4, ResourceLocation> idArg(String name, boolean optional) {
        root.addArg(new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.ID, optional));
        return new CommandBuilder5_forge<>(root);
    }
    /**
     * Like every other consumer form, it adds exactly one config to root and returns a stage with
     * five type parameters.
     */
    public CommandBuilder5_forge<A1, A2, A3, A4, ResourceLocation> idArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.ID);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder5_forge<>(root);
    }
}
