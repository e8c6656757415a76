// Stand-in of the host (Minecraft 1.12.2, Forge, LWJGL 2), not the host.
package net.minecraft.client.settings;

public class KeyBinding {
    public final String description;
    public int keyCode;
    private boolean pressed;
    private int pressTime;

    public KeyBinding(String description, int keyCode, String category) {
        this.description = description;
        this.keyCode = keyCode;
    }

    /** Held now. */
    public boolean func_151470_d() {
        return pressed;
    }

    /** True once for each press. */
    public boolean func_151468_f() {
        if (pressTime == 0)
            return false;
        pressTime--;
        return true;
    }

    public void setDown(boolean down) {
        if (down)
            pressTime++;
        pressed = down;
    }
}
