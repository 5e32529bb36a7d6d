// Stand-in for Minecraft's ToastManager (intermediary name class_374): a plain stand-in so the project's code can run; not the game.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_374 {
    private final List<class_368> visibleToasts = new ArrayList<>();

    /** addToast */
    public void method_1999(class_368 toast) {
        visibleToasts.add(toast);
    }
}
