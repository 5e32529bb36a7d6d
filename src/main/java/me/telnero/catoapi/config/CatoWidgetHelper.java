package me.telnero.catoapi.config;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_327;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_5251;

/**
 * Builds the editing widget for one value of a given type, the same kinds the config screen uses
 * for its fields: a toggle for booleans, a cycling button for enums and a text box for text,
 * numbers and anything else. Lists and maps nested in a list or map get no widget (null).
 */
final class CatoWidgetHelper {

    private CatoWidgetHelper() {
    }

    /** ON in green or OFF in red. */
    static class_2561 toggleLabel(boolean val) {
        String key = val ? "catoapi.screen.config.value.on" : "catoapi.screen.config.value.off";
        return class_2561.method_43471(key).method_27696(class_2583.field_24360.method_27703(class_5251.method_27717(val ? 0xFF2CB67D : 0xFFEF4565)));
    }

    /**
     * Every change the widget makes is handed to onChange; text that does not parse as the type is
     * not handed on, so the last valid value stays.
     */
    static class_339 createWidget(Type type, Object value, Consumer<Object> onChange, int x, int y, int w, class_327 font) {
        Class<?> raw = getRawClass(type);

        if (raw == boolean.class || raw == Boolean.class) {
            boolean[] cur = {value != null && (boolean) value};
            return class_4185.method_46430(toggleLabel(cur[0]), btn -> {
                cur[0] = !cur[0];
                onChange.accept(cur[0]);
                btn.method_25355(toggleLabel(cur[0]));
            }).method_46434(x, y, w, 20).method_46431();
        }

        if (raw.isEnum()) {
            Object[] values = raw.getEnumConstants();
            int[] cur = {Math.max(0, Arrays.asList(values).indexOf(value))};
            return class_4185.method_46430(class_2561.method_43470("◀  " + value + "  ▶"), btn -> {
                cur[0] = (cur[0] + 1) % values.length;
                onChange.accept(values[cur[0]]);
                btn.method_25355(class_2561.method_43470("◀  " + values[cur[0]] + "  ▶"));
            }).method_46434(x, y, w, 20).method_46431();
        }

        if (List.class.isAssignableFrom(raw) || Map.class.isAssignableFrom(raw)) return null;

        Function<String, Object> parse;
        if (raw == String.class) parse = text -> text;
        else if (raw == int.class || raw == Integer.class) parse = Integer::parseInt;
        else if (raw == long.class || raw == Long.class) parse = Long::parseLong;
        else if (raw == float.class || raw == Float.class) parse = Float::parseFloat;
        else if (raw == double.class || raw == Double.class) parse = Double::parseDouble;
        else parse = text -> CatoConfig.parseObjectFromString(text, type);

        class_342 box = new class_342(font, x, y, w, 20, class_2561.method_43473());
        box.method_1880(1024);
        box.method_1852(value == null ? "" : String.valueOf(value));
        box.method_1863(text -> {
            try {
                Object parsed = parse.apply(text);
                if (parsed != null) onChange.accept(parsed);
            } catch (NumberFormatException ignored) {}
        });
        return box;
    }

    static Class<?> getRawClass(Type type) {
        return CatoConfig.getRawClass(type);
    }
}
