/*
 * Carries a command definition forward after eight arguments have been declared, with A1 to A8
 * recording their value types in order. Every method forwards to one shared CommandBuilder held in
 * root. The modifier methods and executes return this same stage. Each argument method appends one
 * ArgConfig to root and returns a fresh CommandBuilder9 on the same root, whose ninth type
 * parameter is the value type of the new argument. Arguments therefore build up in root in call
 * order, and register hands the gathered definition to root.
 */
package me.telnero.catoapi.command.builder;

import java.util.Collection;
import java.util.function.Consumer;
import java.util.function.Predicate;

import me.telnero.catoapi.command.builder.ArgConfig.ArgType;
import me.telnero.catoapi.command.builder.CommandExecutor.Executor8;
import me.telnero.catoapi.permission.Permission;
import me.telnero.catoapi.permission.PermissionLevel;

import net.minecraft.class_2168;
import net.minecraft.class_2290;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_1297;
import net.minecraft.class_243;

/**
 * 第 8 个参数后的构建器
 */
public class CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, A8> {

    /**
     * Every stage built with this object forwards its calls to it, so what one stage records is
     * seen by the next and by register.
     */
    private final CommandBuilder root;

    /**
     * Keeps the given reference itself, so this stage and the stage that created it keep adding to
     * one definition.
     */
    public CommandBuilder8(CommandBuilder root) {
        this.root = root;
    }

    /**
     * Exposes the shared builder for settings that this stage does not forward.
     */
    public CommandBuilder getRoot() {
        return root;
    }

    /**
     * Forwards to root and returns this, so the type parameters and the position in the chain stay
     * unchanged; the PermissionLevel overload below does the same with the enum form.
     */
    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, A8> permissionLevel(int level) {
        root.permissionLevel(level);
        return this;
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, A8> permissionLevel(PermissionLevel level) {
        root.permissionLevel(level);
        return this;
    }

    /**
     * Goes to root.permission, not root.permissionLevel; these are separate methods on root, so
     * the method name chosen here decides which of them receives the value.
     */
    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, A8> permission(int level) {
        root.permission(level);
        return this;
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, A8> permission(PermissionLevel level) {
        root.permission(level);
        return this;
    }

    /**
     * Takes a Permission object instead of a level; like the other modifiers it only forwards and
     * keeps chaining on this stage.
     */
    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, A8> permission(Permission permission) {
        root.permission(permission);
        return this;
    }

    /**
     * The predicate receives a class_2168 value and is stored on root as given; this stage does no
     * checking of its own.
     */
    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, A8> requires(Predicate<class_2168> predicate) {
        root.requires(predicate);
        return this;
    }

    /**
     * Only an Executor8 typed with A1 to A8 fits here, so the compiler ties the executor's
     * parameters to the eight arguments declared before this stage; the executor is stored on root
     * and the same stage is returned.
     */
    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, A8> executes(Executor8<A1, A2, A3, A4, A5, A6, A7, A8> executor) {
        root.setExecutor(executor);
        return this;
    }

    /**
     * Registration is done by root with everything gathered by this stage and the earlier ones;
     * this stage adds nothing at that point.
     */
    public void register() {
        root.register();
    }

    // playerArg: 必需参数
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, class_3222> playerArg(String name) {
        // Same as passing optional false.
        return playerArg(name, false);
    }

    // playerArg: 可选参数
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, class_3222> playerArg(String name, boolean optional) {
        // The argument is appended to root before the next stage exists; calling two argument
        // methods on this same stage appends both to root in call order, even if only one returned
        // stage is used.
        root.addArg(new ArgConfig(name, ArgType.PLAYER, optional));
        // The returned stage shares root with this one, and its ninth type parameter fixes the
        // executor's ninth parameter type to class_3222.
        return new CommandBuilder9<>(root);
    }

    // playerArg: 配置器
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, class_3222> playerArg(String name, Consumer<ArgConfig> configConsumer) {
        // Built with the two-argument constructor, so optional is whatever ArgConfig sets there;
        // the consumer can adjust the config before it is added.
        ArgConfig config = new ArgConfig(name, ArgType.PLAYER);
        // A null consumer is skipped and the config is added as the constructor left it.
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        // Added only after the consumer returns, so every change the consumer makes is in place
        // when root receives the config.
        root.addArg(config);
        return new CommandBuilder9<>(root);
    }

    // entityArg: 必需参数
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, class_1297> entityArg(String name) {
        return entityArg(name, false);
    }

    // entityArg: 可选参数
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, class_1297> entityArg(String name, boolean optional) {
        // Same pattern as playerArg with ArgType.ENTITY; the next stage's ninth type becomes
        // class_1297.
        root.addArg(new ArgConfig(name, ArgType.ENTITY, optional));
        return new CommandBuilder9<>(root);
    }

    // entityArg: 配置器
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, class_1297> entityArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgType.ENTITY);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder9<>(root);
    }

    // playersArg: 必需参数
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Collection<class_3222>> playersArg(String name) {
        return playersArg(name, false);
    }

    // playersArg: 可选参数
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Collection<class_3222>> playersArg(String name, boolean optional) {
        // Plural form: the executor receives a Collection of class_3222 at this position rather
        // than a single value.
        root.addArg(new ArgConfig(name, ArgType.PLAYERS, optional));
        return new CommandBuilder9<>(root);
    }

    // playersArg: 配置器
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Collection<class_3222>> playersArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgType.PLAYERS);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder9<>(root);
    }

    // entitiesArg: 必需参数
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Collection<class_1297>> entitiesArg(String name) {
        return entitiesArg(name, false);
    }

    // entitiesArg: 可选参数
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Collection<class_1297>> entitiesArg(String name, boolean optional) {
        // Plural form of entityArg; the ninth type becomes a Collection of class_1297.
        root.addArg(new ArgConfig(name, ArgType.ENTITIES, optional));
        return new CommandBuilder9<>(root);
    }

    // entitiesArg: 配置器
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Collection<class_1297>> entitiesArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgType.ENTITIES);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder9<>(root);
    }

    // blockPosArg: 必需参数
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, class_2338> blockPosArg(String name) {
        return blockPosArg(name, false);
    }

    // blockPosArg: 可选参数
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, class_2338> blockPosArg(String name, boolean optional) {
        // ArgType.BLOCK_POS pairs with class_2338 in the returned stage's type; that pairing is
        // fixed only by these method signatures, so changing one side means changing the other.
        root.addArg(new ArgConfig(name, ArgType.BLOCK_POS, optional));
        return new CommandBuilder9<>(root);
    }

    // blockPosArg: 配置器
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, class_2338> blockPosArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgType.BLOCK_POS);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder9<>(root);
    }

    // vec3Arg: 必需参数
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, class_243> vec3Arg(String name) {
        return vec3Arg(name, false);
    }

    // vec3Arg: 可选参数
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, class_243> vec3Arg(String name, boolean optional) {
        // ArgType.VEC3 pairs with class_243 as the ninth type parameter.
        root.addArg(new ArgConfig(name, ArgType.VEC3, optional));
        return new CommandBuilder9<>(root);
    }

    // vec3Arg: 配置器
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, class_243> vec3Arg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgType.VEC3);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder9<>(root);
    }

    // intArg: 必需参数
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Integer> intArg(String name) {
        return intArg(name, false);
    }

    // intArg: 可选参数
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Integer> intArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgType.INT, optional));
        return new CommandBuilder9<>(root);
    }

    // intArg: 最小值
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Integer> intArg(String name, int min) {
        // Unlike the range overload, this one uses the two-argument constructor, passes no
        // optional flag, and sets only a lower bound through config.min; intArg("n", 5) resolves
        // here, while intArg("n", true) picks the optional overload.
        ArgConfig config = new ArgConfig(name, ArgType.INT);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder9<>(root);
    }

    // intArg: 范围
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Integer> intArg(String name, int min, int max) {
        // Example: intArg("count", 1, 64) calls the four-argument overload with optional false,
        // which passes 1 and 64 to config.range.
        return intArg(name, min, max, false);
    }

    // intArg: 范围 + 可选
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Integer> intArg(String name, int min, int max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgType.INT, optional);
        // The bounds are passed on as given; this method does not compare min with max.
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder9<>(root);
    }

    // intArg: 配置器
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Integer> intArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgType.INT);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder9<>(root);
    }

    // longArg: 必需参数
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Long> longArg(String name) {
        return longArg(name, false);
    }

    // longArg: 可选参数
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Long> longArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgType.LONG, optional));
        return new CommandBuilder9<>(root);
    }

    // longArg: 最小值
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Long> longArg(String name, long min) {
        // An int literal widens to long here, so longArg("t", 5) resolves to this minimum overload
        // and records min 5 as a long.
        ArgConfig config = new ArgConfig(name, ArgType.LONG);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder9<>(root);
    }

    // longArg: 范围
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Long> longArg(String name, long min, long max) {
        return longArg(name, min, max, false);
    }

    // longArg: 范围 + 可选
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Long> longArg(String name, long min, long max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgType.LONG, optional);
        // Same range handling as intArg, with long bounds such as 0L to 86400L passed straight to
        // config.range.
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder9<>(root);
    }

    // longArg: 配置器
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Long> longArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgType.LONG);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder9<>(root);
    }

    // enumArg: 必需参数
    public <E extends Enum<E>> CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, E> enumArg(String name, Class<E> enumClass) {
        return enumArg(name, enumClass, false);
    }

    // enumArg: 可选参数
    public <E extends Enum<E>> CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, E> enumArg(String name, Class<E> enumClass, boolean optional) {
        // ArgConfig.ofEnum builds the config from enumClass instead of a constructor with an
        // ArgType; E becomes the ninth type parameter, so the executor receives a constant of that
        // enum.
        root.addArg(ArgConfig.ofEnum(name, enumClass, optional));
        return new CommandBuilder9<>(root);
    }

    // enumArg: 配置器
    public <E extends Enum<E>> CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, E> enumArg(String name, Class<E> enumClass, Consumer<ArgConfig> configConsumer) {
        // The configurator variant starts from optional false; only the consumer can change that.
        ArgConfig config = ArgConfig.ofEnum(name, enumClass, false);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder9<>(root);
    }

    // doubleArg: 必需参数
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Double> doubleArg(String name) {
        return doubleArg(name, false);
    }

    // doubleArg: 可选参数
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Double> doubleArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgType.DOUBLE, optional));
        return new CommandBuilder9<>(root);
    }

    // doubleArg: 最小值
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Double> doubleArg(String name, double min) {
        // doubleArg("r", 0) resolves here because the int 0 widens to double 0.0, while the
        // boolean overload cannot take an int.
        ArgConfig config = new ArgConfig(name, ArgType.DOUBLE);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder9<>(root);
    }

    // doubleArg: 范围
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Double> doubleArg(String name, double min, double max) {
        return doubleArg(name, min, max, false);
    }

    // doubleArg: 范围 + 可选
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Double> doubleArg(String name, double min, double max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgType.DOUBLE, optional);
        // Example: doubleArg("r", 0.5, 2.0, true) builds an optional DOUBLE config with range 0.5
        // to 2.0.
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder9<>(root);
    }

    // doubleArg: 配置器
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Double> doubleArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgType.DOUBLE);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder9<>(root);
    }

    // floatArg: 必需参数
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Float> floatArg(String name) {
        return floatArg(name, false);
    }

    // floatArg: 可选参数
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Float> floatArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgType.FLOAT, optional));
        return new CommandBuilder9<>(root);
    }

    // floatArg: 最小值
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Float> floatArg(String name, float min) {
        // A double literal such as 1.5 matches no floatArg overload and fails to compile; 1.5f or
        // an int such as 2 resolves here.
        ArgConfig config = new ArgConfig(name, ArgType.FLOAT);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder9<>(root);
    }

    // floatArg: 范围
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Float> floatArg(String name, float min, float max) {
        return floatArg(name, min, max, false);
    }

    // floatArg: 范围 + 可选
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Float> floatArg(String name, float min, float max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgType.FLOAT, optional);
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder9<>(root);
    }

    // floatArg: 配置器
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Float> floatArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgType.FLOAT);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder9<>(root);
    }

    // booleanArg: 必需参数
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Boolean> booleanArg(String name) {
        return booleanArg(name, false);
    }

    // booleanArg: 可选参数
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Boolean> booleanArg(String name, boolean optional) {
        // The boolean here is the optional flag, not a default value: booleanArg(name, true) makes
        // the argument optional.
        root.addArg(new ArgConfig(name, ArgType.BOOLEAN, optional));
        return new CommandBuilder9<>(root);
    }

    // booleanArg: 配置器
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, Boolean> booleanArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgType.BOOLEAN);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder9<>(root);
    }

    // stringArg: 必需参数
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, String> stringArg(String name) {
        return stringArg(name, false);
    }

    // stringArg: 可选参数
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, String> stringArg(String name, boolean optional) {
        // Plain STRING with no mode call; the greedy and word variants below share ArgType.STRING
        // and differ only by calling greedy() or word() on the config.
        root.addArg(new ArgConfig(name, ArgType.STRING, optional));
        return new CommandBuilder9<>(root);
    }

    // stringArg: 配置器
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, String> stringArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgType.STRING);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder9<>(root);
    }

    // greedyStringArg: 必需参数
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, String> greedyStringArg(String name) {
        return greedyStringArg(name, false);
    }

    // greedyStringArg: 可选参数
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, String> greedyStringArg(String name, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgType.STRING, optional);
        // greedy() is set on the config before it is appended, so root sees the mode when the
        // argument is added.
        config.greedy();
        root.addArg(config);
        return new CommandBuilder9<>(root);
    }

    // greedyStringArg: 配置器
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, String> greedyStringArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgType.STRING);
        // Called before the consumer runs, so anything the consumer sets on the config is applied
        // after greedy().
        config.greedy();
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder9<>(root);
    }

    // wordStringArg: 必需参数
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, String> wordStringArg(String name) {
        return wordStringArg(name, false);
    }

    // wordStringArg: 可选参数
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, String> wordStringArg(String name, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgType.STRING, optional);
        // word() is set before the config is appended, so root receives it already in that mode.
        config.word();
        root.addArg(config);
        return new CommandBuilder9<>(root);
    }

    // wordStringArg: 配置器
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, String> wordStringArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgType.STRING);
        // Called before the consumer, so the consumer's own settings come after word().
        config.word();
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder9<>(root);
    }

    // itemArg: 必需参数
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, class_2290> itemArg(String name) {
        return itemArg(name, false);
    }

    // itemArg: 可选参数
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, class_2290> itemArg(String name, boolean optional) {
        // ArgType.ITEM pairs with class_2290 as the ninth type parameter.
        root.addArg(new ArgConfig(name, ArgType.ITEM, optional));
        return new CommandBuilder9<>(root);
    }

    // itemArg: 配置器
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, class_2290> itemArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgType.ITEM);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder9<>(root);
    }

    // levelArg: 必需参数
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, class_3218> levelArg(String name) {
        return levelArg(name, false);
    }

    // levelArg: 可选参数
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, class_3218> levelArg(String name, boolean optional) {
        // ArgType.LEVEL pairs with class_3218 as the ninth type parameter.
        root.addArg(new ArgConfig(name, ArgType.LEVEL, optional));
        return new CommandBuilder9<>(root);
    }

    // levelArg: 配置器
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, class_3218> levelArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgType.LEVEL);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder9<>(root);
    }

    // idArg: 必需参数
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, class_2960> idArg(String name) {
        return idArg(name, false);
    }

    // idArg: 可选参数
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, class_2960> idArg(String name, boolean optional) {
        // ArgType.ID pairs with class_2960 as the ninth type parameter.
        root.addArg(new ArgConfig(name, ArgType.ID, optional));
        return new CommandBuilder9<>(root);
    }

    // idArg: 配置器
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, class_2960> idArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgType.ID);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        // Like every other argument method here, this returns a CommandBuilder9 bound to the same
        // root, so the chain continues on one definition.
        return new CommandBuilder9<>(root);
    }
}
