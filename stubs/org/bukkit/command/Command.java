// Stand-in for Bukkit's Command: a named command with aliases that runs and tab-completes the words typed after its label.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public abstract class Command {
    private final String name;
    private List<String> aliases = new ArrayList<>();

    protected Command(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<String> getAliases() {
        return aliases;
    }

    public Command setAliases(List<String> aliases) {
        this.aliases = new ArrayList<>(aliases);
        return this;
    }

    public abstract boolean execute(CommandSender sender, String commandLabel, String[] args);

    /** The candidates for the last word of args. */
    public abstract List<String> tabComplete(CommandSender sender, String alias, String[] args);
}
