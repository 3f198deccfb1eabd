/*
 * Drives the server-side jobs through Game, one player on a dedicated server: registration,
 * material, tooltip, toggling and the permanent-mode rule, freezing under and ahead of the player,
 * the timed melt back, fire, walk speed, jumps and spectators. Tests set blocks, run whole server
 * ticks or send move packets, then read blocks, the player or the world's event log.
 */
package com.example.coolingboots;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.coolingboots.item.CoolingBootsArmorMaterial;
import com.example.coolingboots.item.ModItems;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_1294;
import net.minecraft.class_1304;
import net.minecraft.class_1740;
import net.minecraft.class_1741;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2561;
import net.minecraft.class_2743;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.class_8051;

import org.junit.jupiter.api.Test;

/** The server-side jobs, on a dedicated server that loads the mod as the stand-in loader does. */
class ServerJobsTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own server and player.
     */
    private final Game game = new Game();

    private static String last(List<class_2561> messages) {
        return messages.getLast().getString();
    }

    /**
     * Matches whole lines of the world's event log, such as 'crack x,y,z stage'.
     */
    private long count(String event) {
        return game.world.log.stream().filter(event::equals).count();
    }

    @Test
    void loadRegistersTheModsParts() {
        assertSame(ModItems.COOLING_BOOTS, class_7923.field_41178.method_63535(class_2960.method_60655("coolingboots", "cooling_boots")));
        assertNotNull(class_7923.field_41172.method_63535(class_2960.method_60655("coolingboots", "bubble")));
        assertNotNull(class_7923.field_41172.method_63535(class_2960.method_60655("coolingboots", "icecrack")));
        assertTrue(ServerRules.isPermanentAllowed(game.server));
    }

    @Test
    void bootsCopyTheBaseMaterialWithTheirOwnAsset() {
        class_1792.class_1793 settings = ModItems.COOLING_BOOTS.settings;
        class_1741 base = class_1740.field_21977, material = settings.armorMaterial;
        // Equal to the base material in every component except the last, which is the mod's own
        // asset id.
        assertEquals(new class_1741(base.comp_3166(), base.comp_2298(), base.comp_3167(), base.comp_2300(), base.comp_2303(),
                base.comp_2304(), base.comp_2301(), CoolingBootsArmorMaterial.ASSET_ID), material);
        assertEquals(class_8051.field_41937, settings.equipmentType);
        assertEquals(13 * 37, settings.maxDamage);
        assertTrue(settings.fireproof);
    }

    @Test
    void tooltipOnADedicatedServerNamesV() {
        List<class_2561> lines = new ArrayList<>();
        ModItems.COOLING_BOOTS.method_67187(game.wear(CoolingMode.MELT), null, null, lines::add, null);
        // On this dedicated server the hint still names V; the lines go mode, key hint, fire
        // resistance.
        assertEquals(List.of("Mode: Melt", "Press V to switch mode", "Grants fire resistance while worn"),
                lines.stream().map(class_2561::getString).toList());
    }

    @Test
    void togglePayloadCyclesTheWornBoots() {
        class_1799 boots = game.wear(CoolingMode.OFF);
        game.toggle();
        assertEquals(CoolingMode.MELT, CoolingMode.get(boots));
        assertEquals("Cooling Boots: Melt", last(game.player.messages));
        // Two more toggles go MELT, PERMANENT, OFF, since the rule allows PERMANENT by default.
        game.toggle();
        game.toggle();
        assertEquals(CoolingMode.OFF, CoolingMode.get(boots));
    }

    @Test
    void toggleWithoutTheBootsChangesNothing() {
        game.toggle();
        assertEquals("You are not wearing Cooling Boots", last(game.player.messages));
        class_1799 other = new class_1799(new class_1792(new class_1792.class_1793()));
        game.player.method_5673(class_1304.field_6166, other);
        // Another item on the feet gets no mode and one more message, two in all.
        game.toggle();
        assertEquals(CoolingMode.OFF, CoolingMode.get(other));
        assertEquals(2, game.player.messages.size());
    }

    @Test
    void ruleOffLeavesTwoModesAndDowngradesPermanent() {
        game.permanentAllowed(false);
        class_1799 boots = game.wear(CoolingMode.MELT);
        // With the rule off, MELT toggles straight to OFF, skipping PERMANENT.
        game.toggle();
        assertEquals(CoolingMode.OFF, CoolingMode.get(boots));
        CoolingMode.set(boots, CoolingMode.PERMANENT);
        game.toggle();
        assertEquals(CoolingMode.OFF, CoolingMode.get(boots));
        CoolingMode.set(boots, CoolingMode.PERMANENT);
        // Worn PERMANENT is downgraded to MELT after one tick, or by a move packet alone.
        game.tick(1);
        assertEquals(CoolingMode.MELT, CoolingMode.get(boots));
        CoolingMode.set(boots, CoolingMode.PERMANENT);
        game.move(0.5, 64, 0.5);
        assertEquals(CoolingMode.MELT, CoolingMode.get(boots));
    }

    @Test
    void walkingFreezesLavaAndWaterBelowAndInFront() {
        game.wear(CoolingMode.MELT);
        game.set(0, 63, 0, class_2246.field_10164);
        game.set(1, 63, 0, class_2246.field_10382);
        // Lava underfoot, water one block ahead on x, and a fall distance of 5 so that its reset
        // can be seen.
        game.player.field_6017 = 5;
        game.tick(1);
        assertTrue(game.is(0, 63, 0, class_2246.field_10540));
        assertTrue(game.is(1, 63, 0, class_2246.field_10384));
        assertEquals(1, count("sound coolingboots:icecrack 1,63,0"));
        // One tick converts both cells, logs one crack sound at the cell ahead, pushes the player
        // up by at least 0.2 and clears the fall distance.
        assertTrue(game.player.method_18798().field_1351 >= 0.2);
        assertEquals(0.0, game.player.field_6017);
    }

    @Test
    void frontColumnOncePerWorldTickAndNothingWhenOff() {
        class_1799 boots = game.wear(CoolingMode.OFF);
        game.set(1, 63, 0, class_2246.field_10164);
        game.tick(1);
        assertTrue(game.is(1, 63, 0, class_2246.field_10164));
        CoolingMode.set(boots, CoolingMode.PERMANENT);
        game.move(0.5, 64, 0.5);
        assertTrue(game.is(1, 63, 0, class_2246.field_10540));
        game.set(1, 63, 0, class_2246.field_10164);
        // A second move in the same world tick finds lava again but converts nothing, because the
        // front column is handled once per world tick; the next tick handles it.
        game.move(0.5, 64, 0.5);
        assertTrue(game.is(1, 63, 0, class_2246.field_10164));
        game.tick(1);
        assertTrue(game.is(1, 63, 0, class_2246.field_10540));
    }

    @Test
    void meltRevertsAfter300TicksWithCracksAndOneBubble() {
        game.wear(CoolingMode.MELT);
        game.set(0, 63, 0, class_2246.field_10164);
        game.tick(1);
        game.player.method_5814(20.5, 64, 0.5);
        // Converted in tick 1, still solid with crack stage 5 logged by tick 300, and lava again
        // in tick 301, 300 ticks later, with one bubble sound and one overlay clear (stage -1).
        game.tick(299);
        assertTrue(game.is(0, 63, 0, class_2246.field_10540));
        assertTrue(game.world.log.contains("crack 0,63,0 5"));
        game.tick(1);
        assertTrue(game.is(0, 63, 0, class_2246.field_10164));
        assertEquals(1, count("sound coolingboots:bubble 0,63,0"));
        assertEquals(1, count("crack 0,63,0 -1"));
    }

    @Test
    void permanentKeepsTheBlock() {
        game.wear(CoolingMode.PERMANENT);
        game.set(0, 63, 0, class_2246.field_10382);
        game.tick(1);
        game.player.method_5814(20.5, 64, 0.5);
        // 400 ticks is past the 300 of a MELT revert, and the block stays.
        game.tick(400);
        assertTrue(game.is(0, 63, 0, class_2246.field_10384));
    }

    @Test
    void meltWaitsForAPlayerInTheCellAndDropsAChangedBlock() {
        game.wear(CoolingMode.MELT);
        game.set(0, 63, 0, class_2246.field_10164);
        game.set(0, 63, 3, class_2246.field_10164);
        game.tick(1);
        game.player.method_5814(0.5, 64, 3.5);
        game.tick(1);
        game.player.method_5673(class_1304.field_6166, class_1799.field_8037);
        game.set(0, 63, 3, class_2246.field_10124);
        // The second cell is converted at z 3, then replaced with the boots off; feet at y 63.2
        // sit inside the first cell's block space, so that cell's melt has to wait.
        game.player.method_5814(0.5, 63.2, 0.5);
        // After 310 ticks the occupied cell is still solid and the replaced one keeps its block,
        // with only its overlay cleared; once the player leaves, the waiting cell melts within 20
        // ticks.
        game.tick(310);
        assertTrue(game.is(0, 63, 0, class_2246.field_10540));
        assertTrue(game.is(0, 63, 3, class_2246.field_10124));
        assertEquals(1, count("crack 0,63,3 -1"));
        game.player.method_5814(20.5, 64, 0.5);
        game.tick(20);
        assertTrue(game.is(0, 63, 0, class_2246.field_10164));
    }

    @Test
    void fastFallConvertsTheFirstFluidLayerCrossedUpToFourLayers() {
        game.wear(CoolingMode.MELT);
        game.player.method_24830(false);
        game.player.method_5814(0.5, 80, 0.5);
        game.set(0, 75, 0, class_2246.field_10164);
        game.tick(1);
        game.player.method_5814(0.5, 60, 0.5);
        game.player.method_18800(0, -3, 0);
        // A drop from y 80 to 60 at -3 per tick passes 79, 78, 77, 76 and then 75, the fifth
        // layer, so that lava stays.
        game.tick(1);
        assertTrue(game.is(0, 75, 0, class_2246.field_10164));
        game.set(1, 57, 0, class_2246.field_10382);
        game.player.method_5814(0.5, 57.5, 0.5);
        game.player.method_18800(0, -0.55, 0);
        // Water one block ahead at y 57, with the feet at 57.5 falling 0.55, is converted.
        game.tick(1);
        assertTrue(game.is(1, 57, 0, class_2246.field_10384));
    }

    @Test
    void feetInsideAFluidAreLiftedToItsTop() {
        game.wear(CoolingMode.MELT);
        game.set(0, 63, 0, class_2246.field_10382);
        game.player.method_5814(0.5, 63.4, 0.5);
        game.player.method_18800(0.1, -0.3, 0);
        game.tick(1);
        // Feet at 63.4 are inside water spanning 63 to 64, so they go to its top plus 0.0001; the
        // downward speed stops and the x speed 0.1 stays.
        assertEquals(64.0001, game.player.method_23318(), 1e-9);
        assertTrue(game.player.method_18798().field_1351 >= 0);
        assertEquals(0.1, game.player.method_18798().field_1352);
    }

    @Test
    void fireIsResistedInEveryModeAndClearedUnlessOff() {
        class_1799 boots = game.wear(CoolingMode.OFF);
        game.player.method_5814(0.5, 64.5, 0.5);
        game.set(0, 64, 0, class_2246.field_10036);
        game.player.method_20803(100);
        // In OFF one tick gives fire resistance and puts the player out, but the fire block stays.
        game.tick(1);
        assertNotNull(game.player.method_6112(class_1294.field_5918));
        assertFalse(game.player.method_5809());
        assertTrue(game.is(0, 64, 0, class_2246.field_10036));
        CoolingMode.set(boots, CoolingMode.MELT);
        game.set(0, 64, 0, class_2246.field_22089);
        // In MELT another fire block at the feet is removed within 20 ticks.
        game.tick(20);
        assertNotNull(game.player.method_6112(class_1294.field_5918));
        assertTrue(game.is(0, 64, 0, class_2246.field_10124));
    }

    @Test
    void walkSpeedRisesWithTheBootsAndFallsBackWithoutThem() {
        game.wear(CoolingMode.OFF);
        game.tick(1);
        // Walk speed is 0.10 * 1.33 = 0.133 while the boots are worn, with one abilities update;
        // without boots the next tick restores 0.10.
        assertEquals(0.133f, game.player.method_31549().getWalkSpeed());
        assertEquals(1, game.player.abilityUpdates);
        game.player.method_5673(class_1304.field_6166, class_1799.field_8037);
        game.tick(1);
        assertEquals(0.10f, game.player.method_31549().getWalkSpeed());
    }

    @Test
    void sprintJumpIsBoostedAndSentToTheClient() {
        game.wear(CoolingMode.OFF);
        game.player.method_5728(true);
        game.player.method_6043();
        double boostedY = 0.42 * 1.33;
        assertEquals(boostedY, game.player.method_18798().field_1351, 1e-9);
        // Upward speed is 0.42 * 1.33 = 0.5586, and x speed is 0.5586 / tan 66° ≈ 0.5586 / 2.246 ≈
        // 0.2487, a climb of 66 degrees along the facing.
        assertEquals(boostedY / Math.tan(Math.toRadians(66)), game.player.method_18798().field_1352, 1e-9);
        // The packet carries the very same velocity object.
        assertTrue(game.player.field_13987.sent.getLast() instanceof class_2743 p && p.velocity() == game.player.method_18798());
    }

    @Test
    void walkingJumpKeepsItsHorizontalSpeed() {
        game.wear(CoolingMode.OFF);
        game.player.method_18800(0.05, 0, 0);
        game.player.method_6043();
        // Without sprint, the x speed 0.05 is untouched.
        assertEquals(0.05, game.player.method_18798().field_1352);
    }

    @Test
    void takeoffInTheTickIsBoostedOnce() {
        game.wear(CoolingMode.OFF);
        game.tick(1);
        game.player.method_24830(false);
        game.player.method_18800(0, 0.42, 0);
        // The player leaves the ground at 0.42 up after a grounded tick, as with a jump on its
        // own; the next two ticks boost it once, to 0.5586, not twice.
        game.tick(2);
        assertEquals(0.42 * 1.33, game.player.method_18798().field_1351, 1e-9);
        assertTrue(game.player.field_13987.sent.getLast() instanceof class_2743 p && p.velocity() == game.player.method_18798());
    }

    @Test
    void spectatorsAreUnaffected() {
        game.wear(CoolingMode.MELT);
        game.player.spectator = true;
        game.set(0, 63, 0, class_2246.field_10164);
        // A spectator gets none of it: the lava stays, the jump keeps 0.42 and no fire resistance
        // is given.
        game.tick(1);
        game.player.method_6043();
        assertTrue(game.is(0, 63, 0, class_2246.field_10164));
        assertEquals(0.42, game.player.method_18798().field_1351);
        assertNull(game.player.method_6112(class_1294.field_5918));
    }
}
