/*
 * Hooks the start of TitleScreen.init. If CatoClientUpdater_neoforge reports outdated mods and no
 * redirect has happened yet, it sets CatoUpdateRequiredScreen_neoforge, holding this screen, as
 * the current screen and skips the rest of init.
 */
package me.telnero.catoapi.mixin;

import me.telnero.catoapi.updater.CatoClientUpdater_neoforge;
import me.telnero.catoapi.updater.CatoUpdateRequiredScreen_neoforge;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.TitleScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(TitleScreen.class)
public abstract class TitleScreenMixin_neoforge {
    @Inject(method = "init", at = @At("HEAD"), cancellable = true)
    private void catoapi$onInit(CallbackInfo ci) {
        if (!CatoClientUpdater_neoforge.isRedirected() && CatoClientUpdater_neoforge.hasOutdatedMods()) {
            // The flag is set before the null check, so even without a Minecraft instance the
            // redirect is never attempted again.
            CatoClientUpdater_neoforge.setRedirected(true);
            Minecraft mc = Minecraft.getInstance();
            if (mc != null) {
                // The cast via Object is needed because the mixin class is not statically a
                // TitleScreen.
                mc.setScreen(new CatoUpdateRequiredScreen_neoforge((TitleScreen) (Object) this));
                ci.cancel(); // Cancelar la inicialización normal del menú
            }
        }
    }
}
