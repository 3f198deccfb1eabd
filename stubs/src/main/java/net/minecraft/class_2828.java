// Stand-in for Minecraft's PlayerMoveC2SPacket.
package net.minecraft;

public record class_2828(double x, double y, double z, float yaw, float pitch, boolean onGround) {}
