/*
 * Collects a command's name, aliases, permission, ordered argument specs, subcommands and an
 * executor object through chained calls, then turns them into Brigadier nodes. register hands
 * buildAndRegister to CatoCommands_forge, which supplies the dispatcher; buildAndRegister makes
 * one literal root per name and alias, and buildNodeChain and buildArgChain nest one
 * required-argument node per ArgConfig_forge, recursing into each subcommand builder. When a
 * command runs, every executing node calls runExecutor, which reads the parsed values of the
 * arguments in scope, puts the command source first, and passes them by position to a method named
 * execute found by reflection on the executor object. Whether a node gets an executor at all is
 * decided at build time, so args, subcommands and the executor must be set before building.
 */
package me.telnero.catoapi.command.builder;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.telnero.catoapi.CatoAPI_forge;
import me.telnero.catoapi.command.CatoCommands_forge;
import me.telnero.catoapi.permission.CatoPermissions_forge;
import me.telnero.catoapi.permission.PermissionLevel;
import me.telnero.catoapi.permission.Permission_forge;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.item.ItemInput;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

/**
 * High-level Builder for Minecraft Forge commands.
 */
public class CommandBuilder_forge {
	/**
	 * Primary literal; it is also the key callers use in the parent's subCommands map.
	 */
	protected final String name;
	/**
	 * Extra root literals; buildAndRegister builds an identical node tree under each one.
	 */
	protected final List<String> aliases = new ArrayList<>();
	/**
	 * Kept next to permission so subCommand can hand the same level to a child; it is never
	 * checked directly when a command runs.
	 */
	protected int permissionLevel = 0;
	/**
	 * Checked on the root literal of this builder (and on each subcommand's literal) through
	 * applyPermission; the default admits every source.
	 */
	protected Permission_forge permission = Permission_forge.all();
	/**
	 * Order here fixes both the command syntax and the executor parameter order: argument i
	 * becomes parameter i + 1, after the source.
	 */
	protected final List<ArgConfig_forge> args = new ArrayList<>();
	/**
	 * LinkedHashMap keeps registration order; adding a second subcommand with the same name
	 * replaces the first but keeps its original position.
	 */
	protected final Map<String, CommandBuilder_forge> subCommands = new LinkedHashMap<>();
	/**
	 * Any object; runExecutor looks up a declared method named execute on its class, so no
	 * interface is required.
	 */
	protected Object executorInstance;

	public CommandBuilder_forge(final String name) {
		this.name = name;
	}

	/**
	 * Copy constructor: the lists and the map are new, but the ArgConfig_forge objects, subcommand
	 * builders and executor are the same instances as the parent's, so changing one of those
	 * affects both builders.
	 */
	public CommandBuilder_forge(final CommandBuilder_forge parent) {
		this.name = parent.name;
		this.aliases.addAll(parent.aliases);
		this.permissionLevel = parent.permissionLevel;
		this.permission = parent.permission;
		this.args.addAll(parent.args);
		this.subCommands.putAll(parent.subCommands);
		this.executorInstance = parent.executorInstance;
	}

	public static CommandBuilder_forge create(final String name) {
		return new CommandBuilder_forge(name);
	}

	/**
	 * Appends without checking for duplicates or for a clash with name; each entry becomes its own
	 * root literal.
	 */
	public CommandBuilder_forge alias(final String... aliases) {
		this.aliases.addAll(Arrays.asList(aliases));
		return this;
	}

	public CommandBuilder_forge aliases(final String... aliases) {
		return alias(aliases);
	}

	/**
	 * The level is passed through sanitizeLevel first, and the permission object is rebuilt from
	 * the cleaned value, so the two fields agree.
	 */
	public CommandBuilder_forge permissionLevel(final int level) {
		this.permissionLevel = CatoPermissions_forge.sanitizeLevel(level);
		this.permission = Permission_forge.ofLevel(this.permissionLevel);
		return this;
	}

	public CommandBuilder_forge permissionLevel(final PermissionLevel level) {
		// A null level records 0 as the numeric level, while the null itself is still passed on to
		// Permission_forge.ofLevel.
		this.permissionLevel = level != null ? level.getLevel() : 0;
		this.permission = Permission_forge.ofLevel(level);
		return this;
	}

	public CommandBuilder_forge permission(final int level) {
		return permissionLevel(level);
	}

	public CommandBuilder_forge permission(final PermissionLevel level) {
		return permissionLevel(level);
	}

	public CommandBuilder_forge permission(final Permission_forge permission) {
		// Null falls back to the open permission rather than clearing it, so applyPermission
		// always receives a non-null value from this path; permissionLevel is left as it was.
		this.permission = permission != null ? permission : Permission_forge.all();
		return this;
	}

	public CommandBuilder_forge requires(final java.util.function.Predicate<CommandSourceStack> predicate) {
		// Replaces any level-based permission with the predicate; the numeric permissionLevel
		// keeps its old value.
		this.permission = Permission_forge.ofSource(predicate);
		return this;
	}

	/**
	 * Appends to the end, so arguments appear in the command in the order they are added,
	 * whichever helper adds them.
	 */
	public void addArg(final ArgConfig_forge config) {
		args.add(config);
	}

	/**
	 * Same effect as executes, but takes any object and does not chain.
	 */
	public void setExecutor(final Object executor) {
		this.executorInstance = executor;
	}

	public CommandBuilder1_forge<ServerPlayer> playerArg(final String name) {
		return playerArg(name, false);
	}

	/**
	 * Each typed helper records the ArgConfig_forge on this builder first, then returns a
	 * CommandBuilder1_forge constructed from this builder.
	 */
	public CommandBuilder1_forge<ServerPlayer> playerArg(final String name, final boolean optional) {
		addArg(new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.PLAYER, optional));
		return new CommandBuilder1_forge<>(this);
	}

	public CommandBuilder1_forge<ServerPlayer> playerArg(final String name,
	                                                      final java.util.function.Consumer<ArgConfig_forge> configConsumer) {
		// The config starts without an optional flag; the consumer may change anything on it
		// before it is added, and a null consumer is allowed.
		final ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.PLAYER);
		if (configConsumer != null) configConsumer.accept(config);
		addArg(config);
		return new CommandBuilder1_forge<>(this);
	}

	public CommandBuilder1_forge<net.minecraft.world.entity.Entity> entityArg(final String name) {
		return entityArg(name, false);
	}

	public CommandBuilder1_forge<net.minecraft.world.entity.Entity> entityArg(final String name, final boolean optional) {
		addArg(new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.ENTITY, optional));
		return new CommandBuilder1_forge<>(this);
	}

	public CommandBuilder1_forge<net.minecraft.world.entity.Entity> entityArg(final String name,
	                                                                            final java.util.function.Consumer<ArgConfig_forge> configConsumer) {
		final ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.ENTITY);
		if (configConsumer != null) configConsumer.accept(config);
		addArg(config);
		return new CommandBuilder1_forge<>(this);
	}

	public CommandBuilder1_forge<java.util.Collection<ServerPlayer>> playersArg(final String name) {
		return playersArg(name, false);
	}

	public CommandBuilder1_forge<java.util.Collection<ServerPlayer>> playersArg(final String name, final boolean optional) {
		addArg(new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.PLAYERS, optional));
		return new CommandBuilder1_forge<>(this);
	}

	public CommandBuilder1_forge<java.util.Collection<ServerPlayer>> playersArg(final String name,
	                                                                              final java.util.function.Consumer<ArgConfig_forge> configConsumer) {
		final ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.PLAYERS);
		if (configConsumer != null) configConsumer.accept(config);
		addArg(config);
		return new CommandBuilder1_forge<>(this);
	}

	public CommandBuilder1_forge<java.util.Collection<net.minecraft.world.entity.Entity>> entitiesArg(final String name) {
		return entitiesArg(name, false);
	}

	public CommandBuilder1_forge<java.util.Collection<net.minecraft.world.entity.Entity>> entitiesArg(final String name,
	                                                                                                   final boolean optional) {
		addArg(new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.ENTITIES, optional));
		return new CommandBuilder1_forge<>(this);
	}

	public CommandBuilder1_forge<java.util.Collection<net.minecraft.world.entity.Entity>> entitiesArg(final String name,
	                                                                                                    final java.util.function.Consumer<ArgConfig_forge> configConsumer) {
		final ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.ENTITIES);
		if (configConsumer != null) configConsumer.accept(config);
		addArg(config);
		return new CommandBuilder1_forge<>(this);
	}

	public CommandBuilder1_forge<BlockPos> blockPosArg(final String name) {
		return blockPosArg(name, false);
	}

	public CommandBuilder1_forge<BlockPos> blockPosArg(final String name, final boolean optional) {
		addArg(new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.BLOCK_POS, optional));
		return new CommandBuilder1_forge<>(this);
	}

	public CommandBuilder1_forge<BlockPos> blockPosArg(final String name,
	                                                    final java.util.function.Consumer<ArgConfig_forge> configConsumer) {
		final ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.BLOCK_POS);
		if (configConsumer != null) configConsumer.accept(config);
		addArg(config);
		return new CommandBuilder1_forge<>(this);
	}

	public CommandBuilder1_forge<net.minecraft.world.phys.Vec3> vec3Arg(final String name) {
		return vec3Arg(name, false);
	}

	public CommandBuilder1_forge<net.minecraft.world.phys.Vec3> vec3Arg(final String name, final boolean optional) {
		addArg(new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.VEC3, optional));
		return new CommandBuilder1_forge<>(this);
	}

	public CommandBuilder1_forge<net.minecraft.world.phys.Vec3> vec3Arg(final String name,
	                                                                      final java.util.function.Consumer<ArgConfig_forge> configConsumer) {
		final ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.VEC3);
		if (configConsumer != null) configConsumer.accept(config);
		addArg(config);
		return new CommandBuilder1_forge<>(this);
	}

	public CommandBuilder1_forge<Integer> intArg(final String name) {
		return intArg(name, false);
	}

	public CommandBuilder1_forge<Integer> intArg(final String name, final boolean optional) {
		addArg(new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.INT, optional));
		return new CommandBuilder1_forge<>(this);
	}

	/**
	 * The min-only overload sets a lower bound and leaves max unset, so getArgumentType takes its
	 * min-only branch.
	 */
	public CommandBuilder1_forge<Integer> intArg(final String name, final int min) {
		final ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.INT);
		config.min(min);
		addArg(config);
		return new CommandBuilder1_forge<>(this);
	}

	public CommandBuilder1_forge<Integer> intArg(final String name, final int min, final int max) {
		return intArg(name, min, max, false);
	}

	/**
	 * Sets both bounds through range, so getArgumentType takes its min-and-max branch; for example
	 * 1 and 64 accept 1 through 64 only.
	 */
	public CommandBuilder1_forge<Integer> intArg(final String name, final int min, final int max, final boolean optional) {
		final ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.INT, optional);
		config.range(min, max);
		addArg(config);
		return new CommandBuilder1_forge<>(this);
	}

	public CommandBuilder1_forge<Integer> intArg(final String name,
	                                              final java.util.function.Consumer<ArgConfig_forge> configConsumer) {
		final ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.INT);
		if (configConsumer != null) configConsumer.accept(config);
		addArg(config);
		return new CommandBuilder1_forge<>(this);
	}

	public CommandBuilder1_forge<Long> longArg(final String name) {
		return longArg(name, false);
	}

	public CommandBuilder1_forge<Long> longArg(final String name, final boolean optional) {
		addArg(new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.LONG, optional));
		return new CommandBuilder1_forge<>(this);
	}

	public CommandBuilder1_forge<Long> longArg(final String name, final long min) {
		final ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.LONG);
		config.min(min);
		addArg(config);
		return new CommandBuilder1_forge<>(this);
	}

	public CommandBuilder1_forge<Long> longArg(final String name, final long min, final long max) {
		return longArg(name, min, max, false);
	}

	public CommandBuilder1_forge<Long> longArg(final String name, final long min, final long max, final boolean optional) {
		final ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.LONG, optional);
		config.range(min, max);
		addArg(config);
		return new CommandBuilder1_forge<>(this);
	}

	public CommandBuilder1_forge<Long> longArg(final String name,
	                                            final java.util.function.Consumer<ArgConfig_forge> configConsumer) {
		final ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.LONG);
		if (configConsumer != null) configConsumer.accept(config);
		addArg(config);
		return new CommandBuilder1_forge<>(this);
	}

	public <E extends Enum<E>> CommandBuilder1_forge<E> enumArg(final String name, final Class<E> enumClass) {
		return enumArg(name, enumClass, false);
	}

	public <E extends Enum<E>> CommandBuilder1_forge<E> enumArg(final String name, final Class<E> enumClass,
	                                                             final boolean optional) {
		// ofEnum records the enum class, which later drives both the lowercase suggestions and the
		// case-insensitive lookup in getValueFromContext.
		addArg(ArgConfig_forge.ofEnum(name, enumClass, optional));
		return new CommandBuilder1_forge<>(this);
	}

	public <E extends Enum<E>> CommandBuilder1_forge<E> enumArg(final String name, final Class<E> enumClass,
	                                                            final java.util.function.Consumer<ArgConfig_forge> configConsumer) {
		// This overload always starts non-optional; only the consumer can change that.
		final ArgConfig_forge config = ArgConfig_forge.ofEnum(name, enumClass, false);
		if (configConsumer != null) configConsumer.accept(config);
		addArg(config);
		return new CommandBuilder1_forge<>(this);
	}

	public CommandBuilder1_forge<Double> doubleArg(final String name) {
		return doubleArg(name, false);
	}

	public CommandBuilder1_forge<Double> doubleArg(final String name, final boolean optional) {
		addArg(new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.DOUBLE, optional));
		return new CommandBuilder1_forge<>(this);
	}

	public CommandBuilder1_forge<Double> doubleArg(final String name, final double min) {
		final ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.DOUBLE);
		config.min(min);
		addArg(config);
		return new CommandBuilder1_forge<>(this);
	}

	public CommandBuilder1_forge<Double> doubleArg(final String name, final double min, final double max) {
		return doubleArg(name, min, max, false);
	}

	public CommandBuilder1_forge<Double> doubleArg(final String name, final double min, final double max,
	                                                final boolean optional) {
		final ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.DOUBLE, optional);
		config.range(min, max);
		addArg(config);
		return new CommandBuilder1_forge<>(this);
	}

	public CommandBuilder1_forge<Double> doubleArg(final String name,
	                                                final java.util.function.Consumer<ArgConfig_forge> configConsumer) {
		final ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.DOUBLE);
		if (configConsumer != null) configConsumer.accept(config);
		addArg(config);
		return new CommandBuilder1_forge<>(this);
	}

	public CommandBuilder1_forge<Float> floatArg(final String name) {
		return floatArg(name, false);
	}

	public CommandBuilder1_forge<Float> floatArg(final String name, final boolean optional) {
		addArg(new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.FLOAT, optional));
		return new CommandBuilder1_forge<>(this);
	}

	public CommandBuilder1_forge<Float> floatArg(final String name, final float min) {
		final ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.FLOAT);
		config.min(min);
		addArg(config);
		return new CommandBuilder1_forge<>(this);
	}

	public CommandBuilder1_forge<Float> floatArg(final String name, final float min, final float max) {
		return floatArg(name, min, max, false);
	}

	public CommandBuilder1_forge<Float> floatArg(final String name, final float min, final float max,
	                                             final boolean optional) {
		final ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.FLOAT, optional);
		config.range(min, max);
		addArg(config);
		return new CommandBuilder1_forge<>(this);
	}

	public CommandBuilder1_forge<Float> floatArg(final String name,
	                                              final java.util.function.Consumer<ArgConfig_forge> configConsumer) {
		final ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.FLOAT);
		if (configConsumer != null) configConsumer.accept(config);
		addArg(config);
		return new CommandBuilder1_forge<>(this);
	}

	public CommandBuilder1_forge<Boolean> booleanArg(final String name) {
		return booleanArg(name, false);
	}

	public CommandBuilder1_forge<Boolean> booleanArg(final String name, final boolean optional) {
		addArg(new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.BOOLEAN, optional));
		return new CommandBuilder1_forge<>(this);
	}

	public CommandBuilder1_forge<Boolean> booleanArg(final String name,
	                                                  final java.util.function.Consumer<ArgConfig_forge> configConsumer) {
		final ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.BOOLEAN);
		if (configConsumer != null) configConsumer.accept(config);
		addArg(config);
		return new CommandBuilder1_forge<>(this);
	}

	public CommandBuilder1_forge<String> stringArg(final String name) {
		return stringArg(name, false);
	}

	public CommandBuilder1_forge<String> stringArg(final String name, final boolean optional) {
		addArg(new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.STRING, optional));
		return new CommandBuilder1_forge<>(this);
	}

	public CommandBuilder1_forge<String> stringArg(final String name,
	                                                final java.util.function.Consumer<ArgConfig_forge> configConsumer) {
		final ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.STRING);
		if (configConsumer != null) configConsumer.accept(config);
		addArg(config);
		return new CommandBuilder1_forge<>(this);
	}

	public CommandBuilder1_forge<String> greedyStringArg(final String name) {
		return greedyStringArg(name, false);
	}

	public CommandBuilder1_forge<String> greedyStringArg(final String name, final boolean optional) {
		// Greedy is set before addArg so getArgumentType yields a greedy string; placed last, such
		// an argument swallows the rest of the input.
		final ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.STRING, optional);
		config.greedy();
		addArg(config);
		return new CommandBuilder1_forge<>(this);
	}

	public CommandBuilder1_forge<String> greedyStringArg(final String name,
	                                                      final java.util.function.Consumer<ArgConfig_forge> configConsumer) {
		final ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.STRING);
		// greedy is applied before the consumer runs, so the consumer sees it and can still change
		// the config.
		config.greedy();
		if (configConsumer != null) configConsumer.accept(config);
		addArg(config);
		return new CommandBuilder1_forge<>(this);
	}

	public CommandBuilder1_forge<String> wordStringArg(final String name) {
		return wordStringArg(name, false);
	}

	public CommandBuilder1_forge<String> wordStringArg(final String name, final boolean optional) {
		final ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.STRING, optional);
		config.word();
		addArg(config);
		return new CommandBuilder1_forge<>(this);
	}

	public CommandBuilder1_forge<String> wordStringArg(final String name,
	                                                    final java.util.function.Consumer<ArgConfig_forge> configConsumer) {
		final ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.STRING);
		// word is applied before the consumer, so the consumer can still override it.
		config.word();
		if (configConsumer != null) configConsumer.accept(config);
		addArg(config);
		return new CommandBuilder1_forge<>(this);
	}

	public CommandBuilder1_forge<ItemInput> itemArg(final String name) {
		return itemArg(name, false);
	}

	public CommandBuilder1_forge<ItemInput> itemArg(final String name, final boolean optional) {
		addArg(new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.ITEM, optional));
		return new CommandBuilder1_forge<>(this);
	}

	public CommandBuilder1_forge<ItemInput> itemArg(final String name,
	                                                 final java.util.function.Consumer<ArgConfig_forge> configConsumer) {
		final ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.ITEM);
		if (configConsumer != null) configConsumer.accept(config);
		addArg(config);
		return new CommandBuilder1_forge<>(this);
	}

	public CommandBuilder1_forge<ServerLevel> levelArg(final String name) {
		return levelArg(name, false);
	}

	public CommandBuilder1_forge<ServerLevel> levelArg(final String name, final boolean optional) {
		addArg(new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.LEVEL, optional));
		return new CommandBuilder1_forge<>(this);
	}

	public CommandBuilder1_forge<ServerLevel> levelArg(final String name,
	                                                    final java.util.function.Consumer<ArgConfig_forge> configConsumer) {
		final ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.LEVEL);
		if (configConsumer != null) configConsumer.accept(config);
		addArg(config);
		return new CommandBuilder1_forge<>(this);
	}

	public CommandBuilder1_forge<ResourceLocation> idArg(final String name) {
		return idArg(name, false);
	}

	public CommandBuilder1_forge<ResourceLocation> idArg(final String name, final boolean optional) {
		addArg(new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.ID, optional));
		return new CommandBuilder1_forge<>(this);
	}

	public CommandBuilder1_forge<ResourceLocation> idArg(final String name,
	                                                      final java.util.function.Consumer<ArgConfig_forge> configConsumer) {
		final ArgConfig_forge config = new ArgConfig_forge(name, ArgConfig_forge.ArgType_forge.ID);
		if (configConsumer != null) configConsumer.accept(config);
		addArg(config);
		return new CommandBuilder1_forge<>(this);
	}

	public CommandBuilder_forge subCommand(final String name,
	                                        final java.util.function.Consumer<CommandBuilder_forge> builderConsumer) {
		// The child is a fresh builder, not a copy, so it inherits no arguments, aliases or
		// executor from this one.
		final CommandBuilder_forge sub = new CommandBuilder_forge(name);
		// Order matters: permissionLevel runs second and rebuilds the child's permission from this
		// builder's numeric level, so the child starts from Permission_forge.ofLevel of that
		// level; the consumer can still set either afterwards.
		sub.permission(permission);
		sub.permissionLevel(permissionLevel);
		// The consumer runs before the child is stored, so everything it configures is in place
		// when buildNodeChain walks subCommands; a null consumer throws here.
		builderConsumer.accept(sub);
		// Stored under the given name, which equals sub.name unless the consumer has no way to
		// change it, so the map key and the literal match.
		subCommands.put(name, sub);
		return this;
	}

	public CommandBuilder_forge executes(final CommandExecutor_forge.Executor0_forge executor) {
		// Stores the executor for reflective lookup; runExecutor later searches the class of this
		// object for a declared method named execute.
		this.executorInstance = executor;
		return this;
	}

	public void register() {
		// Building is deferred to the callback, so arguments and subcommands added after register
		// but before the callback fires are still included.
		CatoCommands_forge.register(dispatcher -> {
			buildAndRegister(dispatcher);
		});
	}

	public void buildAndRegister(CommandDispatcher<CommandSourceStack> dispatcher) {
		// Primary name first, then aliases in insertion order; each gets a separate, identical
		// tree.
		List<String> names = new ArrayList<>();
		names.add(name);
		names.addAll(aliases);

		for (final String cmdName : names) {
			// A new literal builder per name, because one builder instance is registered into the
			// dispatcher under a single literal.
			final LiteralArgumentBuilder<CommandSourceStack> root = Commands.m_82127_(cmdName);
			// Permission is applied before the chain is built and only on the root literal;
			// argument nodes below carry no extra check.
			applyPermission(root, permission);
			buildNodeChain(root);
			dispatcher.register(root);
		}
	}



	/**
	 * With no arguments the literal itself executes with an empty argument list; otherwise
	 * execution is attached inside the argument chain. Subcommands always hang off the builder
	 * passed in, beside the first argument, not after the last one.
	 */
	private void buildNodeChain(ArgumentBuilder<CommandSourceStack, ?> rootBuilder) {
		if (args.isEmpty()) {
			// Without an executor the node only routes to children, so entering the bare literal
			// alone is not accepted by Brigadier.
			if (executorInstance != null) {
				rootBuilder.executes(ctx -> runExecutor(ctx, java.util.Collections.emptyList()));
			}
		} else {
			buildArgChain(rootBuilder, 0);
		}

		for (final CommandBuilder_forge sub : subCommands.values()) {
			// Each child gets its own literal, its own permission check and a recursive build of
			// its own arguments and subcommands.
			final LiteralArgumentBuilder<CommandSourceStack> subRoot = Commands.m_82127_(sub.name);
			applyPermission(subRoot, sub.permission);
			sub.buildNodeChain(subRoot);
			rootBuilder.then(subRoot);
		}
	}

	/**
	 * Recursively nests argument index under currentBuilder. Children are finished before then
	 * attaches them. Example with args [amount required, target optional]: index 0 makes amount
	 * and recurses; index 1 makes target, gives it an executor with both args, and, because target
	 * is optional, gives amount an executor with only amount; then amount takes target as child
	 * and the root takes amount. So "cmd 5" and "cmd 5 Steve" both run.
	 */
	private void buildArgChain(ArgumentBuilder<CommandSourceStack, ?> currentBuilder, int index) {
		// Stops the recursion one step past the last argument.
		if (index >= args.size()) return;

		final ArgConfig_forge config = args.get(index);
		final com.mojang.brigadier.arguments.ArgumentType<?> type = getArgumentType(config);

		final RequiredArgumentBuilder<CommandSourceStack, ?> argBuilder =
			Commands.m_82129_(config.name, type);

		// A custom provider takes precedence; enum constants are suggested only when no provider
		// is set.
		if (config.suggestionsProvider != null) {
			argBuilder.suggests((ctx, suggestionsBuilder) -> {
				java.util.Collection<String> suggestions = config.suggestionsProvider.apply(ctx);
				// A null result from the provider yields no suggestions instead of failing.
				if (suggestions != null) {
					return net.minecraft.commands.SharedSuggestionProvider.m_82970_(suggestions, suggestionsBuilder);
				}
				return suggestionsBuilder.buildFuture();
			});
		} else if (config.type == ArgConfig_forge.ArgType_forge.ENUM && config.enumClass != null) {
			argBuilder.suggests((ctx, suggestionsBuilder) -> {
				for (Enum<?> constant : config.enumClass.getEnumConstants()) {
					// Suggested in lowercase; getValueFromContext compares ignoring case, so these
					// values parse back to the right constant.
					suggestionsBuilder.suggest(constant.name().toLowerCase());
				}
				return suggestionsBuilder.buildFuture();
			});
		}


		final boolean isLast = (index == args.size() - 1);

		if (isLast) {
			if (executorInstance != null) {
				// The full list, index 0 to the last argument, is in scope here; subList passes a
				// view of args, not a copy.
				argBuilder.executes(ctx -> runExecutor(ctx, args.subList(0, index + 1)));
			}
		} else {
			buildArgChain(argBuilder, index + 1);
		}

		// An optional argument lets the command end before it: the node above executes with
		// arguments 0 to index - 1 only. For index 0 the node above is the literal, which then
		// runs with an empty list.
		if (config.optional && executorInstance != null) {
			currentBuilder.executes(ctx -> runExecutor(ctx, args.subList(0, index)));
		}

		currentBuilder.then(argBuilder);
	}

	/**
	 * Builds the value list as [source, arg0, arg1, ...] and maps it onto the first declared
	 * method named execute, by position only. Example: execute(CommandSourceStack src, int amount)
	 * called after "cmd 5" gets [src, 5]; if amount was optional and omitted, values is [src], so
	 * amount receives 0. A returned Integer becomes the command result; any other return, void
	 * included, gives 1.
	 */
	private int runExecutor(CommandContext<CommandSourceStack> ctx, List<ArgConfig_forge> activeArgs)
		throws CommandSyntaxException {

		// Guard for a node built with an executor that is null by run time; reports success
		// without doing anything.
		if (executorInstance == null) return 1;

		try {
			List<Object> values = new ArrayList<>();
			values.add(ctx.getSource());
			for (ArgConfig_forge config : activeArgs) {
				// Each read can throw CommandSyntaxException, for example an unknown enum value,
				// which is rethrown below so Brigadier shows it to the sender.
				values.add(getValueFromContext(ctx, config));
			}

			// getDeclaredMethods lists only methods declared on the executor's own class, not
			// inherited ones, and setAccessible below lets non-public ones be called.
			java.lang.reflect.Method[] methods = executorInstance.getClass().getDeclaredMethods();
			for (java.lang.reflect.Method m : methods) {
				if (m.getName().equals("execute")) {
					m.setAccessible(true);
					Object[] callArgs = new Object[m.getParameterCount()];
					Class<?>[] paramTypes = m.getParameterTypes();

					for (int i = 0; i < m.getParameterCount(); i++) {
						// Extra values beyond the parameter count are dropped; missing ones are
						// filled with null or a primitive zero.
						if (i < values.size()) {
							Object val = values.get(i);
							// Method.invoke rejects null for a primitive parameter, so a zero of
							// the right type goes in instead.
							if (val == null && paramTypes[i].isPrimitive()) {
								callArgs[i] = getDefaultPrimitiveValue(paramTypes[i]);
							} else {
								callArgs[i] = val;
							}
						} else {
							if (paramTypes[i].isPrimitive()) {
								callArgs[i] = getDefaultPrimitiveValue(paramTypes[i]);
							} else {
								callArgs[i] = null;
							}
						}
					}

					// A type mismatch between a value and its parameter makes invoke throw
					// IllegalArgumentException, which falls to the Throwable branch and is logged.
					Object res = m.invoke(executorInstance, callArgs);
					if (res instanceof Integer val) return val;
					return 1;
				}
			}

		} catch (CommandSyntaxException cse) {
			throw cse;
		} catch (java.lang.reflect.InvocationTargetException ite) {
			// Syntax errors thrown inside execute are unwrapped and rethrown so they reach the
			// sender, instead of being logged as failures.
			if (ite.getCause() instanceof CommandSyntaxException cse) throw cse;
			CatoAPI_forge.LOG.error("Error executing command: " + name, ite.getCause() != null ? ite.getCause() : ite);
			// Other failures are logged with the command name and return 0, so the dispatcher sees
			// an unsuccessful result but no exception.
			return 0;
		} catch (Throwable t) {
			CatoAPI_forge.LOG.error("Error executing command: " + name, t);
			return 0;
		}
		// Reached only when the class declares no method named execute; the command then reports
		// success doing nothing.
		return 1;
	}

	/**
	 * Zero of the matching primitive type, boxed, for filling primitive parameters that have no
	 * value; returns null for any non-primitive type.
	 */
	private static Object getDefaultPrimitiveValue(Class<?> type) {
		if (type == int.class) return 0;
		if (type == boolean.class) return false;
		if (type == double.class) return 0.0;
		if (type == float.class) return 0.0f;
		if (type == long.class) return 0L;
		if (type == byte.class) return (byte) 0;
		if (type == short.class) return (short) 0;
		if (type == char.class) return (char) 0;
		return null;
	}


	/**
	 * A null permission leaves the node without a requires check, so any source can use it;
	 * otherwise the permission is checked on each parse and suggestion against that source.
	 */
	private static void applyPermission(final ArgumentBuilder<CommandSourceStack, ?> builder,
	                                    final Permission_forge permission) {
		if (permission != null) {
			builder.requires(source -> CatoPermissions_forge.hasPermission(source, permission));
		}
	}

	private static boolean checkPermission(final CommandSourceStack source, final int level) {
		return CatoPermissions_forge.hasPermission(source, level);
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static com.mojang.brigadier.arguments.ArgumentType<?> getArgumentType(final ArgConfig_forge config) {
		return switch (config.type) {
			case PLAYER -> net.minecraft.commands.arguments.EntityArgument.m_91466_();
			case ENTITY -> net.minecraft.commands.arguments.EntityArgument.m_91449_();
			case PLAYERS -> net.minecraft.commands.arguments.EntityArgument.m_91470_();
			case ENTITIES -> net.minecraft.commands.arguments.EntityArgument.m_91460_();
			case BLOCK_POS -> net.minecraft.commands.arguments.coordinates.BlockPosArgument.m_118239_();
			case VEC3 -> net.minecraft.commands.arguments.coordinates.Vec3Argument.m_120841_();
			case INT -> {
				if (config.min != null && config.max != null) {
					yield com.mojang.brigadier.arguments.IntegerArgumentType.integer(
						config.min.intValue(), config.max.intValue());
				}
				if (config.min != null) {
					yield com.mojang.brigadier.arguments.IntegerArgumentType.integer(config.min.intValue());
				}
				if (config.max != null) {
					// Max only: the lower bound is set to the type's lowest value so every number
					// up to max is accepted, e.g. max 10 accepts -5.
					yield com.mojang.brigadier.arguments.IntegerArgumentType.integer(Integer.MIN_VALUE, config.max.intValue());
				}
				yield com.mojang.brigadier.arguments.IntegerArgumentType.integer();
			}
			case LONG -> {
				if (config.min != null && config.max != null) {
					yield com.mojang.brigadier.arguments.LongArgumentType.longArg(
						config.min.longValue(), config.max.longValue());
				}
				if (config.min != null) {
					yield com.mojang.brigadier.arguments.LongArgumentType.longArg(config.min.longValue());
				}
				if (config.max != null) {
					yield com.mojang.brigadier.arguments.LongArgumentType.longArg(Long.MIN_VALUE, config.max.longValue());
				}
				yield com.mojang.brigadier.arguments.LongArgumentType.longArg();
			}
			case DOUBLE -> {
				if (config.min != null && config.max != null) {
					yield com.mojang.brigadier.arguments.DoubleArgumentType.doubleArg(
						config.min.doubleValue(), config.max.doubleValue());
				}
				if (config.min != null) {
					yield com.mojang.brigadier.arguments.DoubleArgumentType.doubleArg(config.min.doubleValue());
				}
				if (config.max != null) {
					// -Double.MAX_VALUE is the most negative double; Double.MIN_VALUE is the
					// smallest positive one and would reject zero and negatives.
					yield com.mojang.brigadier.arguments.DoubleArgumentType.doubleArg(-Double.MAX_VALUE, config.max.doubleValue());
				}
				yield com.mojang.brigadier.arguments.DoubleArgumentType.doubleArg();
			}
			case FLOAT -> {
				if (config.min != null && config.max != null) {
					yield com.mojang.brigadier.arguments.FloatArgumentType.floatArg(
						config.min.floatValue(), config.max.floatValue());
				}
				if (config.min != null) {
					yield com.mojang.brigadier.arguments.FloatArgumentType.floatArg(config.min.floatValue());
				}
				if (config.max != null) {
					// Same reason as for doubles: -Float.MAX_VALUE is the most negative float,
					// unlike Float.MIN_VALUE.
					yield com.mojang.brigadier.arguments.FloatArgumentType.floatArg(-Float.MAX_VALUE, config.max.floatValue());
				}
				yield com.mojang.brigadier.arguments.FloatArgumentType.floatArg();
			}
			case BOOLEAN -> com.mojang.brigadier.arguments.BoolArgumentType.bool();
			case STRING -> {
				// greedy wins over word when both are set.
				if (config.greedy)
					yield com.mojang.brigadier.arguments.StringArgumentType.greedyString();
				if (config.word)
					yield com.mojang.brigadier.arguments.StringArgumentType.word();
				yield com.mojang.brigadier.arguments.StringArgumentType.string();
			}
			// Enum input is read as a single word and resolved to a constant only when the
			// executor runs.
			case ENUM -> com.mojang.brigadier.arguments.StringArgumentType.word();
			case ITEM -> getItemArgumentType();
			case LEVEL -> net.minecraft.commands.arguments.DimensionArgument.m_88805_();
			case ID -> getResourceLocationArgumentType();
			default -> com.mojang.brigadier.arguments.StringArgumentType.string();
		};
	}

	@SuppressWarnings("unchecked")
	private static com.mojang.brigadier.arguments.ArgumentType<?> getItemArgumentType() {
		// Built entirely from static calls on BuiltInRegistries, so it does not depend on the
		// dispatcher passed to buildAndRegister.
		return net.minecraft.commands.arguments.item.ItemArgument.m_235279_(
			net.minecraft.commands.Commands.m_255082_(
				net.minecraft.core.RegistryAccess.m_206165_(
					net.minecraft.core.registries.BuiltInRegistries.f_257047_
				)
			)
		);
	}

	@SuppressWarnings("unchecked")
	private static com.mojang.brigadier.arguments.ArgumentType<?> getResourceLocationArgumentType() {
		return net.minecraft.commands.arguments.ResourceLocationArgument.m_106984_();
	}

	private static Object getResourceLocationFromContext(CommandContext<CommandSourceStack> ctx, String name) {
		return net.minecraft.commands.arguments.ResourceLocationArgument.m_107011_(ctx, name);
	}

	/**
	 * Reads one parsed argument by its name; the switch must stay in step with getArgumentType,
	 * since each getter expects the node type built there for that kind.
	 */
	@SuppressWarnings("unchecked")
	private static Object getValueFromContext(final CommandContext<CommandSourceStack> ctx,
	                                          final ArgConfig_forge config) throws CommandSyntaxException {
		final String n = config.name;
		return switch (config.type) {
			case PLAYER -> net.minecraft.commands.arguments.EntityArgument.m_91474_(ctx, n);
			case ENTITY -> net.minecraft.commands.arguments.EntityArgument.m_91452_(ctx, n);
			case PLAYERS -> net.minecraft.commands.arguments.EntityArgument.m_91477_(ctx, n);
			case ENTITIES -> net.minecraft.commands.arguments.EntityArgument.m_91461_(ctx, n);
			case BLOCK_POS -> net.minecraft.commands.arguments.coordinates.BlockPosArgument.m_118242_(ctx, n);
			case VEC3 -> net.minecraft.commands.arguments.coordinates.Vec3Argument.m_120844_(ctx, n);
			case INT -> com.mojang.brigadier.arguments.IntegerArgumentType.getInteger(ctx, n);
			case LONG -> com.mojang.brigadier.arguments.LongArgumentType.getLong(ctx, n);
			case DOUBLE -> com.mojang.brigadier.arguments.DoubleArgumentType.getDouble(ctx, n);
			case FLOAT -> com.mojang.brigadier.arguments.FloatArgumentType.getFloat(ctx, n);
			case BOOLEAN -> com.mojang.brigadier.arguments.BoolArgumentType.getBool(ctx, n);
			case STRING -> com.mojang.brigadier.arguments.StringArgumentType.getString(ctx, n);
			// The word typed is compared with each constant ignoring case; for example "red" and
			// "RED" both resolve to a constant named RED.
			case ENUM -> {
				String val = com.mojang.brigadier.arguments.StringArgumentType.getString(ctx, n);
				if (config.enumClass != null) {
					for (Enum<?> constant : config.enumClass.getEnumConstants()) {
						if (constant.name().equalsIgnoreCase(val)) {
							yield constant;
						}
					}
					// No constant matched: a CommandSyntaxException with a translatable message
					// carrying the typed value is thrown, which runExecutor passes on to the
					// sender.
					throw new com.mojang.brigadier.exceptions.SimpleCommandExceptionType(
						net.minecraft.network.chat.Component.m_237110_("catoapi.command.argument.enum.invalid", val)).create();
				}
				// Without an enum class there is nothing to match against, so the parameter
				// receives null.
				yield null;
			}
			case ITEM -> net.minecraft.commands.arguments.item.ItemArgument.m_120963_(ctx, n);
			case LEVEL -> net.minecraft.commands.arguments.DimensionArgument.m_88808_(ctx, n);
			case ID -> getResourceLocationFromContext(ctx, n);
			// Reached for any kind without a getter here; the executor then receives null, or a
			// zero for a primitive parameter.
			default -> null;
		};
	}
}
