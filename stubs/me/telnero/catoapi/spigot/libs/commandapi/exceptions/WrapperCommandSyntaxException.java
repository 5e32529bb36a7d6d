// Stand-in for CommandAPI's WrapperCommandSyntaxException: a command failure whose message goes to the sender.
package me.telnero.catoapi.spigot.libs.commandapi.exceptions;

public class WrapperCommandSyntaxException extends Exception {
    public WrapperCommandSyntaxException(String message) {
        super(message);
    }
}
