/*
 * Collects the settings for a text editor screen through chained setters that each return this,
 * then passes them all to the CatoTextEditorScreen constructor in build(), which open() also uses.
 * The fields stay mutable and build() reads their current values, so one builder can produce
 * several screens, and a later setter overrides an earlier one that writes the same field.
 */
package me.telnero.catoapi.gui.editor;

import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_437;

public class CatoTextEditor {
    private final class_2561 title;
    private class_2561 subtitle;
    private class_437 parent;

    /**
     * These defaults apply until size() is called; size() does no bounds check, so zero or
     * negative values pass straight to the screen.
     */
    private int width = 420;
    private int height = 280;
    /**
     * Never null: text(), lines() and their initial* aliases replace null input with the empty
     * string.
     */
    private String text = "";
    private class_2561 placeholder;
    private boolean editable = true;
    private boolean lineNumbers = true;
    private boolean showSearchBar = true;
    private boolean showActionButtons = true;
    private boolean showFooter = true;
    /**
     * Subtitle, placeholder and both labels stay null unless set, and build() forwards them as
     * null.
     */
    private class_2561 submitLabel;
    private class_2561 cancelLabel;

    /**
     * Any callback may be null. onSubmit and onSubmitLines write the same field, as do onChange
     * and onChangeLines, so the last call wins.
     */
    private Consumer<String> onSubmit;
    private Consumer<String> onChange;
    private Runnable onCancel;

    private CatoTextEditor(class_2561 title) {
        this.title = title;
    }

    public static CatoTextEditor create(class_2561 title) {
        return new CatoTextEditor(title);
    }

    public static CatoTextEditor create(String titleKey) {
        return new CatoTextEditor(class_2561.method_43471(titleKey));
    }

    public CatoTextEditor subtitle(class_2561 subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public CatoTextEditor subtitle(String subtitleKey) {
        this.subtitle = class_2561.method_43471(subtitleKey);
        return this;
    }

    public CatoTextEditor parent(class_437 parent) {
        this.parent = parent;
        return this;
    }

    public CatoTextEditor size(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public CatoTextEditor text(String text) {
        this.text = text != null ? text : "";
        return this;
    }

    public CatoTextEditor initialText(String text) {
        return text(text);
    }

    public CatoTextEditor lines(List<String> lines) {
        // Joins with a single newline, e.g. ["a", "b"] becomes "a\nb"; an empty list gives "".
        text = lines != null ? String.join("\n", lines) : "";
        return this;
    }

    public CatoTextEditor lines(String... lines) {
        text = lines != null ? String.join("\n", lines) : "";
        return this;
    }

    public CatoTextEditor initialLines(List<String> lines) {
        return lines(lines);
    }

    public CatoTextEditor initialLines(String... lines) {
        return lines(lines);
    }

    public CatoTextEditor placeholder(class_2561 placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    public CatoTextEditor placeholder(String placeholderKey) {
        this.placeholder = class_2561.method_43471(placeholderKey);
        return this;
    }

    public CatoTextEditor editable(boolean editable) {
        this.editable = editable;
        return this;
    }

    /**
     * Writes the same field as editable(), inverted, so readOnly(true) equals editable(false) and
     * the last of the two calls decides.
     */
    public CatoTextEditor readOnly(boolean readOnly) {
        this.editable = !readOnly;
        return this;
    }

    public CatoTextEditor lineNumbers(boolean lineNumbers) {
        this.lineNumbers = lineNumbers;
        return this;
    }

    public CatoTextEditor showSearchBar(boolean show) {
        this.showSearchBar = show;
        return this;
    }

    public CatoTextEditor searchBar(boolean show) {
        return showSearchBar(show);
    }

    public CatoTextEditor showActionButtons(boolean show) {
        this.showActionButtons = show;
        return this;
    }

    public CatoTextEditor showFooter(boolean show) {
        this.showFooter = show;
        return this;
    }

    public CatoTextEditor submitLabel(class_2561 submitLabel) {
        this.submitLabel = submitLabel;
        return this;
    }

    public CatoTextEditor submitLabel(String submitKey) {
        this.submitLabel = class_2561.method_43471(submitKey);
        return this;
    }

    public CatoTextEditor cancelLabel(class_2561 cancelLabel) {
        this.cancelLabel = cancelLabel;
        return this;
    }

    public CatoTextEditor cancelLabel(String cancelKey) {
        this.cancelLabel = class_2561.method_43471(cancelKey);
        return this;
    }

    public CatoTextEditor onSubmit(Consumer<String> onSubmit) {
        this.onSubmit = onSubmit;
        return this;
    }

    public CatoTextEditor onSubmitLines(Consumer<List<String>> onSubmitLines) {
        // Limit -1 keeps trailing empty strings, so "a\nb\n" arrives as [a, b, ""] and text set by
        // lines() splits back to the same list; Arrays.asList yields a fixed-size list. A null
        // argument leaves any earlier onSubmit in place, unlike onSubmit(null), which clears it.
        if (onSubmitLines != null) {
            this.onSubmit = text -> onSubmitLines.accept(Arrays.asList(text.split("\n", -1)));
        }
        return this;
    }

    public CatoTextEditor onChange(Consumer<String> onChange) {
        this.onChange = onChange;
        return this;
    }

    public CatoTextEditor onChangeLines(Consumer<List<String>> onChangeLines) {
        if (onChangeLines != null) {
            // Splits the changed text exactly like onSubmitLines; a null argument likewise keeps
            // the previous onChange.
            this.onChange = text -> onChangeLines.accept(Arrays.asList(text.split("\n", -1)));
        }
        return this;
    }

    public CatoTextEditor onCancel(Runnable onCancel) {
        this.onCancel = onCancel;
        return this;
    }

    /**
     * Creates a new screen from the current field values on every call. The arguments are
     * positional, so their order must match the CatoTextEditorScreen constructor.
     */
    public CatoTextEditorScreen build() {
        return new CatoTextEditorScreen(title, subtitle, parent, width, height, text, placeholder, editable,
                lineNumbers, showSearchBar, showActionButtons, showFooter, submitLabel, cancelLabel,
                onSubmit, onChange, onCancel);
    }

    public void open() {
        open(parent);
    }

    public void open(class_437 parentScreen) {
        // Stores the given parent in the builder, so later build() or open() calls reuse it.
        this.parent = parentScreen;
        class_310 mc = class_310.method_1551();
        // If class_310.method_1551 returns null, nothing is opened and no error is raised.
        if (mc != null) {
            mc.method_1507(build());
        }
    }
}
