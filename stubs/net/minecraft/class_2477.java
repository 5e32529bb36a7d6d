// Stand-in for Minecraft's Language (intermediary name class_2477): the English texts of every loaded mod,
// read from assets/<mod id>/lang/en_us.json on the classpath.
package net.minecraft;

import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;

public class class_2477 {
    private static class_2477 instance;
    private final Map<String, String> texts = new HashMap<>();

    /** getInstance */
    public static synchronized class_2477 method_10517() {
        if (instance == null) {
            instance = new class_2477();
            FabricLoader.getInstance().getAllMods().forEach(mod -> instance.read(mod.getMetadata().getId()));
        }
        return instance;
    }

    private void read(String namespace) {
        try (InputStream in = class_2477.class.getClassLoader().getResourceAsStream("assets/" + namespace + "/lang/en_us.json")) {
            if (in == null) return;
            JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()
                    .entrySet().forEach(e -> texts.put(e.getKey(), e.getValue().getAsString()));
        } catch (Exception e) {
            throw new IllegalStateException("Could not read the " + namespace + " language file", e);
        }
    }

    /** getOrDefault: the key itself when there is no text for it. */
    public String method_48307(String key) {
        return texts.getOrDefault(key, key);
    }
}
