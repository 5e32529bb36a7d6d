// Stand-in for Minecraft's GpuTextureView (com.mojang.blaze3d): a plain stand-in so the project's code can run; not the game.
package com.mojang.blaze3d.textures;

public class GpuTextureView {
    private final GpuTexture texture;

    public GpuTextureView(GpuTexture texture) {
        this.texture = texture;
    }

    public GpuTexture texture() {
        return texture;
    }
}
