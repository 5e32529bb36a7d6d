// Stand-in for Minecraft's CustomPacketPayload (intermediary name class_8710): a payload knows its type, the id of its channel; not the game.
package net.minecraft;

public interface class_8710 {
    /** type */
    class_9154<? extends class_8710> method_56479();

    /** Type: a payload type, known by its id. */
    record class_9154<T extends class_8710>(class_2960 comp_2242) {
    }
}
