/*
 * Calls mixin handler methods directly through reflection and checks that each fires its CatoAPI
 * event with the right arguments. Only a listener that returns INTERRUPT may cancel the
 * CallbackInfo. The call helper appends a cancellable CallbackInfo to the arguments and returns it
 * for inspection. Mixins are created as anonymous subclasses or directly. Fields that a handler
 * reads are set by reflection, since nothing else fills them outside the mixin runtime.
 */
package me.telnero.catoapi.mixin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.authlib.GameProfile;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import me.telnero.catoapi.event.EventResult;
import me.telnero.catoapi.event.types.client.ClientGuiEvent;
import me.telnero.catoapi.event.types.common.InteractionEvent;
import me.telnero.catoapi.event.types.common.PlayerEvent;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_437;
import net.minecraft.class_746;
import net.minecraft.class_8566;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Calls each mixin's handler as the mixin runtime would, with a fresh CallbackInfo.
 */
class MixinTest {

    private static CallbackInfo call(Object mixin, String name, Object... args) throws Exception {
        // The second argument makes the CallbackInfo cancellable, so isCancelled reflects any
        // cancel() the handler makes.
        CallbackInfo ci = new CallbackInfo(name, true);
        Object[] all = java.util.Arrays.copyOf(args, args.length + 1);
        all[args.length] = ci;
        // Walks from the runtime class up to Object because the mixin is often an anonymous
        // subclass whose own declared methods do not include the handler; every method with that
        // name in every class is invoked with the same arguments.
        for (Class<?> c = mixin.getClass(); c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.getName().equals(name)) {
                    m.setAccessible(true);
                    m.invoke(mixin, all);
                }
            }
        }
        return ci;
    }

    @Test
    void farmlandTrampleIsCancelledWhenAListenerInterrupts() throws Exception {
        class_1937 level = new class_1937(null);
        class_1297 entity = new class_1297(level);
        FarmBlockMixin mixin = new FarmBlockMixin() { };
        // No listener is registered yet, so the fall is not cancelled; 2.5 is passed as a double
        // and the listener later sees it as 2.5f.
        assertFalse(call(mixin, "onFallOn", level, null, null, entity, 2.5).isCancelled());

        List<Float> distances = new ArrayList<>();
        InteractionEvent.FARMLAND_TRAMPLE.register((l, pos, state, distance, e) -> {
            distances.add(distance);
            return e == entity ? EventResult.INTERRUPT : EventResult.PASS;
        });
        assertTrue(call(mixin, "onFallOn", level, null, null, entity, 2.5).isCancelled());
        assertEquals(List.of(2.5f), distances);
    }

    @Test
    void screenChangeIsCancelledWhenAListenerInterruptsAndNullIsNeverAsked() throws Exception {
        class_437 blocked = new class_437();
        List<class_437> asked = new ArrayList<>();
        ClientGuiEvent.SET_SCREEN.register(screen -> {
            asked.add(screen);
            return screen == blocked ? EventResult.INTERRUPT : EventResult.PASS;
        });
        MinecraftMixin mixin = new MinecraftMixin() { };
        assertTrue(call(mixin, "onSetScreen", blocked).isCancelled());
        assertFalse(call(mixin, "onSetScreen", new class_437()).isCancelled());
        // A null screen is never cancelled and, per the size check below, never reaches the
        // listener.
        assertFalse(call(mixin, "onSetScreen", (Object) null).isCancelled());
        assertEquals(2, asked.size());
    }

    @Test
    void craftItemFiresOnlyForServerPlayers() throws Exception {
        GameProfile profile = new GameProfile(UUID.randomUUID(), "Steve");
        class_3222 serverPlayer = new class_3222(new class_3218(new MinecraftServer()), profile);
        class_8566 grid = new class_8566();
        class_1799 stack = new class_1799(net.minecraft.class_1802.field_8162, 1);
        List<Object> crafted = new ArrayList<>();
        PlayerEvent.CRAFT_ITEM.register((player, item, inventory) -> crafted.addAll(List.of(player, item, inventory)));

        PlayerCraftingMixin mixin = new PlayerCraftingMixin();
        // A client-side player is set as the crafter, so no craft event fires.
        setPlayer(mixin, new class_746(new class_1937(null), profile), grid);
        call(mixin, "craft", stack);
        assertTrue(crafted.isEmpty());

        setPlayer(mixin, serverPlayer, grid);
        call(mixin, "craft", stack);
        assertEquals(List.of(serverPlayer, stack, grid), crafted);
    }

    private static void setPlayer(PlayerCraftingMixin mixin, class_1657 player, class_8566 grid) throws Exception {
        // The handler reads the player and the crafting grid from these fields, so they are set by
        // reflection before each call.
        Field p = PlayerCraftingMixin.class.getDeclaredField("field_7868");
        Field g = PlayerCraftingMixin.class.getDeclaredField("field_7870");
        p.setAccessible(true);
        g.setAccessible(true);
        p.set(mixin, player);
        g.set(mixin, grid);
    }
}
