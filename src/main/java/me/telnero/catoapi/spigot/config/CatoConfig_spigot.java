/*
 * Binds the ConfigField fields of a subclass to a JSON file through reflection, and can push some
 * of them to players and expose them as a command. init() records the fields' starting values as
 * defaults, creates the file from them if it is absent, loads the file into the fields, starts a
 * watcher thread and, if a command name is given, registers a command. Values move in three
 * places: the file, the JsonObject tree mainJson, and the fields. load() goes file to tree to
 * fields, and save() goes tree to file; ConfigCategory nests a field's key inside a named
 * sub-object. Fields also marked ConfigSync are sent as a ConfigSyncPacket whenever values change,
 * and the config is listed in a static registry keyed by its sync id. save, load, set, applyValues
 * and resetToDefaults lock the instance, the same lock the watcher takes, and init() must run
 * after the subclass's field initializers, because it reads them as the defaults.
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
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import me.telnero.catoapi.spigot.command.ArgConfig;
import me.telnero.catoapi.spigot.command.CatoCommands_spigot;
import me.telnero.catoapi.spigot.command.CommandBuilder_spigot;
import me.telnero.catoapi.spigot.config.annotation.ConfigCategory;
import me.telnero.catoapi.spigot.config.annotation.ConfigField;
import me.telnero.catoapi.spigot.config.annotation.ConfigSync;
import me.telnero.catoapi.spigot.config.packet.ConfigSyncPacket;
import me.telnero.catoapi.spigot.network.CatoNetwork;
import me.telnero.catoapi.spigot.utils.CatoMessageUtils;

import org.bukkit.entity.Player;

import sun.misc.Unsafe;

/**
 * Subclasses supply the annotated fields and may override canSync, canLoad, onReload and the
 * getCommand hooks. Every scan uses getDeclaredFields on the runtime class, so fields inherited
 * from an intermediate superclass are never read, written, synced or offered as commands.
 */
public abstract class CatoConfig_spigot {

    /**
     * Keyed by getSyncId(), so two configs whose files share a name, for example in different
     * folders, collide, and the later init() replaces the earlier entry. The concurrent map lets
     * syncAll iterate while another config registers.
     */
    private static final Map<String, CatoConfig_spigot> SYNC_CONFIGS = new ConcurrentHashMap<>();

    public static Map<String, CatoConfig_spigot> getSyncConfigs() {
        return SYNC_CONFIGS;
    }

    /**
     * Each config checks its own hasSyncableFields and canSync inside syncToAll, so registered
     * configs whose canSync is currently false send nothing here.
     */
    public static void syncAll() {
        for (CatoConfig_spigot cfg : SYNC_CONFIGS.values()) cfg.syncToAll();
    }

    /**
     * Takes the file name without its directory and cuts one trailing ".json"; for example
     * "data/settings.json" gives "settings", while "settings.yml" is returned whole.
     */
    public String getSyncId() {
        String name = file.getName();

        if (name.endsWith(".json")) return name.substring(0, name.length() - 5);
        return name;
    }

    private final File file;
    /**
     * Replaced as a whole on each successful parse in load(); category fields live in nested
     * objects, the rest at top level, and keys that match no field are kept and written back on
     * save.
     */
    protected JsonObject mainJson;
    /**
     * Timestamp seen after the last save or load; the watcher compares the file against it, so the
     * config's own writes do not trigger a reload.
     */
    private long lastModified;

    /**
     * Previous canSync and canLoad results; the watcher acts only when a result changes. init()
     * overwrites both after the first load, so the starting values only matter before init.
     */
    private boolean lastCanSyncState = true;
    private boolean lastCanLoadState = true;

    /**
     * Filled once by init(); lists and maps are stored as shallow copies, so later changes to a
     * live collection do not alter its default. Read by resetToDefaults and by the reset
     * subcommands.
     */
    private final Map<Field, Object> defaultFieldValues = new HashMap<>();

    public CatoConfig_spigot(String path) {
        this.file = new File(path);
        this.mainJson = new JsonObject();
    }

    /**
     * Reflects over the fields on every call, and every sync and unsync method calls it first.
     */
    public boolean hasSyncableFields() {
        return Arrays.stream(this.getClass().getDeclaredFields())
                .anyMatch(f -> f.isAnnotationPresent(ConfigField.class) && f.isAnnotationPresent(ConfigSync.class));
    }

    /**
     * Writes each synced field under its plain field name at top level, ignoring ConfigCategory,
     * so the packet layout can differ from the nesting in the file. A field that cannot be read is
     * printed and left out of the packet.
     */
    public JsonObject getSyncedFieldsAsJson() {
        JsonObject json = new JsonObject();

        for (Field field : this.getClass().getDeclaredFields()) {
            if (field.isAnnotationPresent(ConfigField.class) && field.isAnnotationPresent(ConfigSync.class)) {
                field.setAccessible(true);
                try {
                    Object val = field.get(this);
                    addJsonValueStatic(json, field.getName(), val);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        return json;
    }

    /**
     * Sends to a single player, for example one who has just joined; nothing is sent when no field
     * is synced or canSync is false.
     */
    public void sendSyncToPlayer(Player player) {
        if (!hasSyncableFields() || !canSync()) return;
        JsonObject json = getSyncedFieldsAsJson();
        CatoNetwork.sendToPlayer(player, new ConfigSyncPacket(getSyncId(), json.toString()));
    }

    public void syncToAll() {
        if (!hasSyncableFields() || !canSync()) return;
        
        JsonObject json = getSyncedFieldsAsJson();
        CatoNetwork.sendToAllPlayers(new ConfigSyncPacket(getSyncId(), json.toString()));
    }

    /**
     * Does not consult canSync, which lets the watcher clear players' copies right after syncing
     * has turned off; the null payload is what distinguishes an unsync from a sync.
     */
    public void unsyncToPlayer(Player player) {
        if (!hasSyncableFields()) return;
        
        CatoNetwork.sendToPlayer(player, new ConfigSyncPacket(getSyncId(), null));
    }

    public void unsyncToAll() {
        if (!hasSyncableFields()) return;
        CatoNetwork.sendToAllPlayers(new ConfigSyncPacket(getSyncId(), null));
    }

    /**
     * By default syncing is always on, and canLoad follows canSync unless overridden, so a
     * subclass that overrides only canSync also gates loading.
     */
    protected boolean canSync() { return true; }

    protected boolean canLoad() { return canSync(); }

    /**
     * Each default is copied again before being stored, so editing the field after a reset leaves
     * the recorded default intact. Only the fields change: mainJson and the file keep the values
     * loaded earlier, and no sync packet is sent here.
     */
    public synchronized void resetToDefaults() {
        for (Map.Entry<Field, Object> entry : defaultFieldValues.entrySet()) {
            Field field = entry.getKey();
            Object defaultValue = entry.getValue();
            field.setAccessible(true);
            try {
                field.set(this, cloneCollection(defaultValue));
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        onReload();
    }

    public void init() {
        // Defaults must be captured before load() below, which overwrites the fields with the
        // file's values.
        for (Field field : this.getClass().getDeclaredFields()) {
            if (field.isAnnotationPresent(ConfigField.class)) {
                field.setAccessible(true);
                try {
                    defaultFieldValues.put(field, cloneCollection(field.get(this)));
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }

        if (hasSyncableFields()) {
            SYNC_CONFIGS.put(getSyncId(), this);
        }
        
        // A missing file is created and filled from the current field values, so the following
        // load reads the defaults back. If creating or writing fails, the error is printed, load()
        // then fails to open the file and prints too, and the fields stay at their defaults.
        if (!file.exists()) {
            try {
                if (file.getParentFile() != null && !file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                file.createNewFile();
                saveDefaults();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        load();
        // Recorded after the first load, which already honoured canLoad, so the watcher reacts
        // only to later changes.
        this.lastCanSyncState = canSync();
        this.lastCanLoadState = canLoad();
        startWatcher();

        // getCommandName() may be called up to three times here; a null or blank name means no
        // command, otherwise the trimmed name is used.
        if (getCommandName() != null && !getCommandName().trim().isEmpty()) {
            registerConfigCommand(getCommandName().trim());
        }
    }

    /**
     * Writes mainJson, not the fields, so callers must update the tree first, as saveDefaults, set
     * and applyValues do. HTML escaping is off, so characters such as '<', '=' and '&' are written
     * literally instead of as escape sequences.
     */
    public synchronized void save() {
        try (FileWriter writer = new FileWriter(file)) {
            Gson gson = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
            writer.write(gson.toJson(mainJson));
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Recording the new timestamp keeps the watcher from reloading this write; it is updated
        // even when the write failed. Every save then pushes the synced fields to all players.
        this.lastModified = file.lastModified();
        syncToAll();
    }

    /**
     * Lines are joined without separators, which JSON parsing tolerates. A blank file gives an
     * empty tree. A top level that is valid JSON but not an object fails in getAsJsonObject, lands
     * in the generic catch, and leaves both the tree and the fields unchanged.
     */
    public synchronized void load() {
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            StringBuilder jsonBuilder = new StringBuilder();
            String line;

            while ((line = reader.readLine()) != null) {
                jsonBuilder.append(line);
            }

            String content = jsonBuilder.toString().trim();
            this.mainJson = content.isEmpty() ? new JsonObject() : JsonParser.parseString(content).getAsJsonObject();
            this.lastModified = file.lastModified();

            // When loading is disallowed the freshly parsed tree is still kept, but the fields
            // return to their defaults and no sync is sent.
            if (!canLoad()) {
                resetToDefaults();
                return;
            }

            // Fields are filled first so that the sync packet and onReload both see the new
            // values.
            updateFieldsFromJson();
            syncToAll();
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
     * Fills the tree from the field values, then writes it to disk, which also syncs.
     */
    private void saveDefaults() { updateJsonFromFields(); save(); }

    /**
     * Runs after load, resetToDefaults, set and applyValues, on the calling thread, which can be
     * the watcher thread or a command sender's thread.
     */
    protected void onReload() { }

    // Polls once a second for load/sync state changes and for edits to the file on disk
    private void startWatcher() {
        // The thread is never kept in a field and the loop ends only on interrupt, so it runs for
        // the life of the process; one watcher starts for each init() call.
        Thread watcherThread = new Thread(() -> {
            while (true) {
                try {
                    Thread.sleep(1000);
                    // The whole check runs under the instance lock, so it cannot interleave with
                    // set, save or load called from commands.
                    synchronized (CatoConfig_spigot.this) {

                    boolean currentCanLoad = canLoad();
                    // canLoad turning on rereads the file; turning off puts every field back to
                    // its default.
                    if (currentCanLoad != lastCanLoadState) {
                        lastCanLoadState = currentCanLoad;
                        if (currentCanLoad) {
                            load();
                        } else {
                            resetToDefaults();
                        }
                    }

                    boolean currentCanSync = canSync();
                    // canSync turning on pushes current values; turning off sends the null-payload
                    // unsync packet to all players.
                    if (currentCanSync != lastCanSyncState) {
                        lastCanSyncState = currentCanSync;
                        if (currentCanSync) {
                            syncToAll();
                        } else {
                            unsyncToAll();
                        }
                    }

                    // Any differing timestamp counts, not only a newer one. It is stored before
                    // load() because load only records it after a successful parse, so a broken
                    // file would otherwise be reread every second.
                    if (file.exists() && file.lastModified() != lastModified) {
                        lastModified = file.lastModified();
                        load();
                    }
                    }
                } catch (InterruptedException e) {
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, "CatoConfig-Watcher-" + file.getName());
        
        // As a daemon the watcher does not keep the JVM running at shutdown.
        watcherThread.setDaemon(true);
        watcherThread.start();
    }

    /**
     * Copies tree values into every ConfigField field, converting by the field's declared type.
     * Map and List fields always receive a new collection, not the one they held before.
     */
    private void updateFieldsFromJson() {
        for (Field field : this.getClass().getDeclaredFields()) {
            if (field.isAnnotationPresent(ConfigField.class)) {
                field.setAccessible(true);
                try {
                    String fieldName = field.getName();
                    
                    JsonObject parent = getParentObject(field);
                    JsonObject writeParent = parent;

                    String jsonKey = resolveJsonKey(field, fieldName);

                    // A setting absent from the file is first written into the tree from the
                    // field's current value, so the read below returns that same value and the
                    // next save adds the key to the file; load itself does not save.
                    if (!writeParent.has(jsonKey)) {
                        addJsonValue(writeParent, jsonKey, field.get(this));
                    }

                    JsonElement value = writeParent.get(jsonKey);

                    // A field whose type matches no branch below keeps its current value. A JSON
                    // null on a String, primitive or boxed field throws from the getAs call, and the
                    // exception is not caught here, so it ends this pass; load() prints it.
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
                    else if (isConfigObject(field.getType())) {
                        // An object that fails to read (deserializeObject prints why) keeps the
                        // field's value.
                        Object obj = deserializeObject(value, field.getType());
                        // When the JSON holds something other than an object, such as null or a
                        // number, obj is null and the field is set to null.
                        if (obj != null || !value.isJsonObject()) field.set(this, obj);
                    }

                } catch (IllegalAccessException e) { e.printStackTrace(); }
            }
        }
    }

    /**
     * Rebuilds the tree from the fields, replacing each field's key and creating missing category
     * objects; keys that match no field are left as they are. The key rule is the same as in
     * resolveJsonKey.
     */
    private void updateJsonFromFields() {
        for (Field field : this.getClass().getDeclaredFields()) {
            if (field.isAnnotationPresent(ConfigField.class)) {
                field.setAccessible(true);
                try {
                    String fieldName = field.getName();
                    Object value = field.get(this);

                    ConfigCategory cat = field.getAnnotation(ConfigCategory.class);
                    String jsonKey = fieldName;
                    JsonObject parent = mainJson;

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
                    }

                    addJsonValue(parent, jsonKey, value);

                } catch (IllegalAccessException e) { e.printStackTrace(); }
            }
        }
    }

    /**
     * Creating a missing category object here means a load adds empty category objects to the
     * tree, which reach the file on the next save.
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

    // Inside a category, the category name prefix (and a following '_' or '-') is stripped from the key
    private static String resolveJsonKey(Field field, String fieldName) {
        ConfigCategory cat = field.getAnnotation(ConfigCategory.class);
        if (cat == null) return fieldName;
        String categoryName = cat.value();
        if (!fieldName.startsWith(categoryName)) return fieldName;
        String key = fieldName.substring(categoryName.length());
        if (key.startsWith("_") || key.startsWith("-")) key = key.substring(1);
        return key;
    }

    /**
     * The field must be declared with a type argument, for example List<String>, because the
     * generic type is cast to ParameterizedType. Anything but a JSON array gives an empty list,
     * and elements of types parsePrimitive does not handle, such as Byte or Character, become
     * null.
     */
    @SuppressWarnings("unchecked")
    private static List<Object> readList(Field field, JsonElement value) {
        Type elementType = ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
        List<Object> list = new ArrayList<>();
        if (value.isJsonArray()) for (JsonElement elem : value.getAsJsonArray()) list.add(parseValue(elem, elementType));
        // The cast only changes the generic view; the field receives this newly built ArrayList.
        return (List<Object>) (List<?>) list;
    }

    /**
     * Member names become keys through parsePrimitive, so under Map<Integer, String> the member
     * "5" becomes the key 5, while "abc" throws NumberFormatException, which ends the whole field
     * pass in load(). Members "1" and "01" both parse to 1, and the later one wins. Insertion
     * order follows the JSON.
     */
    @SuppressWarnings("unchecked")
    private static Map<Object, Object> readMap(Field field, JsonElement value) {
        Map<Object, Object> map = new LinkedHashMap<>();

        if (!value.isJsonObject()) return map;

        ParameterizedType pType = (ParameterizedType) field.getGenericType();
        Type keyType = pType.getActualTypeArguments()[0];
        Type valueType = pType.getActualTypeArguments()[1];

        for (String keyStr : value.getAsJsonObject().keySet()) {
            Object key = parsePrimitive(new JsonPrimitive(keyStr), keyType);
            Object val = parseValue(value.getAsJsonObject().get(keyStr), valueType);
            map.put(key, val);
        }
        return (Map<Object, Object>) (Map<?, ?>) map;
    }

    /**
     * Handles String, the four main numeric types, booleans and enums; every other type returns
     * null. Enum names must match exactly, since Enum.valueOf is case-sensitive and throws for an
     * unknown name, and a JSON null throws from the getAs calls.
     */
    private static Object parsePrimitive(JsonElement elem, Type type) {
        if (type == String.class) return elem.getAsString();
        else if (type == Integer.class || type == int.class) return elem.getAsInt();
        else if (type == Long.class || type == long.class) return elem.getAsLong();
        else if (type == Double.class || type == double.class) return elem.getAsDouble();
        else if (type == Float.class || type == float.class) return elem.getAsFloat();
        else if (type == Boolean.class || type == boolean.class) return elem.getAsBoolean();

        Class<?> raw = getRawClass(type);

        if (raw.isEnum()) return Enum.valueOf(raw.asSubclass(Enum.class), elem.getAsString());

        return null;
    }

    /**
     * Config objects are tried first, so a nested class reads as an object and anything else goes
     * through parsePrimitive.
     */
    private static Object parseValue(JsonElement elem, Type type) {
        Class<?> raw = getRawClass(type);
        if (isConfigObject(raw)) return deserializeObject(elem, raw);
        return parsePrimitive(elem, type);
    }

    /**
     * Wildcards and type variables resolve to Object.class, which isConfigObject and
     * parsePrimitive both reject, so such values read as null.
     */
    private static Class<?> getRawClass(Type type) {
        if (type instanceof Class<?> c) return c;
        if (type instanceof ParameterizedType pt) return (Class<?>) pt.getRawType();
        return Object.class;
    }

    /**
     * Decides both directions: addJsonValueStatic writes rejected types as JSON null and
     * parseValue never builds them. For example java.util.UUID is rejected by the "java." prefix,
     * while a concrete plugin class with fields is accepted.
     */
    private static boolean isConfigObject(Class<?> type) {
        if (type == null || type.isPrimitive()) return false;
        if (type == String.class) return false;
        if (Number.class.isAssignableFrom(type)) return false;
        if (type == Boolean.class || type == Character.class) return false;
        if (type.isEnum()) return false;
        if (List.class.isAssignableFrom(type) || Map.class.isAssignableFrom(type)) return false;
        if (type.isArray()) return false;
        if (type.isInterface() || Modifier.isAbstract(type.getModifiers())) return false;
        if (CatoConfig_spigot.class.isAssignableFrom(type)) return false;

        String name = type.getName();
        if (name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("sun.")
                || name.startsWith("org.bukkit.") || name.startsWith("net.minecraft.")) return false;

        return true;
    }

    /**
     * Builds a record or a plain class from a JSON object; any failure is printed and gives null.
     * Record components are walked in declaration order to find the canonical constructor, and a
     * missing member takes primitiveDefault, which is null for byte, short and char, so the
     * constructor call rejects such a record and the whole object reads as null.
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

                    args[i] = jsonObj.has(rc.getName()) ? parseValue(jsonObj.get(rc.getName()), rc.getGenericType()) : primitiveDefault(rc.getType());
                }

                Constructor<?> ctor = type.getDeclaredConstructor(paramTypes);
                ctor.setAccessible(true);
                return ctor.newInstance(args);
            }

            // Fields are set from the subclass up through each superclass; only members present in
            // the JSON are assigned, so the rest keep what createInstance produced.
            Object instance = createInstance(type);

            Class<?> current = type;
            while (current != null && current != Object.class) {
                for (Field f : current.getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers()) || Modifier.isTransient(f.getModifiers()) || f.isSynthetic()) continue;
                    f.setAccessible(true);
                    if (jsonObj.has(f.getName())) {
                        f.set(instance, parseValue(jsonObj.get(f.getName()), f.getGenericType()));
                    }
                }
                current = current.getSuperclass();
            }
            return instance;
        } catch (Exception e) { e.printStackTrace(); return null; }
    }

    /**
     * Text form used outside this class. Null, blank or the literal "null" give null; numbers are
     * trimmed and unparseable text becomes zero, for example "abc" for an int gives 0. Booleans
     * are true only for "true" in any case, and strings are returned untrimmed. Other types try a
     * JSON object, then record text, and enums or unknown types end as null.
     */
    public static Object parseObjectFromString(String text, Type type) {
        if (text == null || text.trim().isEmpty() || text.equals("null")) return null;

        Class<?> raw = getRawClass(type);

        if (raw == String.class) return text;
        if (raw == int.class || raw == Integer.class) {
            try { return Integer.parseInt(text.trim()); } catch (Exception e) { return 0; }
        }
        if (raw == long.class || raw == Long.class) {
            try { return Long.parseLong(text.trim()); } catch (Exception e) { return 0L; }
        }
        if (raw == float.class || raw == Float.class) {
            try { return Float.parseFloat(text.trim()); } catch (Exception e) { return 0F; }
        }
        if (raw == double.class || raw == Double.class) {
            try { return Double.parseDouble(text.trim()); } catch (Exception e) { return 0D; }
        }
        if (raw == boolean.class || raw == Boolean.class) {
            return Boolean.parseBoolean(text.trim());
        }

        try {
            JsonElement elem = JsonParser.parseString(text);
            if (elem.isJsonObject()) {
                Object obj = deserializeObject(elem, raw);
                if (obj != null) return obj;
            }
        } catch (Exception ignored) {}

        if (raw.isRecord()) return parseRecordText(text, raw);

        return null;
    }

    /**
     * Accepts a record's own text form, for example "Point[x=1, y=2]", where the part inside the
     * outermost brackets is used, or bare positional text such as "3, 4". Values are split at
     * every comma with no nesting, so a component whose text has a comma is cut at it. Any failure
     * gives null without printing.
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
            if (bStart >= 0 && bEnd > bStart) inner = text.substring(bStart + 1, bEnd);

            // An '=' anywhere selects named mode: parts without '=' are dropped and components not
            // named get primitiveDefault. Otherwise parts fill components by position, so "3" for
            // Point(int x, int y) gives x=3 and y=0.
            if (inner.contains("=")) {
                Map<String, String> map = new HashMap<>();
                String[] parts = inner.split(",");
                for (String p : parts) {
                    String[] kv = p.split("=", 2);
                    if (kv.length == 2) map.put(kv[0].trim(), kv[1].trim());
                }
                for (int i = 0; i < components.length; i++) {
                    RecordComponent rc = components[i];
                    String valStr = map.get(rc.getName());
                    args[i] = valStr != null ? parseObjectFromString(valStr, rc.getGenericType()) : primitiveDefault(rc.getType());
                }
            } else {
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

    // Falls back to Unsafe allocation when the type has no no-arg constructor
    @SuppressWarnings({"deprecation", "JavaReflectionMemberAccess"})
    private static Object createInstance(Class<?> type) throws Exception {
        // A no-arg constructor is tried first so field initializers run; the Unsafe path skips all
        // constructors, so fields absent from the JSON stay zero, false or null.
        try {
            Constructor<?> ctor = type.getDeclaredConstructor();
            ctor.setAccessible(true);
            return ctor.newInstance();
        } catch (NoSuchMethodException e) {
            Field f = Unsafe.class.getDeclaredField("theUnsafe");
            f.setAccessible(true);
            return ((Unsafe) f.get(null)).allocateInstance(type);
        }
    }

    /**
     * A null object becomes an empty JSON object, not null. For plain classes the walk goes
     * subclass first, so when a subclass and a superclass declare fields with the same name, the
     * superclass value is added last and replaces the other.
     */
    private static JsonObject serializeObject(Object obj) {
        if (obj == null) return new JsonObject();
        JsonObject jsonObj = new JsonObject();
        Class<?> clazz = obj.getClass();

        if (clazz.isRecord()) {
            Field[] fields = recordFields(clazz);
            for (Field f : fields) {
                if (Modifier.isStatic(f.getModifiers()) || Modifier.isTransient(f.getModifiers()) || f.isSynthetic()) continue;
                f.setAccessible(true);
                try {
                    addJsonValueStatic(jsonObj, f.getName(), f.get(obj));
                } catch (IllegalAccessException e) { e.printStackTrace(); }
            }
        } else {
            Class<?> current = clazz;
            while (current != null && current != Object.class) {
                for (Field f : current.getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers()) || Modifier.isTransient(f.getModifiers()) || f.isSynthetic()) continue;
                    f.setAccessible(true);
                    try {
                        addJsonValueStatic(jsonObj, f.getName(), f.get(obj));
                    } catch (IllegalAccessException e) { e.printStackTrace(); }
                }
                current = current.getSuperclass();
            }
        }
        return jsonObj;
    }

    /**
     * Looks up each component's field by name, in component order, so the JSON members follow the
     * record header.
     */
    private static Field[] recordFields(Class<?> recordClass) {
        RecordComponent[] components = recordClass.getRecordComponents();
        Field[] fields = new Field[components.length];
        for (int i = 0; i < components.length; i++) {
            try {
                fields[i] = recordClass.getDeclaredField(components[i].getName());
            } catch (NoSuchFieldException e) { e.printStackTrace(); }
        }
        return fields;
    }

    /**
     * Gives zero, false or "" for the listed types and null for all others, so a record String
     * component absent from the input becomes "" rather than null.
     */
    private static Object primitiveDefault(Class<?> type) {
        if (type == int.class || type == Integer.class) return 0;
        if (type == long.class || type == Long.class) return 0L;
        if (type == double.class || type == Double.class) return 0D;
        if (type == float.class || type == Float.class) return 0F;
        if (type == boolean.class || type == Boolean.class) return false;
        if (type == String.class) return "";
        return null;
    }

    /**
     * Byte and Short are written as plain numbers and Character as a one-character string. List
     * items and map values go through toJsonElement, which handles fewer types: byte, short or
     * char items and nested lists or maps become null. Map keys use String.valueOf, so enum keys
     * read back only while toString returns the constant name.
     */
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
            JsonArray array = new JsonArray();
            for (Object item : list) array.add(toJsonElement(item));
            parent.add(key, array);
        }
        else if (value instanceof Map<?, ?> map) {
            JsonObject obj = new JsonObject();
            for (Object k : map.keySet()) obj.add(String.valueOf(k), toJsonElement(map.get(k)));
            parent.add(key, obj);
        }
        else if (isConfigObject(value.getClass())) parent.add(key, serializeObject(value));
        else parent.add(key, JsonNull.INSTANCE);
    }

    /**
     * Same conversions as the scalar branches above, minus Byte, Short, Character, lists and maps,
     * which all fall through to JSON null.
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
     * Instance-side entry point to the static writer; behaviour is identical.
     */
    private void addJsonValue(JsonObject parent, String key, Object value) {
        addJsonValueStatic(parent, key, value);
    }

    /**
     * Keys are field names and values are stored as given, with no conversion. Unknown names are
     * printed and skipped, and fields without ConfigField are silently skipped. A value of the
     * wrong type makes Field.set throw IllegalArgumentException, which is not caught here, so the
     * remaining entries, the save and onReload do not run.
     */
    public synchronized void applyValues(Map<String, Object> values) {
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            try {
                Field field = this.getClass().getDeclaredField(entry.getKey());
                
                if (!field.isAnnotationPresent(ConfigField.class)) continue;
                
                field.setAccessible(true);
                field.set(this, entry.getValue()); 
            } catch (NoSuchFieldException | IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        
        // Rebuilding the whole tree from the fields then saving writes every setting, syncs
        // players and runs onReload once for the batch.
        updateJsonFromFields();
        save();
        onReload();
    }

    /**
     * Sets one field and only that field's key in the tree, using the same category key rule, then
     * saves, which syncs, and runs onReload. A value of the wrong type throws
     * IllegalArgumentException out of this method before the tree is touched.
     */
    public synchronized void set(String fieldName, Object value) {
        try {
            Field field = this.getClass().getDeclaredField(fieldName);
            
            if (!field.isAnnotationPresent(ConfigField.class)) return;
            
            field.setAccessible(true);
            field.set(this, value);
            
            ConfigCategory cat = field.getAnnotation(ConfigCategory.class);
            String jsonKey = fieldName;
            JsonObject parent = mainJson;

            if (cat != null) {
                String categoryName = cat.value();
                if (!mainJson.has(categoryName)) mainJson.add(categoryName, new JsonObject());
                parent = mainJson.getAsJsonObject(categoryName);
                
                if (fieldName.startsWith(categoryName)) {
                    jsonKey = fieldName.substring(categoryName.length());
                    if (jsonKey.startsWith("_") || jsonKey.startsWith("-")) jsonKey = jsonKey.substring(1);
                }
            }

            addJsonValue(parent, jsonKey, value);
            
            save(); 
            onReload();
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null for unknown fields, fields without ConfigField and fields holding null alike,
     * so null alone does not tell these apart; primitives come back boxed.
     */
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

    public List<String> getElements() { return getElements(null); }

    /**
     * A null type returns every ConfigField name. For primitive fields the filter must be the
     * primitive class itself: int.class matches an int field, but Integer.class does not.
     */
    public List<String> getElements(Class<?> type) {
        List<String> elements = new ArrayList<>();

        for (Field field : this.getClass().getDeclaredFields()) {
            if (field.isAnnotationPresent(ConfigField.class)) {
                field.setAccessible(true);
                if (type == null || type.isAssignableFrom(field.getType())) elements.add(field.getName());
            }
        }
        return elements;
    }

    /**
     * A null or blank name disables the command; the level defaults to 2 and the node is optional.
     */
    protected String getCommandName() { return null; }
    protected int getCommandPermissionLevel() { return 2; }
    protected String getCommandPermissionNode() { return null; }

    /**
     * Builds one command with a subcommand per supported field. Lists and maps get show, add,
     * remove and reset; scalars take one optional value, showing the field when it is absent and
     * setting it otherwise. Every change goes through set(), so each edit saves the file, syncs
     * players and runs onReload.
     */
    private void registerConfigCommand(String cmdName) {
        CommandBuilder_spigot builder = CatoCommands_spigot.create(cmdName).permissionLevel(getCommandPermissionLevel());
        if (getCommandPermissionNode() != null && !getCommandPermissionNode().isEmpty()) {
            // When a node is given it is registered together with the same permission level.
            builder.permission(getCommandPermissionNode(), getCommandPermissionLevel());
        }

        for (Field field : getCommandSupportedFields()) {
            Class<?> fieldType = field.getType();
            
            if (List.class.isAssignableFrom(fieldType)) {
                // Resolved once at registration; a raw List field falls back to String elements.
                Type elementType = getListElementType(field);
                
                builder.subCommand(field.getName(), sub -> {
                    sub.setExecutor(sender -> {
                        Object val = get(field.getName());
                        sender.sendMessage(formatMessage("catoapi.command.config.get", field.getName(), String.valueOf(val)));
                    });
                    
                    sub.subCommand("add", addSub -> {
                        addSub.addArg(createTypeArgConfig("value", elementType, false));
                        addSub.setExecutor((sender, rawValue) -> {
                            try {
                                // The argument is converted to the element's raw class, so for
                                // List<Byte> an INT argument such as 7 is narrowed to a Byte.
                                Object item = convertConfigValue(rawValue, getRawClass(elementType));
                                @SuppressWarnings("unchecked")
                                List<Object> list = (List<Object>) get(field.getName());
                                // The field's list is copied and changed in the copy, so the new
                                // list only becomes the field's value through set(); a null field
                                // starts from an empty list.
                                list = list != null ? new ArrayList<>(list) : new ArrayList<>();
                                list.add(item);
                                set(field.getName(), list);
                                sender.sendMessage(formatMessage("catoapi.command.config.list.add", String.valueOf(item), field.getName()));
                            } catch (Exception e) {
                                sender.sendMessage(formatMessage("catoapi.command.config.error.parse", e.getMessage()));
                            }
                        });
                    });
                    
                    sub.subCommand("remove", remSub -> {
                        remSub.addArg(createTypeArgConfig("value", elementType, false));
                        remSub.setExecutor((sender, rawValue) -> {
                            try {
                                Object item = convertConfigValue(rawValue, getRawClass(elementType));
                                @SuppressWarnings("unchecked")
                                List<Object> list = (List<Object>) get(field.getName());
                                list = list != null ? new ArrayList<>(list) : new ArrayList<>();
                                
                                // The item is typed Object, so remove(Object) runs first and
                                // matches by equality. For List<Integer> [10, 20], "remove 20"
                                // removes the value 20, while "remove 0" finds no 0 and removes
                                // index 0, leaving [20].
                                boolean removed = list.remove(item);
                                // A number that is not in the list is treated as an index
                                if (!removed) {
                                    if (item instanceof Number) {
                                        int idx = ((Number) item).intValue();
                                        if (idx >= 0 && idx < list.size()) {
                                            list.remove(idx);
                                            removed = true;
                                        }
                                    }
                                }
                                if (removed) {
                                    set(field.getName(), list);
                                    sender.sendMessage(formatMessage("catoapi.command.config.list.remove", String.valueOf(item), field.getName()));
                                } else {
                                    sender.sendMessage(formatMessage("catoapi.command.config.list.not_found", String.valueOf(item), field.getName()));
                                }
                            } catch (Exception e) {
                                sender.sendMessage(formatMessage("catoapi.command.config.error.parse", e.getMessage()));
                            }
                        });
                    });
                    
                    sub.subCommand("reset", resetSub -> {
                        resetSub.setExecutor(sender -> {
                            // Uses a fresh copy of the recorded default; a field that was null at
                            // init resets to an empty list.
                            Object defVal = defaultFieldValues.get(field);
                            Object resetVal = defVal != null ? cloneCollection(defVal) : new ArrayList<>();
                            set(field.getName(), resetVal);
                            sender.sendMessage(formatMessage("catoapi.command.config.list.reset", field.getName()));
                        });
                    });
                });
            } else if (Map.class.isAssignableFrom(fieldType)) {
                // Raw Map fields fall back to String for both key and value.
                Type keyType = getMapKeyType(field);
                Type valType = getMapValueType(field);
                
                builder.subCommand(field.getName(), sub -> {
                    sub.setExecutor(sender -> {
                        Object val = get(field.getName());
                        sender.sendMessage(formatMessage("catoapi.command.config.get", field.getName(), String.valueOf(val)));
                    });
                    
                    sub.subCommand("add", addSub -> {
                        addSub.addArg(createKeyArgConfig("key", keyType));
                        addSub.addArg(createTypeArgConfig("value", valType, false));
                        addSub.setExecutor((sender, rawKey, rawVal) -> {
                            try {
                                Object k = convertConfigValue(rawKey, getRawClass(keyType));
                                Object v = convertConfigValue(rawVal, getRawClass(valType));
                                @SuppressWarnings("unchecked")
                                Map<Object, Object> map = (Map<Object, Object>) get(field.getName());
                                // Copying into a LinkedHashMap keeps entry order; put replaces the
                                // value of an existing key, so "add" also updates entries.
                                map = map != null ? new LinkedHashMap<>(map) : new LinkedHashMap<>();
                                map.put(k, v);
                                set(field.getName(), map);
                                sender.sendMessage(formatMessage("catoapi.command.config.map.add", String.valueOf(k), String.valueOf(v), field.getName()));
                            } catch (Exception e) {
                                sender.sendMessage(formatMessage("catoapi.command.config.error.parse", e.getMessage()));
                            }
                        });
                    });
                    
                    sub.subCommand("remove", remSub -> {
                        remSub.addArg(createKeyArgConfig("key", keyType));
                        remSub.setExecutor((sender, rawKey) -> {
                            try {
                                Object k = convertConfigValue(rawKey, getRawClass(keyType));
                                @SuppressWarnings("unchecked")
                                Map<Object, Object> map = (Map<Object, Object>) get(field.getName());
                                map = map != null ? new LinkedHashMap<>(map) : new LinkedHashMap<>();
                                // An absent key only sends a message, with no save, sync or
                                // onReload.
                                if (map.containsKey(k)) {
                                    map.remove(k);
                                    set(field.getName(), map);
                                    sender.sendMessage(formatMessage("catoapi.command.config.map.remove", String.valueOf(k), field.getName()));
                                } else {
                                    sender.sendMessage(formatMessage("catoapi.command.config.map.not_found", String.valueOf(k), field.getName()));
                                }
                            } catch (Exception e) {
                                sender.sendMessage(formatMessage("catoapi.command.config.error.parse", e.getMessage()));
                            }
                        });
                    });
                    
                    sub.subCommand("reset", resetSub -> {
                        resetSub.setExecutor(sender -> {
                            Object defVal = defaultFieldValues.get(field);
                            // A missing default resets to an empty LinkedHashMap.
                            Object resetVal = defVal != null ? cloneCollection(defVal) : new LinkedHashMap<>();
                            set(field.getName(), resetVal);
                            sender.sendMessage(formatMessage("catoapi.command.config.map.reset", field.getName()));
                        });
                    });
                });
            } else {
                builder.subCommand(field.getName(), sub -> {
                    sub.addArg(createFieldArgConfig(field));
                    sub.setExecutor((sender, rawValue) -> {
                        // An omitted optional argument arrives as null and shows the current value
                        // instead of setting one.
                        if (rawValue == null) {
                            Object val = get(field.getName());
                            sender.sendMessage(formatMessage("catoapi.command.config.get", field.getName(), String.valueOf(val)));
                        } else {
                            try {
                                // Converted against the field's declared class: char fields take
                                // the first character typed, enums match names in any case, and a
                                // String field gets the text as received.
                                Object parsed = convertConfigValue(rawValue, field.getType());
                                set(field.getName(), parsed);
                                sender.sendMessage(formatMessage("catoapi.command.config.set", field.getName(), String.valueOf(parsed)));
                            } catch (Exception e) {
                                sender.sendMessage(formatMessage("catoapi.command.config.error.parse", e.getMessage()));
                            }
                        }
                    });
                });
            }
        }

        builder.register();
    }

    /**
     * Object-valued and array fields fail the type check, so they get no subcommand and can only
     * change through the file, set or applyValues.
     */
    private List<Field> getCommandSupportedFields() {
        List<Field> fields = new ArrayList<>();
        for (Field f : this.getClass().getDeclaredFields()) {
            if (isSupportedCommandField(f)) fields.add(f);
        }
        return fields;
    }

    /**
     * Any primitive passes, including char, which then gets a greedy STRING argument from
     * createFieldArgConfig.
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
     * Falls back to String when the field was declared without type arguments.
     */
    private static Type getListElementType(Field field) {
        if (field.getGenericType() instanceof ParameterizedType pt) {
            Type[] args = pt.getActualTypeArguments();
            if (args.length > 0) return args[0];
        }
        return String.class;
    }

    /**
     * Falls back to String when the field was declared without type arguments.
     */
    private static Type getMapKeyType(Field field) {
        if (field.getGenericType() instanceof ParameterizedType pt) {
            Type[] args = pt.getActualTypeArguments();
            if (args.length > 0) return args[0];
        }
        return String.class;
    }

    /**
     * Falls back to String when the field has fewer than two type arguments.
     */
    private static Type getMapValueType(Field field) {
        if (field.getGenericType() instanceof ParameterizedType pt) {
            Type[] args = pt.getActualTypeArguments();
            if (args.length > 1) return args[1];
        }
        return String.class;
    }

    /**
     * Copies only the container: list items and map values are shared, and any other object,
     * including mutable config objects, is returned as is, so a default and the live field can
     * share it.
     */
    @SuppressWarnings("unchecked")
    private static Object cloneCollection(Object obj) {
        if (obj instanceof List<?> list) return new ArrayList<>(list);
        if (obj instanceof Map<?, ?> map) return new LinkedHashMap<>(map);
        return obj;
    }

    /**
     * The argument is optional so the bare subcommand can show the value. Byte and short use INT
     * and are narrowed later by convertConfigValue, so 300 entered for a byte field stores 44;
     * char, String and any other type use a greedy STRING.
     */
    private static ArgConfig createFieldArgConfig(Field field) {
        Class<?> type = field.getType();
        if (type == boolean.class || type == Boolean.class) {
            return new ArgConfig("value", ArgConfig.ArgType.BOOLEAN, true);
        } else if (type == int.class || type == Integer.class || type == byte.class || type == Byte.class || type == short.class || type == Short.class) {
            return new ArgConfig("value", ArgConfig.ArgType.INT, true);
        } else if (type == long.class || type == Long.class) {
            return new ArgConfig("value", ArgConfig.ArgType.LONG, true);
        } else if (type == float.class || type == Float.class) {
            return new ArgConfig("value", ArgConfig.ArgType.FLOAT, true);
        } else if (type == double.class || type == Double.class) {
            return new ArgConfig("value", ArgConfig.ArgType.DOUBLE, true);
        } else if (type.isEnum()) {
            return ArgConfig.ofEnum("value", type, true);
        } else {
            return new ArgConfig("value", ArgConfig.ArgType.STRING, true).greedy();
        }
    }

    /**
     * Same mapping as for a field, with optionality left to the caller; used for list items and
     * map values.
     */
    private static ArgConfig createTypeArgConfig(String name, Type type, boolean optional) {
        Class<?> raw = getRawClass(type);
        if (raw == boolean.class || raw == Boolean.class) {
            return new ArgConfig(name, ArgConfig.ArgType.BOOLEAN, optional);
        } else if (raw == int.class || raw == Integer.class || raw == byte.class || raw == Byte.class || raw == short.class || raw == Short.class) {
            return new ArgConfig(name, ArgConfig.ArgType.INT, optional);
        } else if (raw == long.class || raw == Long.class) {
            return new ArgConfig(name, ArgConfig.ArgType.LONG, optional);
        } else if (raw == float.class || raw == Float.class) {
            return new ArgConfig(name, ArgConfig.ArgType.FLOAT, optional);
        } else if (raw == double.class || raw == Double.class) {
            return new ArgConfig(name, ArgConfig.ArgType.DOUBLE, optional);
        } else if (raw.isEnum()) {
            return ArgConfig.ofEnum(name, raw, optional);
        } else {
            return new ArgConfig(name, ArgConfig.ArgType.STRING, optional).greedy();
        }
    }

    /**
     * Keys are always required and never greedy, so a STRING key is a single token and the value
     * argument after it can still be greedy.
     */
    private static ArgConfig createKeyArgConfig(String name, Type type) {
        Class<?> raw = getRawClass(type);
        if (raw == boolean.class || raw == Boolean.class) {
            return new ArgConfig(name, ArgConfig.ArgType.BOOLEAN, false);
        } else if (raw == int.class || raw == Integer.class || raw == byte.class || raw == Byte.class || raw == short.class || raw == Short.class) {
            return new ArgConfig(name, ArgConfig.ArgType.INT, false);
        } else if (raw == long.class || raw == Long.class) {
            return new ArgConfig(name, ArgConfig.ArgType.LONG, false);
        } else if (raw == float.class || raw == Float.class) {
            return new ArgConfig(name, ArgConfig.ArgType.FLOAT, false);
        } else if (raw == double.class || raw == Double.class) {
            return new ArgConfig(name, ArgConfig.ArgType.DOUBLE, false);
        } else if (raw.isEnum()) {
            return ArgConfig.ofEnum(name, raw, false);
        } else {
            return new ArgConfig(name, ArgConfig.ArgType.STRING, false);
        }
    }

    /**
     * Null passes through, and values already of the target class are returned unchanged. A
     * primitive target never matches isInstance, so numbers reach the narrowing branches, for
     * example 3.9 for an int gives 3. Enum names match in any case, "red" finding RED. Anything
     * left unconverted is returned as is, and Field.set then rejects it, which the command
     * executors report as a parse error.
     */
    private static Object convertConfigValue(Object val, Class<?> targetType) {
        if (val == null) return null;
        if (targetType.isInstance(val)) return val;
        if (targetType == byte.class || targetType == Byte.class) {
            if (val instanceof Number) return ((Number) val).byteValue();
        } else if (targetType == short.class || targetType == Short.class) {
            if (val instanceof Number) return ((Number) val).shortValue();
        } else if (targetType == int.class || targetType == Integer.class) {
            if (val instanceof Number) return ((Number) val).intValue();
        } else if (targetType == long.class || targetType == Long.class) {
            if (val instanceof Number) return ((Number) val).longValue();
        } else if (targetType == float.class || targetType == Float.class) {
            if (val instanceof Number) return ((Number) val).floatValue();
        } else if (targetType == double.class || targetType == Double.class) {
            if (val instanceof Number) return ((Number) val).doubleValue();
        } else if (targetType == boolean.class || targetType == Boolean.class) {
            if (val instanceof Boolean) return (boolean) val;
        } else if (targetType == char.class || targetType == Character.class) {
            String s = String.valueOf(val);
            return s.isEmpty() ? null : s.charAt(0);
        } else if (targetType.isEnum()) {
            if (val instanceof Enum<?>) return (Enum<?>) val;
            String s = String.valueOf(val);
            for (Object constant : targetType.getEnumConstants()) {
                if (((Enum<?>) constant).name().equalsIgnoreCase(s)) {
                    return constant;
                }
            }
        } else if (targetType == String.class) {
            return String.valueOf(val);
        }
        return val;
    }

    /**
     * Looks up a fixed pattern for each known key and uses an unknown key itself as the pattern.
     * Arguments are applied with String.format, and a formatting error leaves the pattern
     * unformatted; the result is then passed to CatoMessageUtils.color.
     */
    private static String formatMessage(String key, Object... args) {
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

        if (args != null && args.length > 0) {
            try {
                pattern = String.format(pattern, args);
            } catch (Exception ignored) {}
        }

        return CatoMessageUtils.color(pattern);
    }
}
