// Stand-in for Minecraft's server: starting one starts the game (the loader calls the mods' entrypoints once).
// Each tick runs the tasks queued with execute, ticks each world and its players, then fires END_SERVER_TICK.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import net.fabricmc.api.EnvType;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.minecraft.class_1928;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class MinecraftServer {
    private final List<class_3218> worlds = new ArrayList<>();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private final class_1928 gameRules;

    public MinecraftServer() {
        FabricLoaderImpl.INSTANCE.startGame(EnvType.SERVER);
        gameRules = new class_1928();
    }

    public class_3218 addWorld() {
        class_3218 world = new class_3218(this);
        worlds.add(world);
        return world;
    }

    public class_3222 addPlayer(class_3218 world) { return new class_3222(this, world); }

    public Iterable<class_3218> method_3738() { return worlds; }

    public class_1928 method_3767() { return gameRules; }

    public void execute(Runnable task) { tasks.add(task); }

    public void tick() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        for (class_3218 world : worlds) world.tick();
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }
}
