/*
 * Stage of a typed fluent command builder whose two type parameters record the value types of the
 * two arguments declared so far. All of its state lives in the shared root CommandBuilder:
 * permission, requirement and executor calls forward to root and return this, so the stage does
 * not change. Each argument method builds an ArgConfig, appends it to root and returns a fresh
 * CommandBuilder3 over the same root, with the new argument's value type added as the third
 * parameter. Because the stages share one root, the order of argument calls is the order in which
 * configs reach root.
 */
package me.telnero.catoapi.command.builder;

import java.util.function.Predicate;

import me.telnero.catoapi.permission.Permission;
import me.telnero.catoapi.permission.PermissionLevel;

import net.minecraft.class_1297;
import net.minecraft.class_2168;
import net.minecraft.class_2290;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class CommandBuilder2<A1, A2> {
    /**
     * Shared by every stage created from the same chain; this class never copies or replaces it,
     * so all configuration accumulates in this one object.
     */
    private final CommandBuilder root;

    /**
     * Takes the already-populated root from the previous stage; nothing is validated here, so a
     * null root only fails on the first forwarded call.
     */
    public CommandBuilder2(CommandBuilder root) {
        this.root = root;
    }

    /**
     * Escape hatch back to the untyped builder, for calls this typed stage does not expose.
     */
    public CommandBuilder getRoot() {
        return root;
    }

    /**
     * Forwards to root and returns this, so permission setup can sit anywhere in the chain without
     * losing the A1, A2 typing.
     */
    public CommandBuilder2<A1, A2> permissionLevel(int level) {
        root.permissionLevel(level);
        return this;
    }

    /**
     * Same forwarding as the int overload; the conversion of the level, if any, happens inside
     * root.
     */
    public CommandBuilder2<A1, A2> permissionLevel(PermissionLevel level) {
        root.permissionLevel(level);
        return this;
    }

    /**
     * The permission overloads forward to root in the same way as permissionLevel; any difference
     * between the two names is decided by root, not here.
     */
    public CommandBuilder2<A1, A2> permission(int level) {
        root.permission(level);
        return this;
    }

    public CommandBuilder2<A1, A2> permission(PermissionLevel level) {
        root.permission(level);
        return this;
    }

    public CommandBuilder2<A1, A2> permission(Permission permission) {
        root.permission(permission);
        return this;
    }

    /**
     * The predicate is handed to root unchanged; how it combines with permission settings is up to
     * root.
     */
    public CommandBuilder2<A1, A2> requires(Predicate<class_2168> predicate) {
        root.requires(predicate);
        return this;
    }

    /**
     * Executor2 is parameterised by A1 and A2, so the compiler only accepts an executor whose two
     * parameters match the argument types declared so far, e.g. after playerArg then intArg the
     * lambda must take the class_3222 type and Integer. At runtime the types are erased and root
     * receives it as a plain executor.
     */
    public CommandBuilder2<A1, A2> executes(CommandExecutor.Executor2<A1, A2> executor) {
        root.setExecutor(executor);
        return this;
    }

    /**
     * Terminal call with no return value; it ends the chain by delegating registration of
     * everything collected in root.
     */
    public void register() {
        root.register();
    }

    public CommandBuilder3<A1, A2, class_3222> playerArg(String name) {
        return playerArg(name, false);
    }

    /**
     * Every boolean-optional overload passes the flag straight into the ArgConfig constructor and
     * adds no other settings.
     */
    public CommandBuilder3<A1, A2, class_3222> playerArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.PLAYER, optional));
        return new CommandBuilder3<>(root);
    }

    /**
     * Consumer variants create the config with the two-argument constructor, let the caller mutate
     * it, then add it; a null consumer is skipped, so the config is added as constructed.
     */
    public CommandBuilder3<A1, A2, class_3222> playerArg(String name, java.util.function.Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.PLAYER);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        // The config is added only after the consumer returns, so root receives the finished
        // settings.
        root.addArg(config);
        // The returned stage is new, but it wraps the same root, so further calls on this older
        // stage still append to the same argument list.
        return new CommandBuilder3<>(root);
    }

    public CommandBuilder3<A1, A2, class_1297> entityArg(String name) {
        return entityArg(name, false);
    }

    public CommandBuilder3<A1, A2, class_1297> entityArg(String name, boolean optional) {
        // Goes through the private addArg helper rather than calling root directly; the effect is
        // the same.
        addArg(new ArgConfig(name, ArgConfig.ArgType.ENTITY, optional));
        return new CommandBuilder3<>(root);
    }

    /**
     * Single-line forwarder to root.addArg, used only by entityArg(String, boolean).
     */
    private void addArg(ArgConfig arg) {
        root.addArg(arg);
    }

    public CommandBuilder3<A1, A2, class_1297> entityArg(String name, java.util.function.Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.ENTITY);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder3<>(root);
    }

    /**
     * The plural selectors expose a java.util.Collection as the third type parameter instead of a
     * single element type.
     */
    public CommandBuilder3<A1, A2, java.util.Collection<class_3222>> playersArg(String name) {
        return playersArg(name, false);
    }

    public CommandBuilder3<A1, A2, java.util.Collection<class_3222>> playersArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.PLAYERS, optional));
        return new CommandBuilder3<>(root);
    }

    public CommandBuilder3<A1, A2, java.util.Collection<class_3222>> playersArg(String name, java.util.function.Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.PLAYERS);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder3<>(root);
    }

    public CommandBuilder3<A1, A2, java.util.Collection<class_1297>> entitiesArg(String name) {
        return entitiesArg(name, false);
    }

    public CommandBuilder3<A1, A2, java.util.Collection<class_1297>> entitiesArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.ENTITIES, optional));
        return new CommandBuilder3<>(root);
    }

    public CommandBuilder3<A1, A2, java.util.Collection<class_1297>> entitiesArg(String name, java.util.function.Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.ENTITIES);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder3<>(root);
    }

    /**
     * The block-position, vector, item, level and id families follow the same three-overload
     * pattern: default non-optional, explicit flag, and consumer.
     */
    public CommandBuilder3<A1, A2, class_2338> blockPosArg(String name) {
        return blockPosArg(name, false);
    }

    public CommandBuilder3<A1, A2, class_2338> blockPosArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.BLOCK_POS, optional));
        return new CommandBuilder3<>(root);
    }

    public CommandBuilder3<A1, A2, class_2338> blockPosArg(String name, java.util.function.Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.BLOCK_POS);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder3<>(root);
    }

    public CommandBuilder3<A1, A2, class_243> vec3Arg(String name) {
        return vec3Arg(name, false);
    }

    public CommandBuilder3<A1, A2, class_243> vec3Arg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.VEC3, optional));
        return new CommandBuilder3<>(root);
    }

    public CommandBuilder3<A1, A2, class_243> vec3Arg(String name, java.util.function.Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.VEC3);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder3<>(root);
    }

    public CommandBuilder3<A1, A2, Integer> intArg(String name) {
        return intArg(name, false);
    }

    /**
     * Overload resolution picks this one for a boolean literal, e.g. intArg("count", true), while
     * intArg("count", 5) selects the min-only overload below.
     */
    public CommandBuilder3<A1, A2, Integer> intArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.INT, optional));
        return new CommandBuilder3<>(root);
    }

    /**
     * Sets only a lower bound; there is no optional flag here, so the config keeps whatever
     * default the two-argument constructor gives.
     */
    public CommandBuilder3<A1, A2, Integer> intArg(String name, int min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder3<>(root);
    }

    public CommandBuilder3<A1, A2, Integer> intArg(String name, int min, int max) {
        return intArg(name, min, max, false);
    }

    /**
     * Both bounds are passed in one range call; the order and validity of min and max are not
     * checked here and are left to ArgConfig.
     */
    public CommandBuilder3<A1, A2, Integer> intArg(String name, int min, int max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT, optional);
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder3<>(root);
    }

    public CommandBuilder3<A1, A2, Integer> intArg(String name, java.util.function.Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder3<>(root);
    }

    public CommandBuilder3<A1, A2, Long> longArg(String name) {
        return longArg(name, false);
    }

    /**
     * The long overloads mirror the int ones; an int literal such as longArg("ticks", 20) widens
     * to long and resolves to the min-only overload.
     */
    public CommandBuilder3<A1, A2, Long> longArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.LONG, optional));
        return new CommandBuilder3<>(root);
    }

    public CommandBuilder3<A1, A2, Long> longArg(String name, long min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder3<>(root);
    }

    public CommandBuilder3<A1, A2, Long> longArg(String name, long min, long max) {
        return longArg(name, min, max, false);
    }

    /**
     * For example longArg("ms", 0, 1000, true) builds an optional LONG config with range 0 to 1000
     * and appends it to root.
     */
    public CommandBuilder3<A1, A2, Long> longArg(String name, long min, long max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG, optional);
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder3<>(root);
    }

    public CommandBuilder3<A1, A2, Long> longArg(String name, java.util.function.Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder3<>(root);
    }

    /**
     * The enum type E is bound from the Class token, so the next stage is typed with that exact
     * enum.
     */
    public <E extends Enum<E>> CommandBuilder3<A1, A2, E> enumArg(String name, Class<E> enumClass) {
        return enumArg(name, enumClass, false);
    }

    /**
     * Enum configs come from the ArgConfig.ofEnum factory instead of the constructor used by the
     * other argument kinds.
     */
    public <E extends Enum<E>> CommandBuilder3<A1, A2, E> enumArg(String name, Class<E> enumClass, boolean optional) {
        root.addArg(ArgConfig.ofEnum(name, enumClass, optional));
        return new CommandBuilder3<>(root);
    }

    /**
     * The config starts as non-optional via ofEnum(..., false); the consumer is the only way to
     * change that in this overload.
     */
    public <E extends Enum<E>> CommandBuilder3<A1, A2, E> enumArg(String name, Class<E> enumClass, java.util.function.Consumer<ArgConfig> configConsumer) {
        ArgConfig config = ArgConfig.ofEnum(name, enumClass, false);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder3<>(root);
    }

    public CommandBuilder3<A1, A2, Double> doubleArg(String name) {
        return doubleArg(name, false);
    }

    public CommandBuilder3<A1, A2, Double> doubleArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.DOUBLE, optional));
        return new CommandBuilder3<>(root);
    }

    /**
     * doubleArg("scale", 1) also resolves here, since the int literal widens to double.
     */
    public CommandBuilder3<A1, A2, Double> doubleArg(String name, double min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder3<>(root);
    }

    public CommandBuilder3<A1, A2, Double> doubleArg(String name, double min, double max) {
        return doubleArg(name, min, max, false);
    }

    /**
     * Like the int and long variants, the optional flag goes to the constructor and the bounds to
     * range.
     */
    public CommandBuilder3<A1, A2, Double> doubleArg(String name, double min, double max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE, optional);
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder3<>(root);
    }

    public CommandBuilder3<A1, A2, Double> doubleArg(String name, java.util.function.Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder3<>(root);
    }

    public CommandBuilder3<A1, A2, Float> floatArg(String name) {
        return floatArg(name, false);
    }

    public CommandBuilder3<A1, A2, Float> floatArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.FLOAT, optional));
        return new CommandBuilder3<>(root);
    }

    /**
     * An int literal also widens to float, so floatArg("speed", 2) lands on this min-only
     * overload.
     */
    public CommandBuilder3<A1, A2, Float> floatArg(String name, float min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder3<>(root);
    }

    public CommandBuilder3<A1, A2, Float> floatArg(String name, float min, float max) {
        return floatArg(name, min, max, false);
    }

    /**
     * Same construction order as the other ranged overloads: construct with the flag, then apply
     * range.
     */
    public CommandBuilder3<A1, A2, Float> floatArg(String name, float min, float max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT, optional);
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder3<>(root);
    }

    public CommandBuilder3<A1, A2, Float> floatArg(String name, java.util.function.Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder3<>(root);
    }

    public CommandBuilder3<A1, A2, Boolean> booleanArg(String name) {
        return booleanArg(name, false);
    }

    /**
     * Booleans have no bounded overload; only the flag and consumer forms exist.
     */
    public CommandBuilder3<A1, A2, Boolean> booleanArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.BOOLEAN, optional));
        return new CommandBuilder3<>(root);
    }

    public CommandBuilder3<A1, A2, Boolean> booleanArg(String name, java.util.function.Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.BOOLEAN);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder3<>(root);
    }

    public CommandBuilder3<A1, A2, String> stringArg(String name) {
        return stringArg(name, false);
    }

    /**
     * Plain string arguments use the STRING type with no further mode call, unlike the greedy and
     * word variants below.
     */
    public CommandBuilder3<A1, A2, String> stringArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.STRING, optional));
        return new CommandBuilder3<>(root);
    }

    public CommandBuilder3<A1, A2, String> stringArg(String name, java.util.function.Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder3<>(root);
    }

    /**
     * Shares the STRING argument type with stringArg; what sets it apart is only the greedy() call
     * on the config.
     */
    public CommandBuilder3<A1, A2, String> greedyStringArg(String name) {
        return greedyStringArg(name, false);
    }

    public CommandBuilder3<A1, A2, String> greedyStringArg(String name, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING, optional);
        config.greedy();
        root.addArg(config);
        return new CommandBuilder3<>(root);
    }

    public CommandBuilder3<A1, A2, String> greedyStringArg(String name, java.util.function.Consumer<ArgConfig> configConsumer) {
        // greedy() runs before the consumer, so any setting the consumer makes is applied after
        // it.
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        config.greedy();
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder3<>(root);
    }

    public CommandBuilder3<A1, A2, String> wordStringArg(String name) {
        return wordStringArg(name, false);
    }

    public CommandBuilder3<A1, A2, String> wordStringArg(String name, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING, optional);
        // Word mode is another STRING config, set through word() rather than through a separate
        // ArgType.
        config.word();
        root.addArg(config);
        return new CommandBuilder3<>(root);
    }

    public CommandBuilder3<A1, A2, String> wordStringArg(String name, java.util.function.Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        // As with greedyStringArg, word() is applied before the consumer runs.
        config.word();
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder3<>(root);
    }

    public CommandBuilder3<A1, A2, class_2290> itemArg(String name) {
        return itemArg(name, false);
    }

    /**
     * The item, level and id forms differ only in the ArgType constant and the third type
     * parameter of the returned stage.
     */
    public CommandBuilder3<A1, A2, class_2290> itemArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.ITEM, optional));
        return new CommandBuilder3<>(root);
    }

    public CommandBuilder3<A1, A2, class_2290> itemArg(String name, java.util.function.Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.ITEM);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder3<>(root);
    }

    public CommandBuilder3<A1, A2, class_3218> levelArg(String name) {
        return levelArg(name, false);
    }

    public CommandBuilder3<A1, A2, class_3218> levelArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.LEVEL, optional));
        return new CommandBuilder3<>(root);
    }

    public CommandBuilder3<A1, A2, class_3218> levelArg(String name, java.util.function.Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LEVEL);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder3<>(root);
    }

    public CommandBuilder3<A1, A2, class_2960> idArg(String name) {
        return idArg(name, false);
    }

    /**
     * All three idArg overloads return a stage typed with class_2960.
     */
    public CommandBuilder3<A1, A2, class_2960> idArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.ID, optional));
        return new CommandBuilder3<>(root);
    }

    /**
     * The last consumer variant follows the same create, mutate, add and advance sequence as the
     * others.
     */
    public CommandBuilder3<A1, A2, class_2960> idArg(String name, java.util.function.Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.ID);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder3<>(root);
    }
}
