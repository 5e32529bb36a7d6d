// Stand-in for Minecraft's DeltaTracker (intermediary name class_9779): a plain stand-in so the project's code can run; not the game.
package net.minecraft;

public class class_9779 {
}
