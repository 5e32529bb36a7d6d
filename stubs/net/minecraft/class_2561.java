// Stand-in for Minecraft's Component (intermediary name class_2561): a plain stand-in so the project's code can run; not the game.
// It keeps its literal text or its translation key and arguments, a style and appended parts; a translated
// text shows the loaded language's text for its key.
package net.minecraft;

import com.mojang.brigadier.Message;

import java.util.ArrayList;
import java.util.List;

public class class_2561 implements Message {
    private final String literal;
    private final String key;
    private final Object[] args;
    class_2583 style = class_2583.field_24360;
    final List<class_2561> siblings = new ArrayList<>();

    class_2561(String literal, String key, Object[] args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    public static class_5250 method_43470(String text) {
        return new class_5250(text, null, null);
    }

    public static class_5250 method_43471(String key) {
        return new class_5250(null, key, new Object[0]);
    }

    public static class_5250 method_43469(String key, Object... args) {
        return new class_5250(null, key, args);
    }

    public static class_5250 method_43473() {
        return method_43470("");
    }

    /** copy */
    public class_5250 method_27661() {
        class_5250 copy = new class_5250(literal, key, args);
        copy.style = style;
        copy.siblings.addAll(siblings);
        return copy;
    }

    /** getStyle */
    public class_2583 method_10866() {
        return style;
    }

    /** getSiblings */
    public List<class_2561> method_10855() {
        return siblings;
    }

    /** The text of this part alone, without its siblings. */
    protected String ownText() {
        if (literal != null) return literal;
        Object[] shown = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            shown[i] = args[i] instanceof class_2561 c ? c.getString() : args[i];
        }
        try {
            return String.format(class_2477.method_10517().method_48307(key), shown);
        } catch (RuntimeException e) {
            return key;
        }
    }

    @Override
    public String getString() {
        StringBuilder sb = new StringBuilder(ownText());
        for (class_2561 sibling : siblings) sb.append(sibling.getString());
        return sb.toString();
    }

    @Override
    public String toString() {
        return getString();
    }
}
