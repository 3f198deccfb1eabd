// Stand-in for Fabric API's ServerPlayNetworking: global receivers, and the delivery of a client's payload,
// encoded and decoded through its registered codec, to the receiver for that client's player.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking {
    private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(id, handler) == null;
    }

    /**
     * Not in Fabric API: runs the receiver at once on the calling thread, after a codec round
     * trip.
     */
    @SuppressWarnings("unchecked")
    public static <T extends class_8710> void receive(MinecraftServer server, class_3222 player, T payload) {
        class_9139<? super class_9129, T> codec = PayloadTypeRegistry.playC2S().codec(payload.method_56479());
        class_9129 buf = new class_9129();
        codec.encode(buf, payload);
        T decoded = codec.decode(buf);
        PlayPayloadHandler<T> handler = (PlayPayloadHandler<T>) RECEIVERS.get(payload.method_56479());
        if (handler != null) handler.receive(decoded, new Context(server, player));
    }

    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    /**
     * Fabric API's Context also gives a response sender.
     */
    public record Context(MinecraftServer server, class_3222 player) {}
}
