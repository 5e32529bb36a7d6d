// Stand-in for Minecraft's TextureManager (intermediary name class_1060): a plain stand-in so the project's code can run; not the game.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1060 {
    private final Map<class_2960, class_1044> textures = new HashMap<>();

    /** register */
    public void method_4616(class_2960 id, class_1044 texture) {
        textures.put(id, texture);
    }

    /** getTexture: the texture registered under the id, or null. */
    public class_1044 method_4619(class_2960 id) {
        return textures.get(id);
    }
}
