package com.example.coolingboots.melt;

import com.example.coolingboots.sound.ModSounds;

import it.unimi.dsi.fastutil.longs.LongOpenHashSet;
import it.unimi.dsi.fastutil.longs.LongSet;
import it.unimi.dsi.fastutil.objects.Object2ObjectOpenHashMap;

import java.util.Comparator;
import java.util.Map;
import java.util.PriorityQueue;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1657;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3612;
import net.minecraft.server.MinecraftServer;

/**
 * In-session scheduler that reverts placed blocks to their original states
 * after a delay. If a player stands in the target space, the rollback waits until the space is clear.
 */
public final class MeltManager {
	private MeltManager() {}

	public static final int MELT_TICKS = 300; // 15 seconds

	// In-memory queue per world; not persisted across restarts
	private static final Map<class_3218, PriorityQueue<Entry>> QUEUES = new Object2ObjectOpenHashMap<>();
	// Track which entries have already triggered their "bubble" near-end sound
	private static final Map<class_3218, LongSet> BUBBLE_PLAYED = new Object2ObjectOpenHashMap<>();

	public static void register() {
		ServerTickEvents.END_SERVER_TICK.register(MeltManager::onServerTick);
	}

	public static void queue(class_3218 world, class_2338 pos, class_2680 original, class_2680 placed) {
		long now = world.method_75260();
		long due = now + MELT_TICKS;
		Entry e = new Entry(pos.method_10062(), original, placed, now, due);
		// Entries are ordered by dueTick only, so the head is always the soonest due.
		QUEUES.computeIfAbsent(world, w -> new PriorityQueue<>(Comparator.comparingLong(entry -> entry.dueTick))).add(e);
	}

	private static void onServerTick(MinecraftServer server) {
		for (class_3218 world : server.method_3738()) {
			PriorityQueue<Entry> q = QUEUES.get(world);
			if (q == null || q.isEmpty()) continue;
			long now = world.method_75260();

			// Process a bounded budget per tick to avoid spikes
			int budget = 512;
			// Every polled entry uses budget, including dropped and postponed ones. Anything left
			// over waits for the next tick.
			while (budget-- > 0 && !q.isEmpty()) {
				Entry e = q.peek();
				// Because of the dueTick ordering, nothing behind a pending head is due either.
				// Crack stages are refreshed only on ticks that reach a pending head with budget
				// left.
				if (e.dueTick > now) {
					// Not due yet; update cracks for pending entries and stop
					updateCracks(world, q, now);
					break;
				}
				q.poll();

				// An entry whose position is not loaded when due waits like a postponed one.
				if (!world.method_22340(e.pos)) { // unloaded
					q.add(e.postpone(now + 20));
					continue;
				}

				class_2680 current = world.method_8320(e.pos);
				// If player removed/replaced (e.g., broke it), skip rollback
				if (!current.method_27852(e.placed.method_26204())) {
					// Ensure any cracking overlay is cleared and skip
					clearCrack(world, e);
					continue;
				}

				// If any player is inside this block cell, postpone
				class_238 cell = new class_238(e.pos);
				// A postponed entry keeps its startTick, so its bubble key is unchanged and the
				// sound is not replayed.
				if (!world.method_8390(class_1657.class, cell, p -> true).isEmpty()) {
					q.add(e.postpone(now + 20)); // try again in 1s
					continue;
				}

				// Revert to original
				world.method_8652(e.pos, e.original, 3);
				// Clear cracking overlay once reverted
				clearCrack(world, e);
				meltFx(world, e.pos, e.original);
			}

			// Removes the emptied queue so QUEUES keeps no empty queues. queue() creates a new one
			// on demand.
			if (q.isEmpty()) QUEUES.remove(world);
		}
	}

	// Compute and send cracking overlay updates for the current queue
	private static void updateCracks(class_3218 world, PriorityQueue<Entry> q, long now) {
		int shown = 0;
		for (Entry e : q) {
			// PriorityQueue iteration is not sorted, so these 64 are not necessarily the soonest
			// due. Unloaded entries still count toward the limit.
			if (shown++ >= 64) break; // limit updates per tick
			if (!world.method_22340(e.pos)) continue;
			long total = e.dueTick - e.startTick;
			long elapsed = now - e.startTick;
			if (total <= 0) continue;
			// Play custom "bubble" sound 1 second before rollback
			long remaining = e.dueTick - now;
			// The sound plays on the first refresh within the last 20 ticks, and the mark stops
			// later ticks from repeating it.
			if (remaining > 0 && remaining <= 20 && !hasBubblePlayed(world, e)) {
				world.method_8396(null, e.pos, ModSounds.BUBBLE, class_3419.field_15245, 0.7f, 1.0f);
				markBubblePlayed(world, e);
			}
			// For example, 150 of 300 ticks elapsed gives 1500 / 300 = stage 5. A postponed entry
			// past its first due tick stays clamped at 9.
			int stage = (int)Math.min(9L, Math.max(0L, (elapsed * 10) / total)); // 0..9
			// Must match the formula in clearCrack, or the -1 sent there would not clear this
			// overlay.
			int id = (e.pos.method_10263() * 7_340_033) ^ (e.pos.method_10264() * 19_349_663) ^ (e.pos.method_10260() * 83_492_791);
			// Always send an update reflecting the current stage to avoid flicker
			world.method_8517(id, e.pos, stage);
		}
	}

	private static void clearCrack(class_3218 world, Entry e) {
		int id = (e.pos.method_10263() * 7_340_033) ^ (e.pos.method_10264() * 19_349_663) ^ (e.pos.method_10260() * 83_492_791);
		world.method_8517(id, e.pos, -1);
		clearBubblePlayed(world, e);
	}

	private static void meltFx(class_3218 world, class_2338 pos, class_2680 toState) {
		class_243 c = class_243.method_24953(pos).method_1031(0, 0.55, 0);
		if (toState.method_26227().method_15772() != class_3612.field_15908 && !toState.method_27852(class_2246.field_10164)) {
			world.method_65096(class_2398.field_11232, c.field_1352, c.field_1351, c.field_1350, 10, 0.25, 0.15, 0.25, 0.01);
			world.method_8396(null, pos, class_3417.field_15081, class_3419.field_15245, 0.5f, 1.4f);
		} else {
			world.method_65096(class_2398.field_11204, c.field_1352, c.field_1351, c.field_1350, 10, 0.25, 0.15, 0.25, 0.01);
			world.method_8396(null, pos, class_3417.field_19198, class_3419.field_15245, 0.6f, 1.0f);
		}
	}

	/**
	 * postpone() keeps startTick and replaces only dueTick, so crack progress and the bubble key
	 * stay tied to the first queue time.
	 */
	private record Entry(class_2338 pos, class_2680 original, class_2680 placed, long startTick, long dueTick) {
		Entry postpone(long newDue) { return new Entry(pos, original, placed, startTick, newDue); }
	}

	// === Bubble sound scheduling (1 second before melt) ===
	private static long bubbleKey(Entry e) {
		return e.pos.method_10063() ^ (e.startTick << 1);
	}

	private static void markBubblePlayed(class_3218 world, Entry e) {
		BUBBLE_PLAYED.computeIfAbsent(world, w -> new LongOpenHashSet()).add(bubbleKey(e));
	}

	private static boolean hasBubblePlayed(class_3218 world, Entry e) {
		LongSet set = BUBBLE_PLAYED.get(world);
		return set != null && set.contains(bubbleKey(e));
	}

	private static void clearBubblePlayed(class_3218 world, Entry e) {
		LongSet set = BUBBLE_PLAYED.get(world);
		if (set != null) {
			set.remove(bubbleKey(e));
			if (set.isEmpty()) BUBBLE_PLAYED.remove(world);
		}
	}
}
