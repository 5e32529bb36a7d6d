/*
 * Hooks the start of a TitleScreen method so that, the first time outdated mods are reported, an
 * update-required screen is shown instead and the title screen's own code is cancelled.
 */
package me.telnero.catoapi.mixin;

import me.telnero.catoapi.updater.CatoClientUpdater_forge;
import me.telnero.catoapi.updater.CatoUpdateRequiredScreen_forge;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.TitleScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(TitleScreen.class)
public abstract class TitleScreenMixin_forge {

    @Inject(method = "m_7856_", at = @At("HEAD"), cancellable = true)
    private void catoapi$onInit(CallbackInfo ci) {
        // Only redirect once per startup
        if (CatoClientUpdater_forge.isRedirected()) {
            return;
        }

        // Check if there are outdated mods
        if (CatoClientUpdater_forge.hasOutdatedMods()) {
            // The flag is set before switching screens, so any later call of the hooked method
            // returns early.
            CatoClientUpdater_forge.setRedirected(true);

            // Redirect to the update screen
            Minecraft mc = Minecraft.m_91087_();
            if (mc != null) {
                // The double cast is needed because at run time this is the TitleScreen instance,
                // which is passed to the update screen.
                mc.m_91152_(new CatoUpdateRequiredScreen_forge((TitleScreen)(Object)this));
                ci.cancel();
            }
        }
    }
}
