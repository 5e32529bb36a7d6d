/*
 * Fifth stage of a typed, fluent command builder that records which five argument types have
 * already been declared. All real state lives in the shared CommandBuilder root, so each stage
 * object is only a typed view of it. Each argument method appends an ArgConfig to the root, then
 * returns a new CommandBuilder6 on the same root. That stage's sixth type parameter is the value
 * type the new argument yields, such as Integer for intArg or Collection<class_3222> for
 * playersArg. Permission, requirement and executor calls go to the root and return this, so they
 * chain without moving to another stage.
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
 * A1 to A5 appear in no field; they exist only to type executes and the return types of the
 * argument methods, so the class holds no state beyond root.
 */
public class CommandBuilder5<A1, A2, A3, A4, A5> {
    /**
     * Every stage built from this one receives the same root. Adding an argument through an older
     * stage object therefore still appends to the one shared argument list.
     */
    private final CommandBuilder root;

    public CommandBuilder5(CommandBuilder root) {
        this.root = root;
    }

    /**
     * Gives access to builder operations not forwarded here; anything changed through it is seen
     * by every stage sharing this root.
     */
    public CommandBuilder getRoot() {
        return root;
    }

    // Methods Delegation
    public CommandBuilder5<A1, A2, A3, A4, A5> permissionLevel(int level) { root.permissionLevel(level); return this; }
    /**
     * The permission setters return this rather than a new stage because they add no argument, so
     * the type list stays A1 to A5. The int and PermissionLevel overloads of permissionLevel and
     * permission all go to root methods of the same name; the root alone decides how they differ.
     */
    public CommandBuilder5<A1, A2, A3, A4, A5> permissionLevel(PermissionLevel level) { root.permissionLevel(level); return this; }
    public CommandBuilder5<A1, A2, A3, A4, A5> permission(int level) { root.permission(level); return this; }
    public CommandBuilder5<A1, A2, A3, A4, A5> permission(PermissionLevel level) { root.permission(level); return this; }
    public CommandBuilder5<A1, A2, A3, A4, A5> permission(Permission permission) { root.permission(permission); return this; }
    /**
     * The predicate is handed to the root as given; how it combines with any permission setting is
     * decided there.
     */
    public CommandBuilder5<A1, A2, A3, A4, A5> requires(Predicate<class_2168> predicate) { root.requires(predicate); return this; }
    
    /**
     * Executor5 is typed with A1 to A5, so the compiler requires an executor that takes the five
     * declared argument types in declaration order. The root stores the executor through
     * setExecutor.
     */
    public CommandBuilder5<A1, A2, A3, A4, A5> executes(CommandExecutor.Executor5<A1, A2, A3, A4, A5> executor) {
        this.root.setExecutor(executor);
        return this;
    }

    /**
     * Returns nothing, so it must be the last call in a chain; the registration work happens in
     * the root.
     */
    public void register() { root.register(); }

    // Arguments
    public CommandBuilder6<A1, A2, A3, A4, A5, class_3222> playerArg(String name) { return playerArg(name, false); }
    /**
     * Each argument kind follows one pattern: the name-only overload forwards optional = false,
     * and this overload passes the flag to the three-argument ArgConfig constructor. addArg runs
     * before the next stage is built, so an argument's position equals the order of the builder
     * calls.
     */
    public CommandBuilder6<A1, A2, A3, A4, A5, class_3222> playerArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.PLAYER, optional));
        return new CommandBuilder6<>(root);
    }
    /**
     * Builds the config with the two-argument constructor, so there is no optional flag here; the
     * consumer sets any such option. A null consumer is allowed and leaves the defaults. accept
     * runs before addArg, so the root receives a fully configured ArgConfig.
     */
    public CommandBuilder6<A1, A2, A3, A4, A5, class_3222> playerArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.PLAYER);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder6<>(root);
    }

    /**
     * Same three shapes as playerArg, but the ENTITY type yields a single class_1297 for the next
     * stage.
     */
    public CommandBuilder6<A1, A2, A3, A4, A5, class_1297> entityArg(String name) { return entityArg(name, false); }
    public CommandBuilder6<A1, A2, A3, A4, A5, class_1297> entityArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.ENTITY, optional));
        return new CommandBuilder6<>(root);
    }
    public CommandBuilder6<A1, A2, A3, A4, A5, class_1297> entityArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.ENTITY);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder6<>(root);
    }

    /**
     * PLAYERS differs from PLAYER in the value passed on: a Collection<class_3222> rather than a
     * single class_3222.
     */
    public CommandBuilder6<A1, A2, A3, A4, A5, Collection<class_3222>> playersArg(String name) { return playersArg(name, false); }
    public CommandBuilder6<A1, A2, A3, A4, A5, Collection<class_3222>> playersArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.PLAYERS, optional));
        return new CommandBuilder6<>(root);
    }
    public CommandBuilder6<A1, A2, A3, A4, A5, Collection<class_3222>> playersArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.PLAYERS);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder6<>(root);
    }

    /**
     * The collection counterpart of entityArg: ENTITIES yields Collection<class_1297>.
     */
    public CommandBuilder6<A1, A2, A3, A4, A5, Collection<class_1297>> entitiesArg(String name) { return entitiesArg(name, false); }
    public CommandBuilder6<A1, A2, A3, A4, A5, Collection<class_1297>> entitiesArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.ENTITIES, optional));
        return new CommandBuilder6<>(root);
    }
    public CommandBuilder6<A1, A2, A3, A4, A5, Collection<class_1297>> entitiesArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.ENTITIES);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder6<>(root);
    }

    /**
     * The BLOCK_POS type gives the next stage a class_2338 value; it follows the same required,
     * optional and consumer pattern.
     */
    public CommandBuilder6<A1, A2, A3, A4, A5, class_2338> blockPosArg(String name) { return blockPosArg(name, false); }
    public CommandBuilder6<A1, A2, A3, A4, A5, class_2338> blockPosArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.BLOCK_POS, optional));
        return new CommandBuilder6<>(root);
    }
    public CommandBuilder6<A1, A2, A3, A4, A5, class_2338> blockPosArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.BLOCK_POS);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder6<>(root);
    }

    /**
     * VEC3 yields class_243; it has no bound overloads, unlike the numeric kinds below.
     */
    public CommandBuilder6<A1, A2, A3, A4, A5, class_243> vec3Arg(String name) { return vec3Arg(name, false); }
    public CommandBuilder6<A1, A2, A3, A4, A5, class_243> vec3Arg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.VEC3, optional));
        return new CommandBuilder6<>(root);
    }
    public CommandBuilder6<A1, A2, A3, A4, A5, class_243> vec3Arg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.VEC3);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder6<>(root);
    }

    /**
     * The numeric kinds add bound overloads on top of the usual three shapes. Overload choice
     * follows the second argument's type: intArg("n", true) picks the optional-flag version and
     * intArg("n", 5) picks the minimum version.
     */
    public CommandBuilder6<A1, A2, A3, A4, A5, Integer> intArg(String name) { return intArg(name, false); }
    public CommandBuilder6<A1, A2, A3, A4, A5, Integer> intArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.INT, optional));
        return new CommandBuilder6<>(root);
    }
    /**
     * Sets only a lower bound through config.min. It uses the two-argument constructor, so the
     * argument is always required; no overload takes both a minimum and an optional flag.
     */
    public CommandBuilder6<A1, A2, A3, A4, A5, Integer> intArg(String name, int min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder6<>(root);
    }
    /**
     * A range that is always required, passing optional = false to the four-argument form.
     */
    public CommandBuilder6<A1, A2, A3, A4, A5, Integer> intArg(String name, int min, int max) {
        return intArg(name, min, max, false);
    }
    /**
     * Both bounds go to config.range together; whether min greater than max is rejected is left to
     * ArgConfig.
     */
    public CommandBuilder6<A1, A2, A3, A4, A5, Integer> intArg(String name, int min, int max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT, optional);
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder6<>(root);
    }
    public CommandBuilder6<A1, A2, A3, A4, A5, Integer> intArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder6<>(root);
    }

    /**
     * Same layout as intArg. An int literal widens to long, so longArg("n", 5) resolves to the
     * long-minimum overload.
     */
    public CommandBuilder6<A1, A2, A3, A4, A5, Long> longArg(String name) { return longArg(name, false); }
    public CommandBuilder6<A1, A2, A3, A4, A5, Long> longArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.LONG, optional));
        return new CommandBuilder6<>(root);
    }
    /**
     * Lower bound only and always required, like the int version; the bound is passed to
     * config.min as a long.
     */
    public CommandBuilder6<A1, A2, A3, A4, A5, Long> longArg(String name, long min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder6<>(root);
    }
    public CommandBuilder6<A1, A2, A3, A4, A5, Long> longArg(String name, long min, long max) {
        return longArg(name, min, max, false);
    }
    /**
     * The range overload keeps the caller's optional flag; the three-argument range overload above
     * always passes false.
     */
    public CommandBuilder6<A1, A2, A3, A4, A5, Long> longArg(String name, long min, long max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG, optional);
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder6<>(root);
    }
    public CommandBuilder6<A1, A2, A3, A4, A5, Long> longArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder6<>(root);
    }

    /**
     * Enum arguments are built with the ArgConfig.ofEnum factory instead of the constructor. The
     * type parameter E carries the exact enum class into the next stage, so the executor receives
     * E rather than a plain Enum.
     */
    public <E extends Enum<E>> CommandBuilder6<A1, A2, A3, A4, A5, E> enumArg(String name, Class<E> enumClass) {
        return enumArg(name, enumClass, false);
    }
    public <E extends Enum<E>> CommandBuilder6<A1, A2, A3, A4, A5, E> enumArg(String name, Class<E> enumClass, boolean optional) {
        root.addArg(ArgConfig.ofEnum(name, enumClass, optional));
        return new CommandBuilder6<>(root);
    }
    /**
     * Passes optional = false explicitly to ofEnum, then lets the consumer adjust the config,
     * matching the other consumer overloads.
     */
    public <E extends Enum<E>> CommandBuilder6<A1, A2, A3, A4, A5, E> enumArg(String name, Class<E> enumClass, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = ArgConfig.ofEnum(name, enumClass, false);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder6<>(root);
    }

    /**
     * Same shapes as intArg. doubleArg("d", 1) compiles because the int widens to double and
     * selects the minimum overload.
     */
    public CommandBuilder6<A1, A2, A3, A4, A5, Double> doubleArg(String name) { return doubleArg(name, false); }
    public CommandBuilder6<A1, A2, A3, A4, A5, Double> doubleArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.DOUBLE, optional));
        return new CommandBuilder6<>(root);
    }
    public CommandBuilder6<A1, A2, A3, A4, A5, Double> doubleArg(String name, double min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder6<>(root);
    }
    public CommandBuilder6<A1, A2, A3, A4, A5, Double> doubleArg(String name, double min, double max) {
        return doubleArg(name, min, max, false);
    }
    public CommandBuilder6<A1, A2, A3, A4, A5, Double> doubleArg(String name, double min, double max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE, optional);
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder6<>(root);
    }
    public CommandBuilder6<A1, A2, A3, A4, A5, Double> doubleArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder6<>(root);
    }

    /**
     * Float bounds must be float values: floatArg("f", 0.5) does not compile, because a double
     * literal is not narrowed to float in a method call, so 0.5f is needed.
     */
    public CommandBuilder6<A1, A2, A3, A4, A5, Float> floatArg(String name) { return floatArg(name, false); }
    public CommandBuilder6<A1, A2, A3, A4, A5, Float> floatArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.FLOAT, optional));
        return new CommandBuilder6<>(root);
    }
    /**
     * Lower bound only; the argument is always required, as with the other single-minimum
     * overloads.
     */
    public CommandBuilder6<A1, A2, A3, A4, A5, Float> floatArg(String name, float min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder6<>(root);
    }
    public CommandBuilder6<A1, A2, A3, A4, A5, Float> floatArg(String name, float min, float max) {
        return floatArg(name, min, max, false);
    }
    /**
     * The range overload that keeps the caller's optional flag. The three-argument float range
     * overload always passes false.
     */
    public CommandBuilder6<A1, A2, A3, A4, A5, Float> floatArg(String name, float min, float max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT, optional);
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder6<>(root);
    }
    public CommandBuilder6<A1, A2, A3, A4, A5, Float> floatArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder6<>(root);
    }

    /**
     * Boolean arguments have no bound overloads. In booleanArg(name, true), the second parameter
     * is the optional flag, not a default value.
     */
    public CommandBuilder6<A1, A2, A3, A4, A5, Boolean> booleanArg(String name) { return booleanArg(name, false); }
    public CommandBuilder6<A1, A2, A3, A4, A5, Boolean> booleanArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.BOOLEAN, optional));
        return new CommandBuilder6<>(root);
    }

    public CommandBuilder6<A1, A2, A3, A4, A5, Boolean> booleanArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.BOOLEAN);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder6<>(root);
    }

    /**
     * A STRING config with no mode call. The greedy and word variants below use the same
     * ArgType.STRING and differ only by calling greedy() or word() on the config.
     */
    public CommandBuilder6<A1, A2, A3, A4, A5, String> stringArg(String name) { return stringArg(name, false); }
    public CommandBuilder6<A1, A2, A3, A4, A5, String> stringArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.STRING, optional));
        return new CommandBuilder6<>(root);
    }
    public CommandBuilder6<A1, A2, A3, A4, A5, String> stringArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder6<>(root);
    }

    public CommandBuilder6<A1, A2, A3, A4, A5, String> greedyStringArg(String name) { return greedyStringArg(name, false); }
    /**
     * greedy() is set after construction, so the optional flag and the string mode are independent
     * of each other.
     */
    public CommandBuilder6<A1, A2, A3, A4, A5, String> greedyStringArg(String name, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING, optional);
        config.greedy();
        root.addArg(config);
        return new CommandBuilder6<>(root);
    }
    /**
     * greedy() runs before the consumer, so the consumer's settings are applied on top of the
     * greedy mode rather than underneath it.
     */
    public CommandBuilder6<A1, A2, A3, A4, A5, String> greedyStringArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        config.greedy();
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder6<>(root);
    }

    public CommandBuilder6<A1, A2, A3, A4, A5, String> wordStringArg(String name) { return wordStringArg(name, false); }
    /**
     * Same STRING type as above, with word() applied before addArg.
     */
    public CommandBuilder6<A1, A2, A3, A4, A5, String> wordStringArg(String name, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING, optional);
        config.word();
        root.addArg(config);
        return new CommandBuilder6<>(root);
    }
    /**
     * As with the greedy consumer overload, word() is set first and the consumer runs afterward.
     */
    public CommandBuilder6<A1, A2, A3, A4, A5, String> wordStringArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        config.word();
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder6<>(root);
    }

    /**
     * ITEM yields class_2290 for the next stage; it follows the plain three-shape pattern.
     */
    public CommandBuilder6<A1, A2, A3, A4, A5, class_2290> itemArg(String name) { return itemArg(name, false); }
    public CommandBuilder6<A1, A2, A3, A4, A5, class_2290> itemArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.ITEM, optional));
        return new CommandBuilder6<>(root);
    }
    public CommandBuilder6<A1, A2, A3, A4, A5, class_2290> itemArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.ITEM);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder6<>(root);
    }

    /**
     * LEVEL yields class_3218 and follows the same required, optional and consumer shapes.
     */
    public CommandBuilder6<A1, A2, A3, A4, A5, class_3218> levelArg(String name) { return levelArg(name, false); }
    public CommandBuilder6<A1, A2, A3, A4, A5, class_3218> levelArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.LEVEL, optional));
        return new CommandBuilder6<>(root);
    }
    public CommandBuilder6<A1, A2, A3, A4, A5, class_3218> levelArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LEVEL);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder6<>(root);
    }

    /**
     * ID yields class_2960. Like every argument method here, it returns a fresh CommandBuilder6 on
     * the same shared root.
     */
    public CommandBuilder6<A1, A2, A3, A4, A5, class_2960> idArg(String name) { return idArg(name, false); }
    public CommandBuilder6<A1, A2, A3, A4, A5, class_2960> idArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.ID, optional));
        return new CommandBuilder6<>(root);
    }
    public CommandBuilder6<A1, A2, A3, A4, A5, class_2960> idArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.ID);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder6<>(root);
    }


}
