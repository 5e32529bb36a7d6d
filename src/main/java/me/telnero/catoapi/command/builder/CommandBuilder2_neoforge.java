/*
 * Builds a command's argument list through typed builder stages, for the stage where two argument
 * types have already been declared. Every method forwards to one shared root builder: permission
 * and executor calls change the root and return this stage, and each argument method appends one
 * ArgConfig_neoforge to the root, then returns a three-type stage over the same root. The type
 * parameters exist only at compile time to record, in declaration order, the value type of each
 * argument so far. This lets an executor passed to executes receive matching types; register
 * finally hands the collected state to the root.
 */
package me.telnero.catoapi.command.builder;

import static me.telnero.catoapi.command.builder.ArgConfig_neoforge.ArgType_neoforge.*;

import java.util.Collection;
import java.util.function.Consumer;
import java.util.function.Predicate;

import me.telnero.catoapi.permission.PermissionLevel;
import me.telnero.catoapi.permission.Permission_neoforge;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.item.ItemInput;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

/**
 * A1 and A2 are the value types of the first and second declared arguments; no field stores them,
 * so they constrain only the compiler's checks on executor signatures.
 */
public class CommandBuilder2_neoforge<A1, A2> {
    /**
     * Holds the root builder that owns all argument, permission and executor state; every stage
     * created from this one shares the same instance, so a change made through any stage is
     * visible to all.
     */
    private final CommandBuilder_neoforge root;

    /**
     * Wraps an existing root rather than copying it, which keeps argument order equal to the order
     * of builder calls across stages.
     */
    public CommandBuilder2_neoforge(CommandBuilder_neoforge root) {
        this.root = root;
    }

    /**
     * Exposes the shared root for calls that this stage does not forward.
     */
    public CommandBuilder_neoforge getRoot() { return root; }

    /**
     * Forwards to the root and returns this stage, so the chain keeps its two-type signature and
     * can still reach executes with a two-argument executor.
     */
    public CommandBuilder2_neoforge<A1, A2> permissionLevel(int level) {
        root.permissionLevel(level);
        return this;
    }
    public CommandBuilder2_neoforge<A1, A2> permissionLevel(PermissionLevel level) {
        root.permissionLevel(level);
        return this;
    }
    /**
     * These delegate to the same-named root methods; how root combines repeated or mixed
     * permission settings is decided there, not here.
     */
    public CommandBuilder2_neoforge<A1, A2> permission(int level) { root.permission(level); return this; }
    public CommandBuilder2_neoforge<A1, A2> permission(PermissionLevel level) { root.permission(level); return this; }
    public CommandBuilder2_neoforge<A1, A2> permission(Permission_neoforge permission) { root.permission(permission); return this; }
    /**
     * The predicate is passed through unchanged to the root's requirement handling for the command
     * source.
     */
    public CommandBuilder2_neoforge<A1, A2> requires(Predicate<CommandSourceStack> predicate) { root.requires(predicate); return this; }

    /**
     * The executor type is tied to A1 and A2, so a lambda whose parameter types do not match the
     * two declared arguments fails to compile; the root stores it without any type check.
     */
    public CommandBuilder2_neoforge<A1, A2> executes(CommandExecutor_neoforge.Executor2_neoforge<A1, A2> executor) {
        root.setExecutor(executor);
        return this;
    }

    /**
     * Delegates registration to the root, so the final argument list and executor are whatever the
     * root holds at this moment.
     */
    public void register() { root.register(); }

    // ── Typed arg constructors ────────────────────────────────────────────────

    public CommandBuilder3_neoforge<A1, A2, ServerPlayer> playerArg(String name) { return playerArg(name, false); }
    /**
     * Appends a PLAYER argument and moves to the next stage with ServerPlayer as the third type.
     * Calling an argument method twice on this same stage object appends two arguments to the
     * root, because the root is shared.
     */
    public CommandBuilder3_neoforge<A1, A2, ServerPlayer> playerArg(String name, boolean optional) {
        root.addArg(new ArgConfig_neoforge(name, PLAYER, optional));
        return new CommandBuilder3_neoforge<>(root);
    }

    /**
     * The config is built with the two-argument constructor, and the consumer may then adjust it
     * before it is appended; a null consumer is skipped and the config is added as constructed.
     */
    public CommandBuilder3_neoforge<A1, A2, ServerPlayer> playerArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, PLAYER);
        // Runs before addArg, so every change the consumer makes is present when the root receives
        // the config.
        if (configConsumer != null) {
            configConsumer.accept(config);
        }

        root.addArg(config);

        return new CommandBuilder3_neoforge<>(root);
    }

    public CommandBuilder3_neoforge<A1, A2, Entity> entityArg(String name) { return entityArg(name, false); }
    /**
     * Goes through the private addArg helper rather than calling root directly; both routes append
     * to the root in the same way.
     */
    public CommandBuilder3_neoforge<A1, A2, Entity> entityArg(String name, boolean optional) {
        addArg(new ArgConfig_neoforge(name, ENTITY, optional));
        return new CommandBuilder3_neoforge<>(root);
    }

    /**
     * Thin forwarder to root.addArg with no extra checks or ordering effects.
     */
    private void addArg(ArgConfig_neoforge argConfig) {
        root.addArg(argConfig);
    }

    /**
     * Same pattern as the consumer-based playerArg, with ENTITY as the argument type and Entity as
     * the next stage's third type.
     */
    public CommandBuilder3_neoforge<A1, A2, Entity> entityArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ENTITY);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }

        root.addArg(config);

        return new CommandBuilder3_neoforge<>(root);
    }

    public CommandBuilder3_neoforge<A1, A2, Collection<ServerPlayer>> playersArg(String name) { return playersArg(name, false); }
    /**
     * PLAYERS arguments are typed as a Collection of ServerPlayer for the executor, unlike the
     * single-player variant.
     */
    public CommandBuilder3_neoforge<A1, A2, Collection<ServerPlayer>> playersArg(String name, boolean optional) {
        root.addArg(new ArgConfig_neoforge(name, PLAYERS, optional));
        return new CommandBuilder3_neoforge<>(root);
    }

    public CommandBuilder3_neoforge<A1, A2, Collection<ServerPlayer>> playersArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, PLAYERS);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }

        root.addArg(config);

        return new CommandBuilder3_neoforge<>(root);
    }

    /**
     * Like playersArg but for ENTITIES, giving a Collection of Entity as the third type.
     */
    public CommandBuilder3_neoforge<A1, A2, Collection<Entity>> entitiesArg(String name) { return entitiesArg(name, false); }
    public CommandBuilder3_neoforge<A1, A2, Collection<Entity>> entitiesArg(String name, boolean optional) {
        root.addArg(new ArgConfig_neoforge(name, ENTITIES, optional));
        return new CommandBuilder3_neoforge<>(root);
    }

    public CommandBuilder3_neoforge<A1, A2, Collection<Entity>> entitiesArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ENTITIES);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }

        root.addArg(config);

        return new CommandBuilder3_neoforge<>(root);
    }

    /**
     * Declares a BLOCK_POS argument; the third type becomes BlockPos.
     */
    public CommandBuilder3_neoforge<A1, A2, BlockPos> blockPosArg(String name) { return blockPosArg(name, false); }
    public CommandBuilder3_neoforge<A1, A2, BlockPos> blockPosArg(String name, boolean optional) {
        root.addArg(new ArgConfig_neoforge(name, BLOCK_POS, optional));
        return new CommandBuilder3_neoforge<>(root);
    }

    public CommandBuilder3_neoforge<A1, A2, BlockPos> blockPosArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, BLOCK_POS);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }

        root.addArg(config);

        return new CommandBuilder3_neoforge<>(root);
    }

    /**
     * Declares a VEC3 argument; the third type becomes Vec3.
     */
    public CommandBuilder3_neoforge<A1, A2, Vec3> vec3Arg(String name) { return vec3Arg(name, false); }
    public CommandBuilder3_neoforge<A1, A2, Vec3> vec3Arg(String name, boolean optional) {
        root.addArg(new ArgConfig_neoforge(name, VEC3, optional));
        return new CommandBuilder3_neoforge<>(root);
    }

    public CommandBuilder3_neoforge<A1, A2, Vec3> vec3Arg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, VEC3);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }

        root.addArg(config);

        return new CommandBuilder3_neoforge<>(root);
    }

    /**
     * Declares an unbounded INT argument; the boolean overload sets optional, the others set
     * bounds.
     */
    public CommandBuilder3_neoforge<A1, A2, Integer> intArg(String name) { return intArg(name, false); }
    public CommandBuilder3_neoforge<A1, A2, Integer> intArg(String name, boolean optional) {
        root.addArg(new ArgConfig_neoforge(name, INT, optional));
        return new CommandBuilder3_neoforge<>(root);
    }

    /**
     * Sets only a lower bound and uses the constructor without an optional flag. Overload choice
     * matters here: intArg("n", 5) selects this method, not the boolean one, so 5 becomes the
     * minimum.
     */
    public CommandBuilder3_neoforge<A1, A2, Integer> intArg(String name, int min) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, INT);
        config.min(min);

        root.addArg(config);

        return new CommandBuilder3_neoforge<>(root);
    }

    /**
     * Defaults optional to false; for example intArg("count", 1, 64) builds an INT config and
     * calls range(1, 64) before appending it.
     */
    public CommandBuilder3_neoforge<A1, A2, Integer> intArg(String name, int min, int max) {
        return intArg(name, min, max, false);
    }

    /**
     * Range and optional are both applied to the same config before it is appended.
     */
    public CommandBuilder3_neoforge<A1, A2, Integer> intArg(String name, int min, int max, boolean optional) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, INT, optional);
        config.range(min, max);

        root.addArg(config);

        return new CommandBuilder3_neoforge<>(root);
    }

    /**
     * Consumer variant for INT; bounds, if wanted, must be set by the consumer itself.
     */
    public CommandBuilder3_neoforge<A1, A2, Integer> intArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, INT);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }

        root.addArg(config);

        return new CommandBuilder3_neoforge<>(root);
    }

    /**
     * LONG counterpart of intArg, typed as Long for the executor.
     */
    public CommandBuilder3_neoforge<A1, A2, Long> longArg(String name) { return longArg(name, false); }
    public CommandBuilder3_neoforge<A1, A2, Long> longArg(String name, boolean optional) {
        root.addArg(new ArgConfig_neoforge(name, LONG, optional));
        return new CommandBuilder3_neoforge<>(root);
    }

    /**
     * An int literal widens to long, so longArg("n", 5) resolves here and sets a minimum of 5.
     */
    public CommandBuilder3_neoforge<A1, A2, Long> longArg(String name, long min) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, LONG);
        config.min(min);

        root.addArg(config);

        return new CommandBuilder3_neoforge<>(root);
    }

    public CommandBuilder3_neoforge<A1, A2, Long> longArg(String name, long min, long max) {
        return longArg(name, min, max, false);
    }

    public CommandBuilder3_neoforge<A1, A2, Long> longArg(String name, long min, long max, boolean optional) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, LONG, optional);
        config.range(min, max);

        root.addArg(config);

        return new CommandBuilder3_neoforge<>(root);
    }

    /**
     * Consumer variant for LONG; a null consumer leaves the config as constructed.
     */
    public CommandBuilder3_neoforge<A1, A2, Long> longArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, LONG);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }

        root.addArg(config);

        return new CommandBuilder3_neoforge<>(root);
    }

    /**
     * Delegates with optional false to the three-argument form.
     */
    public <E extends Enum<E>> CommandBuilder3_neoforge<A1, A2, E> enumArg(String name, Class<E> enumClass) {
        return enumArg(name, enumClass, false);
    }

    /**
     * Enum configs come from the ofEnum factory instead of the constructor; the third type is the
     * enum class's own type E.
     */
    public <E extends Enum<E>> CommandBuilder3_neoforge<A1, A2, E> enumArg(String name, Class<E> enumClass, boolean optional) {
        root.addArg(ArgConfig_neoforge.ofEnum(name, enumClass, optional));
        return new CommandBuilder3_neoforge<>(root);
    }

    /**
     * Always passes false for optional to ofEnum before the consumer runs, so only the consumer
     * can change that setting afterwards.
     */
    public <E extends Enum<E>> CommandBuilder3_neoforge<A1, A2, E> enumArg(String name, Class<E> enumClass, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = ArgConfig_neoforge.ofEnum(name, enumClass, false);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }

        root.addArg(config);

        return new CommandBuilder3_neoforge<>(root);
    }

    /**
     * DOUBLE counterpart of intArg, typed as Double.
     */
    public CommandBuilder3_neoforge<A1, A2, Double> doubleArg(String name) { return doubleArg(name, false); }
    public CommandBuilder3_neoforge<A1, A2, Double> doubleArg(String name, boolean optional) {
        root.addArg(new ArgConfig_neoforge(name, DOUBLE, optional));
        return new CommandBuilder3_neoforge<>(root);
    }

    /**
     * Integer literals widen to double, so doubleArg("x", 1) resolves here with a minimum of 1.0.
     */
    public CommandBuilder3_neoforge<A1, A2, Double> doubleArg(String name, double min) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, DOUBLE);
        config.min(min);

        root.addArg(config);

        return new CommandBuilder3_neoforge<>(root);
    }

    public CommandBuilder3_neoforge<A1, A2, Double> doubleArg(String name, double min, double max) {
        return doubleArg(name, min, max, false);
    }

    public CommandBuilder3_neoforge<A1, A2, Double> doubleArg(String name, double min, double max, boolean optional) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, DOUBLE, optional);
        config.range(min, max);

        root.addArg(config);

        return new CommandBuilder3_neoforge<>(root);
    }

    public CommandBuilder3_neoforge<A1, A2, Double> doubleArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, DOUBLE);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }

        root.addArg(config);

        return new CommandBuilder3_neoforge<>(root);
    }

    /**
     * FLOAT counterpart of intArg, typed as Float.
     */
    public CommandBuilder3_neoforge<A1, A2, Float> floatArg(String name) { return floatArg(name, false); }
    public CommandBuilder3_neoforge<A1, A2, Float> floatArg(String name, boolean optional) {
        root.addArg(new ArgConfig_neoforge(name, FLOAT, optional));
        return new CommandBuilder3_neoforge<>(root);
    }

    /**
     * floatArg("x", 1) widens 1 to 1.0f and resolves here as a minimum.
     */
    public CommandBuilder3_neoforge<A1, A2, Float> floatArg(String name, float min) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, FLOAT);
        config.min(min);

        root.addArg(config);

        return new CommandBuilder3_neoforge<>(root);
    }

    public CommandBuilder3_neoforge<A1, A2, Float> floatArg(String name, float min, float max) {
        return floatArg(name, min, max, false);
    }

    public CommandBuilder3_neoforge<A1, A2, Float> floatArg(String name, float min, float max, boolean optional) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, FLOAT, optional);
        config.range(min, max);

        root.addArg(config);

        return new CommandBuilder3_neoforge<>(root);
    }

    public CommandBuilder3_neoforge<A1, A2, Float> floatArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, FLOAT);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }

        root.addArg(config);

        return new CommandBuilder3_neoforge<>(root);
    }

    /**
     * Declares a BOOLEAN argument with the usual optional and consumer variants.
     */
    public CommandBuilder3_neoforge<A1, A2, Boolean> booleanArg(String name) { return booleanArg(name, false); }
    public CommandBuilder3_neoforge<A1, A2, Boolean> booleanArg(String name, boolean optional) {
        root.addArg(new ArgConfig_neoforge(name, BOOLEAN, optional));
        return new CommandBuilder3_neoforge<>(root);
    }

    public CommandBuilder3_neoforge<A1, A2, Boolean> booleanArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, BOOLEAN);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }

        root.addArg(config);

        return new CommandBuilder3_neoforge<>(root);
    }

    /**
     * Plain STRING argument; the greedy and word variants below use the same STRING type and
     * differ only in the config call they make.
     */
    public CommandBuilder3_neoforge<A1, A2, String> stringArg(String name) { return stringArg(name, false); }
    public CommandBuilder3_neoforge<A1, A2, String> stringArg(String name, boolean optional) {
        root.addArg(new ArgConfig_neoforge(name, STRING, optional));
        return new CommandBuilder3_neoforge<>(root);
    }

    public CommandBuilder3_neoforge<A1, A2, String> stringArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, STRING);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }

        root.addArg(config);

        return new CommandBuilder3_neoforge<>(root);
    }

    /**
     * Produces a STRING config marked by greedy(); the executor still receives a String.
     */
    public CommandBuilder3_neoforge<A1, A2, String> greedyStringArg(String name) { return greedyStringArg(name, false); }
    public CommandBuilder3_neoforge<A1, A2, String> greedyStringArg(String name, boolean optional) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, STRING, optional);
        // Applied before appending, so the root sees the greedy setting together with the optional
        // flag.
        config.greedy();

        root.addArg(config);

        return new CommandBuilder3_neoforge<>(root);
    }

    /**
     * greedy() runs before the consumer, so any setting the consumer changes is applied after it.
     */
    public CommandBuilder3_neoforge<A1, A2, String> greedyStringArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, STRING);
        config.greedy();
        if (configConsumer != null) {
            configConsumer.accept(config);
        }

        root.addArg(config);

        return new CommandBuilder3_neoforge<>(root);
    }

    /**
     * STRING argument marked by word(), otherwise built the same way as stringArg.
     */
    public CommandBuilder3_neoforge<A1, A2, String> wordStringArg(String name) { return wordStringArg(name, false); }
    public CommandBuilder3_neoforge<A1, A2, String> wordStringArg(String name, boolean optional) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, STRING, optional);
        // Applied after construction with the optional flag, before the config reaches the root.
        config.word();

        root.addArg(config);

        return new CommandBuilder3_neoforge<>(root);
    }

    /**
     * word() is set first and the consumer runs afterwards, matching the greedy variant's order.
     */
    public CommandBuilder3_neoforge<A1, A2, String> wordStringArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, STRING);
        config.word();
        if (configConsumer != null) {
            configConsumer.accept(config);
        }

        root.addArg(config);

        return new CommandBuilder3_neoforge<>(root);
    }

    /**
     * ITEM arguments reach the executor as ItemInput.
     */
    public CommandBuilder3_neoforge<A1, A2, ItemInput> itemArg(String name) { return itemArg(name, false); }
    public CommandBuilder3_neoforge<A1, A2, ItemInput> itemArg(String name, boolean optional) {
        root.addArg(new ArgConfig_neoforge(name, ITEM, optional));
        return new CommandBuilder3_neoforge<>(root);
    }

    public CommandBuilder3_neoforge<A1, A2, ItemInput> itemArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ITEM);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }

        root.addArg(config);

        return new CommandBuilder3_neoforge<>(root);
    }

    /**
     * LEVEL arguments reach the executor as ServerLevel.
     */
    public CommandBuilder3_neoforge<A1, A2, ServerLevel> levelArg(String name) { return levelArg(name, false); }
    public CommandBuilder3_neoforge<A1, A2, ServerLevel> levelArg(String name, boolean optional) {
        root.addArg(new ArgConfig_neoforge(name, LEVEL, optional));
        return new CommandBuilder3_neoforge<>(root);
    }

    public CommandBuilder3_neoforge<A1, A2, ServerLevel> levelArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, LEVEL);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }

        root.addArg(config);

        return new CommandBuilder3_neoforge<>(root);
    }

    /**
     * ID arguments reach the executor as Identifier.
     */
    public CommandBuilder3_neoforge<A1, A2, Identifier> idArg(String name) { return idArg(name, false); }
    public CommandBuilder3_neoforge<A1, A2, Identifier> idArg(String name, boolean optional) {
        root.addArg(new ArgConfig_neoforge(name, ID, optional));
        return new CommandBuilder3_neoforge<>(root);
    }

    /**
     * Same consumer pattern as the other argument types: construct, optionally adjust, append,
     * then advance to a three-type stage.
     */
    public CommandBuilder3_neoforge<A1, A2, Identifier> idArg(String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ID);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }

        root.addArg(config);

        return new CommandBuilder3_neoforge<>(root);
    }
}
