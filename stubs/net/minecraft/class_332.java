// Stand-in for Minecraft's GuiGraphics (intermediary name class_332): a plain stand-in so the project's code can run; not the game.
// Nothing is rendered: each fill, string and blit is recorded, in order, in the list {@code drawn}.
package net.minecraft;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix3x2fStack;

public class class_332 {
    public record Fill(int x1, int y1, int x2, int y2, int color) { }
    public record Text(String text, int x, int y, int color) { }
    public record Blit(RenderPipeline pipeline, class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) { }
    public record RegionBlit(RenderPipeline pipeline, class_2960 texture, int x, int y, float u, float v, int width, int height, int regionWidth, int regionHeight, int textureWidth, int textureHeight) { }

    public final List<Record> drawn = new ArrayList<>();
    private final Matrix3x2fStack pose = new Matrix3x2fStack(16);
    private int scissorDepth;

    /** pose */
    public Matrix3x2fStack method_51448() {
        return pose;
    }

    /** fill */
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        drawn.add(new Fill(x1, y1, x2, y2, color));
    }

    /** drawString(Font, Component, x, y, color) */
    public void method_27535(class_327 font, class_2561 text, int x, int y, int color) {
        drawn.add(new Text(text.getString(), x, y, color));
    }

    /** blit(pipeline, texture, x, y, u, v, width, height, textureWidth, textureHeight) */
    public void method_25290(RenderPipeline pipeline, class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        drawn.add(new Blit(pipeline, texture, x, y, u, v, width, height, textureWidth, textureHeight));
    }

    /** blit(pipeline, texture, x, y, u, v, width, height, regionWidth, regionHeight, textureWidth, textureHeight): the region stretched over width and height */
    public void method_25293(RenderPipeline pipeline, class_2960 texture, int x, int y, float u, float v, int width, int height, int regionWidth, int regionHeight, int textureWidth, int textureHeight) {
        drawn.add(new RegionBlit(pipeline, texture, x, y, u, v, width, height, regionWidth, regionHeight, textureWidth, textureHeight));
    }

    /** enableScissor */
    public void method_44379(int x1, int y1, int x2, int y2) {
        scissorDepth++;
    }

    /** disableScissor */
    public void method_44380() {
        if (scissorDepth == 0) throw new IllegalStateException("Scissor stack underflow");
        scissorDepth--;
    }
}
