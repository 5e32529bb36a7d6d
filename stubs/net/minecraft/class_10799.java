// Stand-in for Minecraft's RenderPipelines (intermediary name class_10799): a plain stand-in so the project's code can run; not the game.
package net.minecraft;

import com.mojang.blaze3d.pipeline.RenderPipeline;

public final class class_10799 {
    /** GUI_TEXTURED */
    public static final RenderPipeline field_56883 = new RenderPipeline("minecraft:pipeline/gui_textured");

    private class_10799() {
    }
}
