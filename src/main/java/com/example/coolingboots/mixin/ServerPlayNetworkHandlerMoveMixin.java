/*
 * Runs the mod's pre-move hook for the connection's player at the start of the handler that takes
 * a class_2828 packet, before that handler reads the packet.
 */
package com.example.coolingboots.mixin;

import com.example.coolingboots.event.ModEvents;

import net.minecraft.class_2828;
import net.minecraft.class_3222;
import net.minecraft.class_3244;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3244.class)
public abstract class ServerPlayNetworkHandlerMoveMixin {
    /**
     * Shadows the handler's own player field so the injected method can pass it on.
     */
    @Shadow
    public class_3222 field_14140;

    @Inject(method = "method_12063(Lnet/minecraft/class_2828;)V", at = @At("HEAD"))
    private void coolingboots$preMove(class_2828 packet, CallbackInfo ci) {
        ModEvents.preMovePlayer(this.field_14140);
    }
}
