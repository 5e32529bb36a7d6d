/*
 * Fifth stage of a typed, chained command builder: each instance only wraps a shared root builder,
 * and its five type parameters record, at compile time only, the Java types of the arguments
 * declared so far. Every argument method builds an ArgConfig_neoforge, appends it to the root
 * through addArg and returns a sixth-stage builder over the same root, so the order of calls is
 * the order of the arguments. The executes method stores a five-argument executor on the root, and
 * register hands off to the root's own register. No argument values or executor are kept here; all
 * state lives in root.
 */
package me.telnero.catoapi.command.builder;

import java.util.function.Consumer;

/**
 * Builder de 5ª fase — já tem 5 argumentos
 */
public class ClientCommandBuilder5_neoforge<A1, A2, A3, A4, A5> {

    /**
     * Shared with every earlier and later stage built from it, so an argument added or an executor
     * set through any stage changes the one command that root.register() finally registers.
     */
    private final ClientCommandBuilder_neoforge root;

    /**
     * Stores the given root as is, without copying it; the type arguments A1 to A5 are chosen by
     * the caller or inferred and are not checked against the arguments already added to root.
     */
    public ClientCommandBuilder5_neoforge(ClientCommandBuilder_neoforge root) {
        this.root = root;
    }

    /**
     * Exposes the shared root so a caller can reach the underlying builder directly.
     */
    public ClientCommandBuilder_neoforge getRoot() {
        return root;
    }

    // ---- Executor de 5 args -------------------------------------------------

    public ClientCommandBuilder5_neoforge<A1, A2, A3, A4, A5> executes(ClientCommandExecutor_neoforge.Executor5_neoforge<A1, A2, A3, A4, A5> executor) {
        // The executor's type Executor5_neoforge<A1..A5> ties its five parameters to the types
        // gathered by the earlier stages, and returning this lets register() follow in the same
        // chain.
        root.setExecutor(executor);
        return this;
    }

    // ---- Registro final -----------------------------------------------------

    public void register() {
        // Has no logic of its own, so calling it from this stage or from root gives the same
        // result.
        root.register();
    }

    // =============================================================================
    // intArg — A INT RETORNA ClientCommandBuilder6_neoforge
    // =============================================================================

    public ClientCommandBuilder6_neoforge<A1, A2, A3, A4, A5, Integer> intArg(String name) {
        // Delegates with optional set to false; intArg("x", true) resolves to the boolean
        // overload, while intArg("x", 5) resolves to intArg(String, int min), because Java never
        // converts an int literal to boolean.
        return intArg(name, false);
    }

    public ClientCommandBuilder6_neoforge<A1, A2, A3, A4, A5, Integer> intArg(
            String name, boolean optional) {
        // The call to addArg happens before the new stage is returned, so calling intArg twice on
        // the same fifth-stage builder appends two arguments to root even if one returned stage is
        // thrown away.
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.INT, optional));
        return new ClientCommandBuilder6_neoforge<>(root);
    }

    public ClientCommandBuilder6_neoforge<A1, A2, A3, A4, A5, Integer> intArg(String name, int min) {
        // Uses the two-argument constructor with no optional flag and sets only a lower bound
        // through min, so whether this argument is optional depends on that constructor's default.
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.INT);
        config.min(min);
        root.addArg(config);
        return new ClientCommandBuilder6_neoforge<>(root);
    }

    public ClientCommandBuilder6_neoforge<A1, A2, A3, A4, A5, Integer> intArg(
            String name, int min, int max) {
        // Delegates with optional set to false, so intArg("n", 1, 10) behaves like intArg("n", 1,
        // 10, false).
        return intArg(name, min, max, false);
    }

    public ClientCommandBuilder6_neoforge<A1, A2, A3, A4, A5, Integer> intArg(
            String name, int min, int max, boolean optional) {
        // The bounds go through range on the config before addArg, so the stored config already
        // carries them when root receives it.
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.INT, optional);
        config.range(min, max);
        root.addArg(config);
        return new ClientCommandBuilder6_neoforge<>(root);
    }

    public ClientCommandBuilder6_neoforge<A1, A2, A3, A4, A5, Integer> intArg(
            String name, Consumer<ArgConfig_neoforge> configConsumer) {
        // The consumer overloads build a plain config, let the caller adjust it, and only then add
        // it to root, so any change made inside the consumer is in place before registration.
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.INT);
        // A null consumer is allowed and just skips customisation, giving the same config as the
        // plain two-argument constructor.
        if (configConsumer != null)
            configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder6_neoforge<>(root);
    }

    // =============================================================================
    // longArg
    // =============================================================================

    public ClientCommandBuilder6_neoforge<A1, A2, A3, A4, A5, Long> longArg(String name) {
        // Delegates with optional set to false; longArg("x", 5) still picks the long min overload,
        // since the int literal widens to long.
        return longArg(name, false);
    }

    public ClientCommandBuilder6_neoforge<A1, A2, A3, A4, A5, Long> longArg(String name, boolean optional) {
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.LONG, optional));
        return new ClientCommandBuilder6_neoforge<>(root);
    }

    /**
     * Same pattern as the int version: lower bound only, with the constructor's default optional
     * flag.
     */
    public ClientCommandBuilder6_neoforge<A1, A2, A3, A4, A5, Long> longArg(String name, long min) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.LONG);
        config.min(min);
        root.addArg(config);
        return new ClientCommandBuilder6_neoforge<>(root);
    }

    public ClientCommandBuilder6_neoforge<A1, A2, A3, A4, A5, Long> longArg(
            String name, long min, long max) {
        return longArg(name, min, max, false);
    }

    public ClientCommandBuilder6_neoforge<A1, A2, A3, A4, A5, Long> longArg(
            String name, long min, long max, boolean optional) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.LONG, optional);
        config.range(min, max);
        root.addArg(config);
        return new ClientCommandBuilder6_neoforge<>(root);
    }

    public ClientCommandBuilder6_neoforge<A1, A2, A3, A4, A5, Long> longArg(
            String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.LONG);
        if (configConsumer != null)
            configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder6_neoforge<>(root);
    }

    // =============================================================================
    // enumArg
    // =============================================================================

    public <E extends Enum<E>> ClientCommandBuilder6_neoforge<A1, A2, A3, A4, A5, E> enumArg(
            String name, Class<E> enumClass) {
        // E is tied to enumClass, so the sixth type parameter of the returned stage is exactly the
        // enum passed in, for example a Mode.class argument gives a builder ending in Mode.
        return enumArg(name, enumClass, false);
    }

    public <E extends Enum<E>> ClientCommandBuilder6_neoforge<A1, A2, A3, A4, A5, E> enumArg(
            String name, Class<E> enumClass, boolean optional) {
        root.addArg(ArgConfig_neoforge.ofEnum(name, enumClass, optional));
        return new ClientCommandBuilder6_neoforge<>(root);
    }

    public <E extends Enum<E>> ClientCommandBuilder6_neoforge<A1, A2, A3, A4, A5, E> enumArg(
            String name, Class<E> enumClass, Consumer<ArgConfig_neoforge> configConsumer) {
        // The enum config comes from the ofEnum factory with optional fixed to false; the consumer
        // may still change it before it is added.
        ArgConfig_neoforge config = ArgConfig_neoforge.ofEnum(name, enumClass, false);
        if (configConsumer != null)
            configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder6_neoforge<>(root);
    }

    // =============================================================================
    // doubleArg
    // =============================================================================

    public ClientCommandBuilder6_neoforge<A1, A2, A3, A4, A5, Double> doubleArg(String name) {
        // Delegates with optional set to false; doubleArg("x", 1) picks the double min overload,
        // because int widens to double but never to boolean.
        return doubleArg(name, false);
    }

    public ClientCommandBuilder6_neoforge<A1, A2, A3, A4, A5, Double> doubleArg(
            String name, boolean optional) {
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.DOUBLE, optional));
        return new ClientCommandBuilder6_neoforge<>(root);
    }

    public ClientCommandBuilder6_neoforge<A1, A2, A3, A4, A5, Double> doubleArg(
            String name, double min) {
        // Sets only a lower bound, with the constructor's default optional flag, as in the other
        // min-only overloads.
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.DOUBLE);
        config.min(min);
        root.addArg(config);
        return new ClientCommandBuilder6_neoforge<>(root);
    }

    public ClientCommandBuilder6_neoforge<A1, A2, A3, A4, A5, Double> doubleArg(
            String name, double min, double max) {
        return doubleArg(name, min, max, false);
    }

    public ClientCommandBuilder6_neoforge<A1, A2, A3, A4, A5, Double> doubleArg(
            String name, double min, double max, boolean optional) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.DOUBLE, optional);
        config.range(min, max);
        root.addArg(config);
        return new ClientCommandBuilder6_neoforge<>(root);
    }

    public ClientCommandBuilder6_neoforge<A1, A2, A3, A4, A5, Double> doubleArg(
            String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.DOUBLE);
        if (configConsumer != null)
            configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder6_neoforge<>(root);
    }

    // =============================================================================
    // floatArg
    // =============================================================================

    public ClientCommandBuilder6_neoforge<A1, A2, A3, A4, A5, Float> floatArg(String name) {
        // Delegates with optional set to false.
        return floatArg(name, false);
    }

    public ClientCommandBuilder6_neoforge<A1, A2, A3, A4, A5, Float> floatArg(
            String name, boolean optional) {
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.FLOAT, optional));
        return new ClientCommandBuilder6_neoforge<>(root);
    }

    /**
     * A double literal does not narrow to float, so floatArg("x", 1.5) will not compile and a
     * caller must write 1.5f to reach this overload.
     */
    public ClientCommandBuilder6_neoforge<A1, A2, A3, A4, A5, Float> floatArg(String name, float min) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.FLOAT);
        config.min(min);
        root.addArg(config);
        return new ClientCommandBuilder6_neoforge<>(root);
    }

    public ClientCommandBuilder6_neoforge<A1, A2, A3, A4, A5, Float> floatArg(
            String name, float min, float max) {
        return floatArg(name, min, max, false);
    }

    public ClientCommandBuilder6_neoforge<A1, A2, A3, A4, A5, Float> floatArg(
            String name, float min, float max, boolean optional) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.FLOAT, optional);
        config.range(min, max);
        root.addArg(config);
        return new ClientCommandBuilder6_neoforge<>(root);
    }

    public ClientCommandBuilder6_neoforge<A1, A2, A3, A4, A5, Float> floatArg(
            String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.FLOAT);
        if (configConsumer != null)
            configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder6_neoforge<>(root);
    }

    // =============================================================================
    // booleanArg
    // =============================================================================

    public ClientCommandBuilder6_neoforge<A1, A2, A3, A4, A5, Boolean> booleanArg(String name) {
        // Delegates with optional set to false; booleans have no min or range overloads here, only
        // the plain, optional and consumer forms.
        return booleanArg(name, false);
    }

    public ClientCommandBuilder6_neoforge<A1, A2, A3, A4, A5, Boolean> booleanArg(
            String name, boolean optional) {
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.BOOLEAN, optional));
        return new ClientCommandBuilder6_neoforge<>(root);
    }

    public ClientCommandBuilder6_neoforge<A1, A2, A3, A4, A5, Boolean> booleanArg(
            String name, Consumer<ArgConfig_neoforge> configConsumer) {
        // Same build, customise, then add order as the other consumer overloads.
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.BOOLEAN);
        if (configConsumer != null)
            configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder6_neoforge<>(root);
    }

    // =============================================================================
    // stringArg
    // =============================================================================

    public ClientCommandBuilder6_neoforge<A1, A2, A3, A4, A5, String> stringArg(String name) {
        // Delegates with optional set to false.
        return stringArg(name, false);
    }

    public ClientCommandBuilder6_neoforge<A1, A2, A3, A4, A5, String> stringArg(
            String name, boolean optional) {
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.STRING, optional));
        return new ClientCommandBuilder6_neoforge<>(root);
    }

    public ClientCommandBuilder6_neoforge<A1, A2, A3, A4, A5, String> stringArg(
            String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.STRING);
        if (configConsumer != null)
            configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder6_neoforge<>(root);
    }

    /**
     * Delegates with optional set to false; the greedy and word variants are all STRING configs
     * and differ only in the extra call made on the config.
     */
    public ClientCommandBuilder6_neoforge<A1, A2, A3, A4, A5, String> greedyStringArg(String name) {
        return greedyStringArg(name, false);
    }

    public ClientCommandBuilder6_neoforge<A1, A2, A3, A4, A5, String> greedyStringArg(
            String name, boolean optional) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.STRING, optional);
        // The greedy mark is set before addArg, so the config root stores is already greedy.
        config.greedy();
        root.addArg(config);
        return new ClientCommandBuilder6_neoforge<>(root);
    }

    public ClientCommandBuilder6_neoforge<A1, A2, A3, A4, A5, String> greedyStringArg(
            String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.STRING);
        // greedy() runs before the consumer, so the consumer sees a greedy config and any setting
        // it makes afterwards takes precedence over the earlier call.
        config.greedy();
        if (configConsumer != null)
            configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder6_neoforge<>(root);
    }

    /**
     * Delegates with optional set to false.
     */
    public ClientCommandBuilder6_neoforge<A1, A2, A3, A4, A5, String> wordStringArg(String name) {
        return wordStringArg(name, false);
    }

    public ClientCommandBuilder6_neoforge<A1, A2, A3, A4, A5, String> wordStringArg(
            String name, boolean optional) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.STRING, optional);
        // The word mark is set on the STRING config before it is added to root.
        config.word();
        root.addArg(config);
        return new ClientCommandBuilder6_neoforge<>(root);
    }

    public ClientCommandBuilder6_neoforge<A1, A2, A3, A4, A5, String> wordStringArg(
            String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.STRING);
        // word() runs before the consumer, so a setting the consumer makes afterwards takes
        // precedence over the earlier call.
        config.word();
        if (configConsumer != null)
            configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder6_neoforge<>(root);
    }
}
