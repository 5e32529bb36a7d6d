// Stand-in for Minecraft's SoundEvent (intermediary name class_3414): a plain stand-in so the project's code can run; not the game.
package net.minecraft;

public record class_3414(class_2960 location) {
}
