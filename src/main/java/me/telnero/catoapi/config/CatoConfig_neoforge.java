/*
 * Binds the annotated fields of a subclass to a JSON file on disk, using a parsed JsonObject tree
 * as the bridge: load fills fields from the tree, save writes the tree, and `updateJsonFromFields`
 * copies fields back into it. `init` must be called once after construction. It snapshots
 * defaults, registers the config for network sync if any field carries `@ConfigSync`, creates the
 * file if needed, loads it, and starts a daemon thread that reloads on timestamp changes and
 * reacts when `canLoad` or `canSync` flips. While a server is running in this process, saves and
 * loads push synced fields to players. With no server running, `applyServerSync` layers received
 * values over the local ones until `resetServerSync` reloads from disk. `set`, `applyValues` and
 * an optional generated command with get, set, add, remove and reset subcommands all write through
 * the same tree and then save.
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

import me.telnero.catoapi.command.CatoCommands_neoforge;
import me.telnero.catoapi.command.builder.ArgConfig_neoforge;
import me.telnero.catoapi.command.builder.CommandBuilder_neoforge;
import me.telnero.catoapi.command.builder.CommandExecutor_neoforge;
import me.telnero.catoapi.config.annotation.ConfigCategory;
import me.telnero.catoapi.config.annotation.ConfigField;
import me.telnero.catoapi.config.annotation.ConfigSync;
import me.telnero.catoapi.config.packet.ConfigSyncPacket_neoforge;
import me.telnero.catoapi.env.CatoEnv;
import me.telnero.catoapi.event.types.common.LifecycleEvent_neoforge;
import me.telnero.catoapi.event.types.common.PlayerEvent_neoforge;
import me.telnero.catoapi.network.CatoNetwork_neoforge;
import me.telnero.catoapi.utils.CatoMessageUtils_neoforge;

import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

import sun.misc.Unsafe;

public abstract class CatoConfig_neoforge {

    /**
     * Keyed by `getSyncId`, so two configs whose files share a name in different folders use the
     * same key and the later `init` replaces the earlier entry. It is a concurrent map because
     * player-join handlers, packet handlers and the watcher threads all read it.
     */
    static final Map<String, CatoConfig_neoforge> SYNC_CONFIGS = new ConcurrentHashMap<>();
    /**
     * Non-null only between the SERVER_STARTED and SERVER_STOPPED events; null is read as "no
     * server in this process", which enables client-side sync reception and disables the
     * broadcasting methods.
     */
    private static MinecraftServer CURRENT_SERVER = null;

    /**
     * The file's path is fixed by the constructor; `getSyncId` and `getTranslationKey` both derive
     * from its name, and the watcher thread is named after it.
     */
    private final File file;
    /**
     * Holds every key read from the file, including keys that no field maps to; these survive
     * later saves because writes only replace the keys of annotated fields.
     */
    protected JsonObject mainJson;
    /**
     * Timestamp of the file as last read or written by this object; the watcher compares it with
     * the file's current timestamp to detect edits made outside this process.
     */
    private long lastModified;
    /**
     * Non-null means the server's values are layered over the local file. It keeps the last
     * received payload, keyed by raw field name, so every reload can reapply it.
     */
    private JsonObject lastServerSyncedData;
    /**
     * Both flags start true but are overwritten in `init` before the watcher starts, so the
     * watcher reacts only to changes after initialisation.
     */
    private boolean lastCanSyncState = true;
    private boolean lastCanLoadState = true;

    /**
     * Snapshot of each annotated field as the subclass initialised it. Lists and maps are copied
     * so that later edits to the live collection do not alter the stored default.
     */
    final Map<Field, Object> defaultFieldValues = new HashMap<>();

    static {
        // The static block runs once when the class is first initialised. From then on, every
        // joining player is sent each registered config's synced fields, subject to each config's
        // own checks in `sendSyncToPlayer`.
        PlayerEvent_neoforge.PLAYER_JOIN.register(player -> {
            for (var cfg : SYNC_CONFIGS.values()) cfg.sendSyncToPlayer(player);
        });
        // Client-only setup is delegated to `CatoConfigClient_neoforge` and happens only when
        // `CatoEnv` reports a client environment.
        if (CatoEnv.isClient()) CatoConfigClient_neoforge.init();

        // Static lifecycle hooks – store server reference globally
        LifecycleEvent_neoforge.SERVER_STARTED.register(server -> CURRENT_SERVER = server);
        LifecycleEvent_neoforge.SERVER_STOPPED.register(server -> CURRENT_SERVER = null);
    }

    /**
     * Nothing is read here because the subclass's field initialisers run after this superclass
     * constructor returns, so the defaults would still be zero or null. Callers must call `init`
     * afterwards.
     */
    public CatoConfig_neoforge(String path) {
        this.file = new File(path);
        this.mainJson = new JsonObject();
    }

    // ================= SYNC =================

    public static Map<String, CatoConfig_neoforge> getSyncConfigs() {
        // Returns the live registry itself, so callers see later registrations.
        return SYNC_CONFIGS;
    }

    /**
     * Broadcasts every registered config. Each call silently does nothing when no server is
     * running or the config's `canSync` is false.
     */
    public static void syncAll() {
        for (var cfg : SYNC_CONFIGS.values()) cfg.syncToAll();
    }

    /**
     * Strips only a lowercase ".json" suffix, for example "config/mymod.json" gives "mymod" while
     * "Mymod.JSON" stays as is. The same id is used as the registry key and in every sync packet,
     * so both sides must use the same file name.
     */
    public String getSyncId() {
        String name = file.getName();
        if (name.endsWith(".json")) name = name.substring(0, name.length() - 5);
        return name;
    }

    public boolean hasSyncableFields() {
        for (Field field : this.getClass().getDeclaredFields())
            if (field.isAnnotationPresent(ConfigField.class) && field.isAnnotationPresent(ConfigSync.class))
                return true;
        return false;
    }

    /**
     * Keys here are raw field names with no category nesting or prefix stripping, unlike the file
     * layout. `applySyncedValues` looks fields up by the same raw names, so the two must stay in
     * step.
     */
    public JsonObject getSyncedFieldsAsJson() {
        JsonObject json = new JsonObject();
        for (Field field : this.getClass().getDeclaredFields()) {
            if (field.isAnnotationPresent(ConfigField.class) && field.isAnnotationPresent(ConfigSync.class)) {
                field.setAccessible(true);
                // An access failure for one field is printed and that key is simply missing from
                // the payload; the other fields are still sent.
                try { addJsonValueStatic(json, field.getName(), field.get(this)); }
                catch (IllegalAccessException e) { e.printStackTrace(); }
            }
        }
        return json;
    }

    public void sendSyncToPlayer(ServerPlayer player) {
        // Both checks run on every call: the field scan in `hasSyncableFields` and the subclass's
        // `canSync`, which may change at runtime.
        if (!hasSyncableFields() || !canSync()) return;
        JsonObject json = getSyncedFieldsAsJson();
        // The payload travels as a JSON string under this config's sync id and is matched on the
        // receiving side through `SYNC_CONFIGS`.
        CatoNetwork_neoforge.sendToPlayer(player, new ConfigSyncPacket_neoforge(getSyncId(), json.toString()));
    }

    public void syncToAll() {
        // Without a running server there are no players to send to, so a save on a pure client
        // does not broadcast.
        if (!hasSyncableFields() || !canSync() || CURRENT_SERVER == null) return;
        JsonObject json = getSyncedFieldsAsJson();
        CatoNetwork_neoforge.sendToAllPlayers(CURRENT_SERVER.getPlayerList().getPlayers(),
                new ConfigSyncPacket_neoforge(getSyncId(), json.toString()));
    }

    /**
     * Sends a packet whose data is null instead of JSON. `canSync` is not checked because this is
     * the message sent when syncing has been turned off.
     */
    public void unsyncToPlayer(ServerPlayer player) {
        if (!hasSyncableFields()) return;
        CatoNetwork_neoforge.sendToPlayer(player, new ConfigSyncPacket_neoforge(getSyncId(), null));
    }

    public void unsyncToAll() {
        // The watcher calls this when `canSync` changes from true to false.
        if (!hasSyncableFields() || CURRENT_SERVER == null) return;
        CatoNetwork_neoforge.sendToAllPlayers(CURRENT_SERVER.getPlayerList().getPlayers(),
                new ConfigSyncPacket_neoforge(getSyncId(), null));
    }

    // ================= CAN SYNC / CAN LOAD =================

    protected boolean canSync() { return true; }

    /**
     * Loading follows `canSync` unless overridden, so a subclass that only overrides `canSync`
     * also controls whether the local file may be loaded.
     */
    protected boolean canLoad() { return canSync(); }

    /**
     * Each field gets its own fresh copy of the default collection, so a repeated reset never
     * hands out the stored snapshot. Only the fields change; `mainJson` keeps the values last read
     * from disk.
     */
    public synchronized void resetToDefaults() {
        for (var entry : defaultFieldValues.entrySet()) {
            Field field = entry.getKey();
            Object defaultValue = entry.getValue();
            field.setAccessible(true);
            try { field.set(this, cloneCollection(defaultValue)); } catch (IllegalAccessException e) { e.printStackTrace(); }
        }
        onReload();
    }

    // ================= CLIENT SYNC RECEPTION =================

    /** Is this config currently overridden by server-synced data? */
    public boolean isSyncedByServer() {
        // True only in a process with no running server that has received a payload. Once a server
        // starts in this process, the stored payload is ignored by this check.
        return CURRENT_SERVER == null && lastServerSyncedData != null;
    }

    /** Remove server sync override and reload local config from disk. */
    public void resetServerSync() {
        // The payload is cleared before `load` so that `load` sees `isSyncedByServer` as false,
        // reads the fields purely from disk and skips reapplying server values.
        if (lastServerSyncedData == null) return;
        lastServerSyncedData = null;
        load();
    }

    /**
     * Ignored while a server runs in this process and for unknown ids. The payload is stored as
     * well as applied, so later reloads from disk reapply it.
     */
    public static void applyServerSync(String syncId, JsonObject data) {
        if (CURRENT_SERVER != null) return;
        CatoConfig_neoforge cfg = SYNC_CONFIGS.get(syncId);
        if (cfg == null) return;
        cfg.lastServerSyncedData = data;
        cfg.applySyncedValues(data);
        cfg.onReload();
    }

    /**
     * Handles the null-data packet: it removes the override and restores the local file's values.
     */
    public static void applyServerUnsync(String syncId) {
        if (CURRENT_SERVER != null) return;
        CatoConfig_neoforge cfg = SYNC_CONFIGS.get(syncId);
        if (cfg == null) return;
        cfg.resetServerSync();
    }

    /**
     * Only fields with both annotations and a matching key are touched; any other field keeps its
     * current value. For example, data {"maxCount":8} on a config with synced fields maxCount and
     * label sets maxCount to 8 and leaves label unchanged. A value of the wrong JSON shape makes
     * the Gson getter throw, which is not caught here.
     */
    public synchronized void applySyncedValues(JsonObject data) {
        if (data == null) return;
        for (var field : this.getClass().getDeclaredFields()) {
            if (!field.isAnnotationPresent(ConfigField.class) || !field.isAnnotationPresent(ConfigSync.class)) continue;
            if (!data.has(field.getName())) continue;
            field.setAccessible(true);
            try {
                JsonElement value = data.get(field.getName());
                // As in updateFieldsFromJson, boxed wrapper types are also handled here. Fields
                // of unlisted types are skipped and keep their current value.
                if (field.getType() == String.class) field.set(this, value.getAsString());
                else if (field.getType() == int.class || field.getType() == Integer.class) field.set(this, value.getAsInt());
                else if (field.getType() == long.class || field.getType() == Long.class) field.set(this, value.getAsLong());
                else if (field.getType() == double.class || field.getType() == Double.class) field.set(this, value.getAsDouble());
                else if (field.getType() == float.class || field.getType() == Float.class) field.set(this, value.getAsFloat());
                else if (field.getType() == boolean.class || field.getType() == Boolean.class) field.set(this, value.getAsBoolean());
                else if (field.getType() == byte.class || field.getType() == Byte.class) field.set(this, value.getAsByte());
                else if (field.getType() == short.class || field.getType() == Short.class) field.set(this, value.getAsShort());
                else if (field.getType() == char.class || field.getType() == Character.class) field.set(this, value.getAsString().charAt(0));
                else if (field.getType().isEnum()) field.set(this, parseValue(value, field.getGenericType()));
                else if (List.class.isAssignableFrom(field.getType())) field.set(this, readList(field, value));
                else if (Map.class.isAssignableFrom(field.getType())) field.set(this, readMap(field, value));
                else if (isConfigObject(field.getType())) field.set(this, deserializeObject(value, field.getType()));
            } catch (IllegalAccessException e) { e.printStackTrace(); }
        }
    }

    // ================= INIT =================

    public void init() {
        // Store default field values
        for (var field : this.getClass().getDeclaredFields()) {
            // Defaults are taken from the field values at the moment `init` runs, so anything the
            // subclass assigns in its constructor before calling `init` counts as a default.
            if (field.isAnnotationPresent(ConfigField.class)) {
                field.setAccessible(true);
                try { defaultFieldValues.put(field, cloneCollection(field.get(this))); } catch (IllegalAccessException e) { e.printStackTrace(); }
            }
        }

        // Registration depends only on the annotations, not on `canSync`; `canSync` is checked
        // each time something is sent.
        if (hasSyncableFields()) SYNC_CONFIGS.put(getSyncId(), this);

        // A missing file, together with any missing parent folders, is created and filled from the
        // current field values before the first load, so that load reads a complete file.
        if (!file.exists()) {
            try {
                if (file.getParentFile() != null && !file.getParentFile().exists()) file.getParentFile().mkdirs();
                file.createNewFile();
                saveDefaults();
            } catch (IOException e) { e.printStackTrace(); }
        }

        // Load runs before the states are recorded and the watcher starts, so the first flip the
        // watcher sees is a real change after startup.
        load();
        lastCanSyncState = canSync();
        lastCanLoadState = canLoad();
        // Each call starts another polling thread for this object, so `init` must run only once
        // per instance.
        startWatcher();

        // Register auto-generated command if requested
        String cmdName = getCommandName();
        // A null or blank name means no command. Surrounding spaces are trimmed before the name is
        // registered.
        if (cmdName != null && !cmdName.trim().isEmpty()) {
            registerConfigCommand(cmdName.trim());
        }
    }

    // ================= SAVE/LOAD =================

    public synchronized void save() {
        // Writes the tree, not the fields, so callers must update `mainJson` before saving, as
        // `set`, `applyValues` and `saveDefaults` do. The FileWriter truncates the file first.
        try (FileWriter writer = new FileWriter(file)) {
            Gson gson = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
            writer.write(gson.toJson(mainJson));
        } catch (IOException e) { e.printStackTrace(); }
        // Taking the new timestamp right after writing keeps the watcher from treating this
        // object's own write as an outside edit and reloading it.
        lastModified = file.lastModified();
        // A client showing server values does not broadcast; on a server, every save pushes the
        // synced fields to all players.
        if (!isSyncedByServer()) syncToAll();
    }

    public synchronized void load() {
        // Lines are joined without separators, which loses nothing because a JSON string cannot
        // hold a raw line break. An empty or blank file yields an empty tree, and
        // `updateFieldsFromJson` then adds every field's current value to it.
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            StringBuilder jsonBuilder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) jsonBuilder.append(line);
            String content = jsonBuilder.toString().trim();
            // A top-level value that is not an object makes `getAsJsonObject` throw an
            // IllegalStateException, which the last catch prints while the fields and tree stay
            // unchanged.
            mainJson = content.isEmpty() ? new JsonObject() : JsonParser.parseString(content).getAsJsonObject();
            lastModified = file.lastModified();

            // When loading is not allowed, the file is still parsed into `mainJson`, but the
            // fields are set to the defaults instead of the file's values.
            if (!canLoad()) {
                resetToDefaults();
                // resetToDefaults already called onReload; it runs again only when server values
                // are layered on top, and this path skips the trailing onReload below.
                if (isSyncedByServer()) { applySyncedValues(lastServerSyncedData); onReload(); }
                return;
            }

            // File values are applied first and server values on top, so a synced field shows the
            // server's value while unsynced fields keep the local ones.
            updateFieldsFromJson();
            if (isSyncedByServer()) {
                applySyncedValues(lastServerSyncedData);
            } else {
                // On a server this pushes the freshly loaded values; with no running server,
                // `syncToAll` returns at once.
                syncToAll();
            }
            onReload();
        } catch (JsonParseException e) {
            // A file that isn't valid JSON leaves the fields as they are; the tree is filled from
            // them, so a later save writes every setting and not only the changed one.
            e.printStackTrace();
            updateJsonFromFields();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Used only when `init` has just created an empty file.
     */
    private void saveDefaults() { updateJsonFromFields(); save(); }

    /**
     * Any field missing from the tree is first added with its current value, so after a load the
     * tree holds every field. A value of the wrong shape, such as "abc" for an int field, throws
     * out of this loop into load's catch. The fields after it then keep their values and
     * `onReload` is not called.
     */
    private void updateFieldsFromJson() {
        for (var field : this.getClass().getDeclaredFields()) {
            if (!field.isAnnotationPresent(ConfigField.class)) continue;
            field.setAccessible(true);
            try {
                String fieldName = field.getName();
                JsonObject parent = getParentObject(field);
                String jsonKey = resolveJsonKey(field, fieldName);

                // Adding the missing key before reading means the read below finds the field's own
                // value, so the assignment leaves a field that the file did not mention unchanged.
                if (!parent.has(jsonKey)) {
                    addJsonValue(parent, jsonKey, field.get(this));
                }

                JsonElement value = parent.get(jsonKey);
                // Primitive and boxed number and boolean types are handled here, as are byte,
                // short and char. A JSON null clears String, enum and boxed number/boolean fields.
                if (value.isJsonNull() && isNullableLoadType(field.getType())) field.set(this, null);
                else if (field.getType() == String.class) field.set(this, value.getAsString());
                else if (field.getType() == int.class || field.getType() == Integer.class) field.set(this, value.getAsInt());
                else if (field.getType() == long.class || field.getType() == Long.class) field.set(this, value.getAsLong());
                else if (field.getType() == double.class || field.getType() == Double.class) field.set(this, value.getAsDouble());
                else if (field.getType() == float.class || field.getType() == Float.class) field.set(this, value.getAsFloat());
                else if (field.getType() == boolean.class || field.getType() == Boolean.class) field.set(this, value.getAsBoolean());
                else if ((field.getType() == byte.class || field.getType() == Byte.class) && !value.isJsonNull()) field.set(this, value.getAsByte());
                else if ((field.getType() == short.class || field.getType() == Short.class) && !value.isJsonNull()) field.set(this, value.getAsShort());
                else if ((field.getType() == char.class || field.getType() == Character.class) && !value.isJsonNull()) field.set(this, value.getAsString().charAt(0));
                else if (field.getType().isEnum()) field.set(this, parseValue(value, field.getGenericType()));
                else if (List.class.isAssignableFrom(field.getType())) field.set(this, readList(field, value));
                else if (Map.class.isAssignableFrom(field.getType())) field.set(this, readMap(field, value));
                else if (isConfigObject(field.getType())) {
                    // An object that fails to read (deserializeObject prints why) keeps the field.
                    Object obj = deserializeObject(value, field.getType());
                    // Only a JSON object that fails to build keeps the old value. A JSON null or a
                    // non-object value such as a string makes `deserializeObject` return null, and
                    // the field is set to null.
                    if (obj != null || !value.isJsonObject()) field.set(this, obj);
                }
            } catch (IllegalAccessException e) { e.printStackTrace(); }
        }
    }

    /**
     * Primitive types are not listed because a primitive field cannot hold null. Boxed Byte, Short
     * and Character are not listed either, and a JSON null leaves those fields unchanged through
     * the guarded branches in `updateFieldsFromJson`.
     */
    private static boolean isNullableLoadType(Class<?> type) {
        return type == String.class || type.isEnum() || type == Integer.class || type == Long.class
                || type == Double.class || type == Float.class || type == Boolean.class;
    }

    /**
     * A field under category "render" named "render_distance" maps to key "distance",
     * "renderDistance" maps to "Distance", and "scale" keeps its own name. `updateJsonFromFields`
     * and `set` repeat this rule inline, so all three must change together.
     */
    private static String resolveJsonKey(Field field, String fieldName) {
        ConfigCategory cat = field.getAnnotation(ConfigCategory.class);
        if (cat == null) return fieldName;
        String categoryName = cat.value();
        if (!fieldName.startsWith(categoryName)) return fieldName;
        String key = fieldName.substring(categoryName.length());
        if (key.startsWith("_") || key.startsWith("-")) key = key.substring(1);
        return key;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> readList(Field field, JsonElement value) {
        // Expects a parameterised declaration such as `List<String>`, because the generic type is
        // cast to ParameterizedType. A value that is not a JSON array gives an empty list. Element
        // types that `parseValue` does not handle become null entries.
        Type elementType = ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
        List<Object> list = new ArrayList<>();
        if (value.isJsonArray()) for (JsonElement elem : value.getAsJsonArray()) list.add(parseValue(elem, elementType));
        return list;
    }

    @SuppressWarnings("unchecked")
    private static Map<Object, Object> readMap(Field field, JsonElement value) {
        // A LinkedHashMap keeps the order of keys in the file. A value that is not a JSON object
        // gives an empty map.
        Map<Object, Object> map = new LinkedHashMap<>();
        if (!value.isJsonObject()) return map;
        ParameterizedType pType = (ParameterizedType) field.getGenericType();
        Type keyType = pType.getActualTypeArguments()[0];
        Type valueType = pType.getActualTypeArguments()[1];
        // JSON object keys are always strings, so each key is wrapped as a JsonPrimitive and
        // converted to the declared key type, for example "5" to the Integer 5 for a `Map<Integer,
        // String>`.
        for (String keyStr : value.getAsJsonObject().keySet())
            map.put(parsePrimitive(new JsonPrimitive(keyStr), keyType),
                    parseValue(value.getAsJsonObject().get(keyStr), valueType));
        return map;
    }

    @SuppressWarnings("unchecked")
    private static Object parsePrimitive(JsonElement elem, Type type) {
        if (type == String.class) return elem.getAsString();
        if (type == Integer.class || type == int.class) return elem.getAsInt();
        if (type == Long.class || type == long.class) return elem.getAsLong();
        if (type == Double.class || type == double.class) return elem.getAsDouble();
        if (type == Float.class || type == float.class) return elem.getAsFloat();
        if (type == Boolean.class || type == boolean.class) return elem.getAsBoolean();
        Class<?> raw = getRawClass(type);
        // An enum is matched by exact constant name, and an unknown name throws
        // IllegalArgumentException.
        if (raw.isEnum()) return Enum.valueOf((Class<Enum>) raw, elem.getAsString());
        return null;
    }

    /**
     * Nested plain objects and records are tried before scalars, so a field of such a class
     * becomes an object while scalar types fall through to `parsePrimitive`.
     */
    private static Object parseValue(JsonElement elem, Type type) {
        Class<?> raw = getRawClass(type);
        if (isConfigObject(raw)) return deserializeObject(elem, raw);
        return parsePrimitive(elem, type);
    }

    /**
     * Wildcards, type variables and generic arrays fall back to Object.class, which
     * `isConfigObject` and `parsePrimitive` both reject.
     */
    static Class<?> getRawClass(Type type) {
        if (type instanceof Class<?> c) return c;
        if (type instanceof ParameterizedType pt) return (Class<?>) pt.getRawType();
        return Object.class;
    }

    /**
     * Accepts only concrete, non-collection, non-scalar classes outside the JDK and Minecraft
     * packages, as these are the only types read and written field by field. Object.class itself
     * is rejected by the "java." prefix check.
     */
    private static boolean isConfigObject(Class<?> type) {
        if (type == null) return false;
        if (type.isPrimitive()) return false;
        if (type == String.class) return false;
        if (Number.class.isAssignableFrom(type)) return false;
        if (type == Boolean.class || type == Character.class) return false;
        if (type.isEnum()) return false;
        if (List.class.isAssignableFrom(type)) return false;
        if (Map.class.isAssignableFrom(type)) return false;
        if (type.isArray()) return false;
        if (type.isInterface() || Modifier.isAbstract(type.getModifiers())) return false;
        if (CatoConfig_neoforge.class.isAssignableFrom(type)) return false;
        // Skip JDK / Minecraft core types
        String name = type.getName();
        if (name.startsWith("java.") || name.startsWith("javax.")
                || name.startsWith("sun.") || name.startsWith("net.minecraft.")) return false;
        return true;
    }

    /**
     * Returns null for anything that is not a JSON object. Any reflection or parsing failure is
     * printed and also gives null, and `updateFieldsFromJson` uses that null to keep the previous
     * value.
     */
    private static Object deserializeObject(JsonElement elem, Class<?> type) {
        if (elem == null || !elem.isJsonObject()) return null;
        JsonObject jsonObj = elem.getAsJsonObject();
        try {
            if (type.isRecord()) {
                // Component types are collected in declaration order, which is the signature of
                // the record's canonical constructor looked up below.
                RecordComponent[] components = type.getRecordComponents();
                Class<?>[] paramTypes = new Class<?>[components.length];
                Object[] args = new Object[components.length];
                for (int i = 0; i < components.length; i++) {
                    RecordComponent rc = components[i];
                    paramTypes[i] = rc.getType();
                    // A component missing from the JSON gets 0, false or "" for the common kinds
                    // and null otherwise. For a primitive byte, short or char component that null
                    // makes `newInstance` throw, and the whole call returns null.
                    args[i] = jsonObj.has(rc.getName())
                            ? parseValue(jsonObj.get(rc.getName()), rc.getGenericType())
                            : primitiveDefault(rc.getType());
                }
                Constructor<?> ctor = type.getDeclaredConstructor(paramTypes);
                ctor.setAccessible(true);
                return ctor.newInstance(args);
            } else {
                // Field assignment walks up from the class itself to just below Object, so
                // inherited fields are filled too. Fields that are absent from the JSON keep
                // whatever the constructor set, or zero and null when no constructor ran.
                Object instance = createInstance(type);
                for (Class<?> current = type; current != null && current != Object.class; current = current.getSuperclass()) {
                    for (Field f : current.getDeclaredFields()) {
                        if (Modifier.isStatic(f.getModifiers()) || Modifier.isTransient(f.getModifiers()) || f.isSynthetic()) continue;
                        f.setAccessible(true);
                        if (jsonObj.has(f.getName()))
                            f.set(instance, parseValue(jsonObj.get(f.getName()), f.getGenericType()));
                    }
                }
                return instance;
            }
        } catch (Exception e) { e.printStackTrace(); }
        return null;
    }

    /** Parse a command-line string into a typed object (supports records, JSON objects, and primitives). */
    public static Object parseObjectFromString(String text, Type type) {
        if (text == null || text.trim().isEmpty() || text.equals("null")) return null;
        Class<?> raw = getRawClass(type);

        // 1. Primitives / simple types directly from string
        if (raw == String.class) return text;
        if (raw == int.class || raw == Integer.class) {
            try { return Integer.parseInt(text.trim()); } catch (Exception e) { return 0; }
        }
        if (raw == long.class || raw == Long.class) {
            try { return Long.parseLong(text.trim()); } catch (Exception e) { return 0L; }
        }
        if (raw == float.class || raw == Float.class) {
            try { return Float.parseFloat(text.trim()); } catch (Exception e) { return 0f; }
        }
        if (raw == double.class || raw == Double.class) {
            try { return Double.parseDouble(text.trim()); } catch (Exception e) { return 0d; }
        }
        if (raw == boolean.class || raw == Boolean.class) return Boolean.parseBoolean(text.trim());

        // 2. JSON object
        try {
            JsonElement elem = JsonParser.parseString(text);
            if (elem.isJsonObject()) {
                // A JSON object that fails to build falls through to record text parsing instead
                // of returning null straight away.
                Object obj = deserializeObject(elem, raw);
                if (obj != null) return obj;
            }
        } catch (Exception ignored) {}

        // 3. Records: try "key=value,key2=value2" or comma-separated positional values
        if (raw.isRecord()) return parseRecordText(text, raw);

        return null;
    }

    /**
     * "Point[x=1, y=2]" is trimmed to "x=1, y=2" and filled by name. "1, 2" is filled by position.
     * In positional form, missing trailing parts get defaults, so "3" for (int x, int y) gives
     * x=3, y=0. Splitting happens on every comma, so no value can contain one. Each part goes back
     * through `parseObjectFromString`, and any failure returns null.
     */
    private static Object parseRecordText(String text, Class<?> raw) {
        try {
            RecordComponent[] components = raw.getRecordComponents();
            Object[] args = new Object[components.length];
            Class<?>[] pTypes = new Class<?>[components.length];
            for (int i = 0; i < components.length; i++) pTypes[i] = components[i].getType();

            // Strip wrapping brackets (e.g., "[key=value, ...]")
            String inner = text;
            int bStart = text.indexOf('[');
            int bEnd = text.lastIndexOf(']');
            // Only the span from the first '[' to the last ']' is kept, so a name before the
            // brackets such as "Point" is dropped.
            if (bStart >= 0 && bEnd > bStart) inner = text.substring(bStart + 1, bEnd);

            // Check for key=value format
            if (inner.contains("=")) {
                Map<String, String> map = new HashMap<>();
                for (String p : inner.split(",")) {
                    // The limit of two splits on the first '=' only, so a value such as "a=b=c"
                    // keeps "b=c". Parts without '=' are ignored.
                    String[] kv = p.split("=", 2);
                    if (kv.length == 2) map.put(kv[0].trim(), kv[1].trim());
                }
                for (int i = 0; i < components.length; i++) {
                    RecordComponent rc = components[i];
                    String valStr = map.get(rc.getName());
                    args[i] = valStr != null ? parseObjectFromString(valStr, rc.getGenericType()) : primitiveDefault(rc.getType());
                }
            } else {
                // Positional: split by comma and assign in order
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
        } catch (Exception e) { return null; }
    }

    /**
     * Uses the no-argument constructor when there is one. Otherwise `Unsafe.allocateInstance`
     * creates the object without running any constructor, so every field starts at zero or null
     * until `deserializeObject` assigns it.
     */
    private static Object createInstance(Class<?> type) throws Exception {
        try { var ctor = type.getDeclaredConstructor(); ctor.setAccessible(true); return ctor.newInstance(); }
        catch (NoSuchMethodException e) {
            var f = Unsafe.class.getDeclaredField("theUnsafe");
            f.setAccessible(true);
            return ((Unsafe) f.get(null)).allocateInstance(type);
        }
    }

    /**
     * Null gives an empty object, not JSON null. Fields are visited from the class upward, and a
     * key written again replaces the earlier one, so when a superclass declares a field with the
     * same name, its value is the one kept.
     */
    private static JsonObject serializeObject(Object obj) {
        if (obj == null) return new JsonObject();
        JsonObject jsonObj = new JsonObject();
        Class<?> clazz = obj.getClass();
        if (clazz.isRecord()) {
            // For records, read fields from the RecordComponent declarations
            for (Field f : recordFields(clazz))
                if (!Modifier.isStatic(f.getModifiers()) && !Modifier.isTransient(f.getModifiers()) && !f.isSynthetic()) {
                    f.setAccessible(true);
                    try { addJsonValueStatic(jsonObj, f.getName(), f.get(obj)); }
                    catch (IllegalAccessException e) { e.printStackTrace(); }
                }
        } else {
            for (Class<?> current = clazz; current != null && current != Object.class; current = current.getSuperclass())
                for (Field f : current.getDeclaredFields())
                    if (!Modifier.isStatic(f.getModifiers()) && !Modifier.isTransient(f.getModifiers()) && !f.isSynthetic()) {
                        f.setAccessible(true);
                        try { addJsonValueStatic(jsonObj, f.getName(), f.get(obj)); }
                        catch (IllegalAccessException e) { e.printStackTrace(); }
                    }
        }
        return jsonObj;
    }

    /**
     * Relies on the language rule that each record component has a private field of the same name;
     * the entries follow component order.
     */
    private static Field[] recordFields(Class<?> recordClass) {
        RecordComponent[] components = recordClass.getRecordComponents();
        Field[] fields = new Field[components.length];
        for (int i = 0; i < components.length; i++) {
            try { fields[i] = recordClass.getDeclaredField(components[i].getName()); }
            catch (NoSuchFieldException e) { e.printStackTrace(); }
        }
        return fields;
    }

    /**
     * Byte, short, char, enums and objects have no entry here and get null.
     */
    private static Object primitiveDefault(Class<?> type) {
        if (type == int.class || type == Integer.class) return 0;
        if (type == long.class || type == Long.class) return 0L;
        if (type == double.class || type == Double.class) return 0.0;
        if (type == float.class || type == Float.class) return 0f;
        if (type == boolean.class || type == Boolean.class) return false;
        if (type == String.class) return "";
        return null;
    }

    /**
     * Same conversion as `addJsonValue`, but static so that the sync payload and nested objects
     * can use it without an instance. Unsupported values are written as JSON null, and an existing
     * key is replaced.
     */
    private static void addJsonValueStatic(JsonObject parent, String key, Object value) {
        if (value == null) { parent.add(key, JsonNull.INSTANCE); return; }
        if (value instanceof String s) parent.addProperty(key, s);
        else if (value instanceof Integer i) parent.addProperty(key, i);
        else if (value instanceof Long l) parent.addProperty(key, l);
        else if (value instanceof Double d) parent.addProperty(key, d);
        else if (value instanceof Float f) parent.addProperty(key, f);
        else if (value instanceof Byte by) parent.addProperty(key, by);
        else if (value instanceof Short sh) parent.addProperty(key, sh);
        else if (value instanceof Character ch) parent.addProperty(key, ch);
        else if (value instanceof Boolean b) parent.addProperty(key, b);
        else if (value instanceof Enum<?> e) parent.addProperty(key, e.name());
        else if (value instanceof List<?> list) {
            JsonArray array = new JsonArray();
            // List and map entries go through `toJsonElement`, which has fewer cases than this
            // method, so nested lists or maps and Byte, Short or Character elements are written as
            // null.
            for (Object item : list) array.add(toJsonElement(item));
            parent.add(key, array);
        }
        else if (value instanceof Map<?,?> map) {
            JsonObject obj = new JsonObject();
            // Keys are written with `String.valueOf`, so an enum key is written by its `toString`
            // and an Integer key 5 becomes "5", which `readMap` parses back.
            for (Object k : map.keySet()) obj.add(String.valueOf(k), toJsonElement(map.get(k)));
            parent.add(key, obj);
        }
        else if (isConfigObject(value.getClass())) parent.add(key, serializeObject(value));
        else parent.add(key, JsonNull.INSTANCE);
    }

    /**
     * Byte, Short, Character, nested lists and maps and null all become JsonNull. This affects
     * list elements and map values only, not top-level fields.
     */
    private static JsonElement toJsonElement(Object val) {
        if (val instanceof String s) return new JsonPrimitive(s);
        if (val instanceof Integer i) return new JsonPrimitive(i);
        if (val instanceof Long l) return new JsonPrimitive(l);
        if (val instanceof Double d) return new JsonPrimitive(d);
        if (val instanceof Float f) return new JsonPrimitive(f);
        if (val instanceof Boolean b) return new JsonPrimitive(b);
        if (val instanceof Enum<?> e) return new JsonPrimitive(e.name());
        if (val != null && isConfigObject(val.getClass())) return serializeObject(val);
        return JsonNull.INSTANCE;
    }

    /**
     * Replaces every annotated field's key in the tree and leaves all other keys alone, so unknown
     * keys in the file survive a save.
     */
    private void updateJsonFromFields() {
        for (var field : this.getClass().getDeclaredFields()) {
            if (!field.isAnnotationPresent(ConfigField.class)) continue;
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
                    // If the category key already holds a non-object value, this cast throws a
                    // ClassCastException, which is not one of the exceptions caught below.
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

                addJsonValue(parent, jsonKey, value);
            } catch (IllegalAccessException e) { e.printStackTrace(); }
        }
    }

    /**
     * A missing category object is added to the tree as a side effect, so loading a file without
     * the category still leaves the nesting in place for the next save.
     */
    private JsonObject getParentObject(Field field) {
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
     * Instance version of the same value-to-JSON conversion as `addJsonValueStatic`. It replaces
     * any existing value under the key.
     */
    private void addJsonValue(JsonObject parent, String key, Object value) {
        if (value == null) { parent.add(key, JsonNull.INSTANCE); return; }
        if (value instanceof String s) parent.addProperty(key, s);
        else if (value instanceof Integer i) parent.addProperty(key, i);
        else if (value instanceof Long l) parent.addProperty(key, l);
        else if (value instanceof Double d) parent.addProperty(key, d);
        else if (value instanceof Float f) parent.addProperty(key, f);
        else if (value instanceof Byte by) parent.addProperty(key, by);
        else if (value instanceof Short sh) parent.addProperty(key, sh);
        else if (value instanceof Character ch) parent.addProperty(key, ch);
        else if (value instanceof Boolean b) parent.addProperty(key, b);
        else if (value instanceof Enum<?> e) parent.addProperty(key, e.name());
        else if (value instanceof List<?> list) {
            JsonArray array = new JsonArray();
            for (Object item : list) array.add(toJsonElement(item));
            parent.add(key, array);
        }
        else if (value instanceof Map<?,?> map) {
            JsonObject obj = new JsonObject();
            for (Object k : map.keySet()) obj.add(String.valueOf(k), toJsonElement(map.get(k)));
            parent.add(key, obj);
        }
        else if (isConfigObject(value.getClass())) parent.add(key, serializeObject(value));
        else parent.add(key, JsonNull.INSTANCE);
    }

    // ================= WATCHER =================

    private void startWatcher() {
        // Polls once a second in a fixed order: the load permission flip, then the sync permission
        // flip, then the file timestamp. `load`, `onReload`, `canLoad` and `canSync` may therefore
        // run on this thread, not on the game thread.
        Thread watcherThread = new Thread(() -> {
            while (true) {
                try {
                    Thread.sleep(1000);
                    boolean currentCanLoad = canLoad();
                    if (currentCanLoad != lastCanLoadState) {
                        lastCanLoadState = currentCanLoad;
                        // Allowing loading again reads the file. Forbidding it resets to defaults,
                        // with the server layer reapplied when one is active, as in `load`.
                        if (currentCanLoad) load();
                        else { resetToDefaults(); if (isSyncedByServer()) { applySyncedValues(lastServerSyncedData); onReload(); } }
                    }
                    boolean currentCanSync = canSync();
                    if (currentCanSync != lastCanSyncState) {
                        lastCanSyncState = currentCanSync;
                        // A flip to true broadcasts current values and a flip to false sends every
                        // player the null-data packet.
                        if (currentCanSync) syncToAll(); else unsyncToAll();
                    }
                    // A deleted file triggers nothing. The stored timestamp is updated before
                    // reading, so a failed load is not retried until the file changes again.
                    if (file.exists() && file.lastModified() != lastModified) {
                        lastModified = file.lastModified();
                        load();
                    }
                } catch (InterruptedException e) {
                    // Only an interrupt ends the loop; every other exception is printed and
                    // polling continues.
                    break;
                } catch (Exception e) { e.printStackTrace(); }
            }
        }, "CatoConfig-Watcher-" + file.getName());
        // As a daemon, the thread does not keep the JVM alive when the game exits.
        watcherThread.setDaemon(true);
        watcherThread.start();
    }

    /** Called after the config file is reloaded from disk or server sync is applied. */
    protected void onReload() {}

    // ================= SCREEN REGISTRATION =================

    /** Return a translation key for this config screen's title. Defaults to "config.&lt;filename&gt;". */
    public String getTranslationKey() {
        // A file "MyMod.json" gives "config.mymod". Unlike `getSyncId`, the name is lower-cased.
        String name = file.getName();
        if (name.endsWith(".json")) name = name.substring(0, name.length() - 5);
        return "config." + name.toLowerCase();
    }

    /** Return true if this config should have an auto-generated screen. */
    protected boolean hasConfigScreen() { return false; }

    /** Register this config's screen to a mod ID. Requires {@code hasConfigScreen()} to return true. */
    public final void registerScreen(String modId) {
        // Does nothing on a dedicated server or when `hasConfigScreen` is false, so both
        // conditions must hold for the screen to appear.
        if (CatoEnv.isClient() && hasConfigScreen()) {
            CatoConfigScreens_neoforge.register(modId, this);
        }
    }

    /** Create a config screen wrapping the given parent. */
    public Object createConfigScreen(Object parent) {
        // Without a screen the parent object itself is returned, so callers receive their own
        // parent back.
        if (!hasConfigScreen()) return parent;
        return CatoConfigClient_neoforge.createConfigScreen(this, parent);
    }

    /** Apply values from a screen save and persist to disk. */
    synchronized void applyValues(Map<String, Object> values) {
        for (var entry : values.entrySet()) {
            try {
                Field field = this.getClass().getDeclaredField(entry.getKey());
                if (!field.isAnnotationPresent(ConfigField.class)) continue;
                field.setAccessible(true);
                field.set(this, entry.getValue());
            } catch (NoSuchFieldException | IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        // The tree is rebuilt from all fields before saving, because `save` writes only the tree.
        updateJsonFromFields();
        save();
        onReload();
    }

    /** Set a single config field by name, update JSON, and persist. */
    public synchronized void set(String fieldName, Object value) {
        try {
            Field field = this.getClass().getDeclaredField(fieldName);
            if (!field.isAnnotationPresent(ConfigField.class)) return;
            field.setAccessible(true);
            field.set(this, value);
            ConfigCategory cat = field.getAnnotation(ConfigCategory.class);
            String jsonKey = fieldName;
            JsonObject parent;
            if (cat != null) {
                String categoryName = cat.value();
                if (!mainJson.has(categoryName)) mainJson.add(categoryName, new JsonObject());
                parent = mainJson.getAsJsonObject(categoryName);
                if (fieldName.startsWith(categoryName)) {
                    jsonKey = fieldName.substring(categoryName.length());
                    if (jsonKey.startsWith("_") || jsonKey.startsWith("-")) jsonKey = jsonKey.substring(1);
                }
            } else {
                parent = mainJson;
            }
            addJsonValue(parent, jsonKey, value);
            // Writing the value into the server payload under its raw name keeps a later reload
            // from replacing the new value with the older server value.
            if (lastServerSyncedData != null) addJsonValueStatic(lastServerSyncedData, fieldName, value);
            save();
            onReload();
        } catch (NoSuchFieldException | IllegalAccessException e) { e.printStackTrace(); }
    }

    /** Get a single config field value by name. */
    public Object get(String fieldName) {
        try {
            Field field = this.getClass().getDeclaredField(fieldName);
            if (!field.isAnnotationPresent(ConfigField.class)) return null;
            field.setAccessible(true);
            return field.get(this);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            return null;
        }
    }

    /** Get all field names annotated with @ConfigField. */
    public List<String> getElements() {
        // Passing null lists every annotated field.
        return getElements(null);
    }

    /** Get all field names of a specific type. */
    public List<String> getElements(Class<?> type) {
        List<String> elements = new ArrayList<>();
        for (var field : this.getClass().getDeclaredFields()) {
            if (!field.isAnnotationPresent(ConfigField.class)) continue;
            field.setAccessible(true);
            if (type == null || type.isAssignableFrom(field.getType())) {
                elements.add(field.getName());
            }
        }
        return elements;
    }

    // ================= AUTO-REGISTER COMMAND =================

    /** Override to auto-register a command for this config. Return null to skip. */
    protected String getCommandName() { return null; }

    /** Override to make the command client-side instead of server-side. */
    protected boolean isClientCommand() { return false; }

    /** Override to change the permission level for server-side commands. Default is 2 (operator). */
    protected int getCommandPermissionLevel() { return 2; }

    /**
     * A client command is registered only in a client environment, so on a dedicated server a
     * client-command config gets no command at all.
     */
    private void registerConfigCommand(String cmdName) {
        if (isClientCommand()) {
            if (CatoEnv.isClient()) {
                CatoConfigClient_neoforge.registerClientCommand(this, cmdName);
            }
        } else {
            registerServerCommand(cmdName);
        }
    }

    @SuppressWarnings("unchecked")
    private void registerServerCommand(String cmdName) {
        // One root command per config, with one subcommand per supported field, restricted to the
        // level from `getCommandPermissionLevel`.
        CommandBuilder_neoforge builder = CatoCommands_neoforge.create(cmdName)
                .permissionLevel(getCommandPermissionLevel());

        // Lists and maps get nested add, remove and reset subcommands and read the current value
        // when called without one. Every other supported type gets a single optional value
        // argument.
        for (Field field : getCommandSupportedFields()) {
            Class<?> fieldType = field.getType();
            if (List.class.isAssignableFrom(fieldType)) {
                Type elementType = getListElementType(field);
                builder.subCommand(field.getName(), sub -> {
                    // Default: get value
                    sub.setExecutor((CommandExecutor_neoforge.Executor0_neoforge) source -> {
                        Object val = get(field.getName());
                        source.sendSuccess(() -> formatLang("catoapi.command.config.get", field.getName(), String.valueOf(val)), false);
                    });
                    // add <value>
                    sub.subCommand("add", addSub -> {
                        // Not optional: adding requires a value. For string elements the argument
                        // is greedy, so the rest of the input is one element.
                        addSub.addArg(createTypeArgConfig("value", elementType, false));
                        addSub.setExecutor((CommandExecutor_neoforge.Executor1_neoforge<Object>) (source, rawValue) -> {
                            try {
                                Object item = convertConfigValue(rawValue, getRawClass(elementType));
                                List<Object> list = (List<Object>) get(field.getName());
                                // The list is copied rather than changed in place; `set` then
                                // stores the copy, saves it and syncs it.
                                list = list != null ? new ArrayList<>(list) : new ArrayList<>();
                                list.add(item);
                                set(field.getName(), list);
                                source.sendSuccess(() -> formatLang("catoapi.command.config.list.add", String.valueOf(item), field.getName()), false);
                            } catch (Exception e) {
                                source.sendFailure(formatLang("catoapi.command.config.error.parse", e.getMessage()));
                            }
                        });
                    });
                    // remove <value>
                    sub.subCommand("remove", remSub -> {
                        remSub.addArg(createTypeArgConfig("value", elementType, false));
                        remSub.setExecutor((CommandExecutor_neoforge.Executor1_neoforge<Object>) (source, rawValue) -> {
                            try {
                                Object item = convertConfigValue(rawValue, getRawClass(elementType));
                                List<Object> list = (List<Object>) get(field.getName());
                                list = list != null ? new ArrayList<>(list) : new ArrayList<>();
                                // Removal tries equality first, and only a number that is not
                                // found is used as an index. On [5, 7], "remove 1" removes 7 at
                                // index 1. On [1, 2], "remove 1" removes the value 1.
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
                                    source.sendSuccess(() -> formatLang("catoapi.command.config.list.remove", String.valueOf(item), field.getName()), false);
                                } else {
                                    source.sendFailure(formatLang("catoapi.command.config.list.not_found", String.valueOf(item), field.getName()));
                                }
                            } catch (Exception e) {
                                source.sendFailure(formatLang("catoapi.command.config.error.parse", e.getMessage()));
                            }
                        });
                    });
                    // reset
                    sub.subCommand("reset", resetSub -> {
                        resetSub.setExecutor((CommandExecutor_neoforge.Executor0_neoforge) source -> {
                            // Resets to a fresh copy of the snapshot taken in `init`; a null
                            // default becomes an empty list.
                            Object defVal = defaultFieldValues.get(field);
                            Object resetVal = defVal != null ? cloneCollection(defVal) : new ArrayList<>();
                            set(field.getName(), resetVal);
                            source.sendSuccess(() -> formatLang("catoapi.command.config.list.reset", field.getName()), false);
                        });
                    });
                });
            } else if (Map.class.isAssignableFrom(fieldType)) {
                Type keyType = getMapKeyType(field);
                Type valType = getMapValueType(field);
                builder.subCommand(field.getName(), sub -> {
                    // Default: get value
                    sub.setExecutor((CommandExecutor_neoforge.Executor0_neoforge) source -> {
                        Object val = get(field.getName());
                        source.sendSuccess(() -> formatLang("catoapi.command.config.get", field.getName(), String.valueOf(val)), false);
                    });
                    // add <key> <value>
                    sub.subCommand("add", addSub -> {
                        // The key uses a non-greedy argument so that the value argument after it
                        // can still be parsed.
                        addSub.addArg(createKeyArgConfig("key", keyType));
                        addSub.addArg(createTypeArgConfig("value", valType, false));
                        addSub.setExecutor((CommandExecutor_neoforge.Executor2_neoforge<Object, Object>) (source, rawKey, rawVal) -> {
                            try {
                                Object k = convertConfigValue(rawKey, getRawClass(keyType));
                                Object v = convertConfigValue(rawVal, getRawClass(valType));
                                Map<Object, Object> map = (Map<Object, Object>) get(field.getName());
                                map = map != null ? new LinkedHashMap<>(map) : new LinkedHashMap<>();
                                // An existing key is overwritten, so "add" also serves as
                                // "change".
                                map.put(k, v);
                                set(field.getName(), map);
                                source.sendSuccess(() -> formatLang("catoapi.command.config.map.add", String.valueOf(k), String.valueOf(v), field.getName()), false);
                            } catch (Exception e) {
                                source.sendFailure(formatLang("catoapi.command.config.error.parse", e.getMessage()));
                            }
                        });
                    });
                    // remove <key>
                    sub.subCommand("remove", remSub -> {
                        remSub.addArg(createKeyArgConfig("key", keyType));
                        remSub.setExecutor((CommandExecutor_neoforge.Executor1_neoforge<Object>) (source, rawKey) -> {
                            try {
                                Object k = convertConfigValue(rawKey, getRawClass(keyType));
                                Map<Object, Object> map = (Map<Object, Object>) get(field.getName());
                                map = map != null ? new LinkedHashMap<>(map) : new LinkedHashMap<>();
                                // A key that is not present is reported as not found and nothing
                                // is saved.
                                if (map.containsKey(k)) {
                                    map.remove(k);
                                    set(field.getName(), map);
                                    source.sendSuccess(() -> formatLang("catoapi.command.config.map.remove", String.valueOf(k), field.getName()), false);
                                } else {
                                    source.sendFailure(formatLang("catoapi.command.config.map.not_found", String.valueOf(k), field.getName()));
                                }
                            } catch (Exception e) {
                                source.sendFailure(formatLang("catoapi.command.config.error.parse", e.getMessage()));
                            }
                        });
                    });
                    // reset
                    sub.subCommand("reset", resetSub -> {
                        resetSub.setExecutor((CommandExecutor_neoforge.Executor0_neoforge) source -> {
                            Object defVal = defaultFieldValues.get(field);
                            // A null default becomes an empty LinkedHashMap, matching the map type
                            // `readMap` creates.
                            Object resetVal = defVal != null ? cloneCollection(defVal) : new LinkedHashMap<>();
                            set(field.getName(), resetVal);
                            source.sendSuccess(() -> formatLang("catoapi.command.config.map.reset", field.getName()), false);
                        });
                    });
                });
            } else {
                // Primitive, String, Number types, Boolean, Enum
                builder.subCommand(field.getName(), sub -> {
                    // The argument is optional, so the executor receives null when the player
                    // gives no value.
                    sub.addArg(createFieldArgConfig(field));
                    // Executor: no args = get, with arg = set
                    sub.setExecutor((CommandExecutor_neoforge.Executor1_neoforge<Object>) (source, rawValue) -> {
                        if (rawValue == null) {
                            Object val = get(field.getName());
                            source.sendSuccess(() -> formatLang("catoapi.command.config.get", field.getName(), String.valueOf(val)), false);
                        } else {
                            try {
                                // The raw argument is narrowed or widened to the field's exact
                                // type before `set`, for example an INT argument 300 for a byte
                                // field becomes (byte) 44.
                                Object parsed = convertConfigValue(rawValue, field.getType());
                                set(field.getName(), parsed);
                                source.sendSuccess(() -> formatLang("catoapi.command.config.set", field.getName(), String.valueOf(parsed)), false);
                            } catch (Exception e) {
                                source.sendFailure(formatLang("catoapi.command.config.error.parse", e.getMessage()));
                            }
                        }
                    });
                });
            }
        }
        // The command is registered even when no field is supported, which leaves a root with no
        // subcommands.
        builder.register();
    }

    /**
     * Uses the same declared-field scan as the rest of the class; fields of plain object or record
     * types are left out.
     */
    List<Field> getCommandSupportedFields() {
        List<Field> fields = new ArrayList<>();
        for (var f : this.getClass().getDeclaredFields()) {
            if (!isSupportedCommandField(f)) continue;
            fields.add(f);
        }
        return fields;
    }

    /** Check if a field type is supported for command generation. */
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
     * A raw `List` with no type argument falls back to String, so its commands take greedy text.
     */
    static Type getListElementType(Field field) {
        if (field.getGenericType() instanceof ParameterizedType pt) {
            Type[] args = pt.getActualTypeArguments();
            if (args.length > 0) return args[0];
        }
        return String.class;
    }

    /**
     * A raw `Map` falls back to String for its keys.
     */
    static Type getMapKeyType(Field field) {
        if (field.getGenericType() instanceof ParameterizedType pt) {
            Type[] args = pt.getActualTypeArguments();
            if (args.length > 0) return args[0];
        }
        return String.class;
    }

    /**
     * Needs two type arguments; otherwise the value type falls back to String.
     */
    static Type getMapValueType(Field field) {
        if (field.getGenericType() instanceof ParameterizedType pt) {
            Type[] args = pt.getActualTypeArguments();
            if (args.length > 1) return args[1];
        }
        return String.class;
    }

    /**
     * A shallow copy: a new list or map holding the same elements. Any other value, including
     * arrays and nested objects, is returned as the same instance.
     */
    static Object cloneCollection(Object obj) {
        if (obj instanceof List<?> list) return new ArrayList<>(list);
        if (obj instanceof Map<?,?> map) return new LinkedHashMap<>(map);
        return obj;
    }

    /**
     * Every branch makes the argument optional, so a bare subcommand reads the value. Byte and
     * short share the INT argument and are narrowed later by `convertConfigValue`. Char, String
     * and any other type take greedy text.
     */
    static ArgConfig_neoforge createFieldArgConfig(Field field) {
        Class<?> type = field.getType();
        if (type == boolean.class || type == Boolean.class) {
            return new ArgConfig_neoforge("value", ArgConfig_neoforge.ArgType_neoforge.BOOLEAN, true);
        }
        if (type == int.class || type == Integer.class || type == byte.class || type == Byte.class
                || type == short.class || type == Short.class) {
            return new ArgConfig_neoforge("value", ArgConfig_neoforge.ArgType_neoforge.INT, true);
        }
        if (type == long.class || type == Long.class) {
            return new ArgConfig_neoforge("value", ArgConfig_neoforge.ArgType_neoforge.LONG, true);
        }
        if (type == float.class || type == Float.class) {
            return new ArgConfig_neoforge("value", ArgConfig_neoforge.ArgType_neoforge.FLOAT, true);
        }
        if (type == double.class || type == Double.class) {
            return new ArgConfig_neoforge("value", ArgConfig_neoforge.ArgType_neoforge.DOUBLE, true);
        }
        if (type.isEnum()) {
            return ArgConfig_neoforge.ofEnum("value", type, true);
        }
        // Default: String (greedy)
        return new ArgConfig_neoforge("value", ArgConfig_neoforge.ArgType_neoforge.STRING, true).greedy();
    }

    /**
     * Same type mapping as `createFieldArgConfig`, but with a caller-chosen name and optionality.
     * The string fallback is greedy, so it must be the last argument.
     */
    static ArgConfig_neoforge createTypeArgConfig(String name, Type type, boolean optional) {
        Class<?> raw = getRawClass(type);
        if (raw == boolean.class || raw == Boolean.class) {
            return new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.BOOLEAN, optional);
        }
        if (raw == int.class || raw == Integer.class || raw == byte.class || raw == Byte.class
                || raw == short.class || raw == Short.class) {
            return new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.INT, optional);
        }
        if (raw == long.class || raw == Long.class) {
            return new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.LONG, optional);
        }
        if (raw == float.class || raw == Float.class) {
            return new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.FLOAT, optional);
        }
        if (raw == double.class || raw == Double.class) {
            return new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.DOUBLE, optional);
        }
        if (raw.isEnum()) {
            return ArgConfig_neoforge.ofEnum(name, raw, optional);
        }
        return new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.STRING, optional).greedy();
    }

    /**
     * Same mapping, but keys are always required and never greedy, so a value argument can follow.
     */
    static ArgConfig_neoforge createKeyArgConfig(String name, Type type) {
        Class<?> raw = getRawClass(type);
        if (raw == boolean.class || raw == Boolean.class) {
            return new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.BOOLEAN, false);
        }
        if (raw == int.class || raw == Integer.class || raw == byte.class || raw == Byte.class
                || raw == short.class || raw == Short.class) {
            return new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.INT, false);
        }
        if (raw == long.class || raw == Long.class) {
            return new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.LONG, false);
        }
        if (raw == float.class || raw == Float.class) {
            return new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.FLOAT, false);
        }
        if (raw == double.class || raw == Double.class) {
            return new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.DOUBLE, false);
        }
        if (raw.isEnum()) {
            return ArgConfig_neoforge.ofEnum(name, raw, false);
        }
        return new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.STRING, false);
    }

    /** Convert a raw command argument value (from StringArgumentType, FloatArgumentType, etc.)
     *  to the proper Java type needed by config setters. */
    static Object convertConfigValue(Object val, Class<?> targetType) {
        if (val == null) return null;
        if (targetType.isInstance(val)) return val;

        if ((targetType == byte.class || targetType == Byte.class) && val instanceof Number n) return n.byteValue();
        if ((targetType == short.class || targetType == Short.class) && val instanceof Number n) return n.shortValue();
        if ((targetType == int.class || targetType == Integer.class) && val instanceof Number n) return n.intValue();
        if ((targetType == long.class || targetType == Long.class) && val instanceof Number n) return n.longValue();
        if ((targetType == float.class || targetType == Float.class) && val instanceof Number n) return n.floatValue();
        if ((targetType == double.class || targetType == Double.class) && val instanceof Number n) return n.doubleValue();
        if ((targetType == boolean.class || targetType == Boolean.class) && val instanceof Boolean b) return b;
        if ((targetType == char.class || targetType == Character.class)) {
            String s = String.valueOf(val);
            return s.isEmpty() ? null : s.charAt(0);
        }
        if (targetType.isEnum()) {
            if (val instanceof Enum<?> e) return e;
            String s = String.valueOf(val);
            for (Object e : targetType.getEnumConstants())
                if (((Enum<?>) e).name().equalsIgnoreCase(s)) return e;
        }
        if (targetType == String.class) return String.valueOf(val);
        return val;
    }

    static Component formatLang(String key, Object... args) {
        // In Minecraft's Language, `getOrDefault` returns the key itself when there is no
        // translation; the equality check turns that case into the built-in fallback text.
        String pattern = Language.getInstance().getOrDefault(key);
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
                // Unknown keys with no translation are shown as the key text itself.
                default -> key;
            };
        }
        // Each %s takes one argument in order. If formatting throws, for example when a
        // translation has more placeholders than arguments, the unformatted pattern is used.
        if (args != null && args.length > 0) {
            try {
                pattern = String.format(pattern, args);
            } catch (Exception ignored) {}
        }
        // The "&#" sequences in the pattern are left for
        // `CatoMessageUtils_neoforge.parseColoredText` to interpret when it builds the chat
        // component.
        return CatoMessageUtils_neoforge.parseColoredText(pattern);
    }
}
