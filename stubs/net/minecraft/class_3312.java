// Stand-in for Minecraft's GameProfileCache (intermediary name class_3312): the profiles of the players the server has seen.
package net.minecraft;

import com.mojang.authlib.GameProfile;

import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class class_3312 {
    private final Map<UUID, GameProfile> profiles = new ConcurrentHashMap<>();

    /** Remembers a profile; the host adds each player that joins. */
    public void add(GameProfile profile) {
        profiles.put(profile.getId(), profile);
    }

    /** get(UUID) */
    public Optional<GameProfile> method_14512(UUID id) {
        return Optional.ofNullable(profiles.get(id));
    }
}
