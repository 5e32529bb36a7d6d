/*
 * Holds the two-argument stage of a typed client command builder. Each argument method adds one
 * argument description to the shared root builder and returns a three-argument stage that carries
 * the new value type (Integer, Long, Double, Float, Boolean, String or an enum), so an executor
 * given to a later stage is typed by every argument declared so far. Every stage wraps the same
 * root instance, so arguments pile up in the root in the order the methods are called. The type
 * parameters only steer compile-time typing, since the arguments and the executor live on the
 * root.
 */
package me.telnero.catoapi.command.builder;

import java.util.function.Consumer;

/**
 * ClientCommand Builder - 2引数の中間ステップ（NeoForge版）
 */
public class ClientCommandBuilder2_neoforge<A1, A2> {

    /**
     * The shared builder that receives every argument, the executor and the final register call;
     * this stage object holds no other state.
     */
    private final ClientCommandBuilder_neoforge root;

    /**
     * Stages are created by the previous stage, which passes along the same root so all stages
     * write into one builder.
     */
    public ClientCommandBuilder2_neoforge(ClientCommandBuilder_neoforge root) {
        this.root = root;
    }

    public ClientCommandBuilder_neoforge getRoot() { return root; }

    /**
     * The executor is stored on the root and this stage is returned, so executes can be followed
     * by register without starting a new stage.
     */
    public ClientCommandBuilder2_neoforge<A1, A2> executes(ClientCommandExecutor_neoforge.Executor2_neoforge<A1, A2> executor) {
        root.setExecutor(executor);
        return this;
    }

    /**
     * Registration is handled only by the root, so calling it from this stage is the same as
     * calling it on the root.
     */
    public void register() { root.register(); }

    // ==================== Int引数 ====================

    public ClientCommandBuilder3_neoforge<A1, A2, Integer> intArg(String name) {
        // Overloads without an optional flag pass false, so the argument is required by default.
        return intArg(name, false);
    }

    public ClientCommandBuilder3_neoforge<A1, A2, Integer> intArg(String name, boolean optional) {
        // The config is added to the root before the next stage exists, so the argument order
        // matches the order of the builder calls.
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.INT, optional));
        return new ClientCommandBuilder3_neoforge<>(root);
    }

    public ClientCommandBuilder3_neoforge<A1, A2, Integer> intArg(String name, int min) {
        // The min-only overload uses the constructor without an optional flag, so there is no way
        // to make a min-bounded argument optional through this overload.
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.INT);
        config.min(min);
        root.addArg(config);
        return new ClientCommandBuilder3_neoforge<>(root);
    }

    public ClientCommandBuilder3_neoforge<A1, A2, Integer> intArg(String name, int min, int max) {
        // For example, intArg("count", 1, 10) goes to the four-argument form with optional false,
        // gets an INT config with range(1, 10), adds it to the root and returns a stage typed as
        // <A1, A2, Integer>.
        return intArg(name, min, max, false);
    }

    public ClientCommandBuilder3_neoforge<A1, A2, Integer> intArg(String name, int min, int max, boolean optional) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.INT, optional);
        // The bounds are set on the config before it is added to the root, so the stored argument
        // already carries its range.
        config.range(min, max);
        root.addArg(config);
        return new ClientCommandBuilder3_neoforge<>(root);
    }

    public ClientCommandBuilder3_neoforge<A1, A2, Integer> intArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.INT);
        // A null consumer is skipped, which leaves the default INT config. Otherwise the consumer
        // can change the config before it is added, because addArg runs after it.
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder3_neoforge<>(root);
    }

    // ==================== Long引数 ====================

    public ClientCommandBuilder3_neoforge<A1, A2, Long> longArg(String name) {
        // Long arguments mirror the int overloads; the defaults again come out as required.
        return longArg(name, false);
    }

    public ClientCommandBuilder3_neoforge<A1, A2, Long> longArg(String name, boolean optional) {
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.LONG, optional));
        return new ClientCommandBuilder3_neoforge<>(root);
    }

    public ClientCommandBuilder3_neoforge<A1, A2, Long> longArg(String name, long min) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.LONG);
        // As with int, a lower bound alone uses the constructor without an optional flag.
        config.min(min);
        root.addArg(config);
        return new ClientCommandBuilder3_neoforge<>(root);
    }

    public ClientCommandBuilder3_neoforge<A1, A2, Long> longArg(String name, long min, long max) {
        return longArg(name, min, max, false);
    }

    public ClientCommandBuilder3_neoforge<A1, A2, Long> longArg(String name, long min, long max, boolean optional) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.LONG, optional);
        // The long bounds go through the same range call as the other number types.
        config.range(min, max);
        root.addArg(config);
        return new ClientCommandBuilder3_neoforge<>(root);
    }

    public ClientCommandBuilder3_neoforge<A1, A2, Long> longArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.LONG);
        // The consumer has the last word on the long config, since addArg is called only after it
        // returns.
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder3_neoforge<>(root);
    }

    // ==================== Enum引数 ====================

    public <E extends Enum<E>> ClientCommandBuilder3_neoforge<A1, A2, E> enumArg(String name, Class<E> enumClass) {
        // Enum arguments take their type from the Class given, so the stage that comes back is
        // typed by that enum E.
        return enumArg(name, enumClass, false);
    }

    public <E extends Enum<E>> ClientCommandBuilder3_neoforge<A1, A2, E> enumArg(String name, Class<E> enumClass, boolean optional) {
        // The config comes from the ofEnum factory rather than the constructor, so it is built
        // from the enum class itself.
        root.addArg(ArgConfig_neoforge.ofEnum(name, enumClass, optional));
        return new ClientCommandBuilder3_neoforge<>(root);
    }

    public <E extends Enum<E>> ClientCommandBuilder3_neoforge<A1, A2, E> enumArg(String name, Class<E> enumClass, Consumer<ArgConfig_neoforge> configConsumer) {
        // Here the optional flag is passed as false outright, so the argument starts out required
        // unless the consumer changes it.
        ArgConfig_neoforge config = ArgConfig_neoforge.ofEnum(name, enumClass, false);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder3_neoforge<>(root);
    }

    // ==================== Double引数 ====================

    public ClientCommandBuilder3_neoforge<A1, A2, Double> doubleArg(String name) {
        // Double overloads follow the same pattern as int and long.
        return doubleArg(name, false);
    }

    public ClientCommandBuilder3_neoforge<A1, A2, Double> doubleArg(String name, boolean optional) {
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.DOUBLE, optional));
        return new ClientCommandBuilder3_neoforge<>(root);
    }

    public ClientCommandBuilder3_neoforge<A1, A2, Double> doubleArg(String name, double min) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.DOUBLE);
        // Only a lower bound is set here, and the constructor without an optional flag is used.
        config.min(min);
        root.addArg(config);
        return new ClientCommandBuilder3_neoforge<>(root);
    }

    public ClientCommandBuilder3_neoforge<A1, A2, Double> doubleArg(String name, double min, double max) {
        return doubleArg(name, min, max, false);
    }

    public ClientCommandBuilder3_neoforge<A1, A2, Double> doubleArg(String name, double min, double max, boolean optional) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.DOUBLE, optional);
        config.range(min, max);
        root.addArg(config);
        return new ClientCommandBuilder3_neoforge<>(root);
    }

    public ClientCommandBuilder3_neoforge<A1, A2, Double> doubleArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.DOUBLE);
        // A null consumer leaves the plain DOUBLE config unchanged.
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder3_neoforge<>(root);
    }

    // ==================== Float引数 ====================

    public ClientCommandBuilder3_neoforge<A1, A2, Float> floatArg(String name) {
        // Float overloads mirror the double ones, with float bounds.
        return floatArg(name, false);
    }

    public ClientCommandBuilder3_neoforge<A1, A2, Float> floatArg(String name, boolean optional) {
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.FLOAT, optional));
        return new ClientCommandBuilder3_neoforge<>(root);
    }

    public ClientCommandBuilder3_neoforge<A1, A2, Float> floatArg(String name, float min) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.FLOAT);
        config.min(min);
        root.addArg(config);
        return new ClientCommandBuilder3_neoforge<>(root);
    }

    public ClientCommandBuilder3_neoforge<A1, A2, Float> floatArg(String name, float min, float max) {
        return floatArg(name, min, max, false);
    }

    public ClientCommandBuilder3_neoforge<A1, A2, Float> floatArg(String name, float min, float max, boolean optional) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.FLOAT, optional);
        // The range is set before the config is handed to the root.
        config.range(min, max);
        root.addArg(config);
        return new ClientCommandBuilder3_neoforge<>(root);
    }

    public ClientCommandBuilder3_neoforge<A1, A2, Float> floatArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.FLOAT);
        // The consumer sees the FLOAT config before the root stores it.
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder3_neoforge<>(root);
    }

    // ==================== Boolean引数 ====================

    public ClientCommandBuilder3_neoforge<A1, A2, Boolean> booleanArg(String name) {
        // Boolean arguments have no bounded overloads; only the optional flag or a consumer can
        // shape them.
        return booleanArg(name, false);
    }

    public ClientCommandBuilder3_neoforge<A1, A2, Boolean> booleanArg(String name, boolean optional) {
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.BOOLEAN, optional));
        return new ClientCommandBuilder3_neoforge<>(root);
    }

    public ClientCommandBuilder3_neoforge<A1, A2, Boolean> booleanArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.BOOLEAN);
        // With a null consumer the BOOLEAN config is added as built.
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder3_neoforge<>(root);
    }

    // ==================== String引数 ====================

    public ClientCommandBuilder3_neoforge<A1, A2, String> stringArg(String name) {
        // This plain string overload does not call greedy() or word(), unlike the variants below.
        return stringArg(name, false);
    }

    public ClientCommandBuilder3_neoforge<A1, A2, String> stringArg(String name, boolean optional) {
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.STRING, optional));
        return new ClientCommandBuilder3_neoforge<>(root);
    }

    public ClientCommandBuilder3_neoforge<A1, A2, String> stringArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.STRING);
        // The consumer may set any string mode itself before the config is added.
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder3_neoforge<>(root);
    }

    public ClientCommandBuilder3_neoforge<A1, A2, String> greedyStringArg(String name) {
        // Greedy strings use the same STRING type and differ only by the greedy() call on the
        // config.
        return greedyStringArg(name, false);
    }

    public ClientCommandBuilder3_neoforge<A1, A2, String> greedyStringArg(String name, boolean optional) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.STRING, optional);
        // greedy() is called before addArg, so the stored config is already marked greedy when the
        // root receives it.
        config.greedy();
        root.addArg(config);
        return new ClientCommandBuilder3_neoforge<>(root);
    }

    public ClientCommandBuilder3_neoforge<A1, A2, String> greedyStringArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.STRING);
        config.greedy();
        // The consumer runs after greedy(), so any setting it makes on the config is applied after
        // the greedy mode.
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder3_neoforge<>(root);
    }

    public ClientCommandBuilder3_neoforge<A1, A2, String> wordStringArg(String name) {
        // Word strings, like greedy ones, are STRING configs set apart by one call on the config.
        return wordStringArg(name, false);
    }

    public ClientCommandBuilder3_neoforge<A1, A2, String> wordStringArg(String name, boolean optional) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.STRING, optional);
        // word() is applied before the config is added to the root.
        config.word();
        root.addArg(config);
        return new ClientCommandBuilder3_neoforge<>(root);
    }

    public ClientCommandBuilder3_neoforge<A1, A2, String> wordStringArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.STRING);
        config.word();
        // As with greedy, word() is set first and the consumer runs after it, so the consumer's
        // changes come later.
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder3_neoforge<>(root);
    }
}
