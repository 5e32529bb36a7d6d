/*
 * Collects argument definitions for a command that already has six typed arguments. Each arg
 * method builds an ArgConfig, appends it to the shared CommandBuilder root and returns a new
 * CommandBuilder7 over that same root. The type parameters A1 to A6 hold no values; they only
 * remember the Java types of earlier arguments, so that executes can require a
 * CommandExecutor.Executor6 with matching parameters. Each arg method adds a seventh type for the
 * kind it registers. Permission, executor and register calls forward to root and either return
 * this or nothing, so they can be chained at this stage in any order.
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

/** Builder d'une commande Spigot — 6 args configurés. */
public class CommandBuilder6<A1, A2, A3, A4, A5, A6> {

    /**
     * The one builder that holds the command state. This stage and every CommandBuilder7 it
     * creates write into the same object, and nothing here copies or resets it, so arguments
     * accumulate in call order across stages.
     */
    private final CommandBuilder root;

    /**
     * Only stores the reference. It does not check that root really holds six arguments or that
     * their kinds match A1 to A6, so a stage should only be created where those types hold.
     */
    public CommandBuilder6(CommandBuilder root) {
        this.root = root;
    }
    /**
     * Exposes the shared builder so code outside this stage can act on the same command state that
     * the arg methods fill.
     */
    public CommandBuilder getRoot() { return root; }

    /**
     * Each permission overload hands its arguments unchanged to the root method of the same name
     * and returns this, which keeps the stage and its six types. How a level, node or default
     * level is interpreted is decided by root.
     */
    public CommandBuilder6<A1, A2, A3, A4, A5, A6> permissionLevel(int level) { root.permissionLevel(level); return this; }
    public CommandBuilder6<A1, A2, A3, A4, A5, A6> permission(int level) { root.permission(level); return this; }
    public CommandBuilder6<A1, A2, A3, A4, A5, A6> permission(String permissionNode) { root.permission(permissionNode); return this; }
    public CommandBuilder6<A1, A2, A3, A4, A5, A6> permission(String permissionNode, int defaultLevel) { root.permission(permissionNode, defaultLevel); return this; }

    /**
     * The executor's type parameters must equal A1 to A6, so a lambda passed here receives the six
     * arguments already typed. root only receives it through setExecutor, and returning this lets
     * register() or a permission call follow in the same chain.
     */
    public CommandBuilder6<A1, A2, A3, A4, A5, A6> executes(CommandExecutor.Executor6<A1, A2, A3, A4, A5, A6> executor) {
        root.setExecutor(executor);
        return this;
    }

    /**
     * Registration goes through root, so it uses whatever arguments and executor root holds when
     * this runs, including those added through any other stage that shares it.
     */
    public void register() { root.register(); }

    // ── PLAYER ──────────────────────
    public CommandBuilder7<A1, A2, A3, A4, A5, A6, Player> playerArg(String name) {
        // Shorthand that fixes optional to false and defers to the two-argument overload.
        return playerArg(name, false);
    }

    /**
     * Appends a PLAYER argument and returns a fresh stage typed with Player. This stage stays
     * usable and still points at the same root, so calling another arg method on it would append a
     * further argument after this one rather than replace it.
     */
    public CommandBuilder7<A1, A2, A3, A4, A5, A6, Player> playerArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.PLAYER, optional));
        return new CommandBuilder7<>(root);
    }

    /**
     * The consumer runs first and addArg second, so root only receives the config after the
     * consumer has finished with it. A null consumer is skipped, and the config is added as the
     * two-argument constructor built it.
     */
    public CommandBuilder7<A1, A2, A3, A4, A5, A6, Player> playerArg(String name,
                                                                                       Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.PLAYER);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder7<>(root);
    }

    // ── ENTITY ──────────────────────────
    public CommandBuilder7<A1, A2, A3, A4, A5, A6, Entity> entityArg(String name) {
        return entityArg(name, false);
    }

    /**
     * Same steps as playerArg but with ENTITY, and the next stage's seventh type becomes Entity.
     */
    public CommandBuilder7<A1, A2, A3, A4, A5, A6, Entity> entityArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.ENTITY, optional));
        return new CommandBuilder7<>(root);
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, Entity> entityArg(String name,
                                                                                       Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.ENTITY);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder7<>(root);
    }

    // ── PLAYERS ────────────────
    public CommandBuilder7<A1, A2, A3, A4, A5, A6, Collection<Player>> playersArg(String name) {
        return playersArg(name, false);
    }

    /**
     * PLAYERS maps to Collection<Player> in the returned stage, so the executor's seventh
     * parameter is typed as a collection rather than a single Player.
     */
    public CommandBuilder7<A1, A2, A3, A4, A5, A6, Collection<Player>> playersArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.PLAYERS, optional));
        return new CommandBuilder7<>(root);
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, Collection<Player>> playersArg(String name,
                                                                                                   Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.PLAYERS);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder7<>(root);
    }

    // ── ENTITIES ───────────────
    public CommandBuilder7<A1, A2, A3, A4, A5, A6, Collection<Entity>> entitiesArg(String name) {
        return entitiesArg(name, false);
    }

    /**
     * ENTITIES is typed as Collection<Entity>, the plural counterpart of entityArg.
     */
    public CommandBuilder7<A1, A2, A3, A4, A5, A6, Collection<Entity>> entitiesArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.ENTITIES, optional));
        return new CommandBuilder7<>(root);
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, Collection<Entity>> entitiesArg(String name,
                                                                                                     Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.ENTITIES);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder7<>(root);
    }

    // ── LOCATION ────────────────-
    public CommandBuilder7<A1, A2, A3, A4, A5, A6, Location> locationArg(String name) {
        return locationArg(name, false);
    }

    /**
     * LOCATION is also what the blockPosArg and vec3Arg overloads below register, always with the
     * Location type.
     */
    public CommandBuilder7<A1, A2, A3, A4, A5, A6, Location> locationArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.LOCATION, optional));
        return new CommandBuilder7<>(root);
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, Location> locationArg(String name,
                                                                                           Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LOCATION);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder7<>(root);
    }

    // ── Aliases Location ─────────────────────────
        public CommandBuilder7<A1, A2, A3, A4, A5, A6, Location> blockPosArg(String name) {
        // Each blockPosArg overload forwards its exact parameters to the matching locationArg. The
        // resulting config therefore carries LOCATION, and nothing marks it as a block position.
        return locationArg(name); }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, Location> blockPosArg(String name, boolean optional) {
        return locationArg(name, optional); }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, Location> blockPosArg(String name, Consumer<ArgConfig> configConsumer) {
        return locationArg(name, configConsumer); }

        /**
         * vec3Arg works the same way: all three overloads end in locationArg and produce a
         * Location-typed stage.
         */
        public CommandBuilder7<A1, A2, A3, A4, A5, A6, Location> vec3Arg(String name) {
            return locationArg(name); }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, Location> vec3Arg(String name, boolean optional) {
            return locationArg(name, optional); }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, Location> vec3Arg(String name, Consumer<ArgConfig> configConsumer) {
            return locationArg(name, configConsumer); }

    // ── INT ───────────────────────────────
    public CommandBuilder7<A1, A2, A3, A4, A5, A6, Integer> intArg(String name) {
        return intArg(name, false);
    }

    /**
     * Plain INT argument; no min or range call is made on the config.
     */
    public CommandBuilder7<A1, A2, A3, A4, A5, A6, Integer> intArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.INT, optional));
        return new CommandBuilder7<>(root);
    }

    /**
     * Sets only a lower bound, through min. Java picks this overload over intArg(String, boolean)
     * by parameter type, so intArg("amount", 1) lands here. It takes no optional flag because it
     * uses the two-argument constructor.
     */
    public CommandBuilder7<A1, A2, A3, A4, A5, A6, Integer> intArg(String name, int min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder7<>(root);
    }

    /**
     * Example: intArg("slot", 0, 8) becomes intArg("slot", 0, 8, false), which builds an INT
     * config and calls range(0, 8) on it.
     */
    public CommandBuilder7<A1, A2, A3, A4, A5, A6, Integer> intArg(String name, int min, int max) {
        return intArg(name, min, max, false);
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, Integer> intArg(String name, int min, int max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT, optional);
        // range is set before addArg, so root never holds this config without its bounds.
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder7<>(root);
    }

    /**
     * Consumer form for INT: the consumer may call min, range or other setters itself before the
     * config is added.
     */
    public CommandBuilder7<A1, A2, A3, A4, A5, A6, Integer> intArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder7<>(root);
    }

    // ── LONG ──────────────────-
    public CommandBuilder7<A1, A2, A3, A4, A5, A6, Long> longArg(String name) {
        return longArg(name, false);
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, Long> longArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.LONG, optional));
        return new CommandBuilder7<>(root);
    }

    /**
     * An int literal widens to long, so longArg("ticks", 20) calls min(20L) here rather than
     * matching longArg(String, boolean).
     */
    public CommandBuilder7<A1, A2, A3, A4, A5, A6, Long> longArg(String name, long min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder7<>(root);
    }

    /**
     * Delegates with optional false. Both bounds are long, so longArg("id", 1, 100) widens the two
     * int literals.
     */
    public CommandBuilder7<A1, A2, A3, A4, A5, A6, Long> longArg(String name, long min, long max) {
        return longArg(name, min, max, false);
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, Long> longArg(String name, long min, long max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG, optional);
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder7<>(root);
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, Long> longArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder7<>(root);
    }

    // ── ENUM ──────────────────────────
    public <E extends Enum<E>> CommandBuilder7<A1, A2, A3, A4, A5, A6, E> enumArg(String name,
                                                                                                   Class<E> enumClass) {
        // E becomes the seventh type and the enum class is handed to ArgConfig.ofEnum, so the next
        // stage types that argument as the given enum.
        return enumArg(name, enumClass, false);
    }

    /**
     * Builds the config through ofEnum instead of the constructor and passes the optional flag
     * straight through.
     */
    public <E extends Enum<E>> CommandBuilder7<A1, A2, A3, A4, A5, A6, E> enumArg(String name,
                                                                                                   Class<E> enumClass, boolean optional) {
        root.addArg(ArgConfig.ofEnum(name, enumClass, optional));
        return new CommandBuilder7<>(root);
    }

    public <E extends Enum<E>> CommandBuilder7<A1, A2, A3, A4, A5, A6, E> enumArg(String name,
                                                                                                   Class<E> enumClass,
                                                                                                   Consumer<ArgConfig> configConsumer) {
        // Starts from ofEnum with optional false. The consumer then runs before addArg, as in the
        // other consumer forms.
        ArgConfig config = ArgConfig.ofEnum(name, enumClass, false);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder7<>(root);
    }

    // ── DOUBLE ──────────────────-
    public CommandBuilder7<A1, A2, A3, A4, A5, A6, Double> doubleArg(String name) {
        return doubleArg(name, false);
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, Double> doubleArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.DOUBLE, optional));
        return new CommandBuilder7<>(root);
    }

    /**
     * A whole-number bound such as doubleArg("speed", 0) widens 0 to 0.0 and resolves to this
     * overload.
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
     * Example: doubleArg("radius", 0.5, 10, true) builds an optional DOUBLE config and calls
     * range(0.5, 10.0) before storing it.
     */
    public CommandBuilder7<A1, A2, A3, A4, A5, A6, Double> doubleArg(String name, double min, double max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE, optional);
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder7<>(root);
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, Double> doubleArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder7<>(root);
    }

    // ── FLOAT ────────────────────-
    public CommandBuilder7<A1, A2, A3, A4, A5, A6, Float> floatArg(String name) {
        return floatArg(name, false);
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, Float> floatArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.FLOAT, optional));
        return new CommandBuilder7<>(root);
    }

    /**
     * Bounds must be float values: floatArg("scale", 0.5) does not compile because 0.5 is a
     * double, while 0.5f or an int such as 1 is accepted.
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

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, Float> floatArg(String name, float min, float max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT, optional);
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder7<>(root);
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, Float> floatArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder7<>(root);
    }

    // ── BOOLEAN ──────────────────
    public CommandBuilder7<A1, A2, A3, A4, A5, A6, Boolean> booleanArg(String name) {
        return booleanArg(name, false);
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, Boolean> booleanArg(String name, boolean optional) {
        // BOOLEAN has no bound overloads here; only the optional flag or a consumer can shape it.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.BOOLEAN, optional));
        return new CommandBuilder7<>(root);
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, Boolean> booleanArg(String name,
                                                                                        Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.BOOLEAN);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder7<>(root);
    }

    // ── STRING ──────────────────-
    public CommandBuilder7<A1, A2, A3, A4, A5, A6, String> stringArg(String name) {
        return stringArg(name, false);
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, String> stringArg(String name, boolean optional) {
        // STRING with neither greedy() nor word() called; the two method groups below are the ones
        // that set those modes.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.STRING, optional));
        return new CommandBuilder7<>(root);
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, String> stringArg(String name,
                                                                                      Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder7<>(root);
    }

    /** STRING greedy — capture tout jusqu'à la fin, espaces inclus. */
    public CommandBuilder7<A1, A2, A3, A4, A5, A6, String> greedyStringArg(String name) {
        return greedyStringArg(name, false);
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, String> greedyStringArg(String name, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING, optional);
        // greedy() is applied before addArg, so the STRING config is already marked greedy when
        // root receives it.
        config.greedy();
        root.addArg(config);
        return new CommandBuilder7<>(root);
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, String> greedyStringArg(String name,
                                                                                            Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        // greedy() runs before the consumer, so the consumer sees a config already marked greedy,
        // and anything it sets is applied after that call.
        config.greedy();
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder7<>(root);
    }

    /** STRING word — capture un seul mot. */
    public CommandBuilder7<A1, A2, A3, A4, A5, A6, String> wordStringArg(String name) {
        return wordStringArg(name, false);
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, String> wordStringArg(String name, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING, optional);
        // Same shape as greedyStringArg but calls word() instead, still with STRING as the kind
        // and String as the type.
        config.word();
        root.addArg(config);
        return new CommandBuilder7<>(root);
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, String> wordStringArg(String name,
                                                                                          Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        // word() precedes the consumer, so the consumer's settings are applied after it.
        config.word();
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder7<>(root);
    }

    // ── ITEM ──────────────────────────-
    public CommandBuilder7<A1, A2, A3, A4, A5, A6, ItemStack> itemArg(String name) {
        return itemArg(name, false);
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, ItemStack> itemArg(String name, boolean optional) {
        // ITEM maps to ItemStack in the returned stage.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.ITEM, optional));
        return new CommandBuilder7<>(root);
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, ItemStack> itemArg(String name,
                                                                               Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.ITEM);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder7<>(root);
    }

    // ── WORLD ────────────────────────-
    public CommandBuilder7<A1, A2, A3, A4, A5, A6, World> worldArg(String name) {
        return worldArg(name, false);
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, World> worldArg(String name, boolean optional) {
        // WORLD maps to World; the levelArg overloads below reuse this method.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.WORLD, optional));
        return new CommandBuilder7<>(root);
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, World> worldArg(String name,
                                                                                    Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.WORLD);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder7<>(root);
    }

    // ── Aliases World ───────────────────────────
        public CommandBuilder7<A1, A2, A3, A4, A5, A6, World> levelArg(String name) {
        // The levelArg overloads pass straight to worldArg, so they register WORLD with identical
        // settings.
        return worldArg(name); }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, World> levelArg(String name, boolean optional) {
        return worldArg(name, optional); }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, World> levelArg(String name, Consumer<ArgConfig> configConsumer) {
        return worldArg(name, configConsumer); }

    // ── Identifiant type CatoResourceLocation ───────────────────────
    public CommandBuilder7<A1, A2, A3, A4, A5, A6, CatoResourceLocation> idArg(String name) {
        return idArg(name, false);
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, CatoResourceLocation> idArg(String name, boolean optional) {
        // ID arguments are typed as CatoResourceLocation in the returned stage.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.ID, optional));
        return new CommandBuilder7<>(root);
    }

    public CommandBuilder7<A1, A2, A3, A4, A5, A6, CatoResourceLocation> idArg(String name,
                                                                                 Consumer<ArgConfig> configConsumer) {
        // Consumer form for ID; the consumer runs before addArg, and a null consumer is skipped.
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.ID);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder7<>(root);
    }
}
