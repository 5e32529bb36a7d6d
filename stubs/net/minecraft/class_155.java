// Stand-in for Minecraft's SharedConstants (intermediary name class_155): a plain stand-in so the project's code can run; not the game.
package net.minecraft;

public class class_155 {
    /** The game version this stand-in reports. */
    public record class_6489(String comp_4024) {
    }

    private static final class_6489 VERSION = new class_6489("1.21.10");

    public static class_6489 method_16673() {
        return VERSION;
    }
}
