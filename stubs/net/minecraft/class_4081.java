// Stand-in for Minecraft's MobEffectCategory (intermediary name class_4081): a plain stand-in so the project's code can run; not the game.
package net.minecraft;

public enum class_4081 {
    /** BENEFICIAL */
    field_18271,
    /** HARMFUL */
    field_18272,
    /** NEUTRAL */
    field_18273
}
