// Stand-in for Minecraft's BlockState.
package net.minecraft;

public class class_2680 {
    private final class_2248 block;

    class_2680(class_2248 block) { this.block = block; }

    public class_2248 method_26204() { return block; }

    public boolean method_27852(class_2248 block) { return this.block == block; }

    public class_3610 method_26227() { return new class_3610(block.fluid); }

    /**
     * Prints the bare name, unlike the game's Block{id} form.
     */
    @Override
    public String toString() { return block.name; }
}
