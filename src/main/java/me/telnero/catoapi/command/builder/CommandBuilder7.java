/*
 * Typed stage of a fluent command builder that already holds seven argument types, A1 to A7. Every
 * call forwards to one shared CommandBuilder root, which holds the whole configuration. Property
 * methods and executes return this, so the type list stays the same. Each argument method adds one
 * ArgConfig to root and returns a new CommandBuilder8 over the same root, whose eighth type
 * parameter is the value type for that argument. Arguments are kept in call order, and executes
 * only accepts an executor whose seven parameters match A1 to A7 in that order.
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
 * Fluent methods return a builder that callers often drop, and the type parameters are used only
 * in signatures, so both warnings would fire at nearly every call site.
 */
@SuppressWarnings({"unused", "UnusedReturnValue"})
public class CommandBuilder7<A1, A2, A3, A4, A5, A6, A7> {
    // Shared with every earlier and later stage; no stage copies it, so any stage object that is
    // kept still writes into the same command.
    private final CommandBuilder root;

    // The reference is stored as given, with no null check; a null root only fails on the first
    // forwarded call.
    public CommandBuilder7(CommandBuilder root) {
        this.root = root;
    }

    // Gives access to the untyped builder behind this stage; changes made through it reach the
    // same command, but without the compile-time argument typing.
    public CommandBuilder getRoot() {
        return root;
    }

    // --- Пропсы ---

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, A7> permissionLevel(int level) {
        // Adds no argument, so the stage and its seven type parameters stay the same and chaining
        // can go on here.
        root.permissionLevel(level);
        return this;
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, A7> permissionLevel(PermissionLevel level) {
        root.permissionLevel(level);
        return this;
    }

    // permission and permissionLevel reach different root methods; any difference in how they
    // treat a level is decided in CommandBuilder, not here.
    public CommandBuilder7<A1, A2, A3, A4, A5, A6, A7> permission(int level) {
        root.permission(level);
        return this;
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, A7> permission(PermissionLevel level) {
        root.permission(level);
        return this;
    }

    // This overload passes a Permission object instead of a numeric level; how root combines it
    // with a level set earlier is not decided in this class.
    public CommandBuilder7<A1, A2, A3, A4, A5, A6, A7> permission(Permission permission) {
        root.permission(permission);
        return this;
    }

    // The predicate is checked against class_2168 values; this stage only passes it on, and any
    // combining with the permission settings happens inside root.
    public CommandBuilder7<A1, A2, A3, A4, A5, A6, A7> requires(Predicate<class_2168> predicate) {
        root.requires(predicate);
        return this;
    }

    // --- Выполнение ---

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, A7> executes(CommandExecutor.Executor7<A1, A2, A3, A4, A5, A6, A7> executor) {
        // The executor's type is checked against A1 to A7 only at this stage, so an executor for a
        // seven-argument command must be attached here, before any further argument method moves
        // the chain to CommandBuilder8.
        root.setExecutor(executor);
        return this;
    }

    public void register() {
        // Returns nothing, which ends the chain; the command is built from whatever root holds at
        // this moment.
        root.register();
    }

    // --- Аргументы команды ---

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, class_3222> playerArg(String name) {
        // Each single-name overload passes false, so the argument is required unless a later
        // overload or a consumer says otherwise.
        return playerArg(name, false);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, class_3222> playerArg(String name, boolean optional) {
        // The three-argument constructor sets the type and optional flag together, and no other
        // option is touched; the returned CommandBuilder8 wraps this same root rather than a copy.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.PLAYER, optional));
        return new CommandBuilder8<>(root);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, class_3222> playerArg(String name, Consumer<ArgConfig> configConsumer) {
        // Built with the two-argument constructor, so optionality keeps ArgConfig's default unless
        // the consumer changes it.
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.PLAYER);
        // A null consumer is allowed and leaves the config as built. The consumer runs before
        // addArg, so root receives the config with every change already made.
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder8<>(root);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, class_1297> entityArg(String name) {
        return entityArg(name, false);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, class_1297> entityArg(String name, boolean optional) {
        // ENTITY maps to the single class_1297 type parameter; ENTITIES below gives
        // Collection<class_1297> instead.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.ENTITY, optional));
        return new CommandBuilder8<>(root);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, class_1297> entityArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.ENTITY);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder8<>(root);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Collection<class_3222>> playersArg(String name) {
        return playersArg(name, false);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Collection<class_3222>> playersArg(String name, boolean optional) {
        // PLAYERS adds Collection<class_3222> as the eighth type, so the executor receives a
        // collection rather than one class_3222.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.PLAYERS, optional));
        return new CommandBuilder8<>(root);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Collection<class_3222>> playersArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.PLAYERS);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder8<>(root);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Collection<class_1297>> entitiesArg(String name) {
        return entitiesArg(name, false);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Collection<class_1297>> entitiesArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.ENTITIES, optional));
        return new CommandBuilder8<>(root);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Collection<class_1297>> entitiesArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.ENTITIES);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder8<>(root);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, class_2338> blockPosArg(String name) {
        return blockPosArg(name, false);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, class_2338> blockPosArg(String name, boolean optional) {
        // BLOCK_POS adds class_2338 as the eighth type; VEC3 below adds class_243 instead.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.BLOCK_POS, optional));
        return new CommandBuilder8<>(root);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, class_2338> blockPosArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.BLOCK_POS);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder8<>(root);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, class_243> vec3Arg(String name) {
        return vec3Arg(name, false);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, class_243> vec3Arg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.VEC3, optional));
        return new CommandBuilder8<>(root);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, class_243> vec3Arg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.VEC3);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder8<>(root);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Integer> intArg(String name) {
        return intArg(name, false);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Integer> intArg(String name, boolean optional) {
        // This overload sets no bounds, so the argument takes ArgConfig's default range.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.INT, optional));
        return new CommandBuilder8<>(root);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Integer> intArg(String name, int min) {
        // A minimum-only overload has no optional flag, so the argument is always required, and no
        // upper bound is set.
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder8<>(root);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Integer> intArg(String name, int min, int max) {
        // Example: intArg("count", 1, 64) forwards to intArg("count", 1, 64, false), a required
        // argument with both bounds set.
        return intArg(name, min, max, false);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Integer> intArg(String name, int min, int max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT, optional);
        // Both bounds are passed unchanged; nothing here checks that min is not greater than max.
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder8<>(root);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Integer> intArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder8<>(root);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Long> longArg(String name) {
        return longArg(name, false);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Long> longArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.LONG, optional));
        return new CommandBuilder8<>(root);
    }

    // An int literal widens to long, so longArg("t", 5) picks this overload, not the boolean one,
    // and sets a minimum of 5.
    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Long> longArg(String name, long min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder8<>(root);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Long> longArg(String name, long min, long max) {
        return longArg(name, min, max, false);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Long> longArg(String name, long min, long max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG, optional);
        // Same pattern as the int range overload, with long bounds given to ArgConfig.range.
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder8<>(root);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Long> longArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder8<>(root);
    }

    // The Class<E> token is needed at runtime because the generic E is erased; it is handed to
    // ArgConfig.ofEnum together with the name.
    public <E extends Enum<E>> CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, E> enumArg(String name, Class<E> enumClass) {
        return enumArg(name, enumClass, false);
    }

    public <E extends Enum<E>> CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, E> enumArg(String name, Class<E> enumClass, boolean optional) {
        // Enum arguments use the ofEnum factory instead of a constructor with an ArgType, unlike
        // every other kind here.
        root.addArg(ArgConfig.ofEnum(name, enumClass, optional));
        return new CommandBuilder8<>(root);
    }

    public <E extends Enum<E>> CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, E> enumArg(String name, Class<E> enumClass, Consumer<ArgConfig> configConsumer) {
        // Optional is fixed to false before the consumer runs, so the consumer can still change it
        // before addArg.
        ArgConfig config = ArgConfig.ofEnum(name, enumClass, false);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder8<>(root);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Double> doubleArg(String name) {
        return doubleArg(name, false);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Double> doubleArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.DOUBLE, optional));
        return new CommandBuilder8<>(root);
    }

    // An int argument widens to double here, so doubleArg("r", 1) sets a minimum of 1.0.
    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Double> doubleArg(String name, double min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder8<>(root);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Double> doubleArg(String name, double min, double max) {
        return doubleArg(name, min, max, false);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Double> doubleArg(String name, double min, double max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE, optional);
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder8<>(root);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Double> doubleArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder8<>(root);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Float> floatArg(String name) {
        return floatArg(name, false);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Float> floatArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.FLOAT, optional));
        return new CommandBuilder8<>(root);
    }

    // A double literal does not narrow to float, so a minimum such as 1.5 must be written 1.5f to
    // reach this overload.
    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Float> floatArg(String name, float min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder8<>(root);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Float> floatArg(String name, float min, float max) {
        return floatArg(name, min, max, false);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Float> floatArg(String name, float min, float max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT, optional);
        // Float bounds go to the same range method that the int, long and double overloads use.
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder8<>(root);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Float> floatArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder8<>(root);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Boolean> booleanArg(String name) {
        return booleanArg(name, false);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Boolean> booleanArg(String name, boolean optional) {
        // BOOLEAN, like STRING, ITEM, LEVEL and ID, has no bound overloads; extra settings are
        // only reachable through the consumer overload.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.BOOLEAN, optional));
        return new CommandBuilder8<>(root);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Boolean> booleanArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.BOOLEAN);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder8<>(root);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, String> stringArg(String name) {
        return stringArg(name, false);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, String> stringArg(String name, boolean optional) {
        // stringArg, greedyStringArg and wordStringArg all use ArgType.STRING and differ only in
        // whether greedy() or word() is called afterwards.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.STRING, optional));
        return new CommandBuilder8<>(root);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, String> stringArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder8<>(root);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, String> greedyStringArg(String name) {
        return greedyStringArg(name, false);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, String> greedyStringArg(String name, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING, optional);
        // greedy() is applied after the constructor, so the optional flag and the greedy mode are
        // both set when the config reaches root.
        config.greedy();
        root.addArg(config);
        return new CommandBuilder8<>(root);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, String> greedyStringArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        // greedy() runs before the consumer, so a consumer that sets another string mode has the
        // last word.
        config.greedy();
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder8<>(root);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, String> wordStringArg(String name) {
        return wordStringArg(name, false);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, String> wordStringArg(String name, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING, optional);
        // word() is the only change from stringArg(name, optional).
        config.word();
        root.addArg(config);
        return new CommandBuilder8<>(root);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, String> wordStringArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        // As in greedyStringArg, the preset word() comes first and the consumer may override it.
        config.word();
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder8<>(root);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, class_2290> itemArg(String name) {
        return itemArg(name, false);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, class_2290> itemArg(String name, boolean optional) {
        // ITEM adds class_2290 as the eighth type parameter.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.ITEM, optional));
        return new CommandBuilder8<>(root);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, class_2290> itemArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.ITEM);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder8<>(root);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, class_3218> levelArg(String name) {
        return levelArg(name, false);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, class_3218> levelArg(String name, boolean optional) {
        // LEVEL adds class_3218 as the eighth type parameter.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.LEVEL, optional));
        return new CommandBuilder8<>(root);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, class_3218> levelArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LEVEL);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder8<>(root);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, class_2960> idArg(String name) {
        return idArg(name, false);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, class_2960> idArg(String name, boolean optional) {
        // ID adds class_2960 as the eighth type parameter; like the other kinds, it returns a new
        // stage over the same root.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.ID, optional));
        return new CommandBuilder8<>(root);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, class_2960> idArg(String name, Consumer<ArgConfig> configConsumer) {
        // Same consumer pattern as the other kinds: build, let the consumer change the config if
        // one is given, then append in call order.
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.ID);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder8<>(root);
    }
}
