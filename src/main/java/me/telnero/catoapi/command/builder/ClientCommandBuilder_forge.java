/*
 * Builds Brigadier command trees for client commands from a fluent description: a root literal
 * with aliases, an ordered list of typed argument configs, named sub-builders and an executor
 * object. The typed argument methods append ArgConfig_forge entries and wrap this builder in a
 * ClientCommandBuilder1_forge. register or buildAndRegister then turns that state into one literal
 * tree per name, nesting one required-argument node per config. The last node, and the parent of
 * every optional argument, get an executes callback that goes to runExecutor. runExecutor reads
 * the parsed values back by name and type, puts a ClientCommandSourceStack_forge first, and calls
 * the executor's method named execute by reflection. Whether a callback is attached is decided at
 * build time, so configuration must be finished before building.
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

import me.telnero.catoapi.CatoAPI_forge;
import me.telnero.catoapi.command.CatoClientCommands_forge;
import me.telnero.catoapi.command.context.ClientCommandSourceStack_forge;

import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.network.chat.Component;

/**
 * 指令构建器
 *
 * <p>提供流畅的 API 来构建 Brigadier 指令树，支持多种参数类型、别名、子命令等。</p>
 *
 * <h3>参数类型覆盖</h3>
 * <ul>
 *   <li>{@link #intArg} / {@link #longArg} / {@link #enumArg} / {@link #doubleArg} / {@link #floatArg} / {@link #booleanArg}</li>
 *   <li>{@link #stringArg} / {@link #greedyStringArg} / {@link #wordStringArg}</li>
 * </ul>
 */
public class ClientCommandBuilder_forge {

    /**
     * Literal of the root node, or of the sub-command node for a child builder; runExecutor also
     * puts it in its error log messages.
     */
    protected final String name;
    /**
     * Extra root literals. buildAndRegister builds a full separate tree for each one, so an alias
     * behaves exactly like name. Duplicates are not filtered out.
     */
    protected final List<String> aliases = new ArrayList<>();
    /**
     * Order matters: it is both the nesting order of the argument nodes and the order of the
     * values passed to execute after the source.
     */
    protected final List<ArgConfig_forge> args = new ArrayList<>();
    /**
     * LinkedHashMap keeps sub-commands attached in the order they were added. Calling subCommand
     * again with an existing name replaces the earlier builder.
     */
    protected final Map<String, ClientCommandBuilder_forge> subCommands = new LinkedHashMap<>();
    /**
     * Any object; runExecutor looks up its method named execute by reflection. If this is null at
     * build time, no node gets an executes callback.
     */
    protected Object executorInstance;

    public ClientCommandBuilder_forge(String name) {
        this.name = name;
    }

    /**
     * The lists and the map are new, so adding args to the copy leaves the parent's lists
     * unchanged. The ArgConfig_forge entries, sub-builders and executor object are shared
     * references, so mutating one of them affects both builders.
     */
    public ClientCommandBuilder_forge(ClientCommandBuilder_forge parent) {
        this.name = parent.name;
        this.aliases.addAll(parent.aliases);
        this.args.addAll(parent.args);
        this.subCommands.putAll(parent.subCommands);
        this.executorInstance = parent.executorInstance;
    }

    public static ClientCommandBuilder_forge create(String name) {
        return new ClientCommandBuilder_forge(name);
    }

    /**
     * Appends on every call and does not drop duplicates.
     */
    public ClientCommandBuilder_forge alias(String... aliases) {
        this.aliases.addAll(Arrays.asList(aliases));
        return this;
    }

    public ClientCommandBuilder_forge aliases(String... aliases) {
        return alias(aliases);
    }

    /** 添加 ArgConfig 参数 */
    public void addArg(ArgConfig_forge config) { this.args.add(config); }

    /**
     * Replaces any executor set earlier, including one set through executes. It must be set before
     * the tree is built, or no callbacks are attached.
     */
    public void setExecutor(Object executor) { this.executorInstance = executor; }

    /**
     * Every typed argument method follows one pattern: build an ArgConfig_forge, append it with
     * addArg, and return a new ClientCommandBuilder1_forge around this builder. The order of these
     * calls is therefore the argument's place in the chain. Forms without a flag are required.
     */
    public ClientCommandBuilder1_forge<Integer> intArg(String name) { return intArg(name, false); }
    /**
     * When optional is true, buildArgChain also lets the node before this argument execute without
     * its value.
     */
    public ClientCommandBuilder1_forge<Integer> intArg(String name, boolean optional) { addArg(new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.INT, optional)); return new ClientCommandBuilder1_forge<>(this); }
    /**
     * Lower bound only, and never optional. getArgumentType turns this into
     * IntegerArgumentType.integer(min), so min 1 accepts 1 through Integer.MAX_VALUE.
     */
    public ClientCommandBuilder1_forge<Integer> intArg(String name, int min) { ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.INT); config.min(min); addArg(config); return new ClientCommandBuilder1_forge<>(this); }
    public ClientCommandBuilder1_forge<Integer> intArg(String name, int min, int max) { return intArg(name, min, max, false); }
    public ClientCommandBuilder1_forge<Integer> intArg(String name, int min, int max, boolean optional) { ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.INT, optional); config.range(min, max); addArg(config); return new ClientCommandBuilder1_forge<>(this); }
    /**
     * The consumer runs before addArg, so whatever it sets on the config is in place when the tree
     * is built. A null consumer leaves a plain required int.
     */
    public ClientCommandBuilder1_forge<Integer> intArg(String name, Consumer<ArgConfig_forge> configConsumer) { ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.INT); if (configConsumer != null) configConsumer.accept(config); addArg(config); return new ClientCommandBuilder1_forge<>(this); }

    /**
     * Same overload set as intArg, mapped to LongArgumentType by getArgumentType.
     */
    public ClientCommandBuilder1_forge<Long> longArg(String name) { return longArg(name, false); }
    public ClientCommandBuilder1_forge<Long> longArg(String name, boolean optional) { addArg(new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.LONG, optional)); return new ClientCommandBuilder1_forge<>(this); }
    public ClientCommandBuilder1_forge<Long> longArg(String name, long min) { ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.LONG); config.min(min); addArg(config); return new ClientCommandBuilder1_forge<>(this); }
    public ClientCommandBuilder1_forge<Long> longArg(String name, long min, long max) { return longArg(name, min, max, false); }
    public ClientCommandBuilder1_forge<Long> longArg(String name, long min, long max, boolean optional) { ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.LONG, optional); config.range(min, max); addArg(config); return new ClientCommandBuilder1_forge<>(this); }
    public ClientCommandBuilder1_forge<Long> longArg(String name, Consumer<ArgConfig_forge> configConsumer) { ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.LONG); if (configConsumer != null) configConsumer.accept(config); addArg(config); return new ClientCommandBuilder1_forge<>(this); }

    @SuppressWarnings("unchecked")
    public <E extends Enum<E>> ClientCommandBuilder1_forge<E> enumArg(String name, Class<E> enumClass) { return enumArg(name, enumClass, false); }
    @SuppressWarnings("unchecked")
    public <E extends Enum<E>> ClientCommandBuilder1_forge<E> enumArg(String name, Class<E> enumClass, boolean optional) { addArg(ArgConfig_forge.ofEnum(name, enumClass, optional)); return new ClientCommandBuilder1_forge<>(this); }
    /**
     * The config starts non-optional before the consumer runs.
     */
    @SuppressWarnings("unchecked")
    public <E extends Enum<E>> ClientCommandBuilder1_forge<E> enumArg(String name, Class<E> enumClass, Consumer<ArgConfig_forge> configConsumer) { ArgConfig_forge config = ArgConfig_forge.ofEnum(name, enumClass, false); if (configConsumer != null) configConsumer.accept(config); addArg(config); return new ClientCommandBuilder1_forge<>(this); }

    /**
     * Same overload set for doubles. A lone min accepts values from min up to the
     * DoubleArgumentType default maximum.
     */
    public ClientCommandBuilder1_forge<Double> doubleArg(String name) { return doubleArg(name, false); }
    public ClientCommandBuilder1_forge<Double> doubleArg(String name, boolean optional) { addArg(new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.DOUBLE, optional)); return new ClientCommandBuilder1_forge<>(this); }
    public ClientCommandBuilder1_forge<Double> doubleArg(String name, double min) { ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.DOUBLE); config.min(min); addArg(config); return new ClientCommandBuilder1_forge<>(this); }
    public ClientCommandBuilder1_forge<Double> doubleArg(String name, double min, double max) { return doubleArg(name, min, max, false); }
    public ClientCommandBuilder1_forge<Double> doubleArg(String name, double min, double max, boolean optional) { ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.DOUBLE, optional); config.range(min, max); addArg(config); return new ClientCommandBuilder1_forge<>(this); }
    public ClientCommandBuilder1_forge<Double> doubleArg(String name, Consumer<ArgConfig_forge> configConsumer) { ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.DOUBLE); if (configConsumer != null) configConsumer.accept(config); addArg(config); return new ClientCommandBuilder1_forge<>(this); }

    /**
     * Same overload set for floats, mapped to FloatArgumentType.
     */
    public ClientCommandBuilder1_forge<Float> floatArg(String name) { return floatArg(name, false); }
    public ClientCommandBuilder1_forge<Float> floatArg(String name, boolean optional) { addArg(new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.FLOAT, optional)); return new ClientCommandBuilder1_forge<>(this); }
    public ClientCommandBuilder1_forge<Float> floatArg(String name, float min) { ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.FLOAT); config.min(min); addArg(config); return new ClientCommandBuilder1_forge<>(this); }
    public ClientCommandBuilder1_forge<Float> floatArg(String name, float min, float max) { return floatArg(name, min, max, false); }
    public ClientCommandBuilder1_forge<Float> floatArg(String name, float min, float max, boolean optional) { ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.FLOAT, optional); config.range(min, max); addArg(config); return new ClientCommandBuilder1_forge<>(this); }
    public ClientCommandBuilder1_forge<Float> floatArg(String name, Consumer<ArgConfig_forge> configConsumer) { ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.FLOAT); if (configConsumer != null) configConsumer.accept(config); addArg(config); return new ClientCommandBuilder1_forge<>(this); }

    /**
     * There are no range overloads here, since getArgumentType always uses
     * BoolArgumentType.bool().
     */
    public ClientCommandBuilder1_forge<Boolean> booleanArg(String name) { return booleanArg(name, false); }
    public ClientCommandBuilder1_forge<Boolean> booleanArg(String name, boolean optional) { addArg(new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.BOOLEAN, optional)); return new ClientCommandBuilder1_forge<>(this); }
    public ClientCommandBuilder1_forge<Boolean> booleanArg(String name, Consumer<ArgConfig_forge> configConsumer) { ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.BOOLEAN); if (configConsumer != null) configConsumer.accept(config); addArg(config); return new ClientCommandBuilder1_forge<>(this); }

    /**
     * Plain STRING config, so getArgumentType uses StringArgumentType.string(), which takes one
     * word or a quoted phrase.
     */
    public ClientCommandBuilder1_forge<String> stringArg(String name) { return stringArg(name, false); }
    public ClientCommandBuilder1_forge<String> stringArg(String name, boolean optional) { addArg(new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.STRING, optional)); return new ClientCommandBuilder1_forge<>(this); }
    public ClientCommandBuilder1_forge<String> stringArg(String name, Consumer<ArgConfig_forge> configConsumer) { ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.STRING); if (configConsumer != null) configConsumer.accept(config); addArg(config); return new ClientCommandBuilder1_forge<>(this); }
    /**
     * A greedy string takes the rest of the input, so any argument added after it cannot be
     * reached by parsing.
     */
    public ClientCommandBuilder1_forge<String> greedyStringArg(String name) { return greedyStringArg(name, false); }
    public ClientCommandBuilder1_forge<String> greedyStringArg(String name, boolean optional) { ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.STRING, optional); config.greedy(); addArg(config); return new ClientCommandBuilder1_forge<>(this); }
    /**
     * greedy() is set before the consumer runs, so the consumer already sees the greedy flag.
     */
    public ClientCommandBuilder1_forge<String> greedyStringArg(String name, Consumer<ArgConfig_forge> configConsumer) { ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.STRING); config.greedy(); if (configConsumer != null) configConsumer.accept(config); addArg(config); return new ClientCommandBuilder1_forge<>(this); }
    /**
     * A word stops at the first space. getArgumentType checks greedy before word, so a config with
     * both flags becomes greedy.
     */
    public ClientCommandBuilder1_forge<String> wordStringArg(String name) { return wordStringArg(name, false); }
    public ClientCommandBuilder1_forge<String> wordStringArg(String name, boolean optional) { ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.STRING, optional); config.word(); addArg(config); return new ClientCommandBuilder1_forge<>(this); }
    public ClientCommandBuilder1_forge<String> wordStringArg(String name, Consumer<ArgConfig_forge> configConsumer) { ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.STRING); config.word(); if (configConsumer != null) configConsumer.accept(config); addArg(config); return new ClientCommandBuilder1_forge<>(this); }

    /**
     * The child starts empty: it does not inherit this builder's args, aliases or executor. The
     * consumer configures it before it is stored. Its literal hangs directly under this builder's
     * node, not after this builder's arguments.
     */
    public ClientCommandBuilder_forge subCommand(String name, Consumer<ClientCommandBuilder_forge> builderConsumer) {
        ClientCommandBuilder_forge sub = new ClientCommandBuilder_forge(name);
        builderConsumer.accept(sub);
        subCommands.put(name, sub);
        return this;
    }

    /** 直接设置执行器 */
    public ClientCommandBuilder_forge executes(ClientCommandExecutor_forge.Executor0_forge executor) {
        // Stores the lambda as executorInstance; runExecutor then looks up a method named execute
        // on that object's class.
        this.executorInstance = executor; return this;
    }

    public void register() {
        // Building is deferred. The callback handed to CatoClientCommands_forge.register calls
        // buildAndRegister with the dispatcher it receives, so the tree reflects this builder's
        // state at that moment, not at this call.
        CatoClientCommands_forge.register((d) -> buildAndRegister(d));
    }

    public <S> void buildAndRegister(CommandDispatcher<S> dispatcher) {
        List<String> names = new ArrayList<>();
        names.add(name);
        names.addAll(aliases);
        // Name first, then aliases in insertion order. Each gets its own freshly built tree rather
        // than a redirect to the first.
        for (String cmdName : names) {
            LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal(cmdName);
            // The tree must be complete before dispatcher.register, which builds the node from the
            // builder's current state.
            buildNodeChain(root);
            dispatcher.register(root);
        }
    }

    @SuppressWarnings("unchecked")
    private <S> void buildNodeChain(ArgumentBuilder<S, ?> rootBuilder) {
        // 如果本节点没有任何参数定义，直接绑定执行器
        if (args.isEmpty()) {
            // With no args the literal itself executes with only the source. Without an executor
            // it gets no callback and serves only as a parent for sub-commands.
            if (executorInstance != null) {
                rootBuilder.executes((CommandContext<S> ctx) -> runExecutor(ctx, Collections.emptyList()));
            }
        } else {
            // 构建参数路径：端点直接绑定执行器
            buildArgChain(rootBuilder, 0);
        }

        // 注册子命令
        for (ClientCommandBuilder_forge sub : subCommands.values()) {
            LiteralArgumentBuilder<S> subRoot = LiteralArgumentBuilder.literal(sub.name);
            // The child subtree is finished before then(), because Brigadier's then builds the
            // child node at that call, and later changes to subRoot would not be seen.
            sub.buildNodeChain(subRoot);
            rootBuilder.then(subRoot);
        }
    }

    @SuppressWarnings("unchecked")
    private <S> void buildArgChain(ArgumentBuilder<S, ?> currentBuilder, int index) {
        // Stop guard for the recursion. The last index never recurses, so this only matters for an
        // out-of-range start.
        if (index >= args.size()) return;

        ArgConfig_forge config = args.get(index);
        ArgumentType<?> type = getArgumentType(config);
        // The node name must equal config.name, because getValueFromContext later looks the parsed
        // value up by that same name.
        RequiredArgumentBuilder<S, ?> argBuilder = RequiredArgumentBuilder.argument(config.name, type);

        // 设置建议
        if (config.suggestionsProvider != null) {
            // A custom provider takes precedence over enum auto-suggestions. It is called on each
            // suggestion request, and a null result gives empty suggestions rather than an error.
            argBuilder.suggests((ctx, suggestionsBuilder) -> {
                Collection<String> suggestions = config.suggestionsProvider.apply(ctx);
                if (suggestions != null) {
                    return SharedSuggestionProvider.m_82970_(suggestions, suggestionsBuilder);
                }
                return suggestionsBuilder.buildFuture();
            });
        } else if (config.type == ArgConfig_forge.ArgType_forge.ENUM && config.enumClass != null) {
            // Every constant is offered in lowercase. getValueFromContext matches ignoring case,
            // so each suggestion parses back to its constant.
            argBuilder.suggests((ctx, suggestionsBuilder) -> {
                for (Enum<?> constant : config.enumClass.getEnumConstants()) {
                    suggestionsBuilder.suggest(constant.name().toLowerCase());
                }
                return suggestionsBuilder.buildFuture();
            });
        }

        boolean isLast = (index == args.size() - 1);

        if (isLast) {
            if (executorInstance != null) {
                // The final node executes with every argument. For example, with three args index
                // is 2, so subList(0, 3) passes all three values.
                argBuilder.executes((CommandContext<S> ctx) -> runExecutor(ctx, args.subList(0, index + 1)));
            }
        } else {
            // 如果不在最后，继续构建下一个参数
            buildArgChain(argBuilder, index + 1);
        }

        // 处理可选参数：当省略此参数时，使用此前的所有参数进行最终执行
        if (config.optional && executorInstance != null) {
            // The parent node (the root literal or the previous argument) also executes, passing
            // only the args before this one. For args [target, count (optional)], "cmd x" runs
            // with [target] and "cmd x 5" runs with [target, count]. If an optional argument is
            // not last, everything after it is skipped on that path too.
            currentBuilder.executes((CommandContext<S> ctx) -> runExecutor(ctx, args.subList(0, index)));
        }

        // then() comes last because Brigadier builds argBuilder into a node at this call, so its
        // suggestions, executes and children must already be set.
        currentBuilder.then(argBuilder);
    }

    private <S> int runExecutor(CommandContext<S> ctx, List<ArgConfig_forge> activeArgs) throws CommandSyntaxException {
        // Callbacks exist only if executorInstance was non-null at build time. If it has been
        // cleared since, the command simply reports 1.
        if (executorInstance == null) return 1;
        try {
            List<Object> values = new ArrayList<>();
            // Index 0 is always the wrapped source, so execute's first parameter receives it and
            // argument values start at parameter 1.
            values.add(new ClientCommandSourceStack_forge(ctx.getSource()));
            for (ArgConfig_forge config : activeArgs) {
                // Only the args active on this path are read. Looking up an omitted argument in
                // the context would throw, which is why optional paths pass a shorter list.
                values.add(getValueFromContext(ctx, config));
            }

            // getDeclaredMethods covers only methods declared on the executor's own class, and its
            // order is unspecified. The first method named execute is invoked, and no other is
            // tried.
            Method[] methods = executorInstance.getClass().getDeclaredMethods();
            for (Method m : methods) {
                if (m.getName().equals("execute")) {
                    // Lets execute be called even when the method or its class is not public.
                    m.setAccessible(true);
                    Object[] callArgs = new Object[m.getParameterCount()];
                    Class<?>[] paramTypes = m.getParameterTypes();
                    // Parameters are filled by position with no type check. For values [source, 5]
                    // and execute(source, int, String), callArgs becomes [source, 5, null]. Values
                    // beyond the parameter count are dropped, and a type mismatch makes invoke
                    // throw, which the Throwable branch logs.
                    for (int i = 0; i < m.getParameterCount(); i++) {
                        if (i < values.size()) {
                            Object val = values.get(i);
                            // A null value cannot be passed to a primitive parameter, so it
                            // becomes that type's zero, for example 0 for int.
                            if (val == null && paramTypes[i].isPrimitive()) {
                                callArgs[i] = getDefaultPrimitiveValue(paramTypes[i]);
                            } else {
                                callArgs[i] = val;
                            }
                        } else {
                            // Fill remaining parameters with defaults (optional arguments not provided)
                            if (paramTypes[i].isPrimitive()) callArgs[i] = getDefaultPrimitiveValue(paramTypes[i]);
                            else callArgs[i] = null;
                        }
                    }
                    Object res = m.invoke(executorInstance, callArgs);
                    // An Integer return becomes the command result. A void execute makes invoke
                    // return null, which counts as 1.
                    if (res instanceof Integer) return (Integer) res; else return 1;
                }
            }
        } catch (CommandSyntaxException cse) {
            // Rethrowing keeps input errors, including the enum error from getValueFromContext, as
            // Brigadier failures shown to the user rather than log entries.
            throw cse; // 将输入验证错误向上传播给 Brigadier
        } catch (InvocationTargetException ite) {
            // Reflection wraps anything execute throws. Unwrapping lets a CommandSyntaxException
            // raised by the executor reach Brigadier just like one raised here.
            if (ite.getCause() instanceof CommandSyntaxException cse) {
                throw cse;
            }
            // Any other failure inside execute is logged with the command name and returns 0
            // instead of propagating.
            CatoAPI_forge.LOG.error("Error executing client command: " + name, ite.getCause() != null ? ite.getCause() : ite);
            return 0;
        } catch (Throwable t) {
            CatoAPI_forge.LOG.error("Error executing client command: " + name, t);
            return 0;
        }
        // Reached when the class declares no method named execute; the command then reports 1
        // without running anything.
        return 1;
    }

    /**
     * Returns the zero value for each primitive type and null for any other class. runExecutor
     * only calls it for primitive parameter types.
     */
    private static Object getDefaultPrimitiveValue(Class<?> type) {
        if (type == int.class) return 0;
        if (type == boolean.class) return false;
        if (type == double.class) return 0.0D;
        if (type == float.class) return 0.0F;
        if (type == long.class) return 0L;
        if (type == byte.class) return (byte) 0;
        if (type == short.class) return (short) 0;
        if (type == char.class) return (char) 0;
        return null;
    }

    private static ArgumentType<?> getArgumentType(ArgConfig_forge config) {
        // Bounds come from config.min and config.max, narrowed with intValue, longValue and so on.
        // With only a min, the library's default maximum applies; with only a max, the type's
        // lowest value is the lower bound. For example, INT with max 10 becomes
        // integer(Integer.MIN_VALUE, 10).
        switch (config.type) {
            case INT:
                if (config.min != null && config.max != null)
                    return IntegerArgumentType.integer((int) config.min.intValue(), (int) config.max.intValue());
                if (config.min != null) return IntegerArgumentType.integer((int) config.min.intValue());
                if (config.max != null) return IntegerArgumentType.integer(Integer.MIN_VALUE, (int) config.max.intValue());
                return IntegerArgumentType.integer();
            case LONG:
                if (config.min != null && config.max != null)
                    return LongArgumentType.longArg((long) config.min.longValue(), (long) config.max.longValue());
                if (config.min != null) return LongArgumentType.longArg((long) config.min.longValue());
                if (config.max != null) return LongArgumentType.longArg(Long.MIN_VALUE, (long) config.max.longValue());
                return LongArgumentType.longArg();
            case DOUBLE:
                if (config.min != null && config.max != null)
                    return DoubleArgumentType.doubleArg((double) config.min.doubleValue(), (double) config.max.doubleValue());
                if (config.min != null) return DoubleArgumentType.doubleArg((double) config.min.doubleValue());
                // For doubles the lower bound is -Double.MAX_VALUE, the most negative finite
                // double; Double.MIN_VALUE would be the smallest positive value.
                if (config.max != null) return DoubleArgumentType.doubleArg(-Double.MAX_VALUE, (double) config.max.doubleValue());
                return DoubleArgumentType.doubleArg();
            case FLOAT:
                if (config.min != null && config.max != null)
                    return FloatArgumentType.floatArg((float) config.min.floatValue(), (float) config.max.floatValue());
                if (config.min != null) return FloatArgumentType.floatArg((float) config.min.floatValue());
                if (config.max != null) return FloatArgumentType.floatArg(-Float.MAX_VALUE, (float) config.max.floatValue());
                return FloatArgumentType.floatArg();
            case BOOLEAN: return BoolArgumentType.bool();
            case STRING:
                // greedy is checked before word, so greedy wins when both flags are set.
                if (config.greedy) return StringArgumentType.greedyString();
                if (config.word) return StringArgumentType.word();
                return StringArgumentType.string();
            // ENUM parses as one unquoted word; the matching constant is resolved later in
            // getValueFromContext.
            case ENUM: return StringArgumentType.word();
            default: return StringArgumentType.string();
        }
    }

    @SuppressWarnings("unchecked")
    private static <S> Object getValueFromContext(CommandContext<S> ctx, ArgConfig_forge config) throws CommandSyntaxException {
        String argName = config.name;
        // Each accessor must match the ArgumentType chosen by getArgumentType, because the context
        // casts the stored value. The ENUM case reads the string produced by word().
        switch (config.type) {
            case INT: return IntegerArgumentType.getInteger(ctx, argName);
            case LONG: return LongArgumentType.getLong(ctx, argName);
            case DOUBLE: return DoubleArgumentType.getDouble(ctx, argName);
            case FLOAT: return FloatArgumentType.getFloat(ctx, argName);
            case BOOLEAN: return BoolArgumentType.getBool(ctx, argName);
            case STRING: return StringArgumentType.getString(ctx, argName);
            case ENUM:
                String val = StringArgumentType.getString(ctx, argName);
                if (config.enumClass != null) {
                    for (Enum<?> constant : config.enumClass.getEnumConstants()) {
                        // The comparison ignores case, so for a constant RED the inputs "red",
                        // "Red" and "RED" all resolve to it.
                        if (constant.name().equalsIgnoreCase(val)) return constant;
                    }
                    // When no constant matches, this throws a CommandSyntaxException built from
                    // the message key and the rejected text, and runExecutor rethrows it to
                    // Brigadier.
                    throw new SimpleCommandExceptionType(Component.m_237110_("catoapi.command.argument.enum.invalid", val)).create();
                }
                // An ENUM config without an enum class yields null. runExecutor then passes null,
                // or a zero for a primitive parameter.
                return null;
        }
        // Types that the switch does not cover also produce null.
        return null;
    }
}
