/*
 * Builds a command's argument list one stage at a time, at the stage that already has six typed
 * arguments. Every method forwards to one shared CommandBuilder held in root. Settings calls
 * change root and return this. Each argument method appends an ArgConfig to root and returns a
 * CommandBuilder7 that wraps the same root, with one extra type parameter for the value that
 * argument yields. The type parameters exist only at compile time, where they make executes accept
 * an executor with exactly the six argument types declared so far; register then hands whatever
 * root holds to root.register.
 */
package me.telnero.catoapi.command.builder;

import java.util.Collection;
import java.util.function.Consumer;

import me.telnero.catoapi.permission.Permission;
import me.telnero.catoapi.permission.PermissionLevel;

import net.minecraft.class_2290;
import net.minecraft.class_243;
import net.minecraft.class_3218;

/**
 * A1 to A6 are the value types of the six arguments added before this stage, in declaration order;
 * the class stores no values of them and uses them only to type executes and the next stage.
 */
public class CommandBuilder6<A1, A2, A3, A4, A5, A6> {
    /**
     * The one mutable builder behind every stage; this object and each CommandBuilder7 it returns
     * share it, so calls made on this object after moving on still change the same command.
     */
    private final CommandBuilder root;

    /**
     * Keeps the given builder as is, so the argument list built by earlier stages carries on into
     * this one.
     */
    public CommandBuilder6(CommandBuilder root) {
        this.root = root;
    }

    /**
     * Exposes the shared builder for settings this stage does not forward; changes made through it
     * affect this chain too.
     */
    public CommandBuilder getRoot() {
        return root;
    }

    /**
     * Forwards the int level to root and returns this rather than root, so the chain keeps its
     * six-argument typing.
     */
    public CommandBuilder6<A1, A2, A3, A4, A5, A6> permissionLevel(int level) {
        root.permissionLevel(level);
        return this;
    }

    /**
     * Same forwarding as the int overload, passing the PermissionLevel on unchanged.
     */
    public CommandBuilder6<A1, A2, A3, A4, A5, A6> permissionLevel(PermissionLevel level) {
        root.permissionLevel(level);
        return this;
    }

    /**
     * Goes to root.permission, not root.permissionLevel; how the two calls differ is decided by
     * root, this stage only keeps the chain typed.
     */
    public CommandBuilder6<A1, A2, A3, A4, A5, A6> permission(int level) {
        root.permission(level);
        return this;
    }

    public CommandBuilder6<A1, A2, A3, A4, A5, A6> permission(PermissionLevel level) {
        root.permission(level);
        return this;
    }

    /**
     * Passes a Permission object through to root and keeps the typed chain.
     */
    public CommandBuilder6<A1, A2, A3, A4, A5, A6> permission(Permission permission) {
        root.permission(permission);
        return this;
    }

    /**
     * The predicate over class_2168 is handed to root unchanged; how it combines with the
     * permission calls above is up to root.
     */
    public CommandBuilder6<A1, A2, A3, A4, A5, A6> requires(java.util.function.Predicate<net.minecraft.class_2168> predicate) {
        root.requires(predicate);
        return this;
    }

    /**
     * Only an Executor6 over the same six types compiles here, so an executor whose parameters
     * don't match the declared arguments is rejected at build time; root.setExecutor receives it
     * without that typing, and a second call passes the new executor to root again.
     */
    public CommandBuilder6<A1, A2, A3, A4, A5, A6> executes(CommandExecutor.Executor6<A1, A2, A3, A4, A5, A6> executor) {
        root.setExecutor(executor);
        return this;
    }

    /**
     * Ends the chain with no return value; root is registered in its current state, so every
     * argument and the executor must be set before this call.
     */
    public void register() {
        root.register();
    }

    // ========== Arguments ==========

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, net.minecraft.class_3222> playerArg(String name) {
        // A required player argument: optional is passed as false. Every single-name argument
        // method below delegates to its (name, boolean) overload in the same way.
        return playerArg(name, false);
    }

    /**
     * The three-argument ArgConfig constructor carries the optional flag; the config is appended
     * to root and the new stage's seventh type parameter, class_3222, is the type the executor
     * will take for it.
     */
    public CommandBuilder7<A1, A2, A3, A4, A5, A6, net.minecraft.class_3222> playerArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.PLAYER, optional));
        return new CommandBuilder7<>(root);
    }

    /**
     * Uses the two-argument constructor, so the optional flag is that constructor's default unless
     * the consumer changes it.
     */
    public CommandBuilder7<A1, A2, A3, A4, A5, A6, net.minecraft.class_3222> playerArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.PLAYER);
        // A null consumer is accepted and just skips customisation; the consumer runs before
        // addArg so root receives the finished config.
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        // Nothing here checks whether the name was already used by an earlier argument; root gets
        // the config as the consumer left it.
        root.addArg(config);
        return new CommandBuilder7<>(root);
    }

    /**
     * Same pattern as playerArg, with the ENTITY type and class_1297 as the seventh type.
     */
    public CommandBuilder7<A1, A2, A3, A4, A5, A6, net.minecraft.class_1297> entityArg(String name) {
        return entityArg(name, false);
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, net.minecraft.class_1297> entityArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.ENTITY, optional));
        return new CommandBuilder7<>(root);
    }

    /**
     * Consumer variant for ENTITY, built with the two-argument constructor like the other consumer
     * overloads.
     */
    public CommandBuilder7<A1, A2, A3, A4, A5, A6, net.minecraft.class_1297> entityArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.ENTITY);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder7<>(root);
    }

    /**
     * PLAYERS yields a Collection of class_3222 instead of a single value, so the executor's
     * seventh parameter is a collection.
     */
    public CommandBuilder7<A1, A2, A3, A4, A5, A6, Collection<net.minecraft.class_3222>> playersArg(String name) {
        return playersArg(name, false);
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, Collection<net.minecraft.class_3222>> playersArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.PLAYERS, optional));
        return new CommandBuilder7<>(root);
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, Collection<net.minecraft.class_3222>> playersArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.PLAYERS);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder7<>(root);
    }

    /**
     * Collection counterpart of entityArg, using the ENTITIES type.
     */
    public CommandBuilder7<A1, A2, A3, A4, A5, A6, Collection<net.minecraft.class_1297>> entitiesArg(String name) {
        return entitiesArg(name, false);
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, Collection<net.minecraft.class_1297>> entitiesArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.ENTITIES, optional));
        return new CommandBuilder7<>(root);
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, Collection<net.minecraft.class_1297>> entitiesArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.ENTITIES);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder7<>(root);
    }

    /**
     * BLOCK_POS argument; class_2338 becomes the seventh type.
     */
    public CommandBuilder7<A1, A2, A3, A4, A5, A6, net.minecraft.class_2338> blockPosArg(String name) {
        return blockPosArg(name, false);
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, net.minecraft.class_2338> blockPosArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.BLOCK_POS, optional));
        return new CommandBuilder7<>(root);
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, net.minecraft.class_2338> blockPosArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.BLOCK_POS);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder7<>(root);
    }

    /**
     * VEC3 argument; class_243 becomes the seventh type.
     */
    public CommandBuilder7<A1, A2, A3, A4, A5, A6, class_243> vec3Arg(String name) {
        return vec3Arg(name, false);
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, class_243> vec3Arg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.VEC3, optional));
        return new CommandBuilder7<>(root);
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, class_243> vec3Arg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.VEC3);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder7<>(root);
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, Integer> intArg(String name) {
        return intArg(name, false);
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, Integer> intArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.INT, optional));
        return new CommandBuilder7<>(root);
    }

    /**
     * Sets only a lower bound via config.min, with the optional flag from the two-argument
     * constructor. A call such as intArg("level", 1) lands here, not on the boolean overload,
     * because the literal is an int.
     */
    public CommandBuilder7<A1, A2, A3, A4, A5, A6, Integer> intArg(String name, int min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder7<>(root);
    }

    /**
     * Required bounded form: intArg("count", 1, 64) becomes intArg("count", 1, 64, false), which
     * builds an INT config with optional false and calls range(1, 64).
     */
    public CommandBuilder7<A1, A2, A3, A4, A5, A6, Integer> intArg(String name, int min, int max) {
        return intArg(name, min, max, false);
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, Integer> intArg(String name, int min, int max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT, optional);
        // The bounds reach range without any check here, so whether min greater than max is
        // rejected is up to ArgConfig.
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder7<>(root);
    }

    /**
     * Consumer variant for INT; the consumer can set bounds itself since it receives the config
     * before it is added.
     */
    public CommandBuilder7<A1, A2, A3, A4, A5, A6, Integer> intArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder7<>(root);
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, Long> longArg(String name) {
        return longArg(name, false);
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, Long> longArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.LONG, optional));
        return new CommandBuilder7<>(root);
    }

    /**
     * A long lower bound; an int literal as in longArg("id", 0) widens to long and lands here
     * rather than on the boolean overload.
     */
    public CommandBuilder7<A1, A2, A3, A4, A5, A6, Long> longArg(String name, long min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder7<>(root);
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, Long> longArg(String name, long min, long max) {
        return longArg(name, min, max, false);
    }

    /**
     * Same shape as the bounded int form, with a LONG config and long bounds passed to range.
     */
    public CommandBuilder7<A1, A2, A3, A4, A5, A6, Long> longArg(String name, long min, long max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG, optional);
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder7<>(root);
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, Long> longArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder7<>(root);
    }

    /**
     * The enum class fixes E, which becomes the seventh type, so the executor receives the enum
     * type directly.
     */
    public <E extends Enum<E>> CommandBuilder7<A1, A2, A3, A4, A5, A6, E> enumArg(String name, Class<E> enumClass) {
        return enumArg(name, enumClass, false);
    }

    public <E extends Enum<E>> CommandBuilder7<A1, A2, A3, A4, A5, A6, E> enumArg(String name, Class<E> enumClass, boolean optional) {
        // Enum configs come from the factory ArgConfig.ofEnum instead of the constructor, with the
        // name, the Class and the optional flag.
        root.addArg(ArgConfig.ofEnum(name, enumClass, optional));
        return new CommandBuilder7<>(root);
    }

    public <E extends Enum<E>> CommandBuilder7<A1, A2, A3, A4, A5, A6, E> enumArg(String name, Class<E> enumClass, Consumer<ArgConfig> configConsumer) {
        // Unlike the other consumer overloads, the optional flag is set to false explicitly
        // through ofEnum before the consumer runs.
        ArgConfig config = ArgConfig.ofEnum(name, enumClass, false);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder7<>(root);
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, Double> doubleArg(String name) {
        return doubleArg(name, false);
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, Double> doubleArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.DOUBLE, optional));
        return new CommandBuilder7<>(root);
    }

    /**
     * doubleArg("scale", 1) also lands here, because the int literal widens to double.
     */
    public CommandBuilder7<A1, A2, A3, A4, A5, A6, Double> doubleArg(String name, double min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder7<>(root);
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, Double> doubleArg(String name, double min, double max) {
        return doubleArg(name, min, max, false);
    }

    /**
     * Bounded DOUBLE config; optional is fixed before range is applied, as in the int and long
     * forms.
     */
    public CommandBuilder7<A1, A2, A3, A4, A5, A6, Double> doubleArg(String name, double min, double max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE, optional);
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder7<>(root);
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, Double> doubleArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder7<>(root);
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, Float> floatArg(String name) {
        return floatArg(name, false);
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, Float> floatArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.FLOAT, optional));
        return new CommandBuilder7<>(root);
    }

    /**
     * Float lower bound; an int literal widens to float and selects this overload too.
     */
    public CommandBuilder7<A1, A2, A3, A4, A5, A6, Float> floatArg(String name, float min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder7<>(root);
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, Float> floatArg(String name, float min, float max) {
        return floatArg(name, min, max, false);
    }

    /**
     * Bounded FLOAT config with the optional flag, mirroring the double form.
     */
    public CommandBuilder7<A1, A2, A3, A4, A5, A6, Float> floatArg(String name, float min, float max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT, optional);
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder7<>(root);
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, Float> floatArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder7<>(root);
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, Boolean> booleanArg(String name) {
        return booleanArg(name, false);
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, Boolean> booleanArg(String name, boolean optional) {
        // BOOLEAN argument with no bounds; Boolean becomes the seventh type.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.BOOLEAN, optional));
        return new CommandBuilder7<>(root);
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, Boolean> booleanArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.BOOLEAN);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder7<>(root);
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, String> stringArg(String name) {
        return stringArg(name, false);
    }

    /**
     * Plain STRING config with no greedy() or word() call, leaving the string mode at ArgConfig's
     * default.
     */
    public CommandBuilder7<A1, A2, A3, A4, A5, A6, String> stringArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.STRING, optional));
        return new CommandBuilder7<>(root);
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, String> stringArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder7<>(root);
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, String> greedyStringArg(String name) {
        return greedyStringArg(name, false);
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, String> greedyStringArg(String name, boolean optional) {
        // Greedy and word strings share the STRING type with plain strings; only the greedy() call
        // sets this one apart, and the value type stays String.
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING, optional);
        config.greedy();
        root.addArg(config);
        return new CommandBuilder7<>(root);
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, String> greedyStringArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        // greedy() runs before the consumer, so the consumer sees the config with greedy already
        // set and can still change it.
        config.greedy();
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder7<>(root);
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, String> wordStringArg(String name) {
        return wordStringArg(name, false);
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, String> wordStringArg(String name, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING, optional);
        // The word() call is the only difference from greedyStringArg.
        config.word();
        root.addArg(config);
        return new CommandBuilder7<>(root);
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, String> wordStringArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        // word() is applied before the consumer, in the same order as the greedy variant.
        config.word();
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder7<>(root);
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, class_2290> itemArg(String name) {
        return itemArg(name, false);
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, class_2290> itemArg(String name, boolean optional) {
        // ITEM argument; class_2290 becomes the seventh type.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.ITEM, optional));
        return new CommandBuilder7<>(root);
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, class_2290> itemArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.ITEM);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder7<>(root);
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, class_3218> levelArg(String name) {
        return levelArg(name, false);
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, class_3218> levelArg(String name, boolean optional) {
        // LEVEL argument; class_3218 becomes the seventh type.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.LEVEL, optional));
        return new CommandBuilder7<>(root);
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, class_3218> levelArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LEVEL);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder7<>(root);
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, net.minecraft.class_2960> idArg(String name) {
        return idArg(name, false);
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, net.minecraft.class_2960> idArg(String name, boolean optional) {
        // ID argument; class_2960 becomes the seventh type, and like every argument method this
        // returns a new stage over the same root.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.ID, optional));
        return new CommandBuilder7<>(root);
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, net.minecraft.class_2960> idArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.ID);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder7<>(root);
    }
}
