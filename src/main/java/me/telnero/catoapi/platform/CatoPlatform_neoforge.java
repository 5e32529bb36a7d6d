/*
 * Same delegation as CatoPlatform, written against NeoForge's names. Every query except the
 * version forwards to the PlatformProvider given to setProvider. While none is set, they fall back
 * to false, the working directory and its config or mods subfolder, or empty collections. The
 * version comes from SharedConstants, so it does not depend on the provider.
 */
package me.telnero.catoapi.platform;

import java.nio.file.Path;
import java.util.Collection;
import java.util.List;
import java.util.Optional;

import me.telnero.catoapi.platform.platform.PlatformProvider;

import net.minecraft.SharedConstants;

public class CatoPlatform_neoforge {
    
    /**
     * setProvider replaces this provider on each call. Setting null returns every query to its
     * fallback.
     */
    private static PlatformProvider provider;
    
    public static void setProvider(PlatformProvider p) {
        provider = p;
    }
    
    public static PlatformProvider getProvider() {
        return provider;
    }
    
    public static boolean isFabric() {
        return provider != null && provider.isFabric();
    }
    public static boolean isNeoForge() {
        return provider != null && provider.isNeoForge();
    }
    public static boolean isForge() {
        return provider != null && provider.isForge();
    }

    public static Path getGameFolder() {
        return provider != null ? provider.getGameFolder() : Path.of(".");
    }

    public static Path getConfigFolder() {
        // With no provider, this yields ./config, built from the same fallback as getGameFolder.
        return provider != null ? provider.getConfigFolder() : getGameFolder().resolve("config");
    }

    public static Path getModsFolder() {
        return provider != null ? provider.getModsFolder() : getGameFolder().resolve("mods");
    }

    public static boolean isDevelopmentEnvironment() {
        return provider != null && provider.isDevelopmentEnvironment();
    }

    public static String getMinecraftVersion() {
        return SharedConstants.getCurrentVersion().id();
    }

    public static boolean isModLoaded(String modId) {
        return provider != null && provider.isModLoaded(modId);
    }

    public static CatoMod getMod(String modId) {
        // Raises IllegalArgumentException when the optional lookup is empty, which always happens
        // while no provider is set. For example, modId foo gives "Mod foo is not loaded!".
        return getOptionalMod(modId).orElseThrow(() -> new IllegalArgumentException("Mod " + modId + " is not loaded!"));
    }

    public static Optional<CatoMod> getOptionalMod(String modId) {
        return provider != null ? provider.getOptionalMod(modId) : Optional.empty();
    }

    public static Collection<CatoMod> getMods() {
        return provider != null ? provider.getMods() : List.of();
    }

    public static Collection<String> getModIds() {
        return provider != null ? provider.getModIds() : List.of();
    }
}
