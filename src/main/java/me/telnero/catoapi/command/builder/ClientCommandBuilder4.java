/*
 * Fourth stage of a typed command-builder chain: it carries the types of four arguments already
 * declared and lets the caller either finish the command or declare a fifth. Every method works on
 * the ClientCommandBuilder held as root. Each argument method builds an ArgConfig, appends it to
 * root with addArg and returns a new ClientCommandBuilder5 over that same root, whose fifth type
 * parameter matches the argument kind. executes hands a four-argument executor to root and
 * register delegates to root, so arguments pile up on root in call order and the executor typed
 * here takes one value per argument type recorded in A1 to A4.
 */
package me.telnero.catoapi.command.builder;

import java.util.function.Consumer;

public class ClientCommandBuilder4<A1, A2, A3, A4> {

    /**
     * Shared with every other stage built for the same command; this class keeps no state of its
     * own, so declared arguments, the executor and registration all go through root.
     */
    private final ClientCommandBuilder root;

    public ClientCommandBuilder4(ClientCommandBuilder root) {
        this.root = root;
    }

    public ClientCommandBuilder getRoot() {
        return root;
    }

    /**
     * Returns this rather than a new stage, so after setting the executor the caller can still
     * register or add a fifth argument; the four type parameters make the compiler match the
     * executor's parameter types to the arguments declared so far.
     */
    public ClientCommandBuilder4<A1, A2, A3, A4> executes(ClientCommandExecutor.Executor4<A1, A2, A3, A4> executor) {
        root.setExecutor(executor);
        return this;
    }

    /**
     * Delegates to root, which holds every argument and executor set on this or earlier stages.
     */
    public void register() {
        root.register();
    }

    /**
     * Shorthand for a required INT argument: delegates with optional false.
     */
    public ClientCommandBuilder5<A1, A2, A3, A4, Integer> intArg(String name) {
        return intArg(name, false);
    }

    /**
     * The config is appended to root before the next stage is created, and the returned
     * ClientCommandBuilder5 wraps root, not this stage, so later calls keep adding to the same
     * command.
     */
    public ClientCommandBuilder5<A1, A2, A3, A4, Integer> intArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.INT, optional));
        return new ClientCommandBuilder5<>(root);
    }

    /**
     * Uses the two-argument ArgConfig constructor, so optional is whatever that constructor sets,
     * and only a lower bound is applied through min.
     */
    public ClientCommandBuilder5<A1, A2, A3, A4, Integer> intArg(String name, int min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT);
        config.min(min);
        root.addArg(config);
        return new ClientCommandBuilder5<>(root);
    }

    /**
     * Example: intArg("count", 1, 10) delegates to the four-argument overload with optional false,
     * appending an INT config with range 1 to 10 and returning ClientCommandBuilder5<A1, A2, A3,
     * A4, Integer>.
     */
    public ClientCommandBuilder5<A1, A2, A3, A4, Integer> intArg(String name, int min, int max) {
        return intArg(name, min, max, false);
    }

    public ClientCommandBuilder5<A1, A2, A3, A4, Integer> intArg(String name, int min, int max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT, optional);
        config.range(min, max);
        root.addArg(config);
        return new ClientCommandBuilder5<>(root);
    }

    /**
     * The consumer runs on the config before addArg, so every setting it makes is already present
     * when root receives it; a null consumer leaves the config as constructed.
     */
    public ClientCommandBuilder5<A1, A2, A3, A4, Integer> intArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder5<>(root);
    }

    /**
     * LONG overloads follow the INT pattern: the short forms delegate with optional false, and
     * bounds go through min or range before addArg.
     */
    public ClientCommandBuilder5<A1, A2, A3, A4, Long> longArg(String name) {
        return longArg(name, false);
    }

    public ClientCommandBuilder5<A1, A2, A3, A4, Long> longArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.LONG, optional));
        return new ClientCommandBuilder5<>(root);
    }

    public ClientCommandBuilder5<A1, A2, A3, A4, Long> longArg(String name, long min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG);
        config.min(min);
        root.addArg(config);
        return new ClientCommandBuilder5<>(root);
    }

    public ClientCommandBuilder5<A1, A2, A3, A4, Long> longArg(String name, long min, long max) {
        return longArg(name, min, max, false);
    }

    public ClientCommandBuilder5<A1, A2, A3, A4, Long> longArg(String name, long min, long max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG, optional);
        config.range(min, max);
        root.addArg(config);
        return new ClientCommandBuilder5<>(root);
    }

    public ClientCommandBuilder5<A1, A2, A3, A4, Long> longArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder5<>(root);
    }

    /**
     * Required by default: delegates with optional false.
     */
    public <E extends Enum<E>> ClientCommandBuilder5<A1, A2, A3, A4, E> enumArg(String name, Class<E> enumClass) {
        return enumArg(name, enumClass, false);
    }

    /**
     * The enum config comes from ArgConfig.ofEnum rather than the constructor, and the enum
     * class fixes E for the next stage.
     */
    public <E extends Enum<E>> ClientCommandBuilder5<A1, A2, A3, A4, E> enumArg(String name, Class<E> enumClass, boolean optional) {
        root.addArg(ArgConfig.ofEnum(name, enumClass, optional));
        return new ClientCommandBuilder5<>(root);
    }

    public <E extends Enum<E>> ClientCommandBuilder5<A1, A2, A3, A4, E> enumArg(String name, Class<E> enumClass, Consumer<ArgConfig> configConsumer) {
        // Starts from ofEnum with optional false, like the plain overload, then lets the consumer
        // adjust the config before it is appended.
        ArgConfig config = ArgConfig.ofEnum(name, enumClass, false);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder5<>(root);
    }

    public ClientCommandBuilder5<A1, A2, A3, A4, Double> doubleArg(String name) {
        return doubleArg(name, false);
    }

    /**
     * DOUBLE and FLOAT overloads differ from the INT ones only in the ArgType passed and the boxed
     * type chosen for the next stage.
     */
    public ClientCommandBuilder5<A1, A2, A3, A4, Double> doubleArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.DOUBLE, optional));
        return new ClientCommandBuilder5<>(root);
    }

    public ClientCommandBuilder5<A1, A2, A3, A4, Double> doubleArg(String name, double min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE);
        config.min(min);
        root.addArg(config);
        return new ClientCommandBuilder5<>(root);
    }

    public ClientCommandBuilder5<A1, A2, A3, A4, Double> doubleArg(String name, double min, double max) {
        return doubleArg(name, min, max, false);
    }

    public ClientCommandBuilder5<A1, A2, A3, A4, Double> doubleArg(String name, double min, double max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE, optional);
        config.range(min, max);
        root.addArg(config);
        return new ClientCommandBuilder5<>(root);
    }

    public ClientCommandBuilder5<A1, A2, A3, A4, Double> doubleArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder5<>(root);
    }

    public ClientCommandBuilder5<A1, A2, A3, A4, Float> floatArg(String name) {
        return floatArg(name, false);
    }

    public ClientCommandBuilder5<A1, A2, A3, A4, Float> floatArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.FLOAT, optional));
        return new ClientCommandBuilder5<>(root);
    }

    public ClientCommandBuilder5<A1, A2, A3, A4, Float> floatArg(String name, float min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT);
        config.min(min);
        root.addArg(config);
        return new ClientCommandBuilder5<>(root);
    }

    public ClientCommandBuilder5<A1, A2, A3, A4, Float> floatArg(String name, float min, float max) {
        return floatArg(name, min, max, false);
    }

    public ClientCommandBuilder5<A1, A2, A3, A4, Float> floatArg(String name, float min, float max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT, optional);
        config.range(min, max);
        root.addArg(config);
        return new ClientCommandBuilder5<>(root);
    }

    public ClientCommandBuilder5<A1, A2, A3, A4, Float> floatArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder5<>(root);
    }

    /**
     * BOOLEAN and the string kinds have no bound overloads; only the optional flag or a consumer
     * shapes them.
     */
    public ClientCommandBuilder5<A1, A2, A3, A4, Boolean> booleanArg(String name) {
        return booleanArg(name, false);
    }

    public ClientCommandBuilder5<A1, A2, A3, A4, Boolean> booleanArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.BOOLEAN, optional));
        return new ClientCommandBuilder5<>(root);
    }

    public ClientCommandBuilder5<A1, A2, A3, A4, Boolean> booleanArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.BOOLEAN);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder5<>(root);
    }

    /**
     * Plain STRING argument with no greedy or word marker set here; greedyStringArg and
     * wordStringArg share the STRING type and differ only by that marker call.
     */
    public ClientCommandBuilder5<A1, A2, A3, A4, String> stringArg(String name) {
        return stringArg(name, false);
    }

    public ClientCommandBuilder5<A1, A2, A3, A4, String> stringArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.STRING, optional));
        return new ClientCommandBuilder5<>(root);
    }

    public ClientCommandBuilder5<A1, A2, A3, A4, String> stringArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder5<>(root);
    }

    public ClientCommandBuilder5<A1, A2, A3, A4, String> greedyStringArg(String name) {
        return greedyStringArg(name, false);
    }

    public ClientCommandBuilder5<A1, A2, A3, A4, String> greedyStringArg(String name, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING, optional);
        // The ArgType stays STRING, so the next stage is typed String just as for stringArg;
        // greedy is the only difference from the plain form.
        config.greedy();
        root.addArg(config);
        return new ClientCommandBuilder5<>(root);
    }

    public ClientCommandBuilder5<A1, A2, A3, A4, String> greedyStringArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        // greedy() runs before the consumer, so the consumer receives a config already marked
        // greedy and any setter it calls is applied after that.
        config.greedy();
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder5<>(root);
    }

    public ClientCommandBuilder5<A1, A2, A3, A4, String> wordStringArg(String name) {
        return wordStringArg(name, false);
    }

    public ClientCommandBuilder5<A1, A2, A3, A4, String> wordStringArg(String name, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING, optional);
        // Same as the greedy form but marked with word() instead.
        config.word();
        root.addArg(config);
        return new ClientCommandBuilder5<>(root);
    }

    public ClientCommandBuilder5<A1, A2, A3, A4, String> wordStringArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        // Order matches greedyStringArg: word() first, then the consumer, then addArg; a null
        // consumer leaves just the word marker.
        config.word();
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder5<>(root);
    }
}
