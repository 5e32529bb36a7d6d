package me.telnero.catoapi.fabric;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.util.HashMap;
import java.util.Map;

import me.telnero.catoapi.CatoAPI;
import me.telnero.catoapi.config.CatoConfigScreens;

import net.minecraft.class_437;

/**
 * The Mod Menu entrypoint: the config button of catoapi and of each mod that registered a config
 * screen opens that screen. The registrations are read when Mod Menu asks, after every entrypoint ran.
 */
public class CatoAPIModMenu implements ModMenuApi {

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return factory(CatoAPI.MOD_ID);
    }

    @Override
    public Map<String, ConfigScreenFactory<?>> getProvidedConfigScreenFactories() {
        Map<String, ConfigScreenFactory<?>> factories = new HashMap<>();
        for (String modId : CatoConfigScreens.getModIds()) {
            if (!modId.equals(CatoAPI.MOD_ID)) factories.put(modId, factory(modId));
        }
        return factories;
    }

    private static ConfigScreenFactory<class_437> factory(String modId) {
        return parent -> (class_437) CatoConfigScreens.createScreen(modId, parent);
    }
}
