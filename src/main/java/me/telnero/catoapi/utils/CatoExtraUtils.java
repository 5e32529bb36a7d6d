/*
 * Builds a string id for a stack. An empty or null stack gives "". A Nexo-style id read from the
 * compound of component class_9334.field_49628 comes first. Otherwise the registry key of the
 * stack's item is used, passed through CatoResourceLocation. extractNexoId and its two small
 * getters do the tag search.
 */
package me.telnero.catoapi.utils;

import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

public class CatoExtraUtils {
    public static String getItemId(class_1799 stack) {
        if (stack == null || stack.method_7960()) return "";

        // Any Throwable raised while reading the component or its compound is swallowed, so the
        // call falls through to the registry lookup instead of failing.
        try {
            class_9279 customData = stack.method_58694(class_9334.field_49628);
            if (customData != null) {
                class_2487 tag = customData.method_57461();

                String nexoId = extractNexoId(tag);
                if (nexoId != null) return nexoId;
            }
        } catch (Throwable ignored) {
            // Fallback si falla el acceso al componente
        }

        // Fallback path, also reached when the tag holds no usable id; a null id from the wrapper
        // gives "".
        class_2960 loc = class_7923.field_41178.method_10221(stack.method_7909());
        CatoResourceLocation wrapper = new CatoResourceLocation(loc);
        return wrapper.getId() != null ? wrapper.getId().toString() : "";
    }

    /**
     * Keys are tried in a fixed order, and the first non-empty value wins: PublicBukkitValues
     * "nexo:id", then its "nexo:item", then the same two keys on the top-level tag. An empty
     * string counts as absent. Example: "sword" becomes "nexo:sword", while "nexo:sword" is
     * returned unchanged.
     */
    private static String extractNexoId(class_2487 tag) {
        if (tag == null) return null;

        class_2487 bukkitValues = getCompoundTag(tag, "PublicBukkitValues");

        if (bukkitValues != null) {
            String id = getStringTag(bukkitValues, "nexo:id");
            if (id != null && !id.isEmpty()) {
                return id.startsWith("nexo:") ? id : "nexo:" + id;
            }

            String item = getStringTag(bukkitValues, "nexo:item");
            if (item != null && !item.isEmpty()) {
                return item.startsWith("nexo:") ? item : "nexo:" + item;
            }
        }


        String id = getStringTag(tag, "nexo:id");
        if (id != null && !id.isEmpty()) {
            return id.startsWith("nexo:") ? id : "nexo:" + id;
        }

        String item = getStringTag(tag, "nexo:item");
        if (item != null && !item.isEmpty()) {
            return item.startsWith("nexo:") ? item : "nexo:" + item;
        }

        return null;
    }

    /**
     * An empty result becomes null, which is why callers test with != null.
     */
    private static class_2487 getCompoundTag(class_2487 tag, String key) {
        return tag.method_10562(key).orElse(null);
    }

    private static String getStringTag(class_2487 tag, String key) {
        return tag.method_10558(key).orElse(null);
    }
}
