// Stand-in for Fabric API's client command internals: the client's command dispatcher, built when the player
// joins a world, and the running of a typed command on it before the server sees it.
package net.fabricmc.fabric.impl.command.client;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.ParseResults;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_310;
import net.minecraft.class_5251;
import net.minecraft.class_5455;
import net.minecraft.class_7157;
import net.minecraft.class_7701;
import net.minecraft.class_7923;

public final class ClientCommandInternals {
    private static CommandDispatcher<FabricClientCommandSource> activeDispatcher;

    private static final FabricClientCommandSource SOURCE = message -> class_310.method_1551().field_1724.method_7353(
            message.method_27661().method_27696(class_2583.field_24360.method_27703(class_5251.method_27717(0xFF5555))), false);

    /** Builds the client's dispatcher and hands it to the registration callbacks. */
    public static void createDispatcher() {
        activeDispatcher = new CommandDispatcher<>();
        ClientCommandRegistrationCallback.EVENT.invoker().register(activeDispatcher,
                class_7157.method_46722(class_5455.method_40302(class_7923.field_41167), class_7701.field_40183));
    }

    /** Runs a typed command (without its "/") whose first word is a client command; false leaves it to the server. */
    public static boolean executeCommand(String command) {
        if (activeDispatcher == null) return false;
        ParseResults<FabricClientCommandSource> parse = activeDispatcher.parse(command, SOURCE);
        if (!parse.isMatched()) return false;
        try {
            activeDispatcher.execute(parse);
        } catch (CommandSyntaxException e) {
            class_2170.showError(e, SOURCE::sendError);
        } catch (RuntimeException e) {
            SOURCE.sendError(class_2561.method_43470("An unexpected error occurred trying to execute that command"));
        }
        return true;
    }
}
