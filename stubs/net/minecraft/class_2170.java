// Stand-in for Minecraft's Commands (intermediary name class_2170): a plain stand-in so the project's code can run; not the game.
// The server's command dispatcher; building it hands it to Fabric API's command registration callback,
// as Fabric does in the game. Runs a typed command and shows errors as the player sees them.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.function.Consumer;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

public class class_2170 {
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    public class_2170(class_5364 environment) {
        class_7157 context = class_7157.method_46722(class_5455.method_40302(class_7923.field_41167), class_7701.field_40183);
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, context, environment);
    }

    /** literal */
    public static LiteralArgumentBuilder<class_2168> method_9247(String name) {
        return LiteralArgumentBuilder.literal(name);
    }

    /** argument */
    public static <T> RequiredArgumentBuilder<class_2168, T> method_9244(String name, ArgumentType<T> type) {
        return RequiredArgumentBuilder.argument(name, type);
    }

    /** Used by the host. */
    public CommandDispatcher<class_2168> getDispatcher() {
        return dispatcher;
    }

    /** Runs a typed command line (with or without its "/") for the source; used by the host. */
    public void performPrefixedCommand(class_2168 source, String command) {
        try {
            dispatcher.execute(command.startsWith("/") ? command.substring(1) : command, source);
        } catch (CommandSyntaxException e) {
            showError(e, source::method_9213);
        } catch (RuntimeException e) {
            source.method_9213(class_2561.method_43470("An unexpected error occurred trying to execute that command"));
        }
    }

    /** The error's message, then where in the line it arose, each sent as a failure. */
    public static void showError(CommandSyntaxException e, Consumer<class_2561> sendFailure) {
        sendFailure.accept(e.getRawMessage() instanceof class_2561 c ? c : class_2561.method_43470(e.getRawMessage().getString()));
        if (e.getContext() != null) sendFailure.accept(class_2561.method_43470(e.getContext()));
    }

    /** RegistrationEnvironment */
    public enum class_5364 {
        field_25419, field_25420, field_25421
    }
}
