/*
 * Builds one armor material that takes durability, defense, enchantment value, equip sound,
 * toughness, knockback resistance and repair ingredient from an existing material and swaps in its
 * own equipment asset key.
 */
package com.example.coolingboots.item;

import net.minecraft.class_10191;
import net.minecraft.class_10394;
import net.minecraft.class_1740;
import net.minecraft.class_1741;
import net.minecraft.class_5321;

public final class CoolingBootsArmorMaterial {

    private CoolingBootsArmorMaterial() {}

    // Equipment asset key used by the boots' material
    public static final class_5321<class_10394> ASSET_ID = class_10191.method_65368("cooling_boots");

    /**
     * Must stay below ASSET_ID: static fields initialize in order, so create() would read a null
     * asset key if this line came first.
     */
    public static final class_1741 INSTANCE = create();

    private static class_1741 create() {
        var base = class_1740.field_21977;
        int durability = base.comp_3166();
        var defense = base.comp_2298();
        int enchantmentValue = base.comp_3167();
        var equipSound = base.comp_2300();
        float toughness = base.comp_2303();
        float knockbackResistance = base.comp_2304();
        var repairIngredient = base.comp_2301();
        return new class_1741(durability, defense, enchantmentValue, equipSound, toughness, knockbackResistance, repairIngredient, ASSET_ID);
    }
}
