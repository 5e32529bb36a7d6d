// Stand-in for Minecraft's Level (intermediary name class_1937): a plain stand-in so the project's code can run; not the game.
package net.minecraft;

public class class_1937 {
}
