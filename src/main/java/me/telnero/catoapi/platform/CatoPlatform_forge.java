package me.telnero.catoapi.platform;

import java.nio.file.Path;
import java.util.Collection;
import java.util.List;
import java.util.Optional;

import me.telnero.catoapi.platform.platform.PlatformProvider;

import net.minecraft.SharedConstants;

/**
 * Central platform abstraction for the CatoAPI library.
 * <p>
 * This class provides methods for platform detection, environment information,
 * and mod registry access. Consuming mods can use this API to write
 * cross-platform code without any platform-specific dependencies.
 * </p>
 * <p>
 * The API automatically detects the current platform (Fabric, NeoForge, or Forge)
 * and provides a unified interface for accessing platform-specific functionality.
 * </p>
 *
 * <pre>{@code
 * import me.telnero.catoapi.platform.CatoMod;
 * import me.telnero.catoapi.platform.CatoPlatform_forge;
 *
 * // Check the current platform
 * if (CatoPlatform_forge.isFabric()) {
 *     // Fabric-specific code if needed
 * }
 *
 * // Get game folder path
 * Path gameFolder = CatoPlatform_forge.getGameFolder();
 * Path configFolder = CatoPlatform_forge.getConfigFolder();
 *
 * // Check development environment
 * if (CatoPlatform_forge.isDevelopmentEnvironment()) {
 *     // Development-specific code
 * }
 *
 * // Get Minecraft version
 * String mcVersion = CatoPlatform_forge.getMinecraftVersion();
 *
 * // Check if a mod is loaded
 * if (CatoPlatform_forge.isModLoaded("jei")) {
 *     // JEI-specific code
 * }
 *
 * // Get a mod wrapper for any loaded mod
 * Optional<CatoMod> ModOpt = CatoPlatform_forge.getOptionalMod("jei");
 * if (ModOpt.isPresent()) {
 *     String version = ModOpt.get().getVersion();
 * }
 *
 * // Or if you know the mod is loaded:
 * String version = CatoPlatform_forge.getMod("jei").getVersion();
 *
 * // Get all loaded mods
 * int modCount = CatoPlatform_forge.getMods().size();
 * }</pre>
 *
 * @see CatoMod
 */
public class CatoPlatform_forge {
    /**
     * Null until setProvider or autoDetectProvider assigns it. Every public query below returns a
     * fallback instead of failing on null.
     */
    private static volatile PlatformProvider provider;

    /**
     * Replaces any provider, including an auto-detected one; later queries use the new value.
     */
    public static void setProvider(PlatformProvider p) {
        provider = p;
    }

    public static PlatformProvider getProvider() {
        // If provider was not set by bootstrap, try to auto-detect platform via reflection
        if (provider == null) {
            // autoDetectProvider rechecks under its lock, so two threads that both saw null do not
            // each build a provider. If nothing is detected, provider stays null and every later
            // call tries again.
            autoDetectProvider();
        }
        return provider;
    }

    /**
     * Attempts to automatically detect and instantiate the platform provider.
     * Uses reflection to avoid hard dependencies on platform-specific classes.
     */
    private static synchronized void autoDetectProvider() {
        // Double-check after acquiring lock
        if (provider != null) return;

        // 1. Try Fabric
        try {
            // Platforms are tried in order Fabric, NeoForge, Forge, and the first provider that
            // instantiates wins. The loader class is probed first, so a platform's provider class
            // is only loaded where that loader exists. Throwable is caught, so a missing class or
            // a failing constructor moves on to the next platform.
            Class.forName("net.fabricmc.loader.api.FabricLoader");
            try {
                Class<?> clazz = Class.forName("me.telnero.catoapi.fabric.platform.FabricPlatformProvider");
                provider = (PlatformProvider) clazz.getDeclaredConstructor().newInstance();
                return;
            } catch (Throwable ignored) {}
        } catch (Throwable ignored) {}

        // 2. Try NeoForge
        try {
            Class.forName("net.neoforged.fml.ModList");
            try {
                Class<?> clazz = Class.forName("me.telnero.catoapi.neoforge.platform.NeoForgePlatformProvider");
                provider = (PlatformProvider) clazz.getDeclaredConstructor().newInstance();
                return;
            } catch (Throwable ignored) {}
        } catch (Throwable ignored) {}

        // 3. Try Forge
        try {
            // Forge is the last option, so no return is needed after it.
            Class.forName("net.minecraftforge.fml.ModList");
            try {
                Class<?> clazz = Class.forName("me.telnero.catoapi.forge.platform.ForgePlatformProvider");
                provider = (PlatformProvider) clazz.getDeclaredConstructor().newInstance();
            } catch (Throwable ignored) {}
        } catch (Throwable ignored) {}
    }

    // ---------------------------------------------------------------------
    //  Platform detection

    /**
     * Checks if the current platform is Fabric.
     *
     * @return true if running on Fabric
     */
    public static boolean isFabric() {
        PlatformProvider p = getProvider();
        // The platform checks all return false when no provider exists.
        return p != null && p.isFabric();
    }

    /**
     * Checks if the current platform is NeoForge.
     *
     * @return true if running on NeoForge
     */
    public static boolean isNeoForge() {
        PlatformProvider p = getProvider();
        return p != null && p.isNeoForge();
    }

    /**
     * Checks if the current platform is Forge.
     *
     * @return true if running on Forge (legacy)
     */
    public static boolean isForge() {
        PlatformProvider p = getProvider();
        return p != null && p.isForge();
    }

    // ---------------------------------------------------------------------
    //  Environment information

    /**
     * Gets the game folder path (.minecraft directory).
     *
     * @return the game folder path
     */
    public static Path getGameFolder() {
        PlatformProvider p = getProvider();
        // With no provider, paths fall back to "." and the config and mods folders resolve beneath
        // it.
        return p != null ? p.getGameFolder() : Path.of(".");
    }

    /**
     * Gets the config folder path.
     *
     * @return the config folder path
     */
    public static Path getConfigFolder() {
        PlatformProvider p = getProvider();
        return p != null ? p.getConfigFolder() : getGameFolder().resolve("config");
    }

    /**
     * Gets the mods folder path.
     *
     * @return the mods folder path
     */
    public static Path getModsFolder() {
        PlatformProvider p = getProvider();
        return p != null ? p.getModsFolder() : getGameFolder().resolve("mods");
    }

    /**
     * Checks if the game is running in a development environment.
     *
     * @return true if running in development
     */
    public static boolean isDevelopmentEnvironment() {
        PlatformProvider p = getProvider();
        return p != null && p.isDevelopmentEnvironment();
    }

    /**
     * Gets the Minecraft version the game is running.
     *
     * @return the Minecraft version string
     */
    public static String getMinecraftVersion() {
        // Read directly from SharedConstants, so this works even without a provider.
        return SharedConstants.m_183709_().m_132492_();
    }

    // ---------------------------------------------------------------------
    //  Mod registry access

    /**
     * Checks if a mod is currently loaded.
     *
     * @param modId the mod ID to check
     * @return true if the mod is loaded
     */
    public static boolean isModLoaded(String modId) {
        PlatformProvider p = getProvider();
        return p != null && p.isModLoaded(modId);
    }

    /**
     * Gets a {@link CatoMod} wrapper for a loaded mod.
     *
     * @param modId the mod ID
     * @return the CatoMod wrapper (never null)
     * @throws IllegalArgumentException if the mod is not loaded
     */
    public static CatoMod getMod(String modId) {
        // Unlike getOptionalMod, a mod that is not loaded, or a missing provider, ends in
        // IllegalArgumentException.
        return getOptionalMod(modId)
                .orElseThrow(() -> new IllegalArgumentException("Mod " + modId + " is not loaded!"));
    }

    /**
     * Gets a {@link CatoMod} wrapper for a mod if it's loaded.
     *
     * @param modId the mod ID
     * @return an Optional containing the CatoMod if loaded
     */
    public static Optional<CatoMod> getOptionalMod(String modId) {
        PlatformProvider p = getProvider();
        return p != null ? p.getOptionalMod(modId) : Optional.empty();
    }

    /**
     * Gets all loaded mods.
     *
     * @return a collection of all loaded mods
     */
    public static Collection<CatoMod> getMods() {
        PlatformProvider p = getProvider();
        // With no provider this returns an empty immutable list, never null.
        return p != null ? p.getMods() : List.of();
    }

    /**
     * Gets all loaded mod IDs.
     *
     * @return a collection of mod IDs
     */
    public static Collection<String> getModIds() {
        PlatformProvider p = getProvider();
        return p != null ? p.getModIds() : List.of();
    }
}
