// Stand-in for Minecraft's ItemStack (intermediary name class_1799): a plain stand-in so the project's code can run; not the game.
package net.minecraft;

import java.util.Objects;

public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(class_1802.field_8162, 0);
    /** OPTIONAL_STREAM_CODEC: the count, then (unless empty) the item's id in the buffer's item registry. */
    public static final class_9139<class_9129, class_1799> field_49268 = class_9139.method_56437((buf, stack) -> {
        buf.method_10804(stack.method_7960() ? 0 : stack.count);
        if (!stack.method_7960()) buf.method_10812(buf.method_56349().<class_1792>registry("item").method_10221(stack.item));
    }, buf -> {
        int count = buf.method_10816();
        return count <= 0 ? field_8037
                : new class_1799(buf.method_56349().<class_1792>registry("item").method_10223(buf.method_10810()).orElseThrow().comp_349(), count);
    });

    private final class_1792 item;
    private final int count;
    private final java.util.Map<class_9331<?>, Object> components = new java.util.HashMap<>();

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    /** getItem */
    public class_1792 method_7909() {
        return item;
    }

    /** getCount */
    public int method_7947() {
        return count;
    }

    /** get: the component of that type, or null. */
    @SuppressWarnings("unchecked")
    public <T> T method_58694(class_9331<T> type) {
        return (T) components.get(type);
    }

    /** Sets a component; the stand-in's way to give a stack custom data. */
    public <T> void set(class_9331<T> type, T value) {
        components.put(type, value);
    }

    /** isEmpty */
    public boolean method_7960() {
        return item == class_1802.field_8162 || count <= 0;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_1799 s && s.item == item && s.count == count;
    }

    @Override
    public int hashCode() {
        return Objects.hash(item, count);
    }

    @Override
    public String toString() {
        return count + " " + item;
    }
}
