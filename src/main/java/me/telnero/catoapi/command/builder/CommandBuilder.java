/*
 * Collects a command's name, aliases, permission, ordered typed arguments, subcommands and
 * executor through chained calls, then turns them into Brigadier literal and argument nodes
 * registered on a dispatcher. Each typed-argument method appends an ArgConfig to the shared args
 * list and hands this builder to a new CommandBuilder1, so the order of those calls becomes the
 * order of nodes in the chain. register() passes building to a CatoCommands callback, and that
 * callback runs buildAndRegister, which builds one full tree per name and alias. At run time a
 * method named execute is found by reflection on the executor object and called with the source
 * and the parsed values, so arguments and that method's parameters must line up by position.
 */
package me.telnero.catoapi.command.builder;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.arguments.FloatArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.LongArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import me.telnero.catoapi.CatoAPI;
import me.telnero.catoapi.command.CatoCommands;
import me.telnero.catoapi.permission.CatoPermissions;
import me.telnero.catoapi.permission.Permission;
import me.telnero.catoapi.permission.PermissionLevel;

/**
 * Holds all state for one command node; subcommands are further CommandBuilder instances with the
 * same fields, so the tree is built by recursing through them.
 */
public class CommandBuilder {
    /**
     * Literal for this builder's root node, and also the key under which a parent stores it in
     * subCommands, since subCommand() uses the same string for both.
     */
    protected final String name;
    /**
     * Each alias gets its own fully rebuilt copy of the node tree; duplicates are not filtered, so
     * a repeated alias is built and registered once per occurrence.
     */
    protected final List<String> aliases = new ArrayList<>();
    /**
     * In this class it is read only to seed subcommands and by the copy constructor; the node
     * checks use permission instead.
     */
    protected int permissionLevel = 0;
    /**
     * Checked by every root or subcommand literal built for this builder's names.
     */
    protected Permission permission = Permission.all();
    /**
     * Positional: the value of the arg at index i is passed as parameter i + 1 of execute, after
     * the source.
     */
    protected final List<ArgConfig> args = new ArrayList<>();
    /**
     * LinkedHashMap keeps subcommands in insertion order, which is the order they are attached to
     * the parent literal.
     */
    protected final Map<String, CommandBuilder> subCommands = new java.util.LinkedHashMap<>();
    /**
     * Any object that declares a method named execute; while it is null, nodes are built without
     * executes.
     */
    protected Object executorInstance;

    public CommandBuilder(String name) {
        this.name = name;
    }

    /**
     * The copy is shallow: its lists and map are new, so later additions to either builder stay
     * separate, but the ArgConfig objects and subcommand builders are shared, and changing one of
     * them through either builder affects both.
     */
    public CommandBuilder(CommandBuilder parent) {
        this.name = parent.name;
        this.aliases.addAll(parent.aliases);
        this.permissionLevel = parent.permissionLevel;
        this.permission = parent.permission;
        this.args.addAll(parent.args);
        this.subCommands.putAll(parent.subCommands);
        this.executorInstance = parent.executorInstance;
    }

    public static CommandBuilder create(String name) {
        return new CommandBuilder(name);
    }

    public CommandBuilder alias(String... aliases) {
        this.aliases.addAll(Arrays.asList(aliases));
        return this;
    }

    public CommandBuilder aliases(String... aliases) {
        return alias(aliases);
    }

    /**
     * Overwrites any Permission or requires() predicate set earlier; the stored level is whatever
     * CatoPermissions.sanitizeLevel returns for the input.
     */
    public CommandBuilder permissionLevel(int level) {
        this.permissionLevel = CatoPermissions.sanitizeLevel(level);
        this.permission = Permission.ofLevel(this.permissionLevel);
        return this;
    }

    /**
     * A null level stores 0 in permissionLevel but still passes the null on to Permission.ofLevel,
     * so the resulting check is whatever ofLevel builds for null.
     */
    public CommandBuilder permissionLevel(PermissionLevel level) {
        this.permissionLevel = level != null ? level.getLevel() : 0;
        this.permission = Permission.ofLevel(level);
        return this;
    }

    public CommandBuilder permission(int level) {
        return permissionLevel(level);
    }

    public CommandBuilder permission(PermissionLevel level) {
        return permissionLevel(level);
    }

    /**
     * Replaces only the check; permissionLevel keeps its old value, and a null argument resets the
     * check to Permission.all().
     */
    public CommandBuilder permission(Permission permission) {
        this.permission = permission != null ? permission : Permission.all();
        return this;
    }

    /**
     * Replaces any level-based or custom permission with one wrapping the predicate;
     * permissionLevel is left as it was.
     */
    public CommandBuilder requires(java.util.function.Predicate<net.minecraft.class_2168> predicate) {
        this.permission = Permission.ofSource(predicate);
        return this;
    }

    /**
     * Appends without checking for a repeated arg name.
     */
    public void addArg(ArgConfig config) {
        args.add(config);
    }

    /**
     * Unlike executes(), this accepts any object and returns nothing, so it cannot be chained.
     */
    public void setExecutor(Object executor) {
        this.executorInstance = executor;
    }

    public CommandBuilder1<net.minecraft.class_3222> playerArg(String name) {
        return playerArg(name, false);
    }

    /**
     * The boolean only decides whether the command may stop before this arg; buildArgChain turns
     * it into an executes on the parent node.
     */
    public CommandBuilder1<net.minecraft.class_3222> playerArg(String name, boolean optional) {
        addArg(new ArgConfig(name, ArgConfig.ArgType.PLAYER, optional));
        return new CommandBuilder1<>(this);
    }

    /**
     * The config starts required; the consumer runs before the config is added, so whatever it
     * changes is in effect when nodes are built, and a null consumer just adds the default config.
     */
    public CommandBuilder1<net.minecraft.class_3222> playerArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.PLAYER);
        if (configConsumer != null) configConsumer.accept(config);
        addArg(config);
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<net.minecraft.class_1297> entityArg(String name) {
        return entityArg(name, false);
    }

    public CommandBuilder1<net.minecraft.class_1297> entityArg(String name, boolean optional) {
        addArg(new ArgConfig(name, ArgConfig.ArgType.ENTITY, optional));
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<net.minecraft.class_1297> entityArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.ENTITY);
        if (configConsumer != null) configConsumer.accept(config);
        addArg(config);
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<java.util.Collection<net.minecraft.class_3222>> playersArg(String name) {
        return playersArg(name, false);
    }

    public CommandBuilder1<java.util.Collection<net.minecraft.class_3222>> playersArg(String name, boolean optional) {
        addArg(new ArgConfig(name, ArgConfig.ArgType.PLAYERS, optional));
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<java.util.Collection<net.minecraft.class_3222>> playersArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.PLAYERS);
        if (configConsumer != null) configConsumer.accept(config);
        addArg(config);
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<java.util.Collection<net.minecraft.class_1297>> entitiesArg(String name) {
        return entitiesArg(name, false);
    }

    public CommandBuilder1<java.util.Collection<net.minecraft.class_1297>> entitiesArg(String name, boolean optional) {
        addArg(new ArgConfig(name, ArgConfig.ArgType.ENTITIES, optional));
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<java.util.Collection<net.minecraft.class_1297>> entitiesArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.ENTITIES);
        if (configConsumer != null) configConsumer.accept(config);
        addArg(config);
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<net.minecraft.class_2338> blockPosArg(String name) {
        return blockPosArg(name, false);
    }

    public CommandBuilder1<net.minecraft.class_2338> blockPosArg(String name, boolean optional) {
        addArg(new ArgConfig(name, ArgConfig.ArgType.BLOCK_POS, optional));
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<net.minecraft.class_2338> blockPosArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.BLOCK_POS);
        if (configConsumer != null) configConsumer.accept(config);
        addArg(config);
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<net.minecraft.class_243> vec3Arg(String name) {
        return vec3Arg(name, false);
    }

    public CommandBuilder1<net.minecraft.class_243> vec3Arg(String name, boolean optional) {
        addArg(new ArgConfig(name, ArgConfig.ArgType.VEC3, optional));
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<net.minecraft.class_243> vec3Arg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.VEC3);
        if (configConsumer != null) configConsumer.accept(config);
        addArg(config);
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<Integer> intArg(String name) {
        return intArg(name, false);
    }

    public CommandBuilder1<Integer> intArg(String name, boolean optional) {
        addArg(new ArgConfig(name, ArgConfig.ArgType.INT, optional));
        return new CommandBuilder1<>(this);
    }

    /**
     * This min-only overload always makes a required arg; no overload takes a lower bound together
     * with the optional flag.
     */
    public CommandBuilder1<Integer> intArg(String name, int min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT);
        config.min(min);
        addArg(config);
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<Integer> intArg(String name, int min, int max) {
        return intArg(name, min, max, false);
    }

    /**
     * range stores both bounds, and getArgumentType passes them on as an inclusive range, so (1,
     * 64) accepts 1 through 64.
     */
    public CommandBuilder1<Integer> intArg(String name, int min, int max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT, optional);
        config.range(min, max);
        addArg(config);
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<Integer> intArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT);
        if (configConsumer != null) configConsumer.accept(config);
        addArg(config);
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<Long> longArg(String name) {
        return longArg(name, false);
    }

    public CommandBuilder1<Long> longArg(String name, boolean optional) {
        addArg(new ArgConfig(name, ArgConfig.ArgType.LONG, optional));
        return new CommandBuilder1<>(this);
    }

    /**
     * Same pattern as intArg: a lower bound alone yields a required arg with no upper limit.
     */
    public CommandBuilder1<Long> longArg(String name, long min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG);
        config.min(min);
        addArg(config);
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<Long> longArg(String name, long min, long max) {
        return longArg(name, min, max, false);
    }

    public CommandBuilder1<Long> longArg(String name, long min, long max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG, optional);
        config.range(min, max);
        addArg(config);
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<Long> longArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG);
        if (configConsumer != null) configConsumer.accept(config);
        addArg(config);
        return new CommandBuilder1<>(this);
    }

    /**
     * The value is typed as a single word and matched against the constant names ignoring case
     * when the command runs.
     */
    public <E extends Enum<E>> CommandBuilder1<E> enumArg(String name, Class<E> enumClass) {
        return enumArg(name, enumClass, false);
    }

    public <E extends Enum<E>> CommandBuilder1<E> enumArg(String name, Class<E> enumClass, boolean optional) {
        addArg(ArgConfig.ofEnum(name, enumClass, optional));
        return new CommandBuilder1<>(this);
    }

    /**
     * Unlike the other consumer overloads, this one builds the config through ArgConfig.ofEnum so
     * the enum class is recorded before the consumer runs.
     */
    public <E extends Enum<E>> CommandBuilder1<E> enumArg(String name, Class<E> enumClass, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = ArgConfig.ofEnum(name, enumClass, false);
        if (configConsumer != null) configConsumer.accept(config);
        addArg(config);
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<Double> doubleArg(String name) {
        return doubleArg(name, false);
    }

    public CommandBuilder1<Double> doubleArg(String name, boolean optional) {
        addArg(new ArgConfig(name, ArgConfig.ArgType.DOUBLE, optional));
        return new CommandBuilder1<>(this);
    }

    /**
     * With only a lower bound, getArgumentType leaves the upper end at Brigadier's default
     * maximum.
     */
    public CommandBuilder1<Double> doubleArg(String name, double min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE);
        config.min(min);
        addArg(config);
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<Double> doubleArg(String name, double min, double max) {
        return doubleArg(name, min, max, false);
    }

    public CommandBuilder1<Double> doubleArg(String name, double min, double max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE, optional);
        config.range(min, max);
        addArg(config);
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<Double> doubleArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE);
        if (configConsumer != null) configConsumer.accept(config);
        addArg(config);
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<Float> floatArg(String name) {
        return floatArg(name, false);
    }

    public CommandBuilder1<Float> floatArg(String name, boolean optional) {
        addArg(new ArgConfig(name, ArgConfig.ArgType.FLOAT, optional));
        return new CommandBuilder1<>(this);
    }

    /**
     * Bounds are kept in the config and converted with floatValue() when the argument type is
     * built.
     */
    public CommandBuilder1<Float> floatArg(String name, float min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT);
        config.min(min);
        addArg(config);
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<Float> floatArg(String name, float min, float max) {
        return floatArg(name, min, max, false);
    }

    public CommandBuilder1<Float> floatArg(String name, float min, float max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT, optional);
        config.range(min, max);
        addArg(config);
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<Float> floatArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT);
        if (configConsumer != null) configConsumer.accept(config);
        addArg(config);
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<Boolean> booleanArg(String name) {
        return booleanArg(name, false);
    }

    public CommandBuilder1<Boolean> booleanArg(String name, boolean optional) {
        addArg(new ArgConfig(name, ArgConfig.ArgType.BOOLEAN, optional));
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<Boolean> booleanArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.BOOLEAN);
        if (configConsumer != null) configConsumer.accept(config);
        addArg(config);
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<String> stringArg(String name) {
        return stringArg(name, false);
    }

    public CommandBuilder1<String> stringArg(String name, boolean optional) {
        addArg(new ArgConfig(name, ArgConfig.ArgType.STRING, optional));
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<String> stringArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        if (configConsumer != null) configConsumer.accept(config);
        addArg(config);
        return new CommandBuilder1<>(this);
    }

    /**
     * A greedy string takes the rest of the input, so an argument added after it cannot receive
     * any text.
     */
    public CommandBuilder1<String> greedyStringArg(String name) {
        return greedyStringArg(name, false);
    }

    public CommandBuilder1<String> greedyStringArg(String name, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING, optional);
        config.greedy();
        addArg(config);
        return new CommandBuilder1<>(this);
    }

    /**
     * greedy() is set before the consumer runs, so the consumer can still change the string mode.
     */
    public CommandBuilder1<String> greedyStringArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        config.greedy();
        if (configConsumer != null) configConsumer.accept(config);
        addArg(config);
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<String> wordStringArg(String name) {
        return wordStringArg(name, false);
    }

    public CommandBuilder1<String> wordStringArg(String name, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING, optional);
        config.word();
        addArg(config);
        return new CommandBuilder1<>(this);
    }

    /**
     * word() is applied first; if the consumer also sets greedy, greedy takes precedence in
     * getArgumentType.
     */
    public CommandBuilder1<String> wordStringArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        config.word();
        if (configConsumer != null) configConsumer.accept(config);
        addArg(config);
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<net.minecraft.class_2290> itemArg(String name) {
        return itemArg(name, false);
    }

    public CommandBuilder1<net.minecraft.class_2290> itemArg(String name, boolean optional) {
        addArg(new ArgConfig(name, ArgConfig.ArgType.ITEM, optional));
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<net.minecraft.class_2290> itemArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.ITEM);
        if (configConsumer != null) configConsumer.accept(config);
        addArg(config);
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<net.minecraft.class_3218> levelArg(String name) {
        return levelArg(name, false);
    }

    public CommandBuilder1<net.minecraft.class_3218> levelArg(String name, boolean optional) {
        addArg(new ArgConfig(name, ArgConfig.ArgType.LEVEL, optional));
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<net.minecraft.class_3218> levelArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LEVEL);
        if (configConsumer != null) configConsumer.accept(config);
        addArg(config);
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<net.minecraft.class_2960> idArg(String name) {
        return idArg(name, false);
    }

    public CommandBuilder1<net.minecraft.class_2960> idArg(String name, boolean optional) {
        addArg(new ArgConfig(name, ArgConfig.ArgType.ID, optional));
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<net.minecraft.class_2960> idArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.ID);
        if (configConsumer != null) configConsumer.accept(config);
        addArg(config);
        return new CommandBuilder1<>(this);
    }



    /**
     * The subcommand starts with this builder's level, then its permission, so a custom
     * permission or requires() on the parent is inherited too. The consumer runs last and may
     * override both. Reusing a name replaces the earlier subcommand while keeping its original
     * position in the map.
     */
    public CommandBuilder subCommand(String name, Consumer<CommandBuilder> builderConsumer) {
        CommandBuilder sub = new CommandBuilder(name);
        sub.permissionLevel(this.permissionLevel);
        sub.permission(this.permission);
        builderConsumer.accept(sub);
        subCommands.put(name, sub);
        return this;
    }

    /**
     * Stores the functional executor, which runExecutor still reaches by reflecting over its class
     * for a method named execute.
     */
    public CommandBuilder executes(CommandExecutor.Executor0 executor) {
        this.executorInstance = executor;
        return this;
    }

    public void register() {
        // Only the lambda is handed over; this builder's fields are read when CatoCommands invokes
        // it, so changes made before that call are included in the tree.
        CatoCommands.register(dispatcher -> buildAndRegister(dispatcher));
    }

    /**
     * For name "warp" with alias "w", two separate root literals are built, each with its own
     * permission check, argument chain and subcommands.
     */
    public void buildAndRegister(com.mojang.brigadier.CommandDispatcher<net.minecraft.class_2168> dispatcher) {
        List<String> names = new ArrayList<>();
        names.add(this.name);
        names.addAll(this.aliases);

        for (String cmdName : names) {
            // A fresh root for each name, with the whole subtree below rebuilt for it, so every
            // alias behaves the same as the main name.
            com.mojang.brigadier.builder.LiteralArgumentBuilder<net.minecraft.class_2168> root = net.minecraft.class_2170.method_9247(cmdName);
            // The requirement on the root gates every node below it for this name.
            applyPermission(root, permission);
            buildNodeChain(root);
            dispatcher.register(root);
        }
    }

    /**
     * With no arguments, the node itself runs the executor with no argument values. A builder with
     * neither arguments nor an executor yields a literal that cannot be executed on its own.
     * Subcommands hang off this node (under every root name and under each of their own aliases)
     * and build their own subcommands in turn, so sub-commands of sub-commands are registered too.
     */
    private void buildNodeChain(com.mojang.brigadier.builder.ArgumentBuilder<net.minecraft.class_2168, ?> rootBuilder) {
        // With no args, the literal itself is where the command ends.
        if (args.isEmpty()) {
            if (executorInstance != null) rootBuilder.executes(ctx -> runExecutor(ctx, java.util.Collections.emptyList()));
        } else {
            // With args, the chain starts at this literal, and the literal runs the executor only
            // if the first arg is optional.
            buildArgChain(rootBuilder, 0);
        }
        // Subcommand literals attach to this literal, not to any argument node, so they sit beside
        // the first argument: "cmd sub" reaches a subcommand, but "cmd value sub" does not.
        for (CommandBuilder sub : subCommands.values()) {
            List<String> subNames = new ArrayList<>();
            subNames.add(sub.name);
            subNames.addAll(sub.aliases);
            // Every subcommand name and alias gets a separately built subtree.
            for (String subName : subNames) {
                com.mojang.brigadier.builder.LiteralArgumentBuilder<net.minecraft.class_2168> subRoot = net.minecraft.class_2170.method_9247(subName);
                // Uses the subcommand's own permission, which began as a copy of the parent's in
                // subCommand().
                applyPermission(subRoot, sub.permission);
                sub.buildNodeChain(subRoot);
                // The subtree must be finished before then(); Brigadier builds the child node at the
                // moment it is attached.
                rootBuilder.then(subRoot);
            }
        }
    }

    /**
     * Recursive: index selects the arg to build and currentBuilder is the node it hangs under, the
     * literal for index 0 and the previous arg's node otherwise. For [a, b optional, c optional],
     * a's node gets no executor of its own, b being optional makes a's node run with [a], c makes
     * b's node run with [a, b], and c's node, the last, runs with [a, b, c].
     */
    private void buildArgChain(com.mojang.brigadier.builder.ArgumentBuilder<net.minecraft.class_2168, ?> currentBuilder, int index) {
        if (index >= args.size()) return;
        ArgConfig config = args.get(index);
        com.mojang.brigadier.arguments.ArgumentType<?> type = getArgumentType(config);
        // The node takes config.name, the same key getValueFromContext later reads the value back
        // with.
        com.mojang.brigadier.builder.RequiredArgumentBuilder<net.minecraft.class_2168, ?> argBuilder = net.minecraft.class_2170.method_9244(config.name, type);

        // A custom provider takes precedence over the built-in enum suggestions; a null result
        // from it gives an empty suggestion list rather than an error.
        if (config.suggestionsProvider != null) {
             argBuilder.suggests((ctx, builder1) -> {
                 Collection<String> suggestions = config.suggestionsProvider.apply(ctx);
                 if (suggestions != null) return net.minecraft.class_2172.method_9265(suggestions, builder1);
                 return builder1.buildFuture();
             });
        } else if (config.type == ArgConfig.ArgType.ENUM && config.enumClass != null) {
            // Suggestions are the lowercased constant names; since parsing compares ignoring case,
            // each suggested form is accepted.
            argBuilder.suggests((ctx, builder1) -> {
                List<String> enumNames = new ArrayList<>();
                for (Enum<?> constant : config.enumClass.getEnumConstants()) {
                    enumNames.add(constant.name().toLowerCase());
                }
                return net.minecraft.class_2172.method_9265(enumNames, builder1);
            });
        }

        boolean isLast = (index == args.size() - 1);
        if (isLast) {
            // The last node passes every arg, e.g. with three args it runs with subList(0, 3).
            if (executorInstance != null) argBuilder.executes(ctx -> runExecutor(ctx, args.subList(0, index + 1)));
        } else {
            // The deeper args are attached to argBuilder before argBuilder is attached to its
            // parent below, for the same reason given in buildNodeChain.
            buildArgChain(argBuilder, index + 1);
        }

        // An optional arg makes its parent node executable with only the args before it, e.g.
        // index 2 gives subList(0, 2); args after an optional one are not made optional
        // themselves, the chain may only stop at that parent.
        if (config.optional) {
            if (executorInstance != null) currentBuilder.executes(ctx -> runExecutor(ctx, args.subList(0, index)));
        }
        currentBuilder.then(argBuilder);
    }

    /**
     * Calls the executor's "execute" method reflectively with the source followed by the parsed argument values.
     */
    private int runExecutor(com.mojang.brigadier.context.CommandContext<net.minecraft.class_2168> ctx, List<ArgConfig> activeArgs) throws com.mojang.brigadier.exceptions.CommandSyntaxException {
        // executorInstance is read again at run time, so it may differ from what was present when
        // nodes were built; null yields 1 without calling anything.
        if (executorInstance == null) return 1;
        try {
            // values[0] is the source and values[i] the value of activeArgs[i - 1]; an arg that
            // fails to convert throws CommandSyntaxException here, before any method is looked up.
            List<Object> values = new ArrayList<>();
            values.add(ctx.getSource());
            for (ArgConfig config : activeArgs) {
                values.add(getValueFromContext(ctx, config));
            }
            // getDeclaredMethods lists only the class's own methods, so an execute inherited from
            // a superclass is not found, and its order is unspecified, so with several execute
            // overloads which one runs is not fixed.
            java.lang.reflect.Method[] methods = executorInstance.getClass().getDeclaredMethods();
            for (java.lang.reflect.Method m : methods) {
                // The first method named execute is used whatever its parameter types are.
                if (m.getName().equals("execute")) {
                    m.setAccessible(true);
                    // Parameters and values match by position. Example: execute(source, String
                    // name, int count) with values [source, "bob"] gets count 0, and values beyond
                    // the parameter count are dropped.
                    Object[] callArgs = new Object[m.getParameterCount()];
                    Class<?>[] paramTypes = m.getParameterTypes();
                    for (int i = 0; i < m.getParameterCount(); i++) {
                        if (i < values.size()) {
                            Object val = values.get(i);
                            // Method.invoke rejects null for a primitive parameter, so the type's
                            // zero value is passed instead.
                            if (val == null && paramTypes[i].isPrimitive()) {
                                callArgs[i] = getDefaultPrimitiveValue(paramTypes[i]);
                            } else {
                                callArgs[i] = val;
                            }
                        } else {
                            if (paramTypes[i].isPrimitive()) {
                                callArgs[i] = getDefaultPrimitiveValue(paramTypes[i]);
                            } else {
                                callArgs[i] = null;
                            }
                        }
                    }
                    // A parameter whose type does not fit its value makes invoke throw
                    // IllegalArgumentException, which the last catch logs and turns into 0.
                    Object res = m.invoke(executorInstance, callArgs);
                    // An int or Integer return becomes the command result; void or any other
                    // return type counts as 1.
                    if (res instanceof Integer val) return val;
                    return 1;
                }
            }
            // No method named execute was found: the command reports 1 without doing anything.
            return 1;
        } catch (com.mojang.brigadier.exceptions.CommandSyntaxException cse) {
            // Conversion errors from getValueFromContext pass through unchanged to the dispatcher.
            throw cse;
        } catch (java.lang.reflect.InvocationTargetException ite) {
            // invoke wraps whatever execute throws; a CommandSyntaxException is unwrapped so it
            // reaches the dispatcher like a parse error, and anything else is logged with its
            // underlying cause and yields 0.
            if (ite.getCause() instanceof com.mojang.brigadier.exceptions.CommandSyntaxException cse) throw cse;
            CatoAPI.LOG.error("Error executing command: " + name, ite.getCause() != null ? ite.getCause() : ite);
            return 0;
        } catch (Throwable t) {
            CatoAPI.LOG.error("Error executing command: " + name, t);
            return 0;
        }
    }

    /**
     * Boxed zero value for each primitive parameter type; void is the only primitive not listed
     * and gets null.
     */
    private static Object getDefaultPrimitiveValue(Class<?> type) {
        if (type == int.class) return 0;
        if (type == boolean.class) return false;
        if (type == double.class) return 0.0;
        if (type == float.class) return 0.0f;
        if (type == long.class) return 0L;
        if (type == byte.class) return (byte) 0;
        if (type == short.class) return (short) 0;
        if (type == char.class) return '\0';
        return null;
    }

    /**
     * A null permission adds no requirement, which leaves the node open to every source.
     */
    private static void applyPermission(com.mojang.brigadier.builder.ArgumentBuilder<net.minecraft.class_2168, ?> builder, Permission permission) {
        if (permission != null) {
            builder.requires(source -> CatoPermissions.hasPermission(source, permission));
        }
    }

    private static boolean checkPermission(net.minecraft.class_2168 source, int level) {
        return CatoPermissions.hasPermission(source, level);
    }

    /**
     * Maps each ArgConfig.ArgType to a Brigadier argument type; numeric bounds are narrowed with
     * intValue(), longValue(), doubleValue() or floatValue() to fit the type.
     */
    private static com.mojang.brigadier.arguments.ArgumentType<?> getArgumentType(ArgConfig config) {
        switch (config.type) {
            case PLAYER: return net.minecraft.class_2186.method_9305();
            case ENTITY: return net.minecraft.class_2186.method_9309();
            case PLAYERS: return net.minecraft.class_2186.method_9308();
            case ENTITIES: return net.minecraft.class_2186.method_9306();
            case BLOCK_POS: return net.minecraft.class_2262.method_9698();
            case VEC3: return net.minecraft.class_2277.method_9737();
            case INT:
                // A missing bound falls back to the type's extreme: min 5 alone gives integer(5),
                // whose upper bound is Integer.MAX_VALUE, and max 10 alone gives the range
                // Integer.MIN_VALUE to 10.
                if (config.min != null && config.max != null) return IntegerArgumentType.integer(config.min.intValue(), config.max.intValue());
                if (config.min != null) return IntegerArgumentType.integer(config.min.intValue());
                if (config.max != null) return IntegerArgumentType.integer(Integer.MIN_VALUE, config.max.intValue());
                return IntegerArgumentType.integer();
            case LONG:
                if (config.min != null && config.max != null) return LongArgumentType.longArg(config.min.longValue(), config.max.longValue());
                if (config.min != null) return LongArgumentType.longArg(config.min.longValue());
                if (config.max != null) return LongArgumentType.longArg(Long.MIN_VALUE, config.max.longValue());
                return LongArgumentType.longArg();
            case DOUBLE:
                if (config.min != null && config.max != null) return DoubleArgumentType.doubleArg(config.min.doubleValue(), config.max.doubleValue());
                if (config.min != null) return DoubleArgumentType.doubleArg(config.min.doubleValue());
                // -Double.MAX_VALUE is the most negative double; Double.MIN_VALUE is the smallest
                // positive value and as a lower bound would exclude zero and all negatives.
                if (config.max != null) return DoubleArgumentType.doubleArg(-Double.MAX_VALUE, config.max.doubleValue());
                return DoubleArgumentType.doubleArg();
            case FLOAT:
                if (config.min != null && config.max != null) return FloatArgumentType.floatArg(config.min.floatValue(), config.max.floatValue());
                if (config.min != null) return FloatArgumentType.floatArg(config.min.floatValue());
                if (config.max != null) return FloatArgumentType.floatArg(-Float.MAX_VALUE, config.max.floatValue());
                return FloatArgumentType.floatArg();
            case BOOLEAN: return BoolArgumentType.bool();
            case STRING:
                // greedy wins when both greedy and word were set.
                if (config.greedy) return StringArgumentType.greedyString();
                if (config.word) return StringArgumentType.word();
                return StringArgumentType.string();
            // Enums parse as a single word; turning it into a constant happens in
            // getValueFromContext.
            case ENUM: return StringArgumentType.word();
            case ITEM: return getItemArgumentType();
            case LEVEL: return net.minecraft.class_2181.method_9288();
            case ID: return getResourceLocationArgumentType();
            // Fallback for any arg type not listed above.
            default: return StringArgumentType.string();
        }
    }

    private static com.mojang.brigadier.arguments.ArgumentType<?> getItemArgumentType() {
        return net.minecraft.class_2287.method_9776(net.minecraft.class_7157.method_46722(net.minecraft.class_5455.method_40302(net.minecraft.class_7923.field_41167), net.minecraft.class_7701.field_40183));
    }

    private static com.mojang.brigadier.arguments.ArgumentType<?> getResourceLocationArgumentType() {
        return net.minecraft.class_2232.method_9441();
    }

    private static Object getResourceLocationFromContext(com.mojang.brigadier.context.CommandContext<net.minecraft.class_2168> ctx, String name) {
        return net.minecraft.class_2232.method_9443(ctx, name);
    }

    /**
     * Reads the parsed value by config.name; the type asked for here must match the one chosen in
     * getArgumentType, or the lookup fails when the command runs.
     */
    private static Object getValueFromContext(com.mojang.brigadier.context.CommandContext<net.minecraft.class_2168> ctx, ArgConfig config) throws com.mojang.brigadier.exceptions.CommandSyntaxException {
        String n = config.name;
        switch (config.type) {
            case PLAYER: return net.minecraft.class_2186.method_9315(ctx, n);
            case ENTITY: return net.minecraft.class_2186.method_9313(ctx, n);
            case PLAYERS: return net.minecraft.class_2186.method_9312(ctx, n);
            case ENTITIES: return net.minecraft.class_2186.method_9317(ctx, n);
            case BLOCK_POS: return net.minecraft.class_2262.method_9696(ctx, n);
            case VEC3: return net.minecraft.class_2277.method_9736(ctx, n);
            case INT: return IntegerArgumentType.getInteger(ctx, n);
            case LONG: return LongArgumentType.getLong(ctx, n);
            case DOUBLE: return DoubleArgumentType.getDouble(ctx, n);
            case FLOAT: return FloatArgumentType.getFloat(ctx, n);
            case BOOLEAN: return BoolArgumentType.getBool(ctx, n);
            case STRING: return StringArgumentType.getString(ctx, n);
            case ENUM:
                // The typed word is compared with each constant name ignoring case, so "RED",
                // "red" and "Red" select the same constant.
                String val = StringArgumentType.getString(ctx, n);
                if (config.enumClass != null) {
                    for (Enum<?> constant : config.enumClass.getEnumConstants()) {
                        if (constant.name().equalsIgnoreCase(val)) return constant;
                    }
                    // No constant matched: the exception's message is built from the key
                    // catoapi.command.argument.enum.invalid with the typed text as its parameter.
                    throw new com.mojang.brigadier.exceptions.SimpleCommandExceptionType(net.minecraft.class_2561.method_43469("catoapi.command.argument.enum.invalid", new Object[]{val})).create();
                }
                // Without an enum class the value is null, and runExecutor passes that null on to
                // execute.
                return null;
            case ITEM: return net.minecraft.class_2287.method_9777(ctx, n);
            case LEVEL: return net.minecraft.class_2181.method_9289(ctx, n);
            case ID: return getResourceLocationFromContext(ctx, n);
            // Any other arg type yields a null value.
            default: return null;
        }
    }
}
