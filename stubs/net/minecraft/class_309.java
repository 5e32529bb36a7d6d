// Stand-in for Minecraft's KeyboardHandler (intermediary name class_309): a plain stand-in so the project's code can run; not the game.
// The clipboard is a string kept in memory.
package net.minecraft;

public class class_309 {
    private String clipboard = "";

    /** setClipboard */
    public void method_1455(String text) {
        clipboard = text;
    }

    /** getClipboard */
    public String method_1460() {
        return clipboard;
    }
}
