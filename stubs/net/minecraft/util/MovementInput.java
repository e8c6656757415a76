// Stand-in of the host (Minecraft 1.12.2, Forge, LWJGL 2), not the host.
package net.minecraft.util;

public class MovementInput {
    /** Strafe: left is positive. */
    public float field_78902_a;
    /** Forward: forward is positive. */
    public float field_192832_b;
    public boolean field_78901_c;
    public boolean field_78899_d;
}
