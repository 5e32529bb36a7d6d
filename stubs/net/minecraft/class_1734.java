// Stand-in for Minecraft's ResultSlot (intermediary name class_1734): a plain stand-in so the project's code can run; not the game.
package net.minecraft;

public class class_1734 {
}
