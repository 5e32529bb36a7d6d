/*
 * Builds Brigadier command trees for a NeoForge server from a fluent description, then calls a
 * user object's `execute` method reflectively when a command runs. A builder collects a name,
 * aliases, a permission, an ordered list of argument configs, named sub-builders and an executor
 * object. `buildAndRegister` turns the name and each alias into a literal node, chains one
 * required-argument node per config, attaches run handlers at the last argument and in front of
 * each optional one, and nests sub-builders recursively with `addSubTree`. At run time
 * `runExecutor` reads each parsed value by its configured type, puts the command source first, and
 * pads any parameters the reached node does not supply. Each typed argument method appends one
 * config and returns a `CommandBuilder1_neoforge` constructed with this builder, so arguments must
 * be declared in the order they are typed.
 */
package me.telnero.catoapi.command.builder;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.arguments.FloatArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.LongArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Predicate;

import me.telnero.catoapi.CatoAPI_neoforge;
import me.telnero.catoapi.command.CatoCommands_neoforge;
import me.telnero.catoapi.command.builder.ArgConfig_neoforge.ArgType_neoforge;
import me.telnero.catoapi.permission.CatoPermissions_neoforge;
import me.telnero.catoapi.permission.PermissionLevel;
import me.telnero.catoapi.permission.Permission_neoforge;

import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.commands.arguments.DimensionArgument;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.commands.arguments.IdentifierArgument;
import net.minecraft.commands.arguments.coordinates.BlockPosArgument;
import net.minecraft.commands.arguments.coordinates.Vec3Argument;
import net.minecraft.commands.arguments.item.ItemArgument;
import net.minecraft.commands.arguments.item.ItemInput;
import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.phys.Vec3;

/**
 * A builder for creating Minecraft commands with a fluent API.
 */
public class CommandBuilder_neoforge {
    /**
     * The literal typed as the command word. It is also the text used in error log messages when
     * the executor fails.
     */
    protected final String name;
    /**
     * Extra literals, each given its own full copy of the tree. Entries are appended in call order
     * and duplicates are not removed.
     */
    protected final List<String> aliases = new ArrayList<>();
    /**
     * Numeric level kept next to `permission`. Node requirements are built from `permission` only,
     * and this number is read by `subCommand` when it seeds a child.
     */
    protected int permissionLevel = 0;
    /**
     * Requirement placed on this builder's literal node. The last call among `permissionLevel`,
     * `permission` and `requires` decides its value.
     */
    protected Permission_neoforge permission = Permission_neoforge.all();
    /**
     * Ordered argument configs. The config at index i becomes the node at depth i+1 below the
     * literal, and its value is parameter i+1 of the executor call, after the source.
     */
    protected final List<ArgConfig_neoforge> args = new ArrayList<>();
    /**
     * Insertion-ordered, so sub-commands are attached in declaration order. Putting an existing
     * name replaces that sub-builder but keeps its original position.
     */
    protected final Map<String, CommandBuilder_neoforge> subCommands = new LinkedHashMap<>();
    /**
     * Any object that declares a method named `execute`. While it is null, no run handlers are
     * attached, so the nodes parse but cannot be run.
     */
    protected Object executorInstance;

    public CommandBuilder_neoforge(String name) {
        this.name = name;
    }

    /**
     * Copies the lists and map into new containers, but the elements themselves are shared.
     * Mutating an `ArgConfig_neoforge` or a sub-builder through either builder affects both.
     */
    public CommandBuilder_neoforge(CommandBuilder_neoforge other) {
        this.name = other.name;
        this.aliases.addAll(other.aliases);
        this.permissionLevel = other.permissionLevel;
        this.permission = other.permission;
        this.args.addAll(other.args);
        this.subCommands.putAll(other.subCommands);
        this.executorInstance = other.executorInstance;
    }

    public static CommandBuilder_neoforge create(String name) {
        return new CommandBuilder_neoforge(name);
    }

    /**
     * Appends in the order given and returns this builder for chaining.
     */
    public CommandBuilder_neoforge alias(String... aliases) {
        this.aliases.addAll(Arrays.asList(aliases));
        return this;
    }

    public CommandBuilder_neoforge aliases(String... aliases) {
        return alias(aliases);
    }

    /**
     * The level is passed through `sanitizeLevel` before it is stored, and the permission is
     * rebuilt from that sanitized value. This discards any earlier `permission(...)` or
     * `requires(...)` setting.
     */
    public CommandBuilder_neoforge permissionLevel(int level) {
        this.permissionLevel = CatoPermissions_neoforge.sanitizeLevel(level);
        this.permission = Permission_neoforge.ofLevel(this.permissionLevel);
        return this;
    }

    public CommandBuilder_neoforge permissionLevel(PermissionLevel level) {
        // A null level stores 0 in the numeric field, while the null itself is still handed to
        // `ofLevel`.
        this.permissionLevel = level != null ? level.getLevel() : 0;
        this.permission = Permission_neoforge.ofLevel(level);
        return this;
    }

    public CommandBuilder_neoforge permission(int level) {
        return permissionLevel(level);
    }

    public CommandBuilder_neoforge permission(PermissionLevel level) {
        return permissionLevel(level);
    }

    public CommandBuilder_neoforge permission(Permission_neoforge permission) {
        // Null falls back to `Permission_neoforge.all()`. The numeric `permissionLevel` is left
        // untouched, so a later `subCommand` still seeds the child with the old number.
        this.permission = permission != null ? permission : Permission_neoforge.all();
        return this;
    }

    public CommandBuilder_neoforge requires(Predicate<CommandSourceStack> predicate) {
        // Replaces the permission with one built from the predicate. The numeric level is not
        // changed.
        this.permission = Permission_neoforge.ofSource(predicate);
        return this;
    }

    public void addArg(ArgConfig_neoforge config) {
        // Appends without checking for a repeated name. The node key and the later lookup in
        // `getValueFromContext` both use `config.name`.
        this.args.add(config);
    }

    public void setExecutor(Object executor) {
        // Accepts any object, unlike `executes`, which only takes an `Executor0_neoforge`. Either
        // way the method is found by name at run time.
        this.executorInstance = executor;
    }

    // --- Typed Arguments (returns CommandBuilder1) ---

    public CommandBuilder1_neoforge<ServerPlayer> playerArg(String name) {
        return playerArg(name, false);
    }

    /**
     * An optional argument makes `buildArgChain` also attach a run handler to the node before it,
     * so the command can end without this argument.
     */
    public CommandBuilder1_neoforge<ServerPlayer> playerArg(String name, boolean optional) {
        addArg(new ArgConfig_neoforge(name, ArgType_neoforge.PLAYER, optional));
        return new CommandBuilder1_neoforge<>(this);
    }

    /**
     * The consumer adjusts the config before it is appended. A null consumer keeps the defaults
     * from the two-argument constructor.
     */
    public CommandBuilder1_neoforge<ServerPlayer> playerArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgType_neoforge.PLAYER);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        addArg(config);
        return new CommandBuilder1_neoforge<>(this);
    }

    /**
     * Entity variants follow the player pattern. The returned value type is `Entity`, and a
     * collection is returned for the plural forms.
     */
    public CommandBuilder1_neoforge<Entity> entityArg(String name) {
        return entityArg(name, false);
    }

    public CommandBuilder1_neoforge<Entity> entityArg(String name, boolean optional) {
        addArg(new ArgConfig_neoforge(name, ArgType_neoforge.ENTITY, optional));
        return new CommandBuilder1_neoforge<>(this);
    }

    public CommandBuilder1_neoforge<Entity> entityArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgType_neoforge.ENTITY);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        addArg(config);
        return new CommandBuilder1_neoforge<>(this);
    }

    public CommandBuilder1_neoforge<Collection<ServerPlayer>> playersArg(String name) {
        return playersArg(name, false);
    }

    public CommandBuilder1_neoforge<Collection<ServerPlayer>> playersArg(String name, boolean optional) {
        addArg(new ArgConfig_neoforge(name, ArgType_neoforge.PLAYERS, optional));
        return new CommandBuilder1_neoforge<>(this);
    }

    public CommandBuilder1_neoforge<Collection<ServerPlayer>> playersArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgType_neoforge.PLAYERS);
        if (configConsumer != null) configConsumer.accept(config);
        addArg(config);
        return new CommandBuilder1_neoforge<>(this);
    }

    public CommandBuilder1_neoforge<Collection<Entity>> entitiesArg(String name) {
        return entitiesArg(name, false);
    }

    public CommandBuilder1_neoforge<Collection<Entity>> entitiesArg(String name, boolean optional) {
        addArg(new ArgConfig_neoforge(name, ArgType_neoforge.ENTITIES, optional));
        return new CommandBuilder1_neoforge<>(this);
    }

    public CommandBuilder1_neoforge<Collection<Entity>> entitiesArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgType_neoforge.ENTITIES);
        if (configConsumer != null) configConsumer.accept(config);
        addArg(config);
        return new CommandBuilder1_neoforge<>(this);
    }

    public CommandBuilder1_neoforge<BlockPos> blockPosArg(String name) {
        return blockPosArg(name, false);
    }

    public CommandBuilder1_neoforge<BlockPos> blockPosArg(String name, boolean optional) {
        addArg(new ArgConfig_neoforge(name, ArgType_neoforge.BLOCK_POS, optional));
        return new CommandBuilder1_neoforge<>(this);
    }

    public CommandBuilder1_neoforge<BlockPos> blockPosArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgType_neoforge.BLOCK_POS);
        if (configConsumer != null) configConsumer.accept(config);
        addArg(config);
        return new CommandBuilder1_neoforge<>(this);
    }

    public CommandBuilder1_neoforge<Vec3> vec3Arg(String name) {
        return vec3Arg(name, false);
    }

    public CommandBuilder1_neoforge<Vec3> vec3Arg(String name, boolean optional) {
        addArg(new ArgConfig_neoforge(name, ArgType_neoforge.VEC3, optional));
        return new CommandBuilder1_neoforge<>(this);
    }

    public CommandBuilder1_neoforge<Vec3> vec3Arg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgType_neoforge.VEC3);
        if (configConsumer != null) configConsumer.accept(config);
        addArg(config);
        return new CommandBuilder1_neoforge<>(this);
    }

    public CommandBuilder1_neoforge<Integer> intArg(String name) {
        return intArg(name, false);
    }

    public CommandBuilder1_neoforge<Integer> intArg(String name, boolean optional) {
        addArg(new ArgConfig_neoforge(name, ArgType_neoforge.INT, optional));
        return new CommandBuilder1_neoforge<>(this);
    }

    /**
     * Sets only a lower bound; the argument is required. For example, `intArg("count", 1)` leads
     * `getArgumentType` to `IntegerArgumentType.integer(1)`, so typing 0 is rejected while
     * parsing.
     */
    public CommandBuilder1_neoforge<Integer> intArg(String name, int min) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgType_neoforge.INT);
        config.min(min);
        addArg(config);
        return new CommandBuilder1_neoforge<>(this);
    }

    public CommandBuilder1_neoforge<Integer> intArg(String name, int min, int max) {
        return intArg(name, min, max, false);
    }

    public CommandBuilder1_neoforge<Integer> intArg(String name, int min, int max, boolean optional) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgType_neoforge.INT, optional);
        // Both bounds are stored, and `getArgumentType` then builds `integer(min, max)`. With
        // `intArg("n", 1, 10)`, an input of 11 fails to parse before the executor is reached.
        config.range(min, max);
        addArg(config);
        return new CommandBuilder1_neoforge<>(this);
    }

    public CommandBuilder1_neoforge<Integer> intArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgType_neoforge.INT);
        if (configConsumer != null) configConsumer.accept(config);
        addArg(config);
        return new CommandBuilder1_neoforge<>(this);
    }

    public CommandBuilder1_neoforge<Long> longArg(String name) {
        return longArg(name, false);
    }

    public CommandBuilder1_neoforge<Long> longArg(String name, boolean optional) {
        addArg(new ArgConfig_neoforge(name, ArgType_neoforge.LONG, optional));
        return new CommandBuilder1_neoforge<>(this);
    }

    /**
     * Same as the int overload with a `long` bound, which `getArgumentType` maps to
     * `LongArgumentType.longArg(min)`.
     */
    public CommandBuilder1_neoforge<Long> longArg(String name, long min) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgType_neoforge.LONG);
        config.min(min);
        addArg(config);
        return new CommandBuilder1_neoforge<>(this);
    }

    public CommandBuilder1_neoforge<Long> longArg(String name, long min, long max) {
        return longArg(name, min, max, false);
    }

    public CommandBuilder1_neoforge<Long> longArg(String name, long min, long max, boolean optional) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgType_neoforge.LONG, optional);
        config.range(min, max);
        addArg(config);
        return new CommandBuilder1_neoforge<>(this);
    }

    public CommandBuilder1_neoforge<Long> longArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgType_neoforge.LONG);
        if (configConsumer != null) configConsumer.accept(config);
        addArg(config);
        return new CommandBuilder1_neoforge<>(this);
    }

    public <E extends Enum<E>> CommandBuilder1_neoforge<E> enumArg(String name, Class<E> enumClass) {
        return enumArg(name, enumClass, false);
    }

    public <E extends Enum<E>> CommandBuilder1_neoforge<E> enumArg(String name, Class<E> enumClass, boolean optional) {
        // `ofEnum` keeps the enum class. The value is parsed as a single word, suggested as
        // lowercase constant names, and converted back to a constant case-insensitively in
        // `getValueFromContext`.
        addArg(ArgConfig_neoforge.ofEnum(name, enumClass, optional));
        return new CommandBuilder1_neoforge<>(this);
    }

    public <E extends Enum<E>> CommandBuilder1_neoforge<E> enumArg(String name, Class<E> enumClass, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = ArgConfig_neoforge.ofEnum(name, enumClass, false);
        if (configConsumer != null) configConsumer.accept(config);
        addArg(config);
        return new CommandBuilder1_neoforge<>(this);
    }

    public CommandBuilder1_neoforge<Double> doubleArg(String name) {
        return doubleArg(name, false);
    }

    public CommandBuilder1_neoforge<Double> doubleArg(String name, boolean optional) {
        addArg(new ArgConfig_neoforge(name, ArgType_neoforge.DOUBLE, optional));
        return new CommandBuilder1_neoforge<>(this);
    }

    /**
     * Lower-bound-only double. `getArgumentType` maps it to `DoubleArgumentType.doubleArg(min)`.
     */
    public CommandBuilder1_neoforge<Double> doubleArg(String name, double min) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgType_neoforge.DOUBLE);
        config.min(min);
        addArg(config);
        return new CommandBuilder1_neoforge<>(this);
    }

    public CommandBuilder1_neoforge<Double> doubleArg(String name, double min, double max) {
        return doubleArg(name, min, max, false);
    }

    public CommandBuilder1_neoforge<Double> doubleArg(String name, double min, double max, boolean optional) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgType_neoforge.DOUBLE, optional);
        config.range(min, max);
        addArg(config);
        return new CommandBuilder1_neoforge<>(this);
    }

    public CommandBuilder1_neoforge<Double> doubleArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgType_neoforge.DOUBLE);
        if (configConsumer != null) configConsumer.accept(config);
        addArg(config);
        return new CommandBuilder1_neoforge<>(this);
    }

    public CommandBuilder1_neoforge<Float> floatArg(String name) {
        return floatArg(name, false);
    }

    public CommandBuilder1_neoforge<Float> floatArg(String name, boolean optional) {
        addArg(new ArgConfig_neoforge(name, ArgType_neoforge.FLOAT, optional));
        return new CommandBuilder1_neoforge<>(this);
    }

    /**
     * Lower-bound-only float. `getArgumentType` maps it to `FloatArgumentType.floatArg(min)`.
     */
    public CommandBuilder1_neoforge<Float> floatArg(String name, float min) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgType_neoforge.FLOAT);
        config.min(min);
        addArg(config);
        return new CommandBuilder1_neoforge<>(this);
    }

    public CommandBuilder1_neoforge<Float> floatArg(String name, float min, float max) {
        return floatArg(name, min, max, false);
    }

    public CommandBuilder1_neoforge<Float> floatArg(String name, float min, float max, boolean optional) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgType_neoforge.FLOAT, optional);
        config.range(min, max);
        addArg(config);
        return new CommandBuilder1_neoforge<>(this);
    }

    public CommandBuilder1_neoforge<Float> floatArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgType_neoforge.FLOAT);
        if (configConsumer != null) configConsumer.accept(config);
        addArg(config);
        return new CommandBuilder1_neoforge<>(this);
    }

    public CommandBuilder1_neoforge<Boolean> booleanArg(String name) {
        return booleanArg(name, false);
    }

    public CommandBuilder1_neoforge<Boolean> booleanArg(String name, boolean optional) {
        addArg(new ArgConfig_neoforge(name, ArgType_neoforge.BOOLEAN, optional));
        return new CommandBuilder1_neoforge<>(this);
    }

    public CommandBuilder1_neoforge<Boolean> booleanArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgType_neoforge.BOOLEAN);
        if (configConsumer != null) configConsumer.accept(config);
        addArg(config);
        return new CommandBuilder1_neoforge<>(this);
    }

    public CommandBuilder1_neoforge<String> stringArg(String name) {
        return stringArg(name, false);
    }

    public CommandBuilder1_neoforge<String> stringArg(String name, boolean optional) {
        addArg(new ArgConfig_neoforge(name, ArgType_neoforge.STRING, optional));
        return new CommandBuilder1_neoforge<>(this);
    }

    public CommandBuilder1_neoforge<String> stringArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgType_neoforge.STRING);
        if (configConsumer != null) configConsumer.accept(config);
        addArg(config);
        return new CommandBuilder1_neoforge<>(this);
    }

    public CommandBuilder1_neoforge<String> greedyStringArg(String name) {
        return greedyStringArg(name, false);
    }

    public CommandBuilder1_neoforge<String> greedyStringArg(String name, boolean optional) {
        // A greedy string takes the rest of the input line, so any argument added after it would
        // receive no text to parse.
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgType_neoforge.STRING, optional);
        config.greedy();
        addArg(config);
        return new CommandBuilder1_neoforge<>(this);
    }

    public CommandBuilder1_neoforge<String> greedyStringArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgType_neoforge.STRING);
        // `greedy()` is applied before the consumer runs. As long as the greedy flag stays set,
        // `getArgumentType` tests it before `word`, so the argument is still parsed greedily.
        config.greedy();
        if (configConsumer != null) configConsumer.accept(config);
        addArg(config);
        return new CommandBuilder1_neoforge<>(this);
    }

    public CommandBuilder1_neoforge<String> wordStringArg(String name) {
        return wordStringArg(name, false);
    }

    public CommandBuilder1_neoforge<String> wordStringArg(String name, boolean optional) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgType_neoforge.STRING, optional);
        // A word string stops at the first space and does not accept quoting, unlike the plain
        // `stringArg`.
        config.word();
        addArg(config);
        return new CommandBuilder1_neoforge<>(this);
    }

    public CommandBuilder1_neoforge<String> wordStringArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgType_neoforge.STRING);
        config.word();
        if (configConsumer != null) configConsumer.accept(config);
        addArg(config);
        return new CommandBuilder1_neoforge<>(this);
    }

    public CommandBuilder1_neoforge<ItemInput> itemArg(String name) {
        return itemArg(name, false);
    }

    public CommandBuilder1_neoforge<ItemInput> itemArg(String name, boolean optional) {
        // Parsed by `ItemArgument` with the registry context from `getItemArgumentType`. Read back
        // as an `ItemInput`, not as an item stack.
        addArg(new ArgConfig_neoforge(name, ArgType_neoforge.ITEM, optional));
        return new CommandBuilder1_neoforge<>(this);
    }

    public CommandBuilder1_neoforge<ItemInput> itemArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgType_neoforge.ITEM);
        if (configConsumer != null) configConsumer.accept(config);
        addArg(config);
        return new CommandBuilder1_neoforge<>(this);
    }

    public CommandBuilder1_neoforge<ServerLevel> levelArg(String name) {
        return levelArg(name, false);
    }

    public CommandBuilder1_neoforge<ServerLevel> levelArg(String name, boolean optional) {
        // Parsed as a dimension identifier and resolved to the matching `ServerLevel` when the
        // value is read.
        addArg(new ArgConfig_neoforge(name, ArgType_neoforge.LEVEL, optional));
        return new CommandBuilder1_neoforge<>(this);
    }

    public CommandBuilder1_neoforge<ServerLevel> levelArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgType_neoforge.LEVEL);
        if (configConsumer != null) configConsumer.accept(config);
        addArg(config);
        return new CommandBuilder1_neoforge<>(this);
    }

    public CommandBuilder1_neoforge<Identifier> idArg(String name) {
        return idArg(name, false);
    }

    public CommandBuilder1_neoforge<Identifier> idArg(String name, boolean optional) {
        // Parsed as a namespaced identifier and returned unresolved as an `Identifier`.
        addArg(new ArgConfig_neoforge(name, ArgType_neoforge.ID, optional));
        return new CommandBuilder1_neoforge<>(this);
    }

    public CommandBuilder1_neoforge<Identifier> idArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgType_neoforge.ID);
        if (configConsumer != null) configConsumer.accept(config);
        addArg(config);
        return new CommandBuilder1_neoforge<>(this);
    }

    // --- Sub-commands ---

    public CommandBuilder_neoforge subCommand(String name, Consumer<CommandBuilder_neoforge> builderConsumer) {
        // The child keeps its own aliases, arguments and executor, and they are turned into nodes
        // only inside `addSubTree`.
        CommandBuilder_neoforge sub = new CommandBuilder_neoforge(name);
        // Inherit root permissions by default, can be overridden within the builderConsumer
        sub.permissionLevel(this.permissionLevel);
        // This overwrites the permission that `permissionLevel` just rebuilt. The child therefore
        // starts with the parent's exact permission object, including a `requires` predicate.
        sub.permission(this.permission);
        // The consumer must not be null, because `accept` is called on it directly.
        builderConsumer.accept(sub);
        // A second sub-command with the same name replaces the first one.
        subCommands.put(name, sub);
        return this;
    }

    // --- Execution ---

    public CommandBuilder_neoforge executes(CommandExecutor_neoforge.Executor0_neoforge executor) {
        // Typed setter for the executor. `runExecutor` still locates the method by the name
        // `execute` through reflection rather than through the interface.
        this.executorInstance = executor;
        return this;
    }

    public void register() {
        // Hands `buildAndRegister` over as a callback. The tree is built inside that callback, so
        // it reflects this builder's state at the moment the callback runs.
        CatoCommands_neoforge.register(this::buildAndRegister);
    }

    public void buildAndRegister(CommandDispatcher<CommandSourceStack> dispatcher) {
        // The main name comes first, then the aliases. Each name gets an independently built tree
        // rather than a redirect to the main one.
        List<String> names = new ArrayList<>();
        names.add(this.name);
        names.addAll(this.aliases);

        for (String cmdName : names) {
            LiteralArgumentBuilder<CommandSourceStack> root = Commands.literal(cmdName);
            // The requirement sits on the literal. Brigadier will not descend into a node whose
            // requirement fails, so the arguments and sub-commands below it are covered too.
            applyPermission(root, this.permission);
            buildNodeChain(root);

            // Add sub-commands
            for (CommandBuilder_neoforge sub : subCommands.values()) {
                // Sub-command literals become siblings of the first argument node under the root.
                // This means both `/cmd sub` and `/cmd <arg>` are reachable.
                sub.addSubTree(root);
            }

            dispatcher.register(root);
        }
    }

    /**
     * Mirrors `buildAndRegister` but attaches to a parent node instead of the dispatcher. Nested
     * sub-builders are rebuilt once for each alias, so a sub with 2 names holding a nested sub
     * with 2 names yields 4 nested literal nodes.
     */
    private void addSubTree(ArgumentBuilder<CommandSourceStack, ?> parent) {
        List<String> subNames = new ArrayList<>();
        subNames.add(this.name);
        subNames.addAll(this.aliases);
        for (String subName : subNames) {
            LiteralArgumentBuilder<CommandSourceStack> subRoot = Commands.literal(subName);
            // The child's own requirement is checked in addition to every ancestor's requirement
            // on the path.
            applyPermission(subRoot, this.permission);
            buildNodeChain(subRoot);
            for (CommandBuilder_neoforge nested : subCommands.values()) {
                nested.addSubTree(subRoot);
            }
            parent.then(subRoot);
        }
    }

    private void buildNodeChain(ArgumentBuilder<CommandSourceStack, ?> rootBuilder) {
        // With no arguments, the literal itself runs the executor with an empty argument list, so
        // only the source is passed.
        if (args.isEmpty()) {
            if (executorInstance != null) {
                rootBuilder.executes(ctx -> runExecutor(ctx, Collections.emptyList()));
            }
            return;
        }

        buildArgChain(rootBuilder, 0);
    }

    private void buildArgChain(ArgumentBuilder<CommandSourceStack, ?> currentBuilder, int index) {
        // Ends the recursion once every config has a node.
        if (index >= args.size()) return;

        ArgConfig_neoforge config = args.get(index);
        ArgumentType<?> type = getArgumentType(config);
        // The node key is `config.name`. `getValueFromContext` reads the parsed value back under
        // the same name.
        RequiredArgumentBuilder<CommandSourceStack, ?> argBuilder = Commands.argument(config.name, type);

        // Suggestions
        if (config.suggestionsProvider != null) {
            // A custom provider takes precedence over enum suggestions. A null collection from it
            // produces an empty suggestion list instead of an error.
            argBuilder.suggests((ctx, builder) -> {
                Collection<String> suggestions = config.suggestionsProvider.apply(ctx);
                if (suggestions != null) {
                    return SharedSuggestionProvider.suggest(suggestions, builder);
                }
                return builder.buildFuture();
            });
        } else if (config.type == ArgType_neoforge.ENUM && config.enumClass != null) {
            // Suggests each constant in lowercase; for example, `Mode.FAST` is offered as `fast`.
            // Typed input is matched case-insensitively later, so `FAST` is accepted as well.
            argBuilder.suggests((ctx, builder) -> {
                List<String> enumNames = new ArrayList<>();
                for (Enum<?> constant : config.enumClass.getEnumConstants()) {
                    enumNames.add(constant.name().toLowerCase());
                }
                return SharedSuggestionProvider.suggest(enumNames, builder);
            });
        }

        // Execution is attached to the last argument
        boolean isLast = (index == args.size() - 1);
        
        if (isLast) {
            if (executorInstance != null) {
                // The sublist covers every config up to and including this one. With three
                // arguments, `index` is 2 and the executor receives configs 0 to 2.
                argBuilder.executes(ctx -> runExecutor(ctx, args.subList(0, index + 1)));
            }
        } else {
            // Not the last argument, continue chain
            buildArgChain(argBuilder, index + 1);
        }

        // If this argument is optional, we should ALSO allow execution BEFORE parsing it
        if (config.optional && executorInstance != null) {
            // Add execution to the PARENT (currentBuilder)
            currentBuilder.executes(ctx -> runExecutor(ctx, args.subList(0, index)));
        }

        // Brigadier builds the child node at the moment `then` is called. For that reason the run
        // handlers and the deeper chain must already be on `argBuilder`, or they would be missing
        // from the registered tree.
        currentBuilder.then(argBuilder);
    }

    private int runExecutor(CommandContext<CommandSourceStack> ctx, List<ArgConfig_neoforge> activeArgs) throws CommandSyntaxException {
        // Returns 1, Brigadier's usual success count, without reading any arguments.
        if (executorInstance == null) return 1;

        try {
            List<Object> values = new ArrayList<>();
            // The source is always value 0, so the first parameter of `execute` receives the
            // `CommandSourceStack`.
            values.add(ctx.getSource());
            for (ArgConfig_neoforge config : activeArgs) {
                // A failed read, such as an unknown player or a bad enum name, throws
                // `CommandSyntaxException`. That exception is passed straight back to Brigadier by
                // the catch below.
                values.add(getValueFromContext(ctx, config));
            }

            // Invoke the execute method of the executor object dynamically
            Method[] methods = executorInstance.getClass().getDeclaredMethods();
            for (Method m : methods) {
                if (m.getName().equals("execute")) {
                    // Needed so that methods of non-public or anonymous classes can be invoked.
                    m.setAccessible(true);
                    
                    // Fill arguments with defaults if activeArgs doesn't cover all method parameters
                    // (this happens when executing at an intermediate node)
                    Object[] callArgs = new Object[m.getParameterCount()];
                    Class<?>[] paramTypes = m.getParameterTypes();
                    
                    for (int i = 0; i < m.getParameterCount(); i++) {
                        if (i < values.size()) {
                            Object val = values.get(i);
                            // Handle primitive types if null (unboxing error prevention)
                            if (val == null && paramTypes[i].isPrimitive()) {
                                callArgs[i] = getDefaultPrimitiveValue(paramTypes[i]);
                            } else {
                                callArgs[i] = val;
                            }
                        } else {
                            // Missing argument from Brigadier - use default/null
                            if (paramTypes[i].isPrimitive()) {
                                callArgs[i] = getDefaultPrimitiveValue(paramTypes[i]);
                            } else {
                                callArgs[i] = null;
                            }
                        }
                    }

                    // A type mismatch between the values and the parameters makes `invoke` throw
                    // `IllegalArgumentException`. The last catch logs it and returns 0.
                    Object res = m.invoke(executorInstance, callArgs);
                    // An `Integer` result becomes the command result. A void method or any other
                    // return type yields 1.
                    if (res instanceof Integer val) {
                        return val;
                    }
                    return 1;
                }
            }
            // Reached when no method named `execute` exists; the command then reports 1 without
            // doing anything.
            return 1;
        } catch (CommandSyntaxException cse) {
            throw cse;
        } catch (InvocationTargetException ite) {
            // Unwrapped so that syntax errors raised inside the executor reach the player as
            // normal command errors instead of being logged.
            if (ite.getCause() instanceof CommandSyntaxException cse) {
                throw cse;
            }
            // Logs the underlying cause when there is one, and returns 0 as the failure result.
            CatoAPI_neoforge.LOG.error("Error executing command: " + name, ite.getCause() != null ? ite.getCause() : ite);
            return 0;
        } catch (Throwable t) {
            CatoAPI_neoforge.LOG.error("Error executing command: " + name, t);
            return 0;
        }
    }

    /**
     * Zero value for each primitive wrapper type that can be passed through `invoke`. Any other
     * class returns null.
     */
    private static Object getDefaultPrimitiveValue(Class<?> type) {
        if (type == int.class) return 0;
        if (type == boolean.class) return false;
        if (type == double.class) return 0.0;
        if (type == float.class) return 0.0f;
        if (type == long.class) return 0L;
        if (type == byte.class) return (byte)0;
        if (type == short.class) return (short)0;
        if (type == char.class) return (char)0;
        return null;
    }

    private static void applyPermission(ArgumentBuilder<CommandSourceStack, ?> builder, Permission_neoforge permission) {
        // A null permission adds no requirement, leaving the node open to every source.
        if (permission != null) {
            // The lambda is evaluated each time Brigadier checks the node for a source, so the
            // decision follows the source's current state.
            builder.requires(source -> CatoPermissions_neoforge.hasPermission(source, permission));
        }
    }

    private static boolean checkPermission(CommandSourceStack source, int level) {
        return CatoPermissions_neoforge.hasPermission(source, level);
    }

    // --- Helpers ---

    private static ArgumentType<?> getArgumentType(ArgConfig_neoforge config) {
        // Maps each configured kind to the Brigadier argument type used for parsing. The matching
        // read-back is in `getValueFromContext`.
        switch (config.type) {
            case PLAYER: return EntityArgument.player();
            case ENTITY: return EntityArgument.entity();
            case PLAYERS: return EntityArgument.players();
            case ENTITIES: return EntityArgument.entities();
            case BLOCK_POS: return BlockPosArgument.blockPos();
            case VEC3: return Vec3Argument.vec3();
            case INT:
                // Bounds are stored as `Number` and narrowed with `intValue`. With only a minimum
                // set, Brigadier's default upper bound `Integer.MAX_VALUE` applies.
                if (config.min != null && config.max != null)
                    return IntegerArgumentType.integer(config.min.intValue(), config.max.intValue());
                if (config.min != null)
                    return IntegerArgumentType.integer(config.min.intValue());
                // With only a maximum set, the lower bound is the smallest int, so just the upper
                // limit is enforced.
                if (config.max != null)
                    return IntegerArgumentType.integer(Integer.MIN_VALUE, config.max.intValue());
                return IntegerArgumentType.integer();
            case LONG:
                if (config.min != null && config.max != null)
                    return LongArgumentType.longArg(config.min.longValue(), config.max.longValue());
                if (config.min != null)
                    return LongArgumentType.longArg(config.min.longValue());
                if (config.max != null)
                    return LongArgumentType.longArg(Long.MIN_VALUE, config.max.longValue());
                return LongArgumentType.longArg();
            case DOUBLE:
                if (config.min != null && config.max != null)
                    return DoubleArgumentType.doubleArg(config.min.doubleValue(), config.max.doubleValue());
                if (config.min != null)
                    return DoubleArgumentType.doubleArg(config.min.doubleValue());
                if (config.max != null)
                    return DoubleArgumentType.doubleArg(-Double.MAX_VALUE, config.max.doubleValue());
                return DoubleArgumentType.doubleArg();
            case FLOAT:
                if (config.min != null && config.max != null)
                    return FloatArgumentType.floatArg(config.min.floatValue(), config.max.floatValue());
                if (config.min != null)
                    return FloatArgumentType.floatArg(config.min.floatValue());
                if (config.max != null)
                    return FloatArgumentType.floatArg(-Float.MAX_VALUE, config.max.floatValue());
                return FloatArgumentType.floatArg();
            case BOOLEAN: return BoolArgumentType.bool();
            case STRING:
                // Greedy is tested before word, so a config carrying both flags is parsed
                // greedily.
                if (config.greedy) return StringArgumentType.greedyString();
                if (config.word) return StringArgumentType.word();
                return StringArgumentType.string();
            // Parsed as one word and converted to a constant only when the value is read.
            case ENUM: return StringArgumentType.word();
            case ITEM: return getItemArgumentType();
            case LEVEL: return DimensionArgument.dimension();
            case ID: return getResourceLocationArgumentType();
            // Fallback for any kind not listed above: a plain string.
            default: return StringArgumentType.string();
        }
    }

    private static ArgumentType<?> getItemArgumentType() {
        // The context is built from the built-in registries and the default feature flags, not
        // from the running server's registry access. A new context is created each time an item
        // node is built, which happens once per alias.
        return ItemArgument.item(CommandBuildContext.simple(RegistryAccess.fromRegistryOfRegistries(BuiltInRegistries.REGISTRY), FeatureFlags.DEFAULT_FLAGS));
    }

    private static ArgumentType<?> getResourceLocationArgumentType() {
        return IdentifierArgument.id();
    }

    private static Object getResourceLocationFromContext(CommandContext<CommandSourceStack> ctx, String name) {
        // Returns the parsed identifier as `Object` so it fits the shared value list.
        return IdentifierArgument.getId(ctx, name);
    }

    @SuppressWarnings("unchecked")
    private static Object getValueFromContext(CommandContext<CommandSourceStack> ctx, ArgConfig_neoforge config) throws CommandSyntaxException {
        // Must match the name given to `Commands.argument` in `buildArgChain`.
        String n = config.name;
        switch (config.type) {
            case PLAYER: return EntityArgument.getPlayer(ctx, n);
            case ENTITY: return EntityArgument.getEntity(ctx, n);
            case PLAYERS: return EntityArgument.getPlayers(ctx, n);
            case ENTITIES: return EntityArgument.getEntities(ctx, n);
            // Rejects positions that are not loaded or lie outside the world by throwing a
            // `CommandSyntaxException`.
            case BLOCK_POS: return BlockPosArgument.getLoadedBlockPos(ctx, n);
            case VEC3: return Vec3Argument.getVec3(ctx, n);
            case INT: return IntegerArgumentType.getInteger(ctx, n);
            case LONG: return LongArgumentType.getLong(ctx, n);
            case DOUBLE: return DoubleArgumentType.getDouble(ctx, n);
            case FLOAT: return FloatArgumentType.getFloat(ctx, n);
            case BOOLEAN: return BoolArgumentType.getBool(ctx, n);
            case STRING: return StringArgumentType.getString(ctx, n);
            case ENUM: {
                // Input such as `Fast` matches the constant `FAST`, because the comparison ignores
                // case.
                String val = StringArgumentType.getString(ctx, n);
                if (config.enumClass != null) {
                    for (Enum<?> constant : config.enumClass.getEnumConstants()) {
                        if (constant.name().equalsIgnoreCase(val)) {
                            return constant;
                        }
                    }
                    // The message uses this translation key with the rejected text as its
                    // argument. Because the exception is rethrown in `runExecutor`, the player
                    // sees it as a command error.
                    throw new SimpleCommandExceptionType(Component.translatable("catoapi.command.argument.enum.invalid", val)).create();
                }
                // Without an enum class, the raw word is discarded and null is passed on.
                // `runExecutor` turns that null into a zero value only for primitive parameters.
                return null;
            }
            case ITEM: return ItemArgument.getItem(ctx, n);
            case LEVEL: return DimensionArgument.getDimension(ctx, n);
            case ID: return getResourceLocationFromContext(ctx, n);
            // Unlisted kinds yield null for the corresponding parameter.
            default: return null;
        }
    }
}
