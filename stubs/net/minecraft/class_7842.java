// Stand-in for Minecraft's StringWidget (intermediary name class_7842): a plain stand-in so the project's code can run; not the game.
// A line of text, as wide as the font draws it; it is drawn as its message.
package net.minecraft;

public class class_7842 extends class_339 {
    private final class_327 font;

    public class_7842(class_2561 message, class_327 font) {
        super(0, 0, font.method_27525(message), font.field_2000, message);
        this.font = font;
    }

    @Override
    protected void renderWidget(class_332 graphics) {
        graphics.method_27535(font, method_25369(), method_46426(), method_46427(), 0xFFFFFFFF);
    }
}
