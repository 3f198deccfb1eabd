// Stand-in for Minecraft's ScreenHandler: counts the inventory syncs sent to the client.
package net.minecraft;

public class class_1703 {
    public int syncs;

    public void method_7623() { syncs++; }
}
