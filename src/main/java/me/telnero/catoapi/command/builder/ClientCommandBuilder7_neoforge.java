/*
 * Serves as the stage of a fluent client-command builder that already holds seven typed arguments,
 * A1 to A7. Every argument method builds an ArgConfig_neoforge, appends it to the shared root
 * builder through addArg, and returns a fresh eight-argument stage wrapping that same root. The
 * generic parameters grow with each call, while all real state lives in root. The executor passed
 * to executes and the final register call both go straight to root. Arguments are recorded in call
 * order, and because each call changes root at once, discarding a returned stage does not undo the
 * argument it added.
 */
package me.telnero.catoapi.command.builder;

import java.util.function.Consumer;

/**
 * The type parameters exist only at compile time: no A1 to A7 value is stored or checked here.
 * They fix the signature of the seven-argument executor that executes accepts, and they carry over
 * as the first seven parameters of every stage returned.
 */
public class ClientCommandBuilder7_neoforge<A1, A2, A3, A4, A5, A6, A7> {

    /**
     * The one builder shared by every stage of a command chain. This stage keeps no state of its
     * own beyond this reference.
     */
    private final ClientCommandBuilder_neoforge root;

    /**
     * Adds no argument. The caller passes a root that should already hold the seven argument
     * configs matching A1 to A7; nothing here counts them.
     */
    public ClientCommandBuilder7_neoforge(ClientCommandBuilder_neoforge root) {
        this.root = root;
    }

    public ClientCommandBuilder_neoforge getRoot() {
        return root;
    }

    /**
     * Hands the executor to root and returns this same stage rather than a new one, so the chain
     * can still add arguments or call register afterwards.
     */
    public ClientCommandBuilder7_neoforge<A1, A2, A3, A4, A5, A6, A7> executes(
            ClientCommandExecutor_neoforge.Executor7_neoforge<A1, A2, A3, A4, A5, A6, A7> executor) {
        root.setExecutor(executor);
        return this;
    }

    /**
     * Delegates entirely to root, so it registers whatever root has gathered, including arguments
     * added through other stages that share the same root.
     */
    public void register() {
        root.register();
    }

    /**
     * Shortcut that passes optional as false to the flag overload below.
     */
    public ClientCommandBuilder8_neoforge<A1, A2, A3, A4, A5, A6, A7, Integer> intArg(String name) {
        return intArg(name, false);
    }

    public ClientCommandBuilder8_neoforge<A1, A2, A3, A4, A5, A6, A7, Integer> intArg(String name, boolean optional) {
        // The config goes to root before the next stage is created, so the argument exists even if
        // the returned stage is never used.
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.INT, optional));
        return new ClientCommandBuilder8_neoforge<>(root);
    }

    /**
     * Has no optional flag: the config comes from the two-argument constructor and only its lower
     * bound is set through min. For example, intArg("count", 1) records an INT argument with min 1
     * and no upper bound set here.
     */
    public ClientCommandBuilder8_neoforge<A1, A2, A3, A4, A5, A6, A7, Integer> intArg(String name, int min) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.INT);
        config.min(min);
        root.addArg(config);
        return new ClientCommandBuilder8_neoforge<>(root);
    }

    public ClientCommandBuilder8_neoforge<A1, A2, A3, A4, A5, A6, A7, Integer> intArg(String name, int min, int max) {
        return intArg(name, min, max, false);
    }

    /**
     * The config is built with the explicit optional flag first and range is applied after. So
     * intArg("level", 0, 10), through the overload above, records an INT argument with optional
     * false and range(0, 10).
     */
    public ClientCommandBuilder8_neoforge<A1, A2, A3, A4, A5, A6, A7, Integer> intArg(String name, int min, int max, boolean optional) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.INT, optional);
        config.range(min, max);
        root.addArg(config);
        return new ClientCommandBuilder8_neoforge<>(root);
    }

    public ClientCommandBuilder8_neoforge<A1, A2, A3, A4, A5, A6, A7, Integer> intArg(
            String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.INT);
        // The consumer runs on the config before addArg, so any bounds or flags it sets are in
        // place when root receives it. A null consumer is skipped and the plain INT config is
        // added as built.
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder8_neoforge<>(root);
    }

    public ClientCommandBuilder8_neoforge<A1, A2, A3, A4, A5, A6, A7, Long> longArg(String name) {
        return longArg(name, false);
    }

    public ClientCommandBuilder8_neoforge<A1, A2, A3, A4, A5, A6, A7, Long> longArg(String name, boolean optional) {
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.LONG, optional));
        return new ClientCommandBuilder8_neoforge<>(root);
    }

    /**
     * Same shape as the int lower-bound overload, but the bound is a long, so values beyond the
     * int range can be given as min.
     */
    public ClientCommandBuilder8_neoforge<A1, A2, A3, A4, A5, A6, A7, Long> longArg(String name, long min) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.LONG);
        config.min(min);
        root.addArg(config);
        return new ClientCommandBuilder8_neoforge<>(root);
    }

    public ClientCommandBuilder8_neoforge<A1, A2, A3, A4, A5, A6, A7, Long> longArg(String name, long min, long max) {
        return longArg(name, min, max, false);
    }

    public ClientCommandBuilder8_neoforge<A1, A2, A3, A4, A5, A6, A7, Long> longArg(String name, long min, long max, boolean optional) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.LONG, optional);
        // Applies both long bounds in one range call, after the optional flag has been fixed by
        // the constructor.
        config.range(min, max);
        root.addArg(config);
        return new ClientCommandBuilder8_neoforge<>(root);
    }

    public ClientCommandBuilder8_neoforge<A1, A2, A3, A4, A5, A6, A7, Long> longArg(
            String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.LONG);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder8_neoforge<>(root);
    }

    /**
     * The returned stage takes E as its eighth parameter, so the executor receives that enum type
     * in the eighth position.
     */
    public <E extends Enum<E>> ClientCommandBuilder8_neoforge<A1, A2, A3, A4, A5, A6, A7, E> enumArg(
            String name, Class<E> enumClass) {
        return enumArg(name, enumClass, false);
    }

    public <E extends Enum<E>> ClientCommandBuilder8_neoforge<A1, A2, A3, A4, A5, A6, A7, E> enumArg(
            String name, Class<E> enumClass, boolean optional) {
        // ofEnum builds the config from the enum class itself rather than from an ArgType_neoforge
        // constant passed here.
        root.addArg(ArgConfig_neoforge.ofEnum(name, enumClass, optional));
        return new ClientCommandBuilder8_neoforge<>(root);
    }

    public <E extends Enum<E>> ClientCommandBuilder8_neoforge<A1, A2, A3, A4, A5, A6, A7, E> enumArg(
            String name, Class<E> enumClass, Consumer<ArgConfig_neoforge> configConsumer) {
        // The consumer form always starts from optional false, then lets the consumer adjust the
        // config before it is added.
        ArgConfig_neoforge config = ArgConfig_neoforge.ofEnum(name, enumClass, false);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder8_neoforge<>(root);
    }

    public ClientCommandBuilder8_neoforge<A1, A2, A3, A4, A5, A6, A7, Double> doubleArg(String name) {
        return doubleArg(name, false);
    }

    public ClientCommandBuilder8_neoforge<A1, A2, A3, A4, A5, A6, A7, Double> doubleArg(String name, boolean optional) {
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.DOUBLE, optional));
        return new ClientCommandBuilder8_neoforge<>(root);
    }

    /**
     * Only the lower bound is set here, as with the int and long versions; use the min-and-max
     * overloads to set both.
     */
    public ClientCommandBuilder8_neoforge<A1, A2, A3, A4, A5, A6, A7, Double> doubleArg(String name, double min) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.DOUBLE);
        config.min(min);
        root.addArg(config);
        return new ClientCommandBuilder8_neoforge<>(root);
    }

    public ClientCommandBuilder8_neoforge<A1, A2, A3, A4, A5, A6, A7, Double> doubleArg(String name, double min, double max) {
        return doubleArg(name, min, max, false);
    }

    public ClientCommandBuilder8_neoforge<A1, A2, A3, A4, A5, A6, A7, Double> doubleArg(String name, double min, double max, boolean optional) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.DOUBLE, optional);
        // range receives the double bounds unchanged, so doubleArg("scale", 0.5, 2.0) records a
        // DOUBLE argument limited to that range.
        config.range(min, max);
        root.addArg(config);
        return new ClientCommandBuilder8_neoforge<>(root);
    }

    public ClientCommandBuilder8_neoforge<A1, A2, A3, A4, A5, A6, A7, Double> doubleArg(
            String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.DOUBLE);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder8_neoforge<>(root);
    }

    public ClientCommandBuilder8_neoforge<A1, A2, A3, A4, A5, A6, A7, Float> floatArg(String name) {
        return floatArg(name, false);
    }

    public ClientCommandBuilder8_neoforge<A1, A2, A3, A4, A5, A6, A7, Float> floatArg(String name, boolean optional) {
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.FLOAT, optional));
        return new ClientCommandBuilder8_neoforge<>(root);
    }

    /**
     * Float bounds follow the same pattern as the double ones; the eighth type parameter becomes
     * Float instead of Double.
     */
    public ClientCommandBuilder8_neoforge<A1, A2, A3, A4, A5, A6, A7, Float> floatArg(String name, float min) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.FLOAT);
        config.min(min);
        root.addArg(config);
        return new ClientCommandBuilder8_neoforge<>(root);
    }

    public ClientCommandBuilder8_neoforge<A1, A2, A3, A4, A5, A6, A7, Float> floatArg(String name, float min, float max) {
        return floatArg(name, min, max, false);
    }

    public ClientCommandBuilder8_neoforge<A1, A2, A3, A4, A5, A6, A7, Float> floatArg(String name, float min, float max, boolean optional) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.FLOAT, optional);
        config.range(min, max);
        root.addArg(config);
        return new ClientCommandBuilder8_neoforge<>(root);
    }

    public ClientCommandBuilder8_neoforge<A1, A2, A3, A4, A5, A6, A7, Float> floatArg(
            String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.FLOAT);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder8_neoforge<>(root);
    }

    /**
     * BOOLEAN has no bounded overloads, only the optional-flag and consumer forms.
     */
    public ClientCommandBuilder8_neoforge<A1, A2, A3, A4, A5, A6, A7, Boolean> booleanArg(String name) {
        return booleanArg(name, false);
    }

    public ClientCommandBuilder8_neoforge<A1, A2, A3, A4, A5, A6, A7, Boolean> booleanArg(String name, boolean optional) {
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.BOOLEAN, optional));
        return new ClientCommandBuilder8_neoforge<>(root);
    }

    public ClientCommandBuilder8_neoforge<A1, A2, A3, A4, A5, A6, A7, Boolean> booleanArg(
            String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.BOOLEAN);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder8_neoforge<>(root);
    }

    public ClientCommandBuilder8_neoforge<A1, A2, A3, A4, A5, A6, A7, String> stringArg(String name) {
        return stringArg(name, false);
    }

    public ClientCommandBuilder8_neoforge<A1, A2, A3, A4, A5, A6, A7, String> stringArg(String name, boolean optional) {
        // A plain STRING config with no greedy() or word() call; any further string mode has to
        // come from the consumer overload.
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.STRING, optional));
        return new ClientCommandBuilder8_neoforge<>(root);
    }

    public ClientCommandBuilder8_neoforge<A1, A2, A3, A4, A5, A6, A7, String> stringArg(
            String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.STRING);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder8_neoforge<>(root);
    }

    /**
     * The greedy and word variants still use ArgType STRING and differ only by the greedy() or
     * word() call on the config. That is why the new type parameter is String for all three string
     * methods.
     */
    public ClientCommandBuilder8_neoforge<A1, A2, A3, A4, A5, A6, A7, String> greedyStringArg(String name) {
        return greedyStringArg(name, false);
    }

    public ClientCommandBuilder8_neoforge<A1, A2, A3, A4, A5, A6, A7, String> greedyStringArg(String name, boolean optional) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.STRING, optional);
        // greedy() runs after the constructor has fixed the optional flag and before the config
        // reaches root.
        config.greedy();
        root.addArg(config);
        return new ClientCommandBuilder8_neoforge<>(root);
    }

    public ClientCommandBuilder8_neoforge<A1, A2, A3, A4, A5, A6, A7, String> greedyStringArg(
            String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.STRING);
        // greedy() is applied before the consumer runs, so the consumer sees a config that is
        // already greedy.
        config.greedy();
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder8_neoforge<>(root);
    }

    public ClientCommandBuilder8_neoforge<A1, A2, A3, A4, A5, A6, A7, String> wordStringArg(String name) {
        return wordStringArg(name, false);
    }

    public ClientCommandBuilder8_neoforge<A1, A2, A3, A4, A5, A6, A7, String> wordStringArg(String name, boolean optional) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.STRING, optional);
        // word() marks this STRING config before it is added; the optional flag was set by the
        // constructor.
        config.word();
        root.addArg(config);
        return new ClientCommandBuilder8_neoforge<>(root);
    }

    public ClientCommandBuilder8_neoforge<A1, A2, A3, A4, A5, A6, A7, String> wordStringArg(
            String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.STRING);
        // word() is applied before the consumer runs, so the consumer works on a config already
        // set to the word mode.
        config.word();
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder8_neoforge<>(root);
    }
}
