/*
 * Builder step that already carries nine typed arguments and adds the tenth. Each argument method
 * builds an ArgConfig, applies its bounds, flags or caller callback, and hands the finished config
 * to the shared root. It then returns a new ClientCommandBuilder10 over the same root, with the
 * new argument's Java type added as the tenth type parameter. The type parameters exist only at
 * compile time, so that executes accepts only an Executor9 whose parameter types match the
 * arguments declared so far. All runtime state, including the arguments, the executor and
 * registration, lives in root, and arguments are added in the order these calls are made.
 */
package me.telnero.catoapi.command.builder;

import java.util.function.Consumer;

/**
 * Constructor tipado para adicionar o decimo argumento.
 *
 * @param <A1> tipo do primeiro argumento
 * @param <A2> tipo do segundo argumento
 * @param <A3> tipo do terceiro argumento
 * @param <A4> tipo do quarto argumento
 * @param <A5> tipo do quinto argumento
 * @param <A6> tipo do sexto argumento
 * @param <A7> tipo do setimo argumento
 * @param <A8> tipo do oitavo argumento
 * @param <A9> tipo do nono argumento
 */
public class ClientCommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, A9> {

    /**
     * The one piece of state, shared with every step of the chain, so a change made through any
     * step is seen through all of them.
     */
    private final ClientCommandBuilder root;

    /**
     * Root is stored as given, with no null check; a null root only fails, with a
     * NullPointerException, when a later method calls into it.
     */
    public ClientCommandBuilder9(ClientCommandBuilder root) { this.root = root; }

    /** Retorna o builder raiz. */
    public ClientCommandBuilder getRoot() { return root; }

    /** Define o executor do comando. */
    public ClientCommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, A9> executes(
            ClientCommandExecutor.Executor9<A1, A2, A3, A4, A5, A6, A7, A8, A9> executor) {
        // The executor is stored on root, and the same step is returned so the chain can go on to
        // register.
        root.setExecutor(executor);
        return this;
    }

    /** Finaliza e registra o comando. */
    public void register() {
        // Registration is left entirely to root; this step has nothing of its own to add or check.
        root.register();
    }

    // ─── Adicionar o decimo argumento ───

    public ClientCommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, Integer> intArg(String name) {
        // The shortest form passes optional as false, so the argument is required.
        return intArg(name, false);
    }
    public ClientCommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, Integer> intArg(String name, boolean optional) {
        // Only the name, INT type and optional flag are set; no bounds are applied.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.INT, optional));
        return new ClientCommandBuilder10<>(root);
    }
    public ClientCommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, Integer> intArg(String name, int min) {
        // The constructor without an optional flag is used, so optionality is whatever ArgConfig
        // defaults to, and only a lower bound is set.
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT);
        config.min(min);
        root.addArg(config);
        return new ClientCommandBuilder10<>(root);
    }
    public ClientCommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, Integer> intArg(String name, int min, int max) {
        // Delegates with optional false, so a bounded int argument from this overload is required.
        return intArg(name, min, max, false);
    }
    public ClientCommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, Integer> intArg(String name, int min, int max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT, optional);
        // Min and max are passed through unchanged; this method does not compare them.
        config.range(min, max);
        root.addArg(config);
        return new ClientCommandBuilder10<>(root);
    }
    public ClientCommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, Integer> intArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT);
        // The callback runs before addArg, so root receives the config already customized; a null
        // callback leaves a plain INT argument with constructor defaults.
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder10<>(root);
    }

    public ClientCommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, Long> longArg(String name) {
        // Same defaulting as the int form: optional is false.
        return longArg(name, false);
    }
    public ClientCommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, Long> longArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.LONG, optional));
        return new ClientCommandBuilder10<>(root);
    }
    public ClientCommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, Long> longArg(String name, long min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG);
        // An int literal widens to long here, so longArg("n", 5) resolves to this overload and
        // sets a minimum of 5.
        config.min(min);
        root.addArg(config);
        return new ClientCommandBuilder10<>(root);
    }
    public ClientCommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, Long> longArg(String name, long min, long max) {
        // Delegates with optional false.
        return longArg(name, min, max, false);
    }
    public ClientCommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, Long> longArg(String name, long min, long max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG, optional);
        // The long bounds go to range exactly as given.
        config.range(min, max);
        root.addArg(config);
        return new ClientCommandBuilder10<>(root);
    }
    public ClientCommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, Long> longArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG);
        // The callback, when present, runs before root sees the config, as in the other callback
        // overloads.
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder10<>(root);
    }

    public <E extends Enum<E>> ClientCommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, E> enumArg(String name, Class<E> enumClass) {
        // E is inferred from enumClass, so passing a Class of some enum makes that enum the tenth
        // parameter type of the returned builder.
        return enumArg(name, enumClass, false);
    }
    public <E extends Enum<E>> ClientCommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, E> enumArg(String name, Class<E> enumClass, boolean optional) {
        // The enum config comes from the ofEnum factory rather than the plain constructor, since
        // it needs the enum class as well as a type tag.
        root.addArg(ArgConfig.ofEnum(name, enumClass, optional));
        return new ClientCommandBuilder10<>(root);
    }
    public <E extends Enum<E>> ClientCommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, E> enumArg(String name, Class<E> enumClass, Consumer<ArgConfig> configConsumer) {
        // The config starts as non-optional, and the callback may then change it before it is
        // added.
        ArgConfig config = ArgConfig.ofEnum(name, enumClass, false);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder10<>(root);
    }

    public ClientCommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, Double> doubleArg(String name) {
        // Defaults to a required double argument.
        return doubleArg(name, false);
    }
    public ClientCommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, Double> doubleArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.DOUBLE, optional));
        return new ClientCommandBuilder10<>(root);
    }
    public ClientCommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, Double> doubleArg(String name, double min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE);
        // An int literal widens to double, so doubleArg("x", 2) picks this overload with a minimum
        // of 2.0.
        config.min(min);
        root.addArg(config);
        return new ClientCommandBuilder10<>(root);
    }
    public ClientCommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, Double> doubleArg(String name, double min, double max) {
        // Delegates with optional false.
        return doubleArg(name, min, max, false);
    }
    public ClientCommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, Double> doubleArg(String name, double min, double max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE, optional);
        // The double bounds are passed to range unchanged.
        config.range(min, max);
        root.addArg(config);
        return new ClientCommandBuilder10<>(root);
    }
    public ClientCommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, Double> doubleArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder10<>(root);
    }

    public ClientCommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, Float> floatArg(String name) {
        // Defaults to a required float argument.
        return floatArg(name, false);
    }
    public ClientCommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, Float> floatArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.FLOAT, optional));
        return new ClientCommandBuilder10<>(root);
    }
    public ClientCommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, Float> floatArg(String name, float min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT);
        // A float minimum needs a float value: floatArg("s", 0.5f) resolves here, while
        // floatArg("s", 0.5) does not compile, because a double does not narrow to float.
        config.min(min);
        root.addArg(config);
        return new ClientCommandBuilder10<>(root);
    }
    public ClientCommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, Float> floatArg(String name, float min, float max) {
        // Delegates with optional false.
        return floatArg(name, min, max, false);
    }
    public ClientCommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, Float> floatArg(String name, float min, float max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT, optional);
        // The float bounds are passed to range unchanged.
        config.range(min, max);
        root.addArg(config);
        return new ClientCommandBuilder10<>(root);
    }
    public ClientCommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, Float> floatArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT);
        // Same callback order as the other types: customize first, then add.
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder10<>(root);
    }

    /**
     * Boolean arguments have no bound overloads; only optionality or a callback can shape them.
     */
    public ClientCommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, Boolean> booleanArg(String name) {
        return booleanArg(name, false);
    }
    public ClientCommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, Boolean> booleanArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.BOOLEAN, optional));
        return new ClientCommandBuilder10<>(root);
    }
    public ClientCommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, Boolean> booleanArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.BOOLEAN);
        // The callback runs before the config is added, as elsewhere.
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder10<>(root);
    }

    public ClientCommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, String> stringArg(String name) {
        return stringArg(name, false);
    }
    public ClientCommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, String> stringArg(String name, boolean optional) {
        // A plain STRING config with no greedy or word setting applied.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.STRING, optional));
        return new ClientCommandBuilder10<>(root);
    }
    public ClientCommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, String> stringArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        // The callback sees a plain STRING config before it is added.
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder10<>(root);
    }

    public ClientCommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, String> greedyStringArg(String name) {
        // Defaults to a required greedy string.
        return greedyStringArg(name, false);
    }
    public ClientCommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, String> greedyStringArg(String name, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING, optional);
        // Greedy strings share the STRING type tag and differ only by this call, so the tenth type
        // parameter is still String.
        config.greedy();
        root.addArg(config);
        return new ClientCommandBuilder10<>(root);
    }
    public ClientCommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, String> greedyStringArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        // Greedy is set before the callback runs, so the callback sees it and can still change it.
        config.greedy();
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder10<>(root);
    }

    public ClientCommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, String> wordStringArg(String name) {
        // Defaults to a required word string.
        return wordStringArg(name, false);
    }
    public ClientCommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, String> wordStringArg(String name, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING, optional);
        // A word string is a STRING config marked by this call, with String as its Java type.
        config.word();
        root.addArg(config);
        return new ClientCommandBuilder10<>(root);
    }
    public ClientCommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, String> wordStringArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        // Word mode is set first, so a callback that changes the string mode overrides it.
        config.word();
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder10<>(root);
    }
}
