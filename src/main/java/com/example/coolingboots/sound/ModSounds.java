/*
 * Creates two sound events when the class loads, each with a coolingboots id built from its path,
 * and adds each one to a game registry. Calling init triggers that loading.
 */
package com.example.coolingboots.sound;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

public final class ModSounds {
    private ModSounds() {}

    public static final class_3414 BUBBLE = register("bubble");
    public static final class_3414 ICECRACK = register("icecrack");

    private static class_3414 register(String path) {
        class_2960 id = class_2960.method_60655("coolingboots", path);
        return class_2378.method_10230(class_7923.field_41172, id, class_3414.method_47908(id));
    }

    /**
     * The body is empty because the call alone loads the class, which runs both field initializers
     * and registers their sounds.
     */
    public static void init() {
        // touch fields to force static init
    }
}
