// Stand-in for Minecraft's Screen (intermediary name class_437): a plain stand-in so the project's code can run; not the game.
package net.minecraft;

public class class_437 {
}
