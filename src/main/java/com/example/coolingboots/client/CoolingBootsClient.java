/*
 * Client-only setup: registers the payload types, then the toggle key whose presses are sent to
 * the server.
 */
package com.example.coolingboots.client;

import com.example.coolingboots.net.Networking;

import net.fabricmc.api.ClientModInitializer;

public class CoolingBootsClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        Networking.registerPayloadTypes();
        ClientKeybinds.register();
    }
}
