// Stand-in for Minecraft's StatusEffects: fire resistance.
package net.minecraft;

public final class class_1294 {
    public static final class_1291 field_5918 = new class_1291();
}
