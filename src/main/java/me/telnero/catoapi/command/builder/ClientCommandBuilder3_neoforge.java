/*
 * Third stage of a fluent builder for client commands, reached once three typed arguments exist.
 * Each argument method appends one ArgConfig_neoforge to the shared root builder and returns a
 * four-argument stage whose last type parameter is the value type just added, so the order of
 * calls sets the order of arguments. Stages hold no state of their own: every stage wraps the same
 * root, which collects the arguments, the executor set by executes and the final registration. The
 * type parameters only make the compiler require an executor whose signature matches the arguments
 * declared so far.
 */
package me.telnero.catoapi.command.builder;

import java.util.function.Consumer;

/**
 * A1, A2 and A3 are the value types of the three arguments already added; they are never stored
 * and only type-check executes and the next stage.
 */
public class ClientCommandBuilder3_neoforge<A1, A2, A3> {

    /**
     * The root builder is shared with earlier and later stages, so every call here mutates it
     * instead of this object.
     */
    private final ClientCommandBuilder_neoforge root;

    public ClientCommandBuilder3_neoforge(ClientCommandBuilder_neoforge root) {
        this.root = root;
    }

    public ClientCommandBuilder_neoforge getRoot() {
        return root;
    }

    /**
     * Hands the three-argument executor to the root and returns this stage, so register can follow
     * in the same chain.
     */
    public ClientCommandBuilder3_neoforge<A1, A2, A3> executes(ClientCommandExecutor_neoforge.Executor3_neoforge<A1, A2, A3> executor) {
        this.root.setExecutor(executor);
        return this;
    }

    /**
     * Registration is delegated to the root, which holds the arguments and executor gathered by
     * every stage.
     */
    public void register() {
        this.root.register();
    }

    /**
     * Shorthand for a required int argument: optional is passed as false.
     */
    public ClientCommandBuilder4_neoforge<A1, A2, A3, Integer> intArg(String name) {
        return intArg(name, false);
    }

    public ClientCommandBuilder4_neoforge<A1, A2, A3, Integer> intArg(String name, boolean optional) {
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.INT, optional));
        return new ClientCommandBuilder4_neoforge<>(root);
    }

    /**
     * Sets only a lower bound; this overload uses the two-argument constructor, so optional is
     * left at that constructor's default and no upper bound is set.
     */
    public ClientCommandBuilder4_neoforge<A1, A2, A3, Integer> intArg(String name, int min) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.INT);
        config.min(min);
        root.addArg(config);
        return new ClientCommandBuilder4_neoforge<>(root);
    }

    /**
     * Required bounded int, for example intArg("count", 1, 64) delegates with optional false.
     */
    public ClientCommandBuilder4_neoforge<A1, A2, A3, Integer> intArg(String name, int min, int max) {
        return intArg(name, min, max, false);
    }

    /**
     * The config is built with its optional flag first and the range applied before it reaches the
     * root, so the root receives the finished config.
     */
    public ClientCommandBuilder4_neoforge<A1, A2, A3, Integer> intArg(String name, int min, int max, boolean optional) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.INT, optional);
        config.range(min, max);
        root.addArg(config);
        return new ClientCommandBuilder4_neoforge<>(root);
    }

    /**
     * The consumer may change any setting before addArg runs, so the root sees the final config; a
     * null consumer is skipped and the argument is added with the constructor defaults.
     */
    public ClientCommandBuilder4_neoforge<A1, A2, A3, Integer> intArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.INT);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder4_neoforge<>(root);
    }

    /**
     * Required long argument, same delegation pattern as the int overloads.
     */
    public ClientCommandBuilder4_neoforge<A1, A2, A3, Long> longArg(String name) {
        return longArg(name, false);
    }

    public ClientCommandBuilder4_neoforge<A1, A2, A3, Long> longArg(String name, boolean optional) {
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.LONG, optional));
        return new ClientCommandBuilder4_neoforge<>(root);
    }

    /**
     * An int literal such as longArg("id", 0) widens to long and resolves here, since no other
     * overload with two parameters takes a number.
     */
    public ClientCommandBuilder4_neoforge<A1, A2, A3, Long> longArg(String name, long min) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.LONG);
        config.min(min);
        root.addArg(config);
        return new ClientCommandBuilder4_neoforge<>(root);
    }

    public ClientCommandBuilder4_neoforge<A1, A2, A3, Long> longArg(String name, long min, long max) {
        return longArg(name, min, max, false);
    }

    /**
     * Same flow as the bounded int overload, but with long bounds and the LONG type.
     */
    public ClientCommandBuilder4_neoforge<A1, A2, A3, Long> longArg(String name, long min, long max, boolean optional) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.LONG, optional);
        config.range(min, max);
        root.addArg(config);
        return new ClientCommandBuilder4_neoforge<>(root);
    }

    /**
     * A null consumer leaves the long argument with its defaults; otherwise the consumer's changes
     * are applied before the config is added.
     */
    public ClientCommandBuilder4_neoforge<A1, A2, A3, Long> longArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.LONG);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder4_neoforge<>(root);
    }

    /**
     * The enum class fixes the fourth type parameter E, so the executor receives a value of that
     * enum type.
     */
    public <E extends Enum<E>> ClientCommandBuilder4_neoforge<A1, A2, A3, E> enumArg(String name, Class<E> enumClass) {
        return enumArg(name, enumClass, false);
    }

    /**
     * Enum configs come from the ofEnum factory rather than the constructor, and the optional flag
     * is passed straight through.
     */
    public <E extends Enum<E>> ClientCommandBuilder4_neoforge<A1, A2, A3, E> enumArg(String name, Class<E> enumClass, boolean optional) {
        root.addArg(ArgConfig_neoforge.ofEnum(name, enumClass, optional));
        return new ClientCommandBuilder4_neoforge<>(root);
    }

    /**
     * The config starts as required (false is passed to ofEnum) and the consumer runs afterwards,
     * so it sees that setting before the config is added.
     */
    public <E extends Enum<E>> ClientCommandBuilder4_neoforge<A1, A2, A3, E> enumArg(String name, Class<E> enumClass, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = ArgConfig_neoforge.ofEnum(name, enumClass, false);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder4_neoforge<>(root);
    }

    /**
     * Required double argument with no bounds.
     */
    public ClientCommandBuilder4_neoforge<A1, A2, A3, Double> doubleArg(String name) {
        return doubleArg(name, false);
    }

    public ClientCommandBuilder4_neoforge<A1, A2, A3, Double> doubleArg(String name, boolean optional) {
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.DOUBLE, optional));
        return new ClientCommandBuilder4_neoforge<>(root);
    }

    /**
     * Integer literals widen to double here, so doubleArg("scale", 0) sets a lower bound of 0.0.
     */
    public ClientCommandBuilder4_neoforge<A1, A2, A3, Double> doubleArg(String name, double min) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.DOUBLE);
        config.min(min);
        root.addArg(config);
        return new ClientCommandBuilder4_neoforge<>(root);
    }

    public ClientCommandBuilder4_neoforge<A1, A2, A3, Double> doubleArg(String name, double min, double max) {
        return doubleArg(name, min, max, false);
    }

    /**
     * Both bounds and the optional flag are set on the config before it is handed to the root.
     */
    public ClientCommandBuilder4_neoforge<A1, A2, A3, Double> doubleArg(String name, double min, double max, boolean optional) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.DOUBLE, optional);
        config.range(min, max);
        root.addArg(config);
        return new ClientCommandBuilder4_neoforge<>(root);
    }

    /**
     * Configurable double argument; the consumer runs before addArg, and a null consumer is
     * skipped.
     */
    public ClientCommandBuilder4_neoforge<A1, A2, A3, Double> doubleArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.DOUBLE);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder4_neoforge<>(root);
    }

    /**
     * Required float argument with no bounds.
     */
    public ClientCommandBuilder4_neoforge<A1, A2, A3, Float> floatArg(String name) {
        return floatArg(name, false);
    }

    public ClientCommandBuilder4_neoforge<A1, A2, A3, Float> floatArg(String name, boolean optional) {
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.FLOAT, optional));
        return new ClientCommandBuilder4_neoforge<>(root);
    }

    /**
     * Bounds must be float values; a plain decimal literal such as 0.5 is a double and matches no
     * float overload, while 0.5f does.
     */
    public ClientCommandBuilder4_neoforge<A1, A2, A3, Float> floatArg(String name, float min) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.FLOAT);
        config.min(min);
        root.addArg(config);
        return new ClientCommandBuilder4_neoforge<>(root);
    }

    public ClientCommandBuilder4_neoforge<A1, A2, A3, Float> floatArg(String name, float min, float max) {
        return floatArg(name, min, max, false);
    }

    /**
     * Same flow as the bounded double overload, but with the FLOAT type.
     */
    public ClientCommandBuilder4_neoforge<A1, A2, A3, Float> floatArg(String name, float min, float max, boolean optional) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.FLOAT, optional);
        config.range(min, max);
        root.addArg(config);
        return new ClientCommandBuilder4_neoforge<>(root);
    }

    /**
     * A null consumer leaves the float config with its defaults.
     */
    public ClientCommandBuilder4_neoforge<A1, A2, A3, Float> floatArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.FLOAT);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder4_neoforge<>(root);
    }

    /**
     * Boolean arguments take no bounds, so only the optional flag and consumer overloads exist.
     */
    public ClientCommandBuilder4_neoforge<A1, A2, A3, Boolean> booleanArg(String name) {
        return booleanArg(name, false);
    }

    public ClientCommandBuilder4_neoforge<A1, A2, A3, Boolean> booleanArg(String name, boolean optional) {
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.BOOLEAN, optional));
        return new ClientCommandBuilder4_neoforge<>(root);
    }

    /**
     * Any extra boolean settings come only through the consumer, applied before the config is
     * added.
     */
    public ClientCommandBuilder4_neoforge<A1, A2, A3, Boolean> booleanArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.BOOLEAN);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder4_neoforge<>(root);
    }

    /**
     * Plain STRING argument with no greedy or word mode applied.
     */
    public ClientCommandBuilder4_neoforge<A1, A2, A3, String> stringArg(String name) {
        return stringArg(name, false);
    }

    public ClientCommandBuilder4_neoforge<A1, A2, A3, String> stringArg(String name, boolean optional) {
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.STRING, optional));
        return new ClientCommandBuilder4_neoforge<>(root);
    }

    /**
     * The consumer is the only way to pick a string mode in this overload; with a null consumer
     * the constructor defaults stand.
     */
    public ClientCommandBuilder4_neoforge<A1, A2, A3, String> stringArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.STRING);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder4_neoforge<>(root);
    }

    public ClientCommandBuilder4_neoforge<A1, A2, A3, String> greedyStringArg(String name) {
        return greedyStringArg(name, false);
    }

    /**
     * Greedy arguments use the same STRING type and differ only by the greedy() call made before
     * the config is added.
     */
    public ClientCommandBuilder4_neoforge<A1, A2, A3, String> greedyStringArg(String name, boolean optional) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.STRING, optional);
        config.greedy();
        root.addArg(config);
        return new ClientCommandBuilder4_neoforge<>(root);
    }

    /**
     * greedy() runs before the consumer, so the consumer sees greedy mode already set and any
     * change it makes is applied after it.
     */
    public ClientCommandBuilder4_neoforge<A1, A2, A3, String> greedyStringArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.STRING);
        config.greedy();
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder4_neoforge<>(root);
    }

    public ClientCommandBuilder4_neoforge<A1, A2, A3, String> wordStringArg(String name) {
        return wordStringArg(name, false);
    }

    /**
     * Word mode is applied through word() on a STRING config, mirroring the greedy variant.
     */
    public ClientCommandBuilder4_neoforge<A1, A2, A3, String> wordStringArg(String name, boolean optional) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.STRING, optional);
        config.word();
        root.addArg(config);
        return new ClientCommandBuilder4_neoforge<>(root);
    }

    /**
     * word() runs before the consumer, so any change the consumer makes to the string mode is
     * applied after it and the final config goes to the root.
     */
    public ClientCommandBuilder4_neoforge<A1, A2, A3, String> wordStringArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.STRING);
        config.word();
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder4_neoforge<>(root);
    }
}
