/*
 * A server-bound packet whose handler stores the last one received, for checking that fields are
 * ordered by their order numbers and not by declaration.
 */
package me.telnero.catoapi.testmod.packets;

import java.util.List;

import me.telnero.catoapi.network.PacketTarget;
import me.telnero.catoapi.network.annotation.CatoPacket;
import me.telnero.catoapi.network.annotation.PacketField;
import me.telnero.catoapi.network.annotation.PacketHandler;

/** Fields declared out of their @PacketField order, and an unannotated one that goes last. */
@CatoPacket(id = "testmod:ordered", target = PacketTarget.SERVER)
public class OrderedPacket {
    public static OrderedPacket received;

    public List<String> rest;
    @PacketField(order = 1) public String second;
    @PacketField(order = 0) public int first;

    @PacketHandler(target = PacketTarget.SERVER)
    static void onServer(OrderedPacket packet) {
        received = packet;
    }
}
