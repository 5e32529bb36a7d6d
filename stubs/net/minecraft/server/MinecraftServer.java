// Stand-in for Minecraft's dedicated/integrated server class: a plain stand-in so the project's code can run; not the game.
package net.minecraft.server;

public class MinecraftServer {
}
