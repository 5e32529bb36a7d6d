// Stand-in for Minecraft's BlockState (intermediary name class_2680): a plain stand-in so the project's code can run; not the game.
package net.minecraft;

public class class_2680 {
}
