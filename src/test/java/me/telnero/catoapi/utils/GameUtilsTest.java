/*
 * Checks CatoUtils and CatoExtraUtils against a FabricHost game with one joined player: item
 * lookup and its fallback, dimension, biome and structure ids, player names by UUID, and where an
 * item's id comes from.
 */
package me.telnero.catoapi.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.UUID;

import net.fabricmc.host.FabricHost;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_7923;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import org.junit.jupiter.api.Test;

class GameUtilsTest {

    /**
     * Turns locations into namespace:path strings so results compare against plain literals.
     */
    private static List<String> ids(java.util.Collection<CatoResourceLocation> locations) {
        return locations.stream().map(CatoResourceLocation::toString).toList();
    }

    @Test
    void answersFromTheRunningGame() {
        FabricHost host = FabricHost.start(new PrintStream(OutputStream.nullOutputStream()));
        class_3222 player = host.join("Alex");

        assertEquals("minecraft:diamond", class_7923.field_41178.method_10221(CatoUtils.getItem("diamond")).toString());
        // An unknown id and a malformed one both fall back to class_1802.field_8162 rather than
        // throwing.
        assertEquals(class_1802.field_8162, CatoUtils.getItem("no_such_item"));
        assertEquals(class_1802.field_8162, CatoUtils.getItem("Bad Id!"));

        // Compared as sets, since the order of dimensions is not asserted; the biome and structure
        // lists below are compared in order.
        assertEquals(java.util.Set.of("minecraft:overworld", "minecraft:the_nether", "minecraft:the_end"), java.util.Set.copyOf(ids(CatoUtils.getDimIds(host.server))));
        player.method_51469().biome = class_2960.method_60654("desert");
        assertEquals("minecraft:desert", CatoUtils.getCurrentBiomeId(player));
        assertEquals(List.of("minecraft:plains", "minecraft:desert", "minecraft:forest"), ids(CatoUtils.getBiomeIds(player.method_51469())));
        assertEquals(List.of("minecraft:village_plains", "minecraft:stronghold"), ids(CatoUtils.getStructureIds(player.method_51469())));

        assertEquals("Alex", CatoUtils.getPlayerName(player.method_5667(), host.server));
        UUID stranger = UUID.randomUUID();
        // A UUID the server does not know falls back to its string form.
        assertEquals(stranger.toString(), CatoUtils.getPlayerName(stranger, host.server));
    }

    @Test
    void itemIdComesFromCustomDataBeforeTheRegistry() {
        class_1799 plain = new class_1799(CatoUtils.getItem("stick"), 1);
        assertEquals("minecraft:stick", CatoExtraUtils.getItemId(plain));
        // class_1799.field_8037 gives the empty string rather than a registry id.
        assertEquals("", CatoExtraUtils.getItemId(class_1799.field_8037));

        class_1799 custom = new class_1799(CatoUtils.getItem("stick"), 1);
        class_2487 bukkit = new class_2487();
        bukkit.method_10582("nexo:id", "ruby_sword");
        class_2487 tag = new class_2487();
        tag.method_10566("PublicBukkitValues", bukkit);
        custom.set(class_9334.field_49628, new class_9279(tag));
        // An id under PublicBukkitValues takes its key's namespace: key nexo:id with value
        // ruby_sword yields nexo:ruby_sword.
        assertEquals("nexo:ruby_sword", CatoExtraUtils.getItemId(custom));

        class_2487 topLevel = new class_2487();
        topLevel.method_10582("nexo:item", "nexo:gem");
        // Replacing the custom data drops the nested entry; a top-level nexo:item value is
        // returned as written.
        custom.set(class_9334.field_49628, new class_9279(topLevel));
        assertEquals("nexo:gem", CatoExtraUtils.getItemId(custom));
    }
}
