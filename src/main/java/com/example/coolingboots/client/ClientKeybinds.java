/*
 * Binds a toggle key, V by default, and at the end of every client tick sends one empty toggle
 * payload for each press queued since the last tick; the server does the switching. The binding
 * lives in a static field that register sets and getToggleKeyText reads, so register has to run
 * before the tooltip asks for the key text.
 */
package com.example.coolingboots.client;

import com.example.coolingboots.net.payload.ToggleModeC2SPayload;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_3675;

public final class ClientKeybinds {
    private ClientKeybinds() {}

    private static final int KEY_V = 86; // GLFW_KEY_V

    private static class_304 toggleKey;

    public static void register() {
        toggleKey = KeyBindingHelper.registerKeyBinding(
                new class_304("key.coolingboots.toggle", class_3675.class_307.field_1668, KEY_V, "category.coolingboots"));
        // Every press since the last tick sends one toggle.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            while (toggleKey.method_1436()) {
                ClientPlayNetworking.send(new ToggleModeC2SPayload());
            }
        });
    }

    /** The bound key's text, read by CoolingBootsItem's tooltip. */
    public static class_2561 getToggleKeyText() {
        return toggleKey.method_16007();
    }
}
