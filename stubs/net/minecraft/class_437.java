// Stand-in for Minecraft's Screen (intermediary name class_437): a plain stand-in so the project's code can run; not the game.
// It keeps its widgets and the focused one, hands input to them and draws them into the draw context.
// Mouse events come in the event form and are handed on to the (double, double, int) form that screens
// may override, whose default passes them to the widgets.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {
    /** title */
    protected final class_2561 field_22785;
    /** minecraft */
    protected class_310 field_22787;
    /** font */
    protected class_327 field_22793;
    /** width, height */
    public int field_22789;
    public int field_22790;

    private final List<class_339> children = new ArrayList<>();
    private class_339 focused;
    private boolean dragging;
    private boolean initialized;

    public class_437() {
        this(class_2561.method_43473());
    }

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    /** init(minecraft, width, height): lays the screen out at the given size; a screen opened again only rebuilds its widgets. */
    public void method_25423(class_310 minecraft, int width, int height) {
        this.field_22787 = minecraft;
        this.field_22793 = minecraft.field_1772;
        this.field_22789 = width;
        this.field_22790 = height;
        if (initialized) {
            method_41843();
        } else {
            method_37067();
            method_25426();
        }
        initialized = true;
    }

    /** init */
    protected void method_25426() {
    }

    /** rebuildWidgets: clears the widgets and the focus, then lays the screen out again. */
    protected void method_41843() {
        method_37067();
        focused = null;
        method_25426();
    }

    /** clearWidgets: the focused widget keeps the focus. */
    protected void method_37067() {
        children.clear();
    }

    /** addRenderableWidget */
    protected <T extends class_339> T method_37063(T widget) {
        children.add(widget);
        return widget;
    }

    /** children */
    public List<class_339> method_25396() {
        return children;
    }

    /** getFocused */
    public class_339 method_25399() {
        return focused;
    }

    /** setFocused(listener): the old one loses focus, the new one gains it. */
    public void method_25395(class_339 widget) {
        if (focused != null) focused.method_25365(false);
        if (widget != null) widget.method_25365(true);
        focused = widget;
    }

    /** render: draws the widgets. */
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float delta) {
        for (class_339 widget : List.copyOf(children)) widget.method_25394(graphics, mouseX, mouseY, delta);
    }

    /** keyPressed: Escape closes the screen; other keys go to the focused widget. */
    public boolean method_25404(class_11908 event) {
        if (event.comp_4795() == 256 && method_25422()) {
            method_25419();
            return true;
        }
        return focused != null && focused.method_25404(event);
    }

    /** charTyped: goes to the focused widget. */
    public boolean method_25400(class_11905 event) {
        return focused != null && focused.method_25400(event);
    }

    /** mouseClicked, event form */
    public boolean method_25402(class_11909 event, boolean doubleClick) {
        return method_25402(event.comp_4798(), event.comp_4799(), event.button());
    }

    /** mouseClicked: the first widget that takes the click gets the focus. */
    public boolean method_25402(double mouseX, double mouseY, int button) {
        class_11909 event = new class_11909(mouseX, mouseY, button, 0);
        for (class_339 widget : List.copyOf(children)) {
            if (widget.method_25402(event, false)) {
                method_25395(widget);
                dragging = button == 0;
                return true;
            }
        }
        return false;
    }

    /** mouseDragged, event form */
    public boolean method_25403(class_11909 event, double dragX, double dragY) {
        return method_25403(event.comp_4798(), event.comp_4799(), event.button(), dragX, dragY);
    }

    /** mouseDragged: goes to the focused widget while the button is held. */
    public boolean method_25403(double mouseX, double mouseY, int button, double dragX, double dragY) {
        return dragging && focused != null && focused.method_25403(new class_11909(mouseX, mouseY, button, 0), dragX, dragY);
    }

    /** mouseReleased, event form */
    public boolean method_25406(class_11909 event) {
        return method_25406(event.comp_4798(), event.comp_4799(), event.button());
    }

    /** mouseReleased */
    public boolean method_25406(double mouseX, double mouseY, int button) {
        dragging = false;
        return false;
    }

    /** mouseScrolled */
    public boolean method_25401(double mouseX, double mouseY, double scrollX, double scrollY) {
        return false;
    }

    /** onClose: back to no screen. */
    public void method_25419() {
        field_22787.method_1507(null);
    }

    /** isPauseScreen */
    public boolean method_25421() {
        return true;
    }

    /** shouldCloseOnEsc */
    public boolean method_25422() {
        return true;
    }
}
