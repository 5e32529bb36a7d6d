// Stand-in for Minecraft's SimpleSoundInstance (intermediary name class_1109): a plain stand-in so the project's code can run; not the game.
package net.minecraft;

public record class_1109(class_3414 sound, float pitch, float volume) {
    /** forUI(sound, pitch, volume) */
    public static class_1109 method_4757(class_3414 sound, float pitch, float volume) {
        return new class_1109(sound, pitch, volume);
    }
}
