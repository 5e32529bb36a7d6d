/*
 * Keeps the @ConfigField fields of a subclass in step with a JSON file, sends @ConfigSync fields
 * from a running server to clients, and exposes the fields through generated commands. init
 * snapshots the code defaults, registers the instance in SYNC_CONFIGS when it has synced fields,
 * writes a fresh file from those defaults if none exists, loads it, starts a polling watcher
 * thread and registers commands. Loading moves data from file to mainJson to fields; saving moves
 * fields to mainJson to file. On a process with no server running, values received from a server
 * are kept in lastServerSyncedData and laid over file values when loading. The static
 * CURRENT_SERVER, set by lifecycle events, decides whether this process sends sync data or accepts
 * it.
 */
package me.telnero.catoapi.config;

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

import me.telnero.catoapi.command.CatoCommands;
import me.telnero.catoapi.command.builder.CommandBuilder;
import me.telnero.catoapi.command.builder.CommandExecutor;
import me.telnero.catoapi.config.annotation.ConfigCategory;
import me.telnero.catoapi.config.annotation.ConfigField;
import me.telnero.catoapi.config.annotation.ConfigSync;
import me.telnero.catoapi.config.packet.ConfigSyncPacket;
import me.telnero.catoapi.env.CatoEnv;
import me.telnero.catoapi.event.types.common.LifecycleEvent;
import me.telnero.catoapi.event.types.common.PlayerEvent;
import me.telnero.catoapi.network.CatoNetwork;
import me.telnero.catoapi.utils.CatoMessageUtils;

import net.minecraft.class_2477;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * Base class for type-safe JSON-based configuration management in CatoAPI.
 * Supports automatic synchronization from server to clients, hot-reloading, and real-time updates via UI.
 */
public abstract class CatoConfig {

    /** Registry of all configurations that require synchronization with clients. */
    static final Map<String, CatoConfig> SYNC_CONFIGS = new ConcurrentHashMap<>();
    /**
     * Non-null only between the SERVER_STARTED and SERVER_STOPPED events. While set, syncToAll and
     * unsyncToAll can reach players, isSyncedByServer is false and incoming sync or unsync packets
     * are ignored.
     */
    private static MinecraftServer CURRENT_SERVER;

    /**
     * One file per instance; besides holding the JSON it supplies the sync id, the translation key
     * and the watcher thread's name.
     */
    private final File file;
    /**
     * Parsed tree of the file, with categories as nested objects. save writes this tree and not
     * the fields, so any change to a field must reach the tree (updateJsonFromFields, set) before
     * saving or it is not persisted.
     */
    protected JsonObject mainJson;
    /**
     * File timestamp recorded after each load and save. The watcher reloads only when the file's
     * timestamp differs, so the instance's own saves do not trigger a reload of what it just
     * wrote.
     */
    private long lastModified;
    /**
     * Flat field-name-to-value object last received from a server; stays null on a process that
     * never received one. Each load lays it back over the file values, and set patches it so a
     * local change survives that step.
     */
    private JsonObject lastServerSyncedData;
    /**
     * Previous results of canSync and canLoad, overwritten in init after the first load; the
     * watcher compares them each second to detect a toggle.
     */
    private boolean lastCanSyncState = true;
    private boolean lastCanLoadState = true;

    static {
        // On each player join, every registered config pushes its synced fields to that player;
        // sendSyncToPlayer itself skips configs whose canSync returns false.
        PlayerEvent.PLAYER_JOIN.register(player -> {
            for (CatoConfig cfg : SYNC_CONFIGS.values()) {
                cfg.sendSyncToPlayer(player);
            }
        });

        // Runs once, when this class is first initialised, and only in a client environment.
        if (CatoEnv.isClient()) {
            CatoConfigClient.init();
        }

        // Tracking the server instance here is what lets static and instance methods tell a
        // server-side process from a pure client without passing the server around.
        LifecycleEvent.SERVER_STARTED.register(server -> CURRENT_SERVER = server);
        LifecycleEvent.SERVER_STOPPED.register(server -> CURRENT_SERVER = null);
    }

    /**
     * Only records the path and an empty tree; nothing is read from disk and no defaults are
     * captured until init is called.
     */
    public CatoConfig(String path) {
        this.file = new File(path);
        this.mainJson = new JsonObject();
    }

    /** Returns all loaded synchronizable configurations. */
    public static Map<String, CatoConfig> getSyncConfigs() {
        // Returns the live concurrent map itself, so callers see later registrations and can
        // change the registry.
        return SYNC_CONFIGS;
    }

    /** Forces an immediate synchronization of all configurations to all clients. */
    public static void syncAll() {
        // Each config still checks its own synced fields, canSync and the presence of a server, so
        // configs that fail those checks are skipped silently.
        for (CatoConfig cfg : SYNC_CONFIGS.values()) {
            cfg.syncToAll();
        }
    }

    /** Returns the identifier for this configuration (filename without the .json extension). */
    public String getSyncId() {
        // Strips a trailing ".json": "config/mymod.json" gives "mymod", while "mymod.cfg" stays as
        // is. This id keys SYNC_CONFIGS and the packets, so two configs whose file names match
        // share one id and the later init replaces the earlier entry.
        String name = file.getName();
        if (name.endsWith(".json")) return name.substring(0, name.length() - 5);
        return name;
    }

    /** Checks if this configuration contains any field marked with @ConfigSync. */
    public boolean hasSyncableFields() {
        // getDeclaredFields sees only fields declared on the concrete subclass, so annotated
        // fields inherited from a superclass do not count; a field needs both annotations.
        for (Field field : getClass().getDeclaredFields()) {
            if (field.isAnnotationPresent(ConfigField.class) && field.isAnnotationPresent(ConfigSync.class)) {
                return true;
            }
        }
        return false;
    }

    /** Extracts all synchronizable fields into a JSON object. */
    public JsonObject getSyncedFieldsAsJson() {
        // Keys are plain field names with no category nesting, unlike the file layout;
        // applySyncedValues reads the same flat keys on the receiving side.
        JsonObject json = new JsonObject();
        for (Field field : getClass().getDeclaredFields()) {
            if (field.isAnnotationPresent(ConfigField.class) && field.isAnnotationPresent(ConfigSync.class)) {
                field.setAccessible(true);
                try {
                    // Values go through the same conversion as file writing, so enums become their
                    // names and records or plain objects become nested objects.
                    addJsonValueStatic(json, field.getName(), field.get(this));
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        return json;
    }

    /** Sends the current configuration data to a specific player. */
    public void sendSyncToPlayer(class_3222 player) {
        // canSync is checked here too, so a config whose syncing is switched off sends nothing to
        // a joining player.
        if (!hasSyncableFields() || !canSync()) return;
        JsonObject json = getSyncedFieldsAsJson();
        // The payload travels as JSON text and is parsed again by whatever receives the packet.
        CatoNetwork.sendToPlayer(player, new ConfigSyncPacket(getSyncId(), json.toString()));
    }

    /** Broadcasts the current configuration data to all players on the server. */
    public void syncToAll() {
        if (!hasSyncableFields() || !canSync() || CURRENT_SERVER == null) return;
        JsonObject json = getSyncedFieldsAsJson();
        // The recipients come from CURRENT_SERVER, which is why a null server returns early above.
        CatoNetwork.sendToAllPlayers(CURRENT_SERVER.method_3760().method_14571(), new ConfigSyncPacket(getSyncId(), json.toString()));
    }

    /** Notifies a player that this configuration should no longer be synchronized. */
    public void unsyncToPlayer(class_3222 player) {
        if (!hasSyncableFields()) return;
        // A null payload in the packet is the unsync signal. canSync is not checked here, since
        // this runs exactly when syncing has just been turned off.
        CatoNetwork.sendToPlayer(player, new ConfigSyncPacket(getSyncId(), null));
    }

    /** Notifies all players that this configuration should no longer be synchronized. */
    public void unsyncToAll() {
        if (!hasSyncableFields() || CURRENT_SERVER == null) return;
        CatoNetwork.sendToAllPlayers(CURRENT_SERVER.method_3760().method_14571(), new ConfigSyncPacket(getSyncId(), null));
    }

    /** Override to implement logic for toggling synchronization dynamically. */
    protected boolean canSync() {
        // Polled once per second by the watcher; a change in its result triggers syncToAll or
        // unsyncToAll.
        return true;
    }

    /** Override to implement logic for toggling loading/reloading dynamically. */
    protected boolean canLoad() {
        // By default loading follows syncing: when canSync returns false the file contents are
        // ignored as well, unless this method is overridden.
        return canSync();
    }

    /** Resets the configuration to its default values defined in the code. */
    public void resetToDefaults() {
        // Uses the snapshot taken in init; before init the map is empty and this only calls
        // onReload. Neither mainJson nor the file is touched, so a following save writes the tree
        // as it was.
        for (Map.Entry<Field, Object> entry : defaultFieldValues.entrySet()) {
            Field field = entry.getKey();
            Object defaultValue = entry.getValue();
            field.setAccessible(true);
            try {
                // Lists and maps are copied again so later edits to the field cannot change the
                // stored default.
                field.set(this, cloneCollection(defaultValue));
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        // Called even when no field value actually changed.
        onReload();
    }

    public boolean isSyncedByServer() {
        // True only in a process with no running server that has received server data, which is
        // when server values must win over the file.
        return CURRENT_SERVER == null && lastServerSyncedData != null;
    }

    public void resetServerSync() {
        // No-op when nothing was received; otherwise the server values are dropped and load puts
        // the file values back.
        if (lastServerSyncedData == null) return;
        this.lastServerSyncedData = null;
        load();
    }

    public static void applyServerSync(String syncId, JsonObject data) {
        // A process that runs a server keeps its own values and ignores incoming sync data.
        if (CURRENT_SERVER != null) return;

        CatoConfig cfg = SYNC_CONFIGS.get(syncId);
        // Ids with no locally registered config, such as one from a mod not installed here, are
        // dropped.
        if (cfg == null) return;

        // Stored before applying, so later loads and canLoad toggles can lay the same values over
        // file contents again.
        cfg.lastServerSyncedData = data;
        cfg.applySyncedValues(data);
        cfg.onReload();
    }

    public static void applyServerUnsync(String syncId) {
        if (CURRENT_SERVER != null) return;
        CatoConfig cfg = SYNC_CONFIGS.get(syncId);
        if (cfg == null) return;
        cfg.resetServerSync();
    }

    /** Maps server-provided JSON data to the corresponding @ConfigSync fields. */
    public void applySyncedValues(JsonObject data) {
        // Keys missing from data leave their fields unchanged, and non-synced fields are ignored
        // even when data contains their names.
        if (data == null) return;
        for (Field field : getClass().getDeclaredFields()) {
            if (!field.isAnnotationPresent(ConfigField.class) || !field.isAnnotationPresent(ConfigSync.class)) continue;
            if (!data.has(field.getName())) continue;
            field.setAccessible(true);
            try {
                JsonElement value = data.get(field.getName());
                // Same type ladder as updateFieldsFromJson, without its JSON-null branch; field
                // types that match no branch are left unchanged.
                if (field.getType() == String.class) field.set(this, value.getAsString());
                else if (field.getType() == Integer.TYPE || field.getType() == Integer.class) field.set(this, value.getAsInt());
                else if (field.getType() == Long.TYPE || field.getType() == Long.class) field.set(this, value.getAsLong());
                else if (field.getType() == Double.TYPE || field.getType() == Double.class) field.set(this, value.getAsDouble());
                else if (field.getType() == Float.TYPE || field.getType() == Float.class) field.set(this, value.getAsFloat());
                else if (field.getType() == Boolean.TYPE || field.getType() == Boolean.class) field.set(this, value.getAsBoolean());
                else if (field.getType() == Byte.TYPE || field.getType() == Byte.class) field.set(this, value.getAsByte());
                else if (field.getType() == Short.TYPE || field.getType() == Short.class) field.set(this, value.getAsShort());
                else if (field.getType() == Character.TYPE || field.getType() == Character.class) field.set(this, value.getAsString().charAt(0));
                else if (field.getType().isEnum()) {
                    // Enum values are read by exact constant name through parsePrimitive.
                    field.set(this, parseValue(value, field.getGenericType()));
                } else if (List.class.isAssignableFrom(field.getType())) {
                    // readList and readMap build new collections, so the field receives a fresh
                    // instance rather than an edited one.
                    field.set(this, readList(field, value));
                } else if (Map.class.isAssignableFrom(field.getType())) {
                    field.set(this, readMap(field, value));
                } else if (isConfigObject(field.getType())) {
                    // Unlike the file path, a result of null from deserializeObject is assigned as
                    // is.
                    field.set(this, deserializeObject(value, field.getType()));
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /** Default values for each field, used for resetting or fallback. */
    final Map<Field, Object> defaultFieldValues = new HashMap<>();

    /** Initializes the configuration: loads data, starts watcher, and registers commands. */
    public void init() {
        // Collect default values from the class instance fields
        for (Field field : getClass().getDeclaredFields()) {
            // Only @ConfigField fields are captured. Values read here come from the subclass's
            // field initialisers, so this must run before load overwrites them with file contents.
            if (!field.isAnnotationPresent(ConfigField.class)) continue;
            field.setAccessible(true);
            try {
                // Lists and maps are copied so later edits to the live field do not alter the
                // snapshot used by resetToDefaults and the reset commands.
                defaultFieldValues.put(field, cloneCollection(field.get(this)));
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        // Registered before any file reading, so sync packets for this id can be matched to this
        // instance from here on.
        if (hasSyncableFields()) {
            SYNC_CONFIGS.put(getSyncId(), this);
        }

        // A missing file is created, with parent directories, and filled with the code defaults.
        // If creation fails the error is printed and the load below fails on the missing file,
        // leaving fields at their defaults.
        if (!file.exists()) {
            try {
                if (file.getParentFile() != null && !file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                file.createNewFile();
                // createNewFile leaves an empty file; saveDefaults then fills the tree from the
                // fields and writes it.
                saveDefaults();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Loading comes before recording the toggle states and starting the watcher, so the
        // watcher's first comparisons are against states and a timestamp that match what was just
        // loaded.
        load();
        lastCanSyncState = canSync();
        lastCanLoadState = canLoad();
        startWatcher();

        // Null or blank names disable commands; otherwise the trimmed name is used, so " mycfg "
        // registers as "mycfg".
        String cmdName = getCommandName();
        if (cmdName != null && !cmdName.trim().isEmpty()) {
            registerConfigCommand(cmdName.trim());
        }
    }

    // ==========================================
    //               IO MANAGEMENT
    // ==========================================

    /** Saves the current state of fields to the JSON file. */
    public void save() {
        // FileWriter truncates the file, and what is written is the current tree, not the fields.
        try (FileWriter writer = new FileWriter(file)) {
            Gson gson = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
            writer.write(gson.toJson(mainJson));
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Taken after writing, so the watcher sees no change from this save. It is taken even when
        // the write failed.
        this.lastModified = file.lastModified();
        // A process holding server data does not broadcast its local values; elsewhere every save
        // pushes synced fields to all players, provided a server is running.
        if (!isSyncedByServer()) this.syncToAll();
    }

    /** Loads data from the JSON file into the object fields. */
    public synchronized void load() {
        // synchronized on the instance, like set, applyValues and the watcher's change check, so a
        // load cannot interleave with them.
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            StringBuilder jsonBuilder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                // Line breaks are dropped while joining, which valid JSON does not need between
                // tokens.
                jsonBuilder.append(line);
            }
            String content = jsonBuilder.toString().trim();
            // An empty or whitespace-only file reads as an empty object. A root that is valid JSON
            // but not an object throws IllegalStateException, caught by the generic handler below
            // with fields left as they were.
            mainJson = content.isEmpty() ? new JsonObject() : JsonParser.parseString(content).getAsJsonObject();
            // Recorded on every successful parse, so a change the watcher detected is not loaded a
            // second time.
            this.lastModified = file.lastModified();

            // When loading is disabled, file contents are parsed but not applied: fields go back
            // to code defaults, with server values layered on top if present. resetToDefaults
            // already called onReload; it runs again once server values are layered on top.
            if (!canLoad()) {
                resetToDefaults();
                if (isSyncedByServer()) { applySyncedValues(lastServerSyncedData); onReload(); }
                return;
            }

            // Keys absent from the file are added to the tree from the current field values, but
            // the file itself is not rewritten here.
            updateFieldsFromJson();

            // On a process holding server data the server values override file values for synced
            // fields; otherwise the freshly loaded values are pushed to players.
            if (isSyncedByServer()) {
                applySyncedValues(lastServerSyncedData);
            } else {
                syncToAll();
            }

            // onReload runs once, after every field and any server overlay are in place.
            onReload();

        } catch (JsonParseException e) {
            // A file that isn't valid JSON leaves the fields as they are; the tree is filled from
            // them, so a later save writes every setting and not only the changed one.
            e.printStackTrace();
            updateJsonFromFields();
        } catch (Exception e) {
            // Missing files and I/O errors land here, as do conversion errors thrown part way
            // through updateFieldsFromJson; in that case earlier fields are already updated, later
            // ones are not, and onReload is skipped.
            e.printStackTrace();
        }
    }

    /** Writes the default field values to a new configuration file. */
    private void saveDefaults() {
        // save writes only the tree, so it must be filled from the fields first.
        updateJsonFromFields();
        save();
    }

    /** Populates fields from the currently loaded JSON data. */
    private void updateFieldsFromJson() {
        // Walks the subclass's own declared fields; each value is looked up inside its category
        // object when it has one, under the key resolveJsonKey derives.
        for (Field field : getClass().getDeclaredFields()) {
            if (!field.isAnnotationPresent(ConfigField.class)) continue;
            field.setAccessible(true);
            try {
                String fieldName = field.getName();
                // getParentObject adds an empty category object to the tree when the file has
                // none, so a later save writes it.
                JsonObject parent = getParentObject(field);
                String jsonKey = resolveJsonKey(field, fieldName);

                // A missing key is first written into the tree from the field's current value, so
                // the read below gets that same value back and the field stays unchanged.
                if (!parent.has(jsonKey)) {
                    addJsonValue(parent, jsonKey, field.get(this));
                }
                JsonElement value = parent.get(jsonKey);

                // Boxed Integer, Long and other wrapper fields are read like their primitives;
                // JSON null clears String, enum and wrapper fields.
                if (value.isJsonNull() && isNullableValueType(field.getType())) field.set(this, null);
                else if (field.getType() == String.class) field.set(this, value.getAsString());
                else if (field.getType() == Integer.TYPE || field.getType() == Integer.class) field.set(this, value.getAsInt());
                else if (field.getType() == Long.TYPE || field.getType() == Long.class) field.set(this, value.getAsLong());
                else if (field.getType() == Double.TYPE || field.getType() == Double.class) field.set(this, value.getAsDouble());
                else if (field.getType() == Float.TYPE || field.getType() == Float.class) field.set(this, value.getAsFloat());
                else if (field.getType() == Boolean.TYPE || field.getType() == Boolean.class) field.set(this, value.getAsBoolean());
                else if (field.getType() == Byte.TYPE || field.getType() == Byte.class) field.set(this, value.getAsByte());
                else if (field.getType() == Short.TYPE || field.getType() == Short.class) field.set(this, value.getAsShort());
                else if (field.getType() == Character.TYPE || field.getType() == Character.class) field.set(this, value.getAsString().charAt(0));
                else if (field.getType().isEnum()) {
                    field.set(this, parseValue(value, field.getGenericType()));
                } else if (List.class.isAssignableFrom(field.getType())) {
                    field.set(this, readList(field, value));
                } else if (Map.class.isAssignableFrom(field.getType())) {
                    field.set(this, readMap(field, value));
                } else if (isConfigObject(field.getType())) {
                    // An object that fails to read (deserializeObject prints why) keeps the field.
                    Object obj = deserializeObject(value, field.getType());
                    // When the JSON value is not an object, deserializeObject returns null and the
                    // field is set to null.
                    if (obj != null || !value.isJsonObject()) field.set(this, obj);
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Primitive types are excluded because they cannot hold null; a JSON null for an int field
     * falls through to getAsInt instead.
     */
    private static boolean isNullableValueType(Class<?> type) {
        return type == String.class || type.isEnum() || type == Integer.class || type == Long.class
                || type == Double.class || type == Float.class || type == Boolean.class
                || type == Byte.class || type == Short.class || type == Character.class;
    }

    /**
     * Strips the category name from the front of the field name, then one "_" or "-". With
     * category "audio": "audio_volume" gives "volume", "audioVolume" gives "Volume", "music" stays
     * "music". The match is case-sensitive, and a field named exactly "audio" gives an empty key.
     */
    private static String resolveJsonKey(Field field, String fieldName) {
        ConfigCategory cat = field.getAnnotation(ConfigCategory.class);
        if (cat == null) return fieldName;
        String categoryName = cat.value();

        if (fieldName.startsWith(categoryName)) {
            String key = fieldName.substring(categoryName.length());
            if (key.startsWith("_") || key.startsWith("-")) key = key.substring(1);
            return key;
        }
        return fieldName;
    }

    private static List<Object> readList(Field field, JsonElement value) {
        // The element type is read from the field's declared generic type, so the field must be
        // declared with a type argument such as List<Integer>.
        java.lang.reflect.Type elementType = ((java.lang.reflect.ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
        List<Object> list = new ArrayList<>();
        // A non-array value gives an empty list, so a JSON string or object in place of an array
        // clears the list rather than failing. The result is an ArrayList whatever the declared
        // List type.
        if (value.isJsonArray()) {
            for (JsonElement elem : value.getAsJsonArray()) {
                list.add(parseValue(elem, elementType));
            }
        }
        return list;
    }

    /**
     * A non-object value gives an empty map. LinkedHashMap keeps the key order found in the file.
     */
    private static Map<Object, Object> readMap(Field field, JsonElement value) {
        Map<Object, Object> map = new LinkedHashMap<>();
        if (!value.isJsonObject()) return map;
        java.lang.reflect.ParameterizedType pType = (java.lang.reflect.ParameterizedType) field.getGenericType();
        java.lang.reflect.Type keyType = pType.getActualTypeArguments()[0];
        java.lang.reflect.Type valueType = pType.getActualTypeArguments()[1];

        for (String keyStr : value.getAsJsonObject().keySet()) {
            // JSON keys are always strings, so they are wrapped and parsed by key type: for a
            // Map<Integer, String>, "5" becomes 5, since Gson parses numeric text in a string
            // primitive.
            Object key = parsePrimitive(new JsonPrimitive(keyStr), keyType);
            Object val = parseValue(value.getAsJsonObject().get(keyStr), valueType);
            map.put(key, val);
        }
        return map;
    }

    /**
     * Covers String, int, long, double, float, boolean (primitive or boxed) and enums; any other
     * type yields null.
     */
    private static Object parsePrimitive(JsonElement elem, java.lang.reflect.Type type) {
        if (type == String.class) return elem.getAsString();
        if (type == Integer.class || type == Integer.TYPE) return elem.getAsInt();
        if (type == Long.class || type == Long.TYPE) return elem.getAsLong();
        if (type == Double.class || type == Double.TYPE) return elem.getAsDouble();
        if (type == Float.class || type == Float.TYPE) return elem.getAsFloat();
        if (type == Boolean.class || type == Boolean.TYPE) return elem.getAsBoolean();
        Class<?> raw = getRawClass(type);
        // Enum constants are matched by exact, case-sensitive name; an unknown name makes valueOf
        // throw IllegalArgumentException.
        if (raw.isEnum()) return Enum.valueOf((Class<Enum>) raw, elem.getAsString());
        return null;
    }

    // ==========================================
    //    DYNAMIC OBJECT SERIALIZATION ENGINE
    // ==========================================

    /** Recursively parses a JsonElement into a Java Object based on the provided generic type. */
    private static Object parseValue(JsonElement elem, java.lang.reflect.Type type) {
        // Types that isConfigObject accepts are rebuilt field by field, which is how records and
        // plain objects nest inside lists, maps and other objects; everything else goes through
        // parsePrimitive.
        Class<?> raw = getRawClass(type);
        if (isConfigObject(raw)) return deserializeObject(elem, raw);
        return parsePrimitive(elem, type);
    }

    static Class<?> getRawClass(java.lang.reflect.Type type) {
        // Type variables, wildcards and generic arrays fall back to Object.class.
        if (type instanceof Class<?> c) return c;
        if (type instanceof java.lang.reflect.ParameterizedType pt) return (Class<?>) pt.getRawType();
        return Object.class;
    }

    /**
     * Accepts concrete user classes and records outside the java, javax, sun and net.minecraft
     * packages, excluding configs themselves. A record Point(int x, int y) in a mod package
     * qualifies; java.util.UUID does not, by its package.
     */
    static boolean isConfigObject(Class<?> type) {
        if (type == null || type.isPrimitive()) return false;
        if (type == String.class) return false;
        if (Number.class.isAssignableFrom(type)) return false;
        if (type == Boolean.class || type == Character.class) return false;
        if (type.isEnum()) return false;
        if (List.class.isAssignableFrom(type) || Map.class.isAssignableFrom(type)) return false;
        if (type.isArray()) return false;
        if (type.isInterface() || Modifier.isAbstract(type.getModifiers())) return false;
        if (CatoConfig.class.isAssignableFrom(type)) return false;

        String name = type.getName();
        // The package check runs after the type checks, so a concrete JDK class that passes them,
        // such as a date type, is still rejected here.
        if (name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("sun.") || name.startsWith("net.minecraft.")) return false;
        return true;
    }

    /**
     * Non-object input yields null. Records are built through the canonical constructor; other
     * classes are created first and then have the fields present in the JSON assigned.
     */
    private static Object deserializeObject(JsonElement elem, Class<?> type) {
        if (elem == null || !elem.isJsonObject()) return null;
        JsonObject jsonObj = elem.getAsJsonObject();

        try {
            if (type.isRecord()) {
                RecordComponent[] components = type.getRecordComponents();
                Class<?>[] paramTypes = new Class<?>[components.length];
                Object[] args = new Object[components.length];

                for (int i = 0; i < components.length; i++) {
                    RecordComponent rc = components[i];
                    paramTypes[i] = rc.getType();

                    // A component missing from the JSON gets primitiveDefault: 0, false, "" or
                    // null.
                    if (jsonObj.has(rc.getName())) {
                        JsonElement valElem = jsonObj.get(rc.getName());
                        args[i] = parseValue(valElem, rc.getGenericType());
                    } else {
                        args[i] = primitiveDefault(rc.getType());
                    }
                }

                // The canonical constructor takes the components in declaration order with their
                // erased types, which is the order paramTypes was filled in.
                Constructor<?> ctor = type.getDeclaredConstructor(paramTypes);
                ctor.setAccessible(true);
                return ctor.newInstance(args);

            } else {
                // Fields absent from the JSON keep whatever createInstance left in them: values
                // from the no-arg constructor, or zero, false and null when no such constructor
                // exists.
                Object instance = createInstance(type);
                Class<?> current = type;
                // Walks up the superclass chain so inherited fields are read too; fields are
                // matched to JSON keys by simple name only.
                while (current != null && current != Object.class) {
                    for (Field f : current.getDeclaredFields()) {
                        // Static, transient and synthetic fields are skipped, the same set
                        // serializeObject skips, so what is written is what is read back.
                        if (Modifier.isStatic(f.getModifiers()) || Modifier.isTransient(f.getModifiers())) continue;
                        if (f.isSynthetic()) continue;

                        f.setAccessible(true);
                        String key = f.getName();

                        if (jsonObj.has(key)) {
                            JsonElement valElem = jsonObj.get(key);
                            Object fieldValue = parseValue(valElem, f.getGenericType());
                            f.set(instance, fieldValue);
                        }
                    }
                    current = current.getSuperclass();
                }
                return instance;
            }
        } catch (Exception e) {
            // Any failure (no matching constructor, wrong value type, inaccessible field) is
            // printed and yields null; callers decide what null means for their field.
            e.printStackTrace();
            return null;
        }
    }

    /** Parses a generic CLI string into an Object of the specified type using dynamic reflection. */
    public static Object parseObjectFromString(String text, java.lang.reflect.Type type) {
        // Null, blank text or the literal "null" gives null. Numbers that do not parse fall back
        // to zero, so "abc" for an int field gives 0.
        if (text == null || text.trim().isEmpty() || text.equals("null")) return null;
        Class<?> raw = getRawClass(type);

        // Strings are returned untrimmed, unlike the numeric branches.
        if (raw == String.class) return text;
        if (raw == Integer.TYPE || raw == Integer.class) {
            try { return Integer.parseInt(text.trim()); } catch (Exception e) { return 0; }
        }
        if (raw == Long.TYPE || raw == Long.class) {
            try { return Long.parseLong(text.trim()); } catch (Exception e) { return 0L; }
        }
        if (raw == Float.TYPE || raw == Float.class) {
            try { return Float.parseFloat(text.trim()); } catch (Exception e) { return 0F; }
        }
        if (raw == Double.TYPE || raw == Double.class) {
            try { return Double.parseDouble(text.trim()); } catch (Exception e) { return 0D; }
        }
        if (raw == Boolean.TYPE || raw == Boolean.class) {
            // Boolean.parseBoolean yields true only for "true" in any case; "yes" or "1" give
            // false.
            return Boolean.parseBoolean(text.trim());
        }

        // Text such as {"x":1,"y":2} is tried as a JSON object first; if that fails or yields
        // null, a record type falls back to the record text forms below, and other types, enums
        // among them, return null.
        try {
            JsonElement parsed = JsonParser.parseString(text);
            if (parsed.isJsonObject()) {
                Object obj = deserializeObject(parsed, raw);
                if (obj != null) return obj;
            }
        } catch (Exception ignored) {}

        if (raw.isRecord()) {
            return parseRecordText(text, raw);
        }

        return null;
    }

    /**
     * Accepts the record toString form and a positional form. "Point[x=1, y=2]" gives inner "x=1,
     * y=2", split into "x" → "1" and "y" → "2", each parsed by its component type. "1, 2" assigns
     * by position. Values are split on every comma, so a value that itself contains a comma is
     * broken apart.
     */
    private static Object parseRecordText(String text, Class<?> raw) {
        try {
            RecordComponent[] components = raw.getRecordComponents();
            Object[] args = new Object[components.length];
            Class<?>[] pTypes = new Class<?>[components.length];
            for (int i = 0; i < components.length; i++) pTypes[i] = components[i].getType();

            String inner = text;
            int bStart = text.indexOf('[');
            int bEnd = text.lastIndexOf(']');
            // Brackets are optional: without a pair, or with ']' before '[', the whole text is
            // treated as the inner part.
            if (bStart >= 0 && bEnd > bStart) {
                inner = text.substring(bStart + 1, bEnd);
            }

            // One '=' anywhere switches to the named form; pieces without '=' are ignored, and
            // names not found in the text get primitiveDefault.
            if (inner.contains("=")) {
                Map<String, String> map = new java.util.HashMap<>();
                for (String p : inner.split(",")) {
                    String[] kv = p.split("=", 2);
                    if (kv.length == 2) map.put(kv[0].trim(), kv[1].trim());
                }

                for (int i = 0; i < components.length; i++) {
                    RecordComponent rc = components[i];
                    String valStr = map.get(rc.getName());
                    if (valStr != null) {
                        args[i] = parseObjectFromString(valStr, rc.getGenericType());
                    } else {
                        args[i] = primitiveDefault(rc.getType());
                    }
                }
            } else {
                // Extra positional parts are ignored and missing ones get primitiveDefault, so "1"
                // for Point(x, y) gives x = 1, y = 0.
                String[] parts = inner.split(",");
                for (int i = 0; i < components.length; i++) {
                    if (i < parts.length) {
                        args[i] = parseObjectFromString(parts[i].trim(), components[i].getGenericType());
                    } else {
                        args[i] = primitiveDefault(components[i].getType());
                    }
                }
            }

            Constructor<?> ctor = raw.getDeclaredConstructor(pTypes);
            ctor.setAccessible(true);
            return ctor.newInstance(args);
        } catch (Exception e) {
            // Failures return null without printing anything, unlike deserializeObject.
            return null;
        }
    }

    /**
     * Uses the no-arg constructor when there is one, even a private one. Otherwise
     * sun.misc.Unsafe.allocateInstance creates the object without running any constructor, so
     * field initialisers do not run and unset fields stay 0, false or null.
     */
    private static Object createInstance(Class<?> type) throws Exception {
        try {
            Constructor<?> ctor = type.getDeclaredConstructor();
            ctor.setAccessible(true);
            return ctor.newInstance();
        } catch (NoSuchMethodException e) {
            java.lang.reflect.Field f = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
            f.setAccessible(true);
            sun.misc.Unsafe unsafe = (sun.misc.Unsafe) f.get(null);
            return unsafe.allocateInstance(type);
        }
    }

    /**
     * A null object becomes an empty JSON object, not JSON null, so deserializing it again yields
     * an instance with default-filled fields rather than null.
     */
    private static JsonObject serializeObject(Object obj) {
        if (obj == null) return new JsonObject();
        JsonObject jsonObj = new JsonObject();
        Class<?> clazz = obj.getClass();

        if (clazz.isRecord()) {
            // Records are written through their component backing fields, which share the
            // component names the canonical-constructor path reads.
            Field[] fields = recordFields(clazz);
            for (Field f : fields) {
                if (Modifier.isStatic(f.getModifiers()) || Modifier.isTransient(f.getModifiers()) || f.isSynthetic()) continue;
                f.setAccessible(true);
                try {
                    addJsonValueStatic(jsonObj, f.getName(), f.get(obj));
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Other classes are written with every instance field up the hierarchy, using the same
            // skip rules as deserializeObject.
            Class<?> current = clazz;
            while (current != null && current != Object.class) {
                for (Field f : current.getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers()) || Modifier.isTransient(f.getModifiers()) || f.isSynthetic()) continue;
                    f.setAccessible(true);
                    try {
                        addJsonValueStatic(jsonObj, f.getName(), f.get(obj));
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
                current = current.getSuperclass();
            }
        }
        return jsonObj;
    }

    /**
     * Each record component has a private final field of the same name; the lookup is by that
     * name.
     */
    private static Field[] recordFields(Class<?> recordClass) {
        RecordComponent[] components = recordClass.getRecordComponents();
        Field[] fields = new Field[components.length];
        for (int i = 0; i < components.length; i++) {
            try {
                fields[i] = recordClass.getDeclaredField(components[i].getName());
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
        }
        return fields;
    }

    /**
     * Fills record components missing from the input. A primitive component must get a non-null
     * value, since the constructor call rejects null for primitive parameters; String gets "" and
     * other types null.
     */
    private static Object primitiveDefault(Class<?> type) {
        if (type == Integer.TYPE || type == Integer.class) return 0;
        if (type == Long.TYPE || type == Long.class) return 0L;
        if (type == Double.TYPE || type == Double.class) return 0D;
        if (type == Float.TYPE || type == Float.class) return 0F;
        if (type == Boolean.TYPE || type == Boolean.class) return false;
        if (type == String.class) return "";
        return null;
    }

    /**
     * Static twin of addJsonValue, used for sync payloads, nested objects and the stored server
     * data. Null becomes JSON null. Character values are stored as one-character strings, which
     * the readers turn back with charAt(0). Types matching no branch are written as JSON null.
     */
    @SuppressWarnings("unchecked")
    private static void addJsonValueStatic(JsonObject parent, String key, Object value) {
        if (value == null) { parent.add(key, JsonNull.INSTANCE); return; }
        if (value instanceof String s) parent.addProperty(key, s);
        else if (value instanceof Byte || value instanceof Short) parent.addProperty(key, (Number) value);
        else if (value instanceof Character c) parent.addProperty(key, c);
        else if (value instanceof Integer i) parent.addProperty(key, i);
        else if (value instanceof Long l) parent.addProperty(key, l);
        else if (value instanceof Double d) parent.addProperty(key, d);
        else if (value instanceof Float f) parent.addProperty(key, f);
        else if (value instanceof Boolean b) parent.addProperty(key, b);
        else if (value instanceof Enum<?> e) parent.addProperty(key, e.name());
        else if (value instanceof List<?> list) {
            // List items and map values go through toJsonElement.
            JsonArray array = new JsonArray();
            for (Object item : list) array.add(toJsonElement(item));
            parent.add(key, array);
        } else if (value instanceof Map<?, ?> map) {
            JsonObject obj = new JsonObject();
            // Map keys become String.valueOf(key): Integer 5 becomes "5", an enum becomes its
            // name, and readMap parses these back by key type.
            for (Object k : map.keySet()) obj.add(String.valueOf(k), toJsonElement(map.get(k)));
            parent.add(key, obj);
        } else if (isConfigObject(value.getClass())) {
            parent.add(key, serializeObject(value));
        } else parent.add(key, JsonNull.INSTANCE);
    }

    /**
     * Narrower than addJsonValueStatic: Byte, Short and Character elements, nested lists and maps,
     * and null all become JSON null.
     */
    private static JsonElement toJsonElement(Object val) {
        if (val instanceof String s) return new com.google.gson.JsonPrimitive(s);
        if (val instanceof Integer i) return new com.google.gson.JsonPrimitive(i);
        if (val instanceof Long l) return new com.google.gson.JsonPrimitive(l);
        if (val instanceof Double d) return new com.google.gson.JsonPrimitive(d);
        if (val instanceof Float f) return new com.google.gson.JsonPrimitive(f);
        if (val instanceof Boolean b) return new com.google.gson.JsonPrimitive(b);
        if (val instanceof Enum<?> e) return new com.google.gson.JsonPrimitive(e.name());
        if (val != null && isConfigObject(val.getClass())) return serializeObject(val);
        return JsonNull.INSTANCE;
    }

    /** Synchronizes the JsonObject structure with the current state of the class fields. */
    private void updateJsonFromFields() {
        // Writes the current value of each @ConfigField field into the tree, creating category
        // objects as needed; keys already in the tree that match no field are kept.
        for (Field field : getClass().getDeclaredFields()) {
            if (!field.isAnnotationPresent(ConfigField.class)) continue;
            field.setAccessible(true);
            try {
                String fieldName = field.getName();
                Object value = field.get(this);
                ConfigCategory cat = field.getAnnotation(ConfigCategory.class);
                String jsonKey = fieldName;
                JsonObject parent;

                // Same key rule as resolveJsonKey, repeated inline: a category named "net" and a
                // field "net_port" give the key "port" inside the "net" object.
                if (cat != null) {
                    String categoryName = cat.value();
                    if (!mainJson.has(categoryName)) mainJson.add(categoryName, new JsonObject());
                    parent = mainJson.getAsJsonObject(categoryName);
                    if (fieldName.startsWith(categoryName)) {
                        jsonKey = fieldName.substring(categoryName.length());
                        if (jsonKey.startsWith("_") || jsonKey.startsWith("-")) jsonKey = jsonKey.substring(1);
                    }
                } else parent = mainJson;
                addJsonValue(parent, jsonKey, value);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Creating the category object on demand means reading a file that lacks a category adds an
     * empty one to the tree.
     */
    private JsonObject getParentObject(Field field) {
        ConfigCategory cat = field.getAnnotation(ConfigCategory.class);
        if (cat != null) {
            String categoryName = cat.value();
            if (!mainJson.has(categoryName)) mainJson.add(categoryName, new JsonObject());
            return mainJson.getAsJsonObject(categoryName);
        }
        return mainJson;
    }

    /**
     * Instance twin of addJsonValueStatic with identical conversion; the two must stay in step so
     * the file and sync payloads encode values the same way.
     */
    @SuppressWarnings("unchecked")
    private void addJsonValue(JsonObject parent, String key, Object value) {
        if (value == null) { parent.add(key, JsonNull.INSTANCE); return; }
        if (value instanceof String s) parent.addProperty(key, s);
        else if (value instanceof Byte || value instanceof Short) parent.addProperty(key, (Number) value);
        else if (value instanceof Character c) parent.addProperty(key, c);
        else if (value instanceof Integer i) parent.addProperty(key, i);
        else if (value instanceof Long l) parent.addProperty(key, l);
        else if (value instanceof Double d) parent.addProperty(key, d);
        else if (value instanceof Float f) parent.addProperty(key, f);
        else if (value instanceof Boolean b) parent.addProperty(key, b);
        else if (value instanceof Enum<?> e) parent.addProperty(key, e.name());
        else if (value instanceof List<?> list) {
            JsonArray array = new JsonArray();
            for (Object item : list) array.add(toJsonElement(item));
            parent.add(key, array);
        } else if (value instanceof Map<?, ?> map) {
            JsonObject obj = new JsonObject();
            for (Object k : map.keySet()) obj.add(String.valueOf(k), toJsonElement(map.get(k)));
            parent.add(key, obj);
        } else if (isConfigObject(value.getClass())) {
            parent.add(key, serializeObject(value));
        } else parent.add(key, JsonNull.INSTANCE);
    }

    /** Starts the background thread to monitor file changes and application state toggles. */
    private void startWatcher() {
        // One thread per initialised config. Each tick handles a canLoad toggle first, then a
        // canSync toggle, then a file change. Only an interrupt ends the loop; as a daemon thread
        // it does not keep the JVM alive.
        Thread watcherThread = new Thread(() -> {
            while (true) {
                try {
                    // Changes are noticed at most about a second after they happen, and at most
                    // one reload runs per tick.
                    Thread.sleep(1000);
                    boolean currentCanLoad = canLoad();
                    // A switch to true reloads from the file. A switch to false restores code
                    // defaults and lays any server values back on, the same steps load takes when
                    // canLoad is false.
                    if (currentCanLoad != lastCanLoadState) {
                        lastCanLoadState = currentCanLoad;
                        if (currentCanLoad) load();
                        else { resetToDefaults(); if (isSyncedByServer()) { applySyncedValues(lastServerSyncedData); onReload(); } }
                    }
                    boolean currentCanSync = canSync();
                    // A switch of canSync sends or retracts this config's synced values on all
                    // connected clients.
                    if (currentCanSync != lastCanSyncState) {
                        lastCanSyncState = currentCanSync;
                        if (currentCanSync) syncToAll();
                        else unsyncToAll();
                    }
                    // Locks on the config itself, the same monitor as load, set and applyValues,
                    // so the timestamp check and reload cannot interleave with them.
                    synchronized (this) {
                        // A deleted file is skipped. The timestamp is stored before loading, so a
                        // load that fails is not retried until the file changes again.
                        if (file.exists() && file.lastModified() != lastModified) {
                            lastModified = file.lastModified();
                            load();
                        }
                    }
                } catch (InterruptedException e) {
                    // An interrupt is the only way out of the loop.
                    break;
                } catch (Exception e) {
                    // Any other error is printed and polling continues on the next tick.
                    e.printStackTrace();
                }
            }
        }, "CatoConfig-Watcher-" + file.getName());
        watcherThread.setDaemon(true);
        watcherThread.start();
    }

    /** Hook method called whenever the configuration is reloaded or changed. */
    protected void onReload() {}

    // ==========================================
    //               UI SYSTEM
    // ==========================================

    /**
     * Returns the base translation key for this configuration.
     * Subclasses can override this to provide custom localization keys.
     * Example: "config.mygui"
     */
    public String getTranslationKey() {
        // The name is lowercased after removing ".json", so "MyGui.json" gives "config.mygui".
        String name = file.getName();
        if (name.endsWith(".json")) name = name.substring(0, name.length() - 5);
        return "config." + name.toLowerCase();
    }

    /** Subclasses should override this to return true if they have config UI to display. */
    protected boolean hasConfigScreen() { return false; }

    /** Registers this config's screen for the given modId on the client. */
    public final void registerScreen(String modId) {
        // A no-op on a server, or when the subclass has no screen.
        if (CatoEnv.isClient() && hasConfigScreen()) {
            CatoConfigScreens.register(modId, this);
        }
    }

    /**
     * Creates the actual GUI Object for this config.
     * Delegates to the client-only CatoConfigClient.
     *
     * @param parent the parent screen to return to on close
     * @return a new screen instance, or the parent if this config has no screen
     */
    public Object createConfigScreen(Object parent) {
        // When there is no screen the parent is returned unchanged, so callers can show the result
        // either way.
        if (!hasConfigScreen()) return parent;
        return CatoConfigClient.createConfigScreen(this, parent);
    }

    /**
     * Applies a batch of values directly into the object fields,
     * then saves and calls onReload() once.
     */
    synchronized void applyValues(Map<String, Object> values) {
        // Unknown names are printed and skipped; fields without @ConfigField are skipped silently.
        // Values are assigned as given with no conversion, and field.set rejects a value of the
        // wrong type with IllegalArgumentException, which this catch does not handle.
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            String fieldName = entry.getKey();
            Object newValue = entry.getValue();
            try {
                Field field = getClass().getDeclaredField(fieldName);
                if (!field.isAnnotationPresent(ConfigField.class)) continue;
                field.setAccessible(true);
                field.set(this, newValue);
            } catch (NoSuchFieldException | IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        // The tree is rebuilt once after all fields are set, then there is a single save and a
        // single onReload for the whole batch. lastServerSyncedData is left as it was.
        updateJsonFromFields();
        save();
        onReload();
    }

    /**
     * Programmatically updates a field value by its name.
     */
    public synchronized void set(String fieldName, Object value) {
        try {
            // Only fields declared on the concrete subclass are found; an unknown name is printed
            // and nothing changes.
            Field field = getClass().getDeclaredField(fieldName);
            if (!field.isAnnotationPresent(ConfigField.class)) return;
            field.setAccessible(true);

            // The value must already match the field type; command callers convert it with
            // convertConfigValue first.
            field.set(this, value);

            ConfigCategory cat = field.getAnnotation(ConfigCategory.class);
            String jsonKey = fieldName;
            JsonObject parent;

            // Same key rule as resolveJsonKey, so the tree entry lands where the file format
            // expects it.
            if (cat != null) {
                String categoryName = cat.value();
                if (!mainJson.has(categoryName)) mainJson.add(categoryName, new JsonObject());
                parent = mainJson.getAsJsonObject(categoryName);
                if (fieldName.startsWith(categoryName)) {
                    jsonKey = fieldName.substring(categoryName.length());
                    if (jsonKey.startsWith("_") || jsonKey.startsWith("-")) jsonKey = jsonKey.substring(1);
                }
            } else parent = mainJson;
            addJsonValue(parent, jsonKey, value);

            // The value is also patched into the stored server data under the flat field name, so
            // the next load, which lays that data over the file, keeps this value instead of
            // putting the server's back.
            if (lastServerSyncedData != null) {
                addJsonValueStatic(lastServerSyncedData, fieldName, value);
            }

            // save writes the file and, unless this process holds server data, broadcasts the
            // synced fields; onReload then runs once.
            save();
            onReload();
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Retrieves the value of a field by its name.
     */
    public Object get(String fieldName) {
        try {
            // Null is returned for unknown names, unannotated fields and access failures, so a
            // null result cannot be told apart from a field that holds null.
            Field field = getClass().getDeclaredField(fieldName);
            if (!field.isAnnotationPresent(ConfigField.class)) return null;
            field.setAccessible(true);
            return field.get(this);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            return null;
        }
    }

    /**
     * Retrieves the names of all annotated fields in this configuration class.
     */
    public List<String> getElements() {
        return getElements(null);
    }

    /**
     * Retrieves the names of all annotated fields matching the specified type.
     */
    public List<String> getElements(Class<?> type) {
        List<String> elements = new ArrayList<>();
        for (Field field : getClass().getDeclaredFields()) {
            if (!field.isAnnotationPresent(ConfigField.class)) continue;
            field.setAccessible(true);
            // Matching is by assignability: getElements(Number.class) lists Integer fields but not
            // int fields, since the primitive int type is not assignable to Number.
            if (type == null || type.isAssignableFrom(field.getType())) {
                elements.add(field.getName());
            }
        }
        return elements;
    }

    // ==========================================
    //           DYNAMIC COMMANDS
    // ==========================================

    /** Returns the base command name to register this config under. Null/empty to disable. */
    protected String getCommandName() { return null; }

    /** Override to return true for client-side commands. */
    protected boolean isClientCommand() { return false; }

    /** Override to return the permission level required to execute the command. */
    protected int getCommandPermissionLevel() { return 2; }

    /**
     * Client commands are registered only in a client environment; on a dedicated server such a
     * config gets no command at all.
     */
    private void registerConfigCommand(String cmdName) {
        if (isClientCommand()) {
            if (CatoEnv.isClient()) {
                CatoConfigClient.registerClientCommand(this, cmdName);
            }
        } else {
            registerServerCommand(cmdName);
        }
    }

    /**
     * Builds one command with a subcommand per supported field. Lists and maps get a bare form
     * that shows the value plus add, remove and reset; every other field type takes one optional
     * value that shows the value when absent and sets it when present.
     */
    private void registerServerCommand(String cmdName) {
        CommandBuilder builder = CatoCommands.create(cmdName)
                .permissionLevel(getCommandPermissionLevel());

        for (Field field : getCommandSupportedFields()) {
            Class<?> fieldType = field.getType();

            if (List.class.isAssignableFrom(fieldType)) {
                // Fields declared without a type argument fall back to String as their element
                // type.
                Type elementType = getListElementType(field);
                builder.subCommand(field.getName(), sub -> {
                    sub.setExecutor((CommandExecutor.Executor0) source -> {
                        // The executor reads the field at run time, so it always reports the
                        // current value, including values changed by reloads.
                        Object val = get(field.getName());
                        source.method_9226(() -> formatLang("catoapi.command.config.get", field.getName(), String.valueOf(val)), false);
                    });

                    sub.subCommand("add", addSub -> {
                        // The value argument is required and typed by the element type; for String
                        // and other unmatched types it is greedy, so it takes the rest of the
                        // input, spaces included.
                        addSub.addArg(createTypeArgConfig("value", elementType, false));
                        addSub.setExecutor((CommandExecutor.Executor1<Object>) (source, rawValue) -> {
                            try {
                                // Command arguments arrive as int, long, boolean and similar; this
                                // narrows or adapts them to the element class, for example int to
                                // Byte.
                                Object item = convertConfigValue(rawValue, getRawClass(elementType));
                                List<Object> list = (List<Object>) get(field.getName());
                                // The list is copied so the live field is not changed in place and
                                // an unmodifiable list can still be extended; set then assigns the
                                // copy, saves and syncs.
                                list = list != null ? new ArrayList<>(list) : new ArrayList<>();
                                list.add(item);
                                set(field.getName(), list);
                                source.method_9226(() -> formatLang("catoapi.command.config.list.add", String.valueOf(item), field.getName()), false);
                            } catch (Exception e) {
                                // Parse or conversion failures are reported to the command source
                                // with the exception's message.
                                source.method_9213(formatLang("catoapi.command.config.error.parse", e.getMessage()));
                            }
                        });
                    });

                    sub.subCommand("remove", remSub -> {
                        remSub.addArg(createTypeArgConfig("value", elementType, false));
                        remSub.setExecutor((CommandExecutor.Executor1<Object>) (source, rawValue) -> {
                            try {
                                Object item = convertConfigValue(rawValue, getRawClass(elementType));
                                List<Object> list = (List<Object>) get(field.getName());
                                list = list != null ? new ArrayList<>(list) : new ArrayList<>();

                                // Removal by equality is tried first, and a number not found in
                                // the list is then treated as an index. For [10, 20, 30], "remove
                                // 20" removes 20 by value, while "remove 1" finds no element equal
                                // to 1 and removes index 1, which is also 20.
                                boolean removed = list.remove(item);
                                if (!removed && item instanceof Number) {
                                    int idx = ((Number) item).intValue();
                                    if (idx >= 0 && idx < list.size()) {
                                        list.remove(idx);
                                        removed = true;
                                    }
                                }

                                if (removed) {
                                    set(field.getName(), list);
                                    source.method_9226(() -> formatLang("catoapi.command.config.list.remove", String.valueOf(item), field.getName()), false);
                                } else {
                                    source.method_9213(formatLang("catoapi.command.config.list.not_found", String.valueOf(item), field.getName()));
                                }
                            } catch (Exception e) {
                                source.method_9213(formatLang("catoapi.command.config.error.parse", e.getMessage()));
                            }
                        });
                    });

                    sub.subCommand("reset", resetSub -> {
                        resetSub.setExecutor((CommandExecutor.Executor0) source -> {
                            // Restores a copy of the snapshot taken in init, or an empty list when
                            // there is none.
                            Object defVal = defaultFieldValues.get(field);
                            Object resetVal = (defVal != null) ? cloneCollection(defVal) : new ArrayList<>();
                            set(field.getName(), resetVal);
                            source.method_9226(() -> formatLang("catoapi.command.config.list.reset", field.getName()), false);
                        });
                    });
                });

            } else if (Map.class.isAssignableFrom(fieldType)) {
                // Raw Map fields fall back to String for both the key type and the value type.
                Type keyType = getMapKeyType(field);
                Type valType = getMapValueType(field);
                builder.subCommand(field.getName(), sub -> {
                    sub.setExecutor((CommandExecutor.Executor0) source -> {
                        Object val = get(field.getName());
                        source.method_9226(() -> formatLang("catoapi.command.config.get", field.getName(), String.valueOf(val)), false);
                    });

                    sub.subCommand("add", addSub -> {
                        // Keys are never greedy, so the value argument after them can still be
                        // parsed; values of String type are greedy and take the rest of the line.
                        addSub.addArg(createKeyArgConfig("key", keyType));
                        addSub.addArg(createTypeArgConfig("value", valType, false));
                        addSub.setExecutor((CommandExecutor.Executor2<Object, Object>) (source, rawKey, rawVal) -> {
                            try {
                                Object k = convertConfigValue(rawKey, getRawClass(keyType));
                                Object v = convertConfigValue(rawVal, getRawClass(valType));
                                Map<Object, Object> map = (Map<Object, Object>) get(field.getName());
                                // Copied into a LinkedHashMap, so existing order is kept and the
                                // new entry goes last; an existing key keeps its place and only
                                // its value changes.
                                map = map != null ? new LinkedHashMap<>(map) : new LinkedHashMap<>();
                                map.put(k, v);
                                set(field.getName(), map);
                                source.method_9226(() -> formatLang("catoapi.command.config.map.add", String.valueOf(k), String.valueOf(v), field.getName()), false);
                            } catch (Exception e) {
                                source.method_9213(formatLang("catoapi.command.config.error.parse", e.getMessage()));
                            }
                        });
                    });

                    sub.subCommand("remove", remSub -> {
                        remSub.addArg(createKeyArgConfig("key", keyType));
                        remSub.setExecutor((CommandExecutor.Executor1<Object>) (source, rawKey) -> {
                            try {
                                Object k = convertConfigValue(rawKey, getRawClass(keyType));
                                Map<Object, Object> map = (Map<Object, Object>) get(field.getName());
                                map = map != null ? new LinkedHashMap<>(map) : new LinkedHashMap<>();
                                // containsKey depends on the converted key matching the stored
                                // key's type: an Integer key 5 is not found by a Long 5.
                                if (map.containsKey(k)) {
                                    map.remove(k);
                                    set(field.getName(), map);
                                    source.method_9226(() -> formatLang("catoapi.command.config.map.remove", String.valueOf(k), field.getName()), false);
                                } else {
                                    source.method_9213(formatLang("catoapi.command.config.map.not_found", String.valueOf(k), field.getName()));
                                }
                            } catch (Exception e) {
                                source.method_9213(formatLang("catoapi.command.config.error.parse", e.getMessage()));
                            }
                        });
                    });

                    sub.subCommand("reset", resetSub -> {
                        resetSub.setExecutor((CommandExecutor.Executor0) source -> {
                            Object defVal = defaultFieldValues.get(field);
                            // Restores a copy of the snapshot, or an empty map when there is none.
                            Object resetVal = (defVal != null) ? cloneCollection(defVal) : new LinkedHashMap<>();
                            set(field.getName(), resetVal);
                            source.method_9226(() -> formatLang("catoapi.command.config.map.reset", field.getName()), false);
                        });
                    });
                });

            } else {
                builder.subCommand(field.getName(), sub -> {
                    // A single optional argument typed from the field: booleans, numbers and enums
                    // get typed arguments, while String, char and anything else use a greedy
                    // string.
                    sub.addArg(createFieldArgConfig(field));
                    sub.setExecutor((CommandExecutor.Executor1<Object>) (source, rawValue) -> {
                        // An absent argument arrives as null and means "show the current value".
                        if (rawValue == null) {
                            Object val = get(field.getName());
                            source.method_9226(() -> formatLang("catoapi.command.config.get", field.getName(), String.valueOf(val)), false);
                        } else {
                            try {
                                // Converted to the field's declared class before set, so Byte and
                                // Short fields accept INT arguments narrowed to size.
                                Object parsed = convertConfigValue(rawValue, field.getType());
                                set(field.getName(), parsed);
                                source.method_9226(() -> formatLang("catoapi.command.config.set", field.getName(), String.valueOf(parsed)), false);
                            } catch (Exception e) {
                                source.method_9213(formatLang("catoapi.command.config.error.parse", e.getMessage()));
                            }
                        }
                    });
                });
            }
        }
        // Registration happens once, after every subcommand has been attached to the builder.
        builder.register();
    }

    /**
     * Package-private so other code in this package, such as client command registration, can use
     * the same field selection.
     */
    List<Field> getCommandSupportedFields() {
        List<Field> fields = new ArrayList<>();
        for (Field f : getClass().getDeclaredFields()) {
            if (isSupportedCommandField(f)) fields.add(f);
        }
        return fields;
    }

    /**
     * Accepts strings, every primitive, boxed numbers, Boolean, Character, enums, lists and maps;
     * records and other objects get no subcommand.
     */
    private static boolean isSupportedCommandField(Field f) {
        if (!f.isAnnotationPresent(ConfigField.class)) return false;
        Class<?> type = f.getType();
        if (type == String.class) return true;
        if (type.isPrimitive()) return true;
        if (Number.class.isAssignableFrom(type)) return true;
        if (type == Boolean.class || type == Character.class) return true;
        if (type.isEnum()) return true;
        if (List.class.isAssignableFrom(type)) return true;
        if (Map.class.isAssignableFrom(type)) return true;
        return false;
    }

    /**
     * Raw or unparameterised fields fall back to String.
     */
    static Type getListElementType(Field field) {
        if (field.getGenericType() instanceof ParameterizedType pt) {
            Type[] args = pt.getActualTypeArguments();
            if (args.length > 0) return args[0];
        }
        return String.class;
    }

    static Type getMapKeyType(Field field) {
        if (field.getGenericType() instanceof ParameterizedType pt) {
            Type[] args = pt.getActualTypeArguments();
            if (args.length > 0) return args[0];
        }
        return String.class;
    }

    static Type getMapValueType(Field field) {
        if (field.getGenericType() instanceof ParameterizedType pt) {
            Type[] args = pt.getActualTypeArguments();
            if (args.length > 1) return args[1];
        }
        return String.class;
    }

    /**
     * Shallow copy: the new list or map shares its elements with the original, so changing an
     * element object in place is still visible in the snapshot. Other values are returned as they
     * are.
     */
    static Object cloneCollection(Object obj) {
        if (obj instanceof List<?> list) return new ArrayList<>(list);
        if (obj instanceof Map<?, ?> map) return new LinkedHashMap<>(map);
        return obj;
    }

    /**
     * Always named "value" and optional. Byte and Short reuse INT and are narrowed in
     * convertConfigValue; greedy strings keep spaces, so setting a String field to "hello world"
     * takes both words.
     */
    static me.telnero.catoapi.command.builder.ArgConfig createFieldArgConfig(Field field) {
        Class<?> type = field.getType();
        if (type == Boolean.TYPE || type == Boolean.class) return new me.telnero.catoapi.command.builder.ArgConfig("value", me.telnero.catoapi.command.builder.ArgConfig.ArgType.BOOLEAN, true);
        if (type == Integer.TYPE || type == Integer.class || type == Byte.TYPE || type == Byte.class || type == Short.TYPE || type == Short.class) return new me.telnero.catoapi.command.builder.ArgConfig("value", me.telnero.catoapi.command.builder.ArgConfig.ArgType.INT, true);
        if (type == Long.TYPE || type == Long.class) return new me.telnero.catoapi.command.builder.ArgConfig("value", me.telnero.catoapi.command.builder.ArgConfig.ArgType.LONG, true);
        if (type == Float.TYPE || type == Float.class) return new me.telnero.catoapi.command.builder.ArgConfig("value", me.telnero.catoapi.command.builder.ArgConfig.ArgType.FLOAT, true);
        if (type == Double.TYPE || type == Double.class) return new me.telnero.catoapi.command.builder.ArgConfig("value", me.telnero.catoapi.command.builder.ArgConfig.ArgType.DOUBLE, true);
        if (type.isEnum()) return me.telnero.catoapi.command.builder.ArgConfig.ofEnum("value", (Class) type, true);
        return new me.telnero.catoapi.command.builder.ArgConfig("value", me.telnero.catoapi.command.builder.ArgConfig.ArgType.STRING, true).greedy();
    }

    /**
     * Same mapping as createFieldArgConfig, but with a caller-chosen name and optionality, for
     * list elements and map values.
     */
    static me.telnero.catoapi.command.builder.ArgConfig createTypeArgConfig(String name, Type type, boolean optional) {
        Class<?> raw = getRawClass(type);
        if (raw == Boolean.TYPE || raw == Boolean.class) return new me.telnero.catoapi.command.builder.ArgConfig(name, me.telnero.catoapi.command.builder.ArgConfig.ArgType.BOOLEAN, optional);
        if (raw == Integer.TYPE || raw == Integer.class || raw == Byte.TYPE || raw == Byte.class || raw == Short.TYPE || raw == Short.class) return new me.telnero.catoapi.command.builder.ArgConfig(name, me.telnero.catoapi.command.builder.ArgConfig.ArgType.INT, optional);
        if (raw == Long.TYPE || raw == Long.class) return new me.telnero.catoapi.command.builder.ArgConfig(name, me.telnero.catoapi.command.builder.ArgConfig.ArgType.LONG, optional);
        if (raw == Float.TYPE || raw == Float.class) return new me.telnero.catoapi.command.builder.ArgConfig(name, me.telnero.catoapi.command.builder.ArgConfig.ArgType.FLOAT, optional);
        if (raw == Double.TYPE || raw == Double.class) return new me.telnero.catoapi.command.builder.ArgConfig(name, me.telnero.catoapi.command.builder.ArgConfig.ArgType.DOUBLE, optional);
        if (raw.isEnum()) return me.telnero.catoapi.command.builder.ArgConfig.ofEnum(name, (Class) raw, optional);
        return new me.telnero.catoapi.command.builder.ArgConfig(name, me.telnero.catoapi.command.builder.ArgConfig.ArgType.STRING, optional).greedy();
    }

    /**
     * Same mapping again, but always required and never greedy, because a value argument may still
     * follow the key.
     */
    static me.telnero.catoapi.command.builder.ArgConfig createKeyArgConfig(String name, Type type) {
        Class<?> raw = getRawClass(type);
        if (raw == Boolean.TYPE || raw == Boolean.class) return new me.telnero.catoapi.command.builder.ArgConfig(name, me.telnero.catoapi.command.builder.ArgConfig.ArgType.BOOLEAN, false);
        if (raw == Integer.TYPE || raw == Integer.class || raw == Byte.TYPE || raw == Byte.class || raw == Short.TYPE || raw == Short.class) return new me.telnero.catoapi.command.builder.ArgConfig(name, me.telnero.catoapi.command.builder.ArgConfig.ArgType.INT, false);
        if (raw == Long.TYPE || raw == Long.class) return new me.telnero.catoapi.command.builder.ArgConfig(name, me.telnero.catoapi.command.builder.ArgConfig.ArgType.LONG, false);
        if (raw == Float.TYPE || raw == Float.class) return new me.telnero.catoapi.command.builder.ArgConfig(name, me.telnero.catoapi.command.builder.ArgConfig.ArgType.FLOAT, false);
        if (raw == Double.TYPE || raw == Double.class) return new me.telnero.catoapi.command.builder.ArgConfig(name, me.telnero.catoapi.command.builder.ArgConfig.ArgType.DOUBLE, false);
        if (raw.isEnum()) return me.telnero.catoapi.command.builder.ArgConfig.ofEnum(name, (Class) raw, false);
        return new me.telnero.catoapi.command.builder.ArgConfig(name, me.telnero.catoapi.command.builder.ArgConfig.ArgType.STRING, false);
    }

    /**
     * Returns val unchanged when it already fits the target type or when no rule applies. Numbers
     * are cast like Java primitives: Integer 300 to Byte gives 44, since only the low 8 bits are
     * kept.
     */
    static Object convertConfigValue(Object val, Class<?> targetType) {
        if (val == null) return null;
        if (targetType.isInstance(val)) return val;

        if ((targetType == Byte.TYPE || targetType == Byte.class) && val instanceof Number n) return n.byteValue();
        if ((targetType == Short.TYPE || targetType == Short.class) && val instanceof Number n) return n.shortValue();
        if ((targetType == Integer.TYPE || targetType == Integer.class) && val instanceof Number n) return n.intValue();
        if ((targetType == Long.TYPE || targetType == Long.class) && val instanceof Number n) return n.longValue();
        if ((targetType == Float.TYPE || targetType == Float.class) && val instanceof Number n) return n.floatValue();
        if ((targetType == Double.TYPE || targetType == Double.class) && val instanceof Number n) return n.doubleValue();

        if ((targetType == Boolean.TYPE || targetType == Boolean.class) && val instanceof Boolean b) return b;
        // A character takes the first character of the text form, so "hello" gives 'h' and an
        // empty string gives null.
        if ((targetType == Character.TYPE || targetType == Character.class)) {
            String s = String.valueOf(val);
            return s.isEmpty() ? null : s.charAt(0);
        }

        // Enum constants match their names case-insensitively: "red" finds RED. With no match the
        // original value falls through to the final return.
        if (targetType.isEnum()) {
            if (val instanceof Enum<?> e) return e;
            String s = String.valueOf(val);
            for (Object constant : targetType.getEnumConstants()) {
                if (((Enum<?>) constant).name().equalsIgnoreCase(s)) return constant;
            }
        }

        if (targetType == String.class) return String.valueOf(val);
        return val;
    }

    /**
     * Looks the key up in the translation table; when the lookup yields null or just the key back,
     * a built-in pattern for the known command keys is used, and any other key is used as its own
     * text.
     */
    static class_2561 formatLang(String key, Object... args) {
        String pattern = class_2477.method_10517().method_48307(key);
        if (pattern == null || pattern.equals(key)) {
            pattern = switch (key) {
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
        }
        if (args != null && args.length > 0) {
            // A failure while applying String.format leaves the pattern unformatted rather than
            // failing the command; the result then goes through CatoMessageUtils.parseColoredText.
            try { pattern = String.format(pattern, args); } catch (Exception ignored) {}
        }
        return CatoMessageUtils.parseColoredText(pattern);
    }
}
