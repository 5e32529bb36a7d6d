package me.telnero.catoapi.network;

/**
 * The side a packet is sent to, and the side a handler runs on.
 */
public enum PacketTarget {
    CLIENT,
    SERVER,
    BIDIRECTIONAL
}
