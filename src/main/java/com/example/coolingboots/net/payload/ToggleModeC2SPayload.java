/*
 * Defines the message the toggle key sends to the server under the id coolingboots:toggle_mode.
 */
package com.example.coolingboots.net.payload;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/** Sent by the client's toggle key; carries no data. */
public record ToggleModeC2SPayload() implements class_8710 {
    /**
     * The codec and the server receiver are both looked up by this id, so both must be registered
     * under it.
     */
    public static final class_8710.class_9154<ToggleModeC2SPayload> ID =
            new class_8710.class_9154<>(class_2960.method_60655("coolingboots", "toggle_mode"));
    public static final class_9139<class_9129, ToggleModeC2SPayload> CODEC = class_9139.method_56431(new ToggleModeC2SPayload());

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
