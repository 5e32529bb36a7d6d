/*
 * Fifth stage of a typed, chained command builder: the stage holds no argument data itself and
 * forwards every call to one shared ClientCommandBuilder root. Each argument method appends an
 * ArgConfig to that root and returns a six-argument stage wrapping the same root, whose added type
 * parameter carries the new argument's Java type. The root's argument list therefore grows in call
 * order across the whole chain, while executes and register act on that root from whichever stage
 * they are called.
 */
package me.telnero.catoapi.command.builder;

import java.util.function.Consumer;

public class ClientCommandBuilder5<A1, A2, A3, A4, A5> {

    /**
     * Shared with every earlier and later stage of the same chain; arguments, the executor and
     * registration all end up here.
     */
    private final ClientCommandBuilder root;

    /**
     * Stores the given root as is; a null root only fails later, when a method dereferences it.
     */
    public ClientCommandBuilder5(ClientCommandBuilder root) {
        this.root = root;
    }

    /**
     * Returns the same root that every stage of this chain holds, so anything done through it is
     * seen by all of them.
     */
    public ClientCommandBuilder getRoot() {
        return root;
    }

    /**
     * The executor type takes exactly A1 to A5, so the compiler checks it against the five
     * argument types added before this stage; returning this lets register follow in the same
     * chain, and a second call passes a new executor to setExecutor.
     */
    public ClientCommandBuilder5<A1, A2, A3, A4, A5> executes(ClientCommandExecutor.Executor5<A1, A2, A3, A4, A5> executor) {
        root.setExecutor(executor);
        return this;
    }

    /**
     * Delegates to the root, so registration covers every argument added to the root so far,
     * including any added through other stages.
     */
    public void register() {
        root.register();
    }

    /**
     * Required INT argument: passes optional as false.
     */
    public ClientCommandBuilder6<A1, A2, A3, A4, A5, Integer> intArg(String name) {
        return intArg(name, false);
    }

    /**
     * The returned stage is new but wraps the same root, so calling two argument methods on this
     * one stage appends both arguments to the root.
     */
    public ClientCommandBuilder6<A1, A2, A3, A4, A5, Integer> intArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.INT, optional));
        return new ClientCommandBuilder6<>(root);
    }

    /**
     * Uses the two-argument ArgConfig constructor, so no optional flag is passed; intArg("count",
     * 1) adds an INT argument with min 1 and no range call.
     */
    public ClientCommandBuilder6<A1, A2, A3, A4, A5, Integer> intArg(String name, int min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT);
        config.min(min);
        root.addArg(config);
        return new ClientCommandBuilder6<>(root);
    }

    /**
     * Required bounded form: intArg("page", 1, 10) becomes intArg("page", 1, 10, false).
     */
    public ClientCommandBuilder6<A1, A2, A3, A4, A5, Integer> intArg(String name, int min, int max) {
        return intArg(name, min, max, false);
    }

    public ClientCommandBuilder6<A1, A2, A3, A4, A5, Integer> intArg(String name, int min, int max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT, optional);
        // Bounds are set before addArg, so the root receives the config already bounded.
        config.range(min, max);
        root.addArg(config);
        return new ClientCommandBuilder6<>(root);
    }

    /**
     * The consumer sees a fresh INT config built without an optional flag and can adjust it before
     * it is appended.
     */
    public ClientCommandBuilder6<A1, A2, A3, A4, A5, Integer> intArg(String name,
            Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT);
        // A null consumer is allowed and skipped, leaving the config as constructed.
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder6<>(root);
    }

    /**
     * Same overload set as the int methods, with LONG as the type and Long as the new type
     * parameter.
     */
    public ClientCommandBuilder6<A1, A2, A3, A4, A5, Long> longArg(String name) {
        return longArg(name, false);
    }

    public ClientCommandBuilder6<A1, A2, A3, A4, A5, Long> longArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.LONG, optional));
        return new ClientCommandBuilder6<>(root);
    }

    /**
     * Lower bound only, with no optional flag passed, as in the int form.
     */
    public ClientCommandBuilder6<A1, A2, A3, A4, A5, Long> longArg(String name, long min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG);
        config.min(min);
        root.addArg(config);
        return new ClientCommandBuilder6<>(root);
    }

    public ClientCommandBuilder6<A1, A2, A3, A4, A5, Long> longArg(String name, long min, long max) {
        return longArg(name, min, max, false);
    }

    /**
     * Bounds are long here, so values beyond the int range can be given.
     */
    public ClientCommandBuilder6<A1, A2, A3, A4, A5, Long> longArg(String name, long min, long max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG, optional);
        config.range(min, max);
        root.addArg(config);
        return new ClientCommandBuilder6<>(root);
    }

    public ClientCommandBuilder6<A1, A2, A3, A4, A5, Long> longArg(String name,
            Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder6<>(root);
    }

    /**
     * Required enum argument; E becomes the sixth type parameter, so an executor set on the next
     * stage is typed to E.
     */
    public <E extends Enum<E>> ClientCommandBuilder6<A1, A2, A3, A4, A5, E> enumArg(String name, Class<E> enumClass) {
        return enumArg(name, enumClass, false);
    }

    public <E extends Enum<E>> ClientCommandBuilder6<A1, A2, A3, A4, A5, E> enumArg(String name, Class<E> enumClass, boolean optional) {
        // The config comes from ArgConfig.ofEnum, which is given the enum class, instead of the
        // constructor used for the other types.
        root.addArg(ArgConfig.ofEnum(name, enumClass, optional));
        return new ClientCommandBuilder6<>(root);
    }

    public <E extends Enum<E>> ClientCommandBuilder6<A1, A2, A3, A4, A5, E> enumArg(String name, Class<E> enumClass,
            Consumer<ArgConfig> configConsumer) {
        // The consumer form always starts from a non-optional enum config.
        ArgConfig config = ArgConfig.ofEnum(name, enumClass, false);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder6<>(root);
    }

    public ClientCommandBuilder6<A1, A2, A3, A4, A5, Double> doubleArg(String name) {
        return doubleArg(name, false);
    }

    public ClientCommandBuilder6<A1, A2, A3, A4, A5, Double> doubleArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.DOUBLE, optional));
        return new ClientCommandBuilder6<>(root);
    }

    /**
     * Lower bound only: doubleArg("scale", 0.5) sets min 0.5 with no optional flag passed.
     */
    public ClientCommandBuilder6<A1, A2, A3, A4, A5, Double> doubleArg(String name, double min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE);
        config.min(min);
        root.addArg(config);
        return new ClientCommandBuilder6<>(root);
    }

    public ClientCommandBuilder6<A1, A2, A3, A4, A5, Double> doubleArg(String name, double min, double max) {
        return doubleArg(name, min, max, false);
    }

    public ClientCommandBuilder6<A1, A2, A3, A4, A5, Double> doubleArg(String name, double min, double max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE, optional);
        // Both bounds are set by one range call before the config is appended.
        config.range(min, max);
        root.addArg(config);
        return new ClientCommandBuilder6<>(root);
    }

    public ClientCommandBuilder6<A1, A2, A3, A4, A5, Double> doubleArg(String name,
            Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder6<>(root);
    }

    /**
     * FLOAT arguments, with Float as the added type parameter; the bounds below are float values.
     */
    public ClientCommandBuilder6<A1, A2, A3, A4, A5, Float> floatArg(String name) {
        return floatArg(name, false);
    }

    public ClientCommandBuilder6<A1, A2, A3, A4, A5, Float> floatArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.FLOAT, optional));
        return new ClientCommandBuilder6<>(root);
    }

    public ClientCommandBuilder6<A1, A2, A3, A4, A5, Float> floatArg(String name, float min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT);
        config.min(min);
        root.addArg(config);
        return new ClientCommandBuilder6<>(root);
    }

    public ClientCommandBuilder6<A1, A2, A3, A4, A5, Float> floatArg(String name, float min, float max) {
        return floatArg(name, min, max, false);
    }

    public ClientCommandBuilder6<A1, A2, A3, A4, A5, Float> floatArg(String name, float min, float max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT, optional);
        config.range(min, max);
        root.addArg(config);
        return new ClientCommandBuilder6<>(root);
    }

    public ClientCommandBuilder6<A1, A2, A3, A4, A5, Float> floatArg(String name,
            Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder6<>(root);
    }

    /**
     * BOOLEAN has no bound overloads; only required, optional and consumer forms exist.
     */
    public ClientCommandBuilder6<A1, A2, A3, A4, A5, Boolean> booleanArg(String name) {
        return booleanArg(name, false);
    }

    public ClientCommandBuilder6<A1, A2, A3, A4, A5, Boolean> booleanArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.BOOLEAN, optional));
        return new ClientCommandBuilder6<>(root);
    }

    public ClientCommandBuilder6<A1, A2, A3, A4, A5, Boolean> booleanArg(String name,
            Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.BOOLEAN);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder6<>(root);
    }

    /**
     * Plain STRING argument with neither greedy nor word called on its config.
     */
    public ClientCommandBuilder6<A1, A2, A3, A4, A5, String> stringArg(String name) {
        return stringArg(name, false);
    }

    public ClientCommandBuilder6<A1, A2, A3, A4, A5, String> stringArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.STRING, optional));
        return new ClientCommandBuilder6<>(root);
    }

    public ClientCommandBuilder6<A1, A2, A3, A4, A5, String> stringArg(String name,
            Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder6<>(root);
    }

    /**
     * Required greedy string; the stage type is String as for the other string forms, so only the
     * config differs.
     */
    public ClientCommandBuilder6<A1, A2, A3, A4, A5, String> greedyStringArg(String name) {
        return greedyStringArg(name, false);
    }

    public ClientCommandBuilder6<A1, A2, A3, A4, A5, String> greedyStringArg(String name, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING, optional);
        // greedy is called before addArg, so the root receives the config with that setting.
        config.greedy();
        root.addArg(config);
        return new ClientCommandBuilder6<>(root);
    }

    public ClientCommandBuilder6<A1, A2, A3, A4, A5, String> greedyStringArg(String name,
            Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        // greedy runs before the consumer, so anything the consumer sets is applied after it.
        config.greedy();
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder6<>(root);
    }

    /**
     * Required word-mode string, built on the same STRING type as stringArg and greedyStringArg.
     */
    public ClientCommandBuilder6<A1, A2, A3, A4, A5, String> wordStringArg(String name) {
        return wordStringArg(name, false);
    }

    public ClientCommandBuilder6<A1, A2, A3, A4, A5, String> wordStringArg(String name, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING, optional);
        config.word();
        root.addArg(config);
        return new ClientCommandBuilder6<>(root);
    }

    public ClientCommandBuilder6<A1, A2, A3, A4, A5, String> wordStringArg(String name,
            Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        // word runs first and the consumer second, the same order as in greedyStringArg.
        config.word();
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder6<>(root);
    }
}
