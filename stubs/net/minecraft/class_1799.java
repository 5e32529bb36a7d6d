// Stand-in for Minecraft's ItemStack (intermediary name class_1799): a plain stand-in so the project's code can run; not the game.
package net.minecraft;

public class class_1799 {
}
