// Stand-in for Minecraft's Formatting: the three colours of the tooltip.
package net.minecraft;

public enum class_124 { field_1075, field_1062, field_1080 }
