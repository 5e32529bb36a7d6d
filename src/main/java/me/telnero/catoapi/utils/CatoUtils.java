/*
 * Static helpers with no state of their own that convert between string ids and game objects. A
 * string id is parsed through CatoResourceLocation and handed to a registry or server lookup. Each
 * collection method streams keys from the server or level it is given. It wraps every key in a new
 * CatoResourceLocation and collects the results into a List. Each call reads live data again.
 */
package me.telnero.catoapi.utils;

import com.mojang.authlib.GameProfile;

import java.util.Collection;
import java.util.Optional;
import java.util.UUID;
import java.util.stream.Collectors;

import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_3195;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

public class CatoUtils {
    /**
     * An id with no registry entry returns class_1802.field_8162 rather than null, so a miss
     * cannot be told apart from that entry by the result alone.
     */
    public static class_1792 getItem(String id) {
        CatoResourceLocation res = new CatoResourceLocation(id);
        Optional<class_6880.class_6883<class_1792>> opt = class_7923.field_41178.method_10223(res.getId());
        return opt.isPresent() ? (class_1792)((class_6880)opt.get()).comp_349() : class_1802.field_8162;
    }

    public static String getDimId(class_5321<class_1937> dim) {
        return dim.method_29177().toString();
    }

    /**
     * Builds a fresh list on every call, in the order method_29435 streams the keys.
     */
    public static Collection<CatoResourceLocation> getDimIds(MinecraftServer server) {
        return (Collection<CatoResourceLocation>)server.method_29435().stream().map((k) -> new CatoResourceLocation(k.method_29177())).collect(Collectors.toList());
    }

    /**
     * Returns whatever method_12896 yields for the parsed id, typed as Object, so callers must
     * cast.
     */
    public static Object getAdv(String id, MinecraftServer server) {
        CatoResourceLocation res = new CatoResourceLocation(id);
        return server.method_3851().method_12896(res.getId());
    }

    public static Collection<CatoResourceLocation> getAdvIds(MinecraftServer server) {
        return (Collection<CatoResourceLocation>)server.method_3851().method_12893().stream().map((a) -> new CatoResourceLocation(a.comp_1919())).collect(Collectors.toList());
    }

    /**
     * Reads the holder at the player's block position and gives "" when method_40230 yields no
     * key.
     */
    public static String getCurrentBiomeId(class_3222 player) {
        return (String)player.method_51469().method_23753(player.method_24515()).method_40230().map((k) -> k.method_29177().toString()).orElse("");
    }

    /**
     * Same key-to-wrapper mapping as getStructureIds, but over the registry chosen by
     * class_7924.field_41236.
     */
    public static Collection<CatoResourceLocation> getBiomeIds(class_1937 level) {
        return (Collection<CatoResourceLocation>)level.method_30349().method_30530(class_7924.field_41236).method_46754().map((k) -> new CatoResourceLocation(k.method_29177())).collect(Collectors.toList());
    }

    public static String getStructureId(class_3195 structure, class_1937 level) {
        return level.method_30349().method_30530(class_7924.field_41246).method_10221(structure).toString();
    }

    public static Collection<CatoResourceLocation> getStructureIds(class_1937 level) {
        return (Collection<CatoResourceLocation>)level.method_30349().method_30530(class_7924.field_41246).method_46754().map((k) -> new CatoResourceLocation(k.method_29177())).collect(Collectors.toList());
    }

    /**
     * When method_14512 finds no profile the UUID's own string is returned, so the result is never
     * empty for a non-null uuid.
     */
    public static String getPlayerName(UUID uuid, MinecraftServer server) {
        return (String)server.method_3793().method_14512(uuid).map(GameProfile::getName).orElse(uuid.toString());
    }
}
