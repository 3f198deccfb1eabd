// Stand-in for Minecraft's ServerPlayNetworkHandler: keeps the packets sent to the client and applies move packets.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.MinecraftServer;

public class class_3244 {
    public class_3222 field_14140;
    public final List<Object> sent = new ArrayList<>();

    public class_3244(MinecraftServer server, class_3222 player) { field_14140 = player; }

    public void method_14364(Object packet) { sent.add(packet); }

    public void method_12063(class_2828 packet) {
        field_14140.method_5814(packet.x(), packet.y(), packet.z());
        field_14140.method_36456(packet.yaw());
        field_14140.method_36457(packet.pitch());
        field_14140.method_24830(packet.onGround());
    }
}
