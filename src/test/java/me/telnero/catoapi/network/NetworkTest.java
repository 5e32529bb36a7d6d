/*
 * Exercises CatoNetwork end to end on a started FabricHost with one joined player. Registered
 * packet classes are serialized, sent through the host and decoded on the other side. Each test
 * packet class stores what it received in static fields. The tests read those fields right after
 * sending, so delivery completes before the send call returns. The host, the player and the
 * registrations are set once in start() and shared by every test. The tests cover each supported
 * field type, the side and player each handler sees, field order on the wire, refused element
 * counts, and errors for unregistered or unannotated classes.
 */
package me.telnero.catoapi.network;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.netty.buffer.Unpooled;

import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

import me.telnero.catoapi.testmod.packets.AllTypesPacket;
import me.telnero.catoapi.testmod.packets.OrderedPacket;
import me.telnero.catoapi.testmod.packets.PingPacket;
import me.telnero.catoapi.utils.CatoResourceLocation;

import net.fabricmc.host.FabricHost;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_7923;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class NetworkTest {
    static FabricHost host;
    static class_3222 player;

    @BeforeAll
    static void start() {
        // Registered before the entrypoint sets the platform, which then attaches its receivers.
        CatoNetwork.register(PingPacket.class);
        host = FabricHost.start(new PrintStream(OutputStream.nullOutputStream()));
        // These two are registered only after the host has started, and their handlers still
        // receive packets in the tests below.
        CatoNetwork.register(AllTypesPacket.class, OrderedPacket.class);
        player = host.join("Steve");
    }

    @Test
    void everySupportedFieldTypeArrivesEqualOnTheServer() throws Exception {
        AllTypesPacket sent = new AllTypesPacket();
        // Non-ASCII characters check that strings survive encoding.
        sent.name = "Steve's ✓";
        sent.count = -5;
        sent.big = Long.MAX_VALUE;
        sent.ratio = 0.25f;
        sent.precise = Math.PI;
        sent.flag = true;
        sent.small = -8;
        sent.medium = 3000;
        sent.letter = 'é';
        sent.uuid = UUID.randomUUID();
        sent.pos = new class_2338(1, -64, 300);
        sent.vec = new class_243(0.5, 70, -2.25);
        sent.location = CatoResourceLocation.parse("testmod:things/a");
        sent.identifier = class_2960.method_60654("stone");
        sent.stack = new class_1799(class_7923.field_41178.method_10223(class_2960.method_60654("diamond")).orElseThrow().comp_349(), 3);
        class_2487 inner = new class_2487();
        inner.method_10582("id", "nexo:ruby");
        sent.tag = new class_2487();
        sent.tag.method_10582("name", "x");
        // The tag nests one compound inside another, so nested compounds must round-trip too.
        sent.tag.method_10566("PublicBukkitValues", inner);
        sent.bytes = new byte[]{1, -2, 3};
        sent.ints = new int[]{7, 8};
        // A null array element must survive the round trip.
        sent.strings = new String[]{"a", null};
        sent.mode = AllTypesPacket.Mode.ON;
        sent.list = List.of("x", "y");
        sent.set = Set.of(1, 2, 3);
        sent.map = Map.of("k", 1, "v", 2);
        sent.queue = new LinkedList<>(List.of("q", "r"));
        sent.ordered = new LinkedHashSet<>(List.of("z", "a"));
        sent.sorted = new TreeMap<>(Map.of("b", 2, "a", 1));
        sent.point = new AllTypesPacket.Point(4, "p");
        sent.box = new AllTypesPacket.Box();
        sent.box.corner = sent.point;
        // Point(0, null) puts a null string inside an object that is itself inside a list.
        sent.box.path = List.of(new AllTypesPacket.Point(0, null));

        CatoNetwork.sendToServer(sent);

        AllTypesPacket got = AllTypesPacket.received;
        // The received packet is a new instance decoded from bytes, not the sent object passed
        // through.
        assertNotSame(sent, got);
        for (Field f : AllTypesPacket.class.getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers())) continue;
            Object a = f.get(sent), b = f.get(got);
            // Resource locations are compared by their string form; every other field by
            // Objects.deepEquals, which also compares arrays element by element.
            if (a instanceof CatoResourceLocation) { a = a.toString(); b = ((CatoResourceLocation) b).toString(); }
            assertTrue(Objects.deepEquals(a, b), f.getName() + ": " + a + " != " + b);
        }
    }

    @Test
    void handlersRunOnTheirSideWithThatSidesContext() {
        CatoNetwork.sendToServer(new PingPacket("up"));
        CatoNetwork.sendToPlayer(player, new PingPacket("down"));
        CatoNetwork.sendToAllPlayers(host.server.method_3760().method_14571(), new PingPacket("all"));

        // Each send reaches two handlers, one for its side and one for either side, so three sends
        // give six calls; the set comparison ignores their relative order.
        assertEquals(6, PingPacket.CALLS.size());
        assertEquals(Set.of("server up", "server either up", "client down", "client either down", "client all", "client either all"),
                Set.copyOf(PingPacket.CALLS));
        // In order: the sending player on the server, then the client's local player for each of
        // the two downward pings.
        assertEquals(List.of(player, host.client.field_1724, host.client.field_1724), PingPacket.PLAYERS);
    }

    @Test
    void fieldsGoInTheirOrderAndBadInputIsRefused() {
        class_2960 channel = class_2960.method_60654("testmod:ordered");
        // Skips CatoNetwork's encoder and sends raw bytes on the packet's channel, so only the
        // decoder is checked, against hand-written input.
        CatoNetwork.getPlatform().sendToServer(channel, ordered(1));
        OrderedPacket got = OrderedPacket.received;
        assertEquals(7, got.first);
        assertEquals("x", got.second);
        assertEquals(List.of("r"), got.rest);

        // A negative count and a count of 1000 are both refused, and the decode error arrives as
        // the cause of the RuntimeException thrown by the send.
        for (int count : new int[]{-1, 1000}) {
            RuntimeException e = assertThrows(RuntimeException.class, () -> CatoNetwork.getPlatform().sendToServer(channel, ordered(count)));
            assertEquals("Invalid element count: " + count, e.getCause().getMessage());
        }
        // The failed sends delivered nothing: received is still the earlier packet.
        assertSame(got, OrderedPacket.received);

        assertEquals("Packet class java.lang.String not registered",
                assertThrows(IllegalStateException.class, () -> CatoNetwork.sendToServer("ping")).getMessage());
        assertEquals("Class java.lang.String missing @CatoPacket",
                assertThrows(IllegalArgumentException.class, () -> CatoNetwork.register(String.class)).getMessage());
    }

    /** An OrderedPacket's bytes written by hand: first, second, then the list with the given count. */
    private static class_2540 ordered(int count) {
        class_2540 buf = new class_2540(Unpooled.buffer());
        // Layout: int 7, true, string "x", true, the list count, true, then one string "r"; with a
        // count of 1 this decodes to first=7, second="x" and rest=["r"].
        buf.writeInt(7).writeBoolean(true);
        buf.method_10814("x").writeBoolean(true);
        buf.writeInt(count).writeBoolean(true);
        buf.method_10814("r");
        return buf;
    }
}
