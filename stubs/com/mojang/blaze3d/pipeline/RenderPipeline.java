// Stand-in for Minecraft's RenderPipeline (com.mojang.blaze3d): a plain stand-in so the project's code can run; not the game.
package com.mojang.blaze3d.pipeline;

public record RenderPipeline(String location) {
}
