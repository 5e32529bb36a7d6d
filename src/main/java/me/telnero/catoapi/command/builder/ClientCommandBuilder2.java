/*
 * Second stage of a chained, type-tracking command builder, standing for a command that already
 * has two declared arguments typed A1 and A2. Each argument method creates one ArgConfig, hands it
 * to the shared root ClientCommandBuilder through addArg, and returns a new ClientCommandBuilder3
 * whose third type parameter is the Java type of that argument. The stage holds nothing but the
 * root reference, so all stages of one chain feed the same root in the order the methods are
 * called. The type parameters exist only at compile time, where they force executes to accept an
 * Executor2 with matching types.
 */
package me.telnero.catoapi.command.builder;

import java.util.function.Consumer;

public class ClientCommandBuilder2<A1, A2> {
    /**
     * Shared with the earlier and later stages of the same chain; this class keeps no argument
     * list of its own.
     */
    private final ClientCommandBuilder root;

    /**
     * The reference is stored as given; a null root is not rejected here and would only fail, with
     * a NullPointerException, at the first forwarded call.
     */
    public ClientCommandBuilder2(ClientCommandBuilder root) {
        this.root = root;
    }

    /**
     * Exposes the same root object the arg methods write to, so anything done through it is
     * visible to all stages built on it.
     */
    public ClientCommandBuilder getRoot() {
        return root;
    }

    /**
     * Passes the executor to the root and returns this same stage, not a new one; the generic
     * signature makes the compiler reject an executor whose parameter types are not A1 and A2.
     */
    public ClientCommandBuilder2<A1, A2> executes(ClientCommandExecutor.Executor2<A1, A2> executor) {
        root.setExecutor(executor);
        return this;
    }

    /**
     * Registration is left wholly to the root, so calling register on this stage or on any other
     * stage of the chain reaches the same object.
     */
    public void register() {
        root.register();
    }

    /* ==================== int ==================== */

    public ClientCommandBuilder3<A1, A2, Integer> intArg(String name) {
        // Required by default: intArg("count") is handled as intArg("count", false).
        return intArg(name, false);
    }

    /**
     * The returned ClientCommandBuilder3 is a fresh wrapper around the same root, so this stage
     * remains usable; calling another arg method on it later adds a further argument to that same
     * root.
     */
    public ClientCommandBuilder3<A1, A2, Integer> intArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.INT, optional));
        return new ClientCommandBuilder3<>(root);
    }

    public ClientCommandBuilder3<A1, A2, Integer> intArg(String name, int min) {
        // Built with the two-argument constructor, so no optional flag is passed and optionality
        // is whatever ArgConfig sets by default; only a lower bound is applied, as in
        // intArg("level", 1).
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT);
        config.min(min);
        root.addArg(config);
        return new ClientCommandBuilder3<>(root);
    }

    /**
     * intArg("x", 1, 10) resolves here, not to the boolean overload, and continues into the
     * four-parameter form with optional false.
     */
    public ClientCommandBuilder3<A1, A2, Integer> intArg(String name, int min, int max) {
        return intArg(name, min, max, false);
    }

    public ClientCommandBuilder3<A1, A2, Integer> intArg(String name, int min, int max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT, optional);
        // Both bounds are set before addArg, so the root receives a config that already carries
        // the range.
        config.range(min, max);
        root.addArg(config);
        return new ClientCommandBuilder3<>(root);
    }

    public ClientCommandBuilder3<A1, A2, Integer> intArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT);
        // A non-null consumer edits the fresh config before it reaches the root, so any option it
        // sets is in place when addArg runs; passing null simply adds a plain INT argument.
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder3<>(root);
    }

    /* ==================== long ==================== */

    public ClientCommandBuilder3<A1, A2, Long> longArg(String name) {
        // Same defaulting as the int overloads: longArg("id") is longArg("id", false).
        return longArg(name, false);
    }

    public ClientCommandBuilder3<A1, A2, Long> longArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.LONG, optional));
        return new ClientCommandBuilder3<>(root);
    }

    public ClientCommandBuilder3<A1, A2, Long> longArg(String name, long min) {
        // An int literal widens to long, so longArg("id", 0) picks this lower-bound overload
        // rather than the boolean one.
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG);
        config.min(min);
        root.addArg(config);
        return new ClientCommandBuilder3<>(root);
    }

    public ClientCommandBuilder3<A1, A2, Long> longArg(String name, long min, long max) {
        // Delegates with optional false, e.g. longArg("t", 0L, 1000L) becomes longArg("t", 0L,
        // 1000L, false).
        return longArg(name, min, max, false);
    }

    public ClientCommandBuilder3<A1, A2, Long> longArg(String name, long min, long max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG, optional);
        config.range(min, max);
        root.addArg(config);
        return new ClientCommandBuilder3<>(root);
    }

    public ClientCommandBuilder3<A1, A2, Long> longArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG);
        // Null-tolerant like the other consumer overloads: the LONG config is added whether or not
        // a consumer ran.
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder3<>(root);
    }

    /* ==================== enum ==================== */

    public <E extends Enum<E>> ClientCommandBuilder3<A1, A2, E> enumArg(String name, Class<E> enumClass) {
        // E is fixed by enumClass, so passing the class literal of an enum makes that enum the
        // third type of the returned stage and of the executor later given to it.
        return enumArg(name, enumClass, false);
    }

    public <E extends Enum<E>> ClientCommandBuilder3<A1, A2, E> enumArg(String name, Class<E> enumClass, boolean optional) {
        // Enum configs are made by ArgConfig.ofEnum rather than the constructor, and that factory
        // is also handed the enum class.
        root.addArg(ArgConfig.ofEnum(name, enumClass, optional));
        return new ClientCommandBuilder3<>(root);
    }

    public <E extends Enum<E>> ClientCommandBuilder3<A1, A2, E> enumArg(String name, Class<E> enumClass, Consumer<ArgConfig> configConsumer) {
        // The optional flag is set to false at creation and the consumer runs afterwards, so
        // whatever it changes on the config is applied on top of that.
        ArgConfig config = ArgConfig.ofEnum(name, enumClass, false);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder3<>(root);
    }

    /* ==================== double ==================== */

    public ClientCommandBuilder3<A1, A2, Double> doubleArg(String name) {
        // Required by default, like the other single-name overloads in this class.
        return doubleArg(name, false);
    }

    public ClientCommandBuilder3<A1, A2, Double> doubleArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.DOUBLE, optional));
        return new ClientCommandBuilder3<>(root);
    }

    public ClientCommandBuilder3<A1, A2, Double> doubleArg(String name, double min) {
        // doubleArg("scale", 0) also lands here, since the int literal widens to double.
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE);
        config.min(min);
        root.addArg(config);
        return new ClientCommandBuilder3<>(root);
    }

    public ClientCommandBuilder3<A1, A2, Double> doubleArg(String name, double min, double max) {
        return doubleArg(name, min, max, false);
    }

    public ClientCommandBuilder3<A1, A2, Double> doubleArg(String name, double min, double max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE, optional);
        // The range is applied after the optional flag from the constructor and before the config
        // is handed over.
        config.range(min, max);
        root.addArg(config);
        return new ClientCommandBuilder3<>(root);
    }

    public ClientCommandBuilder3<A1, A2, Double> doubleArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder3<>(root);
    }

    /* ==================== float ==================== */

    public ClientCommandBuilder3<A1, A2, Float> floatArg(String name) {
        // floatArg("speed") becomes floatArg("speed", false).
        return floatArg(name, false);
    }

    public ClientCommandBuilder3<A1, A2, Float> floatArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.FLOAT, optional));
        return new ClientCommandBuilder3<>(root);
    }

    public ClientCommandBuilder3<A1, A2, Float> floatArg(String name, float min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT);
        config.min(min);
        root.addArg(config);
        return new ClientCommandBuilder3<>(root);
    }

    public ClientCommandBuilder3<A1, A2, Float> floatArg(String name, float min, float max) {
        // Values must be float: floatArg("s", 0.5f, 2f) compiles, but a plain 0.5 is a double and
        // does not convert implicitly, so floatArg("s", 0.5, 2.0) is rejected by the compiler.
        return floatArg(name, min, max, false);
    }

    public ClientCommandBuilder3<A1, A2, Float> floatArg(String name, float min, float max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT, optional);
        config.range(min, max);
        root.addArg(config);
        return new ClientCommandBuilder3<>(root);
    }

    public ClientCommandBuilder3<A1, A2, Float> floatArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT);
        // As with the other numeric types, the consumer is optional and runs before the FLOAT
        // config is added.
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder3<>(root);
    }

    /* ==================== boolean ==================== */

    public ClientCommandBuilder3<A1, A2, Boolean> booleanArg(String name) {
        // booleanArg("flag") is booleanArg("flag", false).
        return booleanArg(name, false);
    }

    public ClientCommandBuilder3<A1, A2, Boolean> booleanArg(String name, boolean optional) {
        // The boolean overloads take no bounds; only the optional flag and, below, a consumer
        // shape the config.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.BOOLEAN, optional));
        return new ClientCommandBuilder3<>(root);
    }

    public ClientCommandBuilder3<A1, A2, Boolean> booleanArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.BOOLEAN);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder3<>(root);
    }

    /* ==================== string ==================== */

    public ClientCommandBuilder3<A1, A2, String> stringArg(String name) {
        // stringArg("name") is stringArg("name", false).
        return stringArg(name, false);
    }

    public ClientCommandBuilder3<A1, A2, String> stringArg(String name, boolean optional) {
        // A plain STRING config: neither greedy() nor word() is called, so the string mode is left
        // to ArgConfig's default.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.STRING, optional));
        return new ClientCommandBuilder3<>(root);
    }

    public ClientCommandBuilder3<A1, A2, String> stringArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder3<>(root);
    }

    public ClientCommandBuilder3<A1, A2, String> greedyStringArg(String name) {
        // Required unless the boolean overload is used with true.
        return greedyStringArg(name, false);
    }

    public ClientCommandBuilder3<A1, A2, String> greedyStringArg(String name, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING, optional);
        // greedy() switches the STRING config to its greedy mode after construction; the type
        // stays STRING, so this call is what sets the config apart from one made by stringArg.
        config.greedy();
        root.addArg(config);
        return new ClientCommandBuilder3<>(root);
    }

    public ClientCommandBuilder3<A1, A2, String> greedyStringArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        // greedy() runs before the consumer, so the consumer starts from a greedy config and
        // anything it sets is applied after.
        config.greedy();
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder3<>(root);
    }

    public ClientCommandBuilder3<A1, A2, String> wordStringArg(String name) {
        // wordStringArg("key") is wordStringArg("key", false).
        return wordStringArg(name, false);
    }

    public ClientCommandBuilder3<A1, A2, String> wordStringArg(String name, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING, optional);
        // word() marks the STRING config in the same position where greedyStringArg calls
        // greedy().
        config.word();
        root.addArg(config);
        return new ClientCommandBuilder3<>(root);
    }

    public ClientCommandBuilder3<A1, A2, String> wordStringArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        // word() is applied before the consumer, so the consumer sees and can build on a config
        // already in word mode.
        config.word();
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder3<>(root);
    }
}
