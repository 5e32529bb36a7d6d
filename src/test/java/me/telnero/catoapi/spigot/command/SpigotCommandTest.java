/*
 * Types commands that the test plugin registers, as players on a simulated Bukkit host, and
 * compares the chat lines each command sends back. Each test builds a fresh host with Steve,
 * joined with true, and Alex, joined with false, then stops it, so a permission granted in one
 * test doesn't carry into the next. The tests check argument conversion, bounds, missing
 * arguments, permission refusals, tab completion and sub-commands against exact reply text.
 */
package me.telnero.catoapi.spigot.command;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandMap;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.BukkitHost;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The test plugin's commands (src/test: TestPlugin) typed through the Bukkit host. */
class SpigotCommandTest {
    private BukkitHost host;
    private Player steve;
    private Player alex;

    @BeforeEach
    void start() throws Exception {
        host = new BukkitHost();
        steve = host.join("Steve", true);
        alex = host.join("Alex", false);
    }

    @AfterEach
    void stop() {
        host.stop();
    }

    @Test
    void typedArgumentsReachTheExecutorConverted() {
        // The executor adds one to the amount, so 5 prints 6. ~2 is taken from Steve's y of 64,
        // giving 66, while the absolute 1 and -2.5 stay as typed. The greedy note keeps its double
        // space.
        assertEquals(List.of("6 Alex Location{world=world,x=1.0,y=66.0,z=-2.5} world hello  there"),
                host.type(steve, "/give2 5 Alex 1 ~2 -2.5 world hello  there"));
        // @s resolves to the player typing. ~ ~ ~ gives Steve's own position 0, 64, 0. The
        // optional note, left out, reaches the executor as null.
        assertEquals(List.of("64 Steve Location{world=world,x=0.0,y=64.0,z=0.0} world null"),
                host.type(steve, "/give2 63 @s ~ ~ ~ world"));
        assertEquals(List.of("painted GREEN"), host.type(steve, "/paint green"));
        // A bare id gets the minecraft namespace, and an id with its own namespace and path keeps
        // them as typed.
        assertEquals(List.of("CatoResourceLocation minecraft:stone"), host.type(steve, "/tag stone"));
        assertEquals(List.of("CatoResourceLocation mymod:a/b"), host.type(steve, "/tag mymod:a/b"));
    }

    @Test
    void boundsRequiredArgumentsAndEnumValuesAreChecked() {
        // 65 is past the upper bound of 1..64.
        assertEquals(List.of("Integer must not be more than 64, found 65"), host.type(steve, "/give2 65 Alex ~ ~ ~ world"));
        // The world follows the location and is not optional, so stopping after ~ ~ ~ is
        // incomplete.
        assertEquals(List.of("Incomplete command: expected <world>"), host.type(steve, "/give2 5 Alex ~ ~ ~"));
        assertEquals(List.of("Invalid enum value «purple»"), host.type(steve, "/paint purple"));
    }

    @Test
    void permissionNodeAndOpLevelRefuseOthers() {
        String refused = "You do not have permission to use this command";
        assertEquals(List.of(refused), host.type(alex, "/opcmd"));
        assertEquals(List.of(refused), host.type(alex, "/secret"));
        assertEquals(List.of("op ok"), host.type(steve, "/opcmd"));
        // The attachment grants the node, so the second /secret from Alex passes where the first
        // was refused.
        alex.addAttachment(null, "catotest.secret", true);
        assertEquals(List.of("secret ok"), host.type(alex, "/secret"));
    }

    @Test
    void enumAndSuggestsOfferTheirValues() {
        CommandMap commands = Bukkit.getServer().getCommandMap();
        assertEquals(List.of("red", "green", "blue"), commands.tabComplete(steve, "paint "));
        // The prefix G matches green, so completion ignores case.
        assertEquals(List.of("green"), commands.tabComplete(steve, "paint G"));
        assertEquals(List.of("banana"), commands.tabComplete(steve, "pick b"));
        assertEquals(List.of("ping", "echo"), commands.tabComplete(steve, "tools "));
    }

    @Test
    void subCommandsRunByNameAndAlias() {
        assertEquals(List.of("pong"), host.type(steve, "/tools ping"));
        // t is the alias of tools, and the greedy text keeps both words.
        assertEquals(List.of("echo a b"), host.type(steve, "/t echo a b"));
    }
}
