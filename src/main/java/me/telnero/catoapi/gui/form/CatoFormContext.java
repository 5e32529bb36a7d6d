package me.telnero.catoapi.gui.form;

/**
 * What a form hands to a button's onContextClick: read and set the form's values by element id,
 * submit or close it.
 */
public interface CatoFormContext {
    void submit();

    void close();

    void setValue(String id, Object value);

    void setText(String id, String value);

    void setNumber(String id, double value);

    void setBoolean(String id, boolean value);

    void setOption(String id, String optionName);

    <E extends Enum<E>> void setEnum(String id, E enumValue);

    Object get(String id);

    String getString(String id);

    double getDouble(String id);

    int getInt(String id);

    boolean getBoolean(String id);

    <E extends Enum<E>> E getEnum(String id, Class<E> enumClass);

    CatoFormValues getValues();
}
