// Stand-in for Minecraft's FriendlyByteBuf (intermediary name class_2540): a netty ByteBuf wrapping another and delegating to it, with the game's read/write members the project calls; not the game.
package net.minecraft;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.WrappedByteBuf;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class class_2540 extends WrappedByteBuf {
    public class_2540(ByteBuf source) {
        super(source);
    }

    /** writeVarInt: seven bits a byte, lowest first, the top bit set while more follow. */
    public class_2540 method_10804(int value) {
        for (; (value & ~0x7F) != 0; value >>>= 7) writeByte(value & 0x7F | 0x80);
        writeByte(value);
        return this;
    }

    /** readVarInt */
    public int method_10816() {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            byte b = readByte();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return value;
        }
    }

    /** writeUtf: the length of the UTF-8 bytes, then the bytes. */
    public class_2540 method_10814(String s) {
        return method_10813(s.getBytes(StandardCharsets.UTF_8));
    }

    /** readUtf */
    public String method_19772() {
        return new String(method_10795(), StandardCharsets.UTF_8);
    }

    /** writeByteArray */
    public class_2540 method_10813(byte[] bytes) {
        return method_10804(bytes.length).method_52983(bytes);
    }

    /** readByteArray */
    public byte[] method_10795() {
        byte[] bytes = new byte[method_10816()];
        method_52979(bytes);
        return bytes;
    }

    /** readBytes(byte[]) */
    public class_2540 method_52979(byte[] dst) {
        readBytes(dst);
        return this;
    }

    /** writeBytes(byte[]) */
    public class_2540 method_52983(byte[] src) {
        writeBytes(src);
        return this;
    }

    /** writeUUID */
    public class_2540 method_10797(UUID id) {
        writeLong(id.getMostSignificantBits());
        writeLong(id.getLeastSignificantBits());
        return this;
    }

    /** readUUID */
    public UUID method_10790() {
        return new UUID(readLong(), readLong());
    }

    /** writeBlockPos */
    public class_2540 method_10807(class_2338 pos) {
        writeInt(pos.method_10263());
        writeInt(pos.method_10264());
        writeInt(pos.method_10260());
        return this;
    }

    /** readBlockPos */
    public class_2338 method_10811() {
        return new class_2338(readInt(), readInt(), readInt());
    }

    /** writeVec3 */
    public class_2540 method_52955(class_243 vec) {
        writeDouble(vec.field_1352);
        writeDouble(vec.field_1351);
        writeDouble(vec.field_1350);
        return this;
    }

    /** readVec3 */
    public class_243 method_52996() {
        return new class_243(readDouble(), readDouble(), readDouble());
    }

    /** writeResourceLocation / writeIdentifier */
    public class_2540 method_10812(class_2960 id) {
        return method_10814(id.toString());
    }

    /** readResourceLocation / readIdentifier */
    public class_2960 method_10810() {
        return class_2960.method_60654(method_19772());
    }

    /** writeNbt */
    public class_2540 method_10794(class_2487 tag) {
        tag.write(this);
        return this;
    }

    /** readNbt */
    public class_2487 method_10798() {
        return class_2487.read(this);
    }

    /** writeEnum: the constant's ordinal. */
    public class_2540 method_10817(Enum<?> value) {
        return method_10804(value.ordinal());
    }

    /** readEnum */
    public <T extends Enum<T>> T method_10818(Class<T> type) {
        return type.getEnumConstants()[method_10816()];
    }
}
