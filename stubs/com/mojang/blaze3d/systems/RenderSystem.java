// Stand-in for Minecraft's RenderSystem (com.mojang.blaze3d): a plain stand-in so the project's code can run; not the game.
package com.mojang.blaze3d.systems;

public final class RenderSystem {
    private static final GpuDevice DEVICE = new GpuDevice();

    private RenderSystem() {
    }

    public static GpuDevice getDevice() {
        return DEVICE;
    }
}
