// Stand-in for Minecraft's StatusEffectInstance: an effect and the ticks that it has left.
package net.minecraft;

public class class_1293 {
    final class_1291 type;
    int duration;

    public class_1293(class_1291 type, int duration, int amplifier, boolean ambient, boolean showParticles, boolean showIcon) {
        this.type = type;
        this.duration = duration;
    }

    public int method_5584() { return duration; }
}
