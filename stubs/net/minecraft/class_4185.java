// Stand-in for Minecraft's Button (intermediary name class_4185): a plain stand-in so the project's code can run; not the game.
// Clicking it runs its press action.
package net.minecraft;

public class class_4185 extends class_339 {
    /** OnPress */
    public interface class_4241 {
        void onPress(class_4185 button);
    }

    private final class_4241 onPress;

    protected class_4185(int x, int y, int width, int height, class_2561 message, class_4241 onPress) {
        super(x, y, width, height, message);
        this.onPress = onPress;
    }

    /** builder */
    public static class_7845 method_46430(class_2561 message, class_4241 onPress) {
        return new class_7845(message, onPress);
    }

    @Override
    protected void onClick(class_11909 event) {
        onPress.onPress(this);
    }

    @Override
    protected void renderWidget(class_332 graphics) {
        // Draws a flat filled box and always white text, unlike the game's Button, which draws a
        // sprite and greys the text of an inactive button.
        graphics.method_25294(method_46426(), method_46427(), method_46426() + method_25368(), method_46427() + method_25364(), field_22763 ? 0xFF404040 : 0xFF202020);
        class_327 font = class_310.method_1551().field_1772;
        int textX = method_46426() + (method_25368() - font.method_27525(method_25369())) / 2;
        graphics.method_27535(font, method_25369(), textX, method_46427() + (method_25364() - font.field_2000) / 2, 0xFFFFFFFF);
    }

    /** Builder */
    public static class class_7845 {
        private final class_2561 message;
        private final class_4241 onPress;
        private int x, y, width = 150, height = 20;

        private class_7845(class_2561 message, class_4241 onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        /** bounds */
        public class_7845 method_46434(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        /** build */
        public class_4185 method_46431() {
            return new class_4185(x, y, width, height, message, onPress);
        }
    }
}
