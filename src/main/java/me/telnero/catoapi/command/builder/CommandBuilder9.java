/*
 * Stage of a typed command builder that has already collected nine argument types, A1 through A9,
 * and holds no state of its own: every setting goes straight into the shared root CommandBuilder.
 * Permission, requirement and executor calls delegate to the root and return this, so they chain
 * without changing the type. Each argument method builds an ArgConfig, appends it to the root, and
 * returns a new CommandBuilder10 over the same root whose extra type parameter is the Java type
 * that argument yields. Arguments are therefore recorded in call order, and the executor given to
 * executes must take exactly the nine types gathered so far.
 */
package me.telnero.catoapi.command.builder;

import java.util.Collection;
import java.util.function.Consumer;
import java.util.function.Predicate;

import me.telnero.catoapi.command.builder.ArgConfig.ArgType;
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

public class CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, A9> {
    /**
     * Every stage built from this one points at the same object, so a stage kept after moving on
     * still adds to the one shared argument list.
     */
    private final CommandBuilder root;

    public CommandBuilder9(CommandBuilder root) {
        // Only the reference is stored, so this stage is a typed view onto root rather than a
        // separate builder.
        this.root = root;
    }

    public CommandBuilder getRoot() {
        return root;
    }

    // ============== PERMISSION METHODS ==============
    
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, A9> permissionLevel(int level) {
        // Each permission overload forwards its value unchanged to the root overload of the same
        // name; if several are called, the root decides which one takes effect.
        root.permissionLevel(level);
        return this;
    }
    
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, A9> permissionLevel(PermissionLevel level) {
        root.permissionLevel(level);
        return this;
    }
    
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, A9> permission(int level) {
        // Same forwarding as permissionLevel, but it reaches root.permission, a separate root
        // method.
        root.permission(level);
        return this;
    }
    
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, A9> permission(PermissionLevel level) {
        root.permission(level);
        return this;
    }
    
    /**
     * Set permission using a Permission.
     */
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, A9> permission(Permission permission) {
        // Delegates like the other permission setters and returns this, so the chain stays at the
        // nine-argument stage.
        root.permission(permission);
        return this;
    }
    
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, A9> requires(Predicate<class_2168> predicate) {
        // The predicate goes to the root as is; this stage keeps no copy and does not check it for
        // null.
        root.requires(predicate);
        return this;
    }

    /**
     * The executor's nine type parameters are bound to this stage's, so the compiler rejects a
     * lambda whose count or parameter types differ from the arguments added so far; the root
     * stores it through setExecutor.
     */
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, A9> executes(CommandExecutor.Executor9<A1, A2, A3, A4, A5, A6, A7, A8, A9> executor) {
        root.setExecutor(executor);
        return this;
    }

    public void register() {
        // Registration runs on the shared root, so it covers every argument and setting added
        // through any stage; nothing is returned, so this ends the chain.
        root.register();
    }

    // ============== PLAYER ==============

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, class_3222> playerArg(String name) {
        // Name-only overloads pass optional = false to the two-argument form, making the argument
        // required; every argument type below follows this pattern.
        return playerArg(name, false);
    }

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, class_3222> playerArg(String name, boolean optional) {
        // The argument is appended before the next stage is created, and that stage adds
        // class_3222 as the tenth type, which its executor receives in that position.
        root.addArg(new ArgConfig(name, ArgType.PLAYER, optional));
        return new CommandBuilder10<>(root);
    }

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, class_3222> playerArg(String name, Consumer<ArgConfig> configConsumer) {
        // Consumer overloads use the ArgConfig constructor without an optional flag and let the
        // callback adjust the config before it is appended; a null consumer is skipped and the
        // default config is added unchanged.
        ArgConfig config = new ArgConfig(name, ArgType.PLAYER);
        // The callback runs before addArg, so the root receives the config with the caller's
        // changes already applied.
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder10<>(root);
    }

    // ============== ENTITY ==============

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, class_1297> entityArg(String name) {
        return entityArg(name, false);
    }

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, class_1297> entityArg(String name, boolean optional) {
        // ENTITY yields a single class_1297, while the ENTITIES form below yields a
        // Collection<class_1297>.
        root.addArg(new ArgConfig(name, ArgType.ENTITY, optional));
        return new CommandBuilder10<>(root);
    }

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, class_1297> entityArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgType.ENTITY);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder10<>(root);
    }

    // ============== PLAYERS ==============

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, Collection<class_3222>> playersArg(String name) {
        return playersArg(name, false);
    }

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, Collection<class_3222>> playersArg(String name, boolean optional) {
        // This stage's new type is a Collection of class_3222 rather than one value, so the
        // executor's tenth parameter must accept the collection.
        root.addArg(new ArgConfig(name, ArgType.PLAYERS, optional));
        return new CommandBuilder10<>(root);
    }

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, Collection<class_3222>> playersArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgType.PLAYERS);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder10<>(root);
    }

    // ============== ENTITIES ==============

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, Collection<class_1297>> entitiesArg(String name) {
        return entitiesArg(name, false);
    }

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, Collection<class_1297>> entitiesArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgType.ENTITIES, optional));
        return new CommandBuilder10<>(root);
    }

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, Collection<class_1297>> entitiesArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgType.ENTITIES);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder10<>(root);
    }

    // ============== BLOCK POS ==============

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, class_2338> blockPosArg(String name) {
        return blockPosArg(name, false);
    }

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, class_2338> blockPosArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgType.BLOCK_POS, optional));
        return new CommandBuilder10<>(root);
    }

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, class_2338> blockPosArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgType.BLOCK_POS);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder10<>(root);
    }

    // ============== VEC3 ==============

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, class_243> vec3Arg(String name) {
        return vec3Arg(name, false);
    }

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, class_243> vec3Arg(String name, boolean optional) {
        // VEC3 adds class_243 as the tenth type, unlike BLOCK_POS above, which adds class_2338.
        root.addArg(new ArgConfig(name, ArgType.VEC3, optional));
        return new CommandBuilder10<>(root);
    }

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, class_243> vec3Arg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgType.VEC3);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder10<>(root);
    }

    // ============== INT ==============

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, Integer> intArg(String name) {
        return intArg(name, false);
    }

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, Integer> intArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgType.INT, optional));
        return new CommandBuilder10<>(root);
    }

    /**
     * Overload resolution picks this over intArg(name, boolean) for any int second argument:
     * intArg("count", 1) calls only min(1), and the argument is required because the constructor
     * without an optional flag is used.
     */
    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, Integer> intArg(String name, int min) {
        ArgConfig config = new ArgConfig(name, ArgType.INT);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder10<>(root);
    }

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, Integer> intArg(String name, int min, int max) {
        // intArg("slot", 0, 8) reaches the four-argument form with optional false and stores
        // range(0, 8).
        return intArg(name, min, max, false);
    }

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, Integer> intArg(String name, int min, int max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgType.INT, optional);
        // Both bounds are handed to range together; their order is not checked here.
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder10<>(root);
    }

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, Integer> intArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgType.INT);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder10<>(root);
    }

    // ============== LONG ==============

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, Long> longArg(String name) {
        return longArg(name, false);
    }

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, Long> longArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgType.LONG, optional));
        return new CommandBuilder10<>(root);
    }

    /**
     * An int literal widens to long, so longArg("id", 0) lands here and sets min 0, while
     * longArg("id", true) still picks the boolean overload.
     */
    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, Long> longArg(String name, long min) {
        ArgConfig config = new ArgConfig(name, ArgType.LONG);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder10<>(root);
    }

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, Long> longArg(String name, long min, long max) {
        return longArg(name, min, max, false);
    }

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, Long> longArg(String name, long min, long max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgType.LONG, optional);
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder10<>(root);
    }

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, Long> longArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgType.LONG);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder10<>(root);
    }

    // ============== ENUM ==============

    public <E extends Enum<E>> CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, E> enumArg(String name, Class<E> enumClass) {
        return enumArg(name, enumClass, false);
    }

    public <E extends Enum<E>> CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, E> enumArg(String name, Class<E> enumClass, boolean optional) {
        // ofEnum builds the config from the enum class, and the returned stage's tenth type
        // parameter is E, so the executor's parameter is typed with that enum.
        root.addArg(ArgConfig.ofEnum(name, enumClass, optional));
        return new CommandBuilder10<>(root);
    }

    public <E extends Enum<E>> CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, E> enumArg(String name, Class<E> enumClass, Consumer<ArgConfig> configConsumer) {
        // Unlike the other consumer overloads, this one goes through ofEnum with optional false
        // and then applies the callback.
        ArgConfig config = ArgConfig.ofEnum(name, enumClass, false);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder10<>(root);
    }

    // ============== DOUBLE ==============

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, Double> doubleArg(String name) {
        return doubleArg(name, false);
    }

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, Double> doubleArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgType.DOUBLE, optional));
        return new CommandBuilder10<>(root);
    }

    /**
     * doubleArg("speed", 0) widens the int 0 to double and lands here, setting min 0.0 on a
     * required argument.
     */
    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, Double> doubleArg(String name, double min) {
        ArgConfig config = new ArgConfig(name, ArgType.DOUBLE);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder10<>(root);
    }

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, Double> doubleArg(String name, double min, double max) {
        return doubleArg(name, min, max, false);
    }

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, Double> doubleArg(String name, double min, double max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgType.DOUBLE, optional);
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder10<>(root);
    }

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, Double> doubleArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgType.DOUBLE);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder10<>(root);
    }

    // ============== FLOAT ==============

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, Float> floatArg(String name) {
        return floatArg(name, false);
    }

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, Float> floatArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgType.FLOAT, optional));
        return new CommandBuilder10<>(root);
    }

    /**
     * floatArg("scale", 1) widens to float and sets min 1.0f; a double literal such as 1.5 matches
     * no overload here, because double does not convert to float implicitly.
     */
    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, Float> floatArg(String name, float min) {
        ArgConfig config = new ArgConfig(name, ArgType.FLOAT);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder10<>(root);
    }

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, Float> floatArg(String name, float min, float max) {
        return floatArg(name, min, max, false);
    }

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, Float> floatArg(String name, float min, float max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgType.FLOAT, optional);
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder10<>(root);
    }

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, Float> floatArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgType.FLOAT);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder10<>(root);
    }

    // ============== BOOLEAN ==============

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, Boolean> booleanArg(String name) {
        return booleanArg(name, false);
    }

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, Boolean> booleanArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgType.BOOLEAN, optional));
        return new CommandBuilder10<>(root);
    }

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, Boolean> booleanArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgType.BOOLEAN);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder10<>(root);
    }

    // ============== STRING ==============

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, String> stringArg(String name) {
        return stringArg(name, false);
    }

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, String> stringArg(String name, boolean optional) {
        // Plain STRING with no mode call; the greedy and word variants below use the same
        // ArgType.STRING and differ only in the greedy() or word() call on the config.
        root.addArg(new ArgConfig(name, ArgType.STRING, optional));
        return new CommandBuilder10<>(root);
    }

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, String> stringArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgType.STRING);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder10<>(root);
    }

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, String> greedyStringArg(String name) {
        return greedyStringArg(name, false);
    }

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, String> greedyStringArg(String name, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgType.STRING, optional);
        // All three string variants return a String stage, so switching between them leaves the
        // executor's signature unchanged.
        config.greedy();
        root.addArg(config);
        return new CommandBuilder10<>(root);
    }

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, String> greedyStringArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgType.STRING);
        // greedy() runs before the consumer, so whatever the consumer sets is applied on top of
        // the greedy mode.
        config.greedy();
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder10<>(root);
    }

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, String> wordStringArg(String name) {
        return wordStringArg(name, false);
    }

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, String> wordStringArg(String name, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgType.STRING, optional);
        config.word();
        root.addArg(config);
        return new CommandBuilder10<>(root);
    }

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, String> wordStringArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgType.STRING);
        // As with the greedy variant, word() is set first and the consumer's changes are applied
        // afterward.
        config.word();
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder10<>(root);
    }

    // ============== ITEM ==============

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, class_2290> itemArg(String name) {
        return itemArg(name, false);
    }

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, class_2290> itemArg(String name, boolean optional) {
        // ITEM adds class_2290 as the executor's tenth parameter type.
        root.addArg(new ArgConfig(name, ArgType.ITEM, optional));
        return new CommandBuilder10<>(root);
    }

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, class_2290> itemArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgType.ITEM);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder10<>(root);
    }

    // ============== LEVEL ==============

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, class_3218> levelArg(String name) {
        return levelArg(name, false);
    }

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, class_3218> levelArg(String name, boolean optional) {
        // LEVEL adds class_3218 as the tenth type and otherwise follows the same
        // required-by-default pattern.
        root.addArg(new ArgConfig(name, ArgType.LEVEL, optional));
        return new CommandBuilder10<>(root);
    }

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, class_3218> levelArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgType.LEVEL);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder10<>(root);
    }

    // ============== ID (IDENTIFIER) ==============

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, class_2960> idArg(String name) {
        return idArg(name, false);
    }

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, class_2960> idArg(String name, boolean optional) {
        // ID follows the same three-overload shape; in this class, the only types with min and
        // range overloads are INT, LONG, DOUBLE and FLOAT.
        root.addArg(new ArgConfig(name, ArgType.ID, optional));
        return new CommandBuilder10<>(root);
    }

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, class_2960> idArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgType.ID);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder10<>(root);
    }
}
