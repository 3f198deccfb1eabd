// Stand-in for Minecraft's client: starting it starts the game on the client side, with an integrated server,
// a world and the client's player. Its tick fires END_CLIENT_TICK, then ticks the integrated server.
package net.minecraft;

import net.fabricmc.api.EnvType;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.minecraft.server.MinecraftServer;

public class class_310 {
    private static class_310 instance;
    public final MinecraftServer server;
    public final class_3222 player;

    public class_310() {
        instance = this;
        FabricLoaderImpl.INSTANCE.startGame(EnvType.CLIENT);
        server = new MinecraftServer();
        player = server.addPlayer(server.addWorld());
    }

    public static class_310 method_1551() { return instance; }

    public void tick() {
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
        server.tick();
    }
}
