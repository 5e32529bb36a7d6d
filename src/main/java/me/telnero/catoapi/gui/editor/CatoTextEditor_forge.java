/*
 * Collects settings for a text editor screen through chained setters that each return the same
 * builder, then passes them all to the CatoTextEditorScreen_forge constructor in build(). Fields
 * start from defaults (420 by 280, empty text, editable, with line numbers, search bar, action
 * buttons and footer shown), and the last value set wins. open() builds a new screen on each call
 * and hands it to the Minecraft instance, so setters called afterwards only affect later builds.
 */
package me.telnero.catoapi.gui.editor;

import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class CatoTextEditor_forge {
    private final Component title;
    private Component subtitle;
    private Screen parent;
    private int width = 420;
    private int height = 280;
    /**
     * The text() and lines() setters never store null here, so the screen always receives a
     * string, empty by default.
     */
    private String text = "";
    private Component placeholder;
    private boolean editable = true;
    private boolean lineNumbers = true;
    private boolean showSearchBar = true;
    private boolean showActionButtons = true;
    private boolean showFooter = true;
    private Component submitLabel;
    private Component cancelLabel;
    private Consumer<String> onSubmit;
    private Consumer<String> onChange;
    private Runnable onCancel;

    /**
     * Private, so instances come only from the create factories.
     */
    private CatoTextEditor_forge(Component title) {
        this.title = title;
    }

    /* ------------ factory ------------ */

    public static CatoTextEditor_forge create(Component title) {
        return new CatoTextEditor_forge(title);
    }

    public static CatoTextEditor_forge create(String titleKey) {
        // String overloads here and below wrap the key with Component.m_237115_ before storing it,
        // so the screen always receives a Component.
        return new CatoTextEditor_forge(Component.m_237115_(titleKey));
    }

    /* ------------ fluent setters ------------ */

    public CatoTextEditor_forge subtitle(Component subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public CatoTextEditor_forge subtitle(String subtitleKey) {
        this.subtitle = Component.m_237115_(subtitleKey);
        return this;
    }

    public CatoTextEditor_forge parent(Screen parent) {
        this.parent = parent;
        return this;
    }

    /**
     * Neither value is range-checked; both reach the screen as given.
     */
    public CatoTextEditor_forge size(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public CatoTextEditor_forge text(String text) {
        // Null is turned into an empty string instead of being stored.
        this.text = text != null ? text : "";
        return this;
    }

    public CatoTextEditor_forge initialText(String text) {
        return text(text);
    }

    public CatoTextEditor_forge lines(List<String> lines) {
        // Lines are joined with "\n", so ["a", "b"] becomes "a\nb", while an empty or null list
        // becomes "".
        this.text = lines != null ? String.join("\n", lines) : "";
        return this;
    }

    public CatoTextEditor_forge lines(String... lines) {
        // Calling with no arguments gives an empty array and therefore "", the same as a null
        // array.
        this.text = lines != null ? String.join("\n", lines) : "";
        return this;
    }

    public CatoTextEditor_forge initialLines(List<String> lines) {
        return lines(lines);
    }

    public CatoTextEditor_forge initialLines(String... lines) {
        return lines(lines);
    }

    public CatoTextEditor_forge placeholder(Component placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    public CatoTextEditor_forge placeholder(String placeholderKey) {
        this.placeholder = Component.m_237115_(placeholderKey);
        return this;
    }

    public CatoTextEditor_forge editable(boolean editable) {
        this.editable = editable;
        return this;
    }

    public CatoTextEditor_forge readOnly(boolean readOnly) {
        // Writes the same field as editable(), inverted, so whichever of the two is called last
        // decides.
        this.editable = !readOnly;
        return this;
    }

    public CatoTextEditor_forge lineNumbers(boolean lineNumbers) {
        this.lineNumbers = lineNumbers;
        return this;
    }

    public CatoTextEditor_forge showSearchBar(boolean show) {
        this.showSearchBar = show;
        return this;
    }

    public CatoTextEditor_forge searchBar(boolean show) {
        return showSearchBar(show);
    }

    public CatoTextEditor_forge showActionButtons(boolean show) {
        this.showActionButtons = show;
        return this;
    }

    public CatoTextEditor_forge showFooter(boolean show) {
        this.showFooter = show;
        return this;
    }

    public CatoTextEditor_forge submitLabel(Component submitLabel) {
        this.submitLabel = submitLabel;
        return this;
    }

    public CatoTextEditor_forge submitLabel(String submitKey) {
        this.submitLabel = Component.m_237115_(submitKey);
        return this;
    }

    public CatoTextEditor_forge cancelLabel(Component cancelLabel) {
        this.cancelLabel = cancelLabel;
        return this;
    }

    public CatoTextEditor_forge cancelLabel(String cancelKey) {
        this.cancelLabel = Component.m_237115_(cancelKey);
        return this;
    }

    public CatoTextEditor_forge onSubmit(Consumer<String> onSubmit) {
        this.onSubmit = onSubmit;
        return this;
    }

    public CatoTextEditor_forge onSubmitLines(Consumer<List<String>> onSubmitLines) {
        if (onSubmitLines != null) {
            // Splitting with limit -1 keeps trailing empty lines, so "a\nb\n" yields [a, b, ""]
            // and "" yields [""], which matches the joining in lines(). This replaces any handler
            // from onSubmit(), and the last call wins. A null argument keeps the previous handler,
            // whereas onSubmit(null) clears it.
            this.onSubmit = text -> onSubmitLines.accept(Arrays.asList(text.split("\n", -1)));
        }
        return this;
    }

    public CatoTextEditor_forge onChange(Consumer<String> onChange) {
        this.onChange = onChange;
        return this;
    }

    public CatoTextEditor_forge onChangeLines(Consumer<List<String>> onChangeLines) {
        if (onChangeLines != null) {
            // Uses the same adaptation as onSubmitLines, with the same rules for trailing lines,
            // replacement and null.
            this.onChange = text -> onChangeLines.accept(Arrays.asList(text.split("\n", -1)));
        }
        return this;
    }

    public CatoTextEditor_forge onCancel(Runnable onCancel) {
        this.onCancel = onCancel;
        return this;
    }

    /* ------------ terminal ------------ */

    public CatoTextEditorScreen_forge build() {
        // Takes a snapshot of the current field values into a new screen, so the builder can be
        // changed and built again.
        return new CatoTextEditorScreen_forge(
            title,
            subtitle,
            parent,
            width,
            height,
            text,
            placeholder,
            editable,
            lineNumbers,
            showSearchBar,
            showActionButtons,
            showFooter,
            submitLabel,
            cancelLabel,
            onSubmit,
            onChange,
            onCancel
        );
    }

    public void open() {
        // Reuses whatever parent was last stored, which may be null.
        this.open(this.parent);
    }

    public void open(Screen parent) {
        // Storing the argument means later build() or open() calls also use this parent.
        this.parent = parent;

        Minecraft mc = Minecraft.m_91087_();
        // If no Minecraft instance is returned, no screen is built or shown.
        if (mc != null) {
            mc.m_91152_(build());
        }
    }
}
