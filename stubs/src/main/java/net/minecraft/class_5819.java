// Stand-in for Minecraft's Random.
package net.minecraft;

import java.util.Random;

/**
 * Wraps an unseeded java.util.Random.
 */
public class class_5819 {
    private final Random random = new Random();

    public float method_43057() { return random.nextFloat(); }
}
