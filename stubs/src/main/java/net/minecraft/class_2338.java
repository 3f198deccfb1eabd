// Stand-in for Minecraft's BlockPos.
package net.minecraft;

public record class_2338(int method_10263, int method_10264, int method_10260) {
    public static class_2338 method_49637(double x, double y, double z) {
        return new class_2338(class_3532.method_15357(x), class_3532.method_15357(y), class_3532.method_15357(z));
    }

    public class_2338 method_10062() { return this; }

    public long method_10063() {
        return ((long) (method_10263 & 0x3FFFFFF) << 38) | ((long) (method_10260 & 0x3FFFFFF) << 12) | (method_10264 & 0xFFF);
    }

    public class_2338 method_10074() { return method_10069(0, -1, 0); }

    public class_2338 method_10069(int dx, int dy, int dz) { return new class_2338(method_10263 + dx, method_10264 + dy, method_10260 + dz); }

    /**
     * Prints x,y,z, unlike the game's form with named fields.
     */
    @Override
    public String toString() { return method_10263 + "," + method_10264 + "," + method_10260; }
}
