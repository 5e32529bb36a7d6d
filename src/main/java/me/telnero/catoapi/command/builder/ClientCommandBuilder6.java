/*
 * Sixth stage of a typed fluent command builder, carrying the Java types of the six arguments
 * already declared as the type parameters A1 to A6. Each argument method builds an argument
 * config, passes it to the shared root through addArg, and returns a new seven-parameter stage
 * over that same root with the new argument's type appended. executes stores a six-argument
 * executor in root, and register delegates to root. Every stage object in one chain therefore
 * reads and writes a single root.
 */
package me.telnero.catoapi.command.builder;

public class ClientCommandBuilder6<A1, A2, A3, A4, A5, A6> {

    /**
     * Shared by every stage in the chain. Stages keep no state of their own, so declared arguments
     * and the executor accumulate here.
     */
    private final ClientCommandBuilder root;

    public ClientCommandBuilder6(ClientCommandBuilder root) {
        this.root = root;
    }

    /**
     * Exposes the shared root so a caller can reach it from any stage.
     */
    public ClientCommandBuilder getRoot() {
        return root;
    }

    /**
     * Returns this rather than a new stage, so register can follow directly. The executor's six
     * type parameters must match the arguments declared so far, and the compiler enforces this.
     */
    public ClientCommandBuilder6<A1, A2, A3, A4, A5, A6> executes(ClientCommandExecutor.Executor6<A1, A2, A3, A4, A5, A6> executor) {
        root.setExecutor(executor);
        return this;
    }

    /**
     * Delegates to root, which by now holds whatever argument configs and executor earlier calls
     * in the chain stored.
     */
    public void register() {
        root.register();
    }

    // 7번째 인자 정의 메서드
    public ClientCommandBuilder7<A1, A2, A3, A4, A5, A6, Integer> intArg(String name) {
        return intArg(name, false);
    }

    /**
     * Each call adds one config to root. Calling this twice on the same stage object therefore
     * adds two configs, even though only the returned stage is normally used next.
     */
    public ClientCommandBuilder7<A1, A2, A3, A4, A5, A6, Integer> intArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.INT, optional));
        // The diamond infers the seventh type parameter as Integer from the declared return type,
        // which ties the executor's argument types to the arguments declared.
        return new ClientCommandBuilder7<>(root);
    }

    /**
     * Uses the constructor without an optional flag, leaving optionality to that constructor, and
     * sets only a lower bound. intArg("n", 5) resolves here, while intArg("n", true) resolves to
     * the optional overload.
     */
    public ClientCommandBuilder7<A1, A2, A3, A4, A5, A6, Integer> intArg(String name, int min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT);
        config.min(min);
        root.addArg(config);
        return new ClientCommandBuilder7<>(root);
    }

    public ClientCommandBuilder7<A1, A2, A3, A4, A5, A6, Integer> intArg(String name, int min, int max) {
        return intArg(name, min, max, false);
    }

    public ClientCommandBuilder7<A1, A2, A3, A4, A5, A6, Integer> intArg(String name, int min, int max, boolean optional) {
        // The optional flag is set at construction and both bounds are applied before addArg, so
        // root receives a fully configured argument.
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT, optional);
        config.range(min, max);
        root.addArg(config);
        return new ClientCommandBuilder7<>(root);
    }

    // 콜백 방식 int 확장
    public ClientCommandBuilder7<A1, A2, A3, A4, A5, A6, Integer> intArg(String name, java.util.function.Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT);
        // The consumer runs before addArg, so its changes are in place when root receives the
        // config. A null consumer is skipped, and the config is added with only its name and type.
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder7<>(root);
    }

    public ClientCommandBuilder7<A1, A2, A3, A4, A5, A6, Long> longArg(String name) {
        return longArg(name, false);
    }

    public ClientCommandBuilder7<A1, A2, A3, A4, A5, A6, Long> longArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.LONG, optional));
        return new ClientCommandBuilder7<>(root);
    }

    /**
     * An int literal widens to long, so longArg("n", 5) picks this overload rather than the
     * boolean one.
     */
    public ClientCommandBuilder7<A1, A2, A3, A4, A5, A6, Long> longArg(String name, long min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG);
        config.min(min);
        root.addArg(config);
        return new ClientCommandBuilder7<>(root);
    }

    public ClientCommandBuilder7<A1, A2, A3, A4, A5, A6, Long> longArg(String name, long min, long max) {
        return longArg(name, min, max, false);
    }

    public ClientCommandBuilder7<A1, A2, A3, A4, A5, A6, Long> longArg(String name, long min, long max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG, optional);
        config.range(min, max);
        root.addArg(config);
        return new ClientCommandBuilder7<>(root);
    }

    public ClientCommandBuilder7<A1, A2, A3, A4, A5, A6, Long> longArg(String name, java.util.function.Consumer<ArgConfig> configConsumer) {
        // Same callback pattern as the int variant, with LONG as the argument type.
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder7<>(root);
    }

    public <E extends Enum<E>> ClientCommandBuilder7<A1, A2, A3, A4, A5, A6, E> enumArg(String name, Class<E> enumClass) {
        return enumArg(name, enumClass, false);
    }

    public <E extends Enum<E>> ClientCommandBuilder7<A1, A2, A3, A4, A5, A6, E> enumArg(String name, Class<E> enumClass, boolean optional) {
        // The bound E extends Enum<E> makes the enum class itself the next stage's seventh type
        // parameter.
        root.addArg(ArgConfig.ofEnum(name, enumClass, optional));
        return new ClientCommandBuilder7<>(root);
    }

    // 콜백 방식 enum 확장
    public <E extends Enum<E>> ClientCommandBuilder7<A1, A2, A3, A4, A5, A6, E> enumArg(String name, Class<E> enumClass, java.util.function.Consumer<ArgConfig> configConsumer) {
        // optional is fixed to false here. The consumer runs afterwards and can change only what
        // ArgConfig exposes.
        ArgConfig config = ArgConfig.ofEnum(name, enumClass, false);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder7<>(root);
    }

    public ClientCommandBuilder7<A1, A2, A3, A4, A5, A6, Double> doubleArg(String name) {
        return doubleArg(name, false);
    }

    public ClientCommandBuilder7<A1, A2, A3, A4, A5, A6, Double> doubleArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.DOUBLE, optional));
        return new ClientCommandBuilder7<>(root);
    }

    /**
     * An int bound such as doubleArg("x", 0) widens to double and lands here.
     */
    public ClientCommandBuilder7<A1, A2, A3, A4, A5, A6, Double> doubleArg(String name, double min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE);
        config.min(min);
        root.addArg(config);
        return new ClientCommandBuilder7<>(root);
    }

    public ClientCommandBuilder7<A1, A2, A3, A4, A5, A6, Double> doubleArg(String name, double min, double max) {
        return doubleArg(name, min, max, false);
    }

    public ClientCommandBuilder7<A1, A2, A3, A4, A5, A6, Double> doubleArg(String name, double min, double max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE, optional);
        config.range(min, max);
        root.addArg(config);
        return new ClientCommandBuilder7<>(root);
    }

    public ClientCommandBuilder7<A1, A2, A3, A4, A5, A6, Double> doubleArg(String name, java.util.function.Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder7<>(root);
    }

    public ClientCommandBuilder7<A1, A2, A3, A4, A5, A6, Float> floatArg(String name) {
        return floatArg(name, false);
    }

    public ClientCommandBuilder7<A1, A2, A3, A4, A5, A6, Float> floatArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.FLOAT, optional));
        return new ClientCommandBuilder7<>(root);
    }

    /**
     * A double literal does not narrow to float, so the bound must be written as 1.5f.
     * floatArg("x", 1.5) does not compile.
     */
    public ClientCommandBuilder7<A1, A2, A3, A4, A5, A6, Float> floatArg(String name, float min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT);
        config.min(min);
        root.addArg(config);
        return new ClientCommandBuilder7<>(root);
    }

    public ClientCommandBuilder7<A1, A2, A3, A4, A5, A6, Float> floatArg(String name, float min, float max) {
        return floatArg(name, min, max, false);
    }

    public ClientCommandBuilder7<A1, A2, A3, A4, A5, A6, Float> floatArg(String name, float min, float max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT, optional);
        config.range(min, max);
        root.addArg(config);
        return new ClientCommandBuilder7<>(root);
    }

    public ClientCommandBuilder7<A1, A2, A3, A4, A5, A6, Float> floatArg(String name, java.util.function.Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder7<>(root);
    }

    public ClientCommandBuilder7<A1, A2, A3, A4, A5, A6, Boolean> booleanArg(String name) {
        return booleanArg(name, false);
    }

    public ClientCommandBuilder7<A1, A2, A3, A4, A5, A6, Boolean> booleanArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.BOOLEAN, optional));
        return new ClientCommandBuilder7<>(root);
    }

    // 콜백 방식 boolean 확장
    public ClientCommandBuilder7<A1, A2, A3, A4, A5, A6, Boolean> booleanArg(String name, java.util.function.Consumer<ArgConfig> configConsumer) {
        // Boolean has no bound overloads, so any extra setting goes through the consumer.
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.BOOLEAN);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder7<>(root);
    }

    public ClientCommandBuilder7<A1, A2, A3, A4, A5, A6, String> stringArg(String name) {
        return stringArg(name, false);
    }

    public ClientCommandBuilder7<A1, A2, A3, A4, A5, A6, String> stringArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.STRING, optional));
        return new ClientCommandBuilder7<>(root);
    }

    // 콜백 방식 string 확장
    public ClientCommandBuilder7<A1, A2, A3, A4, A5, A6, String> stringArg(String name, java.util.function.Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder7<>(root);
    }

    public ClientCommandBuilder7<A1, A2, A3, A4, A5, A6, String> greedyStringArg(String name) {
        return greedyStringArg(name, false);
    }

    public ClientCommandBuilder7<A1, A2, A3, A4, A5, A6, String> greedyStringArg(String name, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING, optional);
        // greedy() marks the STRING config before addArg. The argument's Java type stays String,
        // the same as with stringArg.
        config.greedy();
        root.addArg(config);
        return new ClientCommandBuilder7<>(root);
    }

    // 콜백 방식 greedy string 확장
    public ClientCommandBuilder7<A1, A2, A3, A4, A5, A6, String> greedyStringArg(String name, java.util.function.Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        // greedy() runs before the consumer, so anything the consumer sets on the same config is
        // applied after that marking.
        config.greedy();
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder7<>(root);
    }

    public ClientCommandBuilder7<A1, A2, A3, A4, A5, A6, String> wordStringArg(String name) {
        return wordStringArg(name, false);
    }

    public ClientCommandBuilder7<A1, A2, A3, A4, A5, A6, String> wordStringArg(String name, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING, optional);
        // word() takes the place of greedy() from greedyStringArg. The type is still STRING, and
        // only this marking differs.
        config.word();
        root.addArg(config);
        return new ClientCommandBuilder7<>(root);
    }

    // 콜백 방식 word string 확장
    public ClientCommandBuilder7<A1, A2, A3, A4, A5, A6, String> wordStringArg(String name, java.util.function.Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        // As in the greedy callback variant, word() is applied first and the consumer second.
        config.word();
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder7<>(root);
    }
}
