/*
 * Ten-argument end step for the NeoForge builder. It works with CommandSourceStack and the
 * NeoForge permission types, forwards each setting to the shared CommandBuilder_neoforge, and
 * returns this. No argument methods exist here, so a chain that reaches this step finishes with
 * settings, executes and register.
 */
package me.telnero.catoapi.command.builder;

import java.util.function.Predicate;

import me.telnero.catoapi.permission.PermissionLevel_neoforge;
import me.telnero.catoapi.permission.Permission_neoforge;

import net.minecraft.commands.CommandSourceStack;

/**
 * 命令构建步骤：10 个参数后
 * 尽头，不能再添加参数
 */
public class CommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, A10> {

    private final CommandBuilder_neoforge root;

    public CommandBuilder10_neoforge(CommandBuilder_neoforge root) {
        this.root = root;
    }

    public CommandBuilder_neoforge getRoot() {
        return root;
    }

    // 流畅链式调用，返回当前类型
    public CommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, A10> permissionLevel(int level) {
        // permissionLevel and permission each have int and PermissionLevel_neoforge overloads.
        // Each is forwarded to the matching root method, which decides how the two differ.
        root.permissionLevel(level);
        return this;
    }

    public CommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, A10> permissionLevel(PermissionLevel_neoforge level) {
        root.permissionLevel(level);
        return this;
    }

    public CommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, A10> permission(int level) {
        root.permission(level);
        return this;
    }

    public CommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, A10> permission(PermissionLevel_neoforge level) {
        root.permission(level);
        return this;
    }

    public CommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, A10> permission(Permission_neoforge permission) {
        root.permission(permission);
        return this;
    }

    public CommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, A10> requires(
            Predicate<CommandSourceStack> predicate) {
        root.requires(predicate);
        return this;
    }

    public CommandBuilder10_neoforge<A1, A2, A3, A4, A5, A6, A7, A8, A9, A10> executes(
            CommandExecutor.Executor10<A1, A2, A3, A4, A5, A6, A7, A8, A9, A10> executor) {
        // The executor's ten type parameters must match this step's, so a lambda with the wrong
        // value types does not compile. Root stores it through setExecutor.
        root.setExecutor(executor);
        return this;
    }

    /**
     * 注册命令到系统
     */
    public void register() {
        // No guard here: calling it before executes still reaches root.register.
        root.register();
    }
}
