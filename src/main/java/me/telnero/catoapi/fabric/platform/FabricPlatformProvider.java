package me.telnero.catoapi.fabric.platform;

import java.nio.file.Path;
import java.util.Collection;
import java.util.Optional;

import me.telnero.catoapi.platform.CatoMod;
import me.telnero.catoapi.platform.platform.PlatformProvider;

import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.ModContainer;
import net.fabricmc.loader.api.metadata.ModOrigin;

/**
 * Answers the platform queries from Fabric Loader.
 */
public class FabricPlatformProvider implements PlatformProvider {

    @Override
    public boolean isFabric() {
        return true;
    }

    @Override
    public boolean isNeoForge() {
        return false;
    }

    @Override
    public boolean isForge() {
        return false;
    }

    @Override
    public Path getGameFolder() {
        return FabricLoader.getInstance().getGameDir();
    }

    @Override
    public Path getConfigFolder() {
        return FabricLoader.getInstance().getConfigDir();
    }

    @Override
    public Path getModsFolder() {
        return getGameFolder().resolve("mods");
    }

    @Override
    public boolean isDevelopmentEnvironment() {
        return FabricLoader.getInstance().isDevelopmentEnvironment();
    }

    @Override
    public boolean isModLoaded(String modId) {
        return FabricLoader.getInstance().isModLoaded(modId);
    }

    @Override
    public Optional<CatoMod> getOptionalMod(String modId) {
        return FabricLoader.getInstance().getModContainer(modId).map(FabricPlatformProvider::toMod);
    }

    @Override
    public Collection<CatoMod> getMods() {
        return FabricLoader.getInstance().getAllMods().stream().map(FabricPlatformProvider::toMod).toList();
    }

    @Override
    public Collection<String> getModIds() {
        return FabricLoader.getInstance().getAllMods().stream().map(mod -> mod.getMetadata().getId()).toList();
    }

    /**
     * The file path is the first file the mod was loaded from, its jar when it came from one;
     * null when the mod has no file of its own, as when it is nested inside another mod's jar.
     */
    private static CatoMod toMod(ModContainer mod) {
        ModOrigin origin = mod.getOrigin();
        Path filePath = origin.getKind() == ModOrigin.Kind.PATH ? origin.getPaths().get(0) : null;
        return new CatoMod(mod.getMetadata().getVersion().getFriendlyString(), filePath);
    }
}
