/*
 * Wires client-side config behaviour in three parts: on client player quit it calls
 * resetServerSync on every config in SYNC_CONFIGS, it builds the config screen, and it turns each
 * command-supported field of a CatoConfig into a client command subtree. registerClientCommand
 * walks getCommandSupportedFields once and picks one of three command shapes from the field's
 * declared type. List fields get show, add, remove and reset; Map fields get the same four, keyed
 * by entry key; every other field gets one argument that either shows or sets the value. Every
 * executor reads and writes through config.get and config.set by field name, and the builder is
 * registered after all fields are added.
 */
package me.telnero.catoapi.config;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.telnero.catoapi.command.CatoClientCommands;
import me.telnero.catoapi.command.builder.ClientCommandBuilder;
import me.telnero.catoapi.command.builder.ClientCommandExecutor;
import me.telnero.catoapi.event.types.client.ClientPlayerEvent;

import net.minecraft.class_437;

/**
 * Platform bridge for client-only config operations.
 */
final class CatoConfigClient {
    /**
     * Meant to run during client setup; the quit callback tells each config in SYNC_CONFIGS to
     * reset its server sync state.
     */
    static void init() {
        ClientPlayerEvent.CLIENT_PLAYER_QUIT.register((ClientPlayerEvent.ClientPlayerQuit) (player) -> {
            for (CatoConfig cfg : CatoConfig.SYNC_CONFIGS.values()) {
                cfg.resetServerSync();
            }
        });
    }

    /**
     * Returns Object so callers need no client screen type; parent must be an instance of the
     * screen class, or the cast throws ClassCastException.
     */
    static Object createConfigScreen(CatoConfig config, Object parent) {
        return new CatoConfigScreen(config, (class_437) parent);
    }

    /**
     * The unchecked casts below assume config.get returns the List or Map its field declares; any
     * other type throws ClassCastException, which the add and remove try blocks report as a parse
     * error.
     */
    @SuppressWarnings("unchecked")
    static void registerClientCommand(CatoConfig config, String cmdName) {
        // One root command named cmdName; each field becomes a subcommand under it, named after
        // the field.
        ClientCommandBuilder builder = CatoClientCommands.create(cmdName);

        for (Field field : config.getCommandSupportedFields()) {
            Class<?> fieldType = field.getType();
            // List is checked before Map, and anything that is neither falls through to the
            // single-value branch.
            if (List.class.isAssignableFrom(fieldType)) {
                // Resolved once per field, outside the lambdas, and captured by both the argument
                // definitions and the value conversions of add and remove.
                Type elementType = CatoConfig.getListElementType(field);
                builder.subCommand(field.getName(), sub -> {
                    // The bare subcommand takes no argument and only reports the current value;
                    // every executor returns early with no player because its result goes to that
                    // player.
                    sub.setExecutor((ClientCommandExecutor.Executor0) (source) -> {
                        if (source.getPlayer() == null) return;
                        Object val = config.get(field.getName());
                        source.getPlayer().method_7353(CatoConfig.formatLang("catoapi.command.config.get", field.getName(), String.valueOf(val)), false);
                    });
                    sub.subCommand("add", addSub -> {
                        addSub.addArg(CatoConfig.createTypeArgConfig("value", elementType, false));
                        addSub.setExecutor((ClientCommandExecutor.Executor1<Object>) (source, rawValue) -> {
                            if (source.getPlayer() == null) return;
                            try {
                                // Conversion runs before the list is read, so a bad value throws
                                // here, the config is left unchanged and the exception message is
                                // reported.
                                Object item = CatoConfig.convertConfigValue(rawValue, CatoConfig.getRawClass(elementType));
                                List<Object> list = (List<Object>) config.get(field.getName());
                                // Edits a copy, starting empty if the stored list is null, and
                                // hands it to config.set; e.g. stored [a, b] plus c sets a new
                                // list [a, b, c]. Duplicates are allowed, since add never checks
                                // membership.
                                list = list != null ? new ArrayList<>(list) : new ArrayList<>();
                                list.add(item);
                                config.set(field.getName(), list);
                                source.getPlayer().method_7353(CatoConfig.formatLang("catoapi.command.config.list.add", String.valueOf(item), field.getName()), false);
                            } catch (Exception e) {
                                source.getPlayer().method_7353(CatoConfig.formatLang("catoapi.command.config.error.parse", e.getMessage()), false);
                            }
                        });
                    });
                    sub.subCommand("remove", remSub -> {
                        remSub.addArg(CatoConfig.createTypeArgConfig("value", elementType, false));
                        remSub.setExecutor((ClientCommandExecutor.Executor1<Object>) (source, rawValue) -> {
                            if (source.getPlayer() == null) return;
                            try {
                                Object item = CatoConfig.convertConfigValue(rawValue, CatoConfig.getRawClass(elementType));
                                List<Object> list = (List<Object>) config.get(field.getName());
                                list = list != null ? new ArrayList<>(list) : new ArrayList<>();
                                // remove(Object) drops the first equal element. For numbers with
                                // no equal element, the number falls back to a zero-based index:
                                // with [10, 20, 30], remove 20 removes the value 20, while remove
                                // 1 finds no element 1 and removes index 1, also the 20.
                                boolean removed = list.remove(item);
                                if (!removed && item instanceof Number) {
                                    int idx = ((Number) item).intValue();
                                    // intValue truncates, so 1.9 becomes index 1; a negative or
                                    // too-large index leaves removed false.
                                    if (idx >= 0 && idx < list.size()) { list.remove(idx); removed = true; }
                                }
                                // config.set runs only when something was removed, so a miss
                                // writes nothing and reports not found.
                                if (removed) {
                                    config.set(field.getName(), list);
                                    source.getPlayer().method_7353(CatoConfig.formatLang("catoapi.command.config.list.remove", String.valueOf(item), field.getName()), false);
                                } else {
                                    source.getPlayer().method_7353(CatoConfig.formatLang("catoapi.command.config.list.not_found", String.valueOf(item), field.getName()), false);
                                }
                            } catch (Exception e) {
                                source.getPlayer().method_7353(CatoConfig.formatLang("catoapi.command.config.error.parse", e.getMessage()), false);
                            }
                        });
                    });
                    sub.subCommand("reset", resetSub -> {
                        resetSub.setExecutor((ClientCommandExecutor.Executor0) (source) -> {
                            if (source.getPlayer() == null) return;
                            // defaultFieldValues is keyed by the Field object, not its name; a
                            // recorded default goes through cloneCollection, and with none the
                            // list resets to an empty ArrayList.
                            Object defVal = config.defaultFieldValues.get(field);
                            Object resetVal = defVal != null ? CatoConfig.cloneCollection(defVal) : new ArrayList<>();
                            config.set(field.getName(), resetVal);
                            source.getPlayer().method_7353(CatoConfig.formatLang("catoapi.command.config.list.reset", field.getName()), false);
                        });
                    });
                });
            } else if (Map.class.isAssignableFrom(fieldType)) {
                // Key and value types are resolved once per field and captured by the add and
                // remove subcommands.
                Type keyType = CatoConfig.getMapKeyType(field);
                Type valType = CatoConfig.getMapValueType(field);
                builder.subCommand(field.getName(), sub -> {
                    sub.setExecutor((ClientCommandExecutor.Executor0) (source) -> {
                        if (source.getPlayer() == null) return;
                        Object val = config.get(field.getName());
                        source.getPlayer().method_7353(CatoConfig.formatLang("catoapi.command.config.get", field.getName(), String.valueOf(val)), false);
                    });
                    sub.subCommand("add", addSub -> {
                        // The key argument comes from createKeyArgConfig while the value uses
                        // createTypeArgConfig, so keys and values are defined by different
                        // helpers.
                        addSub.addArg(CatoConfig.createKeyArgConfig("key", keyType));
                        addSub.addArg(CatoConfig.createTypeArgConfig("value", valType, false));
                        addSub.setExecutor((ClientCommandExecutor.Executor2<Object, Object>) (source, rawKey, rawVal) -> {
                            if (source.getPlayer() == null) return;
                            try {
                                // Key and value are both converted before the map is read; a
                                // failure on either aborts with the parse error and no write.
                                Object k = CatoConfig.convertConfigValue(rawKey, CatoConfig.getRawClass(keyType));
                                Object v = CatoConfig.convertConfigValue(rawVal, CatoConfig.getRawClass(valType));
                                Map<Object, Object> map = (Map<Object, Object>) config.get(field.getName());
                                // A LinkedHashMap copy keeps the stored order; put on an existing
                                // key replaces its value and keeps the key's position, while a new
                                // key goes to the end.
                                map = map != null ? new LinkedHashMap<>(map) : new LinkedHashMap<>();
                                map.put(k, v);
                                config.set(field.getName(), map);
                                source.getPlayer().method_7353(CatoConfig.formatLang("catoapi.command.config.map.add", String.valueOf(k), String.valueOf(v), field.getName()), false);
                            } catch (Exception e) {
                                source.getPlayer().method_7353(CatoConfig.formatLang("catoapi.command.config.error.parse", e.getMessage()), false);
                            }
                        });
                    });
                    sub.subCommand("remove", remSub -> {
                        remSub.addArg(CatoConfig.createKeyArgConfig("key", keyType));
                        remSub.setExecutor((ClientCommandExecutor.Executor1<Object>) (source, rawKey) -> {
                            if (source.getPlayer() == null) return;
                            try {
                                Object k = CatoConfig.convertConfigValue(rawKey, CatoConfig.getRawClass(keyType));
                                Map<Object, Object> map = (Map<Object, Object>) config.get(field.getName());
                                map = map != null ? new LinkedHashMap<>(map) : new LinkedHashMap<>();
                                // Unlike list removal there is no index fallback: only an exact
                                // key match removes an entry, and a miss writes nothing.
                                if (map.containsKey(k)) {
                                    map.remove(k);
                                    config.set(field.getName(), map);
                                    source.getPlayer().method_7353(CatoConfig.formatLang("catoapi.command.config.map.remove", String.valueOf(k), field.getName()), false);
                                } else {
                                    source.getPlayer().method_7353(CatoConfig.formatLang("catoapi.command.config.map.not_found", String.valueOf(k), field.getName()), false);
                                }
                            } catch (Exception e) {
                                source.getPlayer().method_7353(CatoConfig.formatLang("catoapi.command.config.error.parse", e.getMessage()), false);
                            }
                        });
                    });
                    sub.subCommand("reset", resetSub -> {
                        resetSub.setExecutor((ClientCommandExecutor.Executor0) (source) -> {
                            if (source.getPlayer() == null) return;
                            Object defVal = config.defaultFieldValues.get(field);
                            // Same reset rule as lists, except that a missing default gives an
                            // empty LinkedHashMap.
                            Object resetVal = defVal != null ? CatoConfig.cloneCollection(defVal) : new LinkedHashMap<>();
                            config.set(field.getName(), resetVal);
                            source.getPlayer().method_7353(CatoConfig.formatLang("catoapi.command.config.map.reset", field.getName()), false);
                        });
                    });
                });
            } else {
                builder.subCommand(field.getName(), sub -> {
                    // The one argument is built from the field itself; the executor treats a null
                    // value as a request to show rather than set.
                    sub.addArg(CatoConfig.createFieldArgConfig(field));
                    sub.setExecutor((ClientCommandExecutor.Executor1<Object>) (source, rawValue) -> {
                        if (source.getPlayer() == null) return;
                        if (rawValue == null) {
                            Object val = config.get(field.getName());
                            source.getPlayer().method_7353(CatoConfig.formatLang("catoapi.command.config.get", field.getName(), String.valueOf(val)), false);
                        } else {
                            try {
                                // Converts to the field's declared class; the reply echoes the
                                // converted value, not the raw argument.
                                Object parsed = CatoConfig.convertConfigValue(rawValue, field.getType());
                                config.set(field.getName(), parsed);
                                source.getPlayer().method_7353(CatoConfig.formatLang("catoapi.command.config.set", field.getName(), String.valueOf(parsed)), false);
                            } catch (Exception e) {
                                source.getPlayer().method_7353(CatoConfig.formatLang("catoapi.command.config.error.parse", e.getMessage()), false);
                            }
                        }
                    });
                });
            }
        }

        // Called last, once every field has added its subtree to the builder.
        builder.register();
    }
}
