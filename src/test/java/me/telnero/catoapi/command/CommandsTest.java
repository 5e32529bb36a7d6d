/*
 * Runs server commands typed by one joined player and checks parsed arguments, error replies,
 * permission refusal, aliases and tab suggestions. The host and player are started once and shared
 * by every test. type resets the shared output and returns that line's chat lines. The test mod's
 * received list holds what the executor got, in argument order, so its indices line up with the
 * command's arguments.
 */
package me.telnero.catoapi.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import me.telnero.catoapi.testmod.commands.CommandsTestMod;
import me.telnero.catoapi.testmod.commands.CommandsTestMod.Color;

import net.fabricmc.host.FabricHost;
import net.minecraft.class_2168;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_7923;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CommandsTest {
    static final ByteArrayOutputStream out = new ByteArrayOutputStream();
    static FabricHost host;
    static class_3222 player;

    @BeforeAll
    static void start() {
        host = FabricHost.start(new PrintStream(out, true));
        player = host.join("Steve");
    }

    /** Types a line at the host and returns the chat lines it printed. */
    static List<String> type(String line) {
        out.reset();
        host.type(line);
        return out.toString().lines().filter(l -> l.startsWith("[chat] ")).map(l -> l.substring(7)).toList();
    }

    /**
     * Picks the message fromEnd places from the end of the player's chat (1 is the last) and
     * checks that its colour is 0xFF5555.
     */
    static void assertRed(int fromEnd) {
        class_2561 shown = player.chat.get(player.chat.size() - fromEnd);
        assertEquals(0xFF5555, shown.method_10866().method_10973().method_27716());
    }

    @Test
    void typedArgumentsReachTheExecutorParsed() {
        // "rEd" is accepted and shows as RED, so the colour match ignores case; the optional note
        // is absent and prints as null.
        assertEquals(List.of("gave 3 minecraft:diamond to Steve in RED at 1,-2,3 (null)"), type("/give_tm 3 Steve rEd diamond 1 -2 3"));
        // Indices 0 to 2 hold count, player and colour; index 3 is the item argument, compared by
        // identity with the registry's diamond; index 4 is the block position.
        assertEquals(List.of(3, player, Color.RED), CommandsTestMod.received.subList(0, 3));
        assertSame(class_7923.field_41178.method_10223(net.minecraft.class_2960.method_60654("diamond")).orElseThrow().comp_349(),
                ((net.minecraft.class_2290) CommandsTestMod.received.get(3)).method_9785());
        assertEquals(new class_2338(1, -2, 3), CommandsTestMod.received.get(4));

        // "@s" resolves to the typing player, and the quoted "a note" arrives as one argument.
        assertEquals(List.of("gave 10 minecraft:stick to Steve in BLUE at 0,0,0 (a note)"), type("/give_tm 10 @s blue minecraft:stick 0 0 0 \"a note\""));
    }

    @Test
    void badArgumentsShowTheErrorThePlayerSees() {
        assertEquals(List.of("Integer must not be more than 10, found 11", "give_tm 11 Steve red diamond 1 2 3<--[HERE]"),
                type("/give_tm 11 Steve red diamond 1 2 3"));
        // The range error fills two chat lines, so the coloured message is second from the end;
        // the bad enum value gives one line, so it is checked with 1.
        assertRed(2);
        assertEquals(List.of("Invalid value: purple"), type("/give_tm 1 Steve purple diamond 1 2 3"));
        assertRed(1);
    }

    @Test
    void aLevelTwoCommandIsRefusedForANonOp() {
        assertEquals(List.of("Unknown or incomplete command, see below for error", "op_tm<--[HERE]"), type("/op_tm"));
        // The level is reset in finally, so a failed assertion cannot leave the shared player an
        // op for the other tests.
        player.permissionLevel = 2;
        try {
            assertEquals(List.of("op only"), type("/op_tm"));
        } finally {
            player.permissionLevel = 0;
        }
    }

    @Test
    void aliasesNestedSubCommandsAndRawRegistrationRun() {
        assertEquals(List.of("hello"), type("/hello_tm"));
        assertEquals(List.of("hello"), type("/hi_tm"));
        assertEquals(List.of("added two words"), type("/list_tm items add two words"));
        assertEquals(List.of("added x"), type("/list_tm i add x"));
        assertEquals(List.of("joined"), type("/team_tm join"));
        assertEquals(List.of("raw"), type("/raw_tm"));
    }

    @Test
    void enumAndGivenSuggestions() {
        var dispatcher = host.server.method_3734().getDispatcher();
        // Suggestions are asked of the server dispatcher directly, with a source built from the
        // player, so nothing is typed or printed.
        class_2168 source = new class_2168(player);
        // A trailing space asks for the colour argument, which lists all three enum values in
        // lower case; "g" narrows them to green.
        assertEquals(List.of("blue", "green", "red"), suggestions(dispatcher.parse("give_tm 1 Steve ", source), dispatcher));
        assertEquals(List.of("green"), suggestions(dispatcher.parse("give_tm 1 Steve g", source), dispatcher));
        assertEquals(List.of("shop", "spawn"), suggestions(dispatcher.parse("warp_tm s", source), dispatcher));
    }

    static List<String> suggestions(com.mojang.brigadier.ParseResults<class_2168> parse, com.mojang.brigadier.CommandDispatcher<class_2168> dispatcher) {
        // join blocks until the completion future is done, then keeps just each suggestion's text.
        return dispatcher.getCompletionSuggestions(parse).join().getList().stream().map(s -> s.getText()).toList();
    }
}
