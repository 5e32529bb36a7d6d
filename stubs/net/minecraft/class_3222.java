// Stand-in for Minecraft's ServerPlayer (intermediary name class_3222): a plain stand-in so the project's code can run; not the game.
package net.minecraft;

public class class_3222 extends class_1657 {
}
