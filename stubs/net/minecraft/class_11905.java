// Stand-in for Minecraft's CharacterEvent (intermediary name class_11905): a plain stand-in so the project's code can run; not the game.
package net.minecraft;

public record class_11905(int comp_4793, int modifiers) {
}
