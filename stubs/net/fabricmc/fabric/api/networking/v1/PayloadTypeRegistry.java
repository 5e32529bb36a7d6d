// Stand-in for Fabric API's payload type registry: the codec of each payload type, for each direction; the
// networking stand-ins write a sent payload with it and read it back on the other side.
package net.fabricmc.fabric.api.networking.v1;

import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public final class PayloadTypeRegistry {
    private static final PayloadTypeRegistry C2S = new PayloadTypeRegistry();
    private static final PayloadTypeRegistry S2C = new PayloadTypeRegistry();

    private final Map<class_2960, class_9139<? super class_2540, ? extends class_8710>> codecs = new HashMap<>();

    public static PayloadTypeRegistry playC2S() {
        return C2S;
    }

    public static PayloadTypeRegistry playS2C() {
        return S2C;
    }

    public <T extends class_8710> class_8710.class_9154<T> register(class_8710.class_9154<T> id, class_9139<? super class_2540, T> codec) {
        codecs.put(id.comp_2242(), codec);
        return id;
    }

    /** Carries a payload across the connection: writes it into a fresh buffer with its type's codec and reads it back. */
    @SuppressWarnings("unchecked")
    public class_8710 carry(class_8710 payload) {
        class_2960 id = payload.method_56479().comp_2242();
        class_9139<class_2540, class_8710> codec = (class_9139<class_2540, class_8710>) codecs.get(id);
        if (codec == null) throw new IllegalArgumentException("Payload type " + id + " is not registered");
        class_2540 buf = new class_2540(Unpooled.buffer());
        codec.method_56425(buf, payload);
        return codec.method_56422(buf);
    }
}
