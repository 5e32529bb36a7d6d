/*
 * Seventh stage of a typed command builder chain: it already carries seven argument types A1 to A7
 * and lets the caller attach a seven-argument executor, register the command, or add one more
 * argument and move on to the eight-argument stage. No argument list lives here; every call writes
 * into the root builder given at construction, so all stages of one chain share and change the
 * same state. Each add method builds an ArgConfig, hands it to root.addArg, and returns a new
 * ClientCommandBuilder8 over the same root whose last type parameter records the Java type of the
 * new argument. Arguments land in root in the order they are added, matching the order of the type
 * parameters.
 */
package me.telnero.catoapi.command.builder;

import java.util.function.Consumer;

/**
 * 客户端命令构建器 - 七参数后续
 * 类型安全：每个类只能添加一个参数
 */
public class ClientCommandBuilder7<A1, A2, A3, A4, A5, A6, A7> {
    /**
     * Shared with every other stage object built on the same chain; this class never replaces it.
     */
    private final ClientCommandBuilder root;

    /**
     * Only stores the reference; A1 to A7 are a compile-time record and are not compared with what
     * root has already collected.
     */
    public ClientCommandBuilder7(ClientCommandBuilder root) {
        this.root = root;
    }

    /**
     * Returns the shared builder itself, so anything done through it also affects this stage and
     * every later one.
     */
    public ClientCommandBuilder getRoot() {
        return root;
    }

    /**
     * Stores the executor on root and returns this same stage instead of advancing, so register
     * can follow directly. Executor7 takes the same A1 to A7, which is what ties the handler's
     * parameter types to the arguments added so far.
     */
    public ClientCommandBuilder7<A1, A2, A3, A4, A5, A6, A7> executes(ClientCommandExecutor.Executor7<A1, A2, A3, A4, A5, A6, A7> executor) {
        root.setExecutor(executor);
        return this;
    }

    /**
     * Delegates entirely to root, so registration uses whatever arguments and executor root holds
     * at that moment, including ones added through other stage objects sharing it.
     */
    public void register() {
        root.register();
    }

    // ========== int 参数 ==========
    public ClientCommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Integer> intArg(String name) {
        // Passes optional as false, so the argument is required unless the boolean overload is
        // used.
        return intArg(name, false);
    }

    public ClientCommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Integer> intArg(String name, boolean optional) {
        // Every add method follows this shape: append a config to root, then return a new next
        // stage bound to the same root. Because each call appends, calling two add methods on one
        // stage object records two arguments while each returned type shows only one, so advance
        // each stage once.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.INT, optional));
        return new ClientCommandBuilder8<>(root);
    }

    // 带最小值限制
    public ClientCommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Integer> intArg(String name, int min) {
        // Uses the two-argument constructor, so no optional flag is passed; only a lower bound is
        // set, e.g. intArg("count", 1) sets min to 1 and this method sets no max.
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT);
        config.min(min);
        root.addArg(config);
        return new ClientCommandBuilder8<>(root);
    }

    // 带范围限制
    public ClientCommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Integer> intArg(String name, int min, int max) {
        return intArg(name, min, max, false);
    }

    public ClientCommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Integer> intArg(String name, int min, int max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT, optional);
        // Bounds reach range unchanged and in order: intArg("level", 1, 10) gives min 1 and max
        // 10, with no check here that min does not exceed max.
        config.range(min, max);
        root.addArg(config);
        return new ClientCommandBuilder8<>(root);
    }

    // 使用配置 Consumer
    public ClientCommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Integer> intArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT);
        // A null consumer is skipped, leaving the config as the constructor made it; otherwise the
        // consumer can adjust it before root sees it, because addArg runs only after accept
        // returns.
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder8<>(root);
    }

    // ========== long 参数 ==========
    public ClientCommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Long> longArg(String name) {
        return longArg(name, false);
    }

    public ClientCommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Long> longArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.LONG, optional));
        return new ClientCommandBuilder8<>(root);
    }

    /**
     * Chosen by argument type: longArg("id", 5) resolves here since int widens to long, while
     * longArg("id", true) picks the boolean overload.
     */
    public ClientCommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Long> longArg(String name, long min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG);
        config.min(min);
        root.addArg(config);
        return new ClientCommandBuilder8<>(root);
    }

    public ClientCommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Long> longArg(String name, long min, long max) {
        return longArg(name, min, max, false);
    }

    public ClientCommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Long> longArg(String name, long min, long max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG, optional);
        config.range(min, max);
        root.addArg(config);
        return new ClientCommandBuilder8<>(root);
    }

    public ClientCommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Long> longArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder8<>(root);
    }

    // ========== enum 参数 ==========
    public <E extends Enum<E>> ClientCommandBuilder8<A1, A2, A3, A4, A5, A6, A7, E> enumArg(String name, Class<E> enumClass) {
        return enumArg(name, enumClass, false);
    }

    public <E extends Enum<E>> ClientCommandBuilder8<A1, A2, A3, A4, A5, A6, A7, E> enumArg(String name, Class<E> enumClass, boolean optional) {
        // ofEnum builds the config from the enum class, and the eighth type parameter of the
        // returned stage is E itself rather than String.
        root.addArg(ArgConfig.ofEnum(name, enumClass, optional));
        return new ClientCommandBuilder8<>(root);
    }

    public <E extends Enum<E>> ClientCommandBuilder8<A1, A2, A3, A4, A5, A6, A7, E> enumArg(String name, Class<E> enumClass, Consumer<ArgConfig> configConsumer) {
        // Passes false to ofEnum, so the argument starts required and any other setting comes from
        // the consumer.
        ArgConfig config = ArgConfig.ofEnum(name, enumClass, false);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder8<>(root);
    }

    // ========== double 参数 ==========
    public ClientCommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Double> doubleArg(String name) {
        return doubleArg(name, false);
    }

    public ClientCommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Double> doubleArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.DOUBLE, optional));
        return new ClientCommandBuilder8<>(root);
    }

    public ClientCommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Double> doubleArg(String name, double min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE);
        config.min(min);
        root.addArg(config);
        return new ClientCommandBuilder8<>(root);
    }

    public ClientCommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Double> doubleArg(String name, double min, double max) {
        return doubleArg(name, min, max, false);
    }

    public ClientCommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Double> doubleArg(String name, double min, double max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE, optional);
        config.range(min, max);
        root.addArg(config);
        return new ClientCommandBuilder8<>(root);
    }

    public ClientCommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Double> doubleArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder8<>(root);
    }

    // ========== float 参数 ==========
    public ClientCommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Float> floatArg(String name) {
        return floatArg(name, false);
    }

    public ClientCommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Float> floatArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.FLOAT, optional));
        return new ClientCommandBuilder8<>(root);
    }

    /**
     * A double literal does not narrow to float, so floatArg("speed", 0.5) matches none of these
     * overloads; write 0.5f.
     */
    public ClientCommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Float> floatArg(String name, float min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT);
        config.min(min);
        root.addArg(config);
        return new ClientCommandBuilder8<>(root);
    }

    public ClientCommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Float> floatArg(String name, float min, float max) {
        return floatArg(name, min, max, false);
    }

    public ClientCommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Float> floatArg(String name, float min, float max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT, optional);
        config.range(min, max);
        root.addArg(config);
        return new ClientCommandBuilder8<>(root);
    }

    public ClientCommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Float> floatArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder8<>(root);
    }

    // ========== boolean 参数 ==========
    public ClientCommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Boolean> booleanArg(String name) {
        // Boolean arguments have no bound overloads; only the optional and consumer forms exist.
        return booleanArg(name, false);
    }

    public ClientCommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Boolean> booleanArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.BOOLEAN, optional));
        return new ClientCommandBuilder8<>(root);
    }

    public ClientCommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Boolean> booleanArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.BOOLEAN);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder8<>(root);
    }

    // ========== string 参数 ==========
    public ClientCommandBuilder8<A1, A2, A3, A4, A5, A6, A7, String> stringArg(String name) {
        return stringArg(name, false);
    }

    public ClientCommandBuilder8<A1, A2, A3, A4, A5, A6, A7, String> stringArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.STRING, optional));
        return new ClientCommandBuilder8<>(root);
    }

    public ClientCommandBuilder8<A1, A2, A3, A4, A5, A6, A7, String> stringArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder8<>(root);
    }

    public ClientCommandBuilder8<A1, A2, A3, A4, A5, A6, A7, String> greedyStringArg(String name) {
        return greedyStringArg(name, false);
    }

    public ClientCommandBuilder8<A1, A2, A3, A4, A5, A6, A7, String> greedyStringArg(String name, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING, optional);
        // Greedy and word variants use the same STRING type as stringArg and differ from it only
        // by this extra call on the config.
        config.greedy();
        root.addArg(config);
        return new ClientCommandBuilder8<>(root);
    }

    public ClientCommandBuilder8<A1, A2, A3, A4, A5, A6, A7, String> greedyStringArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        // greedy is set before the consumer runs, so the consumer receives an already greedy
        // config and may still change it.
        config.greedy();
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder8<>(root);
    }

    public ClientCommandBuilder8<A1, A2, A3, A4, A5, A6, A7, String> wordStringArg(String name) {
        return wordStringArg(name, false);
    }

    public ClientCommandBuilder8<A1, A2, A3, A4, A5, A6, A7, String> wordStringArg(String name, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING, optional);
        config.word();
        root.addArg(config);
        return new ClientCommandBuilder8<>(root);
    }

    public ClientCommandBuilder8<A1, A2, A3, A4, A5, A6, A7, String> wordStringArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        // Same ordering as the greedy form: word is applied first, then the consumer, then the
        // config is added to root.
        config.word();
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder8<>(root);
    }
}
