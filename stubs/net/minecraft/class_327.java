// Stand-in for Minecraft's Font (intermediary name class_327): a plain stand-in so the project's code can run; not the game.
// Every character is 6 pixels wide and a line is 9 pixels high.
package net.minecraft;

public class class_327 {
    private static final int CHAR_WIDTH = 6;

    /** lineHeight */
    public final int field_2000 = 9;

    /** width(String) */
    public int method_1727(String text) {
        return text.codePointCount(0, text.length()) * CHAR_WIDTH;
    }

    /** width(Component) */
    public int method_27525(class_2561 text) {
        return method_1727(text.getString());
    }

    /** plainSubstrByWidth: the longest start of the text that fits in maxWidth. */
    public String method_27523(String text, int maxWidth) {
        int end = 0;
        while (end < text.length() && method_1727(text.substring(0, text.offsetByCodePoints(end, 1))) <= maxWidth) {
            end = text.offsetByCodePoints(end, 1);
        }
        return text.substring(0, end);
    }
}
