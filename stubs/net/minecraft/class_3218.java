// Stand-in for Minecraft's ServerLevel (intermediary name class_3218): a plain stand-in so the project's code can run; not the game.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    public class_3218(MinecraftServer server) {
        super(server);
    }
}
