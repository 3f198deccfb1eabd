// Stand-in for Minecraft's ServerWorld: block states (air where none is set), players and a tick count. What it
// would send to clients (block-breaking stages, particles, sounds) is kept in log.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import net.minecraft.server.MinecraftServer;

public class class_3218 {
    private final MinecraftServer server;
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final List<class_3222> players = new ArrayList<>();
    private long time;
    public final class_5819 field_9229 = new class_5819();
    public final List<String> log = new ArrayList<>();

    public class_3218(MinecraftServer server) { this.server = server; }

    public MinecraftServer method_8503() { return server; }

    public List<class_3222> method_18456() { return players; }

    public long method_75260() { return time; }

    public void tick() {
        time++;
        for (class_3222 player : new ArrayList<>(players)) player.method_5773();
    }

    public boolean method_22340(class_2338 pos) { return true; }

    public class_2680 method_8320(class_2338 pos) { return blocks.getOrDefault(pos, class_2246.field_10124.method_9564()); }

    public boolean method_8501(class_2338 pos, class_2680 state) { return method_8652(pos, state, 3); }

    /**
     * Flags are ignored: the state is only stored and true returned, with none of the game's
     * neighbour updates or client syncs.
     */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        blocks.put(pos, state);
        return true;
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        // Searches only this world's players, while the game searches every entity.
        for (class_3222 p : players) if (type.isInstance(p) && p.method_5829().method_994(box) && predicate.test(type.cast(p))) found.add(type.cast(p));
        return found;
    }

    public void method_8517(int entityId, class_2338 pos, int stage) { log.add("crack " + pos + " " + stage); }

    public int method_65096(class_2960 particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        log.add("particle " + particle + " " + count);
        // Returns the requested count, while the game returns how many players the particles were
        // sent to.
        return count;
    }

    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        log.add("sound " + sound.id() + " " + pos);
    }
}
