/*
 * Fluent client command stage that carries one typed argument A1 and records further arguments on
 * a shared ClientCommandBuilder root. Each argument method builds an ArgConfig and, where given,
 * lets a caller consumer adjust it. It then passes the config to root.addArg and returns a fresh
 * ClientCommandBuilder2 wrapping the same root. Argument types pile up in the generic parameters
 * while all state lives in the root; executes and register also forward there.
 */
package me.telnero.catoapi.command.builder;

import java.util.function.Consumer;

import me.telnero.catoapi.command.builder.ArgConfig.ArgType;

public class ClientCommandBuilder1<A1> {
    /**
     * Shared with every stage built from the same chain. Stages only wrap it, so arguments and the
     * executor added through any stage end up in this one object.
     */
    private final ClientCommandBuilder root;

    public ClientCommandBuilder1(ClientCommandBuilder root) {
        this.root = root;
    }

    public ClientCommandBuilder getRoot() {
        return root;
    }

    /**
     * Returns this same stage rather than a new one, so arguments can still be appended after the
     * executor is set; the executor stays typed on A1 alone.
     */
    public ClientCommandBuilder1<A1> executes(ClientCommandExecutor.Executor1<A1> executor) {
        root.setExecutor(executor);
        return this;
    }

    /**
     * Forwards to the root, which holds everything collected through every stage of the chain.
     */
    public void register() {
        root.register();
    }

    /**
     * Shorthand for intArg(name, false): a required int with no bounds.
     */
    public ClientCommandBuilder2<A1, Integer> intArg(String name) {
        return intArg(name, false);
    }

    public ClientCommandBuilder2<A1, Integer> intArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgType.INT, optional));
        return new ClientCommandBuilder2<>(root);
    }

    /**
     * Only min is stored and max stays null, and the two-argument constructor leaves the argument
     * required. For example, intArg("count", 1) records min 1 boxed as an Integer.
     */
    public ClientCommandBuilder2<A1, Integer> intArg(String name, int min) {
        ArgConfig config = new ArgConfig(name, ArgType.INT);
        config.min(min);
        root.addArg(config);
        return new ClientCommandBuilder2<>(root);
    }

    public ClientCommandBuilder2<A1, Integer> intArg(String name, int min, int max) {
        return intArg(name, min, max, false);
    }

    /**
     * range stores both bounds exactly as passed, without reordering them, so intArg("n", 10, 1)
     * records min 10 and max 1.
     */
    public ClientCommandBuilder2<A1, Integer> intArg(String name, int min, int max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgType.INT, optional);
        config.range(min, max);
        root.addArg(config);
        return new ClientCommandBuilder2<>(root);
    }

    /**
     * The consumer runs before addArg, so any range, optional flag or suggestions it sets are
     * already on the config when the root receives it. A null consumer yields a plain required
     * int.
     */
    public ClientCommandBuilder2<A1, Integer> intArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgType.INT);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new ClientCommandBuilder2<>(root);
    }

    /**
     * Shorthand for longArg(name, false), with no bounds.
     */
    public ClientCommandBuilder2<A1, Long> longArg(String name) {
        return longArg(name, false);
    }

    public ClientCommandBuilder2<A1, Long> longArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgType.LONG, optional));
        return new ClientCommandBuilder2<>(root);
    }

    /**
     * An int literal widens to long before boxing, so longArg("seed", 5) stores min as a Long 5
     * rather than an Integer.
     */
    public ClientCommandBuilder2<A1, Long> longArg(String name, long min) {
        ArgConfig config = new ArgConfig(name, ArgType.LONG);
        config.min(min);
        root.addArg(config);
        return new ClientCommandBuilder2<>(root);
    }

    public ClientCommandBuilder2<A1, Long> longArg(String name, long min, long max) {
        return longArg(name, min, max, false);
    }

    /**
     * Both bounds become Long values through range, and their order is kept as passed.
     */
    public ClientCommandBuilder2<A1, Long> longArg(String name, long min, long max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgType.LONG, optional);
        config.range(min, max);
        root.addArg(config);
        return new ClientCommandBuilder2<>(root);
    }

    public ClientCommandBuilder2<A1, Long> longArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgType.LONG);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new ClientCommandBuilder2<>(root);
    }

    /**
     * Delegates with optional false, giving a required enum argument.
     */
    public <E extends Enum<E>> ClientCommandBuilder2<A1, E> enumArg(String name, Class<E> enumClass) {
        return enumArg(name, enumClass, false);
    }

    /**
     * ofEnum sets type ENUM and stores enumClass, which ties the returned stage's E to the same
     * class passed here.
     */
    public <E extends Enum<E>> ClientCommandBuilder2<A1, E> enumArg(String name, Class<E> enumClass, boolean optional) {
        root.addArg(ArgConfig.ofEnum(name, enumClass, optional));
        return new ClientCommandBuilder2<>(root);
    }

    /**
     * Starts required through ofEnum(name, enumClass, false); the consumer may switch it with
     * optional() before addArg.
     */
    public <E extends Enum<E>> ClientCommandBuilder2<A1, E> enumArg(String name, Class<E> enumClass, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = ArgConfig.ofEnum(name, enumClass, false);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new ClientCommandBuilder2<>(root);
    }

    public ClientCommandBuilder2<A1, Double> doubleArg(String name) {
        return doubleArg(name, false);
    }

    public ClientCommandBuilder2<A1, Double> doubleArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgType.DOUBLE, optional));
        return new ClientCommandBuilder2<>(root);
    }

    /**
     * An int literal such as 0 widens to 0.0 here, so the bound is stored as a Double.
     */
    public ClientCommandBuilder2<A1, Double> doubleArg(String name, double min) {
        ArgConfig config = new ArgConfig(name, ArgType.DOUBLE);
        config.min(min);
        root.addArg(config);
        return new ClientCommandBuilder2<>(root);
    }

    public ClientCommandBuilder2<A1, Double> doubleArg(String name, double min, double max) {
        return doubleArg(name, min, max, false);
    }

    /**
     * Bounds are stored as Double values in the order given, and nothing is clamped here.
     */
    public ClientCommandBuilder2<A1, Double> doubleArg(String name, double min, double max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgType.DOUBLE, optional);
        config.range(min, max);
        root.addArg(config);
        return new ClientCommandBuilder2<>(root);
    }

    public ClientCommandBuilder2<A1, Double> doubleArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgType.DOUBLE);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new ClientCommandBuilder2<>(root);
    }

    public ClientCommandBuilder2<A1, Float> floatArg(String name) {
        return floatArg(name, false);
    }

    public ClientCommandBuilder2<A1, Float> floatArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgType.FLOAT, optional));
        return new ClientCommandBuilder2<>(root);
    }

    /**
     * floatArg("scale", 1) widens 1 to 1.0f, so the stored min is a Float, not an Integer.
     */
    public ClientCommandBuilder2<A1, Float> floatArg(String name, float min) {
        ArgConfig config = new ArgConfig(name, ArgType.FLOAT);
        config.min(min);
        root.addArg(config);
        return new ClientCommandBuilder2<>(root);
    }

    public ClientCommandBuilder2<A1, Float> floatArg(String name, float min, float max) {
        return floatArg(name, min, max, false);
    }

    /**
     * A double literal will not select this overload without an f suffix, since double does not
     * narrow to float.
     */
    public ClientCommandBuilder2<A1, Float> floatArg(String name, float min, float max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgType.FLOAT, optional);
        config.range(min, max);
        root.addArg(config);
        return new ClientCommandBuilder2<>(root);
    }

    public ClientCommandBuilder2<A1, Float> floatArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgType.FLOAT);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new ClientCommandBuilder2<>(root);
    }

    public ClientCommandBuilder2<A1, Boolean> booleanArg(String name) {
        return booleanArg(name, false);
    }

    /**
     * Booleans have no bounded overload, so bounds or suggestions go through the consumer form.
     */
    public ClientCommandBuilder2<A1, Boolean> booleanArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgType.BOOLEAN, optional));
        return new ClientCommandBuilder2<>(root);
    }

    public ClientCommandBuilder2<A1, Boolean> booleanArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgType.BOOLEAN);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new ClientCommandBuilder2<>(root);
    }

    public ClientCommandBuilder2<A1, String> stringArg(String name) {
        return stringArg(name, false);
    }

    /**
     * Neither greedy nor word is set here, so both flags keep their false defaults.
     */
    public ClientCommandBuilder2<A1, String> stringArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgType.STRING, optional));
        return new ClientCommandBuilder2<>(root);
    }

    public ClientCommandBuilder2<A1, String> stringArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgType.STRING);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new ClientCommandBuilder2<>(root);
    }

    public ClientCommandBuilder2<A1, String> greedyStringArg(String name) {
        return greedyStringArg(name, false);
    }

    /**
     * Same config as stringArg(name, optional), with greedy turned on before it is handed to the
     * root.
     */
    public ClientCommandBuilder2<A1, String> greedyStringArg(String name, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgType.STRING, optional);
        config.greedy();
        root.addArg(config);
        return new ClientCommandBuilder2<>(root);
    }

    /**
     * greedy is set before the consumer runs. The consumer can still change other flags, but
     * ArgConfig has no call that clears greedy.
     */
    public ClientCommandBuilder2<A1, String> greedyStringArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgType.STRING);
        config.greedy();
        // A consumer that also calls word() leaves both greedy and word set on this config. Which
        // one applies is decided by whatever reads it.
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new ClientCommandBuilder2<>(root);
    }

    public ClientCommandBuilder2<A1, String> wordStringArg(String name) {
        return wordStringArg(name, false);
    }

    public ClientCommandBuilder2<A1, String> wordStringArg(String name, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgType.STRING, optional);
        config.word();
        root.addArg(config);
        return new ClientCommandBuilder2<>(root);
    }

    /**
     * word is set before the consumer runs, and ArgConfig has no call that clears it.
     */
    public ClientCommandBuilder2<A1, String> wordStringArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgType.STRING);
        config.word();
        // Calling greedy() in the consumer likewise leaves both flags set.
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new ClientCommandBuilder2<>(root);
    }
}
