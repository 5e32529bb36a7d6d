/*
 * Holds the eighth stage of a typed, chained command definition: A1 through A7 record the Java
 * types of the seven arguments declared so far, and every call writes its effect into one shared
 * CommandBuilder_neoforge root. Permission, requirement and executor calls forward to the root and
 * return this same stage. Each argument method builds an ArgConfig_neoforge, appends it to the
 * root with addArg, and returns a new CommandBuilder8_neoforge on that same root whose eighth type
 * parameter is the value type of the new argument. register() hands control back to the root once
 * the chain is complete.
 */
package me.telnero.catoapi.command.builder;

import java.util.Collection;
import java.util.function.Predicate;

import me.telnero.catoapi.permission.PermissionLevel;
import me.telnero.catoapi.permission.Permission_neoforge;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

/**
 * The seven type parameters exist only for compile-time checking and are never stored; they are
 * passed on unchanged to the next stage and fix the parameter types of the executor accepted by
 * executes.
 */
public class CommandBuilder7_neoforge<A1, A2, A3, A4, A5, A6, A7> {
    /**
     * The single builder holding the real command state; every stage made from it shares this
     * reference, so calls on an earlier stage object after moving on still change the same
     * command.
     */
    private final CommandBuilder_neoforge root;

    /**
     * Only keeps the reference to root and copies no state, so building a stage has no side
     * effects.
     */
    public CommandBuilder7_neoforge(CommandBuilder_neoforge root) { this.root = root; }

    /**
     * Gives callers access to the shared builder, for example to use root methods that this typed
     * stage does not forward.
     */
    public CommandBuilder_neoforge getRoot() { return root; }

    /**
     * All permission overloads forward to the root without checks and return this, so the argument
     * list and type parameters stay the same; how level values are checked or stored is decided in
     * the root.
     */
    public CommandBuilder7_neoforge<A1,A2,A3,A4,A5,A6,A7> permissionLevel(int level) {
        root.permissionLevel(level); return this;
    }
    public CommandBuilder7_neoforge<A1,A2,A3,A4,A5,A6,A7> permissionLevel(PermissionLevel level) {
        root.permissionLevel(level); return this;
    }
    public CommandBuilder7_neoforge<A1,A2,A3,A4,A5,A6,A7> permission(int level) {
        root.permission(level); return this;
    }
    public CommandBuilder7_neoforge<A1,A2,A3,A4,A5,A6,A7> permission(PermissionLevel level) {
        root.permission(level); return this;
    }
    /**
     * Same forwarding pattern as the level overloads, here passing a Permission_neoforge object to
     * the root.
     */
    public CommandBuilder7_neoforge<A1,A2,A3,A4,A5,A6,A7> permission(Permission_neoforge permission) {
        root.permission(permission); return this;
    }

    /**
     * The predicate is stored in the root, so calling requires from any stage affects the whole
     * command; how it combines with a permission set earlier is up to the root.
     */
    public CommandBuilder7_neoforge<A1,A2,A3,A4,A5,A6,A7> requires(Predicate<CommandSourceStack> predicate) {
        root.requires(predicate); return this;
    }
    /**
     * The executor is typed to the seven declared argument types, so a lambda with the wrong
     * number or types of parameters fails to compile; the root only gets it through setExecutor.
     */
    public CommandBuilder7_neoforge<A1,A2,A3,A4,A5,A6,A7> executes(CommandExecutor_neoforge.Executor7_neoforge<A1,A2,A3,A4,A5,A6,A7> executor) {
        root.setExecutor(executor); return this;
    }

    /**
     * Completes the chain; whatever was added to the root up to this point, on any stage, is what
     * the root registers.
     */
    public void register() { root.register(); }

    /**
     * Shorthand that passes optional = false, so the player argument is required unless marked
     * otherwise.
     */
    public CommandBuilder8_neoforge<A1,A2,A3,A4,A5,A6,A7,ServerPlayer> playerArg(String name) {
        return playerArg(name, false);
    }
    /**
     * Shows the pattern shared by every boolean overload below: create the config with the
     * optional flag, add it to the root right away, then move to the next stage typed with the new
     * argument's value type.
     */
    public CommandBuilder8_neoforge<A1,A2,A3,A4,A5,A6,A7,ServerPlayer> playerArg(String name, boolean optional) {
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.PLAYER, optional));
        return new CommandBuilder8_neoforge<>(root);
    }
    /**
     * Shows the pattern shared by every Consumer overload: the config is built with the
     * two-argument constructor, so no optional flag is passed here, and any further settings come
     * from the consumer.
     */
    public CommandBuilder8_neoforge<A1,A2,A3,A4,A5,A6,A7,ServerPlayer> playerArg(String name, java.util.function.Consumer<ArgConfig_neoforge> configer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.PLAYER);
        // A null consumer is skipped, so the argument is added with the constructor's default
        // settings.
        if (configer != null) configer.accept(config);
        // addArg runs after the consumer, so all changes the consumer makes are already on the
        // config when the root receives it.
        root.addArg(config);
        return new CommandBuilder8_neoforge<>(root);
    }

    /**
     * Same three-overload set as playerArg, using the ENTITY type; the next stage's eighth type is
     * Entity.
     */
    public CommandBuilder8_neoforge<A1,A2,A3,A4,A5,A6,A7,Entity> entityArg(String name) {
        return entityArg(name, false);
    }
    public CommandBuilder8_neoforge<A1,A2,A3,A4,A5,A6,A7,Entity> entityArg(String name, boolean optional) {
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.ENTITY, optional));
        return new CommandBuilder8_neoforge<>(root);
    }
    public CommandBuilder8_neoforge<A1,A2,A3,A4,A5,A6,A7,Entity> entityArg(String name, java.util.function.Consumer<ArgConfig_neoforge> configer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.ENTITY);
        if (configer != null) configer.accept(config);
        root.addArg(config);
        return new CommandBuilder8_neoforge<>(root);
    }

    /**
     * Multi-target form of playerArg; the next stage types the value as Collection<ServerPlayer>.
     */
    public CommandBuilder8_neoforge<A1,A2,A3,A4,A5,A6,A7,Collection<ServerPlayer>> playersArg(String name) {
        return playersArg(name, false);
    }
    public CommandBuilder8_neoforge<A1,A2,A3,A4,A5,A6,A7,Collection<ServerPlayer>> playersArg(String name, boolean optional) {
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.PLAYERS, optional));
        return new CommandBuilder8_neoforge<>(root);
    }
    public CommandBuilder8_neoforge<A1,A2,A3,A4,A5,A6,A7,Collection<ServerPlayer>> playersArg(String name, java.util.function.Consumer<ArgConfig_neoforge> configer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.PLAYERS);
        if (configer != null) configer.accept(config);
        root.addArg(config);
        return new CommandBuilder8_neoforge<>(root);
    }

    /**
     * Multi-entity form; the next stage types the value as Collection<Entity>.
     */
    public CommandBuilder8_neoforge<A1,A2,A3,A4,A5,A6,A7,Collection<Entity>> entitiesArg(String name) {
        return entitiesArg(name, false);
    }
    public CommandBuilder8_neoforge<A1,A2,A3,A4,A5,A6,A7,Collection<Entity>> entitiesArg(String name, boolean optional) {
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.ENTITIES, optional));
        return new CommandBuilder8_neoforge<>(root);
    }
    public CommandBuilder8_neoforge<A1,A2,A3,A4,A5,A6,A7,Collection<Entity>> entitiesArg(String name, java.util.function.Consumer<ArgConfig_neoforge> configer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.ENTITIES);
        if (configer != null) configer.accept(config);
        root.addArg(config);
        return new CommandBuilder8_neoforge<>(root);
    }

    /**
     * Block position argument; BlockPos is named with its full package because it is not imported.
     */
    public CommandBuilder8_neoforge<A1,A2,A3,A4,A5,A6,A7,net.minecraft.core.BlockPos> blockPosArg(String name) {
        return blockPosArg(name, false);
    }
    public CommandBuilder8_neoforge<A1,A2,A3,A4,A5,A6,A7,net.minecraft.core.BlockPos> blockPosArg(String name, boolean optional) {
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.BLOCK_POS, optional));
        return new CommandBuilder8_neoforge<>(root);
    }
    public CommandBuilder8_neoforge<A1,A2,A3,A4,A5,A6,A7,net.minecraft.core.BlockPos> blockPosArg(String name, java.util.function.Consumer<ArgConfig_neoforge> configer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.BLOCK_POS);
        if (configer != null) configer.accept(config);
        root.addArg(config);
        return new CommandBuilder8_neoforge<>(root);
    }

    /**
     * Position argument typed as Vec3.
     */
    public CommandBuilder8_neoforge<A1,A2,A3,A4,A5,A6,A7,Vec3> vec3Arg(String name) {
        return vec3Arg(name, false);
    }
    public CommandBuilder8_neoforge<A1,A2,A3,A4,A5,A6,A7,Vec3> vec3Arg(String name, boolean optional) {
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.VEC3, optional));
        return new CommandBuilder8_neoforge<>(root);
    }
    public CommandBuilder8_neoforge<A1,A2,A3,A4,A5,A6,A7,Vec3> vec3Arg(String name, java.util.function.Consumer<ArgConfig_neoforge> configer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.VEC3);
        if (configer != null) configer.accept(config);
        root.addArg(config);
        return new CommandBuilder8_neoforge<>(root);
    }

    /**
     * The numeric types below each have extra overloads for bounds; this one-parameter form just
     * defaults optional to false.
     */
    public CommandBuilder8_neoforge<A1,A2,A3,A4,A5,A6,A7,Integer> intArg(String name) {
        return intArg(name, false);
    }
    public CommandBuilder8_neoforge<A1,A2,A3,A4,A5,A6,A7,Integer> intArg(String name, boolean optional) {
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.INT, optional));
        return new CommandBuilder8_neoforge<>(root);
    }
    /**
     * Java picks overloads by argument type: intArg("n", 5) lands here with min = 5, while
     * intArg("n", true) lands on the optional overload; this form has no optional parameter and
     * leaves the flag at the constructor's default.
     */
    public CommandBuilder8_neoforge<A1,A2,A3,A4,A5,A6,A7,Integer> intArg(String name, int min) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.INT);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder8_neoforge<>(root);
    }
    /**
     * Bounded shorthand with optional = false, so intArg("n", 1, 10) declares a required argument
     * with bounds 1 and 10.
     */
    public CommandBuilder8_neoforge<A1,A2,A3,A4,A5,A6,A7,Integer> intArg(String name, int min, int max) {
        return intArg(name, min, max, false);
    }
    /**
     * The optional flag goes to the constructor, and range(min, max) then sets both bounds on the
     * config before it is added to the root.
     */
    public CommandBuilder8_neoforge<A1,A2,A3,A4,A5,A6,A7,Integer> intArg(String name, int min, int max, boolean optional) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.INT, optional);
        // min and max are passed through as given; this method does not check that min is not
        // greater than max.
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder8_neoforge<>(root);
    }
    /**
     * Use this form to set bounds and other options together in one consumer.
     */
    public CommandBuilder8_neoforge<A1,A2,A3,A4,A5,A6,A7,Integer> intArg(String name, java.util.function.Consumer<ArgConfig_neoforge> configer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.INT);
        if (configer != null) configer.accept(config);
        root.addArg(config);
        return new CommandBuilder8_neoforge<>(root);
    }

    public CommandBuilder8_neoforge<A1,A2,A3,A4,A5,A6,A7,Long> longArg(String name) {
        return longArg(name, false);
    }
    public CommandBuilder8_neoforge<A1,A2,A3,A4,A5,A6,A7,Long> longArg(String name, boolean optional) {
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.LONG, optional));
        return new CommandBuilder8_neoforge<>(root);
    }
    /**
     * Because of widening, longArg("n", 5) picks this long min overload over the boolean one,
     * since an int literal widens to long but not to boolean.
     */
    public CommandBuilder8_neoforge<A1,A2,A3,A4,A5,A6,A7,Long> longArg(String name, long min) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.LONG);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder8_neoforge<>(root);
    }
    /**
     * Required-argument shorthand for the bounded long form.
     */
    public CommandBuilder8_neoforge<A1,A2,A3,A4,A5,A6,A7,Long> longArg(String name, long min, long max) {
        return longArg(name, min, max, false);
    }
    public CommandBuilder8_neoforge<A1,A2,A3,A4,A5,A6,A7,Long> longArg(String name, long min, long max, boolean optional) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.LONG, optional);
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder8_neoforge<>(root);
    }
    public CommandBuilder8_neoforge<A1,A2,A3,A4,A5,A6,A7,Long> longArg(String name, java.util.function.Consumer<ArgConfig_neoforge> configer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.LONG);
        if (configer != null) configer.accept(config);
        root.addArg(config);
        return new CommandBuilder8_neoforge<>(root);
    }

    /**
     * The enum overloads build their config with ArgConfig_neoforge.ofEnum rather than the
     * constructor, giving it the enum class; the next stage's eighth type is the enum type E
     * itself.
     */
    public <E extends Enum<E>> CommandBuilder8_neoforge<A1,A2,A3,A4,A5,A6,A7,E> enumArg(String name, Class<E> enumClass) {
        return enumArg(name, enumClass, false);
    }
    /**
     * The optional flag goes straight into ofEnum here, where the other types pass it to the
     * constructor.
     */
    public <E extends Enum<E>> CommandBuilder8_neoforge<A1,A2,A3,A4,A5,A6,A7,E> enumArg(String name, Class<E> enumClass, boolean optional) {
        root.addArg(ArgConfig_neoforge.ofEnum(name, enumClass, optional));
        return new CommandBuilder8_neoforge<>(root);
    }
    public <E extends Enum<E>> CommandBuilder8_neoforge<A1,A2,A3,A4,A5,A6,A7,E> enumArg(String name, Class<E> enumClass, java.util.function.Consumer<ArgConfig_neoforge> configer) {
        // The consumer form calls ofEnum with optional = false, so an enum argument is only
        // optional if the consumer changes that.
        ArgConfig_neoforge config = ArgConfig_neoforge.ofEnum(name, enumClass, false);
        if (configer != null) configer.accept(config);
        root.addArg(config);
        return new CommandBuilder8_neoforge<>(root);
    }

    public CommandBuilder8_neoforge<A1,A2,A3,A4,A5,A6,A7,Double> doubleArg(String name) {
        return doubleArg(name, false);
    }
    public CommandBuilder8_neoforge<A1,A2,A3,A4,A5,A6,A7,Double> doubleArg(String name, boolean optional) {
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.DOUBLE, optional));
        return new CommandBuilder8_neoforge<>(root);
    }
    /**
     * doubleArg("x", 5) also resolves here because the int literal widens to double; use
     * doubleArg("x", true) to pick the optional overload.
     */
    public CommandBuilder8_neoforge<A1,A2,A3,A4,A5,A6,A7,Double> doubleArg(String name, double min) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.DOUBLE);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder8_neoforge<>(root);
    }
    public CommandBuilder8_neoforge<A1,A2,A3,A4,A5,A6,A7,Double> doubleArg(String name, double min, double max) {
        return doubleArg(name, min, max, false);
    }
    /**
     * Same order as the int version: the optional flag is set in the constructor, then range adds
     * the bounds.
     */
    public CommandBuilder8_neoforge<A1,A2,A3,A4,A5,A6,A7,Double> doubleArg(String name, double min, double max, boolean optional) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.DOUBLE, optional);
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder8_neoforge<>(root);
    }
    public CommandBuilder8_neoforge<A1,A2,A3,A4,A5,A6,A7,Double> doubleArg(String name, java.util.function.Consumer<ArgConfig_neoforge> configer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.DOUBLE);
        if (configer != null) configer.accept(config);
        root.addArg(config);
        return new CommandBuilder8_neoforge<>(root);
    }

    public CommandBuilder8_neoforge<A1,A2,A3,A4,A5,A6,A7,Float> floatArg(String name) {
        return floatArg(name, false);
    }
    public CommandBuilder8_neoforge<A1,A2,A3,A4,A5,A6,A7,Float> floatArg(String name, boolean optional) {
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.FLOAT, optional));
        return new CommandBuilder8_neoforge<>(root);
    }
    /**
     * An int literal such as floatArg("x", 5) widens to float and selects this min overload; a
     * double literal like 2.5 does not fit any float overload without a cast or an f suffix.
     */
    public CommandBuilder8_neoforge<A1,A2,A3,A4,A5,A6,A7,Float> floatArg(String name, float min) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.FLOAT);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder8_neoforge<>(root);
    }
    public CommandBuilder8_neoforge<A1,A2,A3,A4,A5,A6,A7,Float> floatArg(String name, float min, float max) {
        return floatArg(name, min, max, false);
    }
    public CommandBuilder8_neoforge<A1,A2,A3,A4,A5,A6,A7,Float> floatArg(String name, float min, float max, boolean optional) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.FLOAT, optional);
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder8_neoforge<>(root);
    }
    public CommandBuilder8_neoforge<A1,A2,A3,A4,A5,A6,A7,Float> floatArg(String name, java.util.function.Consumer<ArgConfig_neoforge> configer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.FLOAT);
        if (configer != null) configer.accept(config);
        root.addArg(config);
        return new CommandBuilder8_neoforge<>(root);
    }

    /**
     * Boolean arguments have no bound overloads; only the optional flag and the consumer form
     * exist.
     */
    public CommandBuilder8_neoforge<A1,A2,A3,A4,A5,A6,A7,Boolean> booleanArg(String name) {
        return booleanArg(name, false);
    }
    public CommandBuilder8_neoforge<A1,A2,A3,A4,A5,A6,A7,Boolean> booleanArg(String name, boolean optional) {
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.BOOLEAN, optional));
        return new CommandBuilder8_neoforge<>(root);
    }
    public CommandBuilder8_neoforge<A1,A2,A3,A4,A5,A6,A7,Boolean> booleanArg(String name, java.util.function.Consumer<ArgConfig_neoforge> configer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.BOOLEAN);
        if (configer != null) configer.accept(config);
        root.addArg(config);
        return new CommandBuilder8_neoforge<>(root);
    }

    /**
     * stringArg, greedyStringArg and wordStringArg all use the STRING type and differ only in
     * whether greedy() or word() is called on the config.
     */
    public CommandBuilder8_neoforge<A1,A2,A3,A4,A5,A6,A7,String> stringArg(String name) {
        return stringArg(name, false);
    }
    public CommandBuilder8_neoforge<A1,A2,A3,A4,A5,A6,A7,String> stringArg(String name, boolean optional) {
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.STRING, optional));
        return new CommandBuilder8_neoforge<>(root);
    }
    public CommandBuilder8_neoforge<A1,A2,A3,A4,A5,A6,A7,String> stringArg(String name, java.util.function.Consumer<ArgConfig_neoforge> configer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.STRING);
        if (configer != null) configer.accept(config);
        root.addArg(config);
        return new CommandBuilder8_neoforge<>(root);
    }
    /**
     * Required-argument shorthand for the greedy string form.
     */
    public CommandBuilder8_neoforge<A1,A2,A3,A4,A5,A6,A7,String> greedyStringArg(String name) {
        return greedyStringArg(name, false);
    }
    public CommandBuilder8_neoforge<A1,A2,A3,A4,A5,A6,A7,String> greedyStringArg(String name, boolean optional) {
        // greedy() is called after the optional flag is set in the constructor and before the
        // config reaches the root.
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.STRING, optional);
        config.greedy();
        root.addArg(config);
        return new CommandBuilder8_neoforge<>(root);
    }
    /**
     * greedy() is always called here, whether or not a consumer is given.
     */
    public CommandBuilder8_neoforge<A1,A2,A3,A4,A5,A6,A7,String> greedyStringArg(String name, java.util.function.Consumer<ArgConfig_neoforge> configer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.STRING);
        // greedy() runs before the consumer, so the consumer gets a config that has already had
        // greedy() applied and can still change it.
        config.greedy();
        if (configer != null) configer.accept(config);
        root.addArg(config);
        return new CommandBuilder8_neoforge<>(root);
    }
    /**
     * Single-word string variant; it builds the config the same way as the greedy overloads but
     * calls word() instead.
     */
    public CommandBuilder8_neoforge<A1,A2,A3,A4,A5,A6,A7,String> wordStringArg(String name) {
        return wordStringArg(name, false);
    }
    public CommandBuilder8_neoforge<A1,A2,A3,A4,A5,A6,A7,String> wordStringArg(String name, boolean optional) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.STRING, optional);
        config.word();
        root.addArg(config);
        return new CommandBuilder8_neoforge<>(root);
    }
    public CommandBuilder8_neoforge<A1,A2,A3,A4,A5,A6,A7,String> wordStringArg(String name, java.util.function.Consumer<ArgConfig_neoforge> configer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.STRING);
        // word() comes before the consumer, so the consumer's settings are applied after it, just
        // as with greedy().
        config.word();
        if (configer != null) configer.accept(config);
        root.addArg(config);
        return new CommandBuilder8_neoforge<>(root);
    }

    /**
     * Item argument; the next stage types its value as ItemInput.
     */
    public CommandBuilder8_neoforge<A1,A2,A3,A4,A5,A6,A7,net.minecraft.commands.arguments.item.ItemInput> itemArg(String name) {
        return itemArg(name, false);
    }
    public CommandBuilder8_neoforge<A1,A2,A3,A4,A5,A6,A7,net.minecraft.commands.arguments.item.ItemInput> itemArg(String name, boolean optional) {
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.ITEM, optional));
        return new CommandBuilder8_neoforge<>(root);
    }
    public CommandBuilder8_neoforge<A1,A2,A3,A4,A5,A6,A7,net.minecraft.commands.arguments.item.ItemInput> itemArg(String name, java.util.function.Consumer<ArgConfig_neoforge> configer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.ITEM);
        if (configer != null) configer.accept(config);
        root.addArg(config);
        return new CommandBuilder8_neoforge<>(root);
    }

    /**
     * Dimension or level argument; the next stage types its value as ServerLevel.
     */
    public CommandBuilder8_neoforge<A1,A2,A3,A4,A5,A6,A7,net.minecraft.server.level.ServerLevel> levelArg(String name) {
        return levelArg(name, false);
    }
    public CommandBuilder8_neoforge<A1,A2,A3,A4,A5,A6,A7,net.minecraft.server.level.ServerLevel> levelArg(String name, boolean optional) {
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.LEVEL, optional));
        return new CommandBuilder8_neoforge<>(root);
    }
    public CommandBuilder8_neoforge<A1,A2,A3,A4,A5,A6,A7,net.minecraft.server.level.ServerLevel> levelArg(String name, java.util.function.Consumer<ArgConfig_neoforge> configer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.LEVEL);
        if (configer != null) configer.accept(config);
        root.addArg(config);
        return new CommandBuilder8_neoforge<>(root);
    }

    /**
     * Identifier argument using the ID type; it has the same three overloads as the other plain
     * types.
     */
    public CommandBuilder8_neoforge<A1,A2,A3,A4,A5,A6,A7,Identifier> idArg(String name) {
        return idArg(name, false);
    }
    public CommandBuilder8_neoforge<A1,A2,A3,A4,A5,A6,A7,Identifier> idArg(String name, boolean optional) {
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.ID, optional));
        return new CommandBuilder8_neoforge<>(root);
    }
    /**
     * Last argument kind offered at this stage; like every method above, it returns a new
     * eight-parameter stage on the same root, not this.
     */
    public CommandBuilder8_neoforge<A1,A2,A3,A4,A5,A6,A7,Identifier> idArg(String name, java.util.function.Consumer<ArgConfig_neoforge> configer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.ID);
        if (configer != null) configer.accept(config);
        root.addArg(config);
        return new CommandBuilder8_neoforge<>(root);
    }

}
