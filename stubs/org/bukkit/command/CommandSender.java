// Stand-in for Bukkit's CommandSender: who runs a command, gets its messages and holds op and permissions.
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);

    String getName();

    boolean isOp();

    boolean hasPermission(String name);
}
