// Stand-in for Minecraft's TextureFormat (com.mojang.blaze3d): a plain stand-in so the project's code can run; not the game.
package com.mojang.blaze3d.textures;

public enum TextureFormat {
    RGBA8
}
