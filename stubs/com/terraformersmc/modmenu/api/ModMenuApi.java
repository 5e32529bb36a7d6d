// Stand-in for Mod Menu's API: the "modmenu" entrypoint that Mod Menu asks for the config screen
// behind a mod's config button.
package com.terraformersmc.modmenu.api;

import java.util.Map;

public interface ModMenuApi {

    /** The config screen of the mod that declares this entrypoint; by default none. */
    default ConfigScreenFactory<?> getModConfigScreenFactory() {
        return parent -> null;
    }

    /** Config screens this entrypoint provides for other mods, by mod id; by default none. */
    default Map<String, ConfigScreenFactory<?>> getProvidedConfigScreenFactories() {
        return Map.of();
    }
}
