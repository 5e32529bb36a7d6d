// Stand-in for Minecraft's GlStateManager (com.mojang.blaze3d): a plain stand-in so the project's code can run; not the game.
// There is no GL context here, so deleting a texture handle has nothing to free.
package com.mojang.blaze3d.opengl;

public final class GlStateManager {
    private GlStateManager() {
    }

    public static void _deleteTexture(int texture) {
    }
}
