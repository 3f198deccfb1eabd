/*
 * Builds the boots item once during static initialization and adds it to the item registry under
 * coolingboots:cooling_boots when register() is called.
 */
package com.example.coolingboots.item;

import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_8051;

public class ModItems {

	public static final class_2960 COOLING_BOOTS_ID = class_2960.method_60655("coolingboots", "cooling_boots");
	/**
	 * The registry key set here and the registration in register() both use COOLING_BOOTS_ID; max
	 * damage is computed by the slot object from the material's durability value.
	 */
	public static final class_1792 COOLING_BOOTS = new CoolingBootsItem(new class_1792.class_1793()
			.method_63686(class_5321.method_29179(class_7924.field_41197, COOLING_BOOTS_ID))
			.method_66332(CoolingBootsArmorMaterial.INSTANCE, class_8051.field_41937)
			.method_7895(class_8051.field_41937.method_56690(CoolingBootsArmorMaterial.INSTANCE.comp_3166()))
			.method_24359()); // non-flammable when dropped

	public static void register() {
		class_2378.method_10230(class_7923.field_41178, COOLING_BOOTS_ID, COOLING_BOOTS);
	}
}
