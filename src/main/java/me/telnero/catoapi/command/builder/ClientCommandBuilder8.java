/*
 * Part of a fluent builder chain for client commands. This class records that eight typed
 * arguments are already declared and offers methods to declare a ninth. Each argument method
 * builds an ArgConfig, appends it to the shared root builder through addArg, and returns a new
 * ClientCommandBuilder9 that wraps the same root and adds the new argument's Java type as its
 * ninth type parameter. The root holds the accumulated arguments and executor. executes and
 * register delegate to it, so the generic parameters here only give the executor its typed
 * signature.
 */
package me.telnero.catoapi.command.builder;

import java.util.function.Consumer;

/**
 * 客户端命令链式构建器 - 第8层泛型
 *
 * <p>已定义 8 个参数的类型，允许继续添加第 9 个参数。</p>
 *
 * @param <A1> 第1个参数类型
 * @param <A2> 第2个参数类型
 * @param <A3> 第3个参数类型
 * @param <A4> 第4个参数类型
 * @param <A5> 第5个参数类型
 * @param <A6> 第6个参数类型
 * @param <A7> 第7个参数类型
 * @param <A8> 第8个参数类型
 */
@SuppressWarnings("unchecked")
public class ClientCommandBuilder8<A1, A2, A3, A4, A5, A6, A7, A8> {

    /**
     * The single builder shared by every stage of the chain. Arguments and the executor are stored
     * here, not in this object, so any stage built on the same root sees the same accumulated
     * state.
     */
    private final ClientCommandBuilder root;

    /**
     * Keeps a reference to the given root and adds nothing to it. The eight type parameters come
     * only from the caller's declaration, so the constructor records no argument by itself.
     */
    public ClientCommandBuilder8(ClientCommandBuilder root) {
        this.root = root;
    }

    /**
     * 获取根构建器
     *
     * @return 根构建器
     */
    public ClientCommandBuilder getRoot() {
        return root;
    }

    /**
     * 设置命令执行逻辑（8个参数版本）
     *
     * @param executor 8参数执行器
     * @return 当前构建器
     */
    public ClientCommandBuilder8<A1, A2, A3, A4, A5, A6, A7, A8> executes(ClientCommandExecutor.Executor8<A1, A2, A3, A4, A5, A6, A7, A8> executor) {
        // Stores the eight-parameter executor on the root, whose typed signature matches A1 to A8.
        // It returns this builder so that register can be chained directly after it.
        root.setExecutor(executor);
        return this;
    }

    /**
     * 注册命令到客户端
     */
    public void register() {
        // Hands off to the root. Whatever arguments and executor the root holds at this moment,
        // across all chain stages, are what it receives.
        root.register();
    }

    // ========== 参数添加方法：每个返回 ClientCommandBuilder9，保留全部前8个类型 ==========

    public ClientCommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Integer> intArg(String name) {
        // Shorthand for a required integer argument, with optional set to false.
        return intArg(name, false);
    }

    public ClientCommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Integer> intArg(String name, boolean optional) {
        // Appends the config to the root and then wraps the same root in a new ninth-level
        // builder. Calling another argument method on this eighth-level builder calls root.addArg
        // again, so every call appends another argument.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.INT, optional));
        return new ClientCommandBuilder9<>(root);
    }

    public ClientCommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Integer> intArg(String name, int min) {
        // The two-argument constructor is used here, so no optional flag is passed. Only a lower
        // bound is set. For example, intArg("count", 1) appends an INT config with min 1 and no
        // upper bound.
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT); config.min(min);
        root.addArg(config); return new ClientCommandBuilder9<>(root);
    }

    public ClientCommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Integer> intArg(String name, int min, int max) {
        // Bounded integer argument, required by default.
        return intArg(name, min, max, false);
    }

    public ClientCommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Integer> intArg(String name, int min, int max, boolean optional) {
        // Sets both bounds through range, and the optional flag comes from the constructor.
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT, optional); config.range(min, max);
        root.addArg(config); return new ClientCommandBuilder9<>(root);
    }

    public ClientCommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Integer> intArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT);
        // A null consumer is skipped. The consumer runs before addArg, so any changes it makes to
        // the config are in place before the config reaches the root.
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config); return new ClientCommandBuilder9<>(root);
    }

    public ClientCommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Long> longArg(String name) {
        // Same shorthand as the integer form, but with the LONG type.
        return longArg(name, false);
    }

    public ClientCommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Long> longArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.LONG, optional));
        return new ClientCommandBuilder9<>(root);
    }

    public ClientCommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Long> longArg(String name, long min) {
        // Long lower bound only. For example, longArg("id", 0L) appends a LONG config with min 0.
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG); config.min(min);
        root.addArg(config); return new ClientCommandBuilder9<>(root);
    }

    public ClientCommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Long> longArg(String name, long min, long max) {
        return longArg(name, min, max, false);
    }

    public ClientCommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Long> longArg(String name, long min, long max, boolean optional) {
        // Long version of the bounded argument, with both bounds and the optional flag.
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG, optional); config.range(min, max);
        root.addArg(config); return new ClientCommandBuilder9<>(root);
    }

    public ClientCommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Long> longArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG);
        // A null consumer is skipped. The consumer runs before the config is appended.
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config); return new ClientCommandBuilder9<>(root);
    }

    public <E extends Enum<E>> ClientCommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, E> enumArg(String name, Class<E> enumClass) {
        // Shorthand for a required enum argument.
        return enumArg(name, enumClass, false);
    }

    public <E extends Enum<E>> ClientCommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, E> enumArg(String name, Class<E> enumClass, boolean optional) {
        // The enum config comes from the ofEnum factory, not the constructor. The caller's
        // Class<E> fixes E as the ninth type parameter, so a later executor receives that enum
        // type.
        root.addArg(ArgConfig.ofEnum(name, enumClass, optional));
        return new ClientCommandBuilder9<>(root);
    }

    public <E extends Enum<E>> ClientCommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, E> enumArg(String name, Class<E> enumClass, Consumer<ArgConfig> configConsumer) {
        // The factory is called with optional false. After that, the consumer, if not null, can
        // adjust the config before it is appended.
        ArgConfig config = ArgConfig.ofEnum(name, enumClass, false);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config); return new ClientCommandBuilder9<>(root);
    }

    public ClientCommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Double> doubleArg(String name) {
        return doubleArg(name, false);
    }

    public ClientCommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Double> doubleArg(String name, boolean optional) {
        // Double argument with an explicit optional flag.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.DOUBLE, optional));
        return new ClientCommandBuilder9<>(root);
    }

    public ClientCommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Double> doubleArg(String name, double min) {
        // Double lower bound only, set through min.
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE); config.min(min);
        root.addArg(config); return new ClientCommandBuilder9<>(root);
    }

    public ClientCommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Double> doubleArg(String name, double min, double max) {
        return doubleArg(name, min, max, false);
    }

    public ClientCommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Double> doubleArg(String name, double min, double max, boolean optional) {
        // Double bounds and the optional flag together.
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE, optional); config.range(min, max);
        root.addArg(config); return new ClientCommandBuilder9<>(root);
    }

    public ClientCommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Double> doubleArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE);
        // A null consumer is skipped. It runs before addArg.
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config); return new ClientCommandBuilder9<>(root);
    }

    public ClientCommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Float> floatArg(String name) {
        return floatArg(name, false);
    }

    public ClientCommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Float> floatArg(String name, boolean optional) {
        // Float argument with an explicit optional flag.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.FLOAT, optional));
        return new ClientCommandBuilder9<>(root);
    }

    public ClientCommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Float> floatArg(String name, float min) {
        // Float lower bound only.
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT); config.min(min);
        root.addArg(config); return new ClientCommandBuilder9<>(root);
    }

    public ClientCommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Float> floatArg(String name, float min, float max) {
        return floatArg(name, min, max, false);
    }

    public ClientCommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Float> floatArg(String name, float min, float max, boolean optional) {
        // Float bounds and the optional flag together.
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT, optional); config.range(min, max);
        root.addArg(config); return new ClientCommandBuilder9<>(root);
    }

    public ClientCommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Float> floatArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT);
        // A null consumer is skipped. It runs before addArg.
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config); return new ClientCommandBuilder9<>(root);
    }

    public ClientCommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Boolean> booleanArg(String name) {
        return booleanArg(name, false);
    }

    public ClientCommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Boolean> booleanArg(String name, boolean optional) {
        // Boolean arguments have no min, max or range overloads, only the optional and consumer
        // forms.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.BOOLEAN, optional));
        return new ClientCommandBuilder9<>(root);
    }

    public ClientCommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Boolean> booleanArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.BOOLEAN);
        // A null consumer is skipped. It runs before addArg.
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config); return new ClientCommandBuilder9<>(root);
    }

    public ClientCommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, String> stringArg(String name) {
        return stringArg(name, false);
    }

    public ClientCommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, String> stringArg(String name, boolean optional) {
        // Plain STRING config. Strings have no bound overloads.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.STRING, optional));
        return new ClientCommandBuilder9<>(root);
    }

    public ClientCommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, String> stringArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        // A null consumer is skipped. It runs before addArg.
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config); return new ClientCommandBuilder9<>(root);
    }

    public ClientCommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, String> greedyStringArg(String name) {
        return greedyStringArg(name, false);
    }

    public ClientCommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, String> greedyStringArg(String name, boolean optional) {
        // Still the STRING type, so the ninth type parameter is String. The greedy call is the
        // only thing that sets it apart from stringArg.
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING, optional); config.greedy();
        root.addArg(config); return new ClientCommandBuilder9<>(root);
    }

    public ClientCommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, String> greedyStringArg(String name, Consumer<ArgConfig> configConsumer) {
        // greedy is applied before the consumer runs, so the consumer receives a config that
        // already has that setting and can change it further.
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING); config.greedy();
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config); return new ClientCommandBuilder9<>(root);
    }

    public ClientCommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, String> wordStringArg(String name) {
        return wordStringArg(name, false);
    }

    public ClientCommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, String> wordStringArg(String name, boolean optional) {
        // A STRING config marked with word, otherwise the same as stringArg.
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING, optional); config.word();
        root.addArg(config); return new ClientCommandBuilder9<>(root);
    }

    public ClientCommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, String> wordStringArg(String name, Consumer<ArgConfig> configConsumer) {
        // word is applied first, then the consumer, if not null, runs before the config is
        // appended to the root.
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING); config.word();
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config); return new ClientCommandBuilder9<>(root);
    }
}
