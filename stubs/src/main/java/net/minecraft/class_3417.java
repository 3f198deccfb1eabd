// Stand-in for Minecraft's SoundEvents: the two that the mod plays, named by their fields.
package net.minecraft;

public final class class_3417 {
    public static final class_3414 field_15081 = class_3414.method_47908(class_2960.method_60655("minecraft", "field_15081"));
    public static final class_3414 field_19198 = class_3414.method_47908(class_2960.method_60655("minecraft", "field_19198"));
}
