// Stand-in for Minecraft's LocalPlayer (intermediary name class_746): a plain stand-in so the project's code can run; not the game.
package net.minecraft;

public class class_746 extends class_1657 {
}
