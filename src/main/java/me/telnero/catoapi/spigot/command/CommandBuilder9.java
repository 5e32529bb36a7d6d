/*
 * Collects the setup of a command that already has nine declared arguments, forwarding every
 * setting to a shared CommandBuilder held as root. Each argument method appends one ArgConfig to
 * root and returns a new CommandBuilder10 over the same root, whose type list gains the new
 * argument's Java type, so the executor signature grows with the declared arguments. The type
 * parameters exist only at compile time; all runtime state lives in root. Arguments are appended
 * in call order, which is the order their values take in the executor's parameters.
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
 * Builder para comandos com 9 argumentos.
 */
public class CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, A9> {
    /**
     * The only state; it is shared with the builder that created this one and with every
     * CommandBuilder10 returned from here, so a call on any of them changes the same command.
     */
    private final CommandBuilder root;

    /**
     * Takes an existing root rather than making one, which is how a single command is carried
     * across builders of different arity; a null root would only fail at the first forwarded call.
     */
    public CommandBuilder9(CommandBuilder root) {
        this.root = root;
    }

    /**
     * Exposes the shared root so callers can reach settings that have no typed wrapper on this
     * class.
     */
    public CommandBuilder getRoot() {
        return root;
    }

    // ==================== Permissões ====================

    /**
     * Define o nível de permissão mínimo (conveniência para permission(level)).
     */
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, A9> permissionLevel(int level) {
        // Forwards to root.permissionLevel, while permission(int) below forwards to
        // root.permission; both return this so the chain keeps its nine-argument type.
        root.permissionLevel(level);
        return this;
    }

    /**
     * Define o nível de permissão mínimo.
     */
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, A9> permission(int level) {
        root.permission(level);
        return this;
    }

    /**
     * Define o nível de permissão baseado em um Permission node.
     */
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, A9> permission(String permissionNode) {
        // The node is passed through unchanged; how a node relates to a level is decided by root,
        // as is the fallback in the two-argument overload below.
        root.permission(permissionNode);
        return this;
    }

    /**
     * Define o nível de permissão baseado em um Permission node, com um nível padrão.
     */
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, A9> permission(String permissionNode, int defaultLevel) {
        root.permission(permissionNode, defaultLevel);
        return this;
    }

    // ==================== Executor ====================

    /**
     * Define o executor (9 argumentos).
     */
    public CommandBuilder9<A1, A2, A3, A4, A5, A6, A7, A8, A9> executes(
            CommandExecutor.Executor9<A1, A2, A3, A4, A5, A6, A7, A8, A9> executor) {
        // The executor must accept exactly A1..A9, so the compiler rejects a lambda whose
        // parameter types disagree with the nine declared arguments; root stores it and this
        // builder is returned so register can follow.
        root.setExecutor(executor);
        return this;
    }

    /**
     * Finaliza e registra o comando.
     */
    public void register() {
        // Root registers whatever arguments and executor it holds at this moment, so arguments and
        // executes are meant to come before this call.
        root.register();
    }

    // ==================== Argumentos ====================

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, Player> playerArg(String name) {
        // Shorthand for a required argument: it delegates with optional set to false, the same
        // pattern every single-name overload in this class follows.
        return playerArg(name, false);
    }

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, Player> playerArg(String name, boolean optional) {
        // Builds the config in one step from name, type and optional flag, then widens the type
        // list; a chain ending in playerArg("target") expects an executor whose tenth parameter is
        // a Player.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.PLAYER, optional));
        return new CommandBuilder10<>(root);
    }

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, Player> playerArg(String name, java.util.function.Consumer<ArgConfig> configConsumer) {
        // Uses the two-argument ArgConfig constructor, leaving the optional flag at its default,
        // and runs the consumer before adding, so root receives whatever the consumer changed; a
        // null consumer just adds the default config.
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.PLAYER);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder10<>(root);
    }

    /**
     * Argumento: Entity
     */
    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, Entity> entityArg(String name) {
        return entityArg(name, false);
    }

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, Entity> entityArg(String name, boolean optional) {
        // ENTITY maps to a single Entity as the tenth type, in contrast to entitiesArg below.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.ENTITY, optional));
        return new CommandBuilder10<>(root);
    }

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, Entity> entityArg(String name, java.util.function.Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.ENTITY);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder10<>(root);
    }

    /**
     * Argumento: Players (Collection - pode retornar 1 ou mais jogadores)
     */
    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, java.util.Collection<Player>> playersArg(String name) {
        return playersArg(name, false);
    }

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, java.util.Collection<Player>> playersArg(String name, boolean optional) {
        // PLAYERS makes the tenth type Collection<Player>, so the executor receives a collection
        // even when only one player matches.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.PLAYERS, optional));
        return new CommandBuilder10<>(root);
    }

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, java.util.Collection<Player>> playersArg(String name, java.util.function.Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.PLAYERS);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder10<>(root);
    }

    /**
     * Argumento: Entities (Collection - pode retornar 1 ou mais entidades)
     */
    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, java.util.Collection<Entity>> entitiesArg(String name) {
        return entitiesArg(name, false);
    }

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, java.util.Collection<Entity>> entitiesArg(String name, boolean optional) {
        // ENTITIES likewise yields Collection<Entity> rather than a single Entity.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.ENTITIES, optional));
        return new CommandBuilder10<>(root);
    }

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, java.util.Collection<Entity>> entitiesArg(String name, java.util.function.Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.ENTITIES);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder10<>(root);
    }

    /**
     * Argumento: Location (Vector)
     */
    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, Location> locationArg(String name) {
        return locationArg(name, false);
    }

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, Location> locationArg(String name, boolean optional) {
        // LOCATION is also the type recorded by blockPosArg and vec3Arg, which both route here.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.LOCATION, optional));
        return new CommandBuilder10<>(root);
    }

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, Location> locationArg(String name, java.util.function.Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LOCATION);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder10<>(root);
    }

    // ==================== Semântica Brigadier/MC ====================

    /** Posição de bloco (3 ints). No Bukkit usa Location. */
    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, Location> blockPosArg(String name) {
        // Delegates to locationArg and so records LOCATION; nothing at this level separates
        // integer block coordinates from the precise coordinates of vec3Arg.
        return locationArg(name);
    }

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, Location> blockPosArg(String name, boolean optional) {
        return locationArg(name, optional);
    }

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, Location> blockPosArg(String name, java.util.function.Consumer<ArgConfig> configConsumer) {
        return locationArg(name, configConsumer);
    }

    /** Vetor/posição precisa (3 doubles). No Bukkit usa Location. */
    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, Location> vec3Arg(String name) {
        // Same path as blockPosArg: the executor receives a Location either way.
        return locationArg(name);
    }

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, Location> vec3Arg(String name, boolean optional) {
        return locationArg(name, optional);
    }

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, Location> vec3Arg(String name, java.util.function.Consumer<ArgConfig> configConsumer) {
        return locationArg(name, configConsumer);
    }

    /**
     * Argumento: Int
     */
    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, Integer> intArg(String name) {
        return intArg(name, false);
    }

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, Integer> intArg(String name, boolean optional) {
        // INT with no bounds set here.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.INT, optional));
        return new CommandBuilder10<>(root);
    }

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, Integer> intArg(String name, int min) {
        // Only a lower bound on a required argument: intArg("count", 1) records a minimum of 1 and
        // no maximum.
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder10<>(root);
    }

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, Integer> intArg(String name, int min, int max) {
        return intArg(name, min, max, false);
    }

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, Integer> intArg(String name, int min, int max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT, optional);
        // Both bounds go through range on a config that already carries the optional flag;
        // intArg("amount", 1, 64) records 1 and 64 with optional false.
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder10<>(root);
    }

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, Integer> intArg(String name, java.util.function.Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder10<>(root);
    }

    /**
     * Argumento: Long
     */
    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, Long> longArg(String name) {
        return longArg(name, false);
    }

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, Long> longArg(String name, boolean optional) {
        // LONG maps to Long as the tenth type.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.LONG, optional));
        return new CommandBuilder10<>(root);
    }

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, Long> longArg(String name, long min) {
        // longArg("id", 5) resolves here because the int literal widens to long, not to the
        // boolean overload.
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder10<>(root);
    }

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, Long> longArg(String name, long min, long max) {
        return longArg(name, min, max, false);
    }

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, Long> longArg(String name, long min, long max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG, optional);
        // Same shape as the int range variant, with long bounds.
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder10<>(root);
    }

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, Long> longArg(String name, java.util.function.Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder10<>(root);
    }

    /**
     * Argumento: ENUM (aceita qualquer Enum do Java)
     */
    public <E extends Enum<E>> CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, E> enumArg(String name, Class<E> enumClass) {
        return enumArg(name, enumClass, false);
    }

    public <E extends Enum<E>> CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, E> enumArg(String name, Class<E> enumClass, boolean optional) {
        // ArgConfig.ofEnum builds the config from the enum class, so the tenth type is E itself;
        // enumArg("mode", GameMode.class) gives an executor whose tenth parameter is a GameMode.
        root.addArg(ArgConfig.ofEnum(name, enumClass, optional));
        return new CommandBuilder10<>(root);
    }

    public <E extends Enum<E>> CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, E> enumArg(String name, Class<E> enumClass, java.util.function.Consumer<ArgConfig> configConsumer) {
        // Unlike the other consumer overloads, this one passes optional as false explicitly before
        // the consumer runs, so the consumer may still change it.
        ArgConfig config = ArgConfig.ofEnum(name, enumClass, false);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder10<>(root);
    }

    /**
     * Argumento: Double
     */
    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, Double> doubleArg(String name) {
        return doubleArg(name, false);
    }

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, Double> doubleArg(String name, boolean optional) {
        // DOUBLE maps to Double; an int literal passed as a bound widens to double in the
        // overloads below.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.DOUBLE, optional));
        return new CommandBuilder10<>(root);
    }

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, Double> doubleArg(String name, double min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder10<>(root);
    }

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, Double> doubleArg(String name, double min, double max) {
        return doubleArg(name, min, max, false);
    }

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, Double> doubleArg(String name, double min, double max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE, optional);
        // doubleArg("scale", 0.1, 10.0) records 0.1 and 10.0 as bounds.
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder10<>(root);
    }

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, Double> doubleArg(String name, java.util.function.Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder10<>(root);
    }

    /**
     * Argumento: Float
     */
    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, Float> floatArg(String name) {
        return floatArg(name, false);
    }

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, Float> floatArg(String name, boolean optional) {
        // FLOAT maps to Float; a bound like 0.5 needs the f suffix, since a double literal matches
        // no float overload.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.FLOAT, optional));
        return new CommandBuilder10<>(root);
    }

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, Float> floatArg(String name, float min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder10<>(root);
    }

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, Float> floatArg(String name, float min, float max) {
        return floatArg(name, min, max, false);
    }

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, Float> floatArg(String name, float min, float max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT, optional);
        // Float bounds go through the same range call as the other numeric types.
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder10<>(root);
    }

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, Float> floatArg(String name, java.util.function.Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder10<>(root);
    }

    /**
     * Argumento: Boolean
     */
    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, Boolean> booleanArg(String name) {
        return booleanArg(name, false);
    }

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, Boolean> booleanArg(String name, boolean optional) {
        // BOOLEAN maps to Boolean; there are no bound overloads for it.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.BOOLEAN, optional));
        return new CommandBuilder10<>(root);
    }

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, Boolean> booleanArg(String name, java.util.function.Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.BOOLEAN);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder10<>(root);
    }

    /**
     * Argumento: String
     */
    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, String> stringArg(String name) {
        return stringArg(name, false);
    }

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, String> stringArg(String name, boolean optional) {
        // Plain STRING with neither the greedy nor the word setting applied here.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.STRING, optional));
        return new CommandBuilder10<>(root);
    }

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, String> stringArg(String name, java.util.function.Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder10<>(root);
    }

    /**
     * Argumento: Greedy String (captura todo o restante — equivalente ao StringArgumentType.greedyString() do MC)
     */
    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, String> greedyStringArg(String name) {
        return greedyStringArg(name, false);
    }

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, String> greedyStringArg(String name, boolean optional) {
        // Same STRING type and String Java type as stringArg; only the greedy setting on the
        // config differs.
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING, optional);
        config.greedy();
        root.addArg(config);
        return new CommandBuilder10<>(root);
    }

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, String> greedyStringArg(String name, java.util.function.Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        // Greedy is set before the consumer runs, so the consumer sees it and may override it.
        config.greedy();
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder10<>(root);
    }

    /**
     * Argumento: Word String (uma única palavra sem espaços — equivalente ao StringArgumentType.word() do MC)
     */
    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, String> wordStringArg(String name) {
        return wordStringArg(name, false);
    }

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, String> wordStringArg(String name, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING, optional);
        // Word mode is the other STRING variant; the executor still receives a String.
        config.word();
        root.addArg(config);
        return new CommandBuilder10<>(root);
    }

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, String> wordStringArg(String name, java.util.function.Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        // As with the greedy variant, word is applied first so the consumer has the last say.
        config.word();
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder10<>(root);
    }

    /**
     * Argumento: ItemStack
     */
    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, ItemStack> itemArg(String name) {
        return itemArg(name, false);
    }

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, ItemStack> itemArg(String name, boolean optional) {
        // ITEM maps to ItemStack as the tenth type.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.ITEM, optional));
        return new CommandBuilder10<>(root);
    }

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, ItemStack> itemArg(String name, java.util.function.Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.ITEM);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder10<>(root);
    }

    /** Argumento: World */
    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, org.bukkit.World> worldArg(String name) {
        return worldArg(name, false);
    }

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, org.bukkit.World> worldArg(String name, boolean optional) {
        // WORLD maps to org.bukkit.World, the same type levelArg returns through its import.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.WORLD, optional));
        return new CommandBuilder10<>(root);
    }

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, org.bukkit.World> worldArg(String name, java.util.function.Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.WORLD);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder10<>(root);
    }

    /** Nível/mundo. No Bukkit usa World (mesmo que worldArg). */
    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, World> levelArg(String name) {
        // Routes through worldArg, so the recorded type is WORLD with no separate level type.
        return worldArg(name);
    }

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, World> levelArg(String name, boolean optional) {
        return worldArg(name, optional);
    }

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, World> levelArg(String name, java.util.function.Consumer<ArgConfig> configConsumer) {
        return worldArg(name, configConsumer);
    }

    /** Argumento: Resource Location */
    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, CatoResourceLocation> idArg(String name) {
        return idArg(name, false);
    }

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, CatoResourceLocation> idArg(String name, boolean optional) {
        // ID maps to CatoResourceLocation as the tenth type.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.ID, optional));
        return new CommandBuilder10<>(root);
    }

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, CatoResourceLocation> idArg(String name, java.util.function.Consumer<ArgConfig> configConsumer) {
        // Same consumer pattern as the other arguments: two-argument constructor, optional
        // consumer, then added to root.
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.ID);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder10<>(root);
    }
}
