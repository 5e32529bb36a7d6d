// Stand-in for Minecraft's BlockPos (intermediary name class_2338): a plain stand-in so the project's code can run; not the game.
package net.minecraft;

public class class_2338 {
}
