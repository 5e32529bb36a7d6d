// Stand-in for Minecraft's Biome (intermediary name class_1959): a plain stand-in so the project's code can run; not the game.
package net.minecraft;

public class class_1959 {
}
