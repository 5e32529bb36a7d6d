// Stand-in for Minecraft's TextColor (intermediary name class_5251): a plain stand-in so the project's code can run; not the game.
package net.minecraft;

public record class_5251(int method_27716) {
    /** fromRgb: keeps the 24-bit colour. */
    public static class_5251 method_27717(int rgb) {
        return new class_5251(rgb & 0xFFFFFF);
    }
}
