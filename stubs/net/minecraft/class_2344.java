// Stand-in for Minecraft's FarmBlock (intermediary name class_2344): a plain stand-in so the project's code can run; not the game.
package net.minecraft;

public class class_2344 {
}
