/*
 * A record packet that can go either way. Each side has a static handler of its own, and one
 * instance handler runs on both sides.
 */
package me.telnero.catoapi.testmod.packets;

import java.util.ArrayList;
import java.util.List;

import me.telnero.catoapi.network.PacketContext;
import me.telnero.catoapi.network.PacketTarget;
import me.telnero.catoapi.network.annotation.CatoPacket;
import me.telnero.catoapi.network.annotation.PacketHandler;

/** A packet going both ways, with handlers for each side: static and instance, the context first or second. */
@CatoPacket(id = "testmod:ping", target = PacketTarget.BIDIRECTIONAL)
public record PingPacket(String text) {
    /**
     * Every handler adds an entry here, tagged with the side it ran on, so a test can see which
     * handlers fired.
     */
    public static final List<String> CALLS = new ArrayList<>();
    public static final List<Object> PLAYERS = new ArrayList<>();

    @PacketHandler(target = PacketTarget.SERVER)
    static void onServer(PacketContext context, PingPacket packet) {
        CALLS.add("server " + packet.text);
        // The context's player is kept so that tests can check who it came from.
        PLAYERS.add(context.getPlayer());
    }

    @PacketHandler(target = PacketTarget.CLIENT)
    static void onClient(PingPacket packet, PacketContext context) {
        CALLS.add("client " + packet.text);
        PLAYERS.add(context.getPlayer());
    }

    @PacketHandler(target = PacketTarget.BIDIRECTIONAL)
    void onEither(PacketContext context) {
        // An instance handler, so text is this record's own component, and isClient picks the side
        // label.
        CALLS.add((context.isClient() ? "client" : "server") + " either " + text);
    }
}
