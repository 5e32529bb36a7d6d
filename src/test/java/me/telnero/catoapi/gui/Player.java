package me.telnero.catoapi.gui;

import net.minecraft.class_11905;
import net.minecraft.class_11908;
import net.minecraft.class_11909;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_4185;
import net.minecraft.class_437;

/**
 * A player at the keyboard and mouse: sends GLFW key codes, typed characters and left clicks to the
 * open screen, the way the game's input handler does.
 */
public final class Player {
    public static final int SHIFT = 1, CTRL = 2;
    public static final int ENTER = 257, BACKSPACE = 259, DELETE = 261, ESCAPE = 256, RIGHT = 262, LEFT = 263, DOWN = 264, HOME = 268, END = 269;
    public static final int A = 65, C = 67, F = 70, V = 86, Y = 89, Z = 90;

    private Player() {
    }

    public static class_437 screen() {
        return class_310.method_1551().field_1755;
    }

    public static void key(int key, int modifiers) {
        screen().method_25404(new class_11908(key, 0, modifiers));
    }

    public static void key(int key) {
        key(key, 0);
    }

    public static void type(String text) {
        text.codePoints().forEach(c -> screen().method_25400(new class_11905(c, 0)));
    }

    /** Left-clicks the middle of the widget. */
    public static void click(class_339 widget) {
        screen().method_25402(new class_11909(widget.method_46426() + widget.method_25368() / 2.0,
                widget.method_46427() + widget.method_25364() / 2.0, 0, 0), false);
    }

    public static class_4185 button(String label) {
        return screen().method_25396().stream()
                .filter(w -> w instanceof class_4185 && w.method_25369().getString().equals(label))
                .map(class_4185.class::cast).findFirst().orElseThrow();
    }

    /** Draws the open screen and returns every string drawn. */
    public static java.util.List<String> drawnText() {
        class_332 graphics = new class_332();
        screen().method_25394(graphics, 0, 0, 0f);
        return graphics.drawn.stream().filter(d -> d instanceof class_332.Text).map(d -> ((class_332.Text) d).text()).toList();
    }

    public static String clipboard() {
        return class_310.method_1551().field_1774.method_1460();
    }
}
