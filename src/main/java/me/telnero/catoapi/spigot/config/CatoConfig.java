/*
 * Keeps a subclass's @ConfigField fields in step with a JSON file by reflection, using the
 * in-memory Gson tree mainJson as the meeting point between disk and fields. init() must run once
 * after construction: it copies each field's starting value as its default, adds the instance to
 * the static sync registry when any field has @ConfigSync, creates the file from the current
 * fields if it is missing, loads it, starts a polling watcher thread and may register a command
 * tree. Loading flows file → mainJson → fields, while set(), applyValues() and saveDefaults() flow
 * fields → mainJson → file. Each save and each successful load broadcasts the @ConfigSync values
 * through CatoNetwork, subject to canSync(). Static helpers convert nested objects, records,
 * lists, maps and command-line text to and from Java values.
 */
package me.telnero.catoapi.spigot.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.RecordComponent;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import me.telnero.catoapi.spigot.command.ArgConfig;
import me.telnero.catoapi.spigot.command.CatoCommands;
import me.telnero.catoapi.spigot.command.CommandBuilder;
import me.telnero.catoapi.spigot.config.annotation.ConfigCategory;
import me.telnero.catoapi.spigot.config.annotation.ConfigField;
import me.telnero.catoapi.spigot.config.annotation.ConfigSync;
import me.telnero.catoapi.spigot.config.packet.ConfigSyncPacket;
import me.telnero.catoapi.spigot.network.CatoNetwork;
import me.telnero.catoapi.spigot.utils.CatoMessageUtils;

import org.bukkit.entity.Player;

import sun.misc.Unsafe;

/**
 * Abstract foundation for all Cato configuration classes.
 * <p>
 * Provides automatic JSON persistence, reflection-based field
 * serialization with support for arbitrary {@link Object} types
 * (not just primitives), hot-reload via file watching, and
 * real-time network synchronisation to clients.
 * </p>
 *
 * <h3>Reflective serialization</h3>
 * <p>
 * Any non-primitive, non-{@link String} field that is <em>not</em>
 * a {@link java.util.List}, {@link java.util.Map}, array, or
 * abstract type is treated as a <strong>config object</strong> and
 * serialised/deserialised recursively via reflection into a nested
 * {@link JsonObject}. Nested config objects are supported to any
 * depth. Primitives, boxed types, {@link String}, enums, lists and
 * maps are handled by their own code paths.
 * </p>
 *
 * <h3>Built-in features</h3>
 * <ul>
 *   <li>Automatic JSON file management</li>
 *   <li>Declarative property serialisation via {@link ConfigField}</li>
 *   <li>Arbitrary object serialisation via reflection</li>
 *   <li>Hot-reload with file watching</li>
 *   <li>Optional network sync via {@link ConfigSync}</li>
 *   <li>Auto-generated commands</li>
 * </ul>
 */
public abstract class CatoConfig {

    // ----------------------------------------------------------------
    // Sync registry
    // ----------------------------------------------------------------

    private static final Map<String, CatoConfig> SYNC_CONFIGS = new ConcurrentHashMap<>();

    // ----------------------------------------------------------------
    // Instance fields
    // ----------------------------------------------------------------

    private final File file;
    /**
     * Top-level keys are either field names or category names that hold nested objects. load()
     * replaces the whole tree, while the write paths update it key by key.
     */
    protected JsonObject mainJson;
    /**
     * Timestamp of the file as seen after this instance's last save or load. The watcher reloads
     * only when the file's timestamp differs, so writes made by save() do not cause a reload.
     */
    private long lastModified;
    /**
     * Both flags start as true, but init() overwrites them after the first load, so the watcher
     * reacts only to changes that happen later.
     */
    private boolean lastCanSyncState = true;
    private boolean lastCanLoadState = true;
    private final Map<Field, Object> defaultFieldValues = new HashMap<>();

    /**
     * Constructs a new {@code CatoConfig} bound to the given file path.
     *
     * @param path the file path where the configuration is stored on disk
     */
    public CatoConfig(String path) {
        this.file = new File(path);
        // Starting with an empty tree lets the helpers that write into mainJson run before any
        // file has been read.
        this.mainJson = new JsonObject();
    }

    // ----------------------------------------------------------------
    // Static sync helpers
    // ----------------------------------------------------------------

    /** Returns the registry of all synchronising configurations, keyed by sync id. */
    public static Map<String, CatoConfig> getSyncConfigs() {
        // Returns the live concurrent map, not a copy, so callers also see configs that later
        // init() calls add.
        return SYNC_CONFIGS;
    }

    /** Triggers {@link #syncToAll()} on every registered sync configuration. */
    public static void syncAll() {
        // Each config checks its own guards inside syncToAll(), so configs with canSync() false
        // are skipped without any extra test here.
        for (CatoConfig cfg : SYNC_CONFIGS.values()) {
            cfg.syncToAll();
        }
    }

    // ----------------------------------------------------------------
    // Network sync helpers
    // ----------------------------------------------------------------

    /** {@return the sync identifier derived from the file name (without .json)} */
    public String getSyncId() {
        // Only the last path element is used: "plugins/x/cato.json" gives "cato". Configs that
        // share a file name in different folders therefore get the same id, and the later init()
        // replaces the earlier entry in the registry.
        String name = file.getName();
        if (name.endsWith(".json")) {
            return name.substring(0, name.length() - 5);
        }
        return name;
    }

    /** {@return {@code true} if at least one field carries {@code @ConfigSync}} */
    public boolean hasSyncableFields() {
        // getDeclaredFields covers only the concrete class, so annotated fields inherited from an
        // intermediate superclass are not seen here or by any other scan in this class.
        for (Field field : getClass().getDeclaredFields()) {
            if (field.isAnnotationPresent(ConfigField.class) &&
                field.isAnnotationPresent(ConfigSync.class)) {
                return true;
            }
        }
        return false;
    }

    /** {@return a {@link JsonObject} containing all {@code @ConfigSync} field values} */
    public JsonObject getSyncedFieldsAsJson() {
        JsonObject json = new JsonObject();
        // Values are read from the Java fields rather than from mainJson. The keys are the plain
        // field names even for fields in a @ConfigCategory, so the sent layout can differ from the
        // file layout.
        for (Field field : getClass().getDeclaredFields()) {
            if (field.isAnnotationPresent(ConfigField.class) &&
                field.isAnnotationPresent(ConfigSync.class)) {
                // Needed because config fields are usually private.
                field.setAccessible(true);
                try {
                    addJsonValueStatic(json, field.getName(), field.get(this));
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        return json;
    }

    /**
     * Sends this configuration's synced values to a single online player.
     */
    public void sendSyncToPlayer(Player player) {
        // Both guards must pass: there must be something to sync, and the subclass must currently
        // allow sync.
        if (!hasSyncableFields() || !canSync()) return;
        JsonObject json = getSyncedFieldsAsJson();
        // The payload is the compact JSON text of the synced fields, tagged with the file-based
        // sync id.
        CatoNetwork.sendToPlayer(player, new ConfigSyncPacket(getSyncId(), json.toString()));
    }

    /** Broadcasts synced values to <em>all</em> online players. */
    public void syncToAll() {
        if (!hasSyncableFields() || !canSync()) return;
        JsonObject json = getSyncedFieldsAsJson();
        CatoNetwork.sendToAllPlayers(new ConfigSyncPacket(getSyncId(), json.toString()));
    }

    /** Instructs a player to discard the cached copy of this configuration. */
    public void unsyncToPlayer(Player player) {
        // Unlike the sync methods, this one ignores canSync(), so the watcher can still send a
        // discard after canSync() has turned false.
        if (!hasSyncableFields()) return;
        // A null payload is the signal for the client to drop its cached copy.
        CatoNetwork.sendToPlayer(player, new ConfigSyncPacket(getSyncId(), null));
    }

    /** Instructs every client to discard the cached copy of this configuration. */
    public void unsyncToAll() {
        if (!hasSyncableFields()) return;
        CatoNetwork.sendToAllPlayers(new ConfigSyncPacket(getSyncId(), null));
    }

    // ----------------------------------------------------------------
    // Lifecycle hooks
    // ----------------------------------------------------------------

    /** Override to control whether this configuration is broadcast to clients. */
    protected boolean canSync() {
        return true;
    }

    /**
     * Override to control whether this configuration may be loaded from disk.
     * When this returns {@code false}, all fields are reset to their
     * {@link #init() default} values instead of the file's values.
     */
    protected boolean canLoad() {
        // By default loading follows sync, so a subclass that overrides only canSync() changes
        // both behaviours.
        return canSync();
    }

    // ----------------------------------------------------------------
    // Reset
    // ----------------------------------------------------------------

    /**
     * Resets every {@link ConfigField} to the value captured during
     * {@link #init()} and fires {@link #onReload()}.
     */
    public synchronized void resetToDefaults() {
        // Only fields captured by init() are reset; before init() the map is empty and only
        // onReload() runs.
        for (Map.Entry<Field, Object> entry : defaultFieldValues.entrySet()) {
            Field field = entry.getKey();
            Object defaultValue = entry.getValue();
            field.setAccessible(true);
            try {
                // The stored default is copied again so that a caller who changes the field's list
                // or map does not change the default.
                field.set(this, cloneCollection(defaultValue));
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        // Only the Java fields change here; mainJson and the file keep their current content.
        onReload();
    }

    // ----------------------------------------------------------------
    // Initialization & persistence
    // ----------------------------------------------------------------

    /**
     * Initializes this configuration.
     */
    public void init() {
        // Defaults must be captured before load() overwrites the fields, because field
        // initialisers have run by now and load() has not.
        for (Field field : getClass().getDeclaredFields()) {
            if (field.isAnnotationPresent(ConfigField.class)) {
                field.setAccessible(true);
                try {
                    defaultFieldValues.put(field, cloneCollection(field.get(this)));
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }

        // Registration uses the file-based id, so syncAll() can reach this instance from then on.
        if (hasSyncableFields()) {
            SYNC_CONFIGS.put(getSyncId(), this);
        }

        // For a missing file: create the parent folders and an empty file, then write the fields'
        // current values as the file's first content.
        if (!file.exists()) {
            try {
                if (file.getParentFile() != null && !file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                file.createNewFile();
                // saveDefaults() also broadcasts, because it ends in save().
                saveDefaults();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // The flags are recorded after the first load, so the watcher compares against the state
        // that held once init() finished.
        load();
        lastCanSyncState = canSync();
        lastCanLoadState = canLoad();
        // The watcher starts only after load() has set lastModified, so its first check does not
        // reload the file again.
        startWatcher();

        // A blank or null name means no command; the trimmed name is the one that gets registered.
        if (getCommandName() != null && !getCommandName().trim().isEmpty()) {
            registerConfigCommand(getCommandName().trim());
        }
    }

    /** Writes the current JSON data to disk and broadcasts the update to clients. */
    public synchronized void save() {
        // FileWriter truncates the file, so the whole tree is written again on every save.
        try (FileWriter writer = new FileWriter(file)) {
            // HTML escaping is off, so characters such as < and & are written as they are and not
            // as unicode escapes.
            Gson gson = new GsonBuilder()
                    .setPrettyPrinting()
                    .disableHtmlEscaping()
                    .create();
            writer.write(gson.toJson(mainJson));
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Recording the timestamp right after the write keeps the watcher from treating this save
        // as an outside edit.
        lastModified = file.lastModified();
        // Every save also broadcasts, subject to the guards in syncToAll().
        syncToAll();
    }

    /**
     * Reads the JSON file from disk, maps it to fields via {@link ConfigField},
     * broadcasts to clients, and triggers {@link #onReload()}.
     * When {@link #canLoad()} returns {@code false}, fields are reset to their
     * defaults instead.
     */
    public synchronized void load() {
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            StringBuilder jsonBuilder = new StringBuilder();
            String line;
            // Lines are joined without separators; JSON treats newlines as whitespace, so the
            // parse result is the same.
            while ((line = reader.readLine()) != null) {
                jsonBuilder.append(line);
            }
            String content = jsonBuilder.toString().trim();
            // An empty or whitespace-only file gives an empty tree. A top-level array or primitive
            // makes getAsJsonObject throw before the assignment, so mainJson keeps its old value
            // and the generic handler below prints the error.
            this.mainJson = content.isEmpty() ? new JsonObject() : JsonParser.parseString(content).getAsJsonObject();
            // The timestamp is taken before the fields are applied, so a failure while reading
            // fields does not make the watcher retry the same content.
            lastModified = file.lastModified();

            // When loading is disabled, the parsed tree still replaces mainJson, but the fields go
            // back to their defaults; resetToDefaults() fires onReload() and no broadcast happens.
            if (!canLoad()) {
                resetToDefaults();
                return;
            }

            // Keys missing from the file are added to mainJson from the current field values
            // during this step, but they are not written to disk until a later save.
            updateFieldsFromJson();
            syncToAll();
            onReload();

        } catch (JsonParseException e) {
            // A file that isn't valid JSON leaves the fields as they are; the tree is filled from
            // them, so a later save writes every setting and not only the changed one.
            e.printStackTrace();
            updateJsonFromFields();
        } catch (Exception e) {
            // Other failures, such as a missing file or a read error, are printed; the fields keep
            // whatever state they had reached.
            e.printStackTrace();
        }
    }

    /** Called after fields are populated during {@link #load()}. Override for custom logic. */
    protected void onReload() {
        // Default no-op
    }

    // ----------------------------------------------------------------
    // Internal persistence helpers
    // ----------------------------------------------------------------

    private void saveDefaults() {
        // Fills the tree from the fields first, because save() writes only what is in mainJson.
        updateJsonFromFields();
        save();
    }

    /**
     * Polls once per second on a daemon thread, which does not keep the JVM alive. Order per tick:
     * a change of canLoad() first, then a change of canSync(), then a changed file timestamp.
     * load(), resetToDefaults() and the sync calls therefore also run off the calling thread; load
     * and reset lock the config, as set() and applyValues() do.
     */
    private void startWatcher() {
        Thread watcherThread = new Thread(() -> {
            while (true) {
                try {
                    // Sleeping first means the first check runs one second after init().
                    Thread.sleep(1000);

                    // The canLoad() change is handled before the timestamp check, so re-enabling
                    // load reads the file even if its timestamp has not changed.
                    boolean currentCanLoad = canLoad();
                    if (currentCanLoad != lastCanLoadState) {
                        lastCanLoadState = currentCanLoad;
                        if (currentCanLoad) {
                            // Re-enabling load reads the file again instead of keeping the
                            // defaults.
                            load();
                        } else {
                            resetToDefaults();
                        }
                    }

                    boolean currentCanSync = canSync();
                    if (currentCanSync != lastCanSyncState) {
                        lastCanSyncState = currentCanSync;
                        if (currentCanSync) {
                            // Re-enabling sync pushes the current values at once instead of
                            // waiting for the next save or load.
                            syncToAll();
                        } else {
                            // Disabling sync tells clients to drop their copies.
                            unsyncToAll();
                        }
                    }

                    // A deleted file is not reloaded; only an existing file with a different
                    // timestamp is.
                    if (file.exists() && file.lastModified() != lastModified) {
                        // Set before load() so that a failing load does not trigger a retry every
                        // second; load() sets it again when it succeeds.
                        lastModified = file.lastModified();
                        load();
                    }
                } catch (InterruptedException e) {
                    // An interrupt ends the loop; any other exception is printed and polling goes
                    // on.
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, "CatoConfig-Watcher-" + file.getName());
        // A daemon thread, so it never keeps the JVM running.
        watcherThread.setDaemon(true);
        watcherThread.start();
    }

    // ----------------------------------------------------------------
    // Reflection → JSON  (top-level fields)
    // ----------------------------------------------------------------

    /**
     * Reads every {@link ConfigField} from the current JSON state and
     * assigns it back into the corresponding Java field via direct
     * reflection. Primitives, strings, enums, lists, maps, and config
     * objects are deserialised directly from the in-memory {@link JsonObject}.
     */
    private void updateFieldsFromJson() {
        for (Field field : getClass().getDeclaredFields()) {
            if (field.isAnnotationPresent(ConfigField.class)) {
                field.setAccessible(true);
                try {
                    String fieldName = field.getName();
                    // The category object is created in mainJson if it is missing, so the lookup
                    // below always has a parent.
                    JsonObject parent = getParentObject(field);
                    // Same key rule as the write side, so a field reads back the key it was saved
                    // under.
                    String jsonKey = resolveJsonKey(field, fieldName);

                    // A key missing from the file is filled with the field's current value, so the
                    // field keeps that value and the next save writes it to disk.
                    if (!parent.has(jsonKey)) {
                        addJsonValue(parent, jsonKey, field.get(this));
                    }

                    // Conversion errors are not caught in this loop. For example, "abc" for an int
                    // field makes getAsInt throw into load()'s generic handler, so fields not yet
                    // reached keep their values and onReload() is not called.
                    JsonElement value = parent.get(jsonKey);

                    // Boxed fields such as Integer are read like their primitives; a JSON null
                    // clears a String, enum or boxed field.
                    if (value.isJsonNull() && isNullableValueType(field.getType())) {
                        // Primitive fields are excluded because they cannot hold null; a JSON null
                        // for an int reaches getAsInt instead and throws.
                        field.set(this, null);
                    } else if (field.getType() == String.class) {
                        field.set(this, value.getAsString());
                    } else if (field.getType() == int.class || field.getType() == Integer.class) {
                        field.set(this, value.getAsInt());
                    } else if (field.getType() == long.class || field.getType() == Long.class) {
                        field.set(this, value.getAsLong());
                    } else if (field.getType() == double.class || field.getType() == Double.class) {
                        field.set(this, value.getAsDouble());
                    } else if (field.getType() == float.class || field.getType() == Float.class) {
                        field.set(this, value.getAsFloat());
                    } else if (field.getType() == boolean.class || field.getType() == Boolean.class) {
                        field.set(this, value.getAsBoolean());
                    } else if (field.getType() == byte.class || field.getType() == Byte.class) {
                        field.set(this, value.getAsByte());
                    } else if (field.getType() == short.class || field.getType() == Short.class) {
                        field.set(this, value.getAsShort());
                    } else if (field.getType() == char.class || field.getType() == Character.class) {
                        // Only the first character of the string is kept, so "yes" becomes 'y'.
                        field.set(this, value.getAsString().charAt(0));
                    } else if (field.getType().isEnum()) {
                        // Enum names are matched exactly through Enum.valueOf, so the case must
                        // match and an unknown name throws.
                        field.set(this, parseValue(value, field.getGenericType()));
                    } else if (List.class.isAssignableFrom(field.getType())) {
                        // readList always returns a new ArrayList, replacing whatever List type
                        // the field held before. A value that is not an array gives an empty list.
                        field.set(this, readList(field, value));
                    } else if (Map.class.isAssignableFrom(field.getType())) {
                        // The LinkedHashMap keeps the key order from the file.
                        field.set(this, readMap(field, value));
                    } else if (isConfigObject(field.getType())) {
                        // An object that fails to read (deserializeObject prints why) keeps the
                        // field's value.
                        Object obj = deserializeObject(value, field.getType());
                        // A value that is not an object, such as null or a number, gives obj null
                        // and clears the field.
                        if (obj != null || !value.isJsonObject()) field.set(this, obj);
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Lists, maps and config objects are not in this set, so a JSON null for them follows their
     * own branches.
     */
    private static boolean isNullableValueType(Class<?> type) {
        return type == String.class || type.isEnum() || type == Integer.class || type == Long.class
                || type == Double.class || type == Float.class || type == Boolean.class
                || type == Byte.class || type == Short.class || type == Character.class;
    }

    // ----------------------------------------------------------------
    // Reflection → JSON  (top-level fields → output)
    // ----------------------------------------------------------------

    /**
     * Iterates over all {@link ConfigField} instance variables and writes
     * them into {@link #mainJson} using {@link #addJsonValue} for every
     * type — natively supported where possible, and reflectively for
     * arbitrary objects.
     */
    private void updateJsonFromFields() {
        // This inlines the same key rule as resolveJsonKey. Existing keys are overwritten, and
        // keys in the tree that have no matching field are left alone.
        for (Field field : getClass().getDeclaredFields()) {
            if (field.isAnnotationPresent(ConfigField.class)) {
                field.setAccessible(true);
                try {
                    String fieldName = field.getName();
                    Object value = field.get(this);

                    ConfigCategory cat = field.getAnnotation(ConfigCategory.class);
                    String jsonKey = fieldName;
                    JsonObject parent;

                    if (cat != null) {
                        String categoryName = cat.value();
                        if (!mainJson.has(categoryName)) {
                            mainJson.add(categoryName, new JsonObject());
                        }
                        parent = mainJson.getAsJsonObject(categoryName);

                        // Example with category "db": field "db_host" is stored as "host", field
                        // "dbHost" as "Host", and field "port" stays "port".
                        if (fieldName.startsWith(categoryName)) {
                            jsonKey = fieldName.substring(categoryName.length());
                            if (jsonKey.startsWith("_") || jsonKey.startsWith("-")) {
                                jsonKey = jsonKey.substring(1);
                            }
                        }
                    } else {
                        parent = mainJson;
                    }

                    addJsonValue(parent, jsonKey, value);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    // ----------------------------------------------------------------
    // Field / Category helpers
    // ----------------------------------------------------------------

    private JsonObject getParentObject(Field field) {
        // Only the read path uses this helper; like the write path, it creates a missing category
        // object in place.
        ConfigCategory cat = field.getAnnotation(ConfigCategory.class);
        if (cat != null) {
            String categoryName = cat.value();
            if (!mainJson.has(categoryName)) {
                mainJson.add(categoryName, new JsonObject());
            }
            return mainJson.getAsJsonObject(categoryName);
        }
        return mainJson;
    }

    /**
     * Example: category "net" and field "net-port" give "port"; a field not starting with the
     * category name keeps its own name.
     */
    private static String resolveJsonKey(Field field, String fieldName) {
        ConfigCategory cat = field.getAnnotation(ConfigCategory.class);
        if (cat == null) return fieldName;

        String categoryName = cat.value();
        if (!fieldName.startsWith(categoryName)) return fieldName;

        String key = fieldName.substring(categoryName.length());
        if (key.startsWith("_") || key.startsWith("-")) {
            key = key.substring(1);
        }
        return key;
    }

    // ----------------------------------------------------------------
    // Collection reading (JSON → Java)
    // ----------------------------------------------------------------

    private static List<Object> readList(Field field, JsonElement value) {
        // For List<Integer> this is Integer, and each element is parsed against it.
        Type elementType = ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
        List<Object> list = new ArrayList<>();
        if (value.isJsonArray()) {
            for (JsonElement elem : value.getAsJsonArray()) {
                // Element types that neither parsePrimitive nor the config-object path handle,
                // such as nested lists, are added as null.
                list.add(parseValue(elem, elementType));
            }
        }
        return list;
    }

    private static Map<Object, Object> readMap(Field field, JsonElement value) {
        Map<Object, Object> map = new LinkedHashMap<>();
        // A non-object value gives an empty map rather than an error.
        if (!value.isJsonObject()) return map;

        ParameterizedType pType = (ParameterizedType) field.getGenericType();
        Type keyType = pType.getActualTypeArguments()[0];
        Type valueType = pType.getActualTypeArguments()[1];

        for (String keyStr : value.getAsJsonObject().keySet()) {
            // JSON keys are always strings, so each key is wrapped as a primitive and parsed by
            // key type: "5" becomes 5 for a Map<Integer, ?>. Key types that parsePrimitive does
            // not know give a null key.
            Object key = parsePrimitive(new JsonPrimitive(keyStr), keyType);
            Object val = parseValue(value.getAsJsonObject().get(keyStr), valueType);
            // If two JSON keys parse to the same Java key, such as "01" and "1" for Integer keys,
            // the later one in file order wins.
            map.put(key, val);
        }
        return map;
    }

    // ----------------------------------------------------------------
    // Value parsing (JSON → Java primitives / enums / objects)
    // ----------------------------------------------------------------

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object parsePrimitive(JsonElement elem, Type type) {
        // byte, short and char are not handled here; for those types the method falls through and
        // returns null.
        if (type == String.class)  return elem.getAsString();
        if (type == Integer.class || type == int.class)  return elem.getAsInt();
        if (type == Long.class   || type == long.class)   return elem.getAsLong();
        if (type == Double.class || type == double.class) return elem.getAsDouble();
        if (type == Float.class  || type == float.class)  return elem.getAsFloat();
        if (type == Boolean.class || type == boolean.class) return elem.getAsBoolean();

        Class<?> raw = getRawClass(type);
        if (raw.isEnum()) {
            // Exact constant names are required; a name that does not match throws
            // IllegalArgumentException.
            return Enum.valueOf((Class) raw, elem.getAsString());
        }
        return null;
    }

    /**
     * Deserialises a {@link JsonElement} into a Java object for the given
     * {@link Type}. Config objects are reflectively instantiated from a
     * {@link JsonObject}; strings, primitives and enums are parsed directly,
     * and any other type yields {@code null}.
     */
    private static Object parseValue(JsonElement elem, Type type) {
        Class<?> raw = getRawClass(type);
        // Config objects are checked first, because parsePrimitive would return null for them.
        if (isConfigObject(raw)) return deserializeObject(elem, raw);
        return parsePrimitive(elem, type);
    }

    private static Class<?> getRawClass(Type type) {
        // Type variables, wildcards and generic arrays give Object.class. isConfigObject rejects
        // it and parsePrimitive maps it to null.
        if (type instanceof Class<?> c) return c;
        if (type instanceof ParameterizedType pt) return (Class<?>) pt.getRawType();
        return Object.class;
    }

    /**
     * Returns {@code true} when {@code type} represents a reflectively
     * serialisable config object (i.e. not a primitive, string, enum,
     * collection, map, array, or abstract type).
     */
    private static boolean isConfigObject(Class<?> type) {
        // The checks run in order, from the cheap type tests down to the package-name filter.
        if (type == null || type.isPrimitive()) return false;
        if (type == String.class) return false;
        if (Number.class.isAssignableFrom(type)) return false;
        if (type == Boolean.class || type == Character.class) return false;
        if (type.isEnum()) return false;
        if (List.class.isAssignableFrom(type) || Map.class.isAssignableFrom(type)) return false;
        if (type.isArray()) return false;
        if (type.isInterface() || Modifier.isAbstract(type.getModifiers())) return false;
        // Other configs are never nested inside a config, whatever their class.
        if (CatoConfig.class.isAssignableFrom(type)) return false;

        String name = type.getName();
        // JDK and server classes, such as java.util.UUID or org.bukkit types, are rejected here,
        // so on the write side addJsonValueStatic stores them as JSON null.
        if (name.startsWith("java.")
                || name.startsWith("javax.")
                || name.startsWith("sun.")
                || name.startsWith("org.bukkit.")
                || name.startsWith("net.minecraft.")) {
            return false;
        }
        return true;
    }

    // ================================================================
    //  Reflective object serialization / deserialization
    // ================================================================

    /**
     * Deserialises a {@link JsonObject} into an instance of {@code type}
     * via reflection. Supports records (canonical constructor) and
     * regular classes (default constructor, fallback to
     * {@link Unsafe#allocateInstance} for classes without a no-arg ctor).
     */
    private static Object deserializeObject(JsonElement elem, Class<?> type) {
        // A non-object value returns null without throwing, and callers use that null to decide
        // whether to keep the old value.
        if (elem == null || !elem.isJsonObject()) return null;
        JsonObject jsonObj = elem.getAsJsonObject();

        try {
            if (type.isRecord()) {
                // Records are built through the canonical constructor, whose parameter types
                // follow component order.
                RecordComponent[] components = type.getRecordComponents();
                Class<?>[] paramTypes = new Class[components.length];
                Object[] args = new Object[components.length];
                for (int i = 0; i < components.length; i++) {
                    var rc = components[i];
                    paramTypes[i] = rc.getType();
                    // Missing components get primitiveDefault: 0, 0L, 0.0, false, "" or null.
                    args[i] = jsonObj.has(rc.getName())
                            ? parseValue(jsonObj.get(rc.getName()), rc.getGenericType())
                            : primitiveDefault(rc.getType());
                }
                var ctor = type.getDeclaredConstructor(paramTypes);
                ctor.setAccessible(true);
                return ctor.newInstance(args);
            } else {
                // Plain classes are created first and then filled field by field.
                Object instance = createInstance(type);
                Class<?> current = type;
                // Superclass fields are filled as well. Fields absent from the JSON keep what the
                // constructor set, or zero values when allocateInstance was used.
                while (current != null && current != Object.class) {
                    for (Field f : current.getDeclaredFields()) {
                        // Static and transient fields are skipped here as in serializeObject, so
                        // the same fields are written and read.
                        if (Modifier.isStatic(f.getModifiers()) || Modifier.isTransient(f.getModifiers())) continue;
                        if (f.isSynthetic()) continue;
                        f.setAccessible(true);
                        if (jsonObj.has(f.getName())) {
                            f.set(instance, parseValue(jsonObj.get(f.getName()), f.getGenericType()));
                        }
                    }
                    current = current.getSuperclass();
                }
                return instance;
            }
        } catch (Exception e) {
            // Any failure, whether in construction or in setting a field, is printed, and the
            // method returns null.
            e.printStackTrace();
        }
        return null;
    }

    // ================================================================
    //  Type-dispatched string parsing  (command input → Java object)
    // ================================================================

    /**
     * Parses a raw command-input string into the Java type described by
     * {@code type}.
     *
     * <p>Strings and primitives are converted directly. For any other
     * type the string is first attempted as a JSON object; if that fails
     * and the type is a record, the string is interpreted as
     * comma-separated values optionally wrapped in brackets and optionally
     * in {@code name=value} form. Otherwise {@code null} is returned.</p>
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object parseObjectFromString(String text, Type type) {
        // Blank text and the literal "null" both mean no value.
        if (text == null || text.trim().isEmpty() || text.equals("null")) return null;
        Class<?> raw = getRawClass(type);

        if (raw == String.class) return text;
        if (raw == Integer.class || raw == int.class) {
            // Unparsable numbers become 0 instead of an error: "12x" for an int gives 0.
            try { return Integer.parseInt(text.trim()); } catch (Exception e) { return 0; }
        }
        if (raw == Long.class || raw == long.class) {
            try { return Long.parseLong(text.trim()); } catch (Exception e) { return 0L; }
        }
        if (raw == Float.class || raw == float.class) {
            try { return Float.parseFloat(text.trim()); } catch (Exception e) { return 0f; }
        }
        if (raw == Double.class || raw == double.class) {
            try { return Double.parseDouble(text.trim()); } catch (Exception e) { return 0d; }
        }
        if (raw == Boolean.class || raw == boolean.class) {
            // Any text other than "true", in any case, gives false.
            return Boolean.parseBoolean(text.trim());
        }

        // JSON fallback for arbitrary objects
        try {
            // Only reached for types other than String and the handled primitives. A JSON
            // primitive such as an enum name is not an object, so enums fall through to null
            // below.
            com.google.gson.JsonElement elem = JsonParser.parseString(text);
            if (elem.isJsonObject()) {
                Object obj = deserializeObject(elem, raw);
                if (obj != null) return obj;
            }
        } catch (Exception ignored) { }

        // Record parsing (comma-separated, optionally [] and/or name= key)
        if (raw.isRecord()) {
            // Records that are not given as JSON objects fall back to the comma text format.
            return parseRecordText(text, raw);
        }

        return null;
    }

    /**
     * Parses a string representation of a record into an instance of
     * {@code raw}. Accepts both positional ({@code val1,val2,...}) and
     * named ({@code name1=val1,name2=val2,...}) formats, optionally
     * wrapped in brackets ({@code [...]}).
     */
    private static Object parseRecordText(String text, Class<?> raw) {
        try {
            RecordComponent[] components = raw.getRecordComponents();
            Object[] args = new Object[components.length];
            Class<?>[] pTypes = new Class[components.length];
            for (int i = 0; i < components.length; i++) {
                pTypes[i] = components[i].getType();
            }

            String inner = text;
            // Everything between the first '[' and the last ']' is used. This also accepts a
            // record's toString output: "Point[x=1, y=2]" becomes "x=1, y=2".
            int bStart = text.indexOf('[');
            int bEnd = text.lastIndexOf(']');
            if (bStart >= 0 && bEnd > bStart) {
                inner = text.substring(bStart + 1, bEnd);
            }

            // A single '=' anywhere switches to named mode for the whole text.
            if (inner.contains("=")) {
                Map<String, String> map = new HashMap<>();
                for (String p : inner.split(",")) {
                    // The limit of 2 keeps later '=' signs inside the value. Parts without '=' are
                    // dropped, and commas always split, even inside a value.
                    String[] kv = p.split("=", 2);
                    if (kv.length == 2) {
                        map.put(kv[0].trim(), kv[1].trim());
                    }
                }
                for (int i = 0; i < components.length; i++) {
                    var rc = components[i];
                    // Components not named in the text get primitiveDefault, and names that match
                    // no component are ignored.
                    String valStr = map.get(rc.getName());
                    args[i] = valStr != null
                            ? parseObjectFromString(valStr, rc.getGenericType())
                            : primitiveDefault(rc.getType());
                }
            } else {
                // Positional mode: extra parts are ignored and missing ones get defaults. For a
                // record (int x, int y), the text "3" gives x=3 and y=0.
                String[] parts = inner.split(",");
                for (int i = 0; i < components.length; i++) {
                    if (i < parts.length) {
                        // Each part is parsed recursively by its component's own type, so a nested
                        // record given positionally gets only this one comma part.
                        args[i] = parseObjectFromString(parts[i].trim(), components[i].getGenericType());
                    } else {
                        args[i] = primitiveDefault(components[i].getType());
                    }
                }
            }

            var ctor = raw.getDeclaredConstructor(pTypes);
            ctor.setAccessible(true);
            return ctor.newInstance(args);
        } catch (Exception e) {
            // Any failure yields null, and unlike deserializeObject nothing is printed.
            return null;
        }
    }

    // ================================================================
    //  Internal serialization helpers
    // ================================================================

    private static Object createInstance(Class<?> type) throws Exception {
        try {
            // The no-arg constructor is preferred so that field initialisers run, and fields
            // missing from the JSON keep those values.
            var ctor = type.getDeclaredConstructor();
            ctor.setAccessible(true);
            return ctor.newInstance();
        } catch (NoSuchMethodException e) {
            // No no-arg constructor — use Unsafe to allocate without invoking any constructor.
            Field f = Unsafe.class.getDeclaredField("theUnsafe");
            f.setAccessible(true);
            // theUnsafe is read through its static field. allocateInstance leaves every field at
            // zero, false or null.
            Unsafe unsafe = (Unsafe) f.get(null);
            return unsafe.allocateInstance(type);
        }
    }

    private static JsonObject serializeObject(Object obj) {
        // An empty object for null; addJsonValueStatic already writes JSON null before it gets
        // here.
        if (obj == null) return new JsonObject();
        JsonObject jsonObj = new JsonObject();
        Class<?> clazz = obj.getClass();

        if (clazz.isRecord()) {
            // Record values are read from their backing fields, in component order.
            java.lang.reflect.Field[] fields = recordFields(clazz);
            for (java.lang.reflect.Field f : fields) {
                if (Modifier.isStatic(f.getModifiers()) || Modifier.isTransient(f.getModifiers())) continue;
                if (f.isSynthetic()) continue;
                f.setAccessible(true);
                try { addJsonValueStatic(jsonObj, f.getName(), f.get(obj)); } catch (IllegalAccessException e) { e.printStackTrace(); }
            }
        } else {
            // Plain classes are walked up to Object, so superclass fields are included, as in
            // deserializeObject.
            Class<?> current = clazz;
            while (current != null && current != Object.class) {
                for (Field f : current.getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers()) || Modifier.isTransient(f.getModifiers())) continue;
                    if (f.isSynthetic()) continue;
                    f.setAccessible(true);
                    try { addJsonValueStatic(jsonObj, f.getName(), f.get(obj)); } catch (IllegalAccessException e) { e.printStackTrace(); }
                }
                current = current.getSuperclass();
            }
        }
        return jsonObj;
    }

    @SuppressWarnings("rawtypes")
    private static java.lang.reflect.Field[] recordFields(Class clazz) {
        // Each component is backed by a private field with the same name, which is looked up here.
        var components = ((Class<?>) clazz).getRecordComponents();
        java.lang.reflect.Field[] fields = new java.lang.reflect.Field[components.length];
        for (int i = 0; i < components.length; i++) {
            try { fields[i] = ((Class<?>) clazz).getDeclaredField(components[i].getName()); } catch (NoSuchFieldException e) { e.printStackTrace(); }
        }
        return fields;
    }

    /**
     * Supplies values for record components missing from the input. char, byte, short and object
     * types get null.
     */
    private static Object primitiveDefault(Class<?> type) {
        if (type == int.class    || type == Integer.class) return 0;
        if (type == long.class   || type == Long.class)    return 0L;
        if (type == double.class || type == Double.class)  return 0d;
        if (type == float.class  || type == Float.class)   return 0f;
        if (type == boolean.class || type == Boolean.class) return false;
        if (type == String.class) return "";
        return null;
    }

    private static void addJsonValueStatic(JsonObject parent, String key, Object value) {
        // JSON null is read back as null for nullable types by updateFieldsFromJson.
        if (value == null)                                 { parent.add(key, JsonNull.INSTANCE); return; }
        if (value instanceof String)                       { parent.addProperty(key, (String) value); return; }
        // Byte and Short are stored as plain numbers and read back through getAsByte or
        // getAsShort.
        if (value instanceof Byte || value instanceof Short) { parent.addProperty(key, (Number) value); return; }
        // A Character is stored as a one-character string, which is what the read side's charAt(0)
        // expects.
        if (value instanceof Character)                    { parent.addProperty(key, (Character) value); return; }
        if (value instanceof Integer)                      { parent.addProperty(key, (Integer) value); return; }
        if (value instanceof Long)                         { parent.addProperty(key, (Long) value); return; }
        if (value instanceof Double)                       { parent.addProperty(key, (Double) value); return; }
        if (value instanceof Float)                        { parent.addProperty(key, (Float) value); return; }
        if (value instanceof Boolean)                      { parent.addProperty(key, (Boolean) value); return; }
        // Enums are stored by name(), the same form that Enum.valueOf reads back.
        if (value instanceof Enum)                         { parent.addProperty(key, ((Enum<?>) value).name()); return; }
        if (value instanceof List<?> list) {
            JsonArray array = new JsonArray();
            // Elements go through toJsonElement, which handles fewer types than this method: Byte,
            // Short, Character, nested lists and maps become JSON null.
            for (Object item : list) array.add(toJsonElement(item));
            parent.add(key, array); return;
        }
        if (value instanceof Map<?, ?> map) {
            JsonObject obj = new JsonObject();
            // Keys are written with String.valueOf: Integer 5 becomes "5", which readMap parses
            // back by key type.
            for (Object k : map.keySet()) obj.add(String.valueOf(k), toJsonElement(map.get(k)));
            parent.add(key, obj); return;
        }
        if (isConfigObject(value.getClass())) {
            parent.add(key, serializeObject(value)); return;
        }
        // Any remaining type, such as an array or a JDK class, is written as JSON null.
        parent.add(key, JsonNull.INSTANCE);
    }

    /**
     * Single-value conversion used for list elements and map values; null and unknown types give
     * JSON null.
     */
    private static JsonElement toJsonElement(Object val) {
        if (val instanceof String)  return new JsonPrimitive((String) val);
        if (val instanceof Integer) return new JsonPrimitive((Integer) val);
        if (val instanceof Long)    return new JsonPrimitive((Long) val);
        if (val instanceof Double)  return new JsonPrimitive((Double) val);
        if (val instanceof Float)   return new JsonPrimitive((Float) val);
        if (val instanceof Boolean) return new JsonPrimitive((Boolean) val);
        if (val instanceof Enum)    return new JsonPrimitive(((Enum<?>) val).name());
        if (val != null && isConfigObject(val.getClass())) return serializeObject(val);
        return JsonNull.INSTANCE;
    }

    private void addJsonValue(JsonObject parent, String key, Object value) {
        addJsonValueStatic(parent, key, value);
    }

    // ----------------------------------------------------------------
    // Bulk value helper
    // ----------------------------------------------------------------

    /**
     * Assigns the given values to the matching {@code @ConfigField} fields,
     * writes them to the JSON state, saves to disk and fires {@link #onReload()}.
     *
     * @param values a map of property names and their new values
     */
    public synchronized void applyValues(Map<String, Object> values) {
        // Keys are Java field names, not JSON keys. Unknown names print a trace and are skipped;
        // fields without @ConfigField are skipped silently.
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            try {
                Field field = getClass().getDeclaredField(entry.getKey());
                if (!field.isAnnotationPresent(ConfigField.class)) continue;
                field.setAccessible(true);
                // Values are assigned without conversion. A wrong type throws
                // IllegalArgumentException out of this method before the save, and fields set
                // earlier in the loop keep their new values.
                field.set(this, entry.getValue());
            } catch (NoSuchFieldException | IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        // The whole tree is rebuilt from the fields, not only the keys that changed.
        updateJsonFromFields();
        // save() writes and broadcasts; onReload() runs after that, once the new values are on
        // disk.
        save();
        onReload();
    }

    // ----------------------------------------------------------------
    // Direct field accessors
    // ----------------------------------------------------------------

    /**
     * Programmatically sets a field value and persists the change.
     */
    public synchronized void set(String fieldName, Object value) {
        try {
            // Only fields declared on the concrete class can be found by name.
            Field field = getClass().getDeclaredField(fieldName);
            if (!field.isAnnotationPresent(ConfigField.class)) return;
            field.setAccessible(true);
            // The value is set as given: an Integer unboxes into an int field, while a String for
            // an int field throws IllegalArgumentException out of this method.
            field.set(this, value);

            // Also update JSON so it's in sync
            ConfigCategory cat = field.getAnnotation(ConfigCategory.class);
            // Same key rule as resolveJsonKey, so the updated key is the one that load() reads.
            String jsonKey = fieldName;
            JsonObject parent;

            if (cat != null) {
                String categoryName = cat.value();
                if (!mainJson.has(categoryName)) {
                    mainJson.add(categoryName, new JsonObject());
                }
                parent = mainJson.getAsJsonObject(categoryName);

                if (fieldName.startsWith(categoryName)) {
                    jsonKey = fieldName.substring(categoryName.length());
                    if (jsonKey.startsWith("_") || jsonKey.startsWith("-")) {
                        jsonKey = jsonKey.substring(1);
                    }
                }
            } else {
                parent = mainJson;
            }

            // Only this key changes in the tree before the whole tree is written, broadcast and
            // reported through onReload().
            addJsonValue(parent, jsonKey, value);
            save();
            onReload();
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the current value of a field by name without triggering
     * any reload, sync, or I/O side-effects.
     */
    public Object get(String fieldName) {
        // Null is returned for an unknown name, for a field without @ConfigField and for a field
        // whose value is null, so callers cannot tell these cases apart.
        try {
            Field field = getClass().getDeclaredField(fieldName);
            if (!field.isAnnotationPresent(ConfigField.class)) return null;
            field.setAccessible(true);
            return field.get(this);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            return null;
        }
    }

    /**
     * Returns a list of the names of all {@code @ConfigField} properties
     * in this configuration.
     *
     * @return a list of string property names
     */
    public List<String> getElements() {
        return getElements(null);
    }

    /**
     * Returns a list of the names of all {@code @ConfigField} properties
     * of the given {@code type} in this configuration.
     * Pass {@code null} to return all fields (no type filter).
     */
    public List<String> getElements(Class<?> type) {
        // The filter uses isAssignableFrom on the declared type: getElements(Number.class) matches
        // an Integer field but not an int field.
        List<String> elements = new ArrayList<>();
        for (Field field : getClass().getDeclaredFields()) {
            if (field.isAnnotationPresent(ConfigField.class)) {
                field.setAccessible(true);
                if (type == null || type.isAssignableFrom(field.getType())) {
                    elements.add(field.getName());
                }
            }
        }
        return elements;
    }

    // ----------------------------------------------------------------
    // Auto-registered command
    // ----------------------------------------------------------------

    protected String getCommandName() {
        // Null by default, so no command is registered unless a subclass returns a name.
        return null;
    }

    protected int getCommandPermissionLevel() {
        // Used both alone and together with the permission node below.
        return 2;
    }

    /**
     * Null or empty means the command is gated only by the permission level.
     */
    protected String getCommandPermissionNode() {
        return null;
    }

    /**
     * Registers the auto-generated command tree for this configuration.
     * <p>
     * Collection fields (List, Map) are registered as sub-commands with
     * {@code add}, {@code remove}, and {@code reset} sub-sub-commands.
     */
    @SuppressWarnings("unchecked")
    private void registerConfigCommand(String cmdName) {
        CommandBuilder builder = CatoCommands.create(cmdName)
                .permissionLevel(getCommandPermissionLevel());

        // When a node is given, it is passed along with the same level.
        if (getCommandPermissionNode() != null && !getCommandPermissionNode().isEmpty()) {
            builder.permission(getCommandPermissionNode(), getCommandPermissionLevel());
        }

        // Each supported field becomes a subcommand named after the field, and the field's type
        // decides its shape.
        for (Field field : getCommandSupportedFields()) {
            Class<?> fieldType = field.getType();

            if (List.class.isAssignableFrom(fieldType)) {
                // A raw List without a type argument falls back to String elements.
                Type elementType = getListElementType(field);
                builder.subCommand(field.getName(), sub -> {
                    // The bare subcommand only shows the current value.
                    sub.setExecutor(sender -> {
                        Object val = get(field.getName());
                        sender.sendMessage(formatMessage("catoapi.command.config.get",
                                field.getName(), String.valueOf(val)));
                    });
                    sub.subCommand("add", addSub -> {
                        addSub.addArg(createTypeArgConfig("value", elementType, false));
                        addSub.setExecutor((sender, rawValue) -> {
                            try {
                                // The parsed argument is narrowed to the element type: an INT
                                // argument for a List<Byte> becomes a Byte.
                                Object item = convertConfigValue(rawValue,
                                        getRawClass(elementType));
                                List<Object> list = (List<Object>) get(field.getName());
                                // The change is made on a copy, so the field's list is never
                                // changed in place and set() receives a new list.
                                list = list != null ? new ArrayList<>(list) : new ArrayList<>();
                                list.add(item);
                                set(field.getName(), list);
                                sender.sendMessage(formatMessage(
                                        "catoapi.command.config.list.add",
                                        String.valueOf(item), field.getName()));
                            } catch (Exception e) {
                                sender.sendMessage(formatMessage(
                                        "catoapi.command.config.error.parse",
                                        e.getMessage()));
                            }
                        });
                    });
                    sub.subCommand("remove", remSub -> {
                        remSub.addArg(createTypeArgConfig("value", elementType, false));
                        remSub.setExecutor((sender, rawValue) -> {
                            try {
                                Object item = convertConfigValue(rawValue,
                                        getRawClass(elementType));
                                List<Object> list = (List<Object>) get(field.getName());
                                list = list != null ? new ArrayList<>(list) : new ArrayList<>();
                                // Removal by value is tried first; for numbers, a failed match is
                                // then tried as an index. For List<Integer> [10, 20, 30], "remove
                                // 10" removes the value 10, while "remove 1" finds no 1 and
                                // removes index 1, leaving [10, 30].
                                boolean removed = list.remove(item);
                                if (!removed && item instanceof Number) {
                                    int idx = ((Number) item).intValue();
                                    if (idx >= 0 && idx < list.size()) {
                                        list.remove(idx);
                                        removed = true;
                                    }
                                }
                                // Nothing is saved when nothing was removed.
                                if (removed) {
                                    set(field.getName(), list);
                                    sender.sendMessage(formatMessage(
                                            "catoapi.command.config.list.remove",
                                            String.valueOf(item), field.getName()));
                                } else {
                                    sender.sendMessage(formatMessage(
                                            "catoapi.command.config.list.not_found",
                                            String.valueOf(item), field.getName()));
                                }
                            } catch (Exception e) {
                                sender.sendMessage(formatMessage(
                                        "catoapi.command.config.error.parse",
                                        e.getMessage()));
                            }
                        });
                    });
                    sub.subCommand("reset", resetSub -> {
                        resetSub.setExecutor(sender -> {
                            // Resets to a copy of the init() default, or to an empty list when
                            // that default was null.
                            Object defVal = defaultFieldValues.get(field);
                            Object resetVal = defVal != null
                                    ? cloneCollection(defVal) : new ArrayList<>();
                            set(field.getName(), resetVal);
                            sender.sendMessage(formatMessage(
                                    "catoapi.command.config.list.reset",
                                    field.getName()));
                        });
                    });
                });

            } else if (Map.class.isAssignableFrom(fieldType)) {
                // Raw maps fall back to String keys and values.
                Type keyType = getMapKeyType(field);
                Type valType = getMapValueType(field);
                builder.subCommand(field.getName(), sub -> {
                    sub.setExecutor(sender -> {
                        Object val = get(field.getName());
                        sender.sendMessage(formatMessage("catoapi.command.config.get",
                                field.getName(), String.valueOf(val)));
                    });
                    sub.subCommand("add", addSub -> {
                        // The key argument is never marked greedy, unlike a string value argument.
                        addSub.addArg(createKeyArgConfig("key", keyType));
                        addSub.addArg(createTypeArgConfig("value", valType, false));
                        addSub.setExecutor((sender, rawKey, rawVal) -> {
                            try {
                                Object k = convertConfigValue(rawKey, getRawClass(keyType));
                                Object v = convertConfigValue(rawVal,
                                        getRawClass(valType));
                                Map<Object, Object> map = (Map<Object, Object>) get(
                                        field.getName());
                                map = map != null
                                        ? new LinkedHashMap<>(map) : new LinkedHashMap<>();
                                // put replaces the value of a key that is already present.
                                map.put(k, v);
                                set(field.getName(), map);
                                sender.sendMessage(formatMessage(
                                        "catoapi.command.config.map.add",
                                        String.valueOf(k), String.valueOf(v),
                                        field.getName()));
                            } catch (Exception e) {
                                sender.sendMessage(formatMessage(
                                        "catoapi.command.config.error.parse",
                                        e.getMessage()));
                            }
                        });
                    });
                    sub.subCommand("remove", remSub -> {
                        remSub.addArg(createKeyArgConfig("key", keyType));
                        remSub.setExecutor((sender, rawKey) -> {
                            try {
                                Object k = convertConfigValue(rawKey,
                                        getRawClass(keyType));
                                Map<Object, Object> map = (Map<Object, Object>) get(
                                        field.getName());
                                map = map != null
                                        ? new LinkedHashMap<>(map) : new LinkedHashMap<>();
                                // Only existing keys are removed; otherwise a not-found message is
                                // sent and nothing is saved.
                                if (map.containsKey(k)) {
                                    map.remove(k);
                                    set(field.getName(), map);
                                    sender.sendMessage(formatMessage(
                                            "catoapi.command.config.map.remove",
                                            String.valueOf(k), field.getName()));
                                } else {
                                    sender.sendMessage(formatMessage(
                                            "catoapi.command.config.map.not_found",
                                            String.valueOf(k), field.getName()));
                                }
                            } catch (Exception e) {
                                sender.sendMessage(formatMessage(
                                        "catoapi.command.config.error.parse",
                                        e.getMessage()));
                            }
                        });
                    });
                    sub.subCommand("reset", resetSub -> {
                        resetSub.setExecutor(sender -> {
                            Object defVal = defaultFieldValues.get(field);
                            Object resetVal = defVal != null
                                    ? cloneCollection(defVal) : new LinkedHashMap<>();
                            set(field.getName(), resetVal);
                            sender.sendMessage(formatMessage(
                                    "catoapi.command.config.map.reset",
                                    field.getName()));
                        });
                    });
                });

            } else {
                // Scalar fields take one optional argument; with no argument the executor shows
                // the value instead of setting it.
                builder.subCommand(field.getName(), sub -> {
                    sub.addArg(createFieldArgConfig(field));
                    sub.setExecutor((sender, rawValue) -> {
                        if (rawValue == null) {
                            Object val = get(field.getName());
                            sender.sendMessage(formatMessage("catoapi.command.config.get",
                                    field.getName(), String.valueOf(val)));
                        } else {
                            try {
                                // Conversion follows convertConfigValue: enum names match in any
                                // case, and a char takes the first character.
                                Object parsed = convertConfigValue(rawValue, field.getType());
                                set(field.getName(), parsed);
                                sender.sendMessage(formatMessage(
                                        "catoapi.command.config.set",
                                        field.getName(), String.valueOf(parsed)));
                            } catch (Exception e) {
                                sender.sendMessage(formatMessage(
                                        "catoapi.command.config.error.parse",
                                        e.getMessage()));
                            }
                        }
                    });
                });
            }
        }

        // Registered once, after every subcommand has been added.
        builder.register();
    }

    private List<Field> getCommandSupportedFields() {
        List<Field> fields = new ArrayList<>();
        // Config objects and records are not supported here, so they get no subcommand.
        for (Field f : getClass().getDeclaredFields()) {
            if (isSupportedCommandField(f)) {
                fields.add(f);
            }
        }
        return fields;
    }

    private static boolean isSupportedCommandField(Field f) {
        if (!f.isAnnotationPresent(ConfigField.class)) return false;
        Class<?> type = f.getType();
        if (type == String.class) return true;
        // All primitives qualify, including char, which is handled as text.
        if (type.isPrimitive()) return true;
        if (Number.class.isAssignableFrom(type)) return true;
        if (type == Boolean.class || type == Character.class) return true;
        if (type.isEnum()) return true;
        if (java.util.List.class.isAssignableFrom(type)) return true;
        if (java.util.Map.class.isAssignableFrom(type)) return true;
        return false;
    }

    /**
     * Falls back to String when the field's type has no type argument.
     */
    private static Type getListElementType(Field field) {
        if (field.getGenericType() instanceof ParameterizedType pt) {
            Type[] args = pt.getActualTypeArguments();
            if (args.length > 0) return args[0];
        }
        return String.class;
    }

    private static Type getMapKeyType(Field field) {
        if (field.getGenericType() instanceof ParameterizedType pt) {
            Type[] args = pt.getActualTypeArguments();
            if (args.length > 0) return args[0];
        }
        return String.class;
    }

    private static Type getMapValueType(Field field) {
        if (field.getGenericType() instanceof ParameterizedType pt) {
            Type[] args = pt.getActualTypeArguments();
            if (args.length > 1) return args[1];
        }
        return String.class;
    }

    /**
     * Creates a shallow copy of a collection value for default storage.
     * Lists are copied into an {@link ArrayList}, Maps into a {@link LinkedHashMap};
     * other values are returned unchanged.
     */
    private static Object cloneCollection(Object obj) {
        // Shallow copy: the container is new, but the elements are shared.
        if (obj instanceof List<?> list) {
            return new ArrayList<>(list);
        } else if (obj instanceof Map<?, ?> map) {
            return new LinkedHashMap<>(map);
        }
        return obj;
    }

    /**
     * The argument is optional so that the bare subcommand can show the value.
     */
    private static ArgConfig createFieldArgConfig(Field field) {
        Class<?> type = field.getType();
        if (type == boolean.class || type == Boolean.class) {
            return new ArgConfig("value", ArgConfig.ArgType.BOOLEAN, true);
        }
        // byte and short share the INT argument; convertConfigValue narrows later, so 300 for a
        // byte field becomes 44.
        if (type == int.class || type == Integer.class
                || type == byte.class || type == Byte.class
                || type == short.class || type == Short.class) {
            return new ArgConfig("value", ArgConfig.ArgType.INT, true);
        }
        if (type == long.class || type == Long.class) {
            return new ArgConfig("value", ArgConfig.ArgType.LONG, true);
        }
        if (type == float.class || type == Float.class) {
            return new ArgConfig("value", ArgConfig.ArgType.FLOAT, true);
        }
        if (type == double.class || type == Double.class) {
            return new ArgConfig("value", ArgConfig.ArgType.DOUBLE, true);
        }
        if (type.isEnum()) {
            return ArgConfig.ofEnum("value", (Class) type, true);
        }
        // char, String, and any other type: greedy string
        return new ArgConfig("value", ArgConfig.ArgType.STRING, true).greedy();
    }

    /**
     * Same mapping as createFieldArgConfig, but with a chosen name and optional flag, for list
     * elements and map values.
     */
    private static ArgConfig createTypeArgConfig(String name, Type type, boolean optional) {
        Class<?> raw = getRawClass(type);
        if (raw == boolean.class || raw == Boolean.class) {
            return new ArgConfig(name, ArgConfig.ArgType.BOOLEAN, optional);
        }
        if (raw == int.class || raw == Integer.class
                || raw == byte.class || raw == Byte.class
                || raw == short.class || raw == Short.class) {
            return new ArgConfig(name, ArgConfig.ArgType.INT, optional);
        }
        if (raw == long.class || raw == Long.class) {
            return new ArgConfig(name, ArgConfig.ArgType.LONG, optional);
        }
        if (raw == float.class || raw == Float.class) {
            return new ArgConfig(name, ArgConfig.ArgType.FLOAT, optional);
        }
        if (raw == double.class || raw == Double.class) {
            return new ArgConfig(name, ArgConfig.ArgType.DOUBLE, optional);
        }
        if (raw.isEnum()) {
            return ArgConfig.ofEnum(name, (Class) raw, optional);
        }
        // char, String, and any other type: greedy string
        return new ArgConfig(name, ArgConfig.ArgType.STRING, optional).greedy();
    }

    /**
     * Map keys are always required and never greedy.
     */
    private static ArgConfig createKeyArgConfig(String name, Type type) {
        Class<?> raw = getRawClass(type);
        if (raw == boolean.class || raw == Boolean.class) {
            return new ArgConfig(name, ArgConfig.ArgType.BOOLEAN, false);
        }
        if (raw == int.class || raw == Integer.class
                || raw == byte.class || raw == Byte.class
                || raw == short.class || raw == Short.class) {
            return new ArgConfig(name, ArgConfig.ArgType.INT, false);
        }
        if (raw == long.class || raw == Long.class) {
            return new ArgConfig(name, ArgConfig.ArgType.LONG, false);
        }
        if (raw == float.class || raw == Float.class) {
            return new ArgConfig(name, ArgConfig.ArgType.FLOAT, false);
        }
        if (raw == double.class || raw == Double.class) {
            return new ArgConfig(name, ArgConfig.ArgType.DOUBLE, false);
        }
        if (raw.isEnum()) {
            return ArgConfig.ofEnum(name, (Class) raw, false);
        }
        return new ArgConfig(name, ArgConfig.ArgType.STRING, false);
    }


    /**
     * Narrows a parsed command argument to the field's or element's type; values it cannot convert
     * are returned unchanged.
     */
    private static Object convertConfigValue(Object val, Class<?> targetType) {
        if (val == null) return null;
        // For a primitive target, isInstance is always false, so an Integer for int.class goes
        // through the Number branch below.
        if (targetType.isInstance(val)) return val;

        // Narrowing follows Java casts: 300 as a byte becomes 44, and 3.9 as an int becomes 3.
        if ((targetType == byte.class || targetType == Byte.class) && val instanceof Number n) return n.byteValue();
        if ((targetType == short.class || targetType == Short.class) && val instanceof Number n) return n.shortValue();
        if ((targetType == int.class || targetType == Integer.class) && val instanceof Number n) return n.intValue();
        if ((targetType == long.class || targetType == Long.class) && val instanceof Number n) return n.longValue();
        if ((targetType == float.class || targetType == Float.class) && val instanceof Number n) return n.floatValue();
        if ((targetType == double.class || targetType == Double.class) && val instanceof Number n) return n.doubleValue();
        if ((targetType == boolean.class || targetType == Boolean.class) && val instanceof Boolean b) return b;

        if (targetType == char.class || targetType == Character.class) {
            String s = String.valueOf(val);
            // Empty text gives null, and setting null on a primitive char field then fails in
            // set().
            return s.isEmpty() ? null : s.charAt(0);
        }

        if (targetType.isEnum()) {
            if (val instanceof Enum<?> e) return e;
            String s = String.valueOf(val);
            // Names match in any case. With no match, the text falls through unchanged, set()
            // rejects it, and the executor reports it as a parse error.
            for (Object constant : targetType.getEnumConstants()) {
                if (((Enum<?>) constant).name().equalsIgnoreCase(s)) return constant;
            }
        }

        if (targetType == String.class) return String.valueOf(val);

        // Other mismatches pass through unchanged; the resulting failure in set() reaches the
        // executor's catch and is reported as a parse error.
        return val;
    }

    private static String formatMessage(String key, Object... args) {
        // Known keys map to fixed English patterns with embedded colour codes; an unknown key is
        // used as the pattern itself.
        String pattern = switch (key) {
            case "catoapi.command.config.get" -> "&#94A3B8The current value of &#FFFFFE%s &#94A3B8is &#FFFFFE%s&#94A3B8.";
            case "catoapi.command.config.set" -> "&#2CB67DSuccessfully updated &#FFFFFE%s &#2CB67Dto &#FFFFFE%s&#2CB67D.";
            case "catoapi.command.config.list.add" -> "&#2CB67DSuccessfully added &#FFFFFE%s &#2CB67Dto &#FFFFFE%s&#2CB67D.";
            case "catoapi.command.config.list.remove" -> "&#2CB67DSuccessfully removed &#FFFFFE%s &#2CB67Dfrom &#FFFFFE%s&#2CB67D.";
            case "catoapi.command.config.list.not_found" -> "&#EF4565Element &#FFFFFE%s &#EF4565not found in &#FFFFFE%s&#EF4565.";
            case "catoapi.command.config.list.reset" -> "&#2CB67DSuccessfully reset &#FFFFFE%s &#2CB67Dto default values.";
            case "catoapi.command.config.map.add" -> "&#2CB67DSuccessfully set &#FFFFFE%s: %s &#2CB67Din &#FFFFFE%s&#2CB67D.";
            case "catoapi.command.config.map.remove" -> "&#2CB67DSuccessfully removed key &#FFFFFE%s &#2CB67Dfrom &#FFFFFE%s&#2CB67D.";
            case "catoapi.command.config.map.not_found" -> "&#EF4565Key &#FFFFFE%s &#EF4565not found in &#FFFFFE%s&#EF4565.";
            case "catoapi.command.config.map.reset" -> "&#2CB67DSuccessfully reset &#FFFFFE%s &#2CB67Dto default values.";
            case "catoapi.command.config.error.parse" -> "&#EF4565An error occurred while attempting to parse the value: &#FFFFFE%s";
            default -> key;
        };

        // If formatting fails, the raw pattern is used, placeholders included.
        if (args != null && args.length > 0) {
            try {
                pattern = String.format(pattern, args);
            } catch (Exception ignored) {}
        }

        // The colour codes are applied by CatoMessageUtils.color before the message is sent.
        return CatoMessageUtils.color(pattern);
    }
}
