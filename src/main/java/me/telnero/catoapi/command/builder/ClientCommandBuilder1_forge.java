/*
 * Client command stage for the _forge builder family that carries one typed argument A1 and
 * funnels every further argument into a shared ClientCommandBuilder_forge root. Argument methods
 * construct an ArgConfig_forge and apply optional bounds, flags or a caller consumer. They then
 * call root.addArg and hand back a new ClientCommandBuilder2_forge around the same root, so only
 * the generic type grows while the root keeps all state. executes stores an Executor1_forge on the
 * root, and register delegates to it.
 */
package me.telnero.catoapi.command.builder;

import java.util.function.Consumer;

import me.telnero.catoapi.command.builder.ArgConfig_forge.ArgType_forge;

public class ClientCommandBuilder1_forge<A1> {
    /**
     * The only state in this stage. Each ClientCommandBuilder2_forge it returns wraps this same
     * object, so nothing is lost when a stage is discarded.
     */
    private final ClientCommandBuilder_forge root;

    public ClientCommandBuilder1_forge(ClientCommandBuilder_forge root) {
        this.root = root;
    }

    public ClientCommandBuilder_forge getRoot() {
        return root;
    }

    /**
     * Hands back this stage, not a new one, so more arguments may follow. The executor's type
     * covers only A1 even if more arguments are added afterwards.
     */
    public ClientCommandBuilder1_forge<A1> executes(ClientCommandExecutor_forge.Executor1_forge<A1> executor) {
        root.setExecutor(executor);
        return this;
    }

    /**
     * Registration is the root's job, so calling it from any stage of the chain acts on the same
     * collected arguments.
     */
    public void register() {
        root.register();
    }

    public ClientCommandBuilder2_forge<A1, Integer> intArg(String name) {
        return intArg(name, false);
    }

    /**
     * Required or optional is fixed from the flag, and min and max remain null.
     */
    public ClientCommandBuilder2_forge<A1, Integer> intArg(String name, boolean optional) {
        root.addArg(new ArgConfig_forge(name, ArgType_forge.INT, optional));
        return new ClientCommandBuilder2_forge<>(root);
    }

    /**
     * Leaves max null and the argument required; intArg("level", 0) stores min as Integer 0.
     */
    public ClientCommandBuilder2_forge<A1, Integer> intArg(String name, int min) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgType_forge.INT);
        config.min(min);
        root.addArg(config);
        return new ClientCommandBuilder2_forge<>(root);
    }

    public ClientCommandBuilder2_forge<A1, Integer> intArg(String name, int min, int max) {
        return intArg(name, min, max, false);
    }

    /**
     * range writes min and max together in the order passed, so swapped bounds are stored swapped.
     */
    public ClientCommandBuilder2_forge<A1, Integer> intArg(String name, int min, int max, boolean optional) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgType_forge.INT, optional);
        config.range(min, max);
        root.addArg(config);
        return new ClientCommandBuilder2_forge<>(root);
    }

    /**
     * A null consumer is skipped, and the argument stays required and unbounded. Otherwise the
     * consumer's changes are applied before addArg sees the config.
     */
    public ClientCommandBuilder2_forge<A1, Integer> intArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgType_forge.INT);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new ClientCommandBuilder2_forge<>(root);
    }

    public ClientCommandBuilder2_forge<A1, Long> longArg(String name) {
        return longArg(name, false);
    }

    public ClientCommandBuilder2_forge<A1, Long> longArg(String name, boolean optional) {
        root.addArg(new ArgConfig_forge(name, ArgType_forge.LONG, optional));
        return new ClientCommandBuilder2_forge<>(root);
    }

    /**
     * Passing an int such as 100 selects this overload by widening to long, so the stored min is
     * Long 100.
     */
    public ClientCommandBuilder2_forge<A1, Long> longArg(String name, long min) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgType_forge.LONG);
        config.min(min);
        root.addArg(config);
        return new ClientCommandBuilder2_forge<>(root);
    }

    public ClientCommandBuilder2_forge<A1, Long> longArg(String name, long min, long max) {
        return longArg(name, min, max, false);
    }

    /**
     * Bounds go through range as Long values.
     */
    public ClientCommandBuilder2_forge<A1, Long> longArg(String name, long min, long max, boolean optional) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgType_forge.LONG, optional);
        config.range(min, max);
        root.addArg(config);
        return new ClientCommandBuilder2_forge<>(root);
    }

    public ClientCommandBuilder2_forge<A1, Long> longArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgType_forge.LONG);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new ClientCommandBuilder2_forge<>(root);
    }

    /**
     * Required enum argument, built through the three-argument form.
     */
    public <E extends Enum<E>> ClientCommandBuilder2_forge<A1, E> enumArg(String name, Class<E> enumClass) {
        return enumArg(name, enumClass, false);
    }

    /**
     * ofEnum sets type ENUM and records enumClass, so the returned stage's E and the stored class
     * are the same.
     */
    public <E extends Enum<E>> ClientCommandBuilder2_forge<A1, E> enumArg(String name, Class<E> enumClass, boolean optional) {
        root.addArg(ArgConfig_forge.ofEnum(name, enumClass, optional));
        return new ClientCommandBuilder2_forge<>(root);
    }

    /**
     * ofEnum is called with optional false, so the consumer is the only way to make this enum
     * argument optional.
     */
    public <E extends Enum<E>> ClientCommandBuilder2_forge<A1, E> enumArg(String name, Class<E> enumClass, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = ArgConfig_forge.ofEnum(name, enumClass, false);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new ClientCommandBuilder2_forge<>(root);
    }

    public ClientCommandBuilder2_forge<A1, Double> doubleArg(String name) {
        return doubleArg(name, false);
    }

    public ClientCommandBuilder2_forge<A1, Double> doubleArg(String name, boolean optional) {
        root.addArg(new ArgConfig_forge(name, ArgType_forge.DOUBLE, optional));
        return new ClientCommandBuilder2_forge<>(root);
    }

    /**
     * doubleArg("speed", 1) widens 1 to 1.0, so the bound is a Double.
     */
    public ClientCommandBuilder2_forge<A1, Double> doubleArg(String name, double min) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgType_forge.DOUBLE);
        config.min(min);
        root.addArg(config);
        return new ClientCommandBuilder2_forge<>(root);
    }

    public ClientCommandBuilder2_forge<A1, Double> doubleArg(String name, double min, double max) {
        return doubleArg(name, min, max, false);
    }

    /**
     * The flag and both bounds are set on one config before addArg, so the root sees them
     * together.
     */
    public ClientCommandBuilder2_forge<A1, Double> doubleArg(String name, double min, double max, boolean optional) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgType_forge.DOUBLE, optional);
        config.range(min, max);
        root.addArg(config);
        return new ClientCommandBuilder2_forge<>(root);
    }

    public ClientCommandBuilder2_forge<A1, Double> doubleArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgType_forge.DOUBLE);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new ClientCommandBuilder2_forge<>(root);
    }

    public ClientCommandBuilder2_forge<A1, Float> floatArg(String name) {
        return floatArg(name, false);
    }

    public ClientCommandBuilder2_forge<A1, Float> floatArg(String name, boolean optional) {
        root.addArg(new ArgConfig_forge(name, ArgType_forge.FLOAT, optional));
        return new ClientCommandBuilder2_forge<>(root);
    }

    /**
     * Int arguments widen to float here, giving a Float bound; a double such as 0.5 needs the f
     * suffix to match.
     */
    public ClientCommandBuilder2_forge<A1, Float> floatArg(String name, float min) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgType_forge.FLOAT);
        config.min(min);
        root.addArg(config);
        return new ClientCommandBuilder2_forge<>(root);
    }

    public ClientCommandBuilder2_forge<A1, Float> floatArg(String name, float min, float max) {
        return floatArg(name, min, max, false);
    }

    public ClientCommandBuilder2_forge<A1, Float> floatArg(String name, float min, float max, boolean optional) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgType_forge.FLOAT, optional);
        config.range(min, max);
        root.addArg(config);
        return new ClientCommandBuilder2_forge<>(root);
    }

    public ClientCommandBuilder2_forge<A1, Float> floatArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgType_forge.FLOAT);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new ClientCommandBuilder2_forge<>(root);
    }

    /**
     * Delegates with optional false.
     */
    public ClientCommandBuilder2_forge<A1, Boolean> booleanArg(String name) {
        return booleanArg(name, false);
    }

    /**
     * Booleans have no bounded overloads, so suggestions or other settings go through the consumer
     * form.
     */
    public ClientCommandBuilder2_forge<A1, Boolean> booleanArg(String name, boolean optional) {
        root.addArg(new ArgConfig_forge(name, ArgType_forge.BOOLEAN, optional));
        return new ClientCommandBuilder2_forge<>(root);
    }

    public ClientCommandBuilder2_forge<A1, Boolean> booleanArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgType_forge.BOOLEAN);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new ClientCommandBuilder2_forge<>(root);
    }

    public ClientCommandBuilder2_forge<A1, String> stringArg(String name) {
        return stringArg(name, false);
    }

    /**
     * Plain string: greedy and word both keep their false defaults.
     */
    public ClientCommandBuilder2_forge<A1, String> stringArg(String name, boolean optional) {
        root.addArg(new ArgConfig_forge(name, ArgType_forge.STRING, optional));
        return new ClientCommandBuilder2_forge<>(root);
    }

    public ClientCommandBuilder2_forge<A1, String> stringArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgType_forge.STRING);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new ClientCommandBuilder2_forge<>(root);
    }

    public ClientCommandBuilder2_forge<A1, String> greedyStringArg(String name) {
        return greedyStringArg(name, false);
    }

    /**
     * greedy is switched on after the constructor sets the optional flag, and nothing in
     * ArgConfig_forge turns it off again.
     */
    public ClientCommandBuilder2_forge<A1, String> greedyStringArg(String name, boolean optional) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgType_forge.STRING, optional);
        config.greedy();
        root.addArg(config);
        return new ClientCommandBuilder2_forge<>(root);
    }

    public ClientCommandBuilder2_forge<A1, String> greedyStringArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgType_forge.STRING);
        // greedy is set before the consumer runs; if the consumer also calls word(), both flags
        // end up true on the same config.
        config.greedy();
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new ClientCommandBuilder2_forge<>(root);
    }

    public ClientCommandBuilder2_forge<A1, String> wordStringArg(String name) {
        return wordStringArg(name, false);
    }

    /**
     * Same as stringArg(name, optional), with the word flag set.
     */
    public ClientCommandBuilder2_forge<A1, String> wordStringArg(String name, boolean optional) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgType_forge.STRING, optional);
        config.word();
        root.addArg(config);
        return new ClientCommandBuilder2_forge<>(root);
    }

    public ClientCommandBuilder2_forge<A1, String> wordStringArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgType_forge.STRING);
        // word is set first and has no clearing call, so a consumer can add to it but not undo it.
        config.word();
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new ClientCommandBuilder2_forge<>(root);
    }
}
