/*
 * Wraps an existing GL texture number as a registered texture that can be drawn by id. On the
 * first request for a number, it creates a GPU texture and uses Unsafe to overwrite that texture's
 * first non-static int field with the number. It then builds a view, injects the view into an
 * anonymous class_1044, and registers it under the id parsed from start plus the number. Later
 * calls return the cached id.
 */
package me.telnero.catoapi.gui;

import com.mojang.blaze3d.opengl.GlStateManager;
import com.mojang.blaze3d.systems.GpuDevice;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.textures.GpuTexture;
import com.mojang.blaze3d.textures.GpuTextureView;
import com.mojang.blaze3d.textures.TextureFormat;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

import me.telnero.catoapi.utils.CatoResourceLocation;

import net.minecraft.class_1044;
import net.minecraft.class_2960;
import net.minecraft.class_310;

import sun.misc.Unsafe;

public class CatoId {

    /**
     * Maps each GL texture number to its registered id, so a number is wrapped at most once.
     * Failures are not cached and are retried on the next call.
     */
    private static final Map<Integer, class_2960> textureCache = new HashMap<>();
    
    public static class_2960 getOrCreateTextureIdentifier(int texture, int width, int height, String start) {
        // Zero or negative numbers return null and never touch the cache.
        if (texture <= 0) return null;
        
        class_2960 id = textureCache.get(texture);
        if (id == null) {
            id = CatoResourceLocation.parse(start + texture).getId();
            
            try {
                Field unsafeField = Unsafe.class.getDeclaredField("theUnsafe");
                unsafeField.setAccessible(true);
                Unsafe unsafe = (Unsafe) unsafeField.get(null);
                
                GpuDevice device = RenderSystem.getDevice();
                
                // A non-positive width or height falls back to 256. For example, width 0 and
                // height 64 give a 256 by 64 texture.
                GpuTexture gpuTexture = device.createTexture(
                    "WM_PVP_" + texture,
                    4,
                    TextureFormat.RGBA8,
                    width > 0 ? width : 256,
                    height > 0 ? height : 256,
                    1,
                    1
        );
                
                // Point the new texture at the existing GL texture id
                for (Field f : gpuTexture.getClass().getDeclaredFields()) {
                    if (f.getType() == int.class && !Modifier.isStatic(f.getModifiers())) {
                        long offset = unsafe.objectFieldOffset(f);
                        // The GL name the new texture allocated for itself is read before it is
                        // replaced. It is deleted only when positive and different from the
                        // requested number.
                        int allocated = unsafe.getInt(gpuTexture, offset);
                        unsafe.putInt(gpuTexture, offset, texture);
                        if (allocated > 0 && allocated != texture) GlStateManager._deleteTexture(allocated);
                        break;
                    }
                }
                
                GpuTextureView textureView = device.createTextureView(gpuTexture);
                
                // close does nothing, so closing this texture does not release the wrapped GL
                // texture.
                class_1044 abstractTexture = new class_1044() {
                    @Override
                    public void close() {}
                };
                
                // The view goes into the first non-static GpuTextureView-typed field of
                // class_1044. If no such field exists, the texture is registered without a view.
                for (Field f : class_1044.class.getDeclaredFields()) {
                    if (GpuTextureView.class.isAssignableFrom(f.getType()) && !Modifier.isStatic(f.getModifiers())) {
                        long offset = unsafe.objectFieldOffset(f);
                        unsafe.putObject(abstractTexture, offset, textureView);
                        break;
                    }
                }
                
                class_310.method_1551().method_1531().method_4616(id, abstractTexture);
                
                textureCache.put(texture, id);
                return id;
            } catch (Exception e) {
                // Any exception is printed and returns null, and nothing is cached.
                e.printStackTrace();
                return null;
            }
        }
        return id;
    }
}
