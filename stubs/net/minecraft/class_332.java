// Stand-in for Minecraft's GuiGraphics (intermediary name class_332): a plain stand-in so the project's code can run; not the game.
package net.minecraft;

public class class_332 {
}
