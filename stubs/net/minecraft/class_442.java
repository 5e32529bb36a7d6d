// Stand-in for Minecraft's TitleScreen (intermediary name class_442): a plain stand-in so the project's code can run; not the game.
package net.minecraft;

public class class_442 extends class_437 {
    public class_442() {
        super(class_2561.method_43470("Minecraft"));
    }
}
