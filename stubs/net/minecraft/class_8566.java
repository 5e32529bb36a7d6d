// Stand-in for Minecraft's CraftingContainer (intermediary name class_8566): a plain stand-in so the project's code can run; not the game.
package net.minecraft;

public class class_8566 {
}
