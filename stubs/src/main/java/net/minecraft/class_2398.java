// Stand-in for Minecraft's ParticleTypes: the three that the mod spawns, named by their fields.
package net.minecraft;

public final class class_2398 {
    public static final class_2960 field_11232 = class_2960.method_60655("minecraft", "field_11232");
    public static final class_2960 field_11204 = class_2960.method_60655("minecraft", "field_11204");
    public static final class_2960 field_28013 = class_2960.method_60655("minecraft", "field_28013");
}
