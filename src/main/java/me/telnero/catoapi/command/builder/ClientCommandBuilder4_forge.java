/*
 * Fourth stage of a typed command-builder chain built on the _forge types:
 * ClientCommandBuilder_forge as root, ArgConfig_forge for argument settings, Executor4_forge for
 * the handler and ClientCommandBuilder5_forge as the next stage. The four type parameters record
 * the value types of the arguments declared before this stage. Each argument method creates one
 * ArgConfig_forge, optionally bounds or marks it, appends it to root and returns a fresh fifth
 * stage over the same root, adding the new value type. executes and register both act on root, so
 * the whole command lives there and stage objects are only typed views onto it.
 */
package me.telnero.catoapi.command.builder;

import java.util.function.Consumer;

public class ClientCommandBuilder4_forge<A1, A2, A3, A4> {

    /**
     * The only field; every argument, the executor and registration are forwarded to this shared
     * builder, never stored on the stage.
     */
    private final ClientCommandBuilder_forge root;

    public ClientCommandBuilder4_forge(ClientCommandBuilder_forge root) {
        this.root = root;
    }

    public ClientCommandBuilder_forge getRoot() {
        return root;
    }

    /**
     * Returns this so the caller can still add a fifth argument or register after setting the
     * executor; the Executor4_forge type ties its four parameters to A1 to A4.
     */
    public ClientCommandBuilder4_forge<A1, A2, A3, A4> executes(ClientCommandExecutor_forge.Executor4_forge<A1, A2, A3, A4> executor) {
        root.setExecutor(executor);
        return this;
    }

    /**
     * Delegates to root, which holds everything declared on this and earlier stages of the same
     * chain.
     */
    public void register() {
        root.register();
    }

    /**
     * Required INT argument: delegates with optional false.
     */
    public ClientCommandBuilder5_forge<A1, A2, A3, A4, Integer> intArg(String name) {
        return intArg(name, false);
    }

    /**
     * addArg runs before the next stage is built, and the new ClientCommandBuilder5_forge receives
     * root rather than this stage, so the argument list keeps growing on the one shared builder.
     */
    public ClientCommandBuilder5_forge<A1, A2, A3, A4, Integer> intArg(String name, boolean optional) {
        root.addArg(new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.INT, optional));
        return new ClientCommandBuilder5_forge<>(root);
    }

    /**
     * Built with the two-argument ArgConfig_forge constructor, so optional keeps that
     * constructor's setting and only a lower bound is applied through min.
     */
    public ClientCommandBuilder5_forge<A1, A2, A3, A4, Integer> intArg(String name, int min) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.INT);
        config.min(min);
        root.addArg(config);
        return new ClientCommandBuilder5_forge<>(root);
    }

    /**
     * Example: intArg("amount", 0, 64) delegates with optional false, so root gets an INT config
     * ranged 0 to 64 and the caller gets ClientCommandBuilder5_forge<A1, A2, A3, A4, Integer>.
     */
    public ClientCommandBuilder5_forge<A1, A2, A3, A4, Integer> intArg(String name, int min, int max) {
        return intArg(name, min, max, false);
    }

    public ClientCommandBuilder5_forge<A1, A2, A3, A4, Integer> intArg(String name, int min, int max, boolean optional) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.INT, optional);
        config.range(min, max);
        root.addArg(config);
        return new ClientCommandBuilder5_forge<>(root);
    }

    /**
     * The consumer edits the config before addArg, so root receives it with those edits; when the
     * consumer is null the config is appended as constructed.
     */
    public ClientCommandBuilder5_forge<A1, A2, A3, A4, Integer> intArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.INT);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder5_forge<>(root);
    }

    /**
     * LONG overloads repeat the INT shapes with long bounds and Long as the next stage's fifth
     * type.
     */
    public ClientCommandBuilder5_forge<A1, A2, A3, A4, Long> longArg(String name) {
        return longArg(name, false);
    }

    public ClientCommandBuilder5_forge<A1, A2, A3, A4, Long> longArg(String name, boolean optional) {
        root.addArg(new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.LONG, optional));
        return new ClientCommandBuilder5_forge<>(root);
    }

    /**
     * As with intArg(name, min), only the lower bound is set and optional is left to the
     * constructor.
     */
    public ClientCommandBuilder5_forge<A1, A2, A3, A4, Long> longArg(String name, long min) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.LONG);
        config.min(min);
        root.addArg(config);
        return new ClientCommandBuilder5_forge<>(root);
    }

    public ClientCommandBuilder5_forge<A1, A2, A3, A4, Long> longArg(String name, long min, long max) {
        return longArg(name, min, max, false);
    }

    public ClientCommandBuilder5_forge<A1, A2, A3, A4, Long> longArg(String name, long min, long max, boolean optional) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.LONG, optional);
        config.range(min, max);
        root.addArg(config);
        return new ClientCommandBuilder5_forge<>(root);
    }

    /**
     * Same consumer handling as the INT form: the edit happens before the config is appended.
     */
    public ClientCommandBuilder5_forge<A1, A2, A3, A4, Long> longArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.LONG);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder5_forge<>(root);
    }

    /**
     * E is inferred from enumClass, so the next stage is typed with the concrete enum; this form
     * delegates with optional false.
     */
    public <E extends Enum<E>> ClientCommandBuilder5_forge<A1, A2, A3, A4, E> enumArg(String name, Class<E> enumClass) {
        return enumArg(name, enumClass, false);
    }

    /**
     * The enum config comes from ArgConfig_forge.ofEnum rather than the constructor, with the
     * optional flag passed straight through.
     */
    public <E extends Enum<E>> ClientCommandBuilder5_forge<A1, A2, A3, A4, E> enumArg(String name, Class<E> enumClass, boolean optional) {
        root.addArg(ArgConfig_forge.ofEnum(name, enumClass, optional));
        return new ClientCommandBuilder5_forge<>(root);
    }

    /**
     * Starts from ofEnum with optional false, then lets the consumer adjust the config before root
     * receives it.
     */
    public <E extends Enum<E>> ClientCommandBuilder5_forge<A1, A2, A3, A4, E> enumArg(String name, Class<E> enumClass, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = ArgConfig_forge.ofEnum(name, enumClass, false);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder5_forge<>(root);
    }

    /**
     * DOUBLE overloads mirror the INT and LONG shapes, with Double as the added type.
     */
    public ClientCommandBuilder5_forge<A1, A2, A3, A4, Double> doubleArg(String name) {
        return doubleArg(name, false);
    }

    public ClientCommandBuilder5_forge<A1, A2, A3, A4, Double> doubleArg(String name, boolean optional) {
        root.addArg(new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.DOUBLE, optional));
        return new ClientCommandBuilder5_forge<>(root);
    }

    public ClientCommandBuilder5_forge<A1, A2, A3, A4, Double> doubleArg(String name, double min) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.DOUBLE);
        config.min(min);
        root.addArg(config);
        return new ClientCommandBuilder5_forge<>(root);
    }

    public ClientCommandBuilder5_forge<A1, A2, A3, A4, Double> doubleArg(String name, double min, double max) {
        return doubleArg(name, min, max, false);
    }

    public ClientCommandBuilder5_forge<A1, A2, A3, A4, Double> doubleArg(String name, double min, double max, boolean optional) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.DOUBLE, optional);
        config.range(min, max);
        root.addArg(config);
        return new ClientCommandBuilder5_forge<>(root);
    }

    public ClientCommandBuilder5_forge<A1, A2, A3, A4, Double> doubleArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.DOUBLE);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder5_forge<>(root);
    }

    /**
     * FLOAT overloads follow the same shapes, with float bounds and Float as the added type.
     */
    public ClientCommandBuilder5_forge<A1, A2, A3, A4, Float> floatArg(String name) {
        return floatArg(name, false);
    }

    public ClientCommandBuilder5_forge<A1, A2, A3, A4, Float> floatArg(String name, boolean optional) {
        root.addArg(new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.FLOAT, optional));
        return new ClientCommandBuilder5_forge<>(root);
    }

    public ClientCommandBuilder5_forge<A1, A2, A3, A4, Float> floatArg(String name, float min) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.FLOAT);
        config.min(min);
        root.addArg(config);
        return new ClientCommandBuilder5_forge<>(root);
    }

    public ClientCommandBuilder5_forge<A1, A2, A3, A4, Float> floatArg(String name, float min, float max) {
        return floatArg(name, min, max, false);
    }

    public ClientCommandBuilder5_forge<A1, A2, A3, A4, Float> floatArg(String name, float min, float max, boolean optional) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.FLOAT, optional);
        config.range(min, max);
        root.addArg(config);
        return new ClientCommandBuilder5_forge<>(root);
    }

    public ClientCommandBuilder5_forge<A1, A2, A3, A4, Float> floatArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.FLOAT);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder5_forge<>(root);
    }

    /**
     * BOOLEAN, like the string kinds, has no bound overloads; only optional or a consumer can
     * change its config.
     */
    public ClientCommandBuilder5_forge<A1, A2, A3, A4, Boolean> booleanArg(String name) {
        return booleanArg(name, false);
    }

    public ClientCommandBuilder5_forge<A1, A2, A3, A4, Boolean> booleanArg(String name, boolean optional) {
        root.addArg(new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.BOOLEAN, optional));
        return new ClientCommandBuilder5_forge<>(root);
    }

    public ClientCommandBuilder5_forge<A1, A2, A3, A4, Boolean> booleanArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.BOOLEAN);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder5_forge<>(root);
    }

    public ClientCommandBuilder5_forge<A1, A2, A3, A4, String> stringArg(String name) {
        return stringArg(name, false);
    }

    /**
     * Plain STRING argument with no greedy or word marker; the greedy and word variants share the
     * STRING type and differ only by that marker call.
     */
    public ClientCommandBuilder5_forge<A1, A2, A3, A4, String> stringArg(String name, boolean optional) {
        root.addArg(new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.STRING, optional));
        return new ClientCommandBuilder5_forge<>(root);
    }

    public ClientCommandBuilder5_forge<A1, A2, A3, A4, String> stringArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.STRING);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder5_forge<>(root);
    }

    public ClientCommandBuilder5_forge<A1, A2, A3, A4, String> greedyStringArg(String name) {
        return greedyStringArg(name, false);
    }

    public ClientCommandBuilder5_forge<A1, A2, A3, A4, String> greedyStringArg(String name, boolean optional) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.STRING, optional);
        // Marked greedy before addArg; the ArgType stays STRING, so the next stage is typed String
        // as for stringArg.
        config.greedy();
        root.addArg(config);
        return new ClientCommandBuilder5_forge<>(root);
    }

    public ClientCommandBuilder5_forge<A1, A2, A3, A4, String> greedyStringArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.STRING);
        // greedy() runs before the consumer, so the consumer sees a config already marked greedy
        // and its own settings are applied afterwards.
        config.greedy();
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder5_forge<>(root);
    }

    public ClientCommandBuilder5_forge<A1, A2, A3, A4, String> wordStringArg(String name) {
        return wordStringArg(name, false);
    }

    public ClientCommandBuilder5_forge<A1, A2, A3, A4, String> wordStringArg(String name, boolean optional) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.STRING, optional);
        // Same as the greedy form but marked with word() instead.
        config.word();
        root.addArg(config);
        return new ClientCommandBuilder5_forge<>(root);
    }

    public ClientCommandBuilder5_forge<A1, A2, A3, A4, String> wordStringArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.STRING);
        // word() is applied first, then the consumer, then addArg; with a null consumer the config
        // carries only the word marker.
        config.word();
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder5_forge<>(root);
    }
}
