// Stand-in for Minecraft's Blocks: the ones that the mod reads or places.
package net.minecraft;

public final class class_2246 {
    public static final class_2248 field_10124 = new class_2248("air", class_3612.field_15906);
    public static final class_2248 field_10164 = new class_2248("lava", class_3612.field_15908);
    public static final class_2248 field_10382 = new class_2248("water", class_3612.field_15910);
    public static final class_2248 field_10540 = new class_2248("obsidian", class_3612.field_15906);
    /**
     * One state with no age property, while Minecraft's frosted ice has ages 0 to 3.
     */
    public static final class_2248 field_10384 = new class_2248("frosted_ice", class_3612.field_15906);
    public static final class_2248 field_10036 = new class_2248("fire", class_3612.field_15906);
    public static final class_2248 field_22089 = new class_2248("soul_fire", class_3612.field_15906);
}
