// Stand-in for Fabric Loader: finds every fabric.mod.json on the classpath and in the jars of the mods
// folder, and answers from those mods.
// The game folder is the system property "fabric.gameDir" (default "run"); the environment is the client,
// which runs the integrated server too.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import net.fabricmc.api.EnvType;
import net.fabricmc.loader.api.metadata.ModMetadata;
import net.fabricmc.loader.api.metadata.ModOrigin;

public final class FabricLoader {

    private static FabricLoader instance;

    private final Path gameDir = Path.of(System.getProperty("fabric.gameDir", "run")).toAbsolutePath();
    private final Map<String, Mod> mods = new LinkedHashMap<>();

    private record Mod(JsonObject json, Path path) implements ModContainer, ModMetadata, ModOrigin, Version {
        public ModMetadata getMetadata() { return this; }
        public ModOrigin getOrigin() { return this; }
        public String getId() { return json.get("id").getAsString(); }
        public Version getVersion() { return this; }
        public String getFriendlyString() { return json.get("version").getAsString(); }
        public Kind getKind() { return Kind.PATH; }
        public List<Path> getPaths() { return List.of(path); }
    }

    public static synchronized FabricLoader getInstance() {
        if (instance == null) {
            instance = new FabricLoader();
            instance.discover();
        }
        return instance;
    }

    /**
     * Unlike Fabric Loader, this reads no "depends" entries and adds no built-in mods such as
     * "minecraft" or "java". A repeated id keeps the first mod found, with the classpath searched
     * before the mods folder.
     */
    private void discover() {
        try {
            Enumeration<URL> found = getClass().getClassLoader().getResources("fabric.mod.json");
            while (found.hasMoreElements()) {
                URL url = found.nextElement();
                Path path = url.getProtocol().equals("jar")
                        ? Path.of(((JarURLConnection) url.openConnection()).getJarFileURL().toURI())
                        : Path.of(url.toURI()).getParent();
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    Mod mod = new Mod(JsonParser.parseReader(reader).getAsJsonObject(), path);
                    mods.putIfAbsent(mod.getId(), mod);
                }
            }
            Path modsDir = gameDir.resolve("mods");
            if (Files.isDirectory(modsDir)) {
                try (DirectoryStream<Path> jars = Files.newDirectoryStream(modsDir, "*.jar")) {
                    for (Path jar : jars) {
                        try (ZipFile zip = new ZipFile(jar.toFile())) {
                            ZipEntry entry = zip.getEntry("fabric.mod.json");
                            if (entry == null) continue;
                            try (Reader reader = new InputStreamReader(zip.getInputStream(entry), StandardCharsets.UTF_8)) {
                                Mod mod = new Mod(JsonParser.parseReader(reader).getAsJsonObject(), jar);
                                mods.putIfAbsent(mod.getId(), mod);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Could not read the mods", e);
        }
    }

    /** Creates the entrypoint classes of every mod under the key ("main", "client"), in mod order. */
    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> result = new ArrayList<>();
        for (Mod mod : mods.values()) {
            JsonObject entrypoints = mod.json().getAsJsonObject("entrypoints");
            if (entrypoints == null || !entrypoints.has(key)) continue;
            for (JsonElement name : entrypoints.getAsJsonArray(key)) {
                try {
                    // Each entry must be a plain class name, which is created with its no-argument
                    // constructor. Fabric Loader also accepts an object entry with an adapter and
                    // value, and method or field references; these fail here.
                    result.add(type.cast(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Could not create entrypoint " + name, e);
                }
            }
        }
        return result;
    }

    public EnvType getEnvironmentType() {
        // This always gives the client, unlike Fabric Loader, which reports the side that is
        // actually running.
        return EnvType.CLIENT;
    }

    public Path getGameDir() {
        return gameDir;
    }

    public Path getConfigDir() {
        return gameDir.resolve("config");
    }

    /** From the system property "fabric.development" (default false). */
    public boolean isDevelopmentEnvironment() {
        return Boolean.getBoolean("fabric.development");
    }

    public boolean isModLoaded(String id) {
        return mods.containsKey(id);
    }

    public Optional<ModContainer> getModContainer(String id) {
        return Optional.ofNullable(mods.get(id));
    }

    public Collection<ModContainer> getAllMods() {
        return List.copyOf(mods.values());
    }
}
