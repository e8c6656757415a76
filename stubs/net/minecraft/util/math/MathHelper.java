// Stand-in of the host (Minecraft 1.12.2, Forge, LWJGL 2), not the host.
package net.minecraft.util.math;

public class MathHelper {
    /** Wraps an angle in degrees to -180..180. */
    public static float func_76142_g(float degrees) {
        float d = degrees % 360f;
        if (d >= 180f)
            d -= 360f;
        if (d < -180f)
            d += 360f;
        return d;
    }
}
