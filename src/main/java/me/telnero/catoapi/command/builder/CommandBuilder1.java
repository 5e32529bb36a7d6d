package me.telnero.catoapi.command.builder;

import java.util.Collection;
import java.util.function.Consumer;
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

/**
 * Command builder with 1 argument.
 * You can also set various command configurations.
 * 
 * @param <A1> the type of the first argument
 */
public class CommandBuilder1<A1> {
    /**
     * All builder state lives in this shared root. This class only carries the type of the first
     * argument, so every call here changes the same command that other builder stages for it also
     * change.
     */
    private final CommandBuilder root;
    
    /**
     * Nothing here adds an argument; callers are expected to have added the first argument to root
     * already, so that A1 matches it.
     */
    public CommandBuilder1(CommandBuilder root) {
        this.root = root;
    }
    
    /**
     * Gives untyped access to the shared root, so changes made through it skip the argument typing
     * this class provides.
     */
    public CommandBuilder getRoot() {
        return root;
    }
    
    /**
     * Sets the required permission level (shorthand).
     * 
     * @param level the permission level
     * @return this builder
     */
    public CommandBuilder1<A1> permissionLevel(int level) {
        // Forwards to root, so the most recent permission-style call made through any stage of
        // this command applies to the shared root.
        root.permissionLevel(level);
        return this;
    }
    
    /**
     * Sets the required permission level.
     * 
     * @param level the permission level
     * @return this builder
     */
    public CommandBuilder1<A1> permissionLevel(PermissionLevel level) {
        root.permissionLevel(level);
        return this;
    }
    
    /**
     * Sets the required permission level (shorthand).
     * 
     * @param level the permission level
     * @return this builder
     */
    public CommandBuilder1<A1> permission(int level) {
        // This is another name for the same int-based setting, forwarded to root's permission
        // method.
        root.permission(level);
        return this;
    }
    
    /**
     * Sets the required permission level.
     * 
     * @param level the permission level
     * @return this builder
     */
    public CommandBuilder1<A1> permission(PermissionLevel level) {
        root.permission(level);
        return this;
    }
    
    /**
     * Sets a permission requirement using catoapi's Permission system.
     * 
     * @param permission the permission to require
     * @return this builder
     */
    public CommandBuilder1<A1> permission(Permission permission) {
        // Forwards a catoapi Permission object rather than a numeric level.
        root.permission(permission);
        return this;
    }
    
    /**
     * Sets a custom requirement predicate.
     * 
     * @param requirement the predicate for checking permission
     * @return this builder
     */
    public CommandBuilder1<A1> requires(Predicate<class_2168> requirement) {
        // The predicate is handed to root as given and receives the command source when it is
        // checked.
        root.requires(requirement);
        return this;
    }
    
    /**
     * Sets the command executor.
     * 
     * @param executor the command executor
     * @return this builder
     */
    public CommandBuilder1<A1> executes(CommandExecutor.Executor1<A1> executor) {
        // Executor1 takes exactly one argument typed A1, so it only fits a command whose arguments
        // stop here. To use more arguments, call an argument method first and set the executor on
        // the builder it returns.
        root.setExecutor(executor);
        return this;
    }
    
    /**
     * Registers the command.
     */
    public void register() {
        // Registers whatever root holds at this moment, so permissions, arguments and executor
        // must be set before this call.
        root.register();
    }
    
    // ==================== Next Argument Methods ====================
    
    /** Adds a player argument */
    public CommandBuilder2<A1, class_3222> playerArg(String name) {
        // Defaults to a required argument.
        return playerArg(name, false);
    }
    
    /** Adds a player argument with optional flag */
    public CommandBuilder2<A1, class_3222> playerArg(String name, boolean optional) {
        // Takes the optional flag at construction, unlike the configurer overload below.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.PLAYER, optional));
        // The next stage wraps the same root; this builder is not consumed. Calling another
        // argument method on this instance afterwards appends a further argument to the same root,
        // in call order.
        return new CommandBuilder2<>(root);
    }
    
    /** Adds a player argument with configuration */
    public CommandBuilder2<A1, class_3222> playerArg(String name, Consumer<ArgConfig> configurer) {
        // The two-argument constructor takes no optional flag, so any optional setting must come
        // from the configurer.
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.PLAYER);
        // A null configurer is allowed and simply leaves the default config.
        if (configurer != null) {
            // The configurer runs before addArg, so everything it sets is already in the config
            // when root receives it.
            configurer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder2<>(root);
    }
    
    /** Adds an entity argument */
    public CommandBuilder2<A1, class_1297> entityArg(String name) {
        return entityArg(name, false);
    }
    
    /** Adds an entity argument with optional flag */
    public CommandBuilder2<A1, class_1297> entityArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.ENTITY, optional));
        return new CommandBuilder2<>(root);
    }
    
    /** Adds an entity argument with configuration */
    public CommandBuilder2<A1, class_1297> entityArg(String name, Consumer<ArgConfig> configurer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.ENTITY);
        if (configurer != null) {
            configurer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder2<>(root);
    }
    
    /** Adds a players argument (multiple players) */
    public CommandBuilder2<A1, Collection<class_3222>> playersArg(String name) {
        return playersArg(name, false);
    }
    
    /** Adds a players argument with optional flag */
    public CommandBuilder2<A1, Collection<class_3222>> playersArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.PLAYERS, optional));
        return new CommandBuilder2<>(root);
    }
    
    /** Adds a players argument with configuration */
    public CommandBuilder2<A1, Collection<class_3222>> playersArg(String name, Consumer<ArgConfig> configurer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.PLAYERS);
        if (configurer != null) {
            configurer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder2<>(root);
    }
    
    /** Adds an entities argument (multiple entities) */
    public CommandBuilder2<A1, Collection<class_1297>> entitiesArg(String name) {
        return entitiesArg(name, false);
    }
    
    /** Adds an entities argument with optional flag */
    public CommandBuilder2<A1, Collection<class_1297>> entitiesArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.ENTITIES, optional));
        return new CommandBuilder2<>(root);
    }
    
    /** Adds an entities argument with configuration */
    public CommandBuilder2<A1, Collection<class_1297>> entitiesArg(String name, Consumer<ArgConfig> configurer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.ENTITIES);
        if (configurer != null) {
            configurer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder2<>(root);
    }
    
    /** Adds a block position argument */
    public CommandBuilder2<A1, class_2338> blockPosArg(String name) {
        return blockPosArg(name, false);
    }
    
    /** Adds a block position argument with optional flag */
    public CommandBuilder2<A1, class_2338> blockPosArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.BLOCK_POS, optional));
        return new CommandBuilder2<>(root);
    }
    
    /** Adds a block position argument with configuration */
    public CommandBuilder2<A1, class_2338> blockPosArg(String name, Consumer<ArgConfig> configurer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.BLOCK_POS);
        if (configurer != null) {
            configurer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder2<>(root);
    }
    
    /** Adds a Vec3d position argument */
    public CommandBuilder2<A1, class_243> vec3Arg(String name) {
        return vec3Arg(name, false);
    }
    
    /** Adds a Vec3d position argument with optional flag */
    public CommandBuilder2<A1, class_243> vec3Arg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.VEC3, optional));
        return new CommandBuilder2<>(root);
    }
    
    /** Adds a Vec3d position argument with configuration */
    public CommandBuilder2<A1, class_243> vec3Arg(String name, Consumer<ArgConfig> configurer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.VEC3);
        if (configurer != null) {
            configurer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder2<>(root);
    }
    
    /** Adds an integer argument */
    public CommandBuilder2<A1, Integer> intArg(String name) {
        return intArg(name, false);
    }
    
    /** Adds an integer argument with optional flag */
    public CommandBuilder2<A1, Integer> intArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.INT, optional));
        return new CommandBuilder2<>(root);
    }
    
    /** Adds a minimum value integer argument */
    public CommandBuilder2<A1, Integer> intArg(String name, int min) {
        // This overload has no optional flag and builds the config with the two-argument
        // constructor, like the configurer overloads. Use the four-argument overload when an
        // optional bounded value is needed.
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT);
        // Only a lower bound is set here; no upper bound is applied by this method.
        config.min(min);
        root.addArg(config);
        return new CommandBuilder2<>(root);
    }
    
    /** Adds a minimum/maximum value integer argument */
    public CommandBuilder2<A1, Integer> intArg(String name, int min, int max) {
        return intArg(name, min, max, false);
    }
    
    /** Adds a minimum/maximum value integer argument with optional flag */
    public CommandBuilder2<A1, Integer> intArg(String name, int min, int max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT, optional);
        // The bounds are passed to range as given, without checking that min is not greater than
        // max.
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder2<>(root);
    }
    
    /** Adds an integer argument with configuration */
    public CommandBuilder2<A1, Integer> intArg(String name, Consumer<ArgConfig> configurer) {
        // A bare int literal still resolves to the min overload, not this one. For example,
        // intArg("n", 5) sets a minimum of 5, and only a lambda or a Consumer value reaches this
        // method.
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT);
        if (configurer != null) {
            configurer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder2<>(root);
    }
    
    /** Adds a long argument */
    public CommandBuilder2<A1, Long> longArg(String name) {
        return longArg(name, false);
    }
    
    /** Adds a long argument with optional flag */
    public CommandBuilder2<A1, Long> longArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.LONG, optional));
        return new CommandBuilder2<>(root);
    }
    
    /** Adds a minimum value long argument */
    public CommandBuilder2<A1, Long> longArg(String name, long min) {
        // A long min selects this overload over the int one. longArg("n", 5) widens 5 to long and
        // sets a minimum of 5.
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder2<>(root);
    }
    
    /** Adds a minimum/maximum value long argument */
    public CommandBuilder2<A1, Long> longArg(String name, long min, long max) {
        return longArg(name, min, max, false);
    }
    
    /** Adds a minimum/maximum value long argument with optional flag */
    public CommandBuilder2<A1, Long> longArg(String name, long min, long max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG, optional);
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder2<>(root);
    }
    
    /** Adds a long argument with configuration */
    public CommandBuilder2<A1, Long> longArg(String name, Consumer<ArgConfig> configurer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG);
        if (configurer != null) {
            configurer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder2<>(root);
    }
    
    /** Adds an enum argument */
    public <E extends Enum<E>> CommandBuilder2<A1, E> enumArg(String name, Class<E> enumClass) {
        return enumArg(name, enumClass, false);
    }
    
    /** Adds an enum argument with optional flag */
    public <E extends Enum<E>> CommandBuilder2<A1, E> enumArg(String name, Class<E> enumClass, boolean optional) {
        // Enum arguments are built through ofEnum instead of the constructor so that the enum
        // class travels with the config.
        root.addArg(ArgConfig.ofEnum(name, enumClass, optional));
        return new CommandBuilder2<>(root);
    }
    
    /** Adds an enum argument with configuration */
    public <E extends Enum<E>> CommandBuilder2<A1, E> enumArg(String name, Class<E> enumClass, Consumer<ArgConfig> configurer) {
        // The optional flag is passed as false explicitly, and the configurer can change it
        // afterwards.
        ArgConfig config = ArgConfig.ofEnum(name, enumClass, false);
        if (configurer != null) {
            configurer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder2<>(root);
    }
    
    /** Adds a double argument */
    public CommandBuilder2<A1, Double> doubleArg(String name) {
        return doubleArg(name, false);
    }
    
    /** Adds a double argument with optional flag */
    public CommandBuilder2<A1, Double> doubleArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.DOUBLE, optional));
        return new CommandBuilder2<>(root);
    }
    
    /** Adds a minimum value double argument */
    public CommandBuilder2<A1, Double> doubleArg(String name, double min) {
        // An int literal widens to double here. doubleArg("d", 1) sets a minimum of 1.0.
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder2<>(root);
    }
    
    /** Adds a minimum/maximum value double argument */
    public CommandBuilder2<A1, Double> doubleArg(String name, double min, double max) {
        return doubleArg(name, min, max, false);
    }
    
    /** Adds a minimum/maximum value double argument with optional flag */
    public CommandBuilder2<A1, Double> doubleArg(String name, double min, double max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE, optional);
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder2<>(root);
    }
    
    /** Adds a double argument with configuration */
    public CommandBuilder2<A1, Double> doubleArg(String name, Consumer<ArgConfig> configurer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE);
        if (configurer != null) {
            configurer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder2<>(root);
    }
    
    /** Adds a float argument */
    public CommandBuilder2<A1, Float> floatArg(String name) {
        return floatArg(name, false);
    }
    
    /** Adds a float argument with optional flag */
    public CommandBuilder2<A1, Float> floatArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.FLOAT, optional));
        return new CommandBuilder2<>(root);
    }
    
    /** Adds a minimum value float argument */
    public CommandBuilder2<A1, Float> floatArg(String name, float min) {
        // A float min requires a float value, such as floatArg("f", 1.5f). A double literal like
        // 1.5 does not compile against this overload.
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder2<>(root);
    }
    
    /** Adds a minimum/maximum value float argument */
    public CommandBuilder2<A1, Float> floatArg(String name, float min, float max) {
        return floatArg(name, min, max, false);
    }
    
    /** Adds a minimum/maximum value float argument with optional flag */
    public CommandBuilder2<A1, Float> floatArg(String name, float min, float max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT, optional);
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder2<>(root);
    }
    
    /** Adds a float argument with configuration */
    public CommandBuilder2<A1, Float> floatArg(String name, Consumer<ArgConfig> configurer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT);
        if (configurer != null) {
            configurer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder2<>(root);
    }
    
    /** Adds a boolean argument */
    public CommandBuilder2<A1, Boolean> booleanArg(String name) {
        return booleanArg(name, false);
    }
    
    /** Adds a boolean argument with optional flag */
    public CommandBuilder2<A1, Boolean> booleanArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.BOOLEAN, optional));
        return new CommandBuilder2<>(root);
    }
    
    /** Adds a boolean argument with configuration */
    public CommandBuilder2<A1, Boolean> booleanArg(String name, Consumer<ArgConfig> configurer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.BOOLEAN);
        if (configurer != null) {
            configurer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder2<>(root);
    }
    
    /** Adds a string argument */
    public CommandBuilder2<A1, String> stringArg(String name) {
        return stringArg(name, false);
    }
    
    /** Adds a string argument with optional flag */
    public CommandBuilder2<A1, String> stringArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.STRING, optional));
        return new CommandBuilder2<>(root);
    }
    
    /** Adds a string argument with configuration */
    public CommandBuilder2<A1, String> stringArg(String name, Consumer<ArgConfig> configurer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        if (configurer != null) {
            configurer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder2<>(root);
    }
    
    /** Adds a greedy string argument (captures remaining input) */
    public CommandBuilder2<A1, String> greedyStringArg(String name) {
        return greedyStringArg(name, false);
    }
    
    /** Adds a greedy string argument with optional flag */
    public CommandBuilder2<A1, String> greedyStringArg(String name, boolean optional) {
        // A greedy string uses the plain STRING type, and greedy() sets its mode. It is the mode,
        // not the type, that tells it apart from stringArg.
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING, optional);
        config.greedy();
        root.addArg(config);
        return new CommandBuilder2<>(root);
    }
    
    /** Adds a greedy string argument with configuration */
    public CommandBuilder2<A1, String> greedyStringArg(String name, Consumer<ArgConfig> configurer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        // greedy() runs before the configurer, so the configurer sees greedy mode already set and
        // can override it, for example by calling word().
        config.greedy();
        if (configurer != null) {
            configurer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder2<>(root);
    }
    
    /** Adds a word string argument (single word) */
    public CommandBuilder2<A1, String> wordStringArg(String name) {
        return wordStringArg(name, false);
    }
    
    /** Adds a word string argument with optional flag */
    public CommandBuilder2<A1, String> wordStringArg(String name, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING, optional);
        // A word string also uses the STRING type, and word() sets its mode.
        config.word();
        root.addArg(config);
        return new CommandBuilder2<>(root);
    }
    
    /** Adds a word string argument with configuration */
    public CommandBuilder2<A1, String> wordStringArg(String name, Consumer<ArgConfig> configurer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        // word() runs before the configurer, so a configurer that calls greedy() overrides the
        // single-word mode.
        config.word();
        if (configurer != null) {
            configurer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder2<>(root);
    }
    
    /** Adds an item argument */
    public CommandBuilder2<A1, class_2290> itemArg(String name) {
        return itemArg(name, false);
    }
    
    /** Adds an item argument with optional flag */
    public CommandBuilder2<A1, class_2290> itemArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.ITEM, optional));
        return new CommandBuilder2<>(root);
    }
    
    /** Adds an item argument with configuration */
    public CommandBuilder2<A1, class_2290> itemArg(String name, Consumer<ArgConfig> configurer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.ITEM);
        if (configurer != null) {
            configurer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder2<>(root);
    }
    
    /** Adds a server world argument */
    public CommandBuilder2<A1, class_3218> levelArg(String name) {
        return levelArg(name, false);
    }
    
    /** Adds a server world argument with optional flag */
    public CommandBuilder2<A1, class_3218> levelArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.LEVEL, optional));
        return new CommandBuilder2<>(root);
    }
    
    /** Adds a server world argument with configuration */
    public CommandBuilder2<A1, class_3218> levelArg(String name, Consumer<ArgConfig> configurer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LEVEL);
        if (configurer != null) {
            configurer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder2<>(root);
    }
    
    /** Adds an Identifier argument (namespaced ID) */
    public CommandBuilder2<A1, class_2960> idArg(String name) {
        return idArg(name, false);
    }
    
    /** Adds an Identifier argument with optional flag */
    public CommandBuilder2<A1, class_2960> idArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.ID, optional));
        return new CommandBuilder2<>(root);
    }
    
    /** Adds an Identifier argument with configuration */
    public CommandBuilder2<A1, class_2960> idArg(String name, Consumer<ArgConfig> configurer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.ID);
        if (configurer != null) {
            configurer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder2<>(root);
    }
}
