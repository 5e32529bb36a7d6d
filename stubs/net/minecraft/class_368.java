// Stand-in for Minecraft's Toast (intermediary name class_368): a plain stand-in so the project's code can run; not the game.
package net.minecraft;

public interface class_368 {
}
