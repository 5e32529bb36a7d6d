// Stand-in for Minecraft's MutableComponent (intermediary name class_5250): a plain stand-in so the project's code can run; not the game.
// The text that the component factories make, which takes a style and appended parts.
package net.minecraft;

public class class_5250 extends class_2561 {
    class_5250(String literal, String key, Object[] args) {
        super(literal, key, args);
    }

    /** withStyle */
    public class_5250 method_27696(class_2583 style) {
        this.style = style;
        return this;
    }

    /** append */
    public class_5250 method_10852(class_2561 sibling) {
        siblings.add(sibling);
        return this;
    }
}
