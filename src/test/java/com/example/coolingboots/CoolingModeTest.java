/*
 * Checks CoolingMode on its own: next() wraps PERMANENT back to OFF, and a mode set on one stack
 * reads back from it while a second stack of the same item still reads OFF, so the mode lives on
 * the stack, not on the item.
 */
package com.example.coolingboots;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.class_1792;
import net.minecraft.class_1799;

import org.junit.jupiter.api.Test;

class CoolingModeTest {
    @Test
    void cyclesThroughAllModes() {
        assertEquals(CoolingMode.MELT, CoolingMode.OFF.next());
        assertEquals(CoolingMode.PERMANENT, CoolingMode.MELT.next());
        assertEquals(CoolingMode.OFF, CoolingMode.PERMANENT.next());
    }

    @Test
    void storesTheModeOnTheStackItself() {
        class_1792 item = new class_1792(new class_1792.class_1793());
        class_1799 stack = new class_1799(item);
        class_1799 other = new class_1799(item);
        assertEquals(CoolingMode.OFF, CoolingMode.get(stack));
        CoolingMode.set(stack, CoolingMode.PERMANENT);
        assertEquals(CoolingMode.PERMANENT, CoolingMode.get(stack));
        assertEquals(CoolingMode.OFF, CoolingMode.get(other));
    }
}
