/*
 * Third stage of a fluent command builder, for a command that already declares three arguments
 * typed A1, A2 and A3. Permission, requirement and executor calls are forwarded to one shared
 * CommandBuilder, and each returns this same stage. Each argument method appends an ArgConfig to
 * that shared builder and returns a CommandBuilder4 wrapping the same root. All stages therefore
 * change one object, and the argument list follows the order of the calls. The type parameters
 * exist only at compile time: they make executes accept an executor taking exactly three values of
 * those types, and register hands the finished root on.
 */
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
 * {@code CommandBuilder3<A1, A2, A3>} — extiende CommandBuilder cuando ya hay 3 argumentos.
 *
 * @param <A1> tipo del primer argumento
 * @param <A2> tipo del segundo argumento
 * @param <A3> tipo del tercer argumento
 */
public class CommandBuilder3<A1, A2, A3> {

    /**
     * Shared with every stage built on the same root, and never copied here, so settings made
     * through any stage end up in this one builder.
     */
    private final CommandBuilder root;

    /**
     * Stores the root as given, with no check; a null root would only fail as a
     * NullPointerException at the first forwarded call.
     */
    public CommandBuilder3(CommandBuilder root) {
        this.root = root;
    }

    /**
     * Gives access to the untyped builder for settings this stage does not offer; changes made
     * there also show up through this stage, since both refer to the same object.
     */
    public CommandBuilder getRoot() { return root; }
// ===== PERMISOS =====
    public CommandBuilder3<A1, A2, A3> permissionLevel(int level) {
        // Forwards to the root but returns this stage rather than the root, so the chain keeps its
        // three type parameters for a later typed executes call.
        root.permissionLevel(level);
        return this;
    }

    public CommandBuilder3<A1, A2, A3> permissionLevel(PermissionLevel level) {
        root.permissionLevel(level);
        return this;
    }

    public CommandBuilder3<A1, A2, A3> permission(int level) {
        root.permission(level);
        return this;
    }

    public CommandBuilder3<A1, A2, A3> permission(PermissionLevel level) {
        root.permission(level);
        return this;
    }

    /**
     * As with the level overloads, the requirement is stored on the root, and this stage keeps no
     * permission state of its own.
     */
    public CommandBuilder3<A1, A2, A3> permission(Permission permission) {
        root.permission(permission);
        return this;
    }

    /**
     * The predicate receives the command source type class_2168; how it combines with earlier
     * permission calls is decided by the root.
     */
    public CommandBuilder3<A1, A2, A3> requires(Predicate<class_2168> predicate) {
        root.requires(predicate);
        return this;
    }

    // ===== EJECUCIÓN =====

    public CommandBuilder3<A1, A2, A3> executes(CommandExecutor.Executor3<A1, A2, A3> executor) {
        // The executor is stored on the root. Because only an Executor3 over A1, A2 and A3 is
        // accepted, a lambda whose parameter types do not match the declared arguments fails to
        // compile here.
        root.setExecutor(executor);
        return this;
    }

    /**
     * Final step: everything added to the root before this call, through this stage or any other,
     * is what gets registered.
     */
    public void register() {
        root.register();
    }

    // ===== ARGUMENTOS (reutiliza la raíz) =====

    public CommandBuilder4<A1, A2, A3, class_3222> playerArg(String name) {
        // Short form for a required argument, passing false for optional.
        return playerArg(name, false);
    }

    public CommandBuilder4<A1, A2, A3, class_3222> playerArg(String name, boolean optional) {
        // The ArgType chosen here and the class_3222 type parameter of the result are paired only
        // by this code; the compiler does not check that they agree, so changing one requires the
        // matching change to the other.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.PLAYER, optional));
        // A new stage object is created for each argument, but it wraps the same root, so this
        // stage and the returned one stay linked.
        return new CommandBuilder4<>(root);
    }

    public CommandBuilder4<A1, A2, A3, class_3222> playerArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.PLAYER);
        // A null consumer is skipped, and the config keeps the defaults of the two-argument
        // constructor. Otherwise the consumer can adjust the config before addArg stores it, so
        // its changes are included.
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder4<>(root);
    }

    

    /**
     * Entity, players, entities and all later argument kinds follow the same pattern as playerArg:
     * name only, an explicit optional flag, or a config consumer.
     */
    public CommandBuilder4<A1, A2, A3, class_1297> entityArg(String name) {
        return entityArg(name, false);
    }

    public CommandBuilder4<A1, A2, A3, class_1297> entityArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.ENTITY, optional));
        return new CommandBuilder4<>(root);
    }

    public CommandBuilder4<A1, A2, A3, class_1297> entityArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.ENTITY);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder4<>(root);
    }

    /**
     * Plural variants use a Collection type parameter, so the executor receives a collection of
     * players rather than a single one.
     */
    public CommandBuilder4<A1, A2, A3, Collection<class_3222>> playersArg(String name) {
        return playersArg(name, false);
    }

    public CommandBuilder4<A1, A2, A3, Collection<class_3222>> playersArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.PLAYERS, optional));
        return new CommandBuilder4<>(root);
    }

    public CommandBuilder4<A1, A2, A3, Collection<class_3222>> playersArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.PLAYERS);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder4<>(root);
    }

    public CommandBuilder4<A1, A2, A3, Collection<class_1297>> entitiesArg(String name) {
        return entitiesArg(name, false);
    }

    public CommandBuilder4<A1, A2, A3, Collection<class_1297>> entitiesArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.ENTITIES, optional));
        return new CommandBuilder4<>(root);
    }

    public CommandBuilder4<A1, A2, A3, Collection<class_1297>> entitiesArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.ENTITIES);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder4<>(root);
    }

    /**
     * As with the other kinds, the class_2338 in the return type has to match what the root
     * produces for ArgType.BLOCK_POS when the command runs.
     */
    public CommandBuilder4<A1, A2, A3, class_2338> blockPosArg(String name) {
        return blockPosArg(name, false);
    }

    public CommandBuilder4<A1, A2, A3, class_2338> blockPosArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.BLOCK_POS, optional));
        return new CommandBuilder4<>(root);
    }

    public CommandBuilder4<A1, A2, A3, class_2338> blockPosArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.BLOCK_POS);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder4<>(root);
    }

    public CommandBuilder4<A1, A2, A3, class_243> vec3Arg(String name) {
        return vec3Arg(name, false);
    }

    public CommandBuilder4<A1, A2, A3, class_243> vec3Arg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.VEC3, optional));
        return new CommandBuilder4<>(root);
    }

    public CommandBuilder4<A1, A2, A3, class_243> vec3Arg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.VEC3);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder4<>(root);
    }

    /**
     * The literal chooses the overload: intArg("n", true) picks the optional form, while
     * intArg("n", 5) picks the minimum-only form below.
     */
    public CommandBuilder4<A1, A2, A3, Integer> intArg(String name) {
        return intArg(name, false);
    }

    public CommandBuilder4<A1, A2, A3, Integer> intArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.INT, optional));
        return new CommandBuilder4<>(root);
    }

    /**
     * Sets only a lower bound and uses the two-argument constructor, so this overload has no
     * optional flag. With min 5, the bound 5 is recorded on the config and applied later by the
     * root.
     */
    public CommandBuilder4<A1, A2, A3, Integer> intArg(String name, int min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder4<>(root);
    }

    /**
     * Short form for a required ranged argument; intArg("n", 1, 10) records the range 1 to 10 with
     * optional set to false.
     */
    public CommandBuilder4<A1, A2, A3, Integer> intArg(String name, int min, int max) {
        return intArg(name, min, max, false);
    }

    public CommandBuilder4<A1, A2, A3, Integer> intArg(String name, int min, int max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT, optional);
        // The range is set after construction, so the optional flag passed to the constructor is
        // kept; any check that min does not exceed max would belong to ArgConfig.
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder4<>(root);
    }

    public CommandBuilder4<A1, A2, A3, Integer> intArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder4<>(root);
    }

    public CommandBuilder4<A1, A2, A3, Long> longArg(String name) {
        return longArg(name, false);
    }

    public CommandBuilder4<A1, A2, A3, Long> longArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.LONG, optional));
        return new CommandBuilder4<>(root);
    }

    /**
     * An int literal widens to long, so longArg("n", 5) ends up here with a minimum of 5; the
     * boolean and Consumer overloads cannot accept it.
     */
    public CommandBuilder4<A1, A2, A3, Long> longArg(String name, long min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder4<>(root);
    }

    public CommandBuilder4<A1, A2, A3, Long> longArg(String name, long min, long max) {
        return longArg(name, min, max, false);
    }

    public CommandBuilder4<A1, A2, A3, Long> longArg(String name, long min, long max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG, optional);
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder4<>(root);
    }

    public CommandBuilder4<A1, A2, A3, Long> longArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder4<>(root);
    }

    /**
     * The enum class lets the compiler infer E; for example, enumArg("mode", Mode.class) yields a
     * stage whose fourth argument type is Mode.
     */
    public <E extends Enum<E>> CommandBuilder4<A1, A2, A3, E> enumArg(String name, Class<E> enumClass) {
        return enumArg(name, enumClass, false);
    }

    public <E extends Enum<E>> CommandBuilder4<A1, A2, A3, E> enumArg(String name, Class<E> enumClass, boolean optional) {
        // Enum configs are built by ArgConfig.ofEnum rather than the constructor, because the enum
        // class has to be carried along with the name.
        root.addArg(ArgConfig.ofEnum(name, enumClass, optional));
        return new CommandBuilder4<>(root);
    }

    public <E extends Enum<E>> CommandBuilder4<A1, A2, A3, E> enumArg(String name, Class<E> enumClass, Consumer<ArgConfig> configConsumer) {
        // Passes false explicitly, so this variant starts as a required argument; any other
        // setting has to come from the consumer.
        ArgConfig config = ArgConfig.ofEnum(name, enumClass, false);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder4<>(root);
    }

    // ===== TIPOS: DOUBLE, FLOAT, BOOLEAN, STRING, ITEM, LEVEL, ID =====

    public CommandBuilder4<A1, A2, A3, Double> doubleArg(String name) {
        return doubleArg(name, false);
    }

    public CommandBuilder4<A1, A2, A3, Double> doubleArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.DOUBLE, optional));
        return new CommandBuilder4<>(root);
    }

    /**
     * doubleArg("n", 5) resolves to this overload because the int literal widens to double, and
     * neither the boolean nor the Consumer overload can take an int.
     */
    public CommandBuilder4<A1, A2, A3, Double> doubleArg(String name, double min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder4<>(root);
    }

    public CommandBuilder4<A1, A2, A3, Double> doubleArg(String name, double min, double max) {
        return doubleArg(name, min, max, false);
    }

    public CommandBuilder4<A1, A2, A3, Double> doubleArg(String name, double min, double max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE, optional);
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder4<>(root);
    }

    public CommandBuilder4<A1, A2, A3, Double> doubleArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder4<>(root);
    }

    public CommandBuilder4<A1, A2, A3, Float> floatArg(String name) {
        return floatArg(name, false);
    }

    public CommandBuilder4<A1, A2, A3, Float> floatArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.FLOAT, optional));
        return new CommandBuilder4<>(root);
    }

    /**
     * Float overloads mirror the double ones; floatArg("n", 0) likewise widens the int literal,
     * here to a float minimum of 0.
     */
    public CommandBuilder4<A1, A2, A3, Float> floatArg(String name, float min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder4<>(root);
    }

    public CommandBuilder4<A1, A2, A3, Float> floatArg(String name, float min, float max) {
        return floatArg(name, min, max, false);
    }

    public CommandBuilder4<A1, A2, A3, Float> floatArg(String name, float min, float max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT, optional);
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder4<>(root);
    }

    public CommandBuilder4<A1, A2, A3, Float> floatArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder4<>(root);
    }

    /**
     * Booleans have no bound overloads, only the name-only, optional and consumer forms.
     */
    public CommandBuilder4<A1, A2, A3, Boolean> booleanArg(String name) {
        return booleanArg(name, false);
    }

    public CommandBuilder4<A1, A2, A3, Boolean> booleanArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.BOOLEAN, optional));
        return new CommandBuilder4<>(root);
    }

    public CommandBuilder4<A1, A2, A3, Boolean> booleanArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.BOOLEAN);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder4<>(root);
    }

    /**
     * Plain string argument; the greedy and word variants below also use ArgType.STRING and differ
     * only in the mode set on the config.
     */
    public CommandBuilder4<A1, A2, A3, String> stringArg(String name) {
        return stringArg(name, false);
    }

    public CommandBuilder4<A1, A2, A3, String> stringArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.STRING, optional));
        return new CommandBuilder4<>(root);
    }

    public CommandBuilder4<A1, A2, A3, String> stringArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder4<>(root);
    }

    public CommandBuilder4<A1, A2, A3, String> greedyStringArg(String name) {
        return greedyStringArg(name, false);
    }

    public CommandBuilder4<A1, A2, A3, String> greedyStringArg(String name, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING, optional);
        // Greedy mode is the only difference from stringArg, and it is set after the constructor
        // has fixed the optional flag.
        config.greedy();
        root.addArg(config);
        return new CommandBuilder4<>(root);
    }

    public CommandBuilder4<A1, A2, A3, String> greedyStringArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        config.greedy();
        // The consumer runs after greedy, so it receives a config already in greedy mode, and its
        // own settings are applied on top.
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder4<>(root);
    }

    public CommandBuilder4<A1, A2, A3, String> wordStringArg(String name) {
        return wordStringArg(name, false);
    }

    public CommandBuilder4<A1, A2, A3, String> wordStringArg(String name, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING, optional);
        // Word mode, like greedy mode, is a setting on the config rather than a separate ArgType.
        config.word();
        root.addArg(config);
        return new CommandBuilder4<>(root);
    }

    public CommandBuilder4<A1, A2, A3, String> wordStringArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        // Word mode is set before the consumer runs, in the same order as the greedy consumer
        // variant.
        config.word();
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder4<>(root);
    }

    

    /**
     * The item argument fixes class_2290 as the fourth type; the conversion of parsed input into
     * that type is not done in this class.
     */
    public CommandBuilder4<A1, A2, A3, class_2290> itemArg(String name) {
        return itemArg(name, false);
    }

    public CommandBuilder4<A1, A2, A3, class_2290> itemArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.ITEM, optional));
        return new CommandBuilder4<>(root);
    }

    public CommandBuilder4<A1, A2, A3, class_2290> itemArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.ITEM);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder4<>(root);
    }

    /**
     * The level argument maps to class_3218; it follows the same required-by-default pattern as
     * the other short forms.
     */
    public CommandBuilder4<A1, A2, A3, class_3218> levelArg(String name) {
        return levelArg(name, false);
    }

    public CommandBuilder4<A1, A2, A3, class_3218> levelArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.LEVEL, optional));
        return new CommandBuilder4<>(root);
    }

    public CommandBuilder4<A1, A2, A3, class_3218> levelArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LEVEL);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder4<>(root);
    }

    /**
     * As with every argument method, the class_2960 in the return type has to match what the root
     * produces for ArgType.ID at execution.
     */
    public CommandBuilder4<A1, A2, A3, class_2960> idArg(String name) {
        return idArg(name, false);
    }

    public CommandBuilder4<A1, A2, A3, class_2960> idArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.ID, optional));
        return new CommandBuilder4<>(root);
    }

    /**
     * Same consumer rules as the other kinds: a null consumer leaves the defaults, and the config
     * is added to the root only after the consumer returns.
     */
    public CommandBuilder4<A1, A2, A3, class_2960> idArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.ID);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder4<>(root);
    }

}
