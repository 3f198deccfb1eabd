// Stand-in for Minecraft's ServerPlayerEntity: joins a world with its connection; its tick counts down effects and fire.
package net.minecraft;

import java.util.Set;
import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    private class_3218 world;
    public final class_3244 field_13987;

    public class_3222(MinecraftServer server, class_3218 world) {
        this.world = world;
        world.method_18456().add(this);
        field_13987 = new class_3244(server, this);
    }

    public class_3218 method_51469() { return world; }

    public void method_5773() {
        tickEffects();
        if (fireTicks > 0) fireTicks--;
    }

    /**
     * Ignores the relative flags, taking coordinates as absolute, and moves the player between no
     * player lists.
     */
    public boolean method_48105(class_3218 world, double x, double y, double z, Set<?> flags, float yaw, float pitch, boolean resetCamera) {
        this.world = world;
        method_5814(x, y, z);
        method_36456(yaw);
        method_36457(pitch);
        return true;
    }
}
