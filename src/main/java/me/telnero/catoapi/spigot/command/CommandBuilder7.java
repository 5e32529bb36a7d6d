/*
 * Provides the stage of a fluent command definition that already has seven typed arguments. The
 * type parameters A1 to A7 exist only at compile time and record the value type of each argument
 * declared so far. Each argument method builds one ArgConfig, passes it to the shared
 * CommandBuilder root through addArg, and returns a new CommandBuilder8 that carries those seven
 * types plus the new one. Permission, executor and register calls are forwarded to root and return
 * this stage, so every stage in one chain reads and writes the same root state.
 */
package me.telnero.catoapi.spigot.command;

import java.util.Collection;
import java.util.function.Consumer;

import me.telnero.catoapi.spigot.utils.CatoResourceLocation;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * No field or check uses A1 to A7 at run time. Their only effect is to make the signature of
 * executes demand an Executor7 with matching parameter types, and to pass those types on to the
 * next stage.
 */
public class CommandBuilder7<A1, A2, A3, A4, A5, A6, A7> {
    /**
     * Holds all of the command's state. This stage keeps nothing else, so two stages built on the
     * same root see each other's changes right away.
     */
    private final CommandBuilder root;

    /**
     * Storing the root has no side effects: no argument or permission is added to the command by
     * building a stage.
     */
    public CommandBuilder7(CommandBuilder root) { this.root = root; }

    /**
     * Returns the same root that the earlier and later stages hold, for calls that this stage does
     * not forward.
     */
    public CommandBuilder getRoot() { return root; }

    // Permission delegation
    public CommandBuilder7<A1, A2, A3, A4, A5, A6, A7> permissionLevel(int level) {
        // Returns this rather than a new stage, so a permission call in the middle of the chain
        // keeps A1 to A7 and the next argument method still yields a CommandBuilder8.
        root.permissionLevel(level); return this;
    }

    /**
     * Goes to root.permission(int), which is a separate entry point from permissionLevel. Any
     * difference between the two is decided in root.
     */
    public CommandBuilder7<A1, A2, A3, A4, A5, A6, A7> permission(int level) {
        root.permission(level); return this;
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, A7> permission(String permissionNode) {
        root.permission(permissionNode); return this;
    }

    /**
     * The node and its default level reach root in one call, so both come from a single permission
     * setting.
     */
    public CommandBuilder7<A1, A2, A3, A4, A5, A6, A7> permission(String permissionNode, int defaultLevel) {
        root.permission(permissionNode, defaultLevel);
        return this;
    }

    // Executor
    public CommandBuilder7<A1, A2, A3, A4, A5, A6, A7> executes(CommandExecutor.Executor7<A1, A2, A3, A4, A5, A6, A7> executor) {
        // The executor is stored on root through setExecutor. This is where the phantom types take
        // effect: a lambda whose seven parameter types do not match the arguments declared so far
        // fails to compile. It returns this, so register can follow directly.
        root.setExecutor(executor); return this;
    }

    /**
     * Registration is done entirely by root. Because this method returns void, the fluent chain
     * ends here.
     */
    public void register() { root.register(); }

    // === Minecraft-specific: Player types ===

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Player> playerArg(String name) {
        // Forwards with optional set to false, so this shortest form declares a required argument.
        return playerArg(name, false);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Player> playerArg(String name, boolean optional) {
        // The three-argument ArgConfig constructor puts the optional flag straight into the
        // config. The new CommandBuilder8 wraps the same root, so after this call the root holds
        // eight argument configs. This stage also stays usable, and any further argument call on
        // it adds to the same root again.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.PLAYER, optional));
        return new CommandBuilder8<>(root);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Player> playerArg(String name, Consumer<ArgConfig> configConsumer) {
        // The config is built without an optional flag and handed to the consumer for tuning. It
        // is added only after that, so root receives it fully set up. A null consumer skips the
        // tuning and adds the config unchanged.
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.PLAYER);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder8<>(root);
    }

    /**
     * Same as playerArg, except the config type is ENTITY and the declared eighth type is Entity.
     */
    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Entity> entityArg(String name) {
        return entityArg(name, false);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Entity> entityArg(String name, boolean optional) {
        // The optional flag flows into the constructor exactly as it does in playerArg.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.ENTITY, optional));
        return new CommandBuilder8<>(root);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Entity> entityArg(String name, Consumer<ArgConfig> configConsumer) {
        // Follows the same steps as the consumer form of playerArg: build the config, let the
        // consumer tune it if it is present, then add it.
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.ENTITY);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder8<>(root);
    }

    /**
     * The PLAYERS config declares Collection<Player> as the eighth type, so the executor receives
     * the whole group as a single parameter.
     */
    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Collection<Player>> playersArg(String name) {
        return playersArg(name, false);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Collection<Player>> playersArg(String name, boolean optional) {
        // The optional value is passed to the constructor unchanged. What an omitted optional
        // group yields is up to code outside this builder.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.PLAYERS, optional));
        return new CommandBuilder8<>(root);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Collection<Player>> playersArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.PLAYERS);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder8<>(root);
    }

    /**
     * ENTITIES is the multi-value counterpart of ENTITY and declares Collection<Entity>.
     */
    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Collection<Entity>> entitiesArg(String name) {
        return entitiesArg(name, false);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Collection<Entity>> entitiesArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.ENTITIES, optional));
        return new CommandBuilder8<>(root);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Collection<Entity>> entitiesArg(String name, Consumer<ArgConfig> configConsumer) {
        // The consumer may adjust the ENTITIES config before root sees it. A null consumer leaves
        // the config as constructed.
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.ENTITIES);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder8<>(root);
    }

    // === Minecraft-specific: Location types ===

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Location> locationArg(String name) {
        return locationArg(name, false);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Location> locationArg(String name, boolean optional) {
        // This is the one place in this class that adds a LOCATION config with an explicit
        // optional flag. Both the blockPos and vec3 forms with a boolean end up here.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.LOCATION, optional));
        return new CommandBuilder8<>(root);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Location> locationArg(String name, Consumer<ArgConfig> configConsumer) {
        // This is the one consumer-based LOCATION path. blockPosArg and vec3Arg with a consumer
        // delegate to it.
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LOCATION);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder8<>(root);
    }

    /**
     * Produces exactly the same LOCATION config and Location type as locationArg. Only the method
     * name differs.
     */
    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Location> blockPosArg(String name) {
        return locationArg(name);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Location> blockPosArg(String name, boolean optional) {
        return locationArg(name, optional);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Location> blockPosArg(String name, Consumer<ArgConfig> configConsumer) {
        return locationArg(name, configConsumer);
    }

    /**
     * Another alias of locationArg. It makes no distinction between whole-block and fractional
     * positions in the config it adds.
     */
    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Location> vec3Arg(String name) {
        return locationArg(name);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Location> vec3Arg(String name, boolean optional) {
        return locationArg(name, optional);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Location> vec3Arg(String name, Consumer<ArgConfig> configConsumer) {
        return locationArg(name, configConsumer);
    }

    // === Primitives ===

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Integer> intArg(String name) {
        return intArg(name, false);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Integer> intArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.INT, optional));
        return new CommandBuilder8<>(root);
    }

    /**
     * Sets only a lower bound through config.min and passes no optional flag. No overload combines
     * a minimum with optional. The overload is chosen by the static type of the second argument:
     * intArg("n", 1) comes here, while intArg("n", true) selects the optional form.
     */
    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Integer> intArg(String name, int min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder8<>(root);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Integer> intArg(String name, int min, int max) {
        // Three-argument form: intArg("n", 1, 10) forwards with optional false, so the argument is
        // required and bounded to 1..10.
        return intArg(name, min, max, false);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Integer> intArg(String name, int min, int max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT, optional);
        // Both bounds go unchanged to config.range. Any rule about their order or inclusiveness
        // belongs to range.
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder8<>(root);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Integer> intArg(String name, Consumer<ArgConfig> configConsumer) {
        // Lets the caller set bounds or other options through the consumer instead of positional
        // parameters.
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder8<>(root);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Long> longArg(String name) {
        return longArg(name, false);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Long> longArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.LONG, optional));
        return new CommandBuilder8<>(root);
    }

    /**
     * An int literal widens to long, so longArg("n", 5) resolves here and sets a minimum of 5L; it
     * does not select the boolean overload.
     */
    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Long> longArg(String name, long min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder8<>(root);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Long> longArg(String name, long min, long max) {
        return longArg(name, min, max, false);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Long> longArg(String name, long min, long max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG, optional);
        // longArg("n", 0, 100) widens both literals to long and reaches this line with optional
        // false.
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder8<>(root);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Long> longArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder8<>(root);
    }

    /**
     * E is inferred from enumClass, so enumArg("mode", org.bukkit.GameMode.class) yields a stage
     * whose eighth type is GameMode without an explicit type witness.
     */
    public <E extends Enum<E>> CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, E> enumArg(String name, Class<E> enumClass) {
        return enumArg(name, enumClass, false);
    }

    public <E extends Enum<E>> CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, E> enumArg(String name, Class<E> enumClass, boolean optional) {
        // The config comes from the ofEnum factory, not the constructor, because the enum's class
        // object has to be stored with it.
        root.addArg(ArgConfig.ofEnum(name, enumClass, optional));
        return new CommandBuilder8<>(root);
    }

    public <E extends Enum<E>> CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, E> enumArg(String name, Class<E> enumClass, Consumer<ArgConfig> configConsumer) {
        // Starts from a required enum config; the consumer can still change it before it is added.
        ArgConfig config = ArgConfig.ofEnum(name, enumClass, false);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder8<>(root);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Double> doubleArg(String name) {
        return doubleArg(name, false);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Double> doubleArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.DOUBLE, optional));
        return new CommandBuilder8<>(root);
    }

    /**
     * An int literal widens to double, so doubleArg("n", 0) comes here with a minimum of 0.0.
     */
    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Double> doubleArg(String name, double min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder8<>(root);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Double> doubleArg(String name, double min, double max) {
        // doubleArg("n", 1, 10) widens the bounds to 1.0 and 10.0 and forwards with optional
        // false.
        return doubleArg(name, min, max, false);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Double> doubleArg(String name, double min, double max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE, optional);
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder8<>(root);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Double> doubleArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder8<>(root);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Float> floatArg(String name) {
        return floatArg(name, false);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Float> floatArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.FLOAT, optional));
        return new CommandBuilder8<>(root);
    }

    /**
     * An int literal widens to float, so floatArg("n", 2) sets a minimum of 2.0f. A double literal
     * such as 2.5 does not narrow to float, so that call does not compile against any floatArg
     * overload.
     */
    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Float> floatArg(String name, float min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder8<>(root);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Float> floatArg(String name, float min, float max) {
        return floatArg(name, min, max, false);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Float> floatArg(String name, float min, float max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT, optional);
        // The float bounds are passed to range as they are, just like the int, long and double
        // forms.
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder8<>(root);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Float> floatArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder8<>(root);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Boolean> booleanArg(String name) {
        return booleanArg(name, false);
    }

    /**
     * BOOLEAN has no bounded overloads. Only the optional flag or a consumer can shape it.
     */
    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Boolean> booleanArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.BOOLEAN, optional));
        return new CommandBuilder8<>(root);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Boolean> booleanArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.BOOLEAN);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder8<>(root);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, String> stringArg(String name) {
        return stringArg(name, false);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, String> stringArg(String name, boolean optional) {
        // Plain STRING config with no greedy or word marker. Its matching behaviour is whatever
        // ArgConfig defaults to.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.STRING, optional));
        return new CommandBuilder8<>(root);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, String> stringArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder8<>(root);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, String> greedyStringArg(String name) {
        return greedyStringArg(name, false);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, String> greedyStringArg(String name, boolean optional) {
        // Greedy and word arguments use the same STRING type as stringArg. Only the greedy() or
        // word() call on the config tells them apart, and the declared type is String in all three
        // cases.
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING, optional);
        config.greedy();
        root.addArg(config);
        return new CommandBuilder8<>(root);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, String> greedyStringArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        // greedy() runs before the consumer, so the consumer receives a config that is already
        // greedy, and anything it sets is applied afterwards.
        config.greedy();
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder8<>(root);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, String> wordStringArg(String name) {
        return wordStringArg(name, false);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, String> wordStringArg(String name, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING, optional);
        // Marks the STRING config with word() before it is added, so root never sees it unmarked.
        config.word();
        root.addArg(config);
        return new CommandBuilder8<>(root);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, String> wordStringArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        // As in greedyStringArg, the marker is applied first and the consumer's changes come after
        // it.
        config.word();
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder8<>(root);
    }

    // === Minecraft-specific: Item, World, ID ===

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, ItemStack> itemArg(String name) {
        return itemArg(name, false);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, ItemStack> itemArg(String name, boolean optional) {
        // ITEM config that declares ItemStack as the eighth type.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.ITEM, optional));
        return new CommandBuilder8<>(root);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, ItemStack> itemArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.ITEM);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder8<>(root);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, World> worldArg(String name) {
        return worldArg(name, false);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, World> worldArg(String name, boolean optional) {
        // WORLD config that declares World as the eighth type.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.WORLD, optional));
        return new CommandBuilder8<>(root);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, World> worldArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.WORLD);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder8<>(root);
    }

    /**
     * Alias of worldArg; it adds the identical WORLD config.
     */
    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, World> levelArg(String name) {
        return worldArg(name);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, World> levelArg(String name, boolean optional) {
        return worldArg(name, optional);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, World> levelArg(String name, Consumer<ArgConfig> configConsumer) {
        return worldArg(name, configConsumer);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, CatoResourceLocation> idArg(String name) {
        return idArg(name, false);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, CatoResourceLocation> idArg(String name, boolean optional) {
        // ID config whose declared value type is CatoResourceLocation.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.ID, optional));
        return new CommandBuilder8<>(root);
    }

    public CommandBuilder8<A1, A2, A3, A4, A5, A6, A7, CatoResourceLocation> idArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.ID);
        // Same pattern as the other consumer forms: build the config, tune it if a consumer is
        // given, then add it.
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder8<>(root);
    }

}
