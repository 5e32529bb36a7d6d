/*
 * Adds a fourth argument, permissions or an executor to a command that already has three
 * arguments, and carries their types A1, A2 and A3 forward so the four-argument stage and the
 * executor stay typed. Nothing is stored here besides a reference to the shared CommandBuilder, so
 * the argument list, the permission and the executor all live in that one object for the whole
 * chain. An arg call appends to root and wraps the same root in a CommandBuilder4 with the new
 * type added last. Most families offer a plain form that passes false for optional, a flagged
 * form, and a form that lets a Consumer edit the ArgConfig before it is added.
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
 * Typed view over a shared CommandBuilder for a command that already has three arguments of
 * types A1, A2 and A3. It holds no argument state of its own: every call writes into root, and the arg
 * methods move the chain to the four-argument stage.
 */
public class CommandBuilder3<A1, A2, A3> {

    /**
     * This builder is shared by every stage of the chain. A CommandBuilder1 or CommandBuilder2
     * kept from earlier writes into this same object.
     */
    private final CommandBuilder root;

    /**
     * Any builder is accepted, and nothing checks that root already holds three entries matching
     * A1, A2 and A3. Those types are only as accurate as the stage that created this object.
     */
    public CommandBuilder3(CommandBuilder root) {
        this.root = root;
    }

    /**
     * Returns the shared builder itself, not a copy, so edits made through it show up in every
     * stage object of this chain.
     */
    public CommandBuilder getRoot() {
        return root;
    }

    /**
     * Permission setters forward to root and return this, so the chain stays at three arguments
     * and the executor type is unchanged.
     */
    public CommandBuilder3<A1, A2, A3> permissionLevel(int level) {
        // Returns this rather than any result of the root call, so the chain keeps its three type
        // parameters for a later executes or arg call.
        root.permissionLevel(level);
        return this;
    }

    public CommandBuilder3<A1, A2, A3> permission(int level) {
        root.permission(level);
        return this;
    }

    public CommandBuilder3<A1, A2, A3> permission(String permissionNode) {
        root.permission(permissionNode);
        return this;
    }

    public CommandBuilder3<A1, A2, A3> permission(String permissionNode, int defaultLevel) {
        root.permission(permissionNode, defaultLevel);
        return this;
    }

    /**
     * The executor gets exactly the three values typed A1, A2 and A3. It goes to root like
     * executors set at other stages.
     */
    public CommandBuilder3<A1, A2, A3> executes(CommandExecutor.Executor3<A1, A2, A3> executor) {
        // Executor3 fixes the parameter types to A1, A2 and A3 in argument order, so a callback
        // written for a different order or type fails to compile.
        root.setExecutor(executor);
        return this;
    }

    /**
     * Ending the chain at this stage registers the command with the arguments root holds so far.
     * The work itself is done by the shared builder.
     */
    public void register() {
        root.register();
    }

    /**
     * Each arg method appends one ArgConfig to root, so arguments are parsed in the order
     * these calls are made. The returned builder shares the same root and only adds the fourth type
     * parameter.
     */
    public CommandBuilder4<A1, A2, A3, Player> playerArg(String name) {
        // The plain form passes false, so playerArg("target") at this stage adds a required PLAYER
        // entry as the fourth argument.
        return playerArg(name, false);
    }

    public CommandBuilder4<A1, A2, A3, Player> playerArg(String name, boolean optional) {
        // A new CommandBuilder4 is made on every call, but it wraps the same root, so no argument
        // state is copied.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.PLAYER, optional));
        return new CommandBuilder4<>(root);
    }
    
    public CommandBuilder4<A1, A2, A3, Player> playerArg(String name, Consumer<ArgConfig> configConsumer) {
        // The two-argument constructor leaves the optional flag to ArgConfig's default, and the
        // consumer can change the entry before root ever sees it.
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.PLAYER);
        // With a null consumer this step is skipped, and the entry goes to root as constructed.
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder4<>(root);
    }

    public CommandBuilder4<A1, A2, A3, Entity> entityArg(String name) {
        return entityArg(name, false);
    }

    public CommandBuilder4<A1, A2, A3, Entity> entityArg(String name, boolean optional) {
        // The ENTITY tag is the only difference from playerArg, along with Entity becoming the
        // fourth type.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.ENTITY, optional));
        return new CommandBuilder4<>(root);
    }
    
    public CommandBuilder4<A1, A2, A3, Entity> entityArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.ENTITY);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder4<>(root);
    }

    public CommandBuilder4<A1, A2, A3, Collection<Player>> playersArg(String name) {
        return playersArg(name, false);
    }

    public CommandBuilder4<A1, A2, A3, Collection<Player>> playersArg(String name, boolean optional) {
        // PLAYERS entries give the executor a Collection<Player> as its fourth value rather than a
        // single player.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.PLAYERS, optional));
        return new CommandBuilder4<>(root);
    }
    
    public CommandBuilder4<A1, A2, A3, Collection<Player>> playersArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.PLAYERS);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder4<>(root);
    }

    public CommandBuilder4<A1, A2, A3, Collection<Entity>> entitiesArg(String name) {
        return entitiesArg(name, false);
    }

    public CommandBuilder4<A1, A2, A3, Collection<Entity>> entitiesArg(String name, boolean optional) {
        // ENTITIES entries give the executor a Collection<Entity> as its fourth value.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.ENTITIES, optional));
        return new CommandBuilder4<>(root);
    }
    
    public CommandBuilder4<A1, A2, A3, Collection<Entity>> entitiesArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.ENTITIES);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder4<>(root);
    }

    public CommandBuilder4<A1, A2, A3, Location> locationArg(String name) {
        return locationArg(name, false);
    }

    public CommandBuilder4<A1, A2, A3, Location> locationArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.LOCATION, optional));
        return new CommandBuilder4<>(root);
    }
    
    public CommandBuilder4<A1, A2, A3, Location> locationArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LOCATION);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder4<>(root);
    }

    /**
     * Forwards to locationArg, so blockPosArg stores a plain LOCATION entry that nothing in the
     * config marks as a block position.
     */
    public CommandBuilder4<A1, A2, A3, Location> blockPosArg(String name) {
        return locationArg(name);
    }

    public CommandBuilder4<A1, A2, A3, Location> blockPosArg(String name, boolean optional) {
        return locationArg(name, optional);
    }
    
    public CommandBuilder4<A1, A2, A3, Location> blockPosArg(String name, Consumer<ArgConfig> configConsumer) {
        return locationArg(name, configConsumer);
    }

    /**
     * vec3Arg likewise stores a LOCATION entry, and the executor gets a Location.
     */
    public CommandBuilder4<A1, A2, A3, Location> vec3Arg(String name) {
        return locationArg(name);
    }

    public CommandBuilder4<A1, A2, A3, Location> vec3Arg(String name, boolean optional) {
        return locationArg(name, optional);
    }
    
    public CommandBuilder4<A1, A2, A3, Location> vec3Arg(String name, Consumer<ArgConfig> configConsumer) {
        return locationArg(name, configConsumer);
    }

    public CommandBuilder4<A1, A2, A3, Integer> intArg(String name) {
        return intArg(name, false);
    }

    public CommandBuilder4<A1, A2, A3, Integer> intArg(String name, boolean optional) {
        // Sets no bounds; this form differs from the plain one only in the flag the caller passes.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.INT, optional));
        return new CommandBuilder4<>(root);
    }

    /**
     * There is no optional parameter here, so, for example, intArg("page", 1) stores only min 1 on
     * an entry built with the two-argument constructor.
     */
    public CommandBuilder4<A1, A2, A3, Integer> intArg(String name, int min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder4<>(root);
    }

    /**
     * Passes false, so intArg("slot", 0, 8) adds a required INT entry with range(0, 8).
     */
    public CommandBuilder4<A1, A2, A3, Integer> intArg(String name, int min, int max) {
        return intArg(name, min, max, false);
    }

    public CommandBuilder4<A1, A2, A3, Integer> intArg(String name, int min, int max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT, optional);
        // The range is set after the constructor, so the flag and the bounds sit on one entry
        // before it is appended.
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder4<>(root);
    }
    
    /**
     * This form sets no bounds of its own, so a min or range can only come from the consumer.
     */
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
     * For example, longArg("seed", 0L) sets only min 0. An int argument also widens to pick this
     * overload over the boolean one.
     */
    public CommandBuilder4<A1, A2, A3, Long> longArg(String name, long min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder4<>(root);
    }

    /**
     * Passes false, so longArg("time", 0L, 24000L) adds a required LONG entry bounded to that
     * range.
     */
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
     * The enum class is passed to ArgConfig.ofEnum, and the executor gets a constant of
     * type E.
     */
    public <E extends Enum<E>> CommandBuilder4<A1, A2, A3, E> enumArg(String name, Class<E> enumClass) {
        // Passes false, so the enum entry is required unless the flagged overload is used.
        return enumArg(name, enumClass, false);
    }

    public <E extends Enum<E>> CommandBuilder4<A1, A2, A3, E> enumArg(String name, Class<E> enumClass, boolean optional) {
        // ofEnum builds the entry from the class instead of from an ArgType constant, which lets
        // the executor receive a constant of type E.
        root.addArg(ArgConfig.ofEnum(name, enumClass, optional));
        return new CommandBuilder4<>(root);
    }
    
    public <E extends Enum<E>> CommandBuilder4<A1, A2, A3, E> enumArg(String name, Class<E> enumClass, Consumer<ArgConfig> configConsumer) {
        // ofEnum gets false here, so within this method only the consumer can adjust the entry
        // before it is appended.
        ArgConfig config = ArgConfig.ofEnum(name, enumClass, false);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder4<>(root);
    }

    public CommandBuilder4<A1, A2, A3, Double> doubleArg(String name) {
        return doubleArg(name, false);
    }

    public CommandBuilder4<A1, A2, A3, Double> doubleArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.DOUBLE, optional));
        return new CommandBuilder4<>(root);
    }

    /**
     * For example, doubleArg("radius", 0.0) sets only min 0.0, and an int literal also widens to
     * select this overload.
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

    /**
     * For example, doubleArg("chance", 0.0, 1.0, true) stores an optional DOUBLE entry with
     * range(0.0, 1.0).
     */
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
     * Calls need float values such as floatArg("yaw", -180f). A double literal matches no floatArg
     * overload and will not compile.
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

    /**
     * For example, floatArg("volume", 0f, 1f) reaches this method with false and stores a required
     * FLOAT entry with range(0, 1).
     */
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

    public CommandBuilder4<A1, A2, A3, Boolean> booleanArg(String name) {
        return booleanArg(name, false);
    }

    public CommandBuilder4<A1, A2, A3, Boolean> booleanArg(String name, boolean optional) {
        // BOOLEAN has no bounds overloads; only the flag or a consumer shapes the entry.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.BOOLEAN, optional));
        return new CommandBuilder4<>(root);
    }
    
    public CommandBuilder4<A1, A2, A3, Boolean> booleanArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.BOOLEAN);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder4<>(root);
    }

    public CommandBuilder4<A1, A2, A3, String> stringArg(String name) {
        return stringArg(name, false);
    }

    public CommandBuilder4<A1, A2, A3, String> stringArg(String name, boolean optional) {
        // This is a plain STRING entry. greedyStringArg and wordStringArg use the same ArgType and
        // differ only by a later call on the config.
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
        // greedy is what separates this entry from a plain stringArg with the same optional flag.
        config.greedy();
        root.addArg(config);
        return new CommandBuilder4<>(root);
    }
    
    public CommandBuilder4<A1, A2, A3, String> greedyStringArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        // greedy runs before the consumer, so the consumer sees it already applied and its own
        // changes come afterward.
        config.greedy();
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder4<>(root);
    }

    public CommandBuilder4<A1, A2, A3, String> wordStringArg(String name) {
        return wordStringArg(name, false);
    }

    public CommandBuilder4<A1, A2, A3, String> wordStringArg(String name, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING, optional);
        // word is what separates this entry from a plain stringArg with the same optional flag.
        config.word();
        root.addArg(config);
        return new CommandBuilder4<>(root);
    }
    
    public CommandBuilder4<A1, A2, A3, String> wordStringArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        // word is applied before the consumer, so the consumer's settings on the entry are made
        // after it.
        config.word();
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder4<>(root);
    }

    public CommandBuilder4<A1, A2, A3, ItemStack> itemArg(String name) {
        return itemArg(name, false);
    }

    public CommandBuilder4<A1, A2, A3, ItemStack> itemArg(String name, boolean optional) {
        // ITEM entries make ItemStack the executor's fourth value.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.ITEM, optional));
        return new CommandBuilder4<>(root);
    }
    
    public CommandBuilder4<A1, A2, A3, ItemStack> itemArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.ITEM);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder4<>(root);
    }

    public CommandBuilder4<A1, A2, A3, World> worldArg(String name) {
        return worldArg(name, false);
    }

    public CommandBuilder4<A1, A2, A3, World> worldArg(String name, boolean optional) {
        // WORLD entries make World the executor's fourth value.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.WORLD, optional));
        return new CommandBuilder4<>(root);
    }
    
    public CommandBuilder4<A1, A2, A3, World> worldArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.WORLD);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder4<>(root);
    }

    /**
     * levelArg forwards to worldArg and stores the same WORLD entry.
     */
    public CommandBuilder4<A1, A2, A3, World> levelArg(String name) {
        return worldArg(name);
    }

    public CommandBuilder4<A1, A2, A3, World> levelArg(String name, boolean optional) {
        return worldArg(name, optional);
    }
    
    public CommandBuilder4<A1, A2, A3, World> levelArg(String name, Consumer<ArgConfig> configConsumer) {
        return worldArg(name, configConsumer);
    }

    public CommandBuilder4<A1, A2, A3, CatoResourceLocation> idArg(String name) {
        return idArg(name, false);
    }

    public CommandBuilder4<A1, A2, A3, CatoResourceLocation> idArg(String name, boolean optional) {
        // ID entries make CatoResourceLocation the executor's fourth value.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.ID, optional));
        return new CommandBuilder4<>(root);
    }
    
    public CommandBuilder4<A1, A2, A3, CatoResourceLocation> idArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.ID);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder4<>(root);
    }

}
