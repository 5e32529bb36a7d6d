// Stand-in for Minecraft's Entity (intermediary name class_1297): a plain stand-in so the project's code can run; not the game.
package net.minecraft;

public class class_1297 {
}
