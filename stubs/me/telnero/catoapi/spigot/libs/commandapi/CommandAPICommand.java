// Stand-in for CommandAPI's CommandAPICommand: a command with aliases, a permission, arguments, sub-commands and an executor; register() (once CommandAPI is loaded) puts it in the server's command map, which then parses typed lines with it.
package me.telnero.catoapi.spigot.libs.commandapi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.telnero.catoapi.spigot.libs.commandapi.arguments.Argument;
import me.telnero.catoapi.spigot.libs.commandapi.executors.CommandArguments;
import me.telnero.catoapi.spigot.libs.commandapi.executors.CommandExecutor;
import me.telnero.catoapi.spigot.libs.commandapi.exceptions.WrapperCommandSyntaxException;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class CommandAPICommand {
    private final String name;
    private final List<String> aliases = new ArrayList<>();
    private CommandPermission permission = CommandPermission.NONE;
    private final List<Argument<?>> arguments = new ArrayList<>();
    private final List<CommandAPICommand> subcommands = new ArrayList<>();
    private CommandExecutor executor;

    public CommandAPICommand(String name) {
        this.name = name;
    }

    public CommandAPICommand withAliases(String... aliases) {
        this.aliases.addAll(Arrays.asList(aliases));
        return this;
    }

    public CommandAPICommand withPermission(CommandPermission permission) {
        this.permission = permission;
        return this;
    }

    public CommandAPICommand withArguments(Argument<?>... arguments) {
        this.arguments.addAll(Arrays.asList(arguments));
        return this;
    }

    public CommandAPICommand withSubcommand(CommandAPICommand subcommand) {
        subcommands.add(subcommand);
        return this;
    }

    public CommandAPICommand executes(CommandExecutor executor) {
        this.executor = executor;
        return this;
    }

    /** Refused until the plugin carrying CommandAPI has called CommandAPI.onLoad. */
    public void register() {
        if (!CommandAPI.isLoaded()) {
            throw new IllegalStateException("CommandAPI has not been loaded: call CommandAPI.onLoad in the plugin's onLoad");
        }
        Command command = new Command(name) {
            @Override
            public boolean execute(CommandSender sender, String label, String[] args) {
                try {
                    run(sender, new Argument.Reader(String.join(" ", args)));
                } catch (WrapperCommandSyntaxException e) {
                    sender.sendMessage(e.getMessage());
                }
                return true;
            }

            @Override
            public List<String> tabComplete(CommandSender sender, String alias, String[] args) {
                return complete(sender, new Argument.Reader(String.join(" ", args)));
            }
        };
        command.setAliases(aliases);
        // Goes into the Bukkit command map under the prefix "commandapi", unlike CommandAPI, which
        // registers a Brigadier node tree with the server's dispatcher.
        Bukkit.getServer().getCommandMap().register("commandapi", command);
    }

    private boolean names(String word) {
        // Names and aliases match in any case here, unlike CommandAPI, whose sub-commands become
        // Brigadier literals that must match exactly.
        return name.equalsIgnoreCase(word) || aliases.stream().anyMatch(word::equalsIgnoreCase);
    }

    /**
     * A first word naming a sub-command goes on to it; otherwise the arguments are read in order
     * (a missing optional one is left out) and nothing may be left over.
     */
    private void run(CommandSender sender, Argument.Reader in) throws WrapperCommandSyntaxException {
        if (!permission.allows(sender)) {
            throw new WrapperCommandSyntaxException("You do not have permission to use this command");
        }
        String first = in.peekWord();
        for (CommandAPICommand sub : subcommands) {
            if (sub.names(first)) {
                in.readWord();
                sub.run(sender, in);
                return;
            }
        }
        Map<String, Object> values = new LinkedHashMap<>();
        for (Argument<?> argument : arguments) {
            if (!in.canRead()) {
                if (argument.isOptional()) continue;
                throw new WrapperCommandSyntaxException("Incomplete command: expected <" + argument.getNodeName() + ">");
            }
            values.put(argument.getNodeName(), argument.parse(in, sender));
        }
        if (in.canRead()) {
            throw new WrapperCommandSyntaxException("Unexpected text at end of command: '" + in.readRest() + "'");
        }
        if (executor == null) {
            throw new WrapperCommandSyntaxException("Unknown or incomplete command");
        }
        executor.run(sender, new CommandArguments(values));
    }

    /** Candidates for the last word: sub-command names and the suggestions of the argument it falls on. */
    private List<String> complete(CommandSender sender, Argument.Reader in) {
        List<String> candidates = new ArrayList<>();
        if (!permission.allows(sender)) return candidates;
        if (!in.atLastWord()) {
            String first = in.peekWord();
            for (CommandAPICommand sub : subcommands) {
                if (sub.names(first)) {
                    in.readWord();
                    return sub.complete(sender, in);
                }
            }
        } else {
            for (CommandAPICommand sub : subcommands) {
                if (sub.permission.allows(sender)) candidates.add(sub.name);
            }
        }
        Map<String, Object> values = new LinkedHashMap<>();
        for (Argument<?> argument : arguments) {
            if (in.atLastWord()) {
                if (argument.getOverriddenSuggestions() != null) {
                    candidates.addAll(argument.getOverriddenSuggestions().suggest(new SuggestionInfo<>(
                            sender, new CommandArguments(values), in.getText(), in.peekWord())));
                }
                break;
            }
            try {
                values.put(argument.getNodeName(), argument.parse(in, sender));
            } catch (WrapperCommandSyntaxException e) {
                return new ArrayList<>();
            }
        }
        String typed = in.peekWord().toLowerCase();
        candidates.removeIf(c -> !c.toLowerCase().startsWith(typed));
        return candidates;
    }
}
