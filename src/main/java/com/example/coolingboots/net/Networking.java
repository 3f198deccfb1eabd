package com.example.coolingboots.net;

import com.example.coolingboots.CoolingMode;
import com.example.coolingboots.ServerRules;
import com.example.coolingboots.item.ModItems;
import com.example.coolingboots.net.payload.ToggleModeC2SPayload;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * Server-side networking. The single networking surface is the {@link ToggleModeC2SPayload},
 * which makes the server advance the mode of the player's boots.
 */
public final class Networking {
    private Networking() {}

    /**
     * Not volatile, so the guard assumes registration is always called from one thread.
     */
    private static boolean PAYLOADS_REGISTERED = false;

    /** Idempotent payload registration. */
    public static void registerPayloadTypes() {
        // Repeated calls return here, so the payload ID is registered only once. The flag is set
        // before registering, so a registration that throws is never retried.
        if (PAYLOADS_REGISTERED) return;
        PAYLOADS_REGISTERED = true;
        PayloadTypeRegistry.playC2S().register(ToggleModeC2SPayload.ID, ToggleModeC2SPayload.CODEC);
    }

    /** Wire the server-side payload receiver. */
    public static void registerServerReceivers() {
        // The toggle is queued through the server's execute, so the boots are changed inside the
        // server's own task loop rather than in the receiver.
        ServerPlayNetworking.registerGlobalReceiver(ToggleModeC2SPayload.ID,
                (payload, context) -> context.server().execute(() -> handleToggle(context.server(), context.player())));
    }

    private static void handleToggle(MinecraftServer server, class_3222 player) {
        class_1799 boots = player.method_6118(class_1304.field_6166);
        // Empty stacks and any other item are refused with a message and left unchanged.
        if (boots.method_7960() || !boots.method_31574(ModItems.COOLING_BOOTS)) {
            player.method_7353(class_2561.method_43471("message.coolingboots.no_boots"), true);
            return;
        }
        boolean permAllowed = ServerRules.isPermanentAllowed(server);
        CoolingMode mode = CoolingMode.get(boots);
        // If PERMANENT mode is not allowed, boots stored in PERMANENT fall back to MELT
        // so the cycle still works sensibly.
        if (!permAllowed && mode == CoolingMode.PERMANENT) {
            // Writing MELT back means the stored mode stays valid even if the cycle below changes.
            mode = CoolingMode.MELT;
            CoolingMode.set(boots, mode);
        }
        // With permanent disabled, two modes total (OFF ↔ MELT). Otherwise cycle through all.
        CoolingMode next = permAllowed ? mode.next() : (mode == CoolingMode.OFF ? CoolingMode.MELT : CoolingMode.OFF);
        // Example with permanent disabled: OFF becomes MELT, and MELT becomes OFF.
        CoolingMode.set(boots, next);
        // Sync the changed stack to the client through the open screen handler.
        player.field_7498.method_7623();
        player.method_7353(
                class_2561.method_43469("message.coolingboots.mode",
                        class_2561.method_43471("mode.coolingboots." + next.key)),
                true);
    }
}
