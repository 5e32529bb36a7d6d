/*
 * Lets listeners of InteractionEvent.FARMLAND_TRAMPLE veto a fall onto class_2344. At the head of
 * method_9554, it fires the event with the level, position, state, fall distance and entity. It
 * cancels the rest of the method when the result interrupts.
 */
package me.telnero.catoapi.mixin;

import me.telnero.catoapi.event.EventResult;
import me.telnero.catoapi.event.types.common.InteractionEvent;

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2344;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2344.class)
public abstract class FarmBlockMixin {

    @Inject(
            method = "method_9554",
            at = @At("HEAD"),
            cancellable = true
    )
    private void onFallOn(class_1937 level, class_2680 state, class_2338 pos, class_1297 entity, double fallDistance, CallbackInfo ci) {
        // The double fall distance is narrowed to float to fit the event's signature.
        EventResult result = InteractionEvent.FARMLAND_TRAMPLE.invoker()
                .process(level, pos, state, (float) fallDistance, entity);

        if (result.interrupts()) {
            ci.cancel();
        }
    }
}
