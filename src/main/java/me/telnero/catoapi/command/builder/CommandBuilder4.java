/*
 * Defines the stage of a typed fluent command builder at which four arguments have been declared.
 * Every call writes into one shared CommandBuilder: permission and requirement settings and the
 * executor are forwarded to it and return this stage unchanged. Each argument method appends an
 * ArgConfig to the root and returns a CommandBuilder5 over the same root, with the new argument's
 * value type added as a fifth type parameter. The generics exist only at compile time; the actual
 * argument list lives in the root, so arguments are recorded in the order the chain calls them.
 */
package me.telnero.catoapi.command.builder;

import java.util.Collection;
import java.util.function.Consumer;
import java.util.function.Predicate;

import me.telnero.catoapi.permission.Permission;
import me.telnero.catoapi.permission.PermissionLevel;

import net.minecraft.class_1297;
import net.minecraft.class_2168;
import net.minecraft.class_2290;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * A1 to A4 are the value types of the four arguments declared so far, in order. No field stores
 * them; they only make executes accept an Executor4 whose parameter types match the earlier
 * argument calls.
 */
public class CommandBuilder4<A1, A2, A3, A4> {

    /**
     * Shared with every earlier and later stage of the same chain, so all of them read and write
     * one argument list, permission setup and executor.
     */
    private final CommandBuilder root;

    /**
     * Only wraps the given root and adds nothing to it; the state built up by earlier stages stays
     * as it is.
     */
    public CommandBuilder4(CommandBuilder root) {
        this.root = root;
    }

    /**
     * Returns the shared root itself, so changes made through it are seen by this stage and by
     * every other stage of the chain.
     */
    public CommandBuilder getRoot() { return root; }

    /**
     * Forwards to the root and returns this rather than a new stage, so the four argument types
     * are kept and the chain can go on adding arguments or settings.
     */
    public CommandBuilder4<A1, A2, A3, A4> permissionLevel(int level) {
        root.permissionLevel(level);
        return this;
    }

    public CommandBuilder4<A1, A2, A3, A4> permissionLevel(PermissionLevel level) {
        root.permissionLevel(level);
        return this;
    }

    /**
     * The permission and permissionLevel overloads call differently named root methods; any
     * difference between them lies in the root, and this stage only forwards.
     */
    public CommandBuilder4<A1, A2, A3, A4> permission(int level) {
        root.permission(level);
        return this;
    }

    public CommandBuilder4<A1, A2, A3, A4> permission(PermissionLevel level) {
        root.permission(level);
        return this;
    }

    public CommandBuilder4<A1, A2, A3, A4> permission(Permission permission) {
        root.permission(permission);
        return this;
    }

    /**
     * The predicate is over class_2168 and is handed to the root as is; how it is combined with
     * the permission settings is decided there.
     */
    public CommandBuilder4<A1, A2, A3, A4> requires(Predicate<class_2168> predicate) {
        root.requires(predicate);
        return this;
    }

    /**
     * Executor4 is typed by A1 to A4, so a lambda whose parameter types disagree with the declared
     * arguments fails to compile. The executor is stored on the root and this stage is returned.
     */
    public CommandBuilder4<A1, A2, A3, A4> executes(CommandExecutor.Executor4<A1, A2, A3, A4> executor) {
        root.setExecutor(executor);
        return this;
    }

    /**
     * Registration is delegated entirely to the root; nothing at this stage checks that an
     * executor or any argument has been set.
     */
    public void register() { root.register(); }

    /**
     * The one-argument form passes optional = false, so the argument is required.
     */
    public CommandBuilder5<A1, A2, A3, A4, class_3222> playerArg(String name) { return playerArg(name, false); }
    public CommandBuilder5<A1, A2, A3, A4, class_3222> playerArg(String name, boolean optional) {
        // Each argument method appends to the shared root before returning a new stage. Calling
        // two argument methods on the same CommandBuilder4 instance therefore appends both, in
        // call order, even though each returned stage knows only its own fifth type.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.PLAYER, optional));
        return new CommandBuilder5<>(root);
    }
    /**
     * Uses the two-argument ArgConfig constructor, with no optional flag. The consumer may adjust
     * the config before it is appended, so the root gets it in its final state; a null consumer is
     * skipped and the config is added unchanged.
     */
    public CommandBuilder5<A1, A2, A3, A4, class_3222> playerArg(String name, Consumer<ArgConfig> consumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.PLAYER);
        if (consumer != null) consumer.accept(config);
        root.addArg(config);
        return new CommandBuilder5<>(root);
    }

    /**
     * Same pattern as playerArg, with ArgType.ENTITY and a class_1297 value.
     */
    public CommandBuilder5<A1, A2, A3, A4, class_1297> entityArg(String name) { return entityArg(name, false); }
    public CommandBuilder5<A1, A2, A3, A4, class_1297> entityArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.ENTITY, optional));
        return new CommandBuilder5<>(root);
    }
    public CommandBuilder5<A1, A2, A3, A4, class_1297> entityArg(String name, Consumer<ArgConfig> consumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.ENTITY);
        if (consumer != null) consumer.accept(config);
        root.addArg(config);
        return new CommandBuilder5<>(root);
    }

    /**
     * The plural forms differ from playerArg and entityArg only in ArgType and in returning a
     * Collection of the element type.
     */
    public CommandBuilder5<A1, A2, A3, A4, Collection<class_3222>> playersArg(String name) { return playersArg(name, false); }
    public CommandBuilder5<A1, A2, A3, A4, Collection<class_3222>> playersArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.PLAYERS, optional));
        return new CommandBuilder5<>(root);
    }
    public CommandBuilder5<A1, A2, A3, A4, Collection<class_3222>> playersArg(String name, Consumer<ArgConfig> consumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.PLAYERS);
        if (consumer != null) consumer.accept(config);
        root.addArg(config);
        return new CommandBuilder5<>(root);
    }

    public CommandBuilder5<A1, A2, A3, A4, Collection<class_1297>> entitiesArg(String name) { return entitiesArg(name, false); }
    public CommandBuilder5<A1, A2, A3, A4, Collection<class_1297>> entitiesArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.ENTITIES, optional));
        return new CommandBuilder5<>(root);
    }
    public CommandBuilder5<A1, A2, A3, A4, Collection<class_1297>> entitiesArg(String name, Consumer<ArgConfig> consumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.ENTITIES);
        if (consumer != null) consumer.accept(config);
        root.addArg(config);
        return new CommandBuilder5<>(root);
    }

    /**
     * Records a BLOCK_POS argument whose value type is class_2338.
     */
    public CommandBuilder5<A1, A2, A3, A4, class_2338> blockPosArg(String name) { return blockPosArg(name, false); }
    public CommandBuilder5<A1, A2, A3, A4, class_2338> blockPosArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.BLOCK_POS, optional));
        return new CommandBuilder5<>(root);
    }
    public CommandBuilder5<A1, A2, A3, A4, class_2338> blockPosArg(String name, Consumer<ArgConfig> consumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.BLOCK_POS);
        if (consumer != null) consumer.accept(config);
        root.addArg(config);
        return new CommandBuilder5<>(root);
    }

    /**
     * Records a VEC3 argument whose value type is class_243.
     */
    public CommandBuilder5<A1, A2, A3, A4, class_243> vec3Arg(String name) { return vec3Arg(name, false); }
    public CommandBuilder5<A1, A2, A3, A4, class_243> vec3Arg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.VEC3, optional));
        return new CommandBuilder5<>(root);
    }
    public CommandBuilder5<A1, A2, A3, A4, class_243> vec3Arg(String name, Consumer<ArgConfig> consumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.VEC3);
        if (consumer != null) consumer.accept(config);
        root.addArg(config);
        return new CommandBuilder5<>(root);
    }

    /**
     * For each numeric type, the bounded overloads differ from the boolean one by parameter type,
     * so intArg("n", true) makes an optional argument, while intArg("n", 1) sets a minimum of 1 on
     * a required argument.
     */
    public CommandBuilder5<A1, A2, A3, A4, Integer> intArg(String name) { return intArg(name, false); }
    public CommandBuilder5<A1, A2, A3, A4, Integer> intArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.INT, optional));
        return new CommandBuilder5<>(root);
    }
    /**
     * Sets only a lower bound through config.min, and the argument is always required because the
     * two-argument constructor is used.
     */
    public CommandBuilder5<A1, A2, A3, A4, Integer> intArg(String name, int min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder5<>(root);
    }
    public CommandBuilder5<A1, A2, A3, A4, Integer> intArg(String name, int min, int max) { return intArg(name, min, max, false); }
    /**
     * Applies both bounds through config.range; whether min greater than max is rejected is
     * decided by ArgConfig.
     */
    public CommandBuilder5<A1, A2, A3, A4, Integer> intArg(String name, int min, int max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT, optional);
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder5<>(root);
    }
    public CommandBuilder5<A1, A2, A3, A4, Integer> intArg(String name, Consumer<ArgConfig> consumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT);
        if (consumer != null) consumer.accept(config);
        root.addArg(config);
        return new CommandBuilder5<>(root);
    }

    /**
     * The int-only overloads do not exist for long, so longArg("n", 0) widens the int literal to
     * long and selects the min overload, giving a minimum of 0.
     */
    public CommandBuilder5<A1, A2, A3, A4, Long> longArg(String name) { return longArg(name, false); }
    public CommandBuilder5<A1, A2, A3, A4, Long> longArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.LONG, optional));
        return new CommandBuilder5<>(root);
    }
    public CommandBuilder5<A1, A2, A3, A4, Long> longArg(String name, long min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder5<>(root);
    }
    public CommandBuilder5<A1, A2, A3, A4, Long> longArg(String name, long min, long max) { return longArg(name, min, max, false); }
    /**
     * Like the int range form, but the bounds are long values, so limits beyond the int range can
     * be used.
     */
    public CommandBuilder5<A1, A2, A3, A4, Long> longArg(String name, long min, long max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG, optional);
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder5<>(root);
    }
    public CommandBuilder5<A1, A2, A3, A4, Long> longArg(String name, Consumer<ArgConfig> consumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG);
        if (consumer != null) consumer.accept(config);
        root.addArg(config);
        return new CommandBuilder5<>(root);
    }

    /**
     * Enum arguments are built by ArgConfig.ofEnum rather than the constructor, and the enum class
     * also fixes the fifth type parameter E.
     */
    public <E extends Enum<E>> CommandBuilder5<A1, A2, A3, A4, E> enumArg(String name, Class<E> enumClass) { return enumArg(name, enumClass, false); }
    public <E extends Enum<E>> CommandBuilder5<A1, A2, A3, A4, E> enumArg(String name, Class<E> enumClass, boolean optional) {
        root.addArg(ArgConfig.ofEnum(name, enumClass, optional));
        return new CommandBuilder5<>(root);
    }
    public <E extends Enum<E>> CommandBuilder5<A1, A2, A3, A4, E> enumArg(String name, Class<E> enumClass, Consumer<ArgConfig> consumer) {
        // The consumer form passes false to ofEnum, so the argument starts as required before the
        // consumer runs.
        ArgConfig config = ArgConfig.ofEnum(name, enumClass, false);
        if (consumer != null) consumer.accept(config);
        root.addArg(config);
        return new CommandBuilder5<>(root);
    }

    /**
     * doubleArg("d", 5) widens the int literal and selects the min overload, giving a minimum of
     * 5.0 on a required argument.
     */
    public CommandBuilder5<A1, A2, A3, A4, Double> doubleArg(String name) { return doubleArg(name, false); }
    public CommandBuilder5<A1, A2, A3, A4, Double> doubleArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.DOUBLE, optional));
        return new CommandBuilder5<>(root);
    }
    public CommandBuilder5<A1, A2, A3, A4, Double> doubleArg(String name, double min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder5<>(root);
    }
    public CommandBuilder5<A1, A2, A3, A4, Double> doubleArg(String name, double min, double max) { return doubleArg(name, min, max, false); }
    public CommandBuilder5<A1, A2, A3, A4, Double> doubleArg(String name, double min, double max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE, optional);
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder5<>(root);
    }
    public CommandBuilder5<A1, A2, A3, A4, Double> doubleArg(String name, Consumer<ArgConfig> consumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE);
        if (consumer != null) consumer.accept(config);
        root.addArg(config);
        return new CommandBuilder5<>(root);
    }

    /**
     * The bounded float forms need float values such as 0.5f. A double literal like 0.5 does not
     * narrow implicitly, and no double overload of floatArg exists, so it will not compile.
     */
    public CommandBuilder5<A1, A2, A3, A4, Float> floatArg(String name) { return floatArg(name, false); }
    public CommandBuilder5<A1, A2, A3, A4, Float> floatArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.FLOAT, optional));
        return new CommandBuilder5<>(root);
    }
    public CommandBuilder5<A1, A2, A3, A4, Float> floatArg(String name, float min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder5<>(root);
    }
    public CommandBuilder5<A1, A2, A3, A4, Float> floatArg(String name, float min, float max) { return floatArg(name, min, max, false); }
    public CommandBuilder5<A1, A2, A3, A4, Float> floatArg(String name, float min, float max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT, optional);
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder5<>(root);
    }
    public CommandBuilder5<A1, A2, A3, A4, Float> floatArg(String name, Consumer<ArgConfig> consumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT);
        if (consumer != null) consumer.accept(config);
        root.addArg(config);
        return new CommandBuilder5<>(root);
    }

    /**
     * Boolean arguments have no bounds, so only the required, optional and consumer forms exist.
     */
    public CommandBuilder5<A1, A2, A3, A4, Boolean> booleanArg(String name) { return booleanArg(name, false); }
    public CommandBuilder5<A1, A2, A3, A4, Boolean> booleanArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.BOOLEAN, optional));
        return new CommandBuilder5<>(root);
    }
    public CommandBuilder5<A1, A2, A3, A4, Boolean> booleanArg(String name, Consumer<ArgConfig> consumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.BOOLEAN);
        if (consumer != null) consumer.accept(config);
        root.addArg(config);
        return new CommandBuilder5<>(root);
    }

    /**
     * Plain string argument: ArgType.STRING with neither greedy() nor word() applied.
     */
    public CommandBuilder5<A1, A2, A3, A4, String> stringArg(String name) { return stringArg(name, false); }
    public CommandBuilder5<A1, A2, A3, A4, String> stringArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.STRING, optional));
        return new CommandBuilder5<>(root);
    }
    public CommandBuilder5<A1, A2, A3, A4, String> stringArg(String name, Consumer<ArgConfig> consumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        if (consumer != null) consumer.accept(config);
        root.addArg(config);
        return new CommandBuilder5<>(root);
    }

    public CommandBuilder5<A1, A2, A3, A4, String> greedyStringArg(String name) { return greedyStringArg(name, false); }
    public CommandBuilder5<A1, A2, A3, A4, String> greedyStringArg(String name, boolean optional) {
        // Greedy strings keep ArgType.STRING and differ from stringArg only by the mode set
        // through greedy(); the value type stays String.
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING, optional);
        config.greedy();
        root.addArg(config);
        return new CommandBuilder5<>(root);
    }
    public CommandBuilder5<A1, A2, A3, A4, String> greedyStringArg(String name, Consumer<ArgConfig> consumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        // greedy() is applied before the consumer runs, so any changes the consumer makes to the
        // config come after it.
        config.greedy();
        if (consumer != null) consumer.accept(config);
        root.addArg(config);
        return new CommandBuilder5<>(root);
    }

    public CommandBuilder5<A1, A2, A3, A4, String> wordStringArg(String name) { return wordStringArg(name, false); }
    public CommandBuilder5<A1, A2, A3, A4, String> wordStringArg(String name, boolean optional) {
        // Word strings are ArgType.STRING with word() applied instead of greedy().
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING, optional);
        config.word();
        root.addArg(config);
        return new CommandBuilder5<>(root);
    }
    public CommandBuilder5<A1, A2, A3, A4, String> wordStringArg(String name, Consumer<ArgConfig> consumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        // As with the greedy form, the mode is set first and the consumer runs afterwards on the
        // same config.
        config.word();
        if (consumer != null) consumer.accept(config);
        root.addArg(config);
        return new CommandBuilder5<>(root);
    }

    /**
     * Records an ITEM argument whose value type is class_2290.
     */
    public CommandBuilder5<A1, A2, A3, A4, class_2290> itemArg(String name) { return itemArg(name, false); }
    public CommandBuilder5<A1, A2, A3, A4, class_2290> itemArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.ITEM, optional));
        return new CommandBuilder5<>(root);
    }
    public CommandBuilder5<A1, A2, A3, A4, class_2290> itemArg(String name, Consumer<ArgConfig> consumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.ITEM);
        if (consumer != null) consumer.accept(config);
        root.addArg(config);
        return new CommandBuilder5<>(root);
    }

    /**
     * Records a LEVEL argument whose value type is class_3218.
     */
    public CommandBuilder5<A1, A2, A3, A4, class_3218> levelArg(String name) { return levelArg(name, false); }
    public CommandBuilder5<A1, A2, A3, A4, class_3218> levelArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.LEVEL, optional));
        return new CommandBuilder5<>(root);
    }
    public CommandBuilder5<A1, A2, A3, A4, class_3218> levelArg(String name, Consumer<ArgConfig> consumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LEVEL);
        if (consumer != null) consumer.accept(config);
        root.addArg(config);
        return new CommandBuilder5<>(root);
    }

    /**
     * Records an ID argument whose value type is class_2960; like the others, it returns a
     * CommandBuilder5 over the same root.
     */
    public CommandBuilder5<A1, A2, A3, A4, class_2960> idArg(String name) { return idArg(name, false); }
    public CommandBuilder5<A1, A2, A3, A4, class_2960> idArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.ID, optional));
        return new CommandBuilder5<>(root);
    }
    public CommandBuilder5<A1, A2, A3, A4, class_2960> idArg(String name, Consumer<ArgConfig> consumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.ID);
        if (consumer != null) consumer.accept(config);
        root.addArg(config);
        return new CommandBuilder5<>(root);
    }
}
