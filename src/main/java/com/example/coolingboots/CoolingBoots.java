/*
 * Common setup, run once when the loader starts the game: registers the permanent-mode game rule,
 * sounds and items, then the payload types ahead of their server receivers, then the melt and
 * event hooks.
 */
package com.example.coolingboots;

import com.example.coolingboots.event.ModEvents;
import com.example.coolingboots.item.ModItems;
import com.example.coolingboots.melt.MeltManager;
import com.example.coolingboots.net.Networking;
import com.example.coolingboots.sound.ModSounds;

import net.fabricmc.api.ModInitializer;

public class CoolingBoots implements ModInitializer {
    @Override
    public void onInitialize() {
        ServerRules.init();
        ModSounds.init();
        ModItems.register();
        Networking.registerPayloadTypes();
        Networking.registerServerReceivers();
        MeltManager.register();
        ModEvents.register();
    }
}
