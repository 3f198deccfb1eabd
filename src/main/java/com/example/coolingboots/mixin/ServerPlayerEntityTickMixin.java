/*
 * Calls the mod's per-player tick hook at the start of each server player's method_5773, before
 * that method's own work runs.
 */
package com.example.coolingboots.mixin;

import com.example.coolingboots.event.ModEvents;

import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3222.class)
public abstract class ServerPlayerEntityTickMixin {
    @Inject(method = "method_5773()V", at = @At("HEAD"))
    private void coolingboots$tickHead(CallbackInfo ci) {
        // Casting through Object is needed because to the compiler the mixin class is not a
        // class_3222.
        ModEvents.tickPlayer((class_3222)(Object)this);
    }
}
