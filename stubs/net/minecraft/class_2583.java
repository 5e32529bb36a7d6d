// Stand-in for Minecraft's Style (intermediary name class_2583): a plain stand-in so the project's code can run; not the game.
package net.minecraft;

public record class_2583(class_5251 method_10973) {
    public static final class_2583 field_24360 = new class_2583(null);

    /** withColor */
    public class_2583 method_27703(class_5251 color) {
        return new class_2583(color);
    }
}
