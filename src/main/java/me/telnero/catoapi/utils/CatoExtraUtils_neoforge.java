/*
 * Resolves a stack to a string id in three steps. A null or empty stack gives "". An id stored by
 * Nexo in the stack's CUSTOM_DATA tag comes next. The stack's item key in BuiltInRegistries.ITEM
 * is the fallback. extractNexoId searches the tag, and the two private getters turn absent keys
 * into null, so every step can stop at the first hit.
 */
package me.telnero.catoapi.utils;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class CatoExtraUtils_neoforge {

    public static String getItemId(ItemStack stack) {
        if (stack == null || stack.isEmpty()) {
            return "";
        }

        // Catching Throwable keeps a component or tag read error from escaping; the method then
        // answers with the registry key.
        try {
            CustomData customData = stack.get(DataComponents.CUSTOM_DATA);
            if (customData != null) {
                CompoundTag tag = customData.copyTag();
                String nexoId = extractNexoId(tag);
                if (nexoId != null) {
                    return nexoId;
                }
            }
        } catch (Throwable ignored) {}

        // Used when there is no custom data or no Nexo key was found; if the wrapper reports a
        // null id the result is "".
        ResourceLocation location = BuiltInRegistries.ITEM.getKey(stack.getItem());
        CatoResourceLocation_neoforge wrapper = new CatoResourceLocation_neoforge(location);
        return wrapper.getId() != null ? wrapper.getId().toString() : "";
    }

    /**
     * Checks four keys in order: "nexo:id", then "nexo:item" inside PublicBukkitValues, then the
     * same pair at the top level. It returns the first non-empty one with the "nexo:" prefix added
     * only when missing. For example, stored "gem" yields "nexo:gem". It returns null when none
     * match.
     */
    private static String extractNexoId(CompoundTag tag) {
        if (tag == null) return null;

        CompoundTag bukkitValues = getCompoundTag(tag, "PublicBukkitValues");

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
     * Unwraps the Optional to null so extractNexoId can use plain null checks.
     */
    private static CompoundTag getCompoundTag(CompoundTag tag, String key) {
        return tag.getCompound(key).orElse(null);
    }

    private static String getStringTag(CompoundTag tag, String key) {
        return tag.getString(key).orElse(null);
    }
}
