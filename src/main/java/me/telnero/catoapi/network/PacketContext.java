package me.telnero.catoapi.network;

import java.util.concurrent.Executor;

import net.minecraft.class_1657;

/**
 * What a packet handler gets besides the packet: the player on the receiving side (the sender on the
 * server, the local player on the client), which side that is, and the executor of that side's game
 * thread.
 */
public class PacketContext {
    private final class_1657 player;
    private final boolean isClient;
    private final Executor executor;

    public PacketContext(class_1657 player, boolean isClient, Executor executor) {
        this.player = player;
        this.isClient = isClient;
        this.executor = executor;
    }

    public class_1657 getPlayer() {
        return player;
    }

    public boolean isClient() {
        return isClient;
    }

    public Executor getExecutor() {
        return executor;
    }
}
