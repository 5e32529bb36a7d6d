// Stand-in for Minecraft's FeatureFlags (intermediary name class_7701): a plain stand-in so the project's code can run; not the game.
package net.minecraft;

public class class_7701 {
    /** VANILLA_SET */
    public static final class_7699 field_40183 = new class_7699();
}
