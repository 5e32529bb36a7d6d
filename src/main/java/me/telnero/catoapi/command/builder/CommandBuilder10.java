/*
 * Final step of the typed command builder once ten arguments exist. It only forwards permission,
 * requirement and executor settings to the shared root builder and has no method to add another
 * argument. Each setter returns this with its ten type parameters intact, so the settings can be
 * chained in any order before register().
 */
package me.telnero.catoapi.command.builder;

import java.util.function.Predicate;

import me.telnero.catoapi.permission.Permission;
import me.telnero.catoapi.permission.PermissionLevel;

import net.minecraft.class_2168;

/**
 * 命令构建步骤：10 个参数后
 */
public class CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, A10> {

    private final CommandBuilder root;

    public CommandBuilder10(CommandBuilder root) {
        this.root = root;
    }

    public CommandBuilder getRoot() {
        return root;
    }

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, A10> permissionLevel(int level) {
        root.permissionLevel(level);
        return this;
    }

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, A10> permissionLevel(PermissionLevel level) {
        root.permissionLevel(level);
        return this;
    }

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, A10> permission(int level) {
        root.permission(level);
        return this;
    }

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, A10> permission(PermissionLevel level) {
        root.permission(level);
        return this;
    }

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, A10> permission(Permission permission) {
        root.permission(permission);
        return this;
    }

    /**
     * The predicate is passed straight to root, and how it combines with the permission settings
     * above is decided there.
     */
    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, A10> requires(
            Predicate<class_2168> predicate) {
        root.requires(predicate);
        return this;
    }

    /**
     * The Executor10 type fixes the lambda to ten values in declaration order after the source.
     */
    @SuppressWarnings("unchecked")
    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, A10> executes(
            CommandExecutor.Executor10<A1, A2, A3, A4, A5, A6, A7, A8, A9, A10> executor) {
        root.setExecutor(executor);
        return this;
    }

    public void register() {
        root.register();
    }
}
