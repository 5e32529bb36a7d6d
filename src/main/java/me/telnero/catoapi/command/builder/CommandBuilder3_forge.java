/*
 * A typed middle stage of a fluent command builder, for a command that already carries three typed
 * arguments. Every method forwards to one shared CommandBuilder_forge root. Permission,
 * requirement and executor calls change the root and return this same stage. Each argument method
 * appends one ArgConfig_forge to the root and returns a CommandBuilder4_forge over that same root,
 * whose fourth type parameter is the Java type the argument yields. Arguments therefore land in
 * the root in the order the methods are called, and A1 to A3 mirror that order only at compile
 * time.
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
 * A1, A2 and A3 are the value types of the first three arguments. The class holds no state besides
 * root, so several stage objects built over one root all see and change the same command.
 */
public class CommandBuilder3_forge<A1, A2, A3> {
    /**
     * Owns the argument list, the permission settings and the executor. Every stage reached
     * through this chain shares it, so nothing set here is local to this object.
     */
    private final CommandBuilder_forge root;

    /**
     * Adds nothing to root. The type parameters are erased labels, so nothing checks at runtime
     * that root really holds three arguments of types A1 to A3.
     */
    public CommandBuilder3_forge(CommandBuilder_forge root) {
        this.root = root;
    }

    /**
     * Hands out the shared builder itself, so any change made through it is seen by every stage
     * that wraps the same root.
     */
    public CommandBuilder_forge getRoot() {
        return root;
    }

    /**
     * Returns this rather than a new stage, so the three-argument typing carries on through
     * permission calls placed anywhere in the chain.
     */
    public CommandBuilder3_forge<A1, A2, A3> permissionLevel(int level) {
        root.permissionLevel(level);
        return this;
    }

    /**
     * Same forwarding as the int overload; the root decides how the PermissionLevel is stored.
     */
    public CommandBuilder3_forge<A1, A2, A3> permissionLevel(PermissionLevel level) {
        root.permissionLevel(level);
        return this;
    }

    /**
     * Distinct from permissionLevel only in which root method it reaches; both keep the current
     * stage.
     */
    public CommandBuilder3_forge<A1, A2, A3> permission(int level) {
        root.permission(level);
        return this;
    }

    public CommandBuilder3_forge<A1, A2, A3> permission(PermissionLevel level) {
        root.permission(level);
        return this;
    }

    /**
     * Takes a Permission_forge object instead of a level; the check it stands for is applied by
     * the root.
     */
    public CommandBuilder3_forge<A1, A2, A3> permission(Permission_forge permission) {
        root.permission(permission);
        return this;
    }

    /**
     * The predicate is stored on the root. Whether it replaces or joins earlier requirements is up
     * to root.requires.
     */
    public CommandBuilder3_forge<A1, A2, A3> requires(Predicate<CommandSourceStack> predicate) {
        root.requires(predicate);
        return this;
    }

    /**
     * Executor3_forge is parameterized by A1 to A3, so the lambda's parameter types match the
     * three arguments added so far, in the order they were added.
     */
    public CommandBuilder3_forge<A1, A2, A3> executes(CommandExecutor_forge.Executor3_forge<A1, A2, A3> executor) {
        root.setExecutor(executor);
        return this;
    }

    /**
     * Ends the chain. The root registers whatever arguments, permissions and executor it holds
     * when this is called.
     */
    public void register() {
        root.register();
    }

    /**
     * The short form always makes the argument required by passing false.
     */
    public CommandBuilder4_forge<A1, A2, A3, ServerPlayer> playerArg(String name) {
        return playerArg(name, false);
    }

    /**
     * Each call builds a new CommandBuilder4_forge, but it wraps this same root. The earlier stage
     * stays usable, and any argument added through it goes into the same list.
     */
    public CommandBuilder4_forge<A1, A2, A3, ServerPlayer> playerArg(String name, boolean optional) {
        root.addArg(new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.PLAYER, optional));
        return new CommandBuilder4_forge<>(root);
    }

    /**
     * Uses the two-argument constructor, so the optional flag starts at the config's own default.
     * A null consumer is skipped. The consumer runs before addArg, so its changes are already on
     * the config when the root receives it.
     */
    public CommandBuilder4_forge<A1, A2, A3, ServerPlayer> playerArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.PLAYER);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder4_forge<>(root);
    }

    /**
     * Single-entity form. It yields Entity rather than ServerPlayer, so non-player targets also
     * fit the fourth slot's type.
     */
    public CommandBuilder4_forge<A1, A2, A3, Entity> entityArg(String name) {
        return entityArg(name, false);
    }

    public CommandBuilder4_forge<A1, A2, A3, Entity> entityArg(String name, boolean optional) {
        root.addArg(new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.ENTITY, optional));
        return new CommandBuilder4_forge<>(root);
    }

    public CommandBuilder4_forge<A1, A2, A3, Entity> entityArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.ENTITY);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder4_forge<>(root);
    }

    /**
     * Plural form, typed as Collection<ServerPlayer>, so the executor's fourth parameter is a
     * collection even when one player is selected.
     */
    public CommandBuilder4_forge<A1, A2, A3, Collection<ServerPlayer>> playersArg(String name) {
        return playersArg(name, false);
    }

    public CommandBuilder4_forge<A1, A2, A3, Collection<ServerPlayer>> playersArg(String name, boolean optional) {
        root.addArg(new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.PLAYERS, optional));
        return new CommandBuilder4_forge<>(root);
    }

    public CommandBuilder4_forge<A1, A2, A3, Collection<ServerPlayer>> playersArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.PLAYERS);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder4_forge<>(root);
    }

    /**
     * Like playersArg but with the ENTITIES type, yielding Collection<Entity>.
     */
    public CommandBuilder4_forge<A1, A2, A3, Collection<Entity>> entitiesArg(String name) {
        return entitiesArg(name, false);
    }

    public CommandBuilder4_forge<A1, A2, A3, Collection<Entity>> entitiesArg(String name, boolean optional) {
        root.addArg(new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.ENTITIES, optional));
        return new CommandBuilder4_forge<>(root);
    }

    public CommandBuilder4_forge<A1, A2, A3, Collection<Entity>> entitiesArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.ENTITIES);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder4_forge<>(root);
    }

    /**
     * BLOCK_POS arguments yield an integer BlockPos, unlike vec3Arg, which yields a Vec3.
     */
    public CommandBuilder4_forge<A1, A2, A3, BlockPos> blockPosArg(String name) {
        return blockPosArg(name, false);
    }

    public CommandBuilder4_forge<A1, A2, A3, BlockPos> blockPosArg(String name, boolean optional) {
        root.addArg(new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.BLOCK_POS, optional));
        return new CommandBuilder4_forge<>(root);
    }

    public CommandBuilder4_forge<A1, A2, A3, BlockPos> blockPosArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.BLOCK_POS);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder4_forge<>(root);
    }

    public CommandBuilder4_forge<A1, A2, A3, Vec3> vec3Arg(String name) {
        return vec3Arg(name, false);
    }

    public CommandBuilder4_forge<A1, A2, A3, Vec3> vec3Arg(String name, boolean optional) {
        root.addArg(new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.VEC3, optional));
        return new CommandBuilder4_forge<>(root);
    }

    public CommandBuilder4_forge<A1, A2, A3, Vec3> vec3Arg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.VEC3);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder4_forge<>(root);
    }

    /**
     * Without bounds, the INT config keeps whatever limits ArgConfig_forge sets by default.
     */
    public CommandBuilder4_forge<A1, A2, A3, Integer> intArg(String name) {
        return intArg(name, false);
    }

    public CommandBuilder4_forge<A1, A2, A3, Integer> intArg(String name, boolean optional) {
        root.addArg(new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.INT, optional));
        return new CommandBuilder4_forge<>(root);
    }

    /**
     * Sets only a lower bound, and the argument is always required. For example, intArg("count",
     * 1) gives an INT config with min 1 and no upper bound set here. There is no overload that
     * combines min with optional.
     */
    public CommandBuilder4_forge<A1, A2, A3, Integer> intArg(String name, int min) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.INT);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder4_forge<>(root);
    }

    /**
     * Fixes optional to false and forwards to the four-parameter form.
     */
    public CommandBuilder4_forge<A1, A2, A3, Integer> intArg(String name, int min, int max) {
        return intArg(name, min, max, false);
    }

    /**
     * The bounds go straight to config.range, so any check on their order belongs to
     * ArgConfig_forge. For example, intArg("count", 1, 64, true) gives an optional INT config with
     * range 1 to 64.
     */
    public CommandBuilder4_forge<A1, A2, A3, Integer> intArg(String name, int min, int max, boolean optional) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.INT, optional);
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder4_forge<>(root);
    }

    public CommandBuilder4_forge<A1, A2, A3, Integer> intArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.INT);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder4_forge<>(root);
    }

    /**
     * LONG counterpart of intArg, with the same set of overloads.
     */
    public CommandBuilder4_forge<A1, A2, A3, Long> longArg(String name) {
        return longArg(name, false);
    }

    public CommandBuilder4_forge<A1, A2, A3, Long> longArg(String name, boolean optional) {
        root.addArg(new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.LONG, optional));
        return new CommandBuilder4_forge<>(root);
    }

    /**
     * Int literals widen to long, so longArg("ticks", 20) picks this overload with min 20L, not
     * the boolean one.
     */
    public CommandBuilder4_forge<A1, A2, A3, Long> longArg(String name, long min) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.LONG);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder4_forge<>(root);
    }

    /**
     * longArg("t", 1, 10) also resolves here through widening and stores range 1L to 10L as a
     * required argument.
     */
    public CommandBuilder4_forge<A1, A2, A3, Long> longArg(String name, long min, long max) {
        return longArg(name, min, max, false);
    }

    public CommandBuilder4_forge<A1, A2, A3, Long> longArg(String name, long min, long max, boolean optional) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.LONG, optional);
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder4_forge<>(root);
    }

    public CommandBuilder4_forge<A1, A2, A3, Long> longArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.LONG);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder4_forge<>(root);
    }

    /**
     * E is inferred from enumClass, so enumArg("mode", Mode.class) gives a stage whose fourth type
     * is Mode.
     */
    public <E extends Enum<E>> CommandBuilder4_forge<A1, A2, A3, E> enumArg(String name, Class<E> enumClass) {
        return enumArg(name, enumClass, false);
    }

    /**
     * Built through the ofEnum factory instead of the constructor, so the enum class travels with
     * the config.
     */
    public <E extends Enum<E>> CommandBuilder4_forge<A1, A2, A3, E> enumArg(String name, Class<E> enumClass, boolean optional) {
        root.addArg(ArgConfig_forge.ofEnum(name, enumClass, optional));
        return new CommandBuilder4_forge<>(root);
    }

    /**
     * Passes false explicitly, so the argument starts required before the consumer runs.
     */
    public <E extends Enum<E>> CommandBuilder4_forge<A1, A2, A3, E> enumArg(String name, Class<E> enumClass, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = ArgConfig_forge.ofEnum(name, enumClass, false);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder4_forge<>(root);
    }

    /**
     * DOUBLE arguments yield a boxed Double in the executor's fourth slot.
     */
    public CommandBuilder4_forge<A1, A2, A3, Double> doubleArg(String name) {
        return doubleArg(name, false);
    }

    public CommandBuilder4_forge<A1, A2, A3, Double> doubleArg(String name, boolean optional) {
        root.addArg(new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.DOUBLE, optional));
        return new CommandBuilder4_forge<>(root);
    }

    /**
     * An int literal widens to double, so doubleArg("speed", 0) sets min 0.0 through this
     * overload.
     */
    public CommandBuilder4_forge<A1, A2, A3, Double> doubleArg(String name, double min) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.DOUBLE);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder4_forge<>(root);
    }

    public CommandBuilder4_forge<A1, A2, A3, Double> doubleArg(String name, double min, double max) {
        return doubleArg(name, min, max, false);
    }

    /**
     * Like the int range form. The ordering of min and max is left to config.range.
     */
    public CommandBuilder4_forge<A1, A2, A3, Double> doubleArg(String name, double min, double max, boolean optional) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.DOUBLE, optional);
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder4_forge<>(root);
    }

    public CommandBuilder4_forge<A1, A2, A3, Double> doubleArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.DOUBLE);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder4_forge<>(root);
    }

    /**
     * FLOAT arguments yield a boxed Float.
     */
    public CommandBuilder4_forge<A1, A2, A3, Float> floatArg(String name) {
        return floatArg(name, false);
    }

    public CommandBuilder4_forge<A1, A2, A3, Float> floatArg(String name, boolean optional) {
        root.addArg(new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.FLOAT, optional));
        return new CommandBuilder4_forge<>(root);
    }

    /**
     * A double literal does not narrow to float, so floatArg("f", 0.5) fails to compile. Callers
     * must write 0.5f, while an int literal such as 1 widens.
     */
    public CommandBuilder4_forge<A1, A2, A3, Float> floatArg(String name, float min) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.FLOAT);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder4_forge<>(root);
    }

    public CommandBuilder4_forge<A1, A2, A3, Float> floatArg(String name, float min, float max) {
        return floatArg(name, min, max, false);
    }

    /**
     * floatArg("scale", 0.1f, 10f, true) gives an optional FLOAT config with range 0.1 to 10.
     */
    public CommandBuilder4_forge<A1, A2, A3, Float> floatArg(String name, float min, float max, boolean optional) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.FLOAT, optional);
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder4_forge<>(root);
    }

    public CommandBuilder4_forge<A1, A2, A3, Float> floatArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.FLOAT);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder4_forge<>(root);
    }

    /**
     * BOOLEAN arguments have no bound or mode options here; only optional or a consumer can adjust
     * them.
     */
    public CommandBuilder4_forge<A1, A2, A3, Boolean> booleanArg(String name) {
        return booleanArg(name, false);
    }

    public CommandBuilder4_forge<A1, A2, A3, Boolean> booleanArg(String name, boolean optional) {
        root.addArg(new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.BOOLEAN, optional));
        return new CommandBuilder4_forge<>(root);
    }

    public CommandBuilder4_forge<A1, A2, A3, Boolean> booleanArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.BOOLEAN);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder4_forge<>(root);
    }

    /**
     * Plain STRING config with no greedy or word mark.
     */
    public CommandBuilder4_forge<A1, A2, A3, String> stringArg(String name) {
        return stringArg(name, false);
    }

    public CommandBuilder4_forge<A1, A2, A3, String> stringArg(String name, boolean optional) {
        root.addArg(new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.STRING, optional));
        return new CommandBuilder4_forge<>(root);
    }

    public CommandBuilder4_forge<A1, A2, A3, String> stringArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.STRING);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder4_forge<>(root);
    }

    /**
     * Shares the STRING type with stringArg and wordStringArg; only the greedy mark set on the
     * config sets it apart.
     */
    public CommandBuilder4_forge<A1, A2, A3, String> greedyStringArg(String name) {
        return greedyStringArg(name, false);
    }

    /**
     * greedy() is applied after construction with the optional flag, so an optional greedy string
     * still yields a String.
     */
    public CommandBuilder4_forge<A1, A2, A3, String> greedyStringArg(String name, boolean optional) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.STRING, optional);
        config.greedy();
        root.addArg(config);
        return new CommandBuilder4_forge<>(root);
    }

    /**
     * greedy() runs before the consumer, so the consumer sees a config already marked greedy, and
     * anything it sets is applied after that mark.
     */
    public CommandBuilder4_forge<A1, A2, A3, String> greedyStringArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.STRING);
        config.greedy();
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder4_forge<>(root);
    }

    /**
     * Third STRING variant, set apart from the others only by config.word().
     */
    public CommandBuilder4_forge<A1, A2, A3, String> wordStringArg(String name) {
        return wordStringArg(name, false);
    }

    /**
     * Same shape as greedyStringArg(name, optional), with word() in place of greedy().
     */
    public CommandBuilder4_forge<A1, A2, A3, String> wordStringArg(String name, boolean optional) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.STRING, optional);
        config.word();
        root.addArg(config);
        return new CommandBuilder4_forge<>(root);
    }

    /**
     * word() runs before the consumer, so the consumer's settings come after the word mark.
     */
    public CommandBuilder4_forge<A1, A2, A3, String> wordStringArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.STRING);
        config.word();
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder4_forge<>(root);
    }

    /**
     * ITEM arguments yield an ItemInput rather than an ItemStack, so the executor receives the
     * parsed input.
     */
    public CommandBuilder4_forge<A1, A2, A3, ItemInput> itemArg(String name) {
        return itemArg(name, false);
    }

    public CommandBuilder4_forge<A1, A2, A3, ItemInput> itemArg(String name, boolean optional) {
        root.addArg(new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.ITEM, optional));
        return new CommandBuilder4_forge<>(root);
    }

    public CommandBuilder4_forge<A1, A2, A3, ItemInput> itemArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.ITEM);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder4_forge<>(root);
    }

    /**
     * LEVEL arguments yield a ServerLevel, so the executor receives a level object rather than its
     * identifier.
     */
    public CommandBuilder4_forge<A1, A2, A3, ServerLevel> levelArg(String name) {
        return levelArg(name, false);
    }

    public CommandBuilder4_forge<A1, A2, A3, ServerLevel> levelArg(String name, boolean optional) {
        root.addArg(new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.LEVEL, optional));
        return new CommandBuilder4_forge<>(root);
    }

    public CommandBuilder4_forge<A1, A2, A3, ServerLevel> levelArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.LEVEL);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder4_forge<>(root);
    }

    /**
     * ID arguments yield a ResourceLocation.
     */
    public CommandBuilder4_forge<A1, A2, A3, ResourceLocation> idArg(String name) {
        return idArg(name, false);
    }

    public CommandBuilder4_forge<A1, A2, A3, ResourceLocation> idArg(String name, boolean optional) {
        root.addArg(new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.ID, optional));
        return new CommandBuilder4_forge<>(root);
    }

    /**
     * The last consumer overload, built the same way as the others: the config is created, the
     * consumer runs unless it is null, the config is added to root, and a four-argument stage over
     * the same root is returned.
     */
    public CommandBuilder4_forge<A1, A2, A3, ResourceLocation> idArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.ID);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder4_forge<>(root);
    }
}
