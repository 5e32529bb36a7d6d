package me.telnero.catoapi.gui.form;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.class_2561;
import net.minecraft.class_339;

/**
 * One element of a CatoFormScreen: made with its type, id and label, then set up with the setters
 * its type uses, each returning this. Example: {@code new CatoFormElement(Type.NUMBER, "age",
 * label).setRange(0, 120).setNumberValue(18)}. Elements without an id (buttons, labels,
 * separators) keep no value in the form.
 */
public class CatoFormElement {

    public enum Type {
        TEXT, NUMBER, TOGGLE, OPTIONS, BUTTON, SEPARATOR, LABEL
    }

    private final Type type;
    private final String id;
    private final class_2561 label;
    private boolean sameRow;
    /** 20 fits a button or a text box; a width of 0 or less shares the row evenly. */
    private int height = 20;
    private int width;
    private class_2561 placeholder;
    private String textValue = "";
    private double numberValue;
    /** Unbounded unless setRange is called. */
    private double minNumber = Double.NEGATIVE_INFINITY;
    private double maxNumber = Double.POSITIVE_INFINITY;
    private boolean booleanValue;
    private List<String> options = new ArrayList<>();
    private int selectedOptionIndex;
    private Consumer<Object> onChange;
    private Integer customColor;
    private Consumer<CatoFormContext> onContextClick;
    private Runnable onClick;
    private class_339 widget;

    public CatoFormElement(Type type, String id, class_2561 label) {
        this.type = type;
        this.id = id;
        this.label = label;
    }

    public Type getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public class_2561 getLabel() {
        return label;
    }

    public boolean isSameRow() {
        return sameRow;
    }

    /** Puts this element in the row of the one before it. */
    public CatoFormElement setSameRow(boolean sameRow) {
        this.sameRow = sameRow;
        return this;
    }

    public int getHeight() {
        return height;
    }

    public CatoFormElement setHeight(int height) {
        this.height = height;
        return this;
    }

    public int getWidth() {
        return width;
    }

    public CatoFormElement setWidth(int width) {
        this.width = width;
        return this;
    }

    public class_2561 getPlaceholder() {
        return placeholder;
    }

    public CatoFormElement setPlaceholder(class_2561 placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    public String getTextValue() {
        return textValue;
    }

    public CatoFormElement setTextValue(String textValue) {
        this.textValue = textValue;
        return this;
    }

    public double getNumberValue() {
        return numberValue;
    }

    public CatoFormElement setNumberValue(double numberValue) {
        this.numberValue = numberValue;
        return this;
    }

    public double getMinNumber() {
        return minNumber;
    }

    public double getMaxNumber() {
        return maxNumber;
    }

    /** Typed numbers outside [min, max] are not taken. */
    public CatoFormElement setRange(double min, double max) {
        this.minNumber = min;
        this.maxNumber = max;
        return this;
    }

    public boolean getBooleanValue() {
        return booleanValue;
    }

    public CatoFormElement setBooleanValue(boolean booleanValue) {
        this.booleanValue = booleanValue;
        return this;
    }

    public List<String> getOptions() {
        return options;
    }

    public CatoFormElement setOptions(List<String> options) {
        this.options = new ArrayList<>(options);
        return this;
    }

    public int getSelectedOptionIndex() {
        return selectedOptionIndex;
    }

    public CatoFormElement setSelectedOptionIndex(int selectedOptionIndex) {
        this.selectedOptionIndex = selectedOptionIndex;
        return this;
    }

    /** The selected option, or "" when the index is outside the options. */
    public String getSelectedOption() {
        return selectedOptionIndex >= 0 && selectedOptionIndex < options.size() ? options.get(selectedOptionIndex) : "";
    }

    public Consumer<Object> getOnChange() {
        return onChange;
    }

    /** Gets the new value: a String, Double or Boolean, or the selected option's name. */
    public CatoFormElement setOnChange(Consumer<Object> onChange) {
        this.onChange = onChange;
        return this;
    }

    public Integer getCustomColor() {
        return customColor;
    }

    /** A button's label colour (RGB); null keeps the label's own. */
    public CatoFormElement setCustomColor(Integer customColor) {
        this.customColor = customColor;
        return this;
    }

    public Consumer<CatoFormContext> getOnContextClick() {
        return onContextClick;
    }

    /** A button's click handler, given the form; it is used instead of onClick when both are set. */
    public CatoFormElement setOnContextClick(Consumer<CatoFormContext> onContextClick) {
        this.onContextClick = onContextClick;
        return this;
    }

    public Runnable getOnClick() {
        return onClick;
    }

    public CatoFormElement setOnClick(Runnable onClick) {
        this.onClick = onClick;
        return this;
    }

    /** The widget the screen made for this element, or null (labels, separators, before init). */
    public class_339 getWidget() {
        return widget;
    }

    public void setWidget(class_339 widget) {
        this.widget = widget;
    }
}
