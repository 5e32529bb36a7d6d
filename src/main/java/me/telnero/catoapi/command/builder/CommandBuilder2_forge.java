/*
 * Implements the stage of a fluent, typed command builder that is reached once two arguments have
 * been declared. All real state lives in the shared root builder, and this class only forwards
 * permission settings, the executor and registration to it. Each argument method builds an
 * ArgConfig_forge, passes it to root.addArg, and returns a fresh CommandBuilder3_forge around the
 * same root. That returned builder's third type parameter records the Java type the new argument
 * will yield. The type parameters only steer compile-time checks, such as which executor shape
 * executes accepts; nothing here inspects them at runtime.
 */
package me.telnero.catoapi.command.builder;

import java.util.Collection;
import java.util.function.Consumer;
import java.util.function.Predicate;

import me.telnero.catoapi.command.builder.ArgConfig_forge.ArgType_forge;
import me.telnero.catoapi.permission.PermissionLevel;
import me.telnero.catoapi.permission.Permission_forge;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.item.ItemInput;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

/**
 * 两个参数后的构建器 (Forge 版本)
 *
 * @param <A1> 第一个参数类型
 * @param <A2> 第二个参数类型
 */
public class CommandBuilder2_forge<A1, A2> {

    /**
     * The single builder shared by every stage of one chain; this class keeps no other state, so
     * every stage built from the same root configures the same command.
     */
    private final CommandBuilder_forge root;

    /**
     * No null check is made here; a null root only fails, with a NullPointerException, on the
     * first delegated call.
     */
    public CommandBuilder2_forge(CommandBuilder_forge root) {
        this.root = root;
    }

    /**
     * 获取根构建器
     */
    public CommandBuilder_forge getRoot() {
        // Exposes the shared root so callers can reach settings not mirrored on this stage;
        // anything changed through it affects this chain's command as well.
        return root;
    }

    // ==================== 权限配置委托 ====================

    public CommandBuilder2_forge<A1, A2> permissionLevel(int level) {
        // Like every permission method below, this only forwards to root and returns this, so the
        // A1 and A2 types stay on the chain for a later executes call.
        root.permissionLevel(level);
        return this;
    }

    public CommandBuilder2_forge<A1, A2> permissionLevel(PermissionLevel level) {
        // The int and PermissionLevel overloads of permissionLevel and permission all forward
        // unchanged; how root combines or overrides repeated settings is decided there, not here.
        root.permissionLevel(level);
        return this;
    }

    public CommandBuilder2_forge<A1, A2> permission(int level) {
        root.permission(level);
        return this;
    }

    public CommandBuilder2_forge<A1, A2> permission(PermissionLevel level) {
        root.permission(level);
        return this;
    }

    public CommandBuilder2_forge<A1, A2> permission(Permission_forge permission) {
        // A Permission_forge object is passed through as is; this class does not read or check it.
        root.permission(permission);
        return this;
    }

    public CommandBuilder2_forge<A1, A2> requires(Predicate<CommandSourceStack> predicate) {
        // The predicate is handed to root untouched; how it combines with any permission level
        // already set is root's concern.
        root.requires(predicate);
        return this;
    }

    // ==================== 执行器（设置最终处理函数） ====================

    /**
     * 设置执行器
     */
    public CommandBuilder2_forge<A1, A2> executes(CommandExecutor_forge.Executor2_forge<A1, A2> executor) {
        // The executor must be an Executor2_forge typed on A1 and A2, so its parameters line up
        // with the two arguments declared so far. root.setExecutor receives it, and returning this
        // lets register follow directly.
        root.setExecutor(executor);
        return this;
    }

    /**
     * 终止链式调用，注册命令
     */
    public void register() {
        // Registration runs entirely in root; this stage does no validation of its own and returns
        // nothing, which ends the chain.
        root.register();
    }

    // ==================== 第三个参数 ====================

    public CommandBuilder3_forge<A1, A2, ServerPlayer> playerArg(String name) {
        // Each single-name overload below passes optional as false, so the argument is required
        // unless another overload is used.
        return playerArg(name, false);
    }

    public CommandBuilder3_forge<A1, A2, ServerPlayer> playerArg(String name, boolean optional) {
        // Every argument method returns a new CommandBuilder3_forge, but this stage still points
        // at the same root. A second argument method called on this same object would therefore
        // add yet another argument to that root.
        root.addArg(new ArgConfig_forge(name, ArgType_forge.PLAYER, optional));
        return new CommandBuilder3_forge<>(root);
    }

    public CommandBuilder3_forge<A1, A2, ServerPlayer> playerArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        // In every Consumer overload the config is built with the two-argument constructor, and
        // the consumer runs before addArg. Any changes it makes are therefore in place when root
        // receives the config; a null consumer is skipped.
        ArgConfig_forge config = new ArgConfig_forge(name, ArgType_forge.PLAYER);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder3_forge<>(root);
    }

    public CommandBuilder3_forge<A1, A2, Entity> entityArg(String name) {
        return entityArg(name, false);
    }

    public CommandBuilder3_forge<A1, A2, Entity> entityArg(String name, boolean optional) {
        // Goes through the private addArg helper rather than root.addArg, with the same effect.
        addArg(new ArgConfig_forge(name, ArgType_forge.ENTITY, optional));
        return new CommandBuilder3_forge<>(root);
    }

    private void addArg(ArgConfig_forge argConfig) {
        // Only forwards to root; it adds no checks or ordering of its own.
        root.addArg(argConfig);
    }

    public CommandBuilder3_forge<A1, A2, Entity> entityArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgType_forge.ENTITY);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder3_forge<>(root);
    }

    public CommandBuilder3_forge<A1, A2, Collection<ServerPlayer>> playersArg(String name) {
        return playersArg(name, false);
    }

    public CommandBuilder3_forge<A1, A2, Collection<ServerPlayer>> playersArg(String name, boolean optional) {
        // PLAYERS yields a Collection of ServerPlayer rather than a single player, so the next
        // stage's third type is Collection<ServerPlayer>.
        root.addArg(new ArgConfig_forge(name, ArgType_forge.PLAYERS, optional));
        return new CommandBuilder3_forge<>(root);
    }

    public CommandBuilder3_forge<A1, A2, Collection<ServerPlayer>> playersArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgType_forge.PLAYERS);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder3_forge<>(root);
    }

    public CommandBuilder3_forge<A1, A2, Collection<Entity>> entitiesArg(String name) {
        return entitiesArg(name, false);
    }

    public CommandBuilder3_forge<A1, A2, Collection<Entity>> entitiesArg(String name, boolean optional) {
        // ENTITIES mirrors PLAYERS but yields a Collection of Entity.
        root.addArg(new ArgConfig_forge(name, ArgType_forge.ENTITIES, optional));
        return new CommandBuilder3_forge<>(root);
    }

    public CommandBuilder3_forge<A1, A2, Collection<Entity>> entitiesArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgType_forge.ENTITIES);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder3_forge<>(root);
    }

    public CommandBuilder3_forge<A1, A2, BlockPos> blockPosArg(String name) {
        return blockPosArg(name, false);
    }

    public CommandBuilder3_forge<A1, A2, BlockPos> blockPosArg(String name, boolean optional) {
        // BLOCK_POS types the next stage on BlockPos, while VEC3 below types it on Vec3.
        root.addArg(new ArgConfig_forge(name, ArgType_forge.BLOCK_POS, optional));
        return new CommandBuilder3_forge<>(root);
    }

    public CommandBuilder3_forge<A1, A2, BlockPos> blockPosArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgType_forge.BLOCK_POS);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder3_forge<>(root);
    }

    public CommandBuilder3_forge<A1, A2, Vec3> vec3Arg(String name) {
        return vec3Arg(name, false);
    }

    public CommandBuilder3_forge<A1, A2, Vec3> vec3Arg(String name, boolean optional) {
        root.addArg(new ArgConfig_forge(name, ArgType_forge.VEC3, optional));
        return new CommandBuilder3_forge<>(root);
    }

    public CommandBuilder3_forge<A1, A2, Vec3> vec3Arg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgType_forge.VEC3);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder3_forge<>(root);
    }

    public CommandBuilder3_forge<A1, A2, Integer> intArg(String name) {
        return intArg(name, false);
    }

    public CommandBuilder3_forge<A1, A2, Integer> intArg(String name, boolean optional) {
        // Plain INT argument with no bounds set on the config.
        root.addArg(new ArgConfig_forge(name, ArgType_forge.INT, optional));
        return new CommandBuilder3_forge<>(root);
    }

    /**
     * 整数参数，指定最小值
     */
    public CommandBuilder3_forge<A1, A2, Integer> intArg(String name, int min) {
        // Only a lower bound is set, and the argument is always required. Java picks this overload
        // for intArg("n", 5), because an int literal cannot match the boolean overload.
        ArgConfig_forge config = new ArgConfig_forge(name, ArgType_forge.INT);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder3_forge<>(root);
    }

    /**
     * 指定最小值和最大值
     */
    public CommandBuilder3_forge<A1, A2, Integer> intArg(String name, int min, int max) {
        // For example, intArg("count", 1, 64) becomes a required INT config with range(1, 64).
        return intArg(name, min, max, false);
    }

    /**
     * 指定范围，可设为可选参数
     */
    public CommandBuilder3_forge<A1, A2, Integer> intArg(String name, int min, int max, boolean optional) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgType_forge.INT, optional);
        // The range is applied after construction, so the optional flag passed to the constructor
        // is kept alongside it.
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder3_forge<>(root);
    }

    public CommandBuilder3_forge<A1, A2, Integer> intArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgType_forge.INT);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder3_forge<>(root);
    }

    public CommandBuilder3_forge<A1, A2, Long> longArg(String name) {
        return longArg(name, false);
    }

    public CommandBuilder3_forge<A1, A2, Long> longArg(String name, boolean optional) {
        root.addArg(new ArgConfig_forge(name, ArgType_forge.LONG, optional));
        return new CommandBuilder3_forge<>(root);
    }

    /**
     * 长整数，指定最小值
     */
    public CommandBuilder3_forge<A1, A2, Long> longArg(String name, long min) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgType_forge.LONG);
        // The lower bound is stored as a long. longArg("n", 5) also reaches this overload, because
        // the int literal widens to long.
        config.min(min);
        root.addArg(config);
        return new CommandBuilder3_forge<>(root);
    }

    /**
     * 长整数，指定范围
     */
    public CommandBuilder3_forge<A1, A2, Long> longArg(String name, long min, long max) {
        return longArg(name, min, max, false);
    }

    /**
     * 长整数，指定范围，可设为可选参数
     */
    public CommandBuilder3_forge<A1, A2, Long> longArg(String name, long min, long max, boolean optional) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgType_forge.LONG, optional);
        // range is called with the two long bounds; this class does not check whether min is at
        // most max.
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder3_forge<>(root);
    }

    public CommandBuilder3_forge<A1, A2, Long> longArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgType_forge.LONG);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder3_forge<>(root);
    }

    // ==================== 枚举参数 ====================

    public <E extends Enum<E>> CommandBuilder3_forge<A1, A2, E> enumArg(String name, Class<E> enumClass) {
        return enumArg(name, enumClass, false);
    }

    public <E extends Enum<E>> CommandBuilder3_forge<A1, A2, E> enumArg(String name, Class<E> enumClass, boolean optional) {
        // ofEnum builds the config from the enum class, and E is inferred from enumClass, so the
        // next stage's third type is that enum.
        root.addArg(ArgConfig_forge.ofEnum(name, enumClass, optional));
        return new CommandBuilder3_forge<>(root);
    }

    public <E extends Enum<E>> CommandBuilder3_forge<A1, A2, E> enumArg(String name, Class<E> enumClass, Consumer<ArgConfig_forge> configConsumer) {
        // The Consumer variant always starts from optional false via ofEnum; the consumer may
        // adjust the config afterwards.
        ArgConfig_forge config = ArgConfig_forge.ofEnum(name, enumClass, false);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder3_forge<>(root);
    }

    public CommandBuilder3_forge<A1, A2, Double> doubleArg(String name) {
        return doubleArg(name, false);
    }

    public CommandBuilder3_forge<A1, A2, Double> doubleArg(String name, boolean optional) {
        root.addArg(new ArgConfig_forge(name, ArgType_forge.DOUBLE, optional));
        return new CommandBuilder3_forge<>(root);
    }

    /**
     * 双精度浮点数，指定最小值
     */
    public CommandBuilder3_forge<A1, A2, Double> doubleArg(String name, double min) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgType_forge.DOUBLE);
        // An int literal widens to double, so doubleArg("x", 0) lands here and sets a lower bound
        // of 0.0.
        config.min(min);
        root.addArg(config);
        return new CommandBuilder3_forge<>(root);
    }

    /**
     * 双精度浮点数，指定范围
     */
    public CommandBuilder3_forge<A1, A2, Double> doubleArg(String name, double min, double max) {
        return doubleArg(name, min, max, false);
    }

    /**
     * 双精度浮点数，指定范围，可设为可选参数
     */
    public CommandBuilder3_forge<A1, A2, Double> doubleArg(String name, double min, double max, boolean optional) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgType_forge.DOUBLE, optional);
        // The range is set with double bounds after construction, as with the int and long
        // versions.
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder3_forge<>(root);
    }

    public CommandBuilder3_forge<A1, A2, Double> doubleArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgType_forge.DOUBLE);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder3_forge<>(root);
    }

    public CommandBuilder3_forge<A1, A2, Float> floatArg(String name) {
        return floatArg(name, false);
    }

    public CommandBuilder3_forge<A1, A2, Float> floatArg(String name, boolean optional) {
        root.addArg(new ArgConfig_forge(name, ArgType_forge.FLOAT, optional));
        return new CommandBuilder3_forge<>(root);
    }

    /**
     * 单精度浮点数，指定最小值
     */
    public CommandBuilder3_forge<A1, A2, Float> floatArg(String name, float min) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgType_forge.FLOAT);
        // Bounds here are floats, so a double literal such as 1.5 does not compile and 1.5f is
        // needed. An int literal still widens and compiles.
        config.min(min);
        root.addArg(config);
        return new CommandBuilder3_forge<>(root);
    }

    /**
     * 单精度浮点数，指定范围
     */
    public CommandBuilder3_forge<A1, A2, Float> floatArg(String name, float min, float max) {
        return floatArg(name, min, max, false);
    }

    /**
     * 单精度浮点数，指定范围，可设为可选参数
     */
    public CommandBuilder3_forge<A1, A2, Float> floatArg(String name, float min, float max, boolean optional) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgType_forge.FLOAT, optional);
        // The float range follows the same construct-then-range order as the other numeric
        // builders.
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder3_forge<>(root);
    }

    public CommandBuilder3_forge<A1, A2, Float> floatArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgType_forge.FLOAT);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder3_forge<>(root);
    }

    public CommandBuilder3_forge<A1, A2, Boolean> booleanArg(String name) {
        return booleanArg(name, false);
    }

    public CommandBuilder3_forge<A1, A2, Boolean> booleanArg(String name, boolean optional) {
        // The boolean parameter is the optional flag, not a default value for the argument.
        root.addArg(new ArgConfig_forge(name, ArgType_forge.BOOLEAN, optional));
        return new CommandBuilder3_forge<>(root);
    }

    public CommandBuilder3_forge<A1, A2, Boolean> booleanArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgType_forge.BOOLEAN);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder3_forge<>(root);
    }

    public CommandBuilder3_forge<A1, A2, String> stringArg(String name) {
        return stringArg(name, false);
    }

    public CommandBuilder3_forge<A1, A2, String> stringArg(String name, boolean optional) {
        // A STRING config in its default mode; greedyStringArg and wordStringArg below use the
        // same type with a mode call.
        root.addArg(new ArgConfig_forge(name, ArgType_forge.STRING, optional));
        return new CommandBuilder3_forge<>(root);
    }

    public CommandBuilder3_forge<A1, A2, String> stringArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgType_forge.STRING);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder3_forge<>(root);
    }

    /**
     * 贪婪字符串（捕获剩余所有内容）
     */
    public CommandBuilder3_forge<A1, A2, String> greedyStringArg(String name) {
        return greedyStringArg(name, false);
    }

    public CommandBuilder3_forge<A1, A2, String> greedyStringArg(String name, boolean optional) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgType_forge.STRING, optional);
        // greedy() is the only difference from stringArg; the ArgType stays STRING.
        config.greedy();
        root.addArg(config);
        return new CommandBuilder3_forge<>(root);
    }

    /**
     * 贪婪字符串（带配置）
     */
    public CommandBuilder3_forge<A1, A2, String> greedyStringArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgType_forge.STRING);
        // greedy() is set before the consumer runs, so any mode the consumer sets is applied later
        // than the greedy setting.
        config.greedy();
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder3_forge<>(root);
    }

    /**
     * 单词字符串（不包含空格）
     */
    public CommandBuilder3_forge<A1, A2, String> wordStringArg(String name) {
        return wordStringArg(name, false);
    }

    public CommandBuilder3_forge<A1, A2, String> wordStringArg(String name, boolean optional) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgType_forge.STRING, optional);
        // word() is the only difference from stringArg; the ArgType stays STRING.
        config.word();
        root.addArg(config);
        return new CommandBuilder3_forge<>(root);
    }

    /**
     * 单词字符串（带配置）
     */
    public CommandBuilder3_forge<A1, A2, String> wordStringArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgType_forge.STRING);
        // As with the greedy variant, word() comes first and the consumer's own settings are
        // applied after it.
        config.word();
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder3_forge<>(root);
    }

    public CommandBuilder3_forge<A1, A2, ItemInput> itemArg(String name) {
        return itemArg(name, false);
    }

    public CommandBuilder3_forge<A1, A2, ItemInput> itemArg(String name, boolean optional) {
        // ITEM types the next stage on ItemInput rather than on a finished item stack.
        root.addArg(new ArgConfig_forge(name, ArgType_forge.ITEM, optional));
        return new CommandBuilder3_forge<>(root);
    }

    public CommandBuilder3_forge<A1, A2, ItemInput> itemArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgType_forge.ITEM);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder3_forge<>(root);
    }

    public CommandBuilder3_forge<A1, A2, ServerLevel> levelArg(String name) {
        return levelArg(name, false);
    }

    public CommandBuilder3_forge<A1, A2, ServerLevel> levelArg(String name, boolean optional) {
        // LEVEL types the next stage on ServerLevel.
        root.addArg(new ArgConfig_forge(name, ArgType_forge.LEVEL, optional));
        return new CommandBuilder3_forge<>(root);
    }

    public CommandBuilder3_forge<A1, A2, ServerLevel> levelArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgType_forge.LEVEL);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder3_forge<>(root);
    }

    public CommandBuilder3_forge<A1, A2, ResourceLocation> idArg(String name) {
        return idArg(name, false);
    }

    public CommandBuilder3_forge<A1, A2, ResourceLocation> idArg(String name, boolean optional) {
        // ID types the next stage on ResourceLocation.
        root.addArg(new ArgConfig_forge(name, ArgType_forge.ID, optional));
        return new CommandBuilder3_forge<>(root);
    }

    public CommandBuilder3_forge<A1, A2, ResourceLocation> idArg(String name, Consumer<ArgConfig_forge> configConsumer) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgType_forge.ID);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder3_forge<>(root);
    }
}
