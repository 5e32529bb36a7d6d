package me.telnero.catoapi.testmod.commands;

import me.telnero.catoapi.command.CatoClientCommands;
import me.telnero.catoapi.command.context.ClientCommandSourceStack;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.class_2561;

/**
 * A mod that declares client commands with the library; each replies in the client player's chat.
 */
public class ClientCommandsTestMod implements ClientModInitializer {
    public enum Mode { FAST, SLOW }

    @Override
    public void onInitializeClient() {
        // /zoom_ctm <level 1..5> <mode> [label...]
        CatoClientCommands.create("zoom_ctm")
                .intArg("level", 1, 5)
                .enumArg("mode", Mode.class)
                .greedyStringArg("label", true)
                .executes((source, level, mode, label) -> reply(source, "zoom " + level + " " + mode + " " + label))
                .register();

        // /hud_ctm layout reset: a sub-command of a sub-command.
        CatoClientCommands.create("hud_ctm")
                .subCommand("layout", layout -> layout.subCommand("reset", reset -> reset.executes(source -> reply(source, "layout reset"))))
                .register();
    }

    private static void reply(ClientCommandSourceStack source, String text) {
        source.getPlayer().method_7353(class_2561.method_43470(text), false);
    }
}
