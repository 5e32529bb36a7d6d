/*
 * Collects a command name, aliases, an ordered list of typed argument settings, named subcommands
 * and an executor object, and turns them into Brigadier literal and argument node trees.
 * register() hands a callback to CatoClientCommands_neoforge, and when that callback receives a
 * dispatcher, buildAndRegister builds one tree per name and alias. Within a tree, the arguments
 * form a chain with one node per argument, and subcommand trees are attached recursively below the
 * root. Each argument helper records an ArgConfig_neoforge on this builder and returns a
 * ClientCommandBuilder1_neoforge made from it. When a command runs, runExecutor reads the parsed
 * values back from the context in declared order, puts a source wrapper in front of them, and
 * calls the executor's method named execute by reflection.
 */
package me.telnero.catoapi.command.builder;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import me.telnero.catoapi.command.CatoClientCommands_neoforge;
import me.telnero.catoapi.command.context.ClientCommandSourceStack_neoforge;

/**
 * Mutable builder in which one instance describes one command or one subcommand, and most setters
 * return this so calls can be chained.
 */
public class ClientCommandBuilder_neoforge {

    protected final String name;
    /**
     * Each alias gets its own full copy of the node tree at build time, not a redirect to the
     * primary name.
     */
    protected final List<String> aliases = new ArrayList<>();
    /**
     * The order here is both the order of the argument node chain and the executor's parameter
     * order, starting after the source at position 0.
     */
    protected final List<ArgConfig_neoforge> args = new ArrayList<>();
    /**
     * A LinkedHashMap keeps insertion order, so subcommands attach in the order they were added.
     * Adding the same name again replaces the builder but keeps its first position.
     */
    protected final Map<String, ClientCommandBuilder_neoforge> subCommands = new LinkedHashMap<>();
    /**
     * While this is null, no node in the tree is given an executes callback.
     */
    protected Object executorInstance;

    public ClientCommandBuilder_neoforge(String name) {
        this.name = name;
    }

    /**
     * The copy gets new lists and a new map, so appending to it leaves the parent unchanged. The
     * ArgConfig_neoforge objects and subcommand builders themselves are shared, not duplicated.
     */
    public ClientCommandBuilder_neoforge(ClientCommandBuilder_neoforge parent) {
        this.name = parent.name;
        this.aliases.addAll(parent.aliases);
        this.args.addAll(parent.args);
        this.subCommands.putAll(parent.subCommands);
        this.executorInstance = parent.executorInstance;
    }

    public static ClientCommandBuilder_neoforge create(String name) {
        return new ClientCommandBuilder_neoforge(name);
    }

    /**
     * Varargs are appended in the order given, and duplicates are kept, so a repeated alias is
     * registered a second time under the same literal.
     */
    public ClientCommandBuilder_neoforge alias(String... aliases) {
        this.aliases.addAll(Arrays.asList(aliases));
        return this;
    }

    public ClientCommandBuilder_neoforge aliases(String... aliases) {
        return alias(aliases);
    }

    /**
     * Appends without any validation. Every typed helper below goes through here.
     */
    public void addArg(ArgConfig_neoforge config) {
        this.args.add(config);
    }

    /**
     * Accepts any object. The only requirement, checked when the command runs, is that its runtime
     * class declares a method named execute.
     */
    public void setExecutor(Object executor) {
        this.executorInstance = executor;
    }

    /**
     * Single-argument helpers delegate with optional false. Every helper appends its config to
     * this builder before it creates the returned wrapper.
     */
    public ClientCommandBuilder1_neoforge<Integer> intArg(String name) {
        return intArg(name, false);
    }

    public ClientCommandBuilder1_neoforge<Integer> intArg(String name, boolean optional) {
        addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.INT, optional));
        return new ClientCommandBuilder1_neoforge<>(this);
    }

    /**
     * Min-only overloads are never optional and leave max unset, so getArgumentType picks the
     * single-bound factory. For example, intArg("n", 1) becomes integer(1), which accepts 1 up to
     * Integer.MAX_VALUE.
     */
    public ClientCommandBuilder1_neoforge<Integer> intArg(String name, int min) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.INT);
        config.min(min);
        addArg(config);
        return new ClientCommandBuilder1_neoforge<>(this);
    }

    public ClientCommandBuilder1_neoforge<Integer> intArg(String name, int min, int max) {
        return intArg(name, min, max, false);
    }

    public ClientCommandBuilder1_neoforge<Integer> intArg(String name, int min, int max, boolean optional) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.INT, optional);
        config.range(min, max);
        addArg(config);
        return new ClientCommandBuilder1_neoforge<>(this);
    }

    /**
     * Consumer variants start from a non-optional, unbounded config and let the consumer adjust it
     * before it is stored. A null consumer simply leaves the defaults.
     */
    public ClientCommandBuilder1_neoforge<Integer> intArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.INT);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        addArg(config);
        return new ClientCommandBuilder1_neoforge<>(this);
    }

    public ClientCommandBuilder1_neoforge<Long> longArg(String name) {
        return longArg(name, false);
    }

    public ClientCommandBuilder1_neoforge<Long> longArg(String name, boolean optional) {
        addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.LONG, optional));
        return new ClientCommandBuilder1_neoforge<>(this);
    }

    public ClientCommandBuilder1_neoforge<Long> longArg(String name, long min) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.LONG);
        config.min(min);
        addArg(config);
        return new ClientCommandBuilder1_neoforge<>(this);
    }

    public ClientCommandBuilder1_neoforge<Long> longArg(String name, long min, long max) {
        return longArg(name, min, max, false);
    }

    public ClientCommandBuilder1_neoforge<Long> longArg(String name, long min, long max, boolean optional) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.LONG, optional);
        config.range(min, max);
        addArg(config);
        return new ClientCommandBuilder1_neoforge<>(this);
    }

    public ClientCommandBuilder1_neoforge<Long> longArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.LONG);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        addArg(config);
        return new ClientCommandBuilder1_neoforge<>(this);
    }

    /**
     * Enum arguments are parsed as a single word and only mapped to a constant in
     * getValueFromContext, where the match ignores case.
     */
    public <E extends Enum<E>> ClientCommandBuilder1_neoforge<E> enumArg(String name, Class<E> enumClass) {
        return enumArg(name, enumClass, false);
    }

    public <E extends Enum<E>> ClientCommandBuilder1_neoforge<E> enumArg(String name, Class<E> enumClass, boolean optional) {
        addArg(ArgConfig_neoforge.ofEnum(name, enumClass, optional));
        return new ClientCommandBuilder1_neoforge<>(this);
    }

    /**
     * The consumer runs after ofEnum, so it can still mark the argument optional or attach its own
     * suggestions provider.
     */
    public <E extends Enum<E>> ClientCommandBuilder1_neoforge<E> enumArg(String name, Class<E> enumClass, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = ArgConfig_neoforge.ofEnum(name, enumClass, false);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        addArg(config);
        return new ClientCommandBuilder1_neoforge<>(this);
    }

    public ClientCommandBuilder1_neoforge<Double> doubleArg(String name) {
        return doubleArg(name, false);
    }

    public ClientCommandBuilder1_neoforge<Double> doubleArg(String name, boolean optional) {
        addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.DOUBLE, optional));
        return new ClientCommandBuilder1_neoforge<>(this);
    }

    public ClientCommandBuilder1_neoforge<Double> doubleArg(String name, double min) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.DOUBLE);
        config.min(min);
        addArg(config);
        return new ClientCommandBuilder1_neoforge<>(this);
    }

    public ClientCommandBuilder1_neoforge<Double> doubleArg(String name, double min, double max) {
        return doubleArg(name, min, max, false);
    }

    public ClientCommandBuilder1_neoforge<Double> doubleArg(String name, double min, double max, boolean optional) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.DOUBLE, optional);
        config.range(min, max);
        addArg(config);
        return new ClientCommandBuilder1_neoforge<>(this);
    }

    public ClientCommandBuilder1_neoforge<Double> doubleArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.DOUBLE);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        addArg(config);
        return new ClientCommandBuilder1_neoforge<>(this);
    }

    public ClientCommandBuilder1_neoforge<Float> floatArg(String name) {
        return floatArg(name, false);
    }

    public ClientCommandBuilder1_neoforge<Float> floatArg(String name, boolean optional) {
        addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.FLOAT, optional));
        return new ClientCommandBuilder1_neoforge<>(this);
    }

    public ClientCommandBuilder1_neoforge<Float> floatArg(String name, float min) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.FLOAT);
        config.min(min);
        addArg(config);
        return new ClientCommandBuilder1_neoforge<>(this);
    }

    public ClientCommandBuilder1_neoforge<Float> floatArg(String name, float min, float max) {
        return floatArg(name, min, max, false);
    }

    public ClientCommandBuilder1_neoforge<Float> floatArg(String name, float min, float max, boolean optional) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.FLOAT, optional);
        config.range(min, max);
        addArg(config);
        return new ClientCommandBuilder1_neoforge<>(this);
    }

    public ClientCommandBuilder1_neoforge<Float> floatArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.FLOAT);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        addArg(config);
        return new ClientCommandBuilder1_neoforge<>(this);
    }

    public ClientCommandBuilder1_neoforge<Boolean> booleanArg(String name) {
        return booleanArg(name, false);
    }

    public ClientCommandBuilder1_neoforge<Boolean> booleanArg(String name, boolean optional) {
        addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.BOOLEAN, optional));
        return new ClientCommandBuilder1_neoforge<>(this);
    }

    public ClientCommandBuilder1_neoforge<Boolean> booleanArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.BOOLEAN);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        addArg(config);
        return new ClientCommandBuilder1_neoforge<>(this);
    }

    public ClientCommandBuilder1_neoforge<String> stringArg(String name) {
        return stringArg(name, false);
    }

    public ClientCommandBuilder1_neoforge<String> stringArg(String name, boolean optional) {
        addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.STRING, optional));
        return new ClientCommandBuilder1_neoforge<>(this);
    }

    public ClientCommandBuilder1_neoforge<String> stringArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.STRING);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        addArg(config);
        return new ClientCommandBuilder1_neoforge<>(this);
    }

    /**
     * Brigadier's greedy string consumes the rest of the input, so typed input can never reach any
     * argument added after this one.
     */
    public ClientCommandBuilder1_neoforge<String> greedyStringArg(String name) {
        return greedyStringArg(name, false);
    }

    public ClientCommandBuilder1_neoforge<String> greedyStringArg(String name, boolean optional) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.STRING, optional);
        config.greedy();
        addArg(config);
        return new ClientCommandBuilder1_neoforge<>(this);
    }

    /**
     * greedy() is applied before the consumer, so the consumer can change the string mode. If both
     * flags end up set, getArgumentType chooses greedy.
     */
    public ClientCommandBuilder1_neoforge<String> greedyStringArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.STRING);
        config.greedy();
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        addArg(config);
        return new ClientCommandBuilder1_neoforge<>(this);
    }

    public ClientCommandBuilder1_neoforge<String> wordStringArg(String name) {
        return wordStringArg(name, false);
    }

    /**
     * word() limits the argument to a single unquoted token without spaces.
     */
    public ClientCommandBuilder1_neoforge<String> wordStringArg(String name, boolean optional) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.STRING, optional);
        config.word();
        addArg(config);
        return new ClientCommandBuilder1_neoforge<>(this);
    }

    public ClientCommandBuilder1_neoforge<String> wordStringArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.STRING);
        config.word();
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        addArg(config);
        return new ClientCommandBuilder1_neoforge<>(this);
    }

    /**
     * The subcommand starts from a fresh builder, not a copy of this one, so it inherits none of
     * this builder's arguments or executor. The consumer must not be null and runs before the
     * builder is stored.
     */
    public ClientCommandBuilder_neoforge subCommand(String name, Consumer<ClientCommandBuilder_neoforge> builderConsumer) {
        ClientCommandBuilder_neoforge sub = new ClientCommandBuilder_neoforge(name);
        builderConsumer.accept(sub);
        subCommands.put(name, sub);
        return this;
    }

    /**
     * Replaces any executor that was set before.
     */
    public ClientCommandBuilder_neoforge executes(ClientCommandExecutor_neoforge.Executor0_neoforge executor) {
        this.executorInstance = executor;
        return this;
    }

    public void register() {
        // The lambda captures this builder, so the tree is built from the builder's state when the
        // callback runs, not from its state at the time register() is called.
        CatoClientCommands_neoforge.register(dispatcher -> buildAndRegister(dispatcher));
    }

    public <S> void buildAndRegister(com.mojang.brigadier.CommandDispatcher<S> dispatcher) {
        // The primary name comes first, followed by the aliases in the order they were added.
        List<String> names = new ArrayList<>();
        names.add(name);
        names.addAll(aliases);

        for (String cmdName : names) {
            // A fresh literal builder for each name means the argument and subcommand nodes are
            // rebuilt and are not shared between aliases.
            com.mojang.brigadier.builder.LiteralArgumentBuilder<S> root = com.mojang.brigadier.builder.LiteralArgumentBuilder.literal(cmdName);

            buildNodeChain(root);

            // Subcommands are attached one level below each root, together with their own aliases
            // and nested subcommands. Each one is built only from its own arguments and executor,
            // never the parent's. They appear in insertion order.
            attachSubCommands(root);

            // Brigadier merges a literal that is registered more than once into the existing node
            // of that name.
            dispatcher.register(root);
        }
    }

    /**
     * Recursion goes one level per nesting depth. sub.buildNodeChain and sub.attachSubCommands
     * read the sub's own fields, not this builder's.
     */
    private <S> void attachSubCommands(com.mojang.brigadier.builder.ArgumentBuilder<S, ?> parent) {
        for (ClientCommandBuilder_neoforge sub : subCommands.values()) {
            List<String> subNames = new ArrayList<>();
            subNames.add(sub.name);
            subNames.addAll(sub.aliases);
            for (String subName : subNames) {
                com.mojang.brigadier.builder.LiteralArgumentBuilder<S> subRoot = com.mojang.brigadier.builder.LiteralArgumentBuilder.literal(subName);
                sub.buildNodeChain(subRoot);
                sub.attachSubCommands(subRoot);
                // then() builds the child node right away, so subRoot must be complete before it
                // is attached; anything added to it afterwards would be lost.
                parent.then(subRoot);
            }
        }
    }

    /**
     * With no arguments, only the root can execute. With arguments, the root becomes executable
     * only when the first argument is optional, which buildArgChain handles.
     */
    private <S> void buildNodeChain(com.mojang.brigadier.builder.ArgumentBuilder<S, ?> rootBuilder) {
        if (args.isEmpty()) {
            if (executorInstance != null) {
                rootBuilder.executes(ctx -> runExecutor(ctx, Collections.emptyList()));
            }
            return;
        }
        buildArgChain(rootBuilder, 0);
    }

    /**
     * Each call adds one argument node as a child of the previous node and recurses for the next
     * index, which stops at args.size().
     */
    private <S> void buildArgChain(com.mojang.brigadier.builder.ArgumentBuilder<S, ?> currentBuilder, int index) {
        if (index >= args.size()) return;

        ArgConfig_neoforge config = args.get(index);
        com.mojang.brigadier.arguments.ArgumentType<?> type = getArgumentType(config);
        // The config name becomes the node name, and getValueFromContext later uses it to look up
        // the parsed value.
        com.mojang.brigadier.builder.RequiredArgumentBuilder<S, ?> argBuilder = com.mojang.brigadier.builder.RequiredArgumentBuilder.argument(config.name, type);

        // A custom suggestions provider takes precedence over the built-in enum suggestions.
        if (config.suggestionsProvider != null) {
            argBuilder.suggests((ctx, builder1) -> {
                java.util.Collection<String> suggestions = config.suggestionsProvider.apply(ctx);
                if (suggestions != null) {
                    // A non-null collection is filtered against the text typed so far. A null
                    // result yields an empty suggestion list.
                    return net.minecraft.commands.SharedSuggestionProvider.suggest(suggestions, builder1);
                }
                return builder1.buildFuture();
            });
        } else if (config.type == ArgConfig_neoforge.ArgType_neoforge.ENUM && config.enumClass != null) {
            argBuilder.suggests((ctx, builder1) -> {
                // For an enum {RED, ROSE}, typing "r" gives "red" and "rose", while typing "ro"
                // gives only "rose".
                String remaining = builder1.getRemainingLowerCase();
                for (Enum<?> constant : config.enumClass.getEnumConstants()) {
                    if (constant.name().toLowerCase().startsWith(remaining)) {
                        builder1.suggest(constant.name().toLowerCase());
                    }
                }
                return builder1.buildFuture();
            });
        }

        // Only the node of the final argument runs the executor with every value.
        boolean isLast = (index == args.size() - 1);

        if (isLast) {
            if (executorInstance != null) {
                // At this point index + 1 equals args.size(), so the sublist passed is the whole
                // list.
                argBuilder.executes(ctx -> runExecutor(ctx, args.subList(0, index + 1)));
            }
        } else {
            // The rest of the chain is built under argBuilder before argBuilder is attached below.
            buildArgChain(argBuilder, index + 1);
        }

        // An optional argument makes its parent node executable with only the arguments before it.
        // For args [count, label (optional)], "/cmd 5" stops at the count node, which runs with
        // subList(0, 1), so label arrives as null.
        if (config.optional && executorInstance != null) {
            currentBuilder.executes(ctx -> runExecutor(ctx, args.subList(0, index)));
        }

        // This must come last because then() builds argBuilder immediately, and any executes or
        // children added later would be missing from the built node.
        currentBuilder.then(argBuilder);
    }

    /**
     * The values list holds the source wrapper at index 0 and then one value per active argument,
     * and these map to execute's parameters by position.
     */
    private <S> int runExecutor(com.mojang.brigadier.context.CommandContext<S> ctx, List<ArgConfig_neoforge> activeArgs) throws com.mojang.brigadier.exceptions.CommandSyntaxException {
        // Returns the usual success count without calling anything.
        if (executorInstance == null) return 1;
        try {
            List<Object> values = new ArrayList<>();
            // Always inject context first
            values.add(new ClientCommandSourceStack_neoforge(ctx.getSource()));
            
            for (ArgConfig_neoforge config : activeArgs) {
                values.add(getValueFromContext(ctx, config));
            }

            // getDeclaredMethods lists only methods declared on the runtime class, not inherited
            // ones. The first method named execute in that array is the one called, and with
            // overloads the choice depends on an order the platform does not fix.
            Method[] methods = executorInstance.getClass().getDeclaredMethods();
            for (Method m : methods) {
                if (m.getName().equals("execute")) {
                    // Lets reflection call methods or classes that are not public.
                    m.setAccessible(true);
                    Object[] callArgs = new Object[m.getParameterCount()];
                    Class<?>[] paramTypes = m.getParameterTypes();
                    // Values beyond the parameter count are dropped, and parameters beyond the
                    // values get defaults. For execute(source, int, String) called with [source,
                    // 5], the String parameter receives null.
                    for (int i = 0; i < m.getParameterCount(); i++) {
                        if (i < values.size()) {
                            Object val = values.get(i);
                            // getValueFromContext can return null, for example for an enum config
                            // without a class, and reflection cannot pass null to a primitive
                            // parameter.
                            if (val == null && paramTypes[i].isPrimitive()) {
                                callArgs[i] = getDefaultPrimitiveValue(paramTypes[i]);
                            } else {
                                callArgs[i] = val;
                            }
                        } else {
                            // Fill missing arguments with defaults
                            if (paramTypes[i].isPrimitive()) {
                                callArgs[i] = getDefaultPrimitiveValue(paramTypes[i]);
                            } else {
                                callArgs[i] = null;
                            }
                        }
                    }
                    // Reflection unboxes the values. A value whose type does not fit a parameter
                    // throws IllegalArgumentException, which the final catch logs before returning
                    // 0.
                    Object res = m.invoke(executorInstance, callArgs);
                    // An Integer result becomes the command's result; any other return value,
                    // including void, counts as 1.
                    if (res instanceof Integer val) return val;
                    return 1;
                }
            }
        } catch (com.mojang.brigadier.exceptions.CommandSyntaxException cse) {
            throw cse;
        } catch (java.lang.reflect.InvocationTargetException ite) {
            // Rethrowing the unwrapped syntax error lets Brigadier report it to the user instead
            // of logging it.
            if (ite.getCause() instanceof com.mojang.brigadier.exceptions.CommandSyntaxException cse) {
                throw cse;
            }
            // The wrapped cause is logged when there is one, and 0 signals that the command
            // failed.
            me.telnero.catoapi.CatoAPI_neoforge.LOG.error("Error executing client command: " + name, ite.getCause() != null ? ite.getCause() : ite);
            return 0;
        } catch (Throwable t) {
            me.telnero.catoapi.CatoAPI_neoforge.LOG.error("Error executing client command: " + name, t);
            return 0;
        }
        // Reached only when no method named execute was found.
        return 1;
    }

    /**
     * These are Java's default values for each primitive type. Any other class gives null, which
     * runExecutor only uses for primitive parameters.
     */
    private static Object getDefaultPrimitiveValue(Class<?> type) {
        if (type == int.class) return 0;
        if (type == boolean.class) return false;
        if (type == double.class) return 0.0;
        if (type == float.class) return 0.0f;
        if (type == long.class) return 0L;
        if (type == byte.class) return (byte) 0;
        if (type == short.class) return (short) 0;
        if (type == char.class) return (char) 0;
        return null;
    }

    /**
     * The switch decides which Brigadier parser and bounds each config uses. With min only, the
     * upper bound is left to the factory's default maximum.
     */
    private static com.mojang.brigadier.arguments.ArgumentType<?> getArgumentType(ArgConfig_neoforge config) {
        switch (config.type) {
            case INT:
                if (config.min != null && config.max != null) return com.mojang.brigadier.arguments.IntegerArgumentType.integer(config.min.intValue(), config.max.intValue());
                if (config.min != null) return com.mojang.brigadier.arguments.IntegerArgumentType.integer(config.min.intValue());
                // Max only gets the lowest int as its lower bound, so maxArg 10 accepts any int up
                // to 10.
                if (config.max != null) return com.mojang.brigadier.arguments.IntegerArgumentType.integer(Integer.MIN_VALUE, config.max.intValue());
                return com.mojang.brigadier.arguments.IntegerArgumentType.integer();
            case LONG:
                if (config.min != null && config.max != null) return com.mojang.brigadier.arguments.LongArgumentType.longArg(config.min.longValue(), config.max.longValue());
                if (config.min != null) return com.mojang.brigadier.arguments.LongArgumentType.longArg(config.min.longValue());
                if (config.max != null) return com.mojang.brigadier.arguments.LongArgumentType.longArg(Long.MIN_VALUE, config.max.longValue());
                return com.mojang.brigadier.arguments.LongArgumentType.longArg();
            case DOUBLE:
                if (config.min != null && config.max != null) return com.mojang.brigadier.arguments.DoubleArgumentType.doubleArg(config.min.doubleValue(), config.max.doubleValue());
                if (config.min != null) return com.mojang.brigadier.arguments.DoubleArgumentType.doubleArg(config.min.doubleValue());
                // -Double.MAX_VALUE is the most negative double. Double.MIN_VALUE is the smallest
                // positive value, so using it would rule out zero and negatives.
                if (config.max != null) return com.mojang.brigadier.arguments.DoubleArgumentType.doubleArg(-Double.MAX_VALUE, config.max.doubleValue());
                return com.mojang.brigadier.arguments.DoubleArgumentType.doubleArg();
            case FLOAT:
                if (config.min != null && config.max != null) return com.mojang.brigadier.arguments.FloatArgumentType.floatArg(config.min.floatValue(), config.max.floatValue());
                if (config.min != null) return com.mojang.brigadier.arguments.FloatArgumentType.floatArg(config.min.floatValue());
                if (config.max != null) return com.mojang.brigadier.arguments.FloatArgumentType.floatArg(-Float.MAX_VALUE, config.max.floatValue());
                return com.mojang.brigadier.arguments.FloatArgumentType.floatArg();
            case BOOLEAN:
                return com.mojang.brigadier.arguments.BoolArgumentType.bool();
            case STRING:
                // greedy is checked before word. A plain string accepts either one word or a
                // quoted phrase.
                if (config.greedy) return com.mojang.brigadier.arguments.StringArgumentType.greedyString();
                if (config.word) return com.mojang.brigadier.arguments.StringArgumentType.word();
                return com.mojang.brigadier.arguments.StringArgumentType.string();
            case ENUM:
                // The enum text is read as one word here and checked against the constants only
                // after parsing.
                return com.mojang.brigadier.arguments.StringArgumentType.word();
            default:
                return com.mojang.brigadier.arguments.StringArgumentType.string();
        }
    }

    /**
     * Reads a value with the parser that getArgumentType chose for the same config. Brigadier
     * throws IllegalArgumentException for a name that is not on the parsed path.
     */
    private static <S> Object getValueFromContext(com.mojang.brigadier.context.CommandContext<S> ctx, ArgConfig_neoforge config) throws com.mojang.brigadier.exceptions.CommandSyntaxException {
        String n = config.name;
        switch (config.type) {
            case INT: return com.mojang.brigadier.arguments.IntegerArgumentType.getInteger(ctx, n);
            case LONG: return com.mojang.brigadier.arguments.LongArgumentType.getLong(ctx, n);
            case DOUBLE: return com.mojang.brigadier.arguments.DoubleArgumentType.getDouble(ctx, n);
            case FLOAT: return com.mojang.brigadier.arguments.FloatArgumentType.getFloat(ctx, n);
            case BOOLEAN: return com.mojang.brigadier.arguments.BoolArgumentType.getBool(ctx, n);
            case STRING: return com.mojang.brigadier.arguments.StringArgumentType.getString(ctx, n);
            case ENUM:
                String val = com.mojang.brigadier.arguments.StringArgumentType.getString(ctx, n);
                if (config.enumClass != null) {
                    for (Enum<?> constant : config.enumClass.getEnumConstants()) {
                        // The match ignores case, so "Red", "red" and "RED" all resolve to RED.
                        if (constant.name().equalsIgnoreCase(val)) {
                            return constant;
                        }
                    }
                    // An unknown name becomes a syntax error that carries the translation key and
                    // the typed text. runExecutor rethrows it so that Brigadier reports it.
                    throw new com.mojang.brigadier.exceptions.SimpleCommandExceptionType(net.minecraft.network.chat.Component.translatable("catoapi.command.argument.enum.invalid", val)).create();
                }
                // Without an enum class the value is null, which runExecutor passes as null or as
                // a primitive default.
                return null;
            default: return null;
        }
    }
}
