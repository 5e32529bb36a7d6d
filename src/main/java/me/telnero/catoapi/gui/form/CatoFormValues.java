package me.telnero.catoapi.gui.form;

import java.util.HashMap;
import java.util.Map;

/**
 * A snapshot of a form's values by element id: text as String, numbers as Double, toggles as
 * Boolean and options as the selected option's name. Reads mirror the form screen's getters.
 */
public class CatoFormValues {
    private final Map<String, Object> values;

    /** Copies the map, which may hold null keys and values; a null map gives no values. */
    public CatoFormValues(Map<String, Object> values) {
        this.values = values != null ? new HashMap<>(values) : new HashMap<>();
    }

    public Object get(String id) {
        return values.get(id);
    }

    /** A missing id gives an empty string. */
    public String getString(String id) {
        Object val = values.get(id);
        return val != null ? String.valueOf(val) : "";
    }

    /** A missing id or a value that can't be parsed gives 0.0. */
    public double getDouble(String id) {
        Object val = values.get(id);
        if (val instanceof Number n) return n.doubleValue();
        try {
            return Double.parseDouble(String.valueOf(val));
        } catch (Exception e) {
            return 0.0;
        }
    }

    /** Truncates toward zero. */
    public int getInt(String id) {
        return (int) getDouble(id);
    }

    /** A missing id gives false. */
    public boolean getBoolean(String id) {
        Object val = values.get(id);
        if (val instanceof Boolean b) return b;
        return Boolean.parseBoolean(String.valueOf(val));
    }

    /** The constant named by the value, or null when the id is missing or names no constant. */
    public <E extends Enum<E>> E getEnum(String id, Class<E> enumClass) {
        Object val = values.get(id);
        if (val == null) return null;
        if (enumClass.isInstance(val)) return enumClass.cast(val);
        try {
            return Enum.valueOf(enumClass, String.valueOf(val));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
