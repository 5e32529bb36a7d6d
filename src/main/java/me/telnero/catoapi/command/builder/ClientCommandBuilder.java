/*
 * Builds Brigadier command trees for client-side commands from a fluent description: a name with
 * aliases, an ordered list of typed arguments, named sub-commands and one executor object. Each
 * argument method appends an ArgConfig and returns a ClientCommandBuilder1 created from this
 * builder. register hands the building step to a callback given to CatoClientCommands. When that
 * callback receives a dispatcher, each name and alias gets its own literal root. The arguments
 * become a nested chain of required-argument nodes, and sub-commands hang below as child literals
 * built the same way. At run time, parsed values are read back from the context and passed by
 * reflection to the executor's method named execute, with the source first.
 */
package me.telnero.catoapi.command.builder;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.arguments.FloatArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.LongArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import me.telnero.catoapi.CatoAPI;
import me.telnero.catoapi.command.CatoClientCommands;
import me.telnero.catoapi.command.context.ClientCommandSourceStack;

import net.minecraft.class_2172;
import net.minecraft.class_2561;

public class ClientCommandBuilder {

    /**
     * Primary literal; it is registered first, ahead of any aliases.
     */
    protected final String name;
    /**
     * Extra literals that each get a complete copy of the command tree. Duplicates are not
     * filtered out.
     */
    protected final List<String> aliases = new ArrayList<>();
    /**
     * Arguments in the order they must be typed. Index i here becomes depth i + 1 below the root
     * literal, and the executor receives them in the same order.
     */
    protected final List<ArgConfig> args = new ArrayList<>();
    /**
     * Insertion order is kept, so sub-commands are attached in the order they were declared.
     * Adding a second sub-command with the same name replaces the first.
     */
    protected final Map<String, ClientCommandBuilder> subCommands = new LinkedHashMap<>();
    /**
     * Any object. It is never called through an interface; runExecutor looks up its method named
     * execute by reflection. While it is null, no node gets an executes call.
     */
    protected Object executorInstance;

    public ClientCommandBuilder(String name) {
        this.name = name;
    }

    /**
     * The lists and the map are new containers filled from the parent. The sub-command builders
     * inside the map and the executor object are the same instances the parent holds.
     */
    public ClientCommandBuilder(ClientCommandBuilder parent) {
        this.name = parent.name;
        this.aliases.addAll(parent.aliases);
        this.args.addAll(parent.args);
        this.subCommands.putAll(parent.subCommands);
        this.executorInstance = parent.executorInstance;
    }

    public static ClientCommandBuilder create(String name) {
        return new ClientCommandBuilder(name);
    }

    /**
     * Appends without checking for duplicates, so calling it twice with "a" registers "a" twice.
     */
    public ClientCommandBuilder alias(String... aliases) {
        this.aliases.addAll(Arrays.asList(aliases));
        return this;
    }

    public ClientCommandBuilder aliases(String... aliases) {
        return alias(aliases);
    }

    /**
     * The position in args is fixed at the moment of the call, so arguments must be added in the
     * order users will type them.
     */
    public void addArg(ArgConfig config) {
        this.args.add(config);
    }

    /**
     * Replaces any executor set earlier, including one set through executes.
     */
    public void setExecutor(Object executor) {
        this.executorInstance = executor;
    }


    /**
     * Required, unbounded int argument. The returned ClientCommandBuilder1 is created from this
     * builder, so later calls on it affect this builder's state.
     */
    public ClientCommandBuilder1<Integer> intArg(String name) {
        return intArg(name, false);
    }

    public ClientCommandBuilder1<Integer> intArg(String name, boolean optional) {
        addArg(new ArgConfig(name, ArgConfig.ArgType.INT, optional));
        return new ClientCommandBuilder1<>(this);
    }

    /**
     * Only a lower bound is set. getArgumentType then builds IntegerArgumentType.integer(min),
     * whose upper bound is Brigadier's default of Integer.MAX_VALUE. This overload always makes a
     * required argument.
     */
    public ClientCommandBuilder1<Integer> intArg(String name, int min) {
        ArgConfig cfg = new ArgConfig(name, ArgConfig.ArgType.INT);
        cfg.min(min);
        addArg(cfg);
        return new ClientCommandBuilder1<>(this);
    }

    public ClientCommandBuilder1<Integer> intArg(String name, int min, int max) {
        return intArg(name, min, max, false);
    }

    /**
     * Both bounds are set. getArgumentType turns them into IntegerArgumentType.integer(min, max),
     * so intArg("n", 1, 10, true) accepts 1 through 10 and can also be left out.
     */
    public ClientCommandBuilder1<Integer> intArg(String name, int min, int max, boolean optional) {
        ArgConfig cfg = new ArgConfig(name, ArgConfig.ArgType.INT, optional);
        cfg.range(min, max);
        addArg(cfg);
        return new ClientCommandBuilder1<>(this);
    }

    /**
     * The consumer may be null. If it is given, it sees the config before it is added to args, so
     * whatever it changes, such as optional or suggestions, applies when the tree is built.
     */
    public ClientCommandBuilder1<Integer> intArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig cfg = new ArgConfig(name, ArgConfig.ArgType.INT);
        if (configConsumer != null) configConsumer.accept(cfg);
        addArg(cfg);
        return new ClientCommandBuilder1<>(this);
    }



    public ClientCommandBuilder1<Long> longArg(String name) {
        return longArg(name, false);
    }

    public ClientCommandBuilder1<Long> longArg(String name, boolean optional) {
        addArg(new ArgConfig(name, ArgConfig.ArgType.LONG, optional));
        return new ClientCommandBuilder1<>(this);
    }

    /**
     * Lower bound only. getArgumentType passes it to LongArgumentType.longArg(min).
     */
    public ClientCommandBuilder1<Long> longArg(String name, long min) {
        ArgConfig cfg = new ArgConfig(name, ArgConfig.ArgType.LONG);
        cfg.min(min);
        addArg(cfg);
        return new ClientCommandBuilder1<>(this);
    }

    public ClientCommandBuilder1<Long> longArg(String name, long min, long max) {
        return longArg(name, min, max, false);
    }

    public ClientCommandBuilder1<Long> longArg(String name, long min, long max, boolean optional) {
        ArgConfig cfg = new ArgConfig(name, ArgConfig.ArgType.LONG, optional);
        cfg.range(min, max);
        addArg(cfg);
        return new ClientCommandBuilder1<>(this);
    }

    /**
     * Same pattern as the int consumer overload: build the config, let the consumer adjust it,
     * then append it.
     */
    public ClientCommandBuilder1<Long> longArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig cfg = new ArgConfig(name, ArgConfig.ArgType.LONG);
        if (configConsumer != null) configConsumer.accept(cfg);
        addArg(cfg);
        return new ClientCommandBuilder1<>(this);
    }



    /**
     * Enum arguments are parsed as a single word and matched to a constant in getValueFromContext.
     * Matching ignores case.
     */
    public <E extends Enum<E>> ClientCommandBuilder1<E> enumArg(String name, Class<E> enumClass) {
        return enumArg(name, enumClass, false);
    }

    public <E extends Enum<E>> ClientCommandBuilder1<E> enumArg(String name, Class<E> enumClass, boolean optional) {
        addArg(ArgConfig.ofEnum(name, enumClass, optional));
        return new ClientCommandBuilder1<>(this);
    }

    /**
     * Starts from a required enum config. The consumer can set optional or supply its own
     * suggestionsProvider, and that provider takes precedence over the built-in constant-name
     * suggestions.
     */
    public <E extends Enum<E>> ClientCommandBuilder1<E> enumArg(String name, Class<E> enumClass, Consumer<ArgConfig> configConsumer) {
        ArgConfig cfg = ArgConfig.ofEnum(name, enumClass, false);
        if (configConsumer != null) configConsumer.accept(cfg);
        addArg(cfg);
        return new ClientCommandBuilder1<>(this);
    }



    public ClientCommandBuilder1<Double> doubleArg(String name) {
        return doubleArg(name, false);
    }

    public ClientCommandBuilder1<Double> doubleArg(String name, boolean optional) {
        addArg(new ArgConfig(name, ArgConfig.ArgType.DOUBLE, optional));
        return new ClientCommandBuilder1<>(this);
    }

    /**
     * Lower bound only. getArgumentType passes it to DoubleArgumentType.doubleArg(min).
     */
    public ClientCommandBuilder1<Double> doubleArg(String name, double min) {
        ArgConfig cfg = new ArgConfig(name, ArgConfig.ArgType.DOUBLE);
        cfg.min(min);
        addArg(cfg);
        return new ClientCommandBuilder1<>(this);
    }

    public ClientCommandBuilder1<Double> doubleArg(String name, double min, double max) {
        return doubleArg(name, min, max, false);
    }

    public ClientCommandBuilder1<Double> doubleArg(String name, double min, double max, boolean optional) {
        ArgConfig cfg = new ArgConfig(name, ArgConfig.ArgType.DOUBLE, optional);
        cfg.range(min, max);
        addArg(cfg);
        return new ClientCommandBuilder1<>(this);
    }

    /**
     * The consumer may be null. The config is appended after the consumer has run.
     */
    public ClientCommandBuilder1<Double> doubleArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig cfg = new ArgConfig(name, ArgConfig.ArgType.DOUBLE);
        if (configConsumer != null) configConsumer.accept(cfg);
        addArg(cfg);
        return new ClientCommandBuilder1<>(this);
    }



    public ClientCommandBuilder1<Float> floatArg(String name) {
        return floatArg(name, false);
    }

    public ClientCommandBuilder1<Float> floatArg(String name, boolean optional) {
        addArg(new ArgConfig(name, ArgConfig.ArgType.FLOAT, optional));
        return new ClientCommandBuilder1<>(this);
    }

    /**
     * Lower bound only. getArgumentType passes it to FloatArgumentType.floatArg(min).
     */
    public ClientCommandBuilder1<Float> floatArg(String name, float min) {
        ArgConfig cfg = new ArgConfig(name, ArgConfig.ArgType.FLOAT);
        cfg.min(min);
        addArg(cfg);
        return new ClientCommandBuilder1<>(this);
    }

    public ClientCommandBuilder1<Float> floatArg(String name, float min, float max) {
        return floatArg(name, min, max, false);
    }

    public ClientCommandBuilder1<Float> floatArg(String name, float min, float max, boolean optional) {
        ArgConfig cfg = new ArgConfig(name, ArgConfig.ArgType.FLOAT, optional);
        cfg.range(min, max);
        addArg(cfg);
        return new ClientCommandBuilder1<>(this);
    }

    /**
     * The consumer may be null. The config is appended after the consumer has run.
     */
    public ClientCommandBuilder1<Float> floatArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig cfg = new ArgConfig(name, ArgConfig.ArgType.FLOAT);
        if (configConsumer != null) configConsumer.accept(cfg);
        addArg(cfg);
        return new ClientCommandBuilder1<>(this);
    }

    public ClientCommandBuilder1<Boolean> booleanArg(String name) {
        return booleanArg(name, false);
    }

    /**
     * Boolean arguments take no bounds; getArgumentType always maps them to
     * BoolArgumentType.bool().
     */
    public ClientCommandBuilder1<Boolean> booleanArg(String name, boolean optional) {
        addArg(new ArgConfig(name, ArgConfig.ArgType.BOOLEAN, optional));
        return new ClientCommandBuilder1<>(this);
    }

    public ClientCommandBuilder1<Boolean> booleanArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig cfg = new ArgConfig(name, ArgConfig.ArgType.BOOLEAN);
        if (configConsumer != null) configConsumer.accept(cfg);
        addArg(cfg);
        return new ClientCommandBuilder1<>(this);
    }

    public ClientCommandBuilder1<String> stringArg(String name) {
        return stringArg(name, false);
    }

    /**
     * With neither greedy nor word set, getArgumentType maps this to StringArgumentType.string(),
     * which accepts one word or a quoted phrase.
     */
    public ClientCommandBuilder1<String> stringArg(String name, boolean optional) {
        addArg(new ArgConfig(name, ArgConfig.ArgType.STRING, optional));
        return new ClientCommandBuilder1<>(this);
    }

    public ClientCommandBuilder1<String> stringArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig cfg = new ArgConfig(name, ArgConfig.ArgType.STRING);
        if (configConsumer != null) configConsumer.accept(cfg);
        addArg(cfg);
        return new ClientCommandBuilder1<>(this);
    }

    public ClientCommandBuilder1<String> greedyStringArg(String name) {
        return greedyStringArg(name, false);
    }

    /**
     * A greedy string takes the rest of the input. Arguments added after it can therefore never be
     * reached by typing.
     */
    public ClientCommandBuilder1<String> greedyStringArg(String name, boolean optional) {
        ArgConfig cfg = new ArgConfig(name, ArgConfig.ArgType.STRING, optional);
        cfg.greedy();
        addArg(cfg);
        return new ClientCommandBuilder1<>(this);
    }

    /**
     * greedy is set before the consumer runs, so the consumer can change it. If the consumer also
     * sets word, greedy still wins, because getArgumentType checks greedy first.
     */
    public ClientCommandBuilder1<String> greedyStringArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig cfg = new ArgConfig(name, ArgConfig.ArgType.STRING);
        cfg.greedy(); // mark as greedy by default
        if (configConsumer != null) configConsumer.accept(cfg);
        addArg(cfg);
        return new ClientCommandBuilder1<>(this);
    }

    public ClientCommandBuilder1<String> wordStringArg(String name) {
        return wordStringArg(name, false);
    }

    public ClientCommandBuilder1<String> wordStringArg(String name, boolean optional) {
        ArgConfig cfg = new ArgConfig(name, ArgConfig.ArgType.STRING, optional);
        cfg.word();
        addArg(cfg);
        return new ClientCommandBuilder1<>(this);
    }

    /**
     * word is set before the consumer runs. If the consumer also calls greedy, getArgumentType
     * picks greedyString.
     */
    public ClientCommandBuilder1<String> wordStringArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig cfg = new ArgConfig(name, ArgConfig.ArgType.STRING);
        cfg.word(); // mark as word by default
        if (configConsumer != null) configConsumer.accept(cfg);
        addArg(cfg);
        return new ClientCommandBuilder1<>(this);
    }



    /**
     * builderConsumer must not be null, because it is called unconditionally. The sub-command
     * starts empty and takes nothing from this builder: no arguments and no executor.
     */
    public ClientCommandBuilder subCommand(String name, Consumer<ClientCommandBuilder> builderConsumer) {
        ClientCommandBuilder sub = new ClientCommandBuilder(name);
        builderConsumer.accept(sub);
        subCommands.put(name, sub);
        return this;
    }

    /**
     * Replaces any earlier executor. If no arguments are added, the bare literal runs it with only
     * the source.
     */
    public ClientCommandBuilder executes(ClientCommandExecutor.Executor0 executor) {
        this.executorInstance = executor;
        return this;
    }


    /**
     * Nothing is built here. The tree is built later, each time the callback passed to
     * CatoClientCommands.register is handed a dispatcher, so changes made to this builder before
     * that point are included.
     */
    public void register() {
        CatoClientCommands.register(dispatcher -> buildAndRegister(dispatcher));
    }

    /**
     * The raw and unchecked warnings come from helpers that cast the generic context and argument
     * builders.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <S> void buildAndRegister(CommandDispatcher<S> dispatcher) {
        List<String> names = new ArrayList<>();
        names.add(name);
        names.addAll(aliases);

        // Each name builds a whole new tree, not a redirect. For example, name "home" with alias
        // "h" produces two roots, each with its own argument chain and sub-commands.
        for (String cmdName : names) {
            LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal(cmdName);

            buildNodeChain(root);

            dispatcher.register(root);
        }
    }





    /**
     * With no arguments, the literal itself runs the executor with no parsed values. If there is
     * no executor, the node is left without any executes call. Sub-commands hang off this node, under
     * their name and each of their aliases, and build their own sub-commands in turn.
     */
    private <S> void buildNodeChain(ArgumentBuilder<S, ?> rootBuilder) {
        if (args.isEmpty()) {
            if (executorInstance != null) {
                rootBuilder.executes(ctx -> runExecutor(ctx, Collections.emptyList()));
            }
        } else {
            buildArgChain(rootBuilder, 0);
        }

        for (ClientCommandBuilder sub : subCommands.values()) {
            List<String> subNames = new ArrayList<>();
            subNames.add(sub.name);
            subNames.addAll(sub.aliases);
            for (String subName : subNames) {
                LiteralArgumentBuilder<S> subRoot = LiteralArgumentBuilder.literal(subName);
                sub.buildNodeChain(subRoot);
                rootBuilder.then(subRoot);
            }
        }
    }

    /**
     * Recursive. Each call creates the node for args[index], nests all later arguments under it
     * first, and only then attaches it to currentBuilder. The recursion stops once index passes
     * the last argument.
     */
    private <S> void buildArgChain(ArgumentBuilder<S, ?> currentBuilder, int index) {
        if (index >= args.size()) return;

        ArgConfig config = args.get(index);
        ArgumentType<?> type = getArgumentType(config);

        RequiredArgumentBuilder<S, ?> argBuilder = RequiredArgumentBuilder.argument(config.name, type);

        // A custom provider takes precedence over the enum default. If it returns null, an empty
        // suggestion set is produced instead of failing.
        if (config.suggestionsProvider != null) {
            argBuilder.suggests((ctx, builder) -> {
                // The raw cast lets the provider accept this node's context whatever its source
                // type S is.
                Collection<String> suggestions = config.suggestionsProvider.apply((CommandContext) ctx);
                if (suggestions != null) {
                    return class_2172.method_9265(suggestions, builder);
                }
                return builder.buildFuture();
            });
        } else if (config.type == ArgConfig.ArgType.ENUM && config.enumClass != null) {
            // Suggests the lowercase constant names, for example "red" for RED.
            // getValueFromContext matches them back without regard to case.
            argBuilder.suggests((ctx, builder) -> {
                List<String> enumNames = new ArrayList<>();
                for (Enum<?> constant : config.enumClass.getEnumConstants()) {
                    enumNames.add(constant.name().toLowerCase());
                }
                return class_2172.method_9265(enumNames, builder);
            });
        }

        // The deepest argument always runs the executor with every argument.
        boolean isLast = index == args.size() - 1;

        if (isLast) {
            if (executorInstance != null) {
                // For example, with args [x, y, z], the z node runs with subList(0, 3), so all
                // three values are read.
                argBuilder.executes(ctx -> runExecutor(ctx, args.subList(0, index + 1)));
            }
        } else {
            buildArgChain(argBuilder, index + 1);
        }

        // an optional argument lets the command run without it, using only the preceding arguments
        if (config.optional && executorInstance != null) {
            currentBuilder.executes(ctx -> runExecutor(ctx, args.subList(0, index)));
        }

        // This must come after the recursive call above, so the node is attached with its whole
        // subtree already built.
        currentBuilder.then(argBuilder);
    }



    /**
     * The raw and unchecked warnings come from treating the generic source and context as plain
     * objects.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private <S> int runExecutor(CommandContext<S> ctx, List<ArgConfig> activeArgs) throws CommandSyntaxException {
        // Returns 1, the value Brigadier counts as success. Nothing is invoked.
        if (executorInstance == null) return 1;

        try {
            // the source comes first, followed by each parsed argument in order
            List<Object> values = new ArrayList<>();
            // Position 0 of values, and so the first parameter of execute, is always the wrapped
            // source.
            values.add(new ClientCommandSourceStack(ctx.getSource()));

            // Only the arguments actually typed on this path are read. An optional argument that
            // was left out is neither looked up nor included.
            for (ArgConfig config : activeArgs) {
                values.add(getValueFromContext(ctx, config));
            }

            // getDeclaredMethods sees only methods declared on the executor's own class, not
            // inherited ones. The first one named execute is used, whatever its parameter list.
            Method[] methods = executorInstance.getClass().getDeclaredMethods();
            Method executeMethod = null;
            for (Method m : methods) {
                if (m.getName().equals("execute")) {
                    executeMethod = m;
                    break;
                }
            }

            if (executeMethod != null) {
                // Needed so the call can reach a method on a non-public class, such as a nested or
                // anonymous executor class.
                executeMethod.setAccessible(true);

                Object[] callArgs = new Object[executeMethod.getParameterCount()];
                Class<?>[] paramTypes = executeMethod.getParameterTypes();
                // Parameters are filled by position. Example: execute(source, int count, String
                // label) called with values [source, 5] gets count 5 and label null. If count were
                // the missing one, it would get 0 from getDefaultPrimitiveValue, because null
                // cannot be passed to a primitive parameter.
                for (int i = 0; i < executeMethod.getParameterCount(); i++) {
                    if (i < values.size()) {
                        Object val = values.get(i);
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

                // The executor's Integer result becomes the command result. Any other result,
                // including null from a void method, counts as 1.
                Object res = executeMethod.invoke(executorInstance, callArgs);
                if (res instanceof Integer val) return val;
                return 1;
            }

        } catch (CommandSyntaxException cse) {
            // Syntax errors from reading argument values are rethrown, so Brigadier reports them
            // to the user instead of logging them.
            throw cse;
        } catch (InvocationTargetException ite) {
            // The same rule applies to syntax errors thrown inside the executor itself, which
            // reach this point wrapped by reflection.
            if (ite.getCause() instanceof CommandSyntaxException cse) {
                throw cse;
            }
            // Any other failure is logged under the command's primary name. The command then
            // returns 0 rather than propagating the error.
            CatoAPI.LOG.error("Error executing client command: " + name, ite.getCause() != null ? ite.getCause() : ite);
            return 0;
        } catch (Throwable t) {
            CatoAPI.LOG.error("Error executing client command: " + name, t);
            return 0;
        }
        // Reached only when the executor class declares no method named execute.
        return 1;
    }

    /**
     * Gives each primitive its zero value, which reflection needs in place of null. Any other type
     * yields null.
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

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static ArgumentType<?> getArgumentType(ArgConfig config) {
        switch (config.type) {
            case INT -> {
                if (config.min != null && config.max != null)
                    return IntegerArgumentType.integer(config.min.intValue(), config.max.intValue());
                if (config.min != null)
                    return IntegerArgumentType.integer(config.min.intValue());
                // For example, a max of 10 alone gives the range Integer.MIN_VALUE through 10.
                if (config.max != null)
                    return IntegerArgumentType.integer(Integer.MIN_VALUE, config.max.intValue());
                return IntegerArgumentType.integer();
            }
            case LONG -> {
                if (config.min != null && config.max != null)
                    return LongArgumentType.longArg(config.min.longValue(), config.max.longValue());
                if (config.min != null)
                    return LongArgumentType.longArg(config.min.longValue());
                if (config.max != null)
                    return LongArgumentType.longArg(Long.MIN_VALUE, config.max.longValue());
                return LongArgumentType.longArg();
            }
            case DOUBLE -> {
                if (config.min != null && config.max != null)
                    return DoubleArgumentType.doubleArg(config.min.doubleValue(), config.max.doubleValue());
                if (config.min != null)
                    return DoubleArgumentType.doubleArg(config.min.doubleValue());
                // -Double.MAX_VALUE is used because Double.MIN_VALUE is the smallest positive
                // double, not the most negative one.
                if (config.max != null)
                    return DoubleArgumentType.doubleArg(-Double.MAX_VALUE, config.max.doubleValue());
                return DoubleArgumentType.doubleArg();
            }
            case FLOAT -> {
                if (config.min != null && config.max != null)
                    return FloatArgumentType.floatArg(config.min.floatValue(), config.max.floatValue());
                if (config.min != null)
                    return FloatArgumentType.floatArg(config.min.floatValue());
                // -Float.MAX_VALUE is used because Float.MIN_VALUE is the smallest positive float.
                if (config.max != null)
                    return FloatArgumentType.floatArg(-Float.MAX_VALUE, config.max.floatValue());
                return FloatArgumentType.floatArg();
            }
            case BOOLEAN -> {
                return BoolArgumentType.bool();
            }
            case STRING -> {
                if (config.greedy)
                    return StringArgumentType.greedyString();
                if (config.word)
                    return StringArgumentType.word();
                return StringArgumentType.string();
            }
            // Parsed as a plain word. Checking it against the constants happens later, in
            // getValueFromContext.
            case ENUM -> {
                return StringArgumentType.word();
            }
        }
        // Needed because the switch is a statement, so the compiler requires a return after it.
        return StringArgumentType.string();
    }

    /**
     * The value returned for each type is the boxed value for that argument, and runExecutor
     * passes it on unchanged.
     */
    private static <S> Object getValueFromContext(CommandContext<S> ctx, ArgConfig config) throws CommandSyntaxException {
        String argName = config.name;
        switch (config.type) {
            case INT -> {
                return IntegerArgumentType.getInteger(ctx, argName);
            }
            case LONG -> {
                return LongArgumentType.getLong(ctx, argName);
            }
            case DOUBLE -> {
                return DoubleArgumentType.getDouble(ctx, argName);
            }
            case FLOAT -> {
                return FloatArgumentType.getFloat(ctx, argName);
            }
            case BOOLEAN -> {
                return BoolArgumentType.getBool(ctx, argName);
            }
            case STRING -> {
                return StringArgumentType.getString(ctx, argName);
            }
            case ENUM -> {
                // Matching ignores case, so "RED", "red" and "Red" all pick RED.
                String val = StringArgumentType.getString(ctx, argName);
                if (config.enumClass != null) {
                    for (Enum<?> constant : config.enumClass.getEnumConstants()) {
                        if (constant.name().equalsIgnoreCase(val)) {
                            return constant;
                        }
                    }
                    // A word that names no constant fails the command with a
                    // CommandSyntaxException. The exception is built from the translation key and
                    // the text the user typed.
                    throw new SimpleCommandExceptionType(class_2561.method_43469("catoapi.command.argument.enum.invalid", val)).create();
                }
            }
        }
        // Reached only for an ENUM config whose enumClass is null.
        return null;
    }
}
