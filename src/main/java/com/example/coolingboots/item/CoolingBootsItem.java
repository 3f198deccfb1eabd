/*
 * Item class for the boots whose working code is the tooltip: it reads the stack's CoolingMode,
 * prints its translated label, a prompt naming the toggle key and a fixed fire-resistance line.
 * The key name comes from a client-only class reached by reflection, with "V" as the fallback.
 */
package com.example.coolingboots.item;

import com.example.coolingboots.CoolingMode;

import java.util.function.Consumer;

import net.fabricmc.api.EnvType;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;
import net.minecraft.class_3218;

import org.jetbrains.annotations.Nullable;

public class CoolingBootsItem extends class_1792 {

	public CoolingBootsItem(class_1792.class_1793 settings) {
		super(settings);
	}

	@Override
	public void method_7888(class_1799 stack, class_3218 world, class_1297 entity, @Nullable class_1304 slot) {
		super.method_7888(stack, world, entity, slot);
		if (!(entity instanceof class_1657 player)) return;
		class_1799 boots = player.method_6118(class_1304.field_6166);
		if (!boots.method_7960() && boots.method_7909() == this) {
			return;
		}
	}

	@Override
	public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent, Consumer<class_2561> textConsumer, class_1836 type) {
		CoolingMode mode = CoolingMode.get(stack);
		// Mode label
		textConsumer.accept(class_2561.method_43469("tooltip.coolingboots.mode", class_2561.method_43471("mode.coolingboots." + mode.key)).method_27692(class_124.field_1075));
		// Switch prompt with live toggle key (client only)
		String keyName = "V";
		// The lookup runs only in a client environment, so a dedicated server keeps "V" and never
		// tries to load the client keybind class.
		if (FabricLoader.getInstance().getEnvironmentType() == EnvType.CLIENT) {
			try {
				// Loading by name avoids a compile-time reference, so this shared class does not
				// pull client-only code onto the server.
				Class<?> cls = Class.forName("com.example.coolingboots.client.ClientKeybinds");
				// invoke(null) calls a static method; any failure, a missing class or method
				// included, is swallowed and leaves "V", as does a result that is not a text
				// component.
				Object t = cls.getMethod("getToggleKeyText").invoke(null);
				if (t instanceof class_2561 txt) keyName = txt.getString();
			} catch (Throwable ignored) {}
		}
		textConsumer.accept(class_2561.method_43469("tooltip.coolingboots.switch", keyName).method_27692(class_124.field_1062));
		// Fire res summary
		textConsumer.accept(class_2561.method_43471("tooltip.coolingboots.fire_resistance").method_27692(class_124.field_1080));
	}
}
