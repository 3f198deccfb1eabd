/*
 * Checks four client jobs: a V press reaching the server and switching the worn boots, the tooltip
 * naming the bound key, every lang key the code builds resolving to text, and every registered
 * sound listing .ogg files that exist on the class path.
 */
package com.example.coolingboots;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.example.coolingboots.client.ClientKeybinds;
import com.example.coolingboots.item.ModItems;
import com.example.coolingboots.sound.ModSounds;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3414;

import org.junit.jupiter.api.Test;

/** The client's part, in a game started as a client with its integrated server. */
class ClientJobsTest {
    private final class_310 client = new class_310();

    @Test
    void keyPressSwitchesTheModeOnTheServer() {
        class_1799 boots = new class_1799(ModItems.COOLING_BOOTS);
        client.player.method_5673(class_1304.field_6166, boots);
        // 86 is the default V key from ClientKeybinds; this queues one press.
        class_304.method_1420(86);
        // The end-of-tick listener turns the press into a payload that goes straight to the
        // integrated server, so one tick is enough for OFF to become MELT and for the message to
        // arrive.
        client.tick();
        assertEquals(CoolingMode.MELT, CoolingMode.get(boots));
        assertEquals("Cooling Boots: Melt", client.player.messages.getLast().getString());
    }

    @Test
    void tooltipNamesTheBoundKey() {
        List<class_2561> lines = new ArrayList<>();
        ModItems.COOLING_BOOTS.method_67187(new class_1799(ModItems.COOLING_BOOTS), null, null, lines::add, null);
        // Index 1 is the key hint, which follows the mode line.
        assertEquals("Press " + ClientKeybinds.getToggleKeyText().getString() + " to switch mode", lines.get(1).getString());
    }

    @Test
    void everyLangKeyThatTheCodeBuildsResolves() {
        List<String> keys = new ArrayList<>(List.of("item.coolingboots.cooling_boots", "tooltip.coolingboots.mode",
                "tooltip.coolingboots.switch", "tooltip.coolingboots.fire_resistance", "message.coolingboots.mode",
                "message.coolingboots.no_boots", "key.coolingboots.toggle", "category.coolingboots"));
        // Mode keys come from each mode's key, so a new mode is checked without editing the list.
        for (CoolingMode mode : CoolingMode.values()) keys.add("mode.coolingboots." + mode.key);
        // A key with no translation comes back as itself, so a different string proves the lang
        // file has it.
        for (String key : keys) assertNotEquals(key, class_2561.method_43471(key).getString());
    }

    @Test
    void everyRegisteredSoundIsDefinedWithItsFile() throws Exception {
        JsonObject sounds;
        // A missing sounds.json gives a null stream, which the reader rejects with a
        // NullPointerException.
        try (var in = new InputStreamReader(ClassLoader.getSystemResourceAsStream("assets/coolingboots/sounds.json"))) {
            sounds = JsonParser.parseReader(in).getAsJsonObject();
        }
        for (class_3414 sound : List.of(ModSounds.BUBBLE, ModSounds.ICECRACK)) {
            for (var file : sounds.getAsJsonObject(sound.id().path()).getAsJsonArray("sounds")) {
                String[] id = file.getAsString().split(":");
                // An entry a:b must exist as assets/a/sounds/b.ogg.
                assertNotNull(ClassLoader.getSystemResource("assets/" + id[0] + "/sounds/" + id[1] + ".ogg"));
            }
        }
    }
}
