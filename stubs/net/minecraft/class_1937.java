// Stand-in for Minecraft's Level (intermediary name class_1937): a plain stand-in so the project's code can run; not the game.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_1937 {
    private final MinecraftServer server;
    /** The biome of every position of this level. */
    public class_2960 biome = class_2960.method_60654("plains");

    public class_1937(MinecraftServer server) {
        this.server = server;
    }

    /** getServer: null for a client level. */
    public MinecraftServer method_8503() {
        return server;
    }

    /** registryAccess */
    public class_5455 method_30349() {
        return class_5455.method_40302(class_7923.field_41167);
    }

    /** getBiome */
    public class_6880<class_1959> method_23753(class_2338 pos) {
        return method_30349().method_30530(class_7924.field_41236).method_10223(biome).orElseThrow();
    }
}
