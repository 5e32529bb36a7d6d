/*
 * Runs at the start of class_442.method_25426. When CatoClientUpdater reports outdated mods and
 * has not redirected yet, it shows a CatoUpdateRequiredScreen that wraps this instance and cancels
 * the rest of the method.
 */
package me.telnero.catoapi.mixin;

import me.telnero.catoapi.updater.CatoClientUpdater;
import me.telnero.catoapi.updater.CatoUpdateRequiredScreen;

import net.minecraft.class_310;
import net.minecraft.class_442;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_442.class)
public abstract class TitleScreenMixin {
    @Inject(method = "method_25426", at = @At("HEAD"), cancellable = true)
    private void catoapi$onInit(CallbackInfo ci) {
        if (!CatoClientUpdater.isRedirected() && CatoClientUpdater.hasOutdatedMods()) {
            // The flag is set before switching, so any later call of this method skips the
            // redirect and runs normally.
            CatoClientUpdater.setRedirected(true);
            class_310 mc = class_310.method_1551();
            if (mc != null) {
                // The cast through Object lets the mixin pass itself as the target class instance.
                mc.method_1507(new CatoUpdateRequiredScreen((class_442)(Object)this));
                ci.cancel(); // Cancelar la inicialización normal del menú
            }
        }
    }
}
