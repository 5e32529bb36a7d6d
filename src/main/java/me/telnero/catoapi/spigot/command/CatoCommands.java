package me.telnero.catoapi.spigot.command;

/**
 * Entry point of the plugin side's command API: plugins start a command here and finish it with
 * {@link CommandBuilder#register()}.
 */
public class CatoCommands {

    /**
     * Starts a new command builder with fluent API.
     */
    public static CommandBuilder create(String name) {
        return CommandBuilder.create(name);
    }
}
