// Stand-in for Minecraft's Items (intermediary name class_1802): a few items, registered in the item registry.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8162 = item("air");

    static {
        for (String id : new String[]{"stone", "dirt", "diamond", "diamond_sword", "apple", "stick"}) item(id);
    }

    private static class_1792 item(String id) {
        return class_7923.field_41178.register(id, new class_1792());
    }
}
