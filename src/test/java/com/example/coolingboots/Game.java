package com.example.coolingboots;

import com.example.coolingboots.item.ModItems;
import com.example.coolingboots.net.payload.ToggleModeC2SPayload;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2828;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/** A dedicated server with one world and one player on the ground at (0.5, 64, 0.5), facing +x. */
final class Game {
    final MinecraftServer server = new MinecraftServer();
    final class_3218 world = server.addWorld();
    final class_3222 player = server.addPlayer(world);

    Game() {
        player.method_5814(0.5, 64, 0.5);
        player.method_36456(-90f);
        player.method_24830(true);
    }

    class_1799 wear(CoolingMode mode) {
        class_1799 boots = new class_1799(ModItems.COOLING_BOOTS);
        CoolingMode.set(boots, mode);
        player.method_5673(class_1304.field_6166, boots);
        return boots;
    }

    void set(int x, int y, int z, class_2248 block) {
        world.method_8501(new class_2338(x, y, z), block.method_9564());
    }

    boolean is(int x, int y, int z, class_2248 block) {
        return world.method_8320(new class_2338(x, y, z)).method_27852(block);
    }

    void tick(int times) {
        for (int i = 0; i < times; i++) server.tick();
    }

    /** A move packet from the client, handled by the player's connection. */
    void move(double x, double y, double z) {
        player.field_13987.method_12063(new class_2828(x, y, z, player.method_36454(), player.method_36455(), true));
    }

    /** The toggle payload from the client; the server handles it in its next tick. */
    void toggle() {
        ServerPlayNetworking.receive(server, player, new ToggleModeC2SPayload());
        server.tick();
    }

    void permanentAllowed(boolean allowed) {
        server.method_3767().method_20746(ServerRules.ALLOW_PERMANENT).method_20758(allowed, server);
    }
}
