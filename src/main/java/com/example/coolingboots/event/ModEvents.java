/*
 * Runs server-side, per-player behaviour while the COOLING_BOOTS item sits in equipment slot
 * field_6166. It turns lava-like and water-like blocks at, below and in front of the player's feet
 * into other blocks, lifts the player out of fluids, clears fire at the feet, and reapplies a
 * speed bonus and an effect each tick. preMovePlayer and tickPlayer both read the stack's
 * CoolingMode, downgrade PERMANENT to MELT when ServerRules forbids it, and reach convertAt
 * through convertStep or, when falling fast, sweepAndConvert. Four static maps keyed by player
 * UUID carry state between calls. The speed bonus is set through reflection on attribute classes,
 * with the abilities walk speed as fallback.
 */
package com.example.coolingboots.event;

import com.example.coolingboots.CoolingMode;
import com.example.coolingboots.ServerRules;
import com.example.coolingboots.item.ModItems;
import com.example.coolingboots.melt.MeltManager;
import com.example.coolingboots.sound.ModSounds;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2743;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_3612;

public final class ModEvents {
    private ModEvents() {}

    /**
     * Feet Y recorded on the previous tickPlayer call, used as the upper end of the fast-fall
     * sweep. It is refreshed on the no-boots, unloaded-position and OFF paths as well as the main
     * path, so the next delta spans a single tick.
     */
    private static final Map<UUID, Double> PREV_FEET_Y = new HashMap<>();
    /**
     * World tick of the last in-front conversion. It is shared by preMovePlayer and tickPlayer, so
     * within one tick only the first caller converts the front column.
     */
    private static final Map<UUID, Long> LAST_FRONT_TICK = new HashMap<>();
    /**
     * Removed when the boots come off, so the next worn tick defaults to the current ground state
     * and cannot report a takeoff.
     */
    private static final Map<UUID, Boolean> PREV_ON_GROUND = new HashMap<>();
    /**
     * World tick of the last stride-jump boost, so the boost applies at most once per tick.
     */
    private static final Map<UUID, Long> LAST_JUMP_BOOST_TICK = new HashMap<>();

    // Maximum number of block layers checked per column when falling fast.
    private static final int SWEEP_MAX_BLOCKS = 4;

    // Walk speed baseline / target (about +33%).
    private static final float DEFAULT_WALK_SPEED = 0.10f;
    /**
     * Used only by the abilities fallback: 0.133 / 0.10 = 1.33, the same ratio the attribute path
     * aims for.
     */
    private static final float BOOTS_WALK_SPEED = 0.133f;
    /**
     * Paired with the multiply-total operation that findMultiplyTotalOperation finds, which scales
     * the total speed by 1 + 0.33.
     */
    private static final double BOOTS_SPEED_MULTIPLIER = 0.33;
    /**
     * The fixed UUID and name let removeSpeedModifier find the same modifier again on later ticks;
     * the identifier-based path uses "coolingboots:boots_speed" instead.
     */
    private static final UUID BOOTS_SPEED_MOD_UUID = UUID.fromString("6d8f4e5a-2cb7-4c6a-8f6e-9c1d2f7b3a10");
    private static final String BOOTS_SPEED_MOD_NAME = "coolingboots_boots_speed";

    // Treat as "fast falling" when moving down faster than this (blocks/tick).
    private static final double FAST_FALL_Y_VELOCITY = -0.55;

    /**
     * Does no work; no listeners are attached here.
     */
    public static void register() {
        // Intentionally empty.
    }

    // Called before the player's movement is processed.
    public static void preMovePlayer(class_3222 player) {
        if (player == null) return;
        // Players for which method_7325 is true are skipped here and in tickPlayer alike.
        if (player.method_7325()) return;

        class_1799 boots = player.method_6118(class_1304.field_6166);
        if (!boots.method_31574(ModItems.COOLING_BOOTS)) return;

        // The pattern binding also gives a typed world for the conversion calls below.
        if (!(player.method_51469() instanceof class_3218 world)) return;
        // Skipped when the player's block position fails method_22340, the same guard tickPlayer
        // uses.
        if (!world.method_22340(player.method_24515())) return;

        CoolingMode mode = CoolingMode.get(boots);
        // The stack itself is rewritten, so the downgrade persists and later reads of the stack
        // return MELT.
        if (!ServerRules.isPermanentAllowed(world) && mode == CoolingMode.PERMANENT) {
            mode = CoolingMode.MELT;
            CoolingMode.set(boots, mode);
            player.field_7498.method_7623();
        }
        if (mode == CoolingMode.OFF) return;

        // convertStep already nudges after converting at the feet or below. nudgeUp only raises
        // vertical speed to at least 0.20, so calling it again here changes nothing unless a
        // front-only conversion happened.
        boolean converted = convertStep(player, world, mode);

        // If we converted something under/near our path, give a tiny upward impulse
        // and clear accumulated fall distance.
        if (converted) {
            nudgeUp(player);
            player.field_6017 = 0.0;
        }

        // If we're (still) inside liquid, push once here to reduce visual "sinking".
        if (preventSinkIntoFluids(player, world)) {
            player.field_6017 = 0.0;
        }
    }

    /**
     * Runs once per tick. The speed bonus and effect are applied before the loaded-position check,
     * so they hold even where conversion is skipped. Takeoff is detected before the OFF return, so
     * the jump boost also works in OFF mode. Unlike preMovePlayer, there is no null check.
     */
    public static void tickPlayer(class_3222 player) {
        if (player.method_7325()) return;

        class_1799 boots = player.method_6118(class_1304.field_6166);
        if (!boots.method_31574(ModItems.COOLING_BOOTS)) {
            // Removing the bonus every tick without boots relies on the reset path being cheap
            // when nothing is set.
            resetMovementBonus(player);
            PREV_FEET_Y.put(player.method_5667(), player.method_5829().field_1322);
            PREV_ON_GROUND.remove(player.method_5667());
            LAST_JUMP_BOOST_TICK.remove(player.method_5667());
            return;
        }

        class_3218 world = player.method_51469();
        applyMovementBonus(player);
        applyFireImmunity(player);
        if (!world.method_22340(player.method_24515())) {
            // Keep prev-y updated to avoid huge deltas when chunks load again.
            PREV_FEET_Y.put(player.method_5667(), player.method_5829().field_1322);
            return;
        }

        CoolingMode mode = CoolingMode.get(boots);
        if (!ServerRules.isPermanentAllowed(world) && mode == CoolingMode.PERMANENT) {
            // Downgrade stored Permanent to Melt so rule OFF behaves deterministically.
            mode = CoolingMode.MELT;
            CoolingMode.set(boots, mode);
            player.field_7498.method_7623();
        }

        // Detect takeoff from ground and apply a small "stride-jump" boost once.
        boolean wasOnGround = PREV_ON_GROUND.getOrDefault(player.method_5667(), player.method_24828());
        boolean onGroundNow = player.method_24828();
        PREV_ON_GROUND.put(player.method_5667(), onGroundNow);
        if (!onGroundNow && wasOnGround) {
            maybeBoostJump(player, world.method_75260());
        }

        if (mode == CoolingMode.OFF) {
            PREV_FEET_Y.put(player.method_5667(), player.method_5829().field_1322);
            return;
        }

        // Lift the player out if their feet are inside a fluid.
        if (preventSinkIntoFluids(player, world)) {
            player.field_6017 = 0.0;
        }

        // With no stored value, prevY equals curY, and sweepAndConvert then returns false on that
        // first tick.
        double prevY = PREV_FEET_Y.getOrDefault(player.method_5667(), player.method_5829().field_1322);
        double curY = player.method_5829().field_1322;
        PREV_FEET_Y.put(player.method_5667(), curY);

        // Example: a vertical velocity of -0.8 is at or below -0.55, so the sweep runs instead of
        // convertStep; at -0.3, convertStep runs.
        boolean fastFalling = player.method_18798().field_1351 <= FAST_FALL_Y_VELOCITY;
        boolean didConvert = fastFalling ? sweepAndConvert(player, world, mode, prevY, curY) : convertStep(player, world, mode);
        if (didConvert) {
            player.field_6017 = 0.0;
        }

        // If the block at our feet is fire or soul fire, clear it.
        class_2338 posFeet = getFeetPos(player);
        // method_36971 is the same per-position gate convertAt applies before it changes a block.
        if (player.method_36971(world, posFeet)) {
            class_2680 feetState = world.method_8320(posFeet);
            if (feetState.method_27852(class_2246.field_10036) || feetState.method_27852(class_2246.field_22089)) {
                world.method_8501(posFeet, class_2246.field_10124.method_9564());
            }
        }
    }

    /**
     * Checks the feet block, the block below it, and, once per tick, the same two heights one step
     * toward the look direction. Example: look x 0.7 and z -0.1 give fx 1 and fz 0, so the front
     * column is at x+1.
     */
    private static boolean convertStep(class_3222 player, class_3218 world, CoolingMode mode) {
        class_2338 feet = getFeetPos(player);
        class_2338 below = feet.method_10074();
        int fx = frontOffsetX(player);
        int fz = frontOffsetZ(player);
        // Called before any conversion because it records the tick at once. A later call in the
        // same tick, such as tickPlayer after preMovePlayer, skips the front column even if
        // nothing was converted.
        boolean doFront = shouldConvertFront(player, world);

        class_2338 frontFeet = feet.method_10069(fx, 0, fz);
        class_2338 frontBelow = below.method_10069(fx, 0, fz);

        boolean converted = false;

        // Convert at our own position and directly below.
        boolean convertedFeet = convertAt(player, world, mode, feet);
        // Both positions are converted unconditionally, not short-circuited, so the block below
        // still converts when the feet block did.
        boolean convertedBelow = convertAt(player, world, mode, below);
        converted |= convertedFeet;
        converted |= convertedBelow;

        // At most once per world tick: also convert the in-front column (feet level and below).
        if (doFront) {
            // The non-short-circuit |= ensures both front positions are attempted even after one
            // converts.
            converted |= convertAt(player, world, mode, frontFeet);
            converted |= convertAt(player, world, mode, frontBelow);
        }

        // Give a small upward push after converting directly under the player.
        if (convertedFeet || convertedBelow) nudgeUp(player);

        return converted;
    }

    // Sweep from "prevY" to "curY" so we don't miss 1-block lava/water layers due to
    // high fall speed between ticks.
    private static boolean sweepAndConvert(class_3222 player, class_3218 world, CoolingMode mode, double prevY, double curY) {
        // Only downward motion is swept. This also covers the first tick, when prevY was defaulted
        // to curY.
        if (curY >= prevY) return false;

        class_2338 base = getFeetPos(player);
        int x = base.method_10263();
        int z = base.method_10260();

        int dx = frontOffsetX(player);
        int dz = frontOffsetZ(player);

        // Floors both heights. Example: prevY 70.3 and curY 67.8 give fromY 70 and toY 67, so y
        // runs 70, 69, 68, 67.
        int fromY = class_3532.method_15357(prevY);
        int toY = class_3532.method_15357(curY);

        // Do two columns:
        // - the player column (x,z)
        // - the in-front column (x+dx, z+dz), with the existing once-per-tick guard
        boolean converted = false;
        // Uses the current x and z for the whole sweep, not where the player was at prevY.
        converted |= sweepFirstFluidLayer(player, world, mode, x, z, fromY, toY);
        if (shouldConvertFront(player, world)) {
            converted |= sweepFirstFluidLayer(player, world, mode, x + dx, z + dz, fromY, toY);
        }
        return converted;
    }

    // Returns true as soon as one fluid block in this column has been converted.
    private static boolean sweepFirstFluidLayer(class_3222 player, class_3218 world, CoolingMode mode, int x, int z, int fromY, int toY) {
        // Only care about the first fluid layer below the feet (cap how far we sweep).
        int steps = SWEEP_MAX_BLOCKS;
        // At most SWEEP_MAX_BLOCKS iterations. Example: fromY 75 and toY 60 stop after y 75, 74,
        // 73, 72. Each iteration also tests y-1, which the next iteration tests again as y. The
        // first conversion ends the column, so at most one block per column changes per call.
        for (int y = fromY; y >= toY && steps-- > 0; y--) {
            class_2338 at = new class_2338(x, y, z);
            // convertAt() handles whichever fluid it is (lava/water).
            if (convertAt(player, world, mode, at)) return true;
            // Also try the block just below in this same column.
            class_2338 below = at.method_10074();
            if (convertAt(player, world, mode, below)) return true;
        }
        return false;
    }

    // Once-per-world-tick guard for in-front conversion.
    private static boolean shouldConvertFront(class_3222 player, class_3218 world) {
        long t = world.method_75260();
        UUID id = player.method_5667();
        Long last = LAST_FRONT_TICK.get(id);
        // The unboxed comparison only blocks a repeat within the same world tick; any other tick
        // is accepted and recorded.
        if (last != null && last == t) return false;
        LAST_FRONT_TICK.put(id, t);
        return true;
    }

    private static class_2338 getFeetPos(class_3222 player) {
        // Lowering by 0.01 before taking the block position means feet at exactly 64.0 map to
        // block 63, the one stood on, while feet at 64.5 map to block 64.
        double eps = 0.01;
        return class_2338.method_49637(player.method_23317(), player.method_5829().field_1322 - eps, player.method_23321());
    }

    // If feet are inside liquid, stop downward motion and move the player onto the top
    // of that block.
    // Returns true if we moved the player this tick.
    private static boolean preventSinkIntoFluids(class_3222 player, class_3218 world) {
        class_2338 feet = getFeetPos(player);
        class_2680 state = world.method_8320(feet);
        // A state counts as lava if either its fluid type matches or the block itself matches, so
        // both checks are needed to cover both forms.
        boolean isLava = state.method_26227().method_15772() == class_3612.field_15908 ||
                state.method_27852(class_2246.field_10164);
        boolean isWater = state.method_26227().method_15772() == class_3612.field_15910 ||
                state.method_27852(class_2246.field_10382);
        if (!isLava && !isWater) return false;

        // Example: a feet block at y 63 gives topY 64.0001. A player at 64.0 or higher is left
        // alone, while one at 63.7 is moved to 64.0001.
        double topY = feet.method_10264() + 1.0001; // just above block top
        if (player.method_5829().field_1322 >= topY - 0.0001) return false;

        class_243 v = player.method_18798();
        // Only a downward vertical component is cleared; horizontal motion and upward speed are
        // kept.
        if (v.field_1351 < 0.0) {
            player.method_18800(v.field_1352, 0.0, v.field_1350);
        }
        // x and z stay unchanged, and teleportKeepLook keeps yaw and pitch, so only height
        // changes.
        teleportKeepLook(player, world, player.method_23317(), topY, player.method_23321());
        return true;
    }

    private static void teleportKeepLook(class_3222 player, class_3218 world, double x, double y, double z) {
        float yaw = player.method_36454();
        float pitch = player.method_36455();
        player.method_48105(world, x, y, z, Collections.emptySet(), yaw, pitch, false);
    }

    private static void nudgeUp(class_3222 player) {
        class_243 v = player.method_18798();
        // Keep small values to avoid launching; just enough for liquid float + grounded "hop".
        double newY = Math.max(v.field_1351, 0.20);
        player.method_18800(v.field_1352, newY, v.field_1350);
    }

    private static boolean convertAt(class_3222 player, class_3218 world, CoolingMode mode, class_2338 pos) {
        // When the gate refuses the position, the block is left unchanged and the call counts as
        // no conversion.
        if (!player.method_36971(world, pos)) return false;

        class_2680 state = world.method_8320(pos);
        boolean isLava = state.method_26227().method_15772() == class_3612.field_15908
                || state.method_27852(class_2246.field_10164);
        if (isLava) {
            // Lava is checked before water. The original and placed states go to MeltManager.queue
            // only in MELT mode, so PERMANENT never queues them.
            class_2680 placed = class_2246.field_10540.method_9564();
            world.method_8501(pos, placed);
            steamFx(world, pos);
            if (mode == CoolingMode.MELT) {
                MeltManager.queue(world, pos, state, placed);
            }
            return true;
        }

        boolean isWater = state.method_26227().method_15772() == class_3612.field_15910
                || state.method_27852(class_2246.field_10382);
        if (isWater) {
            class_2680 placed = class_2246.field_10384.method_9564();
            world.method_8501(pos, placed);
            frostFx(world, pos);
            if (mode == CoolingMode.MELT) {
                MeltManager.queue(world, pos, state, placed);
            }
            return true;
        }

        return false;
    }

    private static void steamFx(class_3218 world, class_2338 pos) {
        // The effect position is the vector from method_24953 raised by 0.55; steamFx uses 12
        // particles against frostFx's 10.
        class_243 center = class_243.method_24953(pos).method_1031(0.0, 0.55, 0.0);
        world.method_65096(
                class_2398.field_11204,
                center.field_1352,
                center.field_1351,
                center.field_1350,
                12,
                0.25,
                0.15,
                0.25,
                0.01
        );
        // Pitch is 1.0 plus 0.2 times the random value from field_9229; for example, 0.5 gives
        // 1.1. Volume is fixed at 0.70.
        world.method_8396(
                null,
                pos,
                class_3417.field_19198,
                class_3419.field_15245,
                0.70f,
                1.0f + world.field_9229.method_43057() * 0.20f
        );
    }

    private static void frostFx(class_3218 world, class_2338 pos) {
        class_243 center = class_243.method_24953(pos).method_1031(0.0, 0.55, 0.0);
        world.method_65096(
                class_2398.field_28013,
                center.field_1352,
                center.field_1351,
                center.field_1350,
                10,
                0.25,
                0.15,
                0.25,
                0.01
        );
        world.method_8396(
                null,
                pos,
                ModSounds.ICECRACK,
                class_3419.field_15245,
                0.70f,
                1.0f + world.field_9229.method_43057() * 0.20f
        );
    }

    // Front-of-player offset (-1/0/1 per axis) so we can preemptively handle lava/water in our path.
    private static int frontOffsetX(class_3222 player) {
        // Uses the look direction; an axis counts only when the look vector leans clearly along it.
        var look = player.method_5720();
        if (Math.abs(look.field_1352) < 0.25) return 0;
        return look.field_1352 > 0.0 ? 1 : -1;
    }

    private static int frontOffsetZ(class_3222 player) {
        var look = player.method_5720();
        if (Math.abs(look.field_1350) < 0.25) return 0;
        return look.field_1350 > 0.0 ? 1 : -1;
    }

    /**
     * Multiplies upward speed by 1.33 only while rising faster than 0.01 per tick. Example: 0.42
     * becomes 0.5586. The tick is recorded only after the boost and send succeed, so a failure
     * leaves it unrecorded.
     */
    private static void maybeBoostJump(class_3222 player, long worldTick) {
        try {
            Long lastTick = LAST_JUMP_BOOST_TICK.get(player.method_5667());
            if (lastTick != null && lastTick == worldTick) return;

            class_243 v = player.method_18798();
            if (v.field_1351 <= 0.01) return;

            player.method_18800(v.field_1352, v.field_1351 * 1.33, v.field_1350);
            player.field_13987.method_14364(new class_2743(player));
            LAST_JUMP_BOOST_TICK.put(player.method_5667(), worldTick);
        } catch (Throwable ignored) {
            // Best effort only.
        }
    }

    /**
     * Called every tick. The attribute path is tried first, and if it reports success, the
     * abilities fallback is skipped. The fallback writes only when the current walk speed differs
     * from 0.133 by more than 0.0001, and syncs only when a write succeeded.
     */
    private static void applyMovementBonus(class_3222 player) {
        try {
            if (tryApplyAttributeMovementBonus(player)) return;
        } catch (Throwable ignored) {
            // Best effort only.
        }

        try {
            Object abilities = player.method_31549();
            Float current = readWalkSpeed(abilities);
            if (current != null && Math.abs(current - BOOTS_WALK_SPEED) <= 0.0001f) return;
            if (writeWalkSpeed(abilities, BOOTS_WALK_SPEED)) {
                syncAbilities(player);
            }
        } catch (Throwable ignored) {
            // Best effort only.
        }
    }

    /**
     * The fallback returns without writing when the speed cannot be read, unlike
     * applyMovementBonus, which writes even then.
     */
    private static void resetMovementBonus(class_3222 player) {
        try {
            if (tryResetAttributeMovementBonus(player)) return;
        } catch (Throwable ignored) {
            // Best effort only.
        }

        try {
            Object abilities = player.method_31549();
            Float current = readWalkSpeed(abilities);
            if (current == null) return;
            if (Math.abs(current - DEFAULT_WALK_SPEED) <= 0.0001f) return;
            if (writeWalkSpeed(abilities, DEFAULT_WALK_SPEED)) {
                syncAbilities(player);
            }
        } catch (Throwable ignored) {
            // Best effort only.
        }
    }

    /**
     * Takes Object so the method lookups work on whichever names exist at runtime. Any existing
     * copy of the modifier is removed first, so the add methods tried in order never stack
     * duplicates across ticks. A false result sends the caller to the abilities fallback.
     */
    private static boolean tryApplyAttributeMovementBonus(Object player) {
        Object attributeInstance = getMovementAttributeInstance(player);
        if (attributeInstance == null) return false;

        Object modifier = createSpeedModifier();
        if (modifier == null) return false;

        removeSpeedModifier(attributeInstance, modifier);
        return invokeFirst(
                attributeInstance,
                new String[] {"addOrUpdateTransientModifier", "addTransientModifier", "addTemporaryModifier", "addPersistentModifier"},
                modifier
        );
    }

    private static boolean tryResetAttributeMovementBonus(Object player) {
        Object attributeInstance = getMovementAttributeInstance(player);
        if (attributeInstance == null) return false;
        // Returns true whenever any remove method was invoked without an exception, whether or not
        // a modifier was present.
        return removeSpeedModifier(attributeInstance, null);
    }

    /**
     * Tries getAttribute before getAttributeInstance and accepts a one-parameter method whose
     * parameter takes the key. The first invocation that does not throw is returned, even if its
     * result is null.
     */
    private static Object getMovementAttributeInstance(Object player) {
        Object attributeKey = getMovementAttributeKey();
        if (attributeKey == null) return null;

        for (String methodName : new String[] {"getAttribute", "getAttributeInstance"}) {
            for (Method method : player.getClass().getMethods()) {
                if (!method.getName().equals(methodName)) continue;
                if (method.getParameterCount() != 1) continue;
                Class<?> param = method.getParameterTypes()[0];
                if (!param.isInstance(attributeKey) && !param.isAssignableFrom(attributeKey.getClass())) continue;
                try {
                    return method.invoke(player, attributeKey);
                } catch (Throwable ignored) {
                }
            }
        }
        return null;
    }

    /**
     * Returns the first public static field that resolves, trying both class names and both field
     * names in order; null when none loads.
     */
    private static Object getMovementAttributeKey() {
        for (String className : new String[] {
                "net.minecraft.entity.attribute.EntityAttributes",
                "net.minecraft.world.entity.ai.attributes.Attributes"
        }) {
            try {
                Class<?> attributesClass = Class.forName(className);
                for (String fieldName : new String[] {"GENERIC_MOVEMENT_SPEED", "MOVEMENT_SPEED"}) {
                    try {
                        return attributesClass.getField(fieldName).get(null);
                    } catch (Throwable ignored) {
                    }
                }
            } catch (Throwable ignored) {
            }
        }
        return null;
    }

    /**
     * Uses the first modifier class that loads and needs a multiply-total constant. Each public
     * constructor is then matched against five parameter shapes in turn. A throwing constructor
     * moves the scan on, and null means the attribute path is abandoned.
     */
    private static Object createSpeedModifier() {
        Class<?> modifierClass = null;
        for (String className : new String[] {
                "net.minecraft.entity.attribute.EntityAttributeModifier",
                "net.minecraft.world.entity.ai.attributes.AttributeModifier"
        }) {
            try {
                modifierClass = Class.forName(className);
                break;
            } catch (Throwable ignored) {
            }
        }
        if (modifierClass == null) return null;

        Object operation = findMultiplyTotalOperation(modifierClass);
        if (operation == null) return null;

        // Computed once before the scan; the two identifier-based shapes need it to be non-null.
        Object idObject = createModifierId();
        for (Constructor<?> ctor : modifierClass.getConstructors()) {
            Class<?>[] params = ctor.getParameterTypes();
            try {
                if (params.length == 4
                        && params[0] == UUID.class
                        && params[1] == String.class
                        && (params[2] == double.class || params[2] == Double.class)
                        && params[3].isInstance(operation)) {
                    return ctor.newInstance(BOOTS_SPEED_MOD_UUID, BOOTS_SPEED_MOD_NAME, BOOTS_SPEED_MULTIPLIER, operation);
                }
                if (params.length == 3
                        && params[0] == UUID.class
                        && (params[1] == double.class || params[1] == Double.class)
                        && params[2].isInstance(operation)) {
                    return ctor.newInstance(BOOTS_SPEED_MOD_UUID, BOOTS_SPEED_MULTIPLIER, operation);
                }
                if (params.length == 3
                        && params[0] == String.class
                        && (params[1] == double.class || params[1] == Double.class)
                        && params[2].isInstance(operation)) {
                    return ctor.newInstance(BOOTS_SPEED_MOD_NAME, BOOTS_SPEED_MULTIPLIER, operation);
                }
                if (params.length == 3
                        && idObject != null
                        && params[0].isInstance(idObject)
                        && (params[1] == double.class || params[1] == Double.class)
                        && params[2].isInstance(operation)) {
                    return ctor.newInstance(idObject, BOOTS_SPEED_MULTIPLIER, operation);
                }
                if (params.length == 4
                        && idObject != null
                        && params[0].isInstance(idObject)
                        && params[1] == String.class
                        && (params[2] == double.class || params[2] == Double.class)
                        && params[3].isInstance(operation)) {
                    return ctor.newInstance(idObject, BOOTS_SPEED_MOD_NAME, BOOTS_SPEED_MULTIPLIER, operation);
                }
            } catch (Throwable ignored) {
            }
        }
        return null;
    }

    /**
     * For each class that loads, tries static of or fromNamespaceAndPath with two String
     * parameters, then a two-String constructor, all with "coolingboots" and "boots_speed". If a
     * class loads but none of these work, the next class name is tried.
     */
    private static Object createModifierId() {
        for (String className : new String[] {
                "net.minecraft.util.Identifier",
                "net.minecraft.resources.Identifier",
                "net.minecraft.resources.ResourceLocation"
        }) {
            try {
                Class<?> identifierClass = Class.forName(className);

                for (String methodName : new String[] {"of", "fromNamespaceAndPath"}) {
                    for (Method method : identifierClass.getMethods()) {
                        if (!method.getName().equals(methodName)) continue;
                        if (method.getParameterCount() != 2) continue;
                        Class<?>[] params = method.getParameterTypes();
                        if (params[0] == String.class && params[1] == String.class) {
                            return method.invoke(null, "coolingboots", "boots_speed");
                        }
                    }
                }

                try {
                    return identifierClass.getConstructor(String.class, String.class).newInstance("coolingboots", "boots_speed");
                } catch (Throwable ignored) {
                }
            } catch (Throwable ignored) {
            }
        }
        return null;
    }

    /**
     * Within each nested enum, ADD_MULTIPLIED_TOTAL is preferred over MULTIPLY_TOTAL. The first
     * enum holding either one wins.
     */
    private static Object findMultiplyTotalOperation(Class<?> modifierClass) {
        for (Class<?> nested : modifierClass.getDeclaredClasses()) {
            if (!nested.isEnum()) continue;
            Object exact = findEnumConstant(nested, "ADD_MULTIPLIED_TOTAL");
            if (exact != null) return exact;
            exact = findEnumConstant(nested, "MULTIPLY_TOTAL");
            if (exact != null) return exact;
        }
        return null;
    }

    /**
     * Compares by Enum.name(). Non-enum classes give null constants and so return null.
     */
    private static Object findEnumConstant(Class<?> enumClass, String name) {
        try {
            Object[] constants = enumClass.getEnumConstants();
            if (constants == null) return null;
            for (Object constant : constants) {
                if (constant instanceof Enum<?> e && e.name().equals(name)) {
                    return constant;
                }
            }
        } catch (Throwable ignored) {
        }
        return null;
    }

    /**
     * Tries every one-parameter removeModifier or tryRemoveModifier method rather than stopping at
     * the first. Each method gets the UUID, the identifier or the modifier, in that priority by
     * parameter type. When the reset path passes a null modifier, only the UUID and identifier
     * routes remain.
     */
    private static boolean removeSpeedModifier(Object attributeInstance, Object modifier) {
        Object idObject = createModifierId();
        boolean removed = false;
        for (Method method : attributeInstance.getClass().getMethods()) {
            if (!method.getName().equals("removeModifier") && !method.getName().equals("tryRemoveModifier")) continue;
            if (method.getParameterCount() != 1) continue;
            Class<?> param = method.getParameterTypes()[0];
            try {
                if (param == UUID.class) {
                    method.invoke(attributeInstance, BOOTS_SPEED_MOD_UUID);
                    removed = true;
                } else if (idObject != null && param.isInstance(idObject)) {
                    method.invoke(attributeInstance, idObject);
                    removed = true;
                } else if (modifier != null && param.isInstance(modifier)) {
                    method.invoke(attributeInstance, modifier);
                    removed = true;
                }
            } catch (Throwable ignored) {
            }
        }
        return removed;
    }

    /**
     * Name order sets priority: the first method whose single parameter accepts arg and whose
     * invocation does not throw ends the search.
     */
    private static boolean invokeFirst(Object target, String[] methodNames, Object arg) {
        for (String methodName : methodNames) {
            for (Method method : target.getClass().getMethods()) {
                if (!method.getName().equals(methodName)) continue;
                if (method.getParameterCount() != 1) continue;
                Class<?> param = method.getParameterTypes()[0];
                if (!param.isInstance(arg)) continue;
                try {
                    method.invoke(target, arg);
                    return true;
                } catch (Throwable ignored) {
                }
            }
        }
        return false;
    }

    private static void applyFireImmunity(class_3222 player) {
        try {
            // A 10-tick effect is re-added every tick, so it lasts while the boots are worn and
            // runs out within 10 ticks after they come off.
            player.method_6092(new class_1293(class_1294.field_5918, 10, 0, false, false, false));
            // Also clear any burning already in progress.
            if (player.method_5809()) {
                player.method_5646();
            }
        } catch (Throwable ignored) {
            // Best effort only.
        }
    }

    /**
     * Tries the names in order and returns the first numeric result as a float, or null when no
     * getter works.
     */
    private static Float readWalkSpeed(Object abilities) {
        for (String name : new String[] {"getWalkSpeed", "getWalkingSpeed", "method_7253"}) {
            try {
                Object value = abilities.getClass().getMethod(name).invoke(abilities);
                if (value instanceof Number number) {
                    return number.floatValue();
                }
            } catch (Throwable ignored) {
            }
        }
        return null;
    }

    private static boolean writeWalkSpeed(Object abilities, float value) {
        // Returns true after the first setter taking a float is invoked without throwing.
        for (String name : new String[] {"setWalkSpeed", "setWalkingSpeed", "method_7250"}) {
            try {
                abilities.getClass().getMethod(name, float.class).invoke(abilities, value);
                return true;
            } catch (Throwable ignored) {
            }
        }
        return false;
    }

    private static void syncAbilities(class_3222 player) {
        // Stops after the first no-argument method that invokes without an exception; if none
        // works, nothing is sent.
        for (String name : new String[] {"sendAbilitiesUpdate", "onUpdateAbilities", "method_7355"}) {
            try {
                player.getClass().getMethod(name).invoke(player);
                return;
            } catch (Throwable ignored) {
            }
        }
    }

}
