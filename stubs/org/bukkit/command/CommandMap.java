// Stand-in for Bukkit's CommandMap: finds a command by its label (name, alias or "prefix:name") and hands it the words after it.
package org.bukkit.command;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CommandMap {
    private final Map<String, Command> known = new HashMap<>();

    public boolean register(String fallbackPrefix, Command command) {
        String name = command.getName().toLowerCase(Locale.ROOT);
        known.put(name, command);
        known.put(fallbackPrefix + ":" + name, command);
        for (String alias : command.getAliases()) {
            known.putIfAbsent(alias.toLowerCase(Locale.ROOT), command);
        }
        return true;
    }

    public Command getCommand(String name) {
        return known.get(name.toLowerCase(Locale.ROOT));
    }

    /** Splits on single spaces, as Bukkit does; false when the label is unknown. */
    public boolean dispatch(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ", -1);
        Command command = getCommand(words[0]);
        if (command == null) return false;
        command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        return true;
    }

    /** Candidates for the last word of a partly typed line (without "/"); null for an unknown label. */
    public List<String> tabComplete(CommandSender sender, String cmdLine) {
        String[] words = cmdLine.split(" ", -1);
        Command command = getCommand(words[0]);
        if (command == null || words.length == 1) return null;
        return command.tabComplete(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }
}
