/*
 * Holds every option of a text editor screen in mutable fields set through chained setters.
 * build() passes the fields positionally to the CatoTextEditorScreen_neoforge constructor, and
 * open() hands that screen to Minecraft.setScreen. Instances come only from the create factories.
 * Because build() reads the fields on each call, one builder can produce several screens, with
 * later setter calls overriding earlier ones.
 */
package me.telnero.catoapi.gui.editor;

import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Fluent API for quickly building and opening a {@link CatoTextEditorScreen_neoforge}.
 */
public class CatoTextEditor_neoforge {
    private final Component title;
    private Component subtitle;
    private Screen parent;

    /**
     * These defaults hold until size() is called; size() accepts any ints, zero or negative
     * included, without checking.
     */
    private int width = 420;
    private int height = 280;
    /**
     * Kept non-null: text(), lines() and the initial* aliases turn null input into "".
     */
    private String text = "";
    private Component placeholder;
    private boolean editable = true;
    private boolean lineNumbers = true;
    private boolean showSearchBar = true;
    private boolean showActionButtons = true;
    private boolean showFooter = true;
    /**
     * Subtitle, placeholder and label fields remain null unless set, and build() forwards them as
     * null.
     */
    private Component submitLabel;
    private Component cancelLabel;

    /**
     * Any callback may be null. onSubmit and onSubmitLines share one field, and onChange and
     * onChangeLines share another, so whichever setter runs last decides the callback.
     */
    private Consumer<String> onSubmit;
    private Consumer<String> onChange;
    private Runnable onCancel;

    private CatoTextEditor_neoforge(Component title) {
        this.title = title;
    }

    public static CatoTextEditor_neoforge create(Component title) {
        return new CatoTextEditor_neoforge(title);
    }

    /**
     * Wraps the key with Component.translatable, so it is resolved as a translation key rather
     * than shown as literal text.
     */
    public static CatoTextEditor_neoforge create(String titleKey) {
        return new CatoTextEditor_neoforge(Component.translatable(titleKey));
    }

    public CatoTextEditor_neoforge subtitle(Component subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public CatoTextEditor_neoforge subtitle(String subtitleKey) {
        this.subtitle = Component.translatable(subtitleKey);
        return this;
    }

    public CatoTextEditor_neoforge parent(Screen parent) {
        this.parent = parent;
        return this;
    }

    public CatoTextEditor_neoforge size(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public CatoTextEditor_neoforge text(String text) {
        this.text = text != null ? text : "";
        return this;
    }

    public CatoTextEditor_neoforge initialText(String text) {
        return text(text);
    }

    public CatoTextEditor_neoforge lines(List<String> lines) {
        // Each element becomes one line joined by "\n": ["x", "y", "z"] yields "x\ny\nz", and an
        // empty list yields "".
        this.text = lines != null ? String.join("\n", lines) : "";
        return this;
    }

    public CatoTextEditor_neoforge lines(String... lines) {
        this.text = lines != null ? String.join("\n", lines) : "";
        return this;
    }

    public CatoTextEditor_neoforge initialLines(List<String> lines) {
        return lines(lines);
    }

    public CatoTextEditor_neoforge initialLines(String... lines) {
        return lines(lines);
    }

    public CatoTextEditor_neoforge placeholder(Component placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    public CatoTextEditor_neoforge placeholder(String placeholderKey) {
        this.placeholder = Component.translatable(placeholderKey);
        return this;
    }

    public CatoTextEditor_neoforge editable(boolean editable) {
        this.editable = editable;
        return this;
    }

    public CatoTextEditor_neoforge readOnly(boolean readOnly) {
        // Stores the inverse in the editable field, so readOnly() and editable() overwrite each
        // other.
        this.editable = !readOnly;
        return this;
    }

    public CatoTextEditor_neoforge lineNumbers(boolean lineNumbers) {
        this.lineNumbers = lineNumbers;
        return this;
    }

    public CatoTextEditor_neoforge showSearchBar(boolean show) {
        this.showSearchBar = show;
        return this;
    }

    public CatoTextEditor_neoforge searchBar(boolean show) {
        return showSearchBar(show);
    }

    public CatoTextEditor_neoforge showActionButtons(boolean show) {
        this.showActionButtons = show;
        return this;
    }

    public CatoTextEditor_neoforge showFooter(boolean show) {
        this.showFooter = show;
        return this;
    }

    public CatoTextEditor_neoforge submitLabel(Component submitLabel) {
        this.submitLabel = submitLabel;
        return this;
    }

    public CatoTextEditor_neoforge submitLabel(String submitKey) {
        this.submitLabel = Component.translatable(submitKey);
        return this;
    }

    public CatoTextEditor_neoforge cancelLabel(Component cancelLabel) {
        this.cancelLabel = cancelLabel;
        return this;
    }

    public CatoTextEditor_neoforge cancelLabel(String cancelKey) {
        this.cancelLabel = Component.translatable(cancelKey);
        return this;
    }

    public CatoTextEditor_neoforge onSubmit(Consumer<String> onSubmit) {
        this.onSubmit = onSubmit;
        return this;
    }

    public CatoTextEditor_neoforge onSubmitLines(Consumer<List<String>> onSubmitLines) {
        // A split with limit -1 keeps trailing empty entries: "x\n" becomes [x, ""], matching what
        // lines() joined. The list from Arrays.asList cannot change size. Passing null keeps the
        // earlier onSubmit, whereas onSubmit(null) clears it.
        if (onSubmitLines != null) {
            this.onSubmit = text -> onSubmitLines.accept(Arrays.asList(text.split("\n", -1)));
        }
        return this;
    }

    public CatoTextEditor_neoforge onChange(Consumer<String> onChange) {
        this.onChange = onChange;
        return this;
    }

    public CatoTextEditor_neoforge onChangeLines(Consumer<List<String>> onChangeLines) {
        // Uses the same newline split as onSubmitLines; a null argument leaves the current
        // onChange untouched.
        if (onChangeLines != null) {
            this.onChange = text -> onChangeLines.accept(Arrays.asList(text.split("\n", -1)));
        }
        return this;
    }

    public CatoTextEditor_neoforge onCancel(Runnable onCancel) {
        this.onCancel = onCancel;
        return this;
    }

    /**
     * Builds a fresh screen from the current fields on each call. The arguments are positional, so
     * their order must match the screen constructor's parameters.
     */
    public CatoTextEditorScreen_neoforge build() {
        return new CatoTextEditorScreen_neoforge(title, subtitle, parent, width, height, text, placeholder, editable,
                lineNumbers, showSearchBar, showActionButtons, showFooter, submitLabel, cancelLabel,
                onSubmit, onChange, onCancel);
    }

    /**
     * Uses the parent last stored by parent() or open(Screen), or null if neither ran.
     */
    public void open() {
        open(parent);
    }

    public void open(Screen parentScreen) {
        // Overwrites the stored parent, so later build() or open() calls keep this one.
        this.parent = parentScreen;
        Minecraft mc = Minecraft.getInstance();
        // When Minecraft.getInstance() returns null, the method returns without opening anything.
        if (mc != null) {
            mc.setScreen(build());
        }
    }
}
