package me.telnero.catoapi.config;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps each mod's config that has a screen, so the screen can be made for the mod.
 */
public final class CatoConfigScreens {

    private static final Map<String, CatoConfig> CONFIGS = new ConcurrentHashMap<>();

    private CatoConfigScreens() {
    }

    public static void register(String modId, CatoConfig config) {
        CONFIGS.put(modId, config);
    }

    /** The ids of the mods that registered a config screen. */
    public static Set<String> getModIds() {
        return CONFIGS.keySet();
    }

    /**
     * Makes the config screen of the mod, or gives back the parent when the mod registered none.
     */
    public static Object createScreen(String modId, Object parent) {
        CatoConfig config = CONFIGS.get(modId);
        return config == null ? parent : config.createConfigScreen(parent);
    }
}
