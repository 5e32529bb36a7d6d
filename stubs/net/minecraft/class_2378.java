// Stand-in for Minecraft's Registry (intermediary name class_2378): values under their ids, in order of registration.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

public class class_2378<T> {
    private final class_5321<class_2378<T>> key;
    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> byValue = new LinkedHashMap<>();

    public class_2378() {
        this("root");
    }

    /** A registry under its id, e.g. "item". */
    public class_2378(String id) {
        this.key = class_5321.method_29180(class_2960.method_60654(id));
    }

    /** Adds a value under an id; used by the stand-ins to fill the registry. */
    public T register(String id, T value) {
        class_2960 key = class_2960.method_60654(id);
        byId.put(key, value);
        byValue.put(value, key);
        return value;
    }

    /** getKey: null for a value that is not registered. */
    public class_2960 method_10221(T value) {
        return byValue.get(value);
    }

    /** get(id) as a holder, empty for an unknown id. */
    public Optional<class_6880.class_6883<T>> method_10223(class_2960 id) {
        return Optional.ofNullable(byId.get(id)).map(value -> new class_6880.class_6883<>(value, class_5321.method_29179(key, id)));
    }

    /** listElementIds */
    public Stream<class_5321<T>> method_46754() {
        return byId.keySet().stream().map(id -> class_5321.method_29179(key, id));
    }
}
