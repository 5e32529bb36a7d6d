/*
 * A Fabric mod that registers its test commands at start-up, mostly through the library's builder
 * and once directly on the Brigadier dispatcher. Each command replies to its source in chat.
 * give_tm also puts its converted arguments in the shared received list, replacing the previous
 * call's values, so tests can check each value's type as well as the text.
 */
package me.telnero.catoapi.testmod.commands;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.telnero.catoapi.command.CatoCommands;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;

/**
 * A mod that declares server commands with the library; each command replies in chat and keeps
 * what its executor received in {@link #received}.
 */
public class CommandsTestMod implements ModInitializer {
    public enum Color { RED, GREEN, BLUE }

    /**
     * Static and shared by all calls, and it holds only the latest give_tm arguments, in the order
     * they are declared.
     */
    public static final List<Object> received = new ArrayList<>();

    @Override
    public void onInitialize() {
        // /give_tm <count 1..10> <target> <color> <item> <pos> [note]
        CatoCommands.create("give_tm")
                .intArg("count", 1, 10)
                .playerArg("target")
                .enumArg("color", Color.class)
                .itemArg("item")
                .blockPosArg("pos")
                .stringArg("note", true)
                .executes((source, count, target, color, item, pos, note) -> {
                    // Cleared first so that a second call doesn't add to the values of the first.
                    received.clear();
                    received.addAll(Arrays.asList(count, target, color, item, pos, note));
                    reply(source, "gave " + count + " " + item.method_9785() + " to " + target.method_7334().getName()
                            + " in " + color + " at " + pos.method_10263() + "," + pos.method_10264() + "," + pos.method_10260() + " (" + note + ")");
                })
                .register();

        // alias registers hi_tm as a second name for the same executor.
        CatoCommands.create("hello_tm").alias("hi_tm").executes(source -> reply(source, "hello")).register();

        // Sources below permission level 2 are refused.
        CatoCommands.create("op_tm").permissionLevel(2).executes(source -> reply(source, "op only")).register();

        // /list_tm items add <value>: a sub-command of a sub-command; items is also i.
        CatoCommands.create("list_tm")
                .subCommand("items", items -> items.alias("i")
                        .subCommand("add", add -> add.greedyStringArg("value").executes((source, value) -> reply(source, "added " + value))))
                .register();

        // /team_tm join: its sub-command is open to whoever may use /team_tm.
        CatoCommands.create("team_tm").permissionLevel(2).requires(source -> true)
                .subCommand("join", join -> join.executes(source -> reply(source, "joined")))
                .register();

        // The suggestions feed tab completion for the word.
        CatoCommands.create("warp_tm")
                .wordStringArg("place", c -> c.suggests("spawn", "shop", "arena"))
                .executes((source, place) -> reply(source, "warped to " + place))
                .register();

        // register also takes a callback that receives the dispatcher, for commands built directly
        // with Brigadier.
        CatoCommands.register(dispatcher -> dispatcher.register(class_2170.method_9247("raw_tm").executes(ctx -> {
            reply(ctx.getSource(), "raw");
            // Brigadier takes the returned int as the command's result.
            return 1;
        })));
    }

    private static void reply(class_2168 source, String text) {
        source.method_9226(() -> class_2561.method_43470(text), false);
    }
}
