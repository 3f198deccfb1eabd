// Stand-in for Minecraft's EntityVelocityUpdateS2CPacket.
package net.minecraft;

import java.util.UUID;

/**
 * Keyed by UUID, not entity id.
 */
public record class_2743(UUID entity, class_243 velocity) {
    public class_2743(class_1297 entity) { this(entity.method_5667(), entity.method_18798()); }
}
