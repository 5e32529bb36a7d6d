/*
 * Static front for loader-specific queries, delegating to a PlatformProvider installed through
 * setProvider. With no provider set, each query falls back to a default: false for flags, the
 * working directory with its config and mods subfolders for paths, and empty results for mod
 * lookups. getMinecraftVersion reads the game version directly and never consults the provider.
 */
package me.telnero.catoapi.platform;

import java.nio.file.Path;
import java.util.Collection;
import java.util.List;
import java.util.Optional;

import me.telnero.catoapi.platform.platform.PlatformProvider;

import net.minecraft.class_155;

public class CatoPlatform {

    /**
     * A later setProvider call replaces an earlier provider. Passing null brings back every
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

    public static boolean isForge(){
        return provider != null && provider.isForge();
    }

    public static Path getGameFolder() {
        return provider != null ? provider.getGameFolder() : Path.of(".");
    }

    public static Path getConfigFolder() {
        // With no provider, getConfigFolder gives ./config, resolved against the same fallback
        // game folder.
        return provider != null ? provider.getConfigFolder() : getGameFolder().resolve("config");
    }

    public static Path getModsFolder() {
        return provider != null ? provider.getModsFolder() : getGameFolder().resolve("mods");
    }

    public static boolean isDevelopmentEnvironment() {
        return provider != null && provider.isDevelopmentEnvironment();
    }

    public static String getMinecraftVersion() {
        return class_155.method_16673().comp_4024();
    }

    public static boolean isModLoaded(String modId) {
        return provider != null && provider.isModLoaded(modId);
    }

    public static CatoMod getMod(String modId) {
        // Throws IllegalArgumentException whenever the lookup comes back empty, which includes
        // every call made while no provider is set. For example, the message reads "Mod foo is not
        // loaded!".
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
