package me.telnero.catoapi.env;

import net.fabricmc.api.EnvType;
import net.fabricmc.loader.api.FabricLoader;

/**
 * Tells which side the game runs as.
 */
public final class CatoEnv {

    private CatoEnv() {
    }

    public static boolean isClient() {
        return FabricLoader.getInstance().getEnvironmentType() == EnvType.CLIENT;
    }
}
