// Stand-in for Minecraft's GpuTexture (com.mojang.blaze3d): a plain stand-in so the project's code can run; not the game.
package com.mojang.blaze3d.textures;

public abstract class GpuTexture {
    protected final String label;
    protected final TextureFormat format;
    protected final int width;
    protected final int height;

    protected GpuTexture(String label, TextureFormat format, int width, int height) {
        this.label = label;
        this.format = format;
        this.width = width;
        this.height = height;
    }
}
