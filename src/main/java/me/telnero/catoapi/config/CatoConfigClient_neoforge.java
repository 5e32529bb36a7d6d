/*
 * Wires client-side config behaviour in three parts: when the client player quits it calls
 * resetServerSync on every config in SYNC_CONFIGS, it builds the config screen around a Screen
 * parent, and it turns each command-supported field of a CatoConfig_neoforge into a client command
 * subtree. registerClientCommand walks getCommandSupportedFields once and chooses one command
 * shape from the field's declared type. List fields and Map fields each get show, add, remove and
 * reset, keyed by element or by entry key, and every other field gets one argument that shows or
 * sets the value. All executors go through config.get and config.set by field name, reply with
 * displayClientMessage, and the builder is registered after the loop.
 */
package me.telnero.catoapi.config;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.telnero.catoapi.command.CatoClientCommands_neoforge;
import me.telnero.catoapi.command.builder.ClientCommandBuilder_neoforge;
import me.telnero.catoapi.command.builder.ClientCommandExecutor_neoforge;
import me.telnero.catoapi.event.types.client.ClientPlayerEvent_neoforge;

import net.minecraft.client.gui.screens.Screen;

/**
 * Platform bridge for client-only config operations.
 */
final class CatoConfigClient_neoforge {
    /**
     * Meant to run during client setup; on quit, each config in SYNC_CONFIGS is told to reset its
     * server sync state.
     */
    static void init() {
        ClientPlayerEvent_neoforge.CLIENT_PLAYER_QUIT.register((ClientPlayerEvent_neoforge.ClientPlayerQuit_neoforge) (player) -> {
            for (CatoConfig_neoforge cfg : CatoConfig_neoforge.SYNC_CONFIGS.values()) {
                cfg.resetServerSync();
            }
        });
    }

    /**
     * Returns Object so callers need not reference Screen; parent must be a Screen, or the cast
     * throws ClassCastException.
     */
    static Object createConfigScreen(CatoConfig_neoforge config, Object parent) {
        return new CatoConfigScreen_neoforge(config, (Screen) parent);
    }

    /**
     * The unchecked casts below assume config.get returns the List or Map that the field declares;
     * another type throws ClassCastException, which the add and remove try blocks report as a
     * parse error.
     */
    @SuppressWarnings("unchecked")
    static void registerClientCommand(CatoConfig_neoforge config, String cmdName) {
        // One root command named cmdName; each supported field becomes a subcommand named after
        // that field.
        ClientCommandBuilder_neoforge builder = CatoClientCommands_neoforge.create(cmdName);

        for (Field field : config.getCommandSupportedFields()) {
            Class<?> fieldType = field.getType();
            // List is tested before Map; a field that is neither gets the single-value form.
            if (List.class.isAssignableFrom(fieldType)) {
                // Resolved once per field and captured by both the add and remove argument
                // definitions and their conversions.
                Type elementType = CatoConfig_neoforge.getListElementType(field);
                builder.subCommand(field.getName(), sub -> {
                    // With no further word the subcommand only reports the current value; every
                    // executor returns early when there is no player, since replies go to that
                    // player.
                    sub.setExecutor((ClientCommandExecutor_neoforge.Executor0_neoforge) (source) -> {
                        if (source.getPlayer() == null) return;
                        Object val = config.get(field.getName());
                        source.getPlayer().displayClientMessage(CatoConfig_neoforge.formatLang("catoapi.command.config.get", field.getName(), String.valueOf(val)), false);
                    });
                    sub.subCommand("add", addSub -> {
                        addSub.addArg(CatoConfig_neoforge.createTypeArgConfig("value", elementType, false));
                        addSub.setExecutor((ClientCommandExecutor_neoforge.Executor1_neoforge<Object>) (source, rawValue) -> {
                            if (source.getPlayer() == null) return;
                            try {
                                // Conversion happens before the list is read, so an unparsable
                                // value throws, the config stays unchanged and the exception
                                // message is shown.
                                Object item = CatoConfig_neoforge.convertConfigValue(rawValue, CatoConfig_neoforge.getRawClass(elementType));
                                List<Object> list = (List<Object>) config.get(field.getName());
                                // Edits a fresh copy, empty when the stored list is null, and
                                // stores it through config.set; e.g. stored [a, b] plus c becomes
                                // a new list [a, b, c]. No membership check is made, so duplicates
                                // are kept.
                                list = list != null ? new ArrayList<>(list) : new ArrayList<>();
                                list.add(item);
                                config.set(field.getName(), list);
                                source.getPlayer().displayClientMessage(CatoConfig_neoforge.formatLang("catoapi.command.config.list.add", String.valueOf(item), field.getName()), false);
                            } catch (Exception e) {
                                source.getPlayer().displayClientMessage(CatoConfig_neoforge.formatLang("catoapi.command.config.error.parse", e.getMessage()), false);
                            }
                        });
                    });
                    sub.subCommand("remove", remSub -> {
                        remSub.addArg(CatoConfig_neoforge.createTypeArgConfig("value", elementType, false));
                        remSub.setExecutor((ClientCommandExecutor_neoforge.Executor1_neoforge<Object>) (source, rawValue) -> {
                            if (source.getPlayer() == null) return;
                            try {
                                Object item = CatoConfig_neoforge.convertConfigValue(rawValue, CatoConfig_neoforge.getRawClass(elementType));
                                List<Object> list = (List<Object>) config.get(field.getName());
                                list = list != null ? new ArrayList<>(list) : new ArrayList<>();
                                // remove(Object) deletes the first equal element. A number that
                                // matches no element is then tried as a zero-based index: with
                                // [10, 20, 30], remove 30 deletes the value 30, while remove 0
                                // matches nothing and deletes index 0, the 10.
                                boolean removed = list.remove(item);
                                if (!removed && item instanceof Number) {
                                    int idx = ((Number) item).intValue();
                                    // intValue truncates fractions, so 2.7 means index 2; an index
                                    // below zero or at or past the size leaves removed false.
                                    if (idx >= 0 && idx < list.size()) { list.remove(idx); removed = true; }
                                }
                                // Only a successful removal writes back; otherwise the config is
                                // untouched and not found is reported.
                                if (removed) {
                                    config.set(field.getName(), list);
                                    source.getPlayer().displayClientMessage(CatoConfig_neoforge.formatLang("catoapi.command.config.list.remove", String.valueOf(item), field.getName()), false);
                                } else {
                                    source.getPlayer().displayClientMessage(CatoConfig_neoforge.formatLang("catoapi.command.config.list.not_found", String.valueOf(item), field.getName()), false);
                                }
                            } catch (Exception e) {
                                source.getPlayer().displayClientMessage(CatoConfig_neoforge.formatLang("catoapi.command.config.error.parse", e.getMessage()), false);
                            }
                        });
                    });
                    sub.subCommand("reset", resetSub -> {
                        resetSub.setExecutor((ClientCommandExecutor_neoforge.Executor0_neoforge) (source) -> {
                            if (source.getPlayer() == null) return;
                            // The lookup uses the Field object as key, not the field name; a
                            // recorded default goes through cloneCollection, and with none the
                            // list becomes an empty ArrayList.
                            Object defVal = config.defaultFieldValues.get(field);
                            Object resetVal = defVal != null ? CatoConfig_neoforge.cloneCollection(defVal) : new ArrayList<>();
                            config.set(field.getName(), resetVal);
                            source.getPlayer().displayClientMessage(CatoConfig_neoforge.formatLang("catoapi.command.config.list.reset", field.getName()), false);
                        });
                    });
                });
            } else if (Map.class.isAssignableFrom(fieldType)) {
                // Key and value types are resolved once per field from its declaration and shared
                // by the add and remove subcommands.
                Type keyType = CatoConfig_neoforge.getMapKeyType(field);
                Type valType = CatoConfig_neoforge.getMapValueType(field);
                builder.subCommand(field.getName(), sub -> {
                    sub.setExecutor((ClientCommandExecutor_neoforge.Executor0_neoforge) (source) -> {
                        if (source.getPlayer() == null) return;
                        Object val = config.get(field.getName());
                        source.getPlayer().displayClientMessage(CatoConfig_neoforge.formatLang("catoapi.command.config.get", field.getName(), String.valueOf(val)), false);
                    });
                    sub.subCommand("add", addSub -> {
                        // The key argument is built by createKeyArgConfig and the value by
                        // createTypeArgConfig, so the two are defined by different helpers.
                        addSub.addArg(CatoConfig_neoforge.createKeyArgConfig("key", keyType));
                        addSub.addArg(CatoConfig_neoforge.createTypeArgConfig("value", valType, false));
                        addSub.setExecutor((ClientCommandExecutor_neoforge.Executor2_neoforge<Object, Object>) (source, rawKey, rawVal) -> {
                            if (source.getPlayer() == null) return;
                            try {
                                // Both key and value are converted before the map is read; if
                                // either fails, nothing is written and the parse error is shown.
                                Object k = CatoConfig_neoforge.convertConfigValue(rawKey, CatoConfig_neoforge.getRawClass(keyType));
                                Object v = CatoConfig_neoforge.convertConfigValue(rawVal, CatoConfig_neoforge.getRawClass(valType));
                                Map<Object, Object> map = (Map<Object, Object>) config.get(field.getName());
                                // Copying into a LinkedHashMap keeps the stored order; put on an
                                // existing key replaces the value in place, while a new key is
                                // appended at the end.
                                map = map != null ? new LinkedHashMap<>(map) : new LinkedHashMap<>();
                                map.put(k, v);
                                config.set(field.getName(), map);
                                source.getPlayer().displayClientMessage(CatoConfig_neoforge.formatLang("catoapi.command.config.map.add", String.valueOf(k), String.valueOf(v), field.getName()), false);
                            } catch (Exception e) {
                                source.getPlayer().displayClientMessage(CatoConfig_neoforge.formatLang("catoapi.command.config.error.parse", e.getMessage()), false);
                            }
                        });
                    });
                    sub.subCommand("remove", remSub -> {
                        remSub.addArg(CatoConfig_neoforge.createKeyArgConfig("key", keyType));
                        remSub.setExecutor((ClientCommandExecutor_neoforge.Executor1_neoforge<Object>) (source, rawKey) -> {
                            if (source.getPlayer() == null) return;
                            try {
                                Object k = CatoConfig_neoforge.convertConfigValue(rawKey, CatoConfig_neoforge.getRawClass(keyType));
                                Map<Object, Object> map = (Map<Object, Object>) config.get(field.getName());
                                map = map != null ? new LinkedHashMap<>(map) : new LinkedHashMap<>();
                                // No index fallback here: only an exact key match removes an
                                // entry, and a miss leaves the stored map as it was.
                                if (map.containsKey(k)) {
                                    map.remove(k);
                                    config.set(field.getName(), map);
                                    source.getPlayer().displayClientMessage(CatoConfig_neoforge.formatLang("catoapi.command.config.map.remove", String.valueOf(k), field.getName()), false);
                                } else {
                                    source.getPlayer().displayClientMessage(CatoConfig_neoforge.formatLang("catoapi.command.config.map.not_found", String.valueOf(k), field.getName()), false);
                                }
                            } catch (Exception e) {
                                source.getPlayer().displayClientMessage(CatoConfig_neoforge.formatLang("catoapi.command.config.error.parse", e.getMessage()), false);
                            }
                        });
                    });
                    sub.subCommand("reset", resetSub -> {
                        resetSub.setExecutor((ClientCommandExecutor_neoforge.Executor0_neoforge) (source) -> {
                            if (source.getPlayer() == null) return;
                            Object defVal = config.defaultFieldValues.get(field);
                            // Same reset rule as lists, but a missing default gives an empty
                            // LinkedHashMap.
                            Object resetVal = defVal != null ? CatoConfig_neoforge.cloneCollection(defVal) : new LinkedHashMap<>();
                            config.set(field.getName(), resetVal);
                            source.getPlayer().displayClientMessage(CatoConfig_neoforge.formatLang("catoapi.command.config.map.reset", field.getName()), false);
                        });
                    });
                });
            } else {
                builder.subCommand(field.getName(), sub -> {
                    // The single argument is derived from the field; a null value reaching the
                    // executor means show rather than set.
                    sub.addArg(CatoConfig_neoforge.createFieldArgConfig(field));
                    sub.setExecutor((ClientCommandExecutor_neoforge.Executor1_neoforge<Object>) (source, rawValue) -> {
                        if (source.getPlayer() == null) return;
                        // Null means no value was given, so the current value is shown instead of
                        // changed.
                        if (rawValue == null) {
                            Object val = config.get(field.getName());
                            source.getPlayer().displayClientMessage(CatoConfig_neoforge.formatLang("catoapi.command.config.get", field.getName(), String.valueOf(val)), false);
                        } else {
                            try {
                                // Converts to the field's declared class; the reply echoes the
                                // converted value rather than the raw argument.
                                Object parsed = CatoConfig_neoforge.convertConfigValue(rawValue, field.getType());
                                config.set(field.getName(), parsed);
                                source.getPlayer().displayClientMessage(CatoConfig_neoforge.formatLang("catoapi.command.config.set", field.getName(), String.valueOf(parsed)), false);
                            } catch (Exception e) {
                                source.getPlayer().displayClientMessage(CatoConfig_neoforge.formatLang("catoapi.command.config.error.parse", e.getMessage()), false);
                            }
                        }
                    });
                });
            }
        }

        // Runs after the loop, so the registered command carries every field's subtree.
        builder.register();
    }
}
