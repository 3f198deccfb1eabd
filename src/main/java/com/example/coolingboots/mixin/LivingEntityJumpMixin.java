/*
 * Makes jumps higher for players wearing the cooling boots, and launches sprinting or moving
 * players forward at a minimum angle. Two injections target the same jump under different method
 * names; with require = 0 a name that does not exist is skipped instead of failing. Both call one
 * helper that rewrites the velocity the jump has just set.
 */
package com.example.coolingboots.mixin;

import com.example.coolingboots.item.ModItems;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_2743;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1309.class)
public abstract class LivingEntityJumpMixin {
	@Unique
	private static final double JUMP_BOOST_MULTIPLIER = 1.33;
	@Unique
	private static final double SPRINT_JUMP_ANGLE_DEGREES = 66.0;
	@Unique
	private static final double SPRINT_HORIZONTAL_THRESHOLD = 0.1;

	@Inject(method = "jumpFromGround", at = @At("TAIL"), require = 0)
	private void coolingboots$boostJumpFromGround(CallbackInfo ci) {
		this.boostCoolingBootsJump();
	}

	@Inject(method = "method_6043()V", at = @At("TAIL"), require = 0)
	private void coolingboots$boostJumpLegacy(CallbackInfo ci) {
		this.boostCoolingBootsJump();
	}

	@Unique
	private void boostCoolingBootsJump() {
		class_1309 self = (class_1309) (Object) this;
		if (!(self instanceof class_1657 player)) return;
		if (player.method_7325()) return; // spectators unaffected
		class_1799 boots = player.method_6118(class_1304.field_6166);
		if (!boots.method_31574(ModItems.COOLING_BOOTS)) return;

		class_243 v = self.method_18798();
		// Acts only once the jump has given an upward speed; zero or downward motion has nothing
		// to boost.
		if (v.field_1351 <= 0.0) return;

		double boostedY = v.field_1351 * JUMP_BOOST_MULTIPLIER;
		double horizontalSpeed = Math.sqrt(v.field_1352 * v.field_1352 + v.field_1350 * v.field_1350);

		class_243 newVelocity;
		if (player.method_5624() || horizontalSpeed > SPRINT_HORIZONTAL_THRESHOLD) {
			class_243 horizontalDir;
			if (horizontalSpeed > 1.0E-6) {
				horizontalDir = new class_243(v.field_1352 / horizontalSpeed, 0.0, v.field_1350 / horizontalSpeed);
			} else {
				// With almost no horizontal motion the direction comes from the player's yaw
				// instead.
				float yawRad = (float) Math.toRadians(player.method_36454());
				horizontalDir = new class_243(-Math.sin(yawRad), 0.0, Math.cos(yawRad));
			}
			// Horizontal speed that puts the launch 66° above horizontal, e.g. upward 0.42 becomes
			// 0.5586, and 0.5586 / tan 66° ≈ 0.249.
			double desiredHorizontal = boostedY / Math.tan(Math.toRadians(SPRINT_JUMP_ANGLE_DEGREES));
			// Taking the max keeps an already faster run from being slowed by the boost.
			double finalHorizontal = Math.max(horizontalSpeed, desiredHorizontal);
			newVelocity = new class_243(horizontalDir.field_1352 * finalHorizontal, boostedY, horizontalDir.field_1350 * finalHorizontal);
		} else {
			newVelocity = new class_243(v.field_1352, boostedY, v.field_1350);
		}
		self.method_18799(newVelocity);
		// The changed velocity is sent to that player's client in a velocity packet.
		if (player instanceof class_3222 serverPlayer) {
			serverPlayer.field_13987.method_14364(new class_2743(serverPlayer));
		}
	}
}
