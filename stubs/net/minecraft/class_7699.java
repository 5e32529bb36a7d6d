// Stand-in for Minecraft's FeatureFlagSet (intermediary name class_7699): a plain stand-in so the project's code can run; not the game.
package net.minecraft;

public class class_7699 {
}
