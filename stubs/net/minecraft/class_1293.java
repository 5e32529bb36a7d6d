// Stand-in for Minecraft's MobEffectInstance (intermediary name class_1293): a plain stand-in so the project's code can run; not the game.
package net.minecraft;

public class class_1293 {
    private final class_6880<class_1291> effect;

    public class_1293(class_6880<class_1291> effect) {
        this.effect = effect;
    }

    /** getEffect */
    public class_6880<class_1291> method_5579() {
        return effect;
    }
}
