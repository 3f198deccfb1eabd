// Stand-in for Minecraft's NbtCompound: string entries.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_2487 {
    /**
     * Holds only strings, while Minecraft's NbtCompound holds any NBT element.
     */
    private final Map<String, String> strings = new HashMap<>();

    public void method_10582(String key, String value) { strings.put(key, value); }

    public String method_68564(String key, String fallback) { return strings.getOrDefault(key, fallback); }

    class_2487 copy() {
        class_2487 copy = new class_2487();
        copy.strings.putAll(strings);
        return copy;
    }
}
