package me.telnero.catoapi.gui;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;

public class CatoGui_neoforge {

    // General

    // better drawTexture with given width and height and using getOrCreateTextureIdentifier from CatoId_neoforge
    public static void drawTexture(GuiGraphics guiGraphics, int texture, int x, int y, int width, int height, String start) {
        // Non-positive ids, or ids that cannot be resolved, draw nothing.
        if (texture <= 0) return;

        ResourceLocation id = CatoId_neoforge.getOrCreateTextureIdentifier(
                texture,
                width,
                height,
                start
        );

        if (id == null) return;

        // The region matches the texture size, so the whole texture is drawn once at 1:1.
        guiGraphics.blit(
                RenderPipelines.GUI_TEXTURED,
                id,
                x,
                y,
                0,
                0,
                width,
                height,
                width,
                height
        );
    }

     /**
      * Draws a texture using a 3-slice horizontal scaling technique.
      * Useful for panels that need to be narrow but have caps on the ends (e.g. buttons).
      * @param guiGraphics The GUI graphics context
      * @param texture The texture id (nothing is drawn if it is not positive)
      * @param x Destination X
      * @param y Destination Y
      * @param width Destination Width
      * @param height Destination Height
      * @param texWidth The width of the original texture file
      * @param texHeight The height of the original texture file
      * @param border The size of the fixed edges (left and right borders) in pixels
      */
     public static void drawTexture3Slice(GuiGraphics guiGraphics, int texture, int x, int y, int width, int height,
                                          int texWidth, int texHeight, int border, String start) {
         if (texture <= 0) return;

         // Create ID for the full texture size
         ResourceLocation id = CatoId_neoforge.getOrCreateTextureIdentifier(texture, texWidth, texHeight, start);
         if (id == null) return;

         // If width is under twice the border, the center is skipped and the right cap starts at x
         // + border, so the caps overrun width. Example: width 100, border 4 gives a center of 92
         // and the right cap at x + 96.
         int centerWidth = Math.max(0, width - (border * 2));

         // 1. Left Slice (Rigid)
         // U starts at 0, width is border
         float u1 = 0;
         float v1 = 0;

         // 2. Center Slice (Stretchable)
         // U starts after the left border
         float u2_center_start = border;
         // V is full height
         float v2_center_start = 0;

         // 3. Right Slice (Rigid)
         // U starts at the end of the center slice
         float u3_right_start = texWidth - border;
         float v3_right_start = 0;

         // Draw Left
         guiGraphics.blit(RenderPipelines.GUI_TEXTURED, id,
                 x, y,
                 u1, v1,
                 border, height, // destW, destH
                 border, texHeight, // regionW, regionH
                 texWidth, texHeight // Full texture size reference for UV math
         );

         // Draw Center
         if (centerWidth > 0) {
             guiGraphics.blit(RenderPipelines.GUI_TEXTURED, id,
                     x + border, y,
                     u2_center_start, v2_center_start,
                     centerWidth, height,
                     texWidth - (border * 2), texHeight,
                     texWidth, texHeight
             );
         }

         // Draw Right
         guiGraphics.blit(RenderPipelines.GUI_TEXTURED, id,
                 x + border + centerWidth, y,
                 u3_right_start, v3_right_start,
                 border, height,
                 border, texHeight,
                 texWidth, texHeight
         );
     }

    // better pushPose using pushMatrix
    public static void pushPose(GuiGraphics guiGraphics) {
        // Every push needs a matching popPose in the same frame, or transforms accumulate.
        guiGraphics.pose().pushMatrix();
    }

    // better popPose using popMatrix
    public static void popPose(GuiGraphics guiGraphics) {
        guiGraphics.pose().popMatrix();
    }

    // better scale using scale
    public static void scale(GuiGraphics guiGraphics, int scale) {
        // Only whole-number factors can be passed here.
        guiGraphics.pose().scale(scale, scale);
    }

    /**
     * Fills the rectangle minus a cornerCut square at each corner, using five fills that never
     * overlap, so translucent colors are not doubled. Example: 0,0 to 20,10 with cut 2 fills a top
     * strip x 2..18, y 0..2.
     */
    public static void drawCutCorners(GuiGraphics guiGraphics, int startX, int startY, int endX, int endY, int cornerCut, int color) {
        guiGraphics.fill(startX + cornerCut, startY, endX - cornerCut, startY + cornerCut, color);
        guiGraphics.fill(startX + cornerCut, endY - cornerCut, endX - cornerCut, endY, color);
        guiGraphics.fill(startX, startY + cornerCut, startX + cornerCut, endY - cornerCut, color);
        guiGraphics.fill(endX - cornerCut, startY + cornerCut, endX, endY - cornerCut, color);
        guiGraphics.fill(startX + cornerCut, startY + cornerCut, endX - cornerCut, endY - cornerCut, color);
    }

    /**
     * Marquee for text wider than maxWidth, driven only by the wall clock, so it keeps no state
     * and all callers scroll in step. Example: textWidth 130, maxWidth 100 gives overflow 30,
     * scrollMs 2000 and a 10000 ms cycle: 3 s start, 2 s forward, 3 s end, 2 s back.
     */
    public static void drawScrollingText(GuiGraphics g, Font font, Component text, int x, int y, int maxWidth, int color) {
        int textWidth = font.width(text);

        // Si cabe, lo dibujamos normal y salimos
        if (textWidth <= maxWidth) {
            g.drawString(font, text, x, y, color);
            return;
        }

        // --- CONFIGURACIÓN DE LA ANIMACIÓN ---
        float speed = 15.0f;           // Velocidad (píxeles por segundo) - Ajusta a tu gusto
        int maxOverflow = textWidth - maxWidth; // Cuánto tenemos que desplazar como máximo

        // Tiempos en milisegundos
        long pauseMs = 3000;          // 3 segundos de espera al inicio y final
        // maxOverflow is at least 1 here, so scrollMs is at least 66 and the cycle is never zero
        // for the modulo below.
        long scrollMs = (long)((maxOverflow / speed) * 1000); // Tiempo calculado según velocidad

        long totalCycleMs = pauseMs + scrollMs + pauseMs + scrollMs; // Ciclo completo
        long now = System.currentTimeMillis();
        // Phases are checked in order against growing boundaries, so each cycleTime matches
        // exactly one.
        long cycleTime = now % totalCycleMs; // Usamos módulo para obtener el tiempo en el ciclo actual

        float offset = 0;

        // 1. Fase de Pausa Inicial (Mostrar el principio del texto)
        if (cycleTime < pauseMs) {
            offset = 0;
        }
        // 2. Fase de Desplazamiento (Ir hacia la derecha, mostrando el final)
        else if (cycleTime < pauseMs + scrollMs) {
            // Calculamos progreso de 0.0 (inicio fase) a 1.0 (fin fase)
            float progress = (float)(cycleTime - pauseMs) / (float)scrollMs;
            offset = progress * maxOverflow;
        }
        // 3. Fase de Pausa Final (Mostrar el final del texto)
        else if (cycleTime < pauseMs + scrollMs + pauseMs) {
            offset = maxOverflow;
        }
        // 4. Fase de Regreso (Volver a la izquierda)
        else {
            // El tiempo transcurrido en esta fase es el total menos todo lo anterior
            float progress = (float)(cycleTime - (pauseMs + scrollMs + pauseMs)) / (float)scrollMs;
            offset = maxOverflow - (progress * maxOverflow);
        }

        // Redondeamos la posición X a píxeles enteros
        int renderX = Math.round(x - offset);

        // Activamos la máscara (Cropping)
        // Dibujamos un rectángulo del tamaño EXACTO del contenedor
        g.enableScissor(x, y, x + maxWidth, y + font.lineHeight);

        // Dibujamos el texto desplazado
        g.drawString(font, text, renderX, y, color);

        // Desactivamos la máscara
        g.disableScissor();
    }

    public static void drawScrollingText(GuiGraphics g, Font font, String text, int x, int y, int maxWidth, int color) {
        drawScrollingText(g, font, Component.literal(text), x, y, maxWidth, color);
    }

    /**
     * Nothing, not even the track, is drawn when there is nothing to scroll. Example:
     * visibleHeight 100, maxScroll 300 gives total 400 and thumbH 25; scrollOffset 150 puts the
     * thumb 37 px into its 75 px of travel.
     */
    public static void drawScrollbar(GuiGraphics g, int x, int y, int barW, int visibleHeight, int scrollOffset, int maxScroll, int trackColor, int thumbColor) {
        if (maxScroll <= 0) return;

        // 1. Fondo de la barra
        g.fill(x, y, x + barW, y + visibleHeight, trackColor);

        // 2. Calcular tamaño de la barrita (Thumb)
        // Formula: (Altura Visible / Altura Total) * Altura Barra
        int totalHeight = visibleHeight + maxScroll;
        // The thumb is never shorter than 16 px, so it stays grabbable on long content.
        int thumbH = Math.max(16, (int)((float)visibleHeight / totalHeight * visibleHeight));

        // 3. Calcular posición de la barrita
        // (Porcentaje de scroll actual) * (Espacio disponible para moverse)
        int thumbY = y + (int)((float)scrollOffset / maxScroll * (visibleHeight - thumbH));

        // 4. Dibujar la barrita
        g.fill(x, thumbY, x + barW, thumbY + thumbH, thumbColor);
    }

    // Methods for get offset for Toast (mainly for HUD)

    public static int getToastHeight(Minecraft mc) {
        // Adds up the size of every Collection or Map field on the toast manager, whatever it
        // holds. Null fields add nothing. The count is capped at 5, so the result is 0 to 175 px.
        try {
            // ToastManager tiene campos privados.
            // Vamos a buscar la lista de toasts visibles.
            int toastCount = 0;

            // Obtenemos la clase para buscar campos
            Class<?> toastManagerClass = mc.getToastManager().getClass();

            // Iteramos por todos los campos privados
            for (Field f : toastManagerClass.getDeclaredFields()) {
                // Any reflection failure, including a refused setAccessible, is caught and yields
                // 0.
                f.setAccessible(true); // Forzamos lectura
                Object val = f.get(mc.getToastManager());

                // Si encontramos una Colección (ArrayList, etc.), asumimos que son los toasts
                if (val instanceof Collection<?> c) {
                    toastCount += c.size();
                }
                // Si encontramos un Mapa, sumamos sus entradas
                else if (val instanceof Map<?, ?> map) {
                    toastCount += map.size();
                }
            }

            // Limitamos a 5 y calculamos altura (35px por toast)
            return Math.min(toastCount, 5) * 35;

        } catch (Exception e) {
            // Si falla la reflexión, retornamos 0.
            return 0;
        }
    }

    /**
     * Returns 0, 25 or 50: one 25 px row per category present, and 0 with no player or no effects.
     */
    public static int getPotionHeight(Minecraft mc) {
        if (mc.player == null || mc.player.getActiveEffects().isEmpty()) return 0;

        boolean hasBeneficial = false;
        boolean hasHarmful = false;

        for (MobEffectInstance effect : mc.player.getActiveEffects()) {
            if (effect.getEffect().value().getCategory() == MobEffectCategory.BENEFICIAL) {
                hasBeneficial = true;
            } else {
                // Neutral effects also land here, sharing the non-beneficial row.
                hasHarmful = true;
            }
        }

        // Una fila por categoría presente (beneficiosos y no beneficiosos), 25px cada una.
        int rows = 0;
        if (hasBeneficial) rows++;
        if (hasHarmful) rows++;

        return rows * 25;
    }

}
