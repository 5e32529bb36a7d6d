// Stand-in for Minecraft's Structure (intermediary name class_3195): a plain stand-in so the project's code can run; not the game.
package net.minecraft;

public class class_3195 {
}
