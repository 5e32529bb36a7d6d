/*
 * Ninth step of a typed command builder: once nine arguments are declared, it lets the caller set
 * an executor that takes those nine values, register the command, or declare a tenth argument. All
 * state lives in the shared root builder, and this class only carries the nine argument types as
 * generic parameters. Each argument method builds an ArgConfig_neoforge and hands it to
 * root.addArg. It then returns a new ClientCommandBuilder10_neoforge over the same root, whose
 * extra type parameter (Integer, Long, an enum, Double, Float, Boolean or String) records the Java
 * type of the added argument.
 */
package me.telnero.catoapi.command.builder;

import java.util.function.Consumer;

/**
 * 命令构建步骤：9 个参数后
 *
 * @param <A1> 第一个参数类型
 * @param <A2> 第二个参数类型
 * @param <A3> 第三个参数类型
 * @param <A4> 第四个参数类型
 * @param <A5> 第五个参数类型
 * @param <A6> 第六个参数类型
 * @param <A7> 第七个参数类型
 * @param <A8> 第八个参数类型
 * @param <A9> 第九个参数类型
 */
public class ClientCommandBuilder9_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9> {

    /**
     * Builder that holds the argument configs, the executor and registration. Earlier and later
     * step objects share it, so every call here changes the same command, and two argument calls
     * on one step object both reach this root.
     */
    private final ClientCommandBuilder_neoforge root;

    /**
     * Wraps the given root without checking its existing arguments against A1 to A9, so these type
     * parameters are only as accurate as the chain of calls that produced this step.
     */
    public ClientCommandBuilder9_neoforge(ClientCommandBuilder_neoforge root) {
        this.root = root;
    }

    /**
     * Exposes the shared root so callers can reach settings that this step does not forward.
     */
    public ClientCommandBuilder_neoforge getRoot() {
        return root;
    }

    /**
     * The lambda receives the nine values in declaration order after the source stack. It returns
     * this rather than a new step so register() can follow directly. A second call hands root
     * another executor, and root's setExecutor decides which one is kept.
     */
    @SuppressWarnings("unchecked")
    public ClientCommandBuilder9_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9> executes(
            ClientCommandExecutor.Executor9<A1, A2, A3, A4, A5, A6, A7, A8, A9> executor) {
        root.setExecutor(executor);
        return this;
    }

    /**
     * Delegates to root, and nothing here checks that executes was called first.
     */
    public void register() {
        root.register();
    }

    // ==================== 添加第十个参数 ====================
    
    public ClientCommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, Integer> intArg(String name) {
        // Shortcut for a required int argument: it forwards optional = false.
        return intArg(name, false);
    }

    public ClientCommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, Integer> intArg(String name, boolean optional) {
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.INT, optional));
        return new ClientCommandBuilder10_neoforge<>(root);
    }

    /**
     * Sets only a lower bound. It uses the constructor without an optional flag, so optionality is
     * left to that constructor's default.
     */
    public ClientCommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, Integer> intArg(String name, int min) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.INT);
        config.min(min);
        root.addArg(config);
        return new ClientCommandBuilder10_neoforge<>(root);
    }

    /**
     * Example: intArg("count", 1, 64) forwards to the four-argument overload as a required
     * argument, which calls range(1, 64).
     */
    public ClientCommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, Integer> intArg(String name, int min, int max) {
        return intArg(name, min, max, false);
    }

    public ClientCommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, Integer> intArg(String name, int min, int max, boolean optional) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.INT, optional);
        // The bounds are applied before addArg, so root receives the config with both the range
        // and the optional flag already set.
        config.range(min, max);
        root.addArg(config);
        return new ClientCommandBuilder10_neoforge<>(root);
    }

    /**
     * 添加整数参数，使用配置回调
     */
    public ClientCommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, Integer> intArg(String name,
            Consumer<ArgConfig_neoforge> configConsumer) {
        // The config is created before the callback so the consumer can adjust it in place. A null
        // consumer is skipped, and the bare INT config is added unchanged.
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.INT);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new ClientCommandBuilder10_neoforge<>(root);
    }

    /**
     * The long overloads mirror the int ones one for one, differing only in ArgType_neoforge.LONG
     * and long bounds.
     */
    public ClientCommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, Long> longArg(String name) {
        return longArg(name, false);
    }

    public ClientCommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, Long> longArg(String name, boolean optional) {
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.LONG, optional));
        return new ClientCommandBuilder10_neoforge<>(root);
    }

    public ClientCommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, Long> longArg(String name, long min) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.LONG);
        config.min(min);
        root.addArg(config);
        return new ClientCommandBuilder10_neoforge<>(root);
    }

    public ClientCommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, Long> longArg(String name, long min, long max) {
        return longArg(name, min, max, false);
    }

    public ClientCommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, Long> longArg(String name, long min, long max, boolean optional) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.LONG, optional);
        config.range(min, max);
        root.addArg(config);
        return new ClientCommandBuilder10_neoforge<>(root);
    }

    public ClientCommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, Long> longArg(String name,
            Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.LONG);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new ClientCommandBuilder10_neoforge<>(root);
    }

    /**
     * The enum type E becomes the tenth type parameter, so the executor later receives a value of
     * that enum class.
     */
    public <E extends Enum<E>> ClientCommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, E> enumArg(
            String name, Class<E> enumClass) {
        return enumArg(name, enumClass, false);
    }

    public <E extends Enum<E>> ClientCommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, E> enumArg(
            String name, Class<E> enumClass, boolean optional) {
        // Enum configs come from the ofEnum factory with the enum class, not from the plain
        // constructor used for the other types.
        root.addArg(ArgConfig_neoforge.ofEnum(name, enumClass, optional));
        return new ClientCommandBuilder10_neoforge<>(root);
    }

    /**
     * 添加枚举参数，使用配置回调
     */
    public <E extends Enum<E>> ClientCommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, E> enumArg(
            String name, Class<E> enumClass, Consumer<ArgConfig_neoforge> configConsumer) {
        // This callback overload passes optional = false to ofEnum explicitly; the consumer may
        // then adjust the config further.
        ArgConfig_neoforge config = ArgConfig_neoforge.ofEnum(name, enumClass, false);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new ClientCommandBuilder10_neoforge<>(root);
    }

    public ClientCommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, Double> doubleArg(String name) {
        return doubleArg(name, false);
    }

    public ClientCommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, Double> doubleArg(String name, boolean optional) {
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.DOUBLE, optional));
        return new ClientCommandBuilder10_neoforge<>(root);
    }

    /**
     * The double and float overloads follow the int pattern: with min alone no upper bound is
     * passed, and min plus max goes through range.
     */
    public ClientCommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, Double> doubleArg(String name, double min) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.DOUBLE);
        config.min(min);
        root.addArg(config);
        return new ClientCommandBuilder10_neoforge<>(root);
    }

    public ClientCommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, Double> doubleArg(String name,
            double min, double max) {
        return doubleArg(name, min, max, false);
    }

    public ClientCommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, Double> doubleArg(String name,
            double min, double max, boolean optional) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.DOUBLE, optional);
        config.range(min, max);
        root.addArg(config);
        return new ClientCommandBuilder10_neoforge<>(root);
    }

    public ClientCommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, Double> doubleArg(String name,
            Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.DOUBLE);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new ClientCommandBuilder10_neoforge<>(root);
    }

    public ClientCommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, Float> floatArg(String name) {
        return floatArg(name, false);
    }

    public ClientCommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, Float> floatArg(String name, boolean optional) {
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.FLOAT, optional));
        return new ClientCommandBuilder10_neoforge<>(root);
    }

    public ClientCommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, Float> floatArg(String name, float min) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.FLOAT);
        config.min(min);
        root.addArg(config);
        return new ClientCommandBuilder10_neoforge<>(root);
    }

    public ClientCommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, Float> floatArg(String name, float min, float max) {
        return floatArg(name, min, max, false);
    }

    public ClientCommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, Float> floatArg(String name,
            float min, float max, boolean optional) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.FLOAT, optional);
        config.range(min, max);
        root.addArg(config);
        return new ClientCommandBuilder10_neoforge<>(root);
    }

    public ClientCommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, Float> floatArg(String name,
            Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.FLOAT);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new ClientCommandBuilder10_neoforge<>(root);
    }

    /**
     * Boolean has no min or range overloads, only the plain, optional and callback forms.
     */
    public ClientCommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, Boolean> booleanArg(String name) {
        return booleanArg(name, false);
    }

    public ClientCommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, Boolean> booleanArg(String name, boolean optional) {
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.BOOLEAN, optional));
        return new ClientCommandBuilder10_neoforge<>(root);
    }

    public ClientCommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, Boolean> booleanArg(String name,
            Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.BOOLEAN);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new ClientCommandBuilder10_neoforge<>(root);
    }

    public ClientCommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, String> stringArg(String name) {
        return stringArg(name, false);
    }

    public ClientCommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, String> stringArg(String name, boolean optional) {
        // Plain string argument: no greedy() or word() call is made, so its parsing mode is
        // whatever a STRING config holds by default.
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.STRING, optional));
        return new ClientCommandBuilder10_neoforge<>(root);
    }

    /**
     * 添加字符串参数，使用配置回调
     */
    public ClientCommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, String> stringArg(String name,
            Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.STRING);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new ClientCommandBuilder10_neoforge<>(root);
    }

    /**
     * The greedy and word variants still use ArgType_neoforge.STRING, so the tenth type stays
     * String. Only the extra greedy() or word() call on the config tells them apart.
     */
    public ClientCommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, String> greedyStringArg(String name) {
        return greedyStringArg(name, false);
    }

    public ClientCommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, String> greedyStringArg(String name, boolean optional) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.STRING, optional);
        // Marked before addArg, so root never sees this config in its unmarked state.
        config.greedy();
        root.addArg(config);
        return new ClientCommandBuilder10_neoforge<>(root);
    }

    /**
     * 添加贪婪字符串参数，使用配置回调
     * ArgConfig_neoforge 在回调前预先设置为 greedy
     */
    public ClientCommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, String> greedyStringArg(String name,
            Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.STRING);
        // greedy() runs first, so any string-mode setting the consumer makes is applied after it
        // and is the later of the two.
        config.greedy();
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new ClientCommandBuilder10_neoforge<>(root);
    }

    public ClientCommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, String> wordStringArg(String name) {
        return wordStringArg(name, false);
    }

    public ClientCommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, String> wordStringArg(String name, boolean optional) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.STRING, optional);
        config.word();
        root.addArg(config);
        return new ClientCommandBuilder10_neoforge<>(root);
    }

    /**
     * 添加单词字符串参数，使用配置回调
     * ArgConfig_neoforge 在回调前预先设置为 word
     */
    public ClientCommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, String> wordStringArg(String name,
            Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.STRING);
        // Same ordering as the greedy callback: word() is applied first, and then the consumer's
        // changes.
        config.word();
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new ClientCommandBuilder10_neoforge<>(root);
    }
}
