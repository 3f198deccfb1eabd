// Stand-in for Minecraft's KeyBinding: a key code and the presses not yet read. method_1420 is a key press.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    private static final List<class_304> ALL = new ArrayList<>();
    private final int code;
    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.code = code;
        ALL.add(this);
    }

    public static void method_1420(int code) {
        for (class_304 binding : ALL) if (binding.code == code) binding.timesPressed++;
    }

    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }

    /** The text of a letter key, whose code is its capital letter. */
    public class_2561 method_16007() { return class_2561.method_43470(String.valueOf((char) code)); }
}
