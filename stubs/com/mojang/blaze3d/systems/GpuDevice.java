// Stand-in for Minecraft's GpuDevice (com.mojang.blaze3d): a plain stand-in so the project's code can run; not the game.
// It hands out GL textures with new handles, without a GPU.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.opengl.GlTexture;
import com.mojang.blaze3d.textures.GpuTexture;
import com.mojang.blaze3d.textures.GpuTextureView;
import com.mojang.blaze3d.textures.TextureFormat;

public class GpuDevice {
    private int nextGlId = 1000;

    public GpuTexture createTexture(String label, int usage, TextureFormat format, int width, int height, int depthOrLayers, int mipLevels) {
        return new GlTexture(label, format, width, height, nextGlId++);
    }

    public GpuTextureView createTextureView(GpuTexture texture) {
        return new GpuTextureView(texture);
    }
}
