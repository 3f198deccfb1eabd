// Stand-in for Minecraft's PlayerAbilities: the walk speed, under the names that the mod looks up.
package net.minecraft;

public class class_1656 {
    private float walkSpeed = 0.1f;

    public float getWalkSpeed() { return walkSpeed; }

    public void setWalkSpeed(float walkSpeed) { this.walkSpeed = walkSpeed; }
}
