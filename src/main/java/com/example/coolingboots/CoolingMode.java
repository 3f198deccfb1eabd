package com.example.coolingboots;

import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

/** The boots' mode, kept in the stack's custom data so that it travels with the stack. */
public enum CoolingMode {
    OFF("off"),
    MELT("melt"),
    PERMANENT("permanent");

    private static final String NBT_KEY = "coolingboots_mode";

    /** Used in the lang keys mode.coolingboots.<key> and as the stored value. */
    public final String key;

    CoolingMode(String key) {
        this.key = key;
    }

    /** OFF -> MELT -> PERMANENT -> OFF. */
    public CoolingMode next() {
        return values()[(ordinal() + 1) % values().length];
    }

    /** The stored mode; OFF where none is stored. */
    public static CoolingMode get(class_1799 stack) {
        String stored = stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461().method_68564(NBT_KEY, OFF.key);
        for (CoolingMode mode : values()) {
            if (mode.key.equals(stored)) return mode;
        }
        return OFF;
    }

    public static void set(class_1799 stack, CoolingMode mode) {
        class_2487 nbt = stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();
        nbt.method_10582(NBT_KEY, mode.key);
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
    }
}
