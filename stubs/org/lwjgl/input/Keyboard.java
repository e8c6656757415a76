// Stand-in of the host (Minecraft 1.12.2, Forge, LWJGL 2), not the host.
package org.lwjgl.input;

/** The keyboard device: key codes and which physical keys are down, set by the host. */
public class Keyboard {
    public static final int KEY_ESCAPE = 1;
    public static final int KEY_W = 17;
    public static final int KEY_LCONTROL = 29;
    public static final int KEY_A = 30;
    public static final int KEY_S = 31;
    public static final int KEY_D = 32;
    public static final int KEY_H = 35;
    public static final int KEY_LSHIFT = 42;
    public static final int KEY_RSHIFT = 54;
    public static final int KEY_SPACE = 57;
    public static final int KEY_RCONTROL = 157;
    public static final int KEY_UP = 200;
    public static final int KEY_LEFT = 203;
    public static final int KEY_RIGHT = 205;
    public static final int KEY_DOWN = 208;

    private static final boolean[] down = new boolean[256];

    /** Starts the device with every key up. */
    public static void create() {
        // Only clears key state; LWJGL's create needs a display already created.
        java.util.Arrays.fill(down, false);
    }

    public static boolean isKeyDown(int key) {
        return down[key];
    }

    public static void setKeyDown(int key, boolean isDown) {
        down[key] = isDown;
    }

    /** The code of a key named without KEY_, or 0 for a name it does not know. */
    public static int getKeyIndex(String name) {
        try {
            return Keyboard.class.getField("KEY_" + name).getInt(null);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }
}
