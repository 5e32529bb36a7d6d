/*
 * Client-side glue for the config system: it clears server-synced config state when the local
 * player quits, builds the config screen, and turns a config's command-supported fields into one
 * client command. registerClientCommand walks those fields and picks a command shape from each
 * field's declared type: List fields get get/add/remove/reset subcommands, Map fields get the same
 * set driven by a key argument, and every other field gets one subcommand that reads or writes the
 * value. Each executor converts raw arguments with CatoConfig_forge helpers, edits a fresh
 * collection, writes it back through config.set and reports the outcome to the player under a
 * language key. Conversion or cast failures are caught and reported under the parse-error key
 * rather than thrown out of the command.
 */
package me.telnero.catoapi.config;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.telnero.catoapi.command.CatoClientCommands_forge;
import me.telnero.catoapi.command.builder.ClientCommandBuilder_forge;
import me.telnero.catoapi.command.builder.ClientCommandExecutor_forge.Executor0_forge;
import me.telnero.catoapi.command.builder.ClientCommandExecutor_forge.Executor1_forge;
import me.telnero.catoapi.command.builder.ClientCommandExecutor_forge.Executor2_forge;
import me.telnero.catoapi.event.types.client.ClientPlayerEvent_forge;

import net.minecraft.client.gui.screens.Screen;

final class CatoConfigClient_forge {
    /**
     * Registers a quit listener, so it should run once during client setup; calling it again would
     * add a second listener.
     */
    static void init() {
        // 退出时清除服务端同步的配置状态
        ClientPlayerEvent_forge.CLIENT_PLAYER_QUIT.register((player) -> {
            // Every config in SYNC_CONFIGS gets resetServerSync, so server-provided values do not
            // carry over into the next world or server the player joins.
            for (CatoConfig_forge cfg : CatoConfig_forge.SYNC_CONFIGS.values()) {
                cfg.resetServerSync();
            }
        });
    }

    /**
     * The parent is typed Object and cast to Screen, so passing anything that is not a Screen
     * throws ClassCastException; the screen is returned as Object as well.
     */
    static Object createConfigScreen(CatoConfig_forge config, Object parent) {
        return new CatoConfigScreen_forge(config, (Screen) parent);
    }

    /**
     * Subcommands are named after the field, so a config with fields "tags" and "limit" yields
     * "<cmdName> tags ..." and "<cmdName> limit ..."; nothing is registered until
     * builder.register() runs after the loop.
     */
    static void registerClientCommand(CatoConfig_forge config, String cmdName) {
        ClientCommandBuilder_forge builder = CatoClientCommands_forge.create(cmdName);

        for (Field field : config.getCommandSupportedFields()) {
            Class<?> fieldType = field.getType();

            // isAssignableFrom matches any field whose declared type is List or a subtype; the
            // element type comes from the field's generic signature and decides how "add" and
            // "remove" parse their argument.
            if (List.class.isAssignableFrom(fieldType)) {
                Type elementType = CatoConfig_forge.getListElementType(field);

                builder.subCommand(field.getName(), sub -> {
                    sub.setExecutor((Executor0_forge) (source) -> {
                        // Every executor returns silently when the source has no player, because
                        // all output goes to that player.
                        if (source.getPlayer() == null) return;
                        Object val = config.get(field.getName());
                        source.getPlayer().m_5661_(CatoConfig_forge.formatLang("catoapi.command.config.get", field.getName(), String.valueOf(val)), false);
                    });

                    sub.subCommand("add", addSub -> {
                        addSub.addArg(CatoConfig_forge.createTypeArgConfig("value", elementType, false));
                        addSub.setExecutor((Executor1_forge<Object>) (source, rawValue) -> {
                            if (source.getPlayer() == null) return;
                            try {
                                // getRawClass reduces the generic element Type to the class that
                                // convertConfigValue parses into.
                                Object item = CatoConfig_forge.convertConfigValue(rawValue, CatoConfig_forge.getRawClass(elementType));
                                List<Object> list = (List<Object>) config.get(field.getName());
                                // The edit is made on a new list, so the value returned by
                                // config.get is not changed in place and only config.set publishes
                                // the change; a null stored value starts from an empty list.
                                list = (list != null) ? new ArrayList<>(list) : new ArrayList<>();
                                list.add(item);
                                config.set(field.getName(), list);
                                source.getPlayer().m_5661_(CatoConfig_forge.formatLang("catoapi.command.config.list.add", String.valueOf(item), field.getName()), false);
                            } catch (Exception e) {
                                source.getPlayer().m_5661_(CatoConfig_forge.formatLang("catoapi.command.config.error.parse", e.getMessage()), false);
                            }
                        });
                    });

                    sub.subCommand("remove", remSub -> {
                        remSub.addArg(CatoConfig_forge.createTypeArgConfig("value", elementType, false));
                        remSub.setExecutor((Executor1_forge<Object>) (source, rawValue) -> {
                            if (source.getPlayer() == null) return;
                            try {
                                Object item = CatoConfig_forge.convertConfigValue(rawValue, CatoConfig_forge.getRawClass(elementType));
                                List<Object> list = (List<Object>) config.get(field.getName());
                                list = (list != null) ? new ArrayList<>(list) : new ArrayList<>();

                                // item is typed Object, so this is remove-by-value, not
                                // remove-by-index, even for numbers.
                                boolean removed = list.remove(item);
                                // If no element equals a numeric argument, it is retried as an
                                // index: with [5, 10, 20], "remove 10" removes the value 10, while
                                // "remove 1" finds no 1 and removes index 1, which is also 10. A
                                // non-integer number is truncated by intValue, and an index
                                // outside 0..size-1 ends in the not-found message.
                                if (!removed && item instanceof Number) {
                                    int idx = ((Number) item).intValue();
                                    if (idx >= 0 && idx < list.size()) {
                                        list.remove(idx);
                                        removed = true;
                                    }
                                }

                                if (removed) {
                                    config.set(field.getName(), list);
                                    source.getPlayer().m_5661_(CatoConfig_forge.formatLang("catoapi.command.config.list.remove", String.valueOf(item), field.getName()), false);
                                } else {
                                    source.getPlayer().m_5661_(CatoConfig_forge.formatLang("catoapi.command.config.list.not_found", String.valueOf(item), field.getName()), false);
                                }
                            } catch (Exception e) {
                                source.getPlayer().m_5661_(CatoConfig_forge.formatLang("catoapi.command.config.error.parse", e.getMessage()), false);
                            }
                        });
                    });

                    sub.subCommand("reset", resetSub -> resetSub.setExecutor((Executor0_forge) (source) -> {
                        if (source.getPlayer() == null) return;
                        // The default is looked up by the Field object itself, not by its name;
                        // with no recorded default the list resets to empty.
                        Object defVal = config.defaultFieldValues.get(field);
                        Object resetVal = (defVal != null) ? CatoConfig_forge.cloneCollection(defVal) : new ArrayList<>();
                        config.set(field.getName(), resetVal);

                        source.getPlayer().m_5661_(CatoConfig_forge.formatLang("catoapi.command.config.list.reset", field.getName()), false);
                    }));
                });
            } else if (Map.class.isAssignableFrom(fieldType)) {
                Type keyType = CatoConfig_forge.getMapKeyType(field);
                Type valType = CatoConfig_forge.getMapValueType(field);

                builder.subCommand(field.getName(), sub -> {
                    sub.setExecutor((Executor0_forge) (source) -> {
                        if (source.getPlayer() == null) return;
                        Object val = config.get(field.getName());
                        source.getPlayer().m_5661_(CatoConfig_forge.formatLang("catoapi.command.config.get", field.getName(), String.valueOf(val)), false);
                    });

                    sub.subCommand("add", addSub -> {
                        addSub.addArg(CatoConfig_forge.createKeyArgConfig("key", keyType));
                        addSub.addArg(CatoConfig_forge.createTypeArgConfig("value", valType, false));
                        // The key and value are converted separately to the raw classes of the
                        // map's declared key and value types; a failure in either lands in the
                        // parse-error branch with nothing written.
                        addSub.setExecutor((Executor2_forge<Object, Object>) (source, rawKey, rawVal) -> {
                            if (source.getPlayer() == null) return;
                            try {
                                Object k = CatoConfig_forge.convertConfigValue(rawKey, CatoConfig_forge.getRawClass(keyType));
                                Object v = CatoConfig_forge.convertConfigValue(rawVal, CatoConfig_forge.getRawClass(valType));
                                Map<Object, Object> map = (Map<Object, Object>) config.get(field.getName());
                                // A LinkedHashMap copy keeps the existing iteration order; put
                                // places a new key at the end and overwrites an existing key's
                                // value in its current position.
                                map = (map != null) ? new LinkedHashMap<>(map) : new LinkedHashMap<>();
                                map.put(k, v);
                                config.set(field.getName(), map);

                                source.getPlayer().m_5661_(CatoConfig_forge.formatLang("catoapi.command.config.map.add", String.valueOf(k), String.valueOf(v), field.getName()), false);
                            } catch (Exception e) {
                                source.getPlayer().m_5661_(CatoConfig_forge.formatLang("catoapi.command.config.error.parse", e.getMessage()), false);
                            }
                        });
                    });

                    sub.subCommand("remove", remSub -> {
                        remSub.addArg(CatoConfig_forge.createKeyArgConfig("key", keyType));
                        remSub.setExecutor((Executor1_forge<Object>) (source, rawKey) -> {
                            if (source.getPlayer() == null) return;
                            try {
                                Object k = CatoConfig_forge.convertConfigValue(rawKey, CatoConfig_forge.getRawClass(keyType));
                                Map<Object, Object> map = (Map<Object, Object>) config.get(field.getName());
                                map = (map != null) ? new LinkedHashMap<>(map) : new LinkedHashMap<>();

                                // containsKey is checked first so that removing an absent key
                                // reports not_found and skips config.set.
                                if (map.containsKey(k)) {
                                    map.remove(k);
                                    config.set(field.getName(), map);
                                    source.getPlayer().m_5661_(CatoConfig_forge.formatLang("catoapi.command.config.map.remove", String.valueOf(k), field.getName()), false);
                                } else {
                                    source.getPlayer().m_5661_(CatoConfig_forge.formatLang("catoapi.command.config.map.not_found", String.valueOf(k), field.getName()), false);
                                }
                            } catch (Exception e) {
                                source.getPlayer().m_5661_(CatoConfig_forge.formatLang("catoapi.command.config.error.parse", e.getMessage()), false);
                            }
                        });
                    });

                    sub.subCommand("reset", resetSub -> resetSub.setExecutor((Executor0_forge) (source) -> {
                        if (source.getPlayer() == null) return;
                        Object defVal = config.defaultFieldValues.get(field);
                        // Mirrors the list reset, falling back to an empty LinkedHashMap when no
                        // default is recorded for the field.
                        Object resetVal = (defVal != null) ? CatoConfig_forge.cloneCollection(defVal) : new LinkedHashMap<>();
                        config.set(field.getName(), resetVal);

                        source.getPlayer().m_5661_(CatoConfig_forge.formatLang("catoapi.command.config.map.reset", field.getName()), false);
                    }));
                });
            } else {
                builder.subCommand(field.getName(), sub -> {
                    // Plain fields take a single argument built from the field itself, and the
                    // executor converts it to field.getType().
                    sub.addArg(CatoConfig_forge.createFieldArgConfig(field));
                    sub.setExecutor((Executor1_forge<Object>) (source, rawValue) -> {
                        if (source.getPlayer() == null) return;
                        // A null raw value is treated as a query and shows the current value; any
                        // non-null value is parsed and written, so "limit" alone reads the value
                        // while "limit 5" sets it to 5.
                        if (rawValue == null) {
                            Object val = config.get(field.getName());
                            source.getPlayer().m_5661_(CatoConfig_forge.formatLang("catoapi.command.config.get", field.getName(), String.valueOf(val)), false);
                        } else {
                            try {
                                Object parsed = CatoConfig_forge.convertConfigValue(rawValue, field.getType());
                                config.set(field.getName(), parsed);
                                source.getPlayer().m_5661_(CatoConfig_forge.formatLang("catoapi.command.config.set", field.getName(), String.valueOf(parsed)), false);
                            } catch (Exception e) {
                                source.getPlayer().m_5661_(CatoConfig_forge.formatLang("catoapi.command.config.error.parse", e.getMessage()), false);
                            }
                        }
                    });
                });
            }
        }
        builder.register();
    }
}
