/*
 * Checks client-side commands through a test host. One player joins before all tests, and each
 * test types a command line and compares the chat lines the host prints. The output buffer is
 * shared, so type resets it before each line, so only the output of that line is compared.
 */
package me.telnero.catoapi.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import net.fabricmc.host.FabricHost;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ClientCommandsTest {
    static final ByteArrayOutputStream out = new ByteArrayOutputStream();
    static FabricHost host;

    @BeforeAll
    static void start() {
        host = FabricHost.start(new PrintStream(out, true));
        host.join("Alex");
    }

    /** Types a line at the host and returns the chat lines it printed. */
    static List<String> type(String line) {
        out.reset();
        host.type(line);
        // Keeps only lines that begin with "[chat] " and cuts those seven characters, leaving the
        // message text.
        return out.toString().lines().filter(l -> l.startsWith("[chat] ")).map(l -> l.substring(7)).toList();
    }

    @Test
    void aClientCommandRunsWithTypedArgumentsAndRepliesInTheClientChat() {
        assertEquals(List.of("zoom 3 SLOW null"), type("/zoom_ctm 3 slow"));
        assertEquals(List.of("zoom 5 FAST the whole view"), type("/zoom_ctm 5 FAST the whole view"));
        // The replies appear in the printed chat while the server player's own chat list stays
        // empty.
        assertTrue(host.player.chat.isEmpty());
    }

    @Test
    void aBadArgumentShowsTheSyntaxError() {
        assertEquals(List.of("Integer must not be less than 1, found 0", "zoom_ctm 0 fast<--[HERE]"), type("/zoom_ctm 0 fast"));
        // The last message in the client player's chat must carry the colour 0xFF5555.
        assertEquals(0xFF5555, host.client.field_1724.chat.get(host.client.field_1724.chat.size() - 1).method_10866().method_10973().method_27716());
    }

    @Test
    void aNestedSubCommandRuns() {
        assertEquals(List.of("layout reset"), type("/hud_ctm layout reset"));
    }
}
