// Stand-in for Minecraft's GlTexture (com.mojang.blaze3d): a plain stand-in so the project's code can run; not the game.
// A GPU texture named by its GL handle.
package com.mojang.blaze3d.opengl;

import com.mojang.blaze3d.textures.GpuTexture;
import com.mojang.blaze3d.textures.TextureFormat;

public class GlTexture extends GpuTexture {
    protected final int id;

    public GlTexture(String label, TextureFormat format, int width, int height, int id) {
        super(label, format, width, height);
        this.id = id;
    }

    public int glId() {
        return id;
    }
}
