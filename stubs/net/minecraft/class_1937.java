// Stand-in for Minecraft's Level (intermediary name class_1937): a plain stand-in so the project's code can run; not the game.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_1937 {
    private final MinecraftServer server;

    public class_1937(MinecraftServer server) {
        this.server = server;
    }

    /** getServer: null for a client level. */
    public MinecraftServer method_8503() {
        return server;
    }
}
