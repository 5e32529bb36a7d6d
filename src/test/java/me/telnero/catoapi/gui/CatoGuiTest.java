/*
 * Exercises CatoGui's drawing helpers against a recording class_332 whose drawn list holds each
 * blit, and its HUD offset helpers against the shared class_310 instance. A GL texture id plus a
 * prefix becomes the identifier prefix followed by the id. That identifier is registered once with
 * the texture manager and reused on later calls. An id of 0 yields no identifier and draws
 * nothing. The three-slice draw keeps fixed-width caps and stretches the centre.
 */
package me.telnero.catoapi.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.opengl.GlTexture;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_10799;
import net.minecraft.class_1044;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_368;
import net.minecraft.class_4081;
import net.minecraft.class_6880;
import net.minecraft.class_746;

import org.junit.jupiter.api.Test;

class CatoGuiTest {
    private final class_310 mc = class_310.method_1551();

    @Test
    void textureIdWrapsTheGlTextureOnceAndIsDrawnAtFullSize() {
        class_332 g = new class_332();
        CatoGui.drawTexture(g, 7, 10, 20, 16, 32, "mymod:gl_");

        class_2960 id = class_2960.method_60654("mymod:gl_7");
        // Drawn at x=10, y=20 with the whole 16x32 texture as both region and texture size, so
        // nothing is scaled.
        assertEquals(List.of(new class_332.Blit(class_10799.field_56883, id, 10, 20, 0, 0, 16, 32, 16, 32)), g.drawn);
        class_1044 texture = mc.method_1531().method_4619(id);
        // The registered texture wraps the given GL id 7.
        assertEquals(7, ((GlTexture) texture.getTextureView().texture()).glId());

        class_2960 again = CatoId.getOrCreateTextureIdentifier(7, 16, 32, "mymod:gl_");
        assertEquals(id, again);
        // assertSame shows the identifier is cached rather than rebuilt equal on each call, and
        // the texture manager still holds the first texture.
        assertSame(again, CatoId.getOrCreateTextureIdentifier(7, 16, 32, "mymod:gl_"));
        assertSame(texture, mc.method_1531().method_4619(id));
        assertNull(CatoId.getOrCreateTextureIdentifier(0, 16, 16, "mymod:gl_"));
        CatoGui.drawTexture(g, 0, 0, 0, 16, 16, "mymod:gl_");
        // Still one entry: the draw with id 0 added nothing.
        assertEquals(1, g.drawn.size());
    }

    @Test
    void threeSliceKeepsTheCapsAndStretchesTheCentreFromPixelOffsets() {
        class_332 g = new class_332();
        CatoGui.drawTexture3Slice(g, 8, 0, 0, 100, 20, 32, 16, 4, "mymod:gl_");

        class_2960 id = class_2960.method_60654("mymod:gl_8");
        // With width 100 and caps of 4: the left cap covers x 0..4 from u 0, the centre covers x
        // 4..96 (width 92) stretched from the 24-pixel middle at u 4, and the right cap covers x
        // 96..100 from u 28 = 32 - 4; every slice stretches 16 texture rows over a height of 20.
        assertEquals(List.of(
                new class_332.RegionBlit(class_10799.field_56883, id, 0, 0, 0, 0, 4, 20, 4, 16, 32, 16),
                new class_332.RegionBlit(class_10799.field_56883, id, 4, 0, 4, 0, 92, 20, 24, 16, 32, 16),
                new class_332.RegionBlit(class_10799.field_56883, id, 96, 0, 28, 0, 4, 20, 4, 16, 32, 16)), g.drawn);
    }

    @Test
    void hudOffsetsCountEffectRowsAndAtMostFiveToasts() {
        // With no player the potion height is 0, and a player with no effects still gives 0.
        assertEquals(0, CatoGui.getPotionHeight(mc));
        mc.field_1724 = new class_746(new class_1937(null), new GameProfile(UUID.randomUUID(), "Steve"));
        assertEquals(0, CatoGui.getPotionHeight(mc));
        mc.field_1724.method_6026().add(effect(class_4081.field_18271));
        // 25 with one effect, and 50 once an effect of the other category is added.
        assertEquals(25, CatoGui.getPotionHeight(mc));
        mc.field_1724.method_6026().add(effect(class_4081.field_18273));
        assertEquals(50, CatoGui.getPotionHeight(mc));

        mc.method_1566().method_1999(new class_368() { });
        assertEquals(35, CatoGui.getToastHeight(mc));
        for (int i = 0; i < 6; i++) mc.method_1566().method_1999(new class_368() { });
        // Seven toasts give 175 = 5 x 35: the height counts at most five toasts.
        assertEquals(175, CatoGui.getToastHeight(mc));
    }

    private static class_1293 effect(class_4081 category) {
        return new class_1293(new class_6880.class_6883<>(new class_1291(category), null));
    }
}
