// Stand-in for Minecraft's Player (intermediary name class_1657): a plain stand-in so the project's code can run; not the game.
package net.minecraft;

public class class_1657 extends class_1297 {
}
