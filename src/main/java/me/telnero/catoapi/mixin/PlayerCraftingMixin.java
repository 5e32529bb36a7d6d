/*
 * Fires PlayerEvent.CRAFT_ITEM from class_1734's method_7669. The hook is injected right after the
 * stack's method_7982 call, so listeners see the stack as that call left it.
 */
package me.telnero.catoapi.mixin;

import me.telnero.catoapi.event.types.common.PlayerEvent;

import net.minecraft.class_1657;
import net.minecraft.class_1734;
import net.minecraft.class_1799;
import net.minecraft.class_3222;
import net.minecraft.class_8566;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1734.class)
public class PlayerCraftingMixin {
    /**
     * Shadowed final fields of the target class. field_7868 is checked for the server player type,
     * and field_7870 is handed to listeners.
     */
    @Shadow @Final private class_1657 field_7868;
    @Shadow @Final private class_8566 field_7870;

    @Inject(
            method = "method_7669",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1799;method_7982(Lnet/minecraft/class_1657;I)V", shift = At.Shift.AFTER)
    )
    private void craft(class_1799 itemStack, CallbackInfo ci) {
        // Only a class_3222 triggers the event. Any other class_1657 in field_7868 is skipped
        // silently.
        if (this.field_7868 instanceof class_3222 serverPlayer) {
            PlayerEvent.CRAFT_ITEM.invoker().process(serverPlayer, itemStack, this.field_7870);
        }
    }
}
