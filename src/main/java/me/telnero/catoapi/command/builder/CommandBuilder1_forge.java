/*
 * Builds the stage of a typed command builder that follows the first declared argument, whose Java
 * type exists only as the generic parameter A1. Every call forwards to the shared
 * CommandBuilder_forge held in root, and root holds all real state: permission settings,
 * requirement predicates, the executor and the argument configs. Permission, requirement and
 * executor calls return this same stage, so a chain keeps its A1 typing. Each argument method
 * builds an ArgConfig_forge, hands it to root.addArg and returns a new CommandBuilder2_forge over
 * the same root, adding the new argument's Java type as a second parameter. register ends the
 * chain by delegating to root.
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
 * The stage holds nothing but the root reference, so many stages can wrap one root. The generic
 * types match what root holds only when each stage is used once, in a straight chain. Calling two
 * argument methods on the same stage sends both configs to root, while each returned builder knows
 * only its own type.
 */
public class CommandBuilder1_forge<A1> {
    /**
     * Shared with the stage that created this one and with every stage created from it. It is
     * never reassigned, so all calls in one chain configure the same command.
     */
    private final CommandBuilder_forge root;

    /**
     * Takes an existing root instead of creating one, so a stage continues a command the previous
     * step started rather than beginning a new one.
     */
    public CommandBuilder1_forge(CommandBuilder_forge root) {
        this.root = root;
    }

    /**
     * Exposes the shared builder. Anything set through it changes the same command this stage and
     * its successors configure, but the call returns root's own type, not this stage's A1 typing.
     */
    public CommandBuilder_forge getRoot() {
        return root;
    }

    /**
     * Permission and requirement methods forward unchanged and return this, not root's return
     * value, so the caller keeps a CommandBuilder1_forge<A1> and can still add typed arguments or
     * an executor afterward.
     */
    public CommandBuilder1_forge<A1> permissionLevel(int level) {
        root.permissionLevel(level);
        return this;
    }

    public CommandBuilder1_forge<A1> permissionLevel(PermissionLevel level) {
        root.permissionLevel(level);
        return this;
    }

    /**
     * Each permissionLevel and permission overload passes its argument straight to the root method
     * of the same name, so any difference in meaning between the two families is decided in root,
     * not here.
     */
    public CommandBuilder1_forge<A1> permission(int level) {
        root.permission(level);
        return this;
    }

    public CommandBuilder1_forge<A1> permission(PermissionLevel level) {
        root.permission(level);
        return this;
    }

    public CommandBuilder1_forge<A1> permission(Permission_forge permission) {
        root.permission(permission);
        return this;
    }

    /**
     * The predicate goes to root.requires as-is; how it combines with permission settings made
     * before or after is up to root.
     */
    public CommandBuilder1_forge<A1> requires(Predicate<CommandSourceStack> predicate) {
        root.requires(predicate);
        return this;
    }

    /**
     * Executor1_forge<A1> ties the executor to this stage's A1, so an executor typed for a
     * different first argument is rejected at compile time. Returning this lets permission calls
     * or register follow the executor in the same chain.
     */
    public CommandBuilder1_forge<A1> executes(CommandExecutor_forge.Executor1_forge<A1> executor) {
        root.setExecutor(executor);
        return this;
    }

    /**
     * Returns void, so register must be the last call in a chain. It registers whatever root holds
     * at that moment, including arguments added through stages created from this one.
     */
    public void register() {
        root.register();
    }

    /**
     * Every single-argument form delegates with optional false, so giving only a name always means
     * a required argument.
     */
    public CommandBuilder2_forge<A1, ServerPlayer> playerArg(String name) {
        return playerArg(name, false);
    }

    public CommandBuilder2_forge<A1, ServerPlayer> playerArg(String name, boolean optional) {
        // The enum constant and the returned type parameter are chosen together in this signature,
        // and nothing in this class checks that PLAYER really yields a ServerPlayer; changing one
        // without the other splits what the executor declares from what is configured.
        root.addArg(new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.PLAYER, optional));
        return new CommandBuilder2_forge<>(root);
    }

    /**
     * Consumer overloads use the two-argument constructor, so optional takes that constructor's
     * default unless the consumer sets it. The consumer runs before root.addArg, so root receives
     * the config already adjusted; a null consumer is skipped.
     */
    public CommandBuilder2_forge<A1, ServerPlayer> playerArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.PLAYER);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder2_forge<>(root);
    }

    public CommandBuilder2_forge<A1, Entity> entityArg(String name) {
        return entityArg(name, false);
    }

    public CommandBuilder2_forge<A1, Entity> entityArg(String name, boolean optional) {
        root.addArg(new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.ENTITY, optional));
        return new CommandBuilder2_forge<>(root);
    }

    public CommandBuilder2_forge<A1, Entity> entityArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.ENTITY);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder2_forge<>(root);
    }

    /**
     * PLAYERS maps to a Collection, so the executor gets a collection even when the selector
     * matches a single player.
     */
    public CommandBuilder2_forge<A1, Collection<ServerPlayer>> playersArg(String name) {
        return playersArg(name, false);
    }

    public CommandBuilder2_forge<A1, Collection<ServerPlayer>> playersArg(String name, boolean optional) {
        root.addArg(new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.PLAYERS, optional));
        return new CommandBuilder2_forge<>(root);
    }

    public CommandBuilder2_forge<A1, Collection<ServerPlayer>> playersArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.PLAYERS);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder2_forge<>(root);
    }

    /**
     * ENTITIES is the plural of ENTITY in the same way PLAYERS is of PLAYER, returning
     * Collection<Entity> rather than one Entity.
     */
    public CommandBuilder2_forge<A1, Collection<Entity>> entitiesArg(String name) {
        return entitiesArg(name, false);
    }

    public CommandBuilder2_forge<A1, Collection<Entity>> entitiesArg(String name, boolean optional) {
        root.addArg(new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.ENTITIES, optional));
        return new CommandBuilder2_forge<>(root);
    }

    public CommandBuilder2_forge<A1, Collection<Entity>> entitiesArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.ENTITIES);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder2_forge<>(root);
    }

    public CommandBuilder2_forge<A1, BlockPos> blockPosArg(String name) {
        return blockPosArg(name, false);
    }

    public CommandBuilder2_forge<A1, BlockPos> blockPosArg(String name, boolean optional) {
        root.addArg(new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.BLOCK_POS, optional));
        return new CommandBuilder2_forge<>(root);
    }

    public CommandBuilder2_forge<A1, BlockPos> blockPosArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.BLOCK_POS);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder2_forge<>(root);
    }

    /**
     * VEC3 pairs with Vec3, which holds decimal coordinates, while BLOCK_POS above pairs with
     * BlockPos, which holds whole block coordinates.
     */
    public CommandBuilder2_forge<A1, Vec3> vec3Arg(String name) {
        return vec3Arg(name, false);
    }

    public CommandBuilder2_forge<A1, Vec3> vec3Arg(String name, boolean optional) {
        root.addArg(new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.VEC3, optional));
        return new CommandBuilder2_forge<>(root);
    }

    public CommandBuilder2_forge<A1, Vec3> vec3Arg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.VEC3);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder2_forge<>(root);
    }

    /**
     * intArg("n", 5) resolves to the min overload and intArg("n", true) to the optional one,
     * because an int literal can never convert to boolean.
     */
    public CommandBuilder2_forge<A1, Integer> intArg(String name) {
        return intArg(name, false);
    }

    public CommandBuilder2_forge<A1, Integer> intArg(String name, boolean optional) {
        root.addArg(new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.INT, optional));
        return new CommandBuilder2_forge<>(root);
    }

    public CommandBuilder2_forge<A1, Integer> intArg(String name, int min) {
        // This min-only form takes no optional flag and uses the two-argument constructor, then
        // sets just the lower bound. For example, intArg("count", 1) leaves the upper bound at
        // whatever ArgConfig_forge starts with.
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.INT);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder2_forge<>(root);
    }

    public CommandBuilder2_forge<A1, Integer> intArg(String name, int min, int max) {
        return intArg(name, min, max, false);
    }

    /**
     * range receives both bounds in the order given, and this method does no ordering check, so
     * intArg("n", 10, 1) reaches ArgConfig_forge with min 10 and max 1.
     */
    public CommandBuilder2_forge<A1, Integer> intArg(String name, int min, int max, boolean optional) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.INT, optional);
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder2_forge<>(root);
    }

    public CommandBuilder2_forge<A1, Integer> intArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.INT);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder2_forge<>(root);
    }

    public CommandBuilder2_forge<A1, Long> longArg(String name) {
        return longArg(name, false);
    }

    public CommandBuilder2_forge<A1, Long> longArg(String name, boolean optional) {
        root.addArg(new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.LONG, optional));
        return new CommandBuilder2_forge<>(root);
    }

    /**
     * A call such as longArg("t", 5) lands here, because the int literal widens to long. The
     * config goes to root with only its minimum set.
     */
    public CommandBuilder2_forge<A1, Long> longArg(String name, long min) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.LONG);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder2_forge<>(root);
    }

    public CommandBuilder2_forge<A1, Long> longArg(String name, long min, long max) {
        return longArg(name, min, max, false);
    }

    public CommandBuilder2_forge<A1, Long> longArg(String name, long min, long max, boolean optional) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.LONG, optional);
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder2_forge<>(root);
    }

    public CommandBuilder2_forge<A1, Long> longArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.LONG);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder2_forge<>(root);
    }

    /**
     * Enum arguments come from the ArgConfig_forge.ofEnum factory, which receives the Class
     * object. E is inferred from enumClass, so the returned stage's new type parameter is the enum
     * type itself.
     */
    public <E extends Enum<E>> CommandBuilder2_forge<A1, E> enumArg(String name, Class<E> enumClass) {
        return enumArg(name, enumClass, false);
    }

    public <E extends Enum<E>> CommandBuilder2_forge<A1, E> enumArg(String name, Class<E> enumClass, boolean optional) {
        root.addArg(ArgConfig_forge.ofEnum(name, enumClass, optional));
        return new CommandBuilder2_forge<>(root);
    }

    public <E extends Enum<E>> CommandBuilder2_forge<A1, E> enumArg(String name, Class<E> enumClass, Consumer<ArgConfig_forge> configConsumer) {
        // Unlike the other consumer overloads, this one passes optional false to ofEnum
        // explicitly, so the consumer starts from a required argument.
        ArgConfig_forge config = ArgConfig_forge.ofEnum(name, enumClass, false);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder2_forge<>(root);
    }

    public CommandBuilder2_forge<A1, Double> doubleArg(String name) {
        return doubleArg(name, false);
    }

    public CommandBuilder2_forge<A1, Double> doubleArg(String name, boolean optional) {
        root.addArg(new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.DOUBLE, optional));
        return new CommandBuilder2_forge<>(root);
    }

    /**
     * doubleArg("r", 5) resolves here with 5 widened to 5.0, because no int overload exists for
     * doubles.
     */
    public CommandBuilder2_forge<A1, Double> doubleArg(String name, double min) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.DOUBLE);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder2_forge<>(root);
    }

    public CommandBuilder2_forge<A1, Double> doubleArg(String name, double min, double max) {
        return doubleArg(name, min, max, false);
    }

    /**
     * As with the int and long forms, both bounds go to range unchecked; the optional flag is
     * fixed at construction, before range is applied.
     */
    public CommandBuilder2_forge<A1, Double> doubleArg(String name, double min, double max, boolean optional) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.DOUBLE, optional);
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder2_forge<>(root);
    }

    public CommandBuilder2_forge<A1, Double> doubleArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.DOUBLE);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder2_forge<>(root);
    }

    public CommandBuilder2_forge<A1, Float> floatArg(String name) {
        return floatArg(name, false);
    }

    public CommandBuilder2_forge<A1, Float> floatArg(String name, boolean optional) {
        root.addArg(new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.FLOAT, optional));
        return new CommandBuilder2_forge<>(root);
    }

    /**
     * Float bounds need float values. floatArg("s", 0.5) does not compile, because 0.5 is a double
     * and Java never narrows it implicitly, so callers write 0.5f. Integer literals such as 2
     * widen to float without a suffix.
     */
    public CommandBuilder2_forge<A1, Float> floatArg(String name, float min) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.FLOAT);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder2_forge<>(root);
    }

    public CommandBuilder2_forge<A1, Float> floatArg(String name, float min, float max) {
        return floatArg(name, min, max, false);
    }

    public CommandBuilder2_forge<A1, Float> floatArg(String name, float min, float max, boolean optional) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.FLOAT, optional);
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder2_forge<>(root);
    }

    public CommandBuilder2_forge<A1, Float> floatArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.FLOAT);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder2_forge<>(root);
    }

    public CommandBuilder2_forge<A1, Boolean> booleanArg(String name) {
        return booleanArg(name, false);
    }

    /**
     * Booleans have no bounded form, so the second parameter here is only the optional flag, never
     * a value.
     */
    public CommandBuilder2_forge<A1, Boolean> booleanArg(String name, boolean optional) {
        root.addArg(new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.BOOLEAN, optional));
        return new CommandBuilder2_forge<>(root);
    }

    public CommandBuilder2_forge<A1, Boolean> booleanArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.BOOLEAN);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder2_forge<>(root);
    }

    public CommandBuilder2_forge<A1, String> stringArg(String name) {
        return stringArg(name, false);
    }

    public CommandBuilder2_forge<A1, String> stringArg(String name, boolean optional) {
        // Plain stringArg adds a STRING config with no mode call, so its parsing style is whatever
        // ArgConfig_forge uses by default. greedyStringArg and wordStringArg share the STRING type
        // and differ only by calling greedy() or word().
        root.addArg(new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.STRING, optional));
        return new CommandBuilder2_forge<>(root);
    }

    public CommandBuilder2_forge<A1, String> stringArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.STRING);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder2_forge<>(root);
    }

    public CommandBuilder2_forge<A1, String> greedyStringArg(String name) {
        return greedyStringArg(name, false);
    }

    public CommandBuilder2_forge<A1, String> greedyStringArg(String name, boolean optional) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.STRING, optional);
        // greedy() is applied before the config reaches root, so the mode is already set when
        // root.addArg runs.
        config.greedy();
        root.addArg(config);
        return new CommandBuilder2_forge<>(root);
    }

    public CommandBuilder2_forge<A1, String> greedyStringArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.STRING);
        // greedy() runs before the consumer, so a consumer that changes the mode has the final
        // say; reversing these two steps would let greedy() overwrite the caller's choice.
        config.greedy();
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder2_forge<>(root);
    }

    public CommandBuilder2_forge<A1, String> wordStringArg(String name) {
        return wordStringArg(name, false);
    }

    public CommandBuilder2_forge<A1, String> wordStringArg(String name, boolean optional) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.STRING, optional);
        config.word();
        root.addArg(config);
        return new CommandBuilder2_forge<>(root);
    }

    public CommandBuilder2_forge<A1, String> wordStringArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.STRING);
        // Same order as the greedy form: word() first, then the consumer, so caller settings win.
        config.word();
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder2_forge<>(root);
    }

    public CommandBuilder2_forge<A1, ItemInput> itemArg(String name) {
        return itemArg(name, false);
    }

    public CommandBuilder2_forge<A1, ItemInput> itemArg(String name, boolean optional) {
        // ITEM yields an ItemInput rather than an item stack, so the executor builds any stack
        // itself, choosing the count.
        root.addArg(new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.ITEM, optional));
        return new CommandBuilder2_forge<>(root);
    }

    public CommandBuilder2_forge<A1, ItemInput> itemArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.ITEM);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder2_forge<>(root);
    }

    public CommandBuilder2_forge<A1, ServerLevel> levelArg(String name) {
        return levelArg(name, false);
    }

    public CommandBuilder2_forge<A1, ServerLevel> levelArg(String name, boolean optional) {
        // LEVEL maps to ServerLevel, so the executor receives a server-side world object.
        root.addArg(new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.LEVEL, optional));
        return new CommandBuilder2_forge<>(root);
    }

    public CommandBuilder2_forge<A1, ServerLevel> levelArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.LEVEL);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder2_forge<>(root);
    }

    public CommandBuilder2_forge<A1, ResourceLocation> idArg(String name) {
        return idArg(name, false);
    }

    public CommandBuilder2_forge<A1, ResourceLocation> idArg(String name, boolean optional) {
        // ID maps to ResourceLocation, a namespaced identifier of the form namespace:path, such as
        // minecraft:stone.
        root.addArg(new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.ID, optional));
        return new CommandBuilder2_forge<>(root);
    }

    public CommandBuilder2_forge<A1, ResourceLocation> idArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.ID);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder2_forge<>(root);
    }
}
