/*
 * Registers an existing GL texture number as an AbstractTexture so it can be referenced by a
 * ResourceLocation. A first call for a number creates a GPU texture, swaps the texture's first
 * non-static int field for that number through Unsafe, and deletes the name the texture allocated.
 * It then attaches a view to an anonymous AbstractTexture and registers it. Repeat calls return
 * the cached location.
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

import me.telnero.catoapi.utils.CatoResourceLocation_neoforge;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.AbstractTexture;
import net.minecraft.resources.ResourceLocation;

import sun.misc.Unsafe;

public class CatoId_neoforge {

    /**
     * Holds one location per GL texture number. An entry is added only after registration
     * succeeds, so a failed number is attempted again on its next call.
     */
    private static final Map<Integer, ResourceLocation> textureCache = new HashMap<>();
    
    public static ResourceLocation getOrCreateTextureIdentifier(int texture, int width, int height, String start) {
        // A number of zero or below yields null before any lookup.
        if (texture <= 0) return null;
        
        ResourceLocation id = textureCache.get(texture);
        if (id == null) {
            id = CatoResourceLocation_neoforge.parse(start + texture).getId();
            
            try {
                Field unsafeField = Unsafe.class.getDeclaredField("theUnsafe");
                unsafeField.setAccessible(true);
                Unsafe unsafe = (Unsafe) unsafeField.get(null);
                
                GpuDevice device = RenderSystem.getDevice();
                
                // A width or height of zero or less becomes 256. For example, -1 by 128 creates a
                // 256 by 128 texture.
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
                        // The texture's own GL name is saved, replaced by the requested number,
                        // and then passed to _deleteTexture.
                        int ownId = unsafe.getInt(gpuTexture, offset);
                        unsafe.putInt(gpuTexture, offset, texture);
                        GlStateManager._deleteTexture(ownId);
                        break;
                    }
                }
                
                GpuTextureView textureView = device.createTextureView(gpuTexture);
                
                // The empty close leaves the wrapped GL texture alive when the texture manager
                // closes this object.
                AbstractTexture abstractTexture = new AbstractTexture() {
                    @Override
                    public void close() {}
                };
                
                // Only the first non-static field whose type is assignable to GpuTextureView is
                // filled. If none matches, registration still proceeds.
                for (Field f : AbstractTexture.class.getDeclaredFields()) {
                    if (GpuTextureView.class.isAssignableFrom(f.getType()) && !Modifier.isStatic(f.getModifiers())) {
                        long offset = unsafe.objectFieldOffset(f);
                        unsafe.putObject(abstractTexture, offset, textureView);
                        break;
                    }
                }
                
                Minecraft.getInstance().getTextureManager().register(id, abstractTexture);
                
                textureCache.put(texture, id);
                return id;
            } catch (Exception e) {
                // Any exception prints its stack trace and returns null without caching.
                e.printStackTrace();
                return null;
            }
        }
        return id;
    }
}
