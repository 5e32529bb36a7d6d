/*
 * Gives a ten-argument command a typed front over a shared CommandBuilder. Every permission method
 * and register forward directly to root, and each setter returns this so calls chain. The type
 * parameters A1 to A10 only constrain the executor that executes accepts.
 */
package me.telnero.catoapi.spigot.command;

public class CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, A10> {
    private final CommandBuilder root;

    public CommandBuilder10(CommandBuilder root) {
        this.root = root;
    }

    public CommandBuilder getRoot() { return this.root; }

    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, A10> permissionLevel(int level) {
        root.permissionLevel(level);
        return this;
    }
    
    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, A10> permission(int level) {
        root.permission(level);
        return this;
    }
    
    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, A10> permission(String permissionNode) {
        root.permission(permissionNode);
        return this;   
    }
    
    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, A10> permission(String permissionNode, int defaultLevel) {
        root.permission(permissionNode, defaultLevel);
        return this;
    }

    /**
     * Passes the typed executor to root through setExecutor. Calling this again hands a new
     * executor to the same root.
     */
    public CommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, A10> executes(CommandExecutor.Executor10<A1, A2, A3, A4, A5, A6, A7, A8, A9, A10> executor) {
        root.setExecutor(executor);
        return this;
    }

    /**
     * Registration is delegated entirely to root, so any settings made earlier through root apply
     * as well.
     */
    public void register() { root.register(); }
}
