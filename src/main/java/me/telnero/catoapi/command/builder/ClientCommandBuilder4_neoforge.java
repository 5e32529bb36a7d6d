package me.telnero.catoapi.command.builder;

/**
 * NeoForge ClientCommand builder at the 4-argument level.
 *
 * <p>Accepts a {@link ClientCommandExecutor_neoforge.Executor4_neoforge} for the executor,
 * and provides {@code xxxArg()} methods to advance to level 5.</p>
 *
 * @see ClientCommandExecutor_neoforge.Executor4_neoforge
 */
public class ClientCommandBuilder4_neoforge<A1, A2, A3, A4> {

    private final ClientCommandBuilder_neoforge root;

    /**
     * The root is shared with every level of the builder chain and is not copied.
     */
    public ClientCommandBuilder4_neoforge(ClientCommandBuilder_neoforge root) {
        this.root = root;
    }

    /**
     * Returns the root builder.
     */
    public ClientCommandBuilder_neoforge getRoot() {
        return root;
    }

    /**
     * Sets the executor with 4 typed arguments. Returns this builder so you can chain
     * {@link #register()}.
     */
    public ClientCommandBuilder4_neoforge<A1, A2, A3, A4> executes(
            ClientCommandExecutor_neoforge.Executor4_neoforge<A1, A2, A3, A4> executor) {
        // The executor is stored on the root, so calling executes again on this or any other level
        // replaces the previous executor rather than adding one.
        root.setExecutor(executor);
        return this;
    }

    /**
     * Registers this command.
     *
     * @see ClientCommandBuilder_neoforge#register()
     */
    public void register() {
        // Registration is delegated to the root, which holds every argument and the executor added
        // so far; arguments added after this call are not part of what was registered.
        root.register();
    }

    // --- int ---

    /** Adds an integer argument (required, no range). */
    public ClientCommandBuilder5_neoforge<A1, A2, A3, A4, Integer> intArg(String name) {
        // Defaults to a required argument; use the boolean overload to make it optional.
        return intArg(name, false);
    }

    /** Adds an integer argument (optional flag, no range). */
    public ClientCommandBuilder5_neoforge<A1, A2, A3, A4, Integer> intArg(String name, boolean optional) {
        // Arguments are stored on the shared root in call order, so the order of these calls sets
        // the order of the command's arguments and the position each value takes in the executor.
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.INT, optional));
        // The next level shares the same root, so later arguments, the executor and registration
        // all act on one command; this builder is not meant to be reused to add a second argument.
        return new ClientCommandBuilder5_neoforge<>(root);
    }

    /** Adds an integer argument with a minimum value. */
    public ClientCommandBuilder5_neoforge<A1, A2, A3, A4, Integer> intArg(String name, int min) {
        // This overload has no optional flag, so an argument with only a minimum is always
        // required.
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.INT);
        // Only a lower bound is set; the upper bound stays whatever the config default is.
        config.min(min);
        root.addArg(config);
        return new ClientCommandBuilder5_neoforge<>(root);
    }

    /** Adds an integer argument with minimum and maximum value. */
    public ClientCommandBuilder5_neoforge<A1, A2, A3, A4, Integer> intArg(String name, int min, int max) {
        return intArg(name, min, max, false);
    }

    /** Adds an integer argument with minimum and maximum value (optional flag). */
    public ClientCommandBuilder5_neoforge<A1, A2, A3, A4, Integer> intArg(String name, int min, int max, boolean optional) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.INT, optional);
        // The range is set on a config that already carries the optional flag, so bounds and
        // optionality can be combined without the consumer form.
        config.range(min, max);
        root.addArg(config);
        return new ClientCommandBuilder5_neoforge<>(root);
    }

    /** Adds an integer argument with full config (min/max, optional). */
    public ClientCommandBuilder5_neoforge<A1, A2, A3, A4, Integer> intArg(
            String name, java.util.function.Consumer<ArgConfig_neoforge> configConsumer) {
        // The config starts required here; the consumer is the only way to make it optional, and
        // it may also change min, max or other settings before the argument is added.
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.INT);
        // A null consumer is allowed and adds a plain required argument with no range.
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new ClientCommandBuilder5_neoforge<>(root);
    }

    // --- long ---

    /** Adds a long argument (required, no range). */
    public ClientCommandBuilder5_neoforge<A1, A2, A3, A4, Long> longArg(String name) {
        return longArg(name, false);
    }

    /** Adds a long argument (optional flag, no range). */
    public ClientCommandBuilder5_neoforge<A1, A2, A3, A4, Long> longArg(String name, boolean optional) {
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.LONG, optional));
        return new ClientCommandBuilder5_neoforge<>(root);
    }

    /** Adds a long argument with a minimum value. */
    public ClientCommandBuilder5_neoforge<A1, A2, A3, A4, Long> longArg(String name, long min) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.LONG);
        // Only a lower bound is set; the upper bound stays whatever the config default is.
        config.min(min);
        root.addArg(config);
        return new ClientCommandBuilder5_neoforge<>(root);
    }

    /** Adds a long argument with minimum and maximum value. */
    public ClientCommandBuilder5_neoforge<A1, A2, A3, A4, Long> longArg(String name, long min, long max) {
        return longArg(name, min, max, false);
    }

    /** Adds a long argument with minimum and maximum value (optional flag). */
    public ClientCommandBuilder5_neoforge<A1, A2, A3, A4, Long> longArg(String name, long min, long max, boolean optional) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.LONG, optional);
        config.range(min, max);
        root.addArg(config);
        return new ClientCommandBuilder5_neoforge<>(root);
    }

    /** Adds a long argument with full config (min/max, optional). */
    public ClientCommandBuilder5_neoforge<A1, A2, A3, A4, Long> longArg(
            String name, java.util.function.Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.LONG);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new ClientCommandBuilder5_neoforge<>(root);
    }

    // --- Enum ---

    /** Adds an enum argument. */
    public <E extends Enum<E>> ClientCommandBuilder5_neoforge<A1, A2, A3, A4, E> enumArg(
            String name, Class<E> enumClass) {
        return enumArg(name, enumClass, false);
    }

    /** Adds an enum argument (optional flag). */
    public <E extends Enum<E>> ClientCommandBuilder5_neoforge<A1, A2, A3, A4, E> enumArg(
            String name, Class<E> enumClass, boolean optional) {
        // The enum class decides both the Java type passed to the executor and the accepted values
        // of the argument.
        root.addArg(ArgConfig_neoforge.ofEnum(name, enumClass, optional));
        return new ClientCommandBuilder5_neoforge<>(root);
    }

    /** Adds an enum argument with full config (optional). */
    public <E extends Enum<E>> ClientCommandBuilder5_neoforge<A1, A2, A3, A4, E> enumArg(
            String name, Class<E> enumClass, java.util.function.Consumer<ArgConfig_neoforge> configConsumer) {
        // The enum argument starts required; the consumer is the only way to mark it optional in
        // this overload.
        ArgConfig_neoforge config = ArgConfig_neoforge.ofEnum(name, enumClass, false);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new ClientCommandBuilder5_neoforge<>(root);
    }

    // --- double ---

    /** Adds a double argument (required, no range). */
    public ClientCommandBuilder5_neoforge<A1, A2, A3, A4, Double> doubleArg(String name) {
        return doubleArg(name, false);
    }

    /** Adds a double argument (optional flag, no range). */
    public ClientCommandBuilder5_neoforge<A1, A2, A3, A4, Double> doubleArg(String name, boolean optional) {
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.DOUBLE, optional));
        return new ClientCommandBuilder5_neoforge<>(root);
    }

    /** Adds a double argument with a minimum value. */
    public ClientCommandBuilder5_neoforge<A1, A2, A3, A4, Double> doubleArg(String name, double min) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.DOUBLE);
        // Only a lower bound is set; the upper bound stays whatever the config default is.
        config.min(min);
        root.addArg(config);
        return new ClientCommandBuilder5_neoforge<>(root);
    }

    /** Adds a double argument with minimum and maximum value. */
    public ClientCommandBuilder5_neoforge<A1, A2, A3, A4, Double> doubleArg(String name, double min, double max) {
        return doubleArg(name, min, max, false);
    }

    /** Adds a double argument with minimum and maximum value (optional flag). */
    public ClientCommandBuilder5_neoforge<A1, A2, A3, A4, Double> doubleArg(
            String name, double min, double max, boolean optional) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.DOUBLE, optional);
        config.range(min, max);
        root.addArg(config);
        return new ClientCommandBuilder5_neoforge<>(root);
    }

    /** Adds a double argument with full config (min/max, optional). */
    public ClientCommandBuilder5_neoforge<A1, A2, A3, A4, Double> doubleArg(
            String name, java.util.function.Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.DOUBLE);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new ClientCommandBuilder5_neoforge<>(root);
    }

    // --- float ---

    /** Adds a float argument (required, no range). */
    public ClientCommandBuilder5_neoforge<A1, A2, A3, A4, Float> floatArg(String name) {
        return floatArg(name, false);
    }

    /** Adds a float argument (optional flag, no range). */
    public ClientCommandBuilder5_neoforge<A1, A2, A3, A4, Float> floatArg(String name, boolean optional) {
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.FLOAT, optional));
        return new ClientCommandBuilder5_neoforge<>(root);
    }

    /** Adds a float argument with a minimum value. */
    public ClientCommandBuilder5_neoforge<A1, A2, A3, A4, Float> floatArg(String name, float min) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.FLOAT);
        // Only a lower bound is set; the upper bound stays whatever the config default is.
        config.min(min);
        root.addArg(config);
        return new ClientCommandBuilder5_neoforge<>(root);
    }

    /** Adds a float argument with minimum and maximum value. */
    public ClientCommandBuilder5_neoforge<A1, A2, A3, A4, Float> floatArg(String name, float min, float max) {
        return floatArg(name, min, max, false);
    }

    /** Adds a float argument with minimum and maximum value (optional flag). */
    public ClientCommandBuilder5_neoforge<A1, A2, A3, A4, Float> floatArg(
            String name, float min, float max, boolean optional) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.FLOAT, optional);
        config.range(min, max);
        root.addArg(config);
        return new ClientCommandBuilder5_neoforge<>(root);
    }

    /** Adds a float argument with full config (min/max, optional). */
    public ClientCommandBuilder5_neoforge<A1, A2, A3, A4, Float> floatArg(
            String name, java.util.function.Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.FLOAT);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new ClientCommandBuilder5_neoforge<>(root);
    }

    // --- boolean ---

    /** Adds a boolean argument (required). */
    public ClientCommandBuilder5_neoforge<A1, A2, A3, A4, Boolean> booleanArg(String name) {
        return booleanArg(name, false);
    }

    /** Adds a boolean argument (optional flag). */
    public ClientCommandBuilder5_neoforge<A1, A2, A3, A4, Boolean> booleanArg(String name, boolean optional) {
        // Boolean arguments take no range, so only the optional flag can be set here.
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.BOOLEAN, optional));
        return new ClientCommandBuilder5_neoforge<>(root);
    }

    /** Adds a boolean argument with full config (optional). */
    public ClientCommandBuilder5_neoforge<A1, A2, A3, A4, Boolean> booleanArg(
            String name, java.util.function.Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.BOOLEAN);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new ClientCommandBuilder5_neoforge<>(root);
    }

    // --- String ---

    /** Adds a string argument (required). */
    public ClientCommandBuilder5_neoforge<A1, A2, A3, A4, String> stringArg(String name) {
        return stringArg(name, false);
    }

    /** Adds a string argument (optional flag). */
    public ClientCommandBuilder5_neoforge<A1, A2, A3, A4, String> stringArg(String name, boolean optional) {
        // Without greedy() or word(), the string uses the config's default string mode.
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.STRING, optional));
        return new ClientCommandBuilder5_neoforge<>(root);
    }

    /** Adds a string argument with full config (optional). */
    public ClientCommandBuilder5_neoforge<A1, A2, A3, A4, String> stringArg(
            String name, java.util.function.Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.STRING);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new ClientCommandBuilder5_neoforge<>(root);
    }

    /** Adds a greedy string argument that consumes the rest of the line. */
    public ClientCommandBuilder5_neoforge<A1, A2, A3, A4, String> greedyStringArg(String name) {
        return greedyStringArg(name, false);
    }

    /** Adds a greedy string argument (optional flag). */
    public ClientCommandBuilder5_neoforge<A1, A2, A3, A4, String> greedyStringArg(String name, boolean optional) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.STRING, optional);
        // A greedy string consumes the rest of the input, so it should be the last argument added
        // to the command.
        config.greedy();
        root.addArg(config);
        return new ClientCommandBuilder5_neoforge<>(root);
    }

    /** Adds a greedy string argument with full config (optional). */
    public ClientCommandBuilder5_neoforge<A1, A2, A3, A4, String> greedyStringArg(
            String name, java.util.function.Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.STRING);
        // greedy() runs before the consumer so the consumer sees a greedy config and may still
        // change it; calling it after would override whatever string mode the consumer chose.
        config.greedy();
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new ClientCommandBuilder5_neoforge<>(root);
    }

    /** Adds a single-word string argument. */
    public ClientCommandBuilder5_neoforge<A1, A2, A3, A4, String> wordStringArg(String name) {
        return wordStringArg(name, false);
    }

    /** Adds a single-word string argument (optional flag). */
    public ClientCommandBuilder5_neoforge<A1, A2, A3, A4, String> wordStringArg(String name, boolean optional) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.STRING, optional);
        // A word string stops at the first space, so further arguments can follow it.
        config.word();
        root.addArg(config);
        return new ClientCommandBuilder5_neoforge<>(root);
    }

    /** Adds a single-word string argument with full config (optional). */
    public ClientCommandBuilder5_neoforge<A1, A2, A3, A4, String> wordStringArg(
            String name, java.util.function.Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.STRING);
        // word() runs before the consumer for the same reason, so a consumer that picks another
        // string mode wins over the single-word default.
        config.word();
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new ClientCommandBuilder5_neoforge<>(root);
    }
}
