// Stand-in for CommandAPI's CommandArguments: the parsed values of a command line by argument name.
package me.telnero.catoapi.spigot.libs.commandapi.executors;

import java.util.Map;

public class CommandArguments {
    private final Map<String, Object> values;

    public CommandArguments(Map<String, Object> values) {
        this.values = values;
    }

    /** The parsed value, or null for an optional argument that was left out. */
    public Object get(String nodeName) {
        return values.get(nodeName);
    }
}
