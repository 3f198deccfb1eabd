// Stand-in for Minecraft's EquipmentAsset, the type of an equipment asset key.
package net.minecraft;

public interface class_10394 {}
