// Stand-in for Minecraft's AbstractWidget (intermediary name class_339): a plain stand-in so the project's code can run; not the game.
// It keeps its bounds, message, focus and the visible/active flags; a left click inside it goes to onClick.
package net.minecraft;

public abstract class class_339 {
    private int x;
    private int y;
    private int width;
    private int height;
    private class_2561 message;
    private boolean focused;
    /** visible */
    public boolean field_22764 = true;
    /** active */
    public boolean field_22763 = true;

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    /** render: draws the widget while it is visible. */
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float delta) {
        if (field_22764) renderWidget(graphics);
    }

    protected abstract void renderWidget(class_332 graphics);

    /** mouseClicked: a left click on an active, visible widget. */
    public boolean method_25402(class_11909 event, boolean doubleClick) {
        if (event.button() != 0 || !method_25405(event.comp_4798(), event.comp_4799())) return false;
        onClick(event);
        return true;
    }

    protected void onClick(class_11909 event) {
    }

    /** mouseDragged */
    public boolean method_25403(class_11909 event, double dragX, double dragY) {
        return false;
    }

    /** keyPressed */
    public boolean method_25404(class_11908 event) {
        return false;
    }

    /** charTyped */
    public boolean method_25400(class_11905 event) {
        return false;
    }

    /** isMouseOver */
    public boolean method_25405(double mouseX, double mouseY) {
        return field_22763 && field_22764 && mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    /** getX, getY, setX, setY */
    public int method_46426() {
        return x;
    }

    public int method_46427() {
        return y;
    }

    public void method_46421(int x) {
        this.x = x;
    }

    public void method_46419(int y) {
        this.y = y;
    }

    /** getWidth, getHeight, setWidth, setHeight */
    public int method_25368() {
        return width;
    }

    public int method_25364() {
        return height;
    }

    public void method_25358(int width) {
        this.width = width;
    }

    public void method_53533(int height) {
        this.height = height;
    }

    /** getMessage, setMessage */
    public class_2561 method_25369() {
        return message;
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    /** isFocused, setFocused */
    public boolean method_25370() {
        return focused;
    }

    public void method_25365(boolean focused) {
        this.focused = focused;
    }
}
