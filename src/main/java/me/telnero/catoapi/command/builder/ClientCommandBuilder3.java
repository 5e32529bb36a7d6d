/*
 * Third stage of the chained, type-tracking command builder, for a command that already has three
 * declared arguments typed A1, A2 and A3. Each argument method creates one ArgConfig, registers it
 * on the shared root ClientCommandBuilder via addArg, and returns a new ClientCommandBuilder4 that
 * carries the added argument's Java type as the fourth parameter. The stage stores only the root,
 * so all stages of a chain add to the same root in the order they are called. The type parameters
 * are compile-time only; they make executes accept just an Executor3 whose types match A1 to A3.
 */
package me.telnero.catoapi.command.builder;

import java.util.function.Consumer;

public class ClientCommandBuilder3<A1, A2, A3> {
    /**
     * The root shared by every stage of this chain; arguments live there and not in this object.
     */
    private final ClientCommandBuilder root;

    /**
     * No null check is done; a null root only fails, with a NullPointerException, when a method
     * first forwards to it.
     */
    public ClientCommandBuilder3(ClientCommandBuilder root) {
        this.root = root;
    }

    /**
     * Hands out the same root the arg methods write to, so changes through it are seen by all
     * stages wrapping it.
     */
    public ClientCommandBuilder getRoot() {
        return root;
    }

    /**
     * The executor is stored on the root and this stage is returned as is; the signature lets
     * through only an executor typed for A1, A2 and A3.
     */
    public ClientCommandBuilder3<A1, A2, A3> executes(ClientCommandExecutor.Executor3<A1, A2, A3> executor) {
        root.setExecutor(executor);
        return this;
    }

    /**
     * The root does the registering, so the call has the same effect from any stage of the chain.
     */
    public void register() {
        root.register();
    }

    /* ==================== int ==================== */

    public ClientCommandBuilder4<A1, A2, A3, Integer> intArg(String name) {
        // intArg("count") is handled as intArg("count", false), making the argument required.
        return intArg(name, false);
    }

    public ClientCommandBuilder4<A1, A2, A3, Integer> intArg(String name, boolean optional) {
        // The new ClientCommandBuilder4 wraps the same root; this stage is left usable, and a
        // second arg call on it would append another argument to that root.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.INT, optional));
        return new ClientCommandBuilder4<>(root);
    }

    public ClientCommandBuilder4<A1, A2, A3, Integer> intArg(String name, int min) {
        // Uses the constructor without an optional flag, so optionality is ArgConfig's default,
        // and applies only a lower bound, e.g. intArg("level", 1).
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT);
        config.min(min);
        root.addArg(config);
        return new ClientCommandBuilder4<>(root);
    }

    /**
     * intArg("x", 1, 10) resolves here rather than to the boolean overload and is forwarded with
     * optional false.
     */
    public ClientCommandBuilder4<A1, A2, A3, Integer> intArg(String name, int min, int max) {
        return intArg(name, min, max, false);
    }

    public ClientCommandBuilder4<A1, A2, A3, Integer> intArg(String name, int min, int max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT, optional);
        // The range is set before addArg, so the root receives the config with both bounds in
        // place.
        config.range(min, max);
        root.addArg(config);
        return new ClientCommandBuilder4<>(root);
    }

    public ClientCommandBuilder4<A1, A2, A3, Integer> intArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT);
        // A non-null consumer edits the config before it is added; null just adds the plain INT
        // config.
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder4<>(root);
    }

    /* ==================== long ==================== */

    public ClientCommandBuilder4<A1, A2, A3, Long> longArg(String name) {
        // longArg("id") equals longArg("id", false).
        return longArg(name, false);
    }

    public ClientCommandBuilder4<A1, A2, A3, Long> longArg(String name, boolean optional) {
        // Same as the int version but with the LONG type.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.LONG, optional));
        return new ClientCommandBuilder4<>(root);
    }

    public ClientCommandBuilder4<A1, A2, A3, Long> longArg(String name, long min) {
        // longArg("id", 0) chooses this overload because the int literal widens to long, not to
        // boolean.
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG);
        config.min(min);
        root.addArg(config);
        return new ClientCommandBuilder4<>(root);
    }

    public ClientCommandBuilder4<A1, A2, A3, Long> longArg(String name, long min, long max) {
        // longArg("t", 0L, 1000L) continues as longArg("t", 0L, 1000L, false).
        return longArg(name, min, max, false);
    }

    public ClientCommandBuilder4<A1, A2, A3, Long> longArg(String name, long min, long max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG, optional);
        // Bounds are set after the constructor has the optional flag and before hand-over to the
        // root.
        config.range(min, max);
        root.addArg(config);
        return new ClientCommandBuilder4<>(root);
    }

    public ClientCommandBuilder4<A1, A2, A3, Long> longArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG);
        // The LONG config is added whether or not a consumer was supplied.
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder4<>(root);
    }

    /* ==================== enum ==================== */

    public <E extends Enum<E>> ClientCommandBuilder4<A1, A2, A3, E> enumArg(String name, Class<E> enumClass) {
        // enumClass fixes E, so the enum whose class literal is passed becomes the fourth type of
        // the returned stage.
        return enumArg(name, enumClass, false);
    }

    public <E extends Enum<E>> ClientCommandBuilder4<A1, A2, A3, E> enumArg(String name, Class<E> enumClass, boolean optional) {
        // Enum configs come from ArgConfig.ofEnum, which also receives the enum class, rather than
        // from the constructor.
        root.addArg(ArgConfig.ofEnum(name, enumClass, optional));
        return new ClientCommandBuilder4<>(root);
    }

    public <E extends Enum<E>> ClientCommandBuilder4<A1, A2, A3, E> enumArg(String name, Class<E> enumClass, Consumer<ArgConfig> configConsumer) {
        // Created with optional false; the consumer runs afterwards, so its changes sit on top of
        // that flag.
        ArgConfig config = ArgConfig.ofEnum(name, enumClass, false);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder4<>(root);
    }

    /* ==================== double ==================== */

    public ClientCommandBuilder4<A1, A2, A3, Double> doubleArg(String name) {
        // Required by default, like the other single-name overloads in this class.
        return doubleArg(name, false);
    }

    public ClientCommandBuilder4<A1, A2, A3, Double> doubleArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.DOUBLE, optional));
        return new ClientCommandBuilder4<>(root);
    }

    public ClientCommandBuilder4<A1, A2, A3, Double> doubleArg(String name, double min) {
        // doubleArg("scale", 0) lands here too, the int literal widening to double.
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE);
        config.min(min);
        root.addArg(config);
        return new ClientCommandBuilder4<>(root);
    }

    public ClientCommandBuilder4<A1, A2, A3, Double> doubleArg(String name, double min, double max) {
        // Forwards with optional false to the four-parameter overload.
        return doubleArg(name, min, max, false);
    }

    public ClientCommandBuilder4<A1, A2, A3, Double> doubleArg(String name, double min, double max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE, optional);
        // The range is applied between construction and addArg.
        config.range(min, max);
        root.addArg(config);
        return new ClientCommandBuilder4<>(root);
    }

    public ClientCommandBuilder4<A1, A2, A3, Double> doubleArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE);
        // The consumer, when given, finishes the DOUBLE config before it reaches the root.
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder4<>(root);
    }

    /* ==================== float ==================== */

    public ClientCommandBuilder4<A1, A2, A3, Float> floatArg(String name) {
        // floatArg("speed") becomes floatArg("speed", false).
        return floatArg(name, false);
    }

    public ClientCommandBuilder4<A1, A2, A3, Float> floatArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.FLOAT, optional));
        return new ClientCommandBuilder4<>(root);
    }

    public ClientCommandBuilder4<A1, A2, A3, Float> floatArg(String name, float min) {
        // Accepts float or int literals; a double such as 0.5 does not convert implicitly and will
        // not compile here.
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT);
        config.min(min);
        root.addArg(config);
        return new ClientCommandBuilder4<>(root);
    }

    public ClientCommandBuilder4<A1, A2, A3, Float> floatArg(String name, float min, float max) {
        // floatArg("s", 0.5f, 2f) compiles and continues with optional false, while floatArg("s",
        // 0.5, 2.0) is rejected because the literals are doubles.
        return floatArg(name, min, max, false);
    }

    public ClientCommandBuilder4<A1, A2, A3, Float> floatArg(String name, float min, float max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT, optional);
        // Range first, then addArg, so the FLOAT config is complete when handed over.
        config.range(min, max);
        root.addArg(config);
        return new ClientCommandBuilder4<>(root);
    }

    public ClientCommandBuilder4<A1, A2, A3, Float> floatArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT);
        // A null consumer leaves the FLOAT config as constructed.
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder4<>(root);
    }

    /* ==================== boolean ==================== */

    public ClientCommandBuilder4<A1, A2, A3, Boolean> booleanArg(String name) {
        // booleanArg("flag") is booleanArg("flag", false).
        return booleanArg(name, false);
    }

    public ClientCommandBuilder4<A1, A2, A3, Boolean> booleanArg(String name, boolean optional) {
        // Booleans get no bound overloads; only the optional flag and a consumer shape the config.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.BOOLEAN, optional));
        return new ClientCommandBuilder4<>(root);
    }

    public ClientCommandBuilder4<A1, A2, A3, Boolean> booleanArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.BOOLEAN);
        // The consumer runs before addArg, matching the other consumer overloads.
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder4<>(root);
    }

    /* ==================== string ==================== */

    public ClientCommandBuilder4<A1, A2, A3, String> stringArg(String name) {
        // stringArg("name") is stringArg("name", false).
        return stringArg(name, false);
    }

    public ClientCommandBuilder4<A1, A2, A3, String> stringArg(String name, boolean optional) {
        // Neither greedy() nor word() is called, so the string mode is ArgConfig's default.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.STRING, optional));
        return new ClientCommandBuilder4<>(root);
    }

    public ClientCommandBuilder4<A1, A2, A3, String> stringArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder4<>(root);
    }

    public ClientCommandBuilder4<A1, A2, A3, String> greedyStringArg(String name) {
        // Required unless the boolean overload is called with true.
        return greedyStringArg(name, false);
    }

    public ClientCommandBuilder4<A1, A2, A3, String> greedyStringArg(String name, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING, optional);
        // greedy() is the only step separating this config from a stringArg one, as both use the
        // STRING type.
        config.greedy();
        root.addArg(config);
        return new ClientCommandBuilder4<>(root);
    }

    public ClientCommandBuilder4<A1, A2, A3, String> greedyStringArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        // greedy() comes before the consumer, so the consumer sees a greedy config and its calls
        // are applied after.
        config.greedy();
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder4<>(root);
    }

    public ClientCommandBuilder4<A1, A2, A3, String> wordStringArg(String name) {
        // wordStringArg("key") is wordStringArg("key", false).
        return wordStringArg(name, false);
    }

    public ClientCommandBuilder4<A1, A2, A3, String> wordStringArg(String name, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING, optional);
        // word() is applied where the greedy variant calls greedy().
        config.word();
        root.addArg(config);
        return new ClientCommandBuilder4<>(root);
    }

    public ClientCommandBuilder4<A1, A2, A3, String> wordStringArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        // word() runs first, so the consumer starts from a config already in word mode.
        config.word();
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder4<>(root);
    }
}
