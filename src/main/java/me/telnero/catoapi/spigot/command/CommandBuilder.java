/*
 * Builds CommandAPI commands from a fluent description made of a name, aliases, a permission node
 * or level, an ordered list of argument configs and nested sub-builders. Each typed argument
 * method appends an ArgConfig to args and hands this builder to a new CommandBuilder1, while
 * setExecutor and executes store one callback per argument count. buildCommandAPICommand reads all
 * of that state, recurses into every sub-builder, and installs one handler that converts the raw
 * values in declaration order and calls the first executor that is set. register builds the root
 * and registers it, so configuration must be finished before register is called or before a parent
 * is built.
 */
package me.telnero.catoapi.spigot.command;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.function.Consumer;

import me.telnero.catoapi.spigot.libs.commandapi.CommandAPI;
import me.telnero.catoapi.spigot.libs.commandapi.CommandAPICommand;
import me.telnero.catoapi.spigot.libs.commandapi.CommandPermission;
import me.telnero.catoapi.spigot.libs.commandapi.arguments.Argument;
import me.telnero.catoapi.spigot.libs.commandapi.arguments.ArgumentSuggestions;
import me.telnero.catoapi.spigot.libs.commandapi.arguments.BooleanArgument;
import me.telnero.catoapi.spigot.libs.commandapi.arguments.DoubleArgument;
import me.telnero.catoapi.spigot.libs.commandapi.arguments.EntitySelectorArgument;
import me.telnero.catoapi.spigot.libs.commandapi.arguments.FloatArgument;
import me.telnero.catoapi.spigot.libs.commandapi.arguments.GreedyStringArgument;
import me.telnero.catoapi.spigot.libs.commandapi.arguments.IntegerArgument;
import me.telnero.catoapi.spigot.libs.commandapi.arguments.ItemStackArgument;
import me.telnero.catoapi.spigot.libs.commandapi.arguments.LocationArgument;
import me.telnero.catoapi.spigot.libs.commandapi.arguments.LongArgument;
import me.telnero.catoapi.spigot.libs.commandapi.arguments.NamespacedKeyArgument;
import me.telnero.catoapi.spigot.libs.commandapi.arguments.StringArgument;
import me.telnero.catoapi.spigot.libs.commandapi.arguments.TextArgument;
import me.telnero.catoapi.spigot.libs.commandapi.arguments.WorldArgument;
import me.telnero.catoapi.spigot.utils.CatoResourceLocation;

import org.bukkit.Location;
import org.bukkit.NamespacedKey;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * 流式命令构建器。
 *
 * <p>支持无限级递归自定义子命令（独立成链）。
 *
 * <p>链式示例：
 * <pre>{@code
 * CommandBuilder.literal("myadmin")
 *     .permissionLevel(2)
 *     .then(CommandBuilder.literal("a"))
 *     .then(CommandBuilder.literal("b"))
 *     .register();
 * }</pre>
 */
public class CommandBuilder {

    /**
     * Literal passed straight to CommandAPICommand when the command is built. The constructor does
     * not check it.
     */
    protected final String name;
    /**
     * Filled in call order by aliases/alias, with repeats kept. It is handed to CommandAPI only
     * when it is non-empty.
     */
    protected final List<String> aliases = new ArrayList<>();
    /**
     * Clamped to 0..4 by every setter. At build time only two cases exist: below 2 gives
     * CommandPermission.NONE, and 2 or more gives CommandPermission.OP.
     */
    protected int permissionLevel = 0;
    /**
     * When non-null and non-empty it wins over permissionLevel. An empty string falls back to the
     * level.
     */
    protected String permissionNode;
    /**
     * Order matters twice. Arguments are added to the CommandAPI command in this order, and the
     * converted values are passed to executors at these same indices. Each config's name is also
     * the key used to read its value back at execution time.
     */
    protected final List<ArgConfig> args = new ArrayList<>();
    /**
     * Holds builder references, not built commands. Each one is turned into a CommandAPI
     * subcommand only when this builder is built, so changes made to a sub before that still take
     * effect.
     */
    protected final List<CommandBuilder> subCommands = new ArrayList<>();

    /**
     * The field number is the count of converted arguments the callback receives. The handler
     * checks these fields from 0 up to 10 and runs only the first one that is non-null, so a set
     * executor0 hides every other executor.
     */
    protected CommandExecutor.Executor0 executor0;
    protected CommandExecutor.Executor1 executor1;
    protected CommandExecutor.Executor2 executor2;
    protected CommandExecutor.Executor3 executor3;
    protected CommandExecutor.Executor4 executor4;
    protected CommandExecutor.Executor5 executor5;
    protected CommandExecutor.Executor6 executor6;
    protected CommandExecutor.Executor7 executor7;
    protected CommandExecutor.Executor8 executor8;
    protected CommandExecutor.Executor9 executor9;
    protected CommandExecutor.Executor10 executor10;

    public CommandBuilder(String name) {
        this.name = name;
    }

    // ─── 工厂方法 ───────────────────────────────────────────────

    public static CommandBuilder create(String name) {
        // Same result as literal. Both exist only as entry points for a chain.
        return new CommandBuilder(name);
    }

    public static CommandBuilder literal(String name) {
        return new CommandBuilder(name);
    }

    // ─── 权限方法 ───────────────────────────────────────────────

    public CommandBuilder permissionLevel(int level) {
        // Clamps into 0..4, so 7 becomes 4 and -1 becomes 0 before the build step compares the
        // value with 2.
        this.permissionLevel = Math.max(0, Math.min(4, level));
        return this;
    }

    public CommandBuilder permission(int level) {
        // Same as permissionLevel(int). This overload sits beside the permission(String) variants.
        return permissionLevel(level);
    }

    /**
     * 设置权限节点（覆盖权限等级）。
     *
     * @param node 权限节点
     */
    public CommandBuilder permission(String node) {
        // Leaves permissionLevel untouched. At build the level is used only if this node turns out
        // null or empty.
        this.permissionNode = node;
        return this;
    }

    /**
     * 设置权限节点 + 默认等级。
     *
     * @param node         权限节点
     * @param defaultLevel 权限节点为空时使用的等级
     */
    public CommandBuilder permission(String node, int defaultLevel) {
        this.permissionNode = node;
        // For example, permission("x.use", 3) registers the node "x.use". With a null or empty
        // node, level 3 (being 2 or more) would map to CommandPermission.OP.
        this.permissionLevel = Math.max(0, Math.min(4, defaultLevel));
        return this;
    }

    public CommandBuilder aliases(String... aliases) {
        // Appends to any aliases added before. alias(...) forwards here, so mixed calls
        // accumulate.
        this.aliases.addAll(Arrays.asList(aliases));
        return this;
    }

    public CommandBuilder alias(String... aliases) {
        return aliases(aliases);
    }

    // ─── 子命令方法（无限级） ──────────────────────────────────

    /**
     * 添加子命令（支持无限级嵌套）。
     * 子命令完全独立，有自己的 aliases/permission/args/subcommands。
     */
    public CommandBuilder then(CommandBuilder subCommand) {
        // Stores the given builder as is. That builder keeps its own aliases, permission, args,
        // executors and children, and nothing is inherited from this parent.
        subCommands.add(subCommand);
        return this;
    }

    /**
     * 添加子命令（Consumer 风格）。
     */
    public CommandBuilder subCommand(String name, Consumer<CommandBuilder> consumer) {
        CommandBuilder sub = new CommandBuilder(name);
        // A null consumer still adds the sub, as a bare literal with level 0, no args and no
        // executor. The consumer runs before the sub is stored.
        if (consumer != null) {
            consumer.accept(sub);
        }
        subCommands.add(sub);
        return this;
    }

    /**
     * 添加子命令。
     */
    public CommandBuilder subCommand(CommandBuilder sub) {
        subCommands.add(sub);
        return this;
    }

    // ─── 参数添加 ──────────────────────────────────────────────

    public void addArg(ArgConfig ac) {
        // Appends at the end, so the new argument's index in the executor call equals the number
        // of args added before it.
        args.add(ac);
    }

    // ─── 设置执行器 ────────────────────────────────────────────

    public void setExecutor(CommandExecutor.Executor0 e) {
        // Like the other setExecutor overloads, this only fills one field. Setting a
        // lower-numbered executor too would make the handler ignore this one.
        this.executor0 = e;
    }

    public void setExecutor(CommandExecutor.Executor1 e) {
        this.executor1 = e;
    }

    public void setExecutor(CommandExecutor.Executor2 e) {
        this.executor2 = e;
    }

    public void setExecutor(CommandExecutor.Executor3 e) {
        this.executor3 = e;
    }

    public void setExecutor(CommandExecutor.Executor4 e) {
        this.executor4 = e;
    }

    public void setExecutor(CommandExecutor.Executor5 e) {
        this.executor5 = e;
    }

    public void setExecutor(CommandExecutor.Executor6 e) {
        this.executor6 = e;
    }

    public void setExecutor(CommandExecutor.Executor7 e) {
        this.executor7 = e;
    }

    public void setExecutor(CommandExecutor.Executor8 e) {
        this.executor8 = e;
    }

    public void setExecutor(CommandExecutor.Executor9 e) {
        this.executor9 = e;
    }

    public void setExecutor(CommandExecutor.Executor10 e) {
        this.executor10 = e;
    }

    // ─── 执行器（0 参数） ──────────────────────────────────────

    public CommandBuilder executes(CommandExecutor.Executor0 executor) {
        // Writes the same field as setExecutor(Executor0) but returns this so a chain can
        // continue, for example to register().
        this.executor0 = executor;
        return this;
    }

    // ─── 参数方法（返回 CommandBuilder1） ────────────────

    // --- Player ---

    public CommandBuilder1<Player> playerArg(String name) {
        return playerArg(name, false);
    }

    public CommandBuilder1<Player> playerArg(String name, boolean optional) {
        // The boolean overloads pass the optional flag to the constructor. The plain-name overload
        // forwards with false, so the argument is required.
        addArg(new ArgConfig(name, ArgConfig.ArgType.PLAYER, optional));
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<Player> playerArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig ac = new ArgConfig(name, ArgConfig.ArgType.PLAYER);
        // The Consumer overloads build a required config and let the consumer adjust it. A null
        // consumer keeps those defaults.
        if (configConsumer != null) configConsumer.accept(ac);
        addArg(ac);
        return new CommandBuilder1<>(this);
    }

    // --- Entity ---

    public CommandBuilder1<Entity> entityArg(String name) {
        return entityArg(name, false);
    }

    public CommandBuilder1<Entity> entityArg(String name, boolean optional) {
        addArg(new ArgConfig(name, ArgConfig.ArgType.ENTITY, optional));
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<Entity> entityArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig ac = new ArgConfig(name, ArgConfig.ArgType.ENTITY);
        if (configConsumer != null) configConsumer.accept(ac);
        addArg(ac);
        return new CommandBuilder1<>(this);
    }

    // --- Players（Collection） ---

    public CommandBuilder1<Collection<Player>> playersArg(String name) {
        return playersArg(name, false);
    }

    public CommandBuilder1<Collection<Player>> playersArg(String name, boolean optional) {
        // PLAYERS maps to a many-players selector, so the executor receives a Collection rather
        // than one Player.
        addArg(new ArgConfig(name, ArgConfig.ArgType.PLAYERS, optional));
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<Collection<Player>> playersArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig ac = new ArgConfig(name, ArgConfig.ArgType.PLAYERS);
        if (configConsumer != null) configConsumer.accept(ac);
        addArg(ac);
        return new CommandBuilder1<>(this);
    }

    // --- Entities（Collection） ---

    public CommandBuilder1<Collection<Entity>> entitiesArg(String name) {
        return entitiesArg(name, false);
    }

    public CommandBuilder1<Collection<Entity>> entitiesArg(String name, boolean optional) {
        // ENTITIES maps to a many-entities selector, and the value reaches the executor as a
        // Collection of Entity.
        addArg(new ArgConfig(name, ArgConfig.ArgType.ENTITIES, optional));
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<Collection<Entity>> entitiesArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig ac = new ArgConfig(name, ArgConfig.ArgType.ENTITIES);
        if (configConsumer != null) configConsumer.accept(ac);
        addArg(ac);
        return new CommandBuilder1<>(this);
    }

    // --- Location ---

    public CommandBuilder1<Location> locationArg(String name) {
        return locationArg(name, false);
    }

    public CommandBuilder1<Location> locationArg(String name, boolean optional) {
        // LOCATION becomes a CommandAPI LocationArgument. The blockPos and vec3 variants below all
        // forward here, so they register the same argument type.
        addArg(new ArgConfig(name, ArgConfig.ArgType.LOCATION, optional));
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<Location> locationArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig ac = new ArgConfig(name, ArgConfig.ArgType.LOCATION);
        if (configConsumer != null) configConsumer.accept(ac);
        addArg(ac);
        return new CommandBuilder1<>(this);
    }

    // --- blockPos/vec3 别名 ---

    public CommandBuilder1<Location> blockPosArg(String name) { return locationArg(name); }
    public CommandBuilder1<Location> blockPosArg(String name, boolean optional) { return locationArg(name, optional); }
    public CommandBuilder1<Location> blockPosArg(String name, Consumer<ArgConfig> configConsumer) { return locationArg(name, configConsumer); }

    public CommandBuilder1<Location> vec3Arg(String name) { return locationArg(name); }
    public CommandBuilder1<Location> vec3Arg(String name, boolean optional) { return locationArg(name, optional); }
    public CommandBuilder1<Location> vec3Arg(String name, Consumer<ArgConfig> configConsumer) { return locationArg(name, configConsumer); }

    // --- Int ---

    public CommandBuilder1<Integer> intArg(String name) {
        return intArg(name, false);
    }

    public CommandBuilder1<Integer> intArg(String name, boolean optional) {
        // Without bounds the config keeps min and max null, which leads to the unbounded
        // IntegerArgument branch at build.
        addArg(new ArgConfig(name, ArgConfig.ArgType.INT, optional));
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<Integer> intArg(String name, int min) {
        ArgConfig ac = new ArgConfig(name, ArgConfig.ArgType.INT);
        // A call like intArg("n", 5) resolves here rather than to the boolean overload, setting
        // only a lower bound. The build step then creates IntegerArgument("n", 5).
        ac.min(min);
        addArg(ac);
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<Integer> intArg(String name, int min, int max) {
        return intArg(name, min, max, false);
    }

    public CommandBuilder1<Integer> intArg(String name, int min, int max, boolean optional) {
        ArgConfig ac = new ArgConfig(name, ArgConfig.ArgType.INT, optional);
        // Both bounds set, so intArg("n", 1, 10) builds IntegerArgument("n", 1, 10).
        ac.range(min, max);
        addArg(ac);
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<Integer> intArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig ac = new ArgConfig(name, ArgConfig.ArgType.INT);
        if (configConsumer != null) configConsumer.accept(ac);
        addArg(ac);
        return new CommandBuilder1<>(this);
    }

    // --- Long ---

    public CommandBuilder1<Long> longArg(String name) {
        return longArg(name, false);
    }

    public CommandBuilder1<Long> longArg(String name, boolean optional) {
        addArg(new ArgConfig(name, ArgConfig.ArgType.LONG, optional));
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<Long> longArg(String name, long min) {
        ArgConfig ac = new ArgConfig(name, ArgConfig.ArgType.LONG);
        // Lower bound only, which leads to the LongArgument(name, min) branch at build.
        ac.min(min);
        addArg(ac);
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<Long> longArg(String name, long min, long max) {
        return longArg(name, min, max, false);
    }

    public CommandBuilder1<Long> longArg(String name, long min, long max, boolean optional) {
        ArgConfig ac = new ArgConfig(name, ArgConfig.ArgType.LONG, optional);
        ac.range(min, max);
        addArg(ac);
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<Long> longArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig ac = new ArgConfig(name, ArgConfig.ArgType.LONG);
        if (configConsumer != null) configConsumer.accept(ac);
        addArg(ac);
        return new CommandBuilder1<>(this);
    }

    // --- Enum ---

    public <E extends Enum<E>> CommandBuilder1<E> enumArg(String name, Class<E> enumClass) {
        return enumArg(name, enumClass, false);
    }

    public <E extends Enum<E>> CommandBuilder1<E> enumArg(String name, Class<E> enumClass, boolean optional) {
        // The config records the enum class. At build the argument falls through to a plain
        // StringArgument with lowercase constant names as suggestions, and the text is matched to
        // a constant only when the command runs.
        addArg(ArgConfig.ofEnum(name, enumClass, optional));
        return new CommandBuilder1<>(this);
    }

    public <E extends Enum<E>> CommandBuilder1<E> enumArg(String name, Class<E> enumClass, Consumer<ArgConfig> configConsumer) {
        // Uses the required form, and the consumer may still replace suggestions. A custom
        // provider turns off the automatic constant-name suggestions.
        ArgConfig ac = ArgConfig.ofEnum(name, enumClass, false);
        if (configConsumer != null) configConsumer.accept(ac);
        addArg(ac);
        return new CommandBuilder1<>(this);
    }

    // --- Double ---

    public CommandBuilder1<Double> doubleArg(String name) {
        return doubleArg(name, false);
    }

    public CommandBuilder1<Double> doubleArg(String name, boolean optional) {
        addArg(new ArgConfig(name, ArgConfig.ArgType.DOUBLE, optional));
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<Double> doubleArg(String name, double min) {
        ArgConfig ac = new ArgConfig(name, ArgConfig.ArgType.DOUBLE);
        // A double lower bound only. With no max the build uses DoubleArgument(name, min).
        ac.min(min);
        addArg(ac);
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<Double> doubleArg(String name, double min, double max) {
        return doubleArg(name, min, max, false);
    }

    public CommandBuilder1<Double> doubleArg(String name, double min, double max, boolean optional) {
        ArgConfig ac = new ArgConfig(name, ArgConfig.ArgType.DOUBLE, optional);
        ac.range(min, max);
        addArg(ac);
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<Double> doubleArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig ac = new ArgConfig(name, ArgConfig.ArgType.DOUBLE);
        if (configConsumer != null) configConsumer.accept(ac);
        addArg(ac);
        return new CommandBuilder1<>(this);
    }

    // --- Float ---

    public CommandBuilder1<Float> floatArg(String name) {
        return floatArg(name, false);
    }

    public CommandBuilder1<Float> floatArg(String name, boolean optional) {
        addArg(new ArgConfig(name, ArgConfig.ArgType.FLOAT, optional));
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<Float> floatArg(String name, float min) {
        ArgConfig ac = new ArgConfig(name, ArgConfig.ArgType.FLOAT);
        ac.min(min);
        addArg(ac);
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<Float> floatArg(String name, float min, float max) {
        return floatArg(name, min, max, false);
    }

    public CommandBuilder1<Float> floatArg(String name, float min, float max, boolean optional) {
        ArgConfig ac = new ArgConfig(name, ArgConfig.ArgType.FLOAT, optional);
        // Both float bounds go to FloatArgument(name, min, max) at build.
        ac.range(min, max);
        addArg(ac);
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<Float> floatArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig ac = new ArgConfig(name, ArgConfig.ArgType.FLOAT);
        if (configConsumer != null) configConsumer.accept(ac);
        addArg(ac);
        return new CommandBuilder1<>(this);
    }

    // --- Boolean ---

    public CommandBuilder1<Boolean> booleanArg(String name) {
        return booleanArg(name, false);
    }

    public CommandBuilder1<Boolean> booleanArg(String name, boolean optional) {
        addArg(new ArgConfig(name, ArgConfig.ArgType.BOOLEAN, optional));
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<Boolean> booleanArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig ac = new ArgConfig(name, ArgConfig.ArgType.BOOLEAN);
        if (configConsumer != null) configConsumer.accept(ac);
        addArg(ac);
        return new CommandBuilder1<>(this);
    }

    // --- String ---

    public CommandBuilder1<String> stringArg(String name) {
        return stringArg(name, false);
    }

    public CommandBuilder1<String> stringArg(String name, boolean optional) {
        // A STRING config with neither greedy nor word set becomes a TextArgument at build, not a
        // single-word StringArgument.
        addArg(new ArgConfig(name, ArgConfig.ArgType.STRING, optional));
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<String> stringArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig ac = new ArgConfig(name, ArgConfig.ArgType.STRING);
        if (configConsumer != null) configConsumer.accept(ac);
        addArg(ac);
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<String> greedyStringArg(String name) {
        return greedyStringArg(name, false);
    }

    public CommandBuilder1<String> greedyStringArg(String name, boolean optional) {
        ArgConfig ac = new ArgConfig(name, ArgConfig.ArgType.STRING, optional);
        // The greedy flag selects GreedyStringArgument, which takes the rest of the input as one
        // value.
        ac.greedy();
        addArg(ac);
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<String> greedyStringArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig ac = new ArgConfig(name, ArgConfig.ArgType.STRING);
        // greedy() is applied before the consumer runs, so the consumer sees the flag already set.
        ac.greedy();
        if (configConsumer != null) configConsumer.accept(ac);
        addArg(ac);
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<String> wordStringArg(String name) {
        return wordStringArg(name, false);
    }

    public CommandBuilder1<String> wordStringArg(String name, boolean optional) {
        ArgConfig ac = new ArgConfig(name, ArgConfig.ArgType.STRING, optional);
        // The word flag selects StringArgument. If greedy were also set, greedy would take
        // precedence at build.
        ac.word();
        addArg(ac);
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<String> wordStringArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig ac = new ArgConfig(name, ArgConfig.ArgType.STRING);
        ac.word();
        if (configConsumer != null) configConsumer.accept(ac);
        addArg(ac);
        return new CommandBuilder1<>(this);
    }

    // --- Item ---

    public CommandBuilder1<ItemStack> itemArg(String name) {
        return itemArg(name, false);
    }

    public CommandBuilder1<ItemStack> itemArg(String name, boolean optional) {
        addArg(new ArgConfig(name, ArgConfig.ArgType.ITEM, optional));
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<ItemStack> itemArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig ac = new ArgConfig(name, ArgConfig.ArgType.ITEM);
        if (configConsumer != null) configConsumer.accept(ac);
        addArg(ac);
        return new CommandBuilder1<>(this);
    }

    // --- World ---

    public CommandBuilder1<World> worldArg(String name) {
        return worldArg(name, false);
    }

    public CommandBuilder1<World> worldArg(String name, boolean optional) {
        // WORLD becomes a WorldArgument. The level variants below forward here.
        addArg(new ArgConfig(name, ArgConfig.ArgType.WORLD, optional));
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<World> worldArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig ac = new ArgConfig(name, ArgConfig.ArgType.WORLD);
        if (configConsumer != null) configConsumer.accept(ac);
        addArg(ac);
        return new CommandBuilder1<>(this);
    }

    // --- Level（别名 world） ---

    public CommandBuilder1<World> levelArg(String name) { return worldArg(name); }
    public CommandBuilder1<World> levelArg(String name, boolean optional) { return worldArg(name, optional); }
    public CommandBuilder1<World> levelArg(String name, Consumer<ArgConfig> configConsumer) { return worldArg(name, configConsumer); }

    // --- ID ---

    public CommandBuilder1<CatoResourceLocation> idArg(String name) {
        return idArg(name, false);
    }

    public CommandBuilder1<CatoResourceLocation> idArg(String name, boolean optional) {
        // Registered as a namespaced key and turned into a CatoResourceLocation by convertArg when
        // the command runs.
        addArg(new ArgConfig(name, ArgConfig.ArgType.ID, optional));
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<CatoResourceLocation> idArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig ac = new ArgConfig(name, ArgConfig.ArgType.ID);
        if (configConsumer != null) configConsumer.accept(ac);
        addArg(ac);
        return new CommandBuilder1<>(this);
    }

    // ─── 构建并注册 ───────────────────────────────────────────────

    public void register() {
        // Builds the whole tree first. Subcommands become part of the root command and are
        // registered with it rather than on their own.
        CommandAPICommand apiCommand = buildCommandAPICommand();
        apiCommand.register();
    }

    /**
     * 构建 CommandAPICommand（供递归子命令使用）。
     * 包括参数、执行器、子命令等，但不注册。
     */
    public CommandAPICommand buildCommandAPICommand() {
        // Only the state present at this moment is read. Building again after more configuration
        // produces a separate command.
        CommandAPICommand apiCommand = new CommandAPICommand(name);

        if (!aliases.isEmpty()) {
            // Skipped when no aliases were added, so withAliases is never called with an empty
            // array.
            apiCommand.withAliases(aliases.toArray(new String[0]));
        }

        // Examples: a node "x.use" gives fromString("x.use") whatever the level; an empty node
        // with level 2 gives OP; an empty node with level 1 gives NONE.
        if (permissionNode != null && !permissionNode.isEmpty()) {
            apiCommand.withPermission(CommandPermission.fromString(permissionNode));
        } else if (permissionLevel >= 2) {
            apiCommand.withPermission(CommandPermission.OP);
        } else {
            apiCommand.withPermission(CommandPermission.NONE);
        }

        for (ArgConfig argConfig : args) {
            // Added in list order, so the typed order on the command line matches the index order
            // of extracted.
            Argument argument = createCommandAPIArgument(argConfig);
            apiCommand.withArguments(argument);
        }

        // 递归添加子命令
        for (CommandBuilder sub : subCommands) {
            // Each child builds its own tree the same way, so nesting depth follows how the
            // builders were linked.
            apiCommand.withSubcommand(sub.buildCommandAPICommand());
        }

        // Installed even when no executor is set. In that case the command accepts input, converts
        // the arguments and then does nothing.
        apiCommand.executes((sender, cmdArgs) -> {
            try {
                // Sized to every declared argument. An executor with k parameters reads only the
                // first k entries.
                Object[] extracted = new Object[args.size()];
                for (int i = 0; i < args.size(); i++) {
                    ArgConfig arg = args.get(i);
                    // An omitted optional argument arrives here as null or as an empty Optional,
                    // and convertArg turns both into null.
                    Object raw = cmdArgs.get(arg.name);
                    extracted[i] = convertArg(raw, arg);

                    // Example: for an enum with RED and GREEN, the input "purple" converts to null
                    // while raw stays "purple". If the argument is required, the sender gets
                    // "Invalid enum value «purple»". An optional enum with a bad value simply
                    // passes null.
                    if (arg.type == ArgConfig.ArgType.ENUM && !arg.optional && extracted[i] == null) {
                        if (raw != null) {
                            throw CommandAPI.failWithString("Invalid enum value «" + raw + "»");
                        }
                    }
                }

                // Checked from fewest arguments to most, and only the first non-null executor
                // runs. Extracted values are passed as Object.
                if (executor0 != null) {
                    executor0.execute(sender);
                } else if (executor1 != null) {
                    executor1.execute(sender, extracted[0]);
                } else if (executor2 != null) {
                    executor2.execute(sender, extracted[0], extracted[1]);
                } else if (executor3 != null) {
                    executor3.execute(sender, extracted[0], extracted[1], extracted[2]);
                } else if (executor4 != null) {
                    executor4.execute(sender, extracted[0], extracted[1], extracted[2], extracted[3]);
                } else if (executor5 != null) {
                    executor5.execute(sender, extracted[0], extracted[1], extracted[2], extracted[3], extracted[4]);
                } else if (executor6 != null) {
                    executor6.execute(sender, extracted[0], extracted[1], extracted[2], extracted[3], extracted[4], extracted[5]);
                } else if (executor7 != null) {
                    executor7.execute(sender, extracted[0], extracted[1], extracted[2], extracted[3], extracted[4], extracted[5], extracted[6]);
                } else if (executor8 != null) {
                    executor8.execute(sender, extracted[0], extracted[1], extracted[2], extracted[3], extracted[4], extracted[5], extracted[6], extracted[7]);
                } else if (executor9 != null) {
                    executor9.execute(sender, extracted[0], extracted[1], extracted[2], extracted[3], extracted[4], extracted[5], extracted[6], extracted[7], extracted[8]);
                } else if (executor10 != null) {
                    executor10.execute(sender, extracted[0], extracted[1], extracted[2], extracted[3], extracted[4], extracted[5], extracted[6], extracted[7], extracted[8], extracted[9]);
                }
            } catch (me.telnero.catoapi.spigot.libs.commandapi.exceptions.WrapperCommandSyntaxException e) {
                // Rethrown so CommandAPI shows the failure to the sender. This covers the enum
                // error built by failWithString.
                throw e;
            } catch (Exception e) {
                // Any other exception is printed to standard error and swallowed, so the sender
                // sees no error message.
                e.printStackTrace();
            }
        });

        return apiCommand;
    }

    private Object convertArg(Object raw, ArgConfig config) {
        // Optional arguments may be wrapped, so the value is unwrapped first and an empty Optional
        // counts as absent.
        if (raw instanceof java.util.Optional) {
            raw = ((java.util.Optional<?>) raw).orElse(null);
        }
        // Null short-circuits every type, so an absent argument always reaches the executor as
        // null.
        if (raw == null) return null;

        // ID arguments are registered as namespaced keys, so they usually arrive as a NamespacedKey
        // and are parsed here. Any other type falls through and is returned unchanged.
        if (config.type == ArgConfig.ArgType.ID) {
            if (raw instanceof CatoResourceLocation) return raw;
            // For example, a NamespacedKey whose toString is "mymod:a/b" is parsed from that text.
            // A value that is already a CatoResourceLocation passes through untouched.
            if (raw instanceof String || raw instanceof NamespacedKey) return CatoResourceLocation.parse(raw.toString());
        }

        // Matching ignores case, so "Red", "red" and "RED" all give RED. An unmatched string or a
        // config without an enumClass yields null, which the handler then checks.
        if (config.type == ArgConfig.ArgType.ENUM) {
            if (config.enumClass != null) {
                String s = raw.toString();
                Enum<?>[] constants = config.enumClass.getEnumConstants();
                for (Enum<?> constant : constants) {
                    if (constant.name().equalsIgnoreCase(s)) {
                        return constant;
                    }
                }
            }
            return null;
        }

        // Every other type is returned exactly as CommandAPI produced it, such as Player,
        // Collection, Location, World or ItemStack.
        return raw;
    }

    private Argument createCommandAPIArgument(ArgConfig config) {
        Argument<?> argument;

        if (config.type == ArgConfig.ArgType.STRING) {
            // Greedy is checked before word, and a STRING config with neither flag becomes a
            // TextArgument.
            if (config.greedy) {
                argument = new GreedyStringArgument(config.name);
            } else if (config.word) {
                argument = new StringArgument(config.name);
            } else {
                argument = new TextArgument(config.name);
            }
        } else {
            argument = switch (config.type) {
                case INT -> {
                    // Both bounds use the two-bound constructor. With only a max, the lower bound
                    // is Integer.MIN_VALUE, so every int up to max is allowed.
                    if (config.min != null && config.max != null) {
                        yield new IntegerArgument(config.name, config.min.intValue(), config.max.intValue());
                    } else if (config.min != null) {
                        yield new IntegerArgument(config.name, config.min.intValue());
                    } else if (config.max != null) {
                        yield new IntegerArgument(config.name, Integer.MIN_VALUE, config.max.intValue());
                    }
                    yield new IntegerArgument(config.name);
                }
                case LONG -> {
                    // Mirrors the INT case, with Long.MIN_VALUE as the lower bound when only max
                    // is set.
                    if (config.min != null && config.max != null) {
                        yield new LongArgument(config.name, config.min.longValue(), config.max.longValue());
                    } else if (config.min != null) {
                        yield new LongArgument(config.name, config.min.longValue());
                    } else if (config.max != null) {
                        yield new LongArgument(config.name, Long.MIN_VALUE, config.max.longValue());
                    }
                    yield new LongArgument(config.name);
                }
                case DOUBLE -> {
                    if (config.min != null && config.max != null) {
                        yield new DoubleArgument(config.name, config.min.doubleValue(), config.max.doubleValue());
                    } else if (config.min != null) {
                        yield new DoubleArgument(config.name, config.min.doubleValue());
                    } else if (config.max != null) {
                        // -Double.MAX_VALUE is the most negative finite double. Double.MIN_VALUE
                        // would instead be the smallest positive value and would reject zero and
                        // all negatives.
                        yield new DoubleArgument(config.name, -Double.MAX_VALUE, config.max.doubleValue());
                    }
                    yield new DoubleArgument(config.name);
                }
                case FLOAT -> {
                    if (config.min != null && config.max != null) {
                        yield new FloatArgument(config.name, config.min.floatValue(), config.max.floatValue());
                    } else if (config.min != null) {
                        yield new FloatArgument(config.name, config.min.floatValue());
                    } else if (config.max != null) {
                        // Same reasoning as the double case: -Float.MAX_VALUE is the most negative
                        // finite float, unlike Float.MIN_VALUE.
                        yield new FloatArgument(config.name, -Float.MAX_VALUE, config.max.floatValue());
                    }
                    yield new FloatArgument(config.name);
                }
                case BOOLEAN -> new BooleanArgument(config.name);
                // Single selectors yield one Player or Entity. The PLAYERS and ENTITIES selectors
                // yield collections, which matches the CommandBuilder1 types declared above.
                case PLAYER -> new EntitySelectorArgument.OnePlayer(config.name);
                case PLAYERS -> new EntitySelectorArgument.ManyPlayers(config.name);
                case ENTITY -> new EntitySelectorArgument.OneEntity(config.name);
                case ENTITIES -> new EntitySelectorArgument.ManyEntities(config.name);
                case WORLD -> new WorldArgument(config.name);
                case ITEM -> new ItemStackArgument(config.name);
                case LOCATION -> new LocationArgument(config.name);
                // IDs are read as a namespaced key, so "mymod:a/b" needs no quotes, and turned
                // into a CatoResourceLocation only at execution time.
                case ID -> new NamespacedKeyArgument(config.name);
                // Reached by ENUM and by any type not listed, so these become single-word string
                // arguments.
                default -> new StringArgument(config.name);
            };
        }

        if (config.optional) {
            // Applied after construction, so every branch above, including the string variants,
            // can be optional.
            argument.setOptional(true);
        }

        // Automatic enum suggestions apply only when no custom provider exists, and the provider
        // wins otherwise. Names are lowercased, which convertArg still accepts because it ignores
        // case.
        if (config.type == ArgConfig.ArgType.ENUM && config.enumClass != null && config.suggestionsProvider == null) {
            argument.replaceSuggestions(ArgumentSuggestions.strings(info -> {
                // The constants are read again on each suggestion request rather than cached when
                // the argument is built.
                Enum<?>[] constants = config.enumClass.getEnumConstants();
                String[] names = new String[constants.length];
                for (int i = 0; i < constants.length; i++) {
                    names[i] = constants[i].name().toLowerCase();
                }
                return names;
            }));
        } else if (config.suggestionsProvider != null) {
            argument.replaceSuggestions(ArgumentSuggestions.strings(info -> {
                // The provider receives CommandAPI's suggestion info on every request. A null
                // result is turned into an empty array so no suggestions are shown.
                java.util.Collection<String> list = config.suggestionsProvider.apply(info);
                if (list != null) {
                    return list.toArray(new String[0]);
                }
                return new String[0];
            }));
        }

        // Returned without being added to anything. buildCommandAPICommand attaches it with
        // withArguments in args order.
        return argument;
    }
}
