/*
 * A server-bound packet with fields of primitive, boxed, UUID, game position and id, array, enum,
 * collection, record and nested class type. The server handler stores the last packet in received,
 * so a test can compare it field by field with what it sent.
 */
package me.telnero.catoapi.testmod.packets;

import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

import me.telnero.catoapi.network.PacketTarget;
import me.telnero.catoapi.network.annotation.CatoPacket;
import me.telnero.catoapi.network.annotation.PacketField;
import me.telnero.catoapi.network.annotation.PacketHandler;
import me.telnero.catoapi.utils.CatoResourceLocation;

import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2960;

/** A packet with a field of every kind the serializer supports. */
@CatoPacket(id = "testmod:all_types", target = PacketTarget.SERVER)
public class AllTypesPacket {
    /**
     * Static, so it holds only the last packet handled.
     */
    public static AllTypesPacket received;

    public enum Mode { OFF, ON }

    /**
     * A record that is used both directly and inside Box's list.
     */
    public record Point(int x, String label) {
    }

    /**
     * A plain class holding a record and a list of records. Its equals and hashCode compare both
     * fields, so a received Box can be checked with assertEquals.
     */
    public static class Box {
        public Point corner;
        public List<Point> path;

        @Override
        public boolean equals(Object o) {
            return o instanceof Box b && Objects.equals(b.corner, corner) && Objects.equals(b.path, path);
        }

        @Override
        public int hashCode() {
            return Objects.hash(corner, path);
        }
    }

    /**
     * count, with order 0, comes before name, with order 1, even though it is declared after it.
     */
    @PacketField(order = 1) public String name;
    @PacketField(order = 0) public int count;
    public long big;
    public float ratio;
    public double precise;
    public boolean flag;
    public byte small;
    public short medium;
    public char letter;
    /**
     * Boxed, so unlike the primitive fields it can be left null.
     */
    public Integer missing;
    public UUID uuid;
    public class_2338 pos;
    public class_243 vec;
    public CatoResourceLocation location;
    public class_2960 identifier;
    public class_1799 stack;
    public class_2487 tag;
    public byte[] bytes;
    public int[] ints;
    public String[] strings;
    public Mode mode;
    public List<String> list;
    public Set<Integer> set;
    public Map<String, Integer> map;
    /**
     * Concrete collection types, besides the interface-typed ones above.
     */
    public LinkedList<String> queue;
    public LinkedHashSet<String> ordered;
    public TreeMap<String, Integer> sorted;
    public Point point;
    public Box box;

    @PacketHandler(target = PacketTarget.SERVER)
    static void onServer(AllTypesPacket packet) {
        received = packet;
    }
}
