// Stand-in for Minecraft's AbstractTexture (intermediary name class_1044): a plain stand-in so the project's code can run; not the game.
package net.minecraft;

import com.mojang.blaze3d.textures.GpuTextureView;

public abstract class class_1044 implements AutoCloseable {
    /** The view of the GPU texture this texture draws from. */
    protected GpuTextureView textureView;

    public GpuTextureView getTextureView() {
        return textureView;
    }

    @Override
    public void close() {
        textureView = null;
    }
}
