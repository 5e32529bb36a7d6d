// Stand-in for Minecraft's StreamCodec (intermediary name class_9139): writes a value to a buffer and reads it back; not the game.
package net.minecraft;

import java.util.function.BiConsumer;
import java.util.function.Function;

public interface class_9139<B, V> {
    /** decode */
    V method_56422(B buf);

    /** encode */
    void method_56425(B buf, V value);

    /** of(encoder, decoder) */
    static <B, V> class_9139<B, V> method_56437(BiConsumer<B, V> encoder, Function<B, V> decoder) {
        return new class_9139<>() {
            public V method_56422(B buf) {
                return decoder.apply(buf);
            }

            public void method_56425(B buf, V value) {
                encoder.accept(buf, value);
            }
        };
    }
}
