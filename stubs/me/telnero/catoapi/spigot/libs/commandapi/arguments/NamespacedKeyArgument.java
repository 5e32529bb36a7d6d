// Stand-in for CommandAPI's NamespacedKeyArgument: one word read as a namespaced key.
package me.telnero.catoapi.spigot.libs.commandapi.arguments;

import me.telnero.catoapi.spigot.libs.commandapi.exceptions.WrapperCommandSyntaxException;

import org.bukkit.NamespacedKey;
import org.bukkit.command.CommandSender;

public class NamespacedKeyArgument extends Argument<NamespacedKey> {
    public NamespacedKeyArgument(String nodeName) {
        super(nodeName);
    }

    @Override
    public NamespacedKey parse(Reader in, CommandSender sender) throws WrapperCommandSyntaxException {
        String word = in.readWord();
        NamespacedKey key = NamespacedKey.fromString(word);
        if (key == null) throw new WrapperCommandSyntaxException("Invalid namespaced key '" + word + "'");
        return key;
    }
}
