// Stand-in for Minecraft's EditBox (intermediary name class_342): a plain stand-in so the project's code can run; not the game.
// It keeps its value, cursor and selection; while focused it takes typed characters and editing keys
// (GLFW codes), tells its responder of every change, and copies and pastes through the client's clipboard.
package net.minecraft;

import java.util.function.Consumer;

public class class_342 extends class_339 {
    private final class_327 font;
    private String value = "";
    private int maxLength = 32;
    private boolean editable = true;
    private int cursor;
    private int highlight;
    private Consumer<String> responder;
    private class_2561 hint;

    public class_342(class_327 font, int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
        this.font = font;
    }

    /** getValue */
    public String method_1882() {
        return value;
    }

    /** setValue: cut to the max length, cursor to the end. */
    public void method_1852(String text) {
        value = text.length() > maxLength ? text.substring(0, maxLength) : text;
        cursor = highlight = value.length();
        changed();
    }

    /** setResponder */
    public void method_1863(Consumer<String> responder) {
        this.responder = responder;
    }

    /** setHint */
    public void method_47404(class_2561 hint) {
        this.hint = hint;
    }

    /** setMaxLength */
    public void method_1880(int maxLength) {
        this.maxLength = maxLength;
        if (value.length() > maxLength) method_1852(value);
    }

    /** setEditable */
    public void method_1888(boolean editable) {
        this.editable = editable;
    }

    private void changed() {
        if (responder != null) responder.accept(value);
    }

    private String selected() {
        return value.substring(Math.min(cursor, highlight), Math.max(cursor, highlight));
    }

    /** Replaces the selection with the text, as much as the max length leaves room for. */
    private void insert(String text) {
        int start = Math.min(cursor, highlight);
        int end = Math.max(cursor, highlight);
        int room = maxLength - value.length() + (end - start);
        if (text.length() > room) text = text.substring(0, Math.max(0, room));
        value = value.substring(0, start) + text + value.substring(end);
        cursor = highlight = start + text.length();
        changed();
    }

    @Override
    public boolean method_25400(class_11905 event) {
        int codePoint = event.comp_4793();
        if (!field_22764 || !method_25370() || !editable || codePoint < 32 || codePoint == 127 || codePoint == '§') return false;
        insert(new String(Character.toChars(codePoint)));
        return true;
    }

    @Override
    public boolean method_25404(class_11908 event) {
        if (!field_22764 || !method_25370()) return false;
        int key = event.comp_4795();
        boolean ctrl = event.method_74240();
        class_309 keyboard = class_310.method_1551().field_1774;
        if (ctrl && key == 65) { // select all
            highlight = 0;
            cursor = value.length();
        } else if (ctrl && (key == 67 || key == 88)) { // copy, cut
            if (!selected().isEmpty()) keyboard.method_1455(selected());
            if (key == 88 && editable) insert("");
        } else if (ctrl && key == 86) { // paste
            if (editable) insert(keyboard.method_1460());
        } else if (key == 259 || key == 261) { // backspace, delete
            if (!editable) return true;
            if (cursor == highlight) {
                int other = key == 259 ? cursor - 1 : cursor + 1;
                if (other < 0 || other > value.length()) return true;
                highlight = other;
            }
            insert("");
        } else if (key == 262 || key == 263 || key == 268 || key == 269) { // right, left, home, end
            cursor = switch (key) {
                case 262 -> Math.min(value.length(), cursor + 1);
                case 263 -> Math.max(0, cursor - 1);
                case 268 -> 0;
                default -> value.length();
            };
            if (!event.method_74239()) highlight = cursor;
        } else {
            return false;
        }
        return true;
    }

    /** A click puts the cursor at the character clicked. */
    @Override
    protected void onClick(class_11909 event) {
        cursor = highlight = font.method_27523(value, (int) event.comp_4798() - method_46426() - 4).length();
    }

    @Override
    protected void renderWidget(class_332 graphics) {
        graphics.method_25294(method_46426(), method_46427(), method_46426() + method_25368(), method_46427() + method_25364(), method_25370() ? 0xFFFFFFFF : 0xFFA0A0A0);
        class_2561 shown = value.isEmpty() && hint != null && !method_25370() ? hint : class_2561.method_43470(value);
        graphics.method_27535(font, shown, method_46426() + 4, method_46427() + (method_25364() - 8) / 2, 0xFFE0E0E0);
    }
}
