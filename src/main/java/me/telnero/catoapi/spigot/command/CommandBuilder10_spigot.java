/*
 * Typed wrapper for a command taking ten arguments, sharing state with one CommandBuilder_spigot.
 * Permission calls and register go straight to that root, and each chaining method returns this.
 * A1 to A10 exist only to fix the executor signature that executes accepts.
 */
package me.telnero.catoapi.spigot.command;

public class CommandBuilder10_spigot<A1, A2, A3, A4, A5, A6, A7, A8, A9, A10> {
    private final CommandBuilder_spigot root;

    public CommandBuilder10_spigot(CommandBuilder_spigot root) {
        this.root = root;
    }

    public CommandBuilder_spigot getRoot() { return this.root; }

    public CommandBuilder10_spigot<A1, A2, A3, A4, A5, A6, A7, A8, A9, A10> permissionLevel(int level) {
        root.permissionLevel(level);
        return this;
    }
    
    public CommandBuilder10_spigot<A1, A2, A3, A4, A5, A6, A7, A8, A9, A10> permission(int level) {
        root.permission(level);
        return this;
    }
    
    public CommandBuilder10_spigot<A1, A2, A3, A4, A5, A6, A7, A8, A9, A10> permission(String permissionNode) {
        root.permission(permissionNode);
        return this;   
    }
    
    public CommandBuilder10_spigot<A1, A2, A3, A4, A5, A6, A7, A8, A9, A10> permission(String permissionNode, int defaultLevel) {
        root.permission(permissionNode, defaultLevel);
        return this;
    }

    /**
     * The executor is forwarded to root through setExecutor. Calling executes a second time passes
     * another executor to the same root.
     */
    public CommandBuilder10_spigot<A1, A2, A3, A4, A5, A6, A7, A8, A9, A10> executes(CommandExecutor.Executor10<A1, A2, A3, A4, A5, A6, A7, A8, A9, A10> executor) {
        root.setExecutor(executor);
        return this;
    }

    /**
     * Delegates to root, which holds every setting made through this wrapper or through getRoot.
     */
    public void register() { root.register(); }
}
