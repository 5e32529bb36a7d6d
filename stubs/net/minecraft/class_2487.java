// Stand-in for Minecraft's CompoundTag (intermediary name class_2487): named strings and compounds, written to a byte buffer as type, name, value; not the game.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public class class_2487 {
    private static final byte END = 0;
    private static final byte STRING = 8;
    private static final byte COMPOUND = 10;

    private final Map<String, Object> values = new LinkedHashMap<>();

    /** putString */
    public void method_10582(String key, String value) {
        values.put(key, value);
    }

    /** put: a compound under a name */
    public void method_10566(String key, class_2487 tag) {
        values.put(key, tag);
    }

    /** getString: empty when the name holds no string. */
    public Optional<String> method_10558(String key) {
        return values.get(key) instanceof String s ? Optional.of(s) : Optional.empty();
    }

    /** getCompound: empty when the name holds no compound. */
    public Optional<class_2487> method_10562(String key) {
        return values.get(key) instanceof class_2487 tag ? Optional.of(tag) : Optional.empty();
    }

    void write(class_2540 buf) {
        values.forEach((key, value) -> {
            buf.writeByte(value instanceof String ? STRING : COMPOUND);
            buf.method_10814(key);
            if (value instanceof String s) buf.method_10814(s);
            else ((class_2487) value).write(buf);
        });
        buf.writeByte(END);
    }

    static class_2487 read(class_2540 buf) {
        class_2487 tag = new class_2487();
        for (byte type; (type = buf.readByte()) != END; ) {
            String key = buf.method_19772();
            switch (type) {
                case STRING -> tag.values.put(key, buf.method_19772());
                case COMPOUND -> tag.values.put(key, read(buf));
                default -> throw new IllegalArgumentException("Unknown tag type " + type);
            }
        }
        return tag;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2487 tag && tag.values.equals(values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
