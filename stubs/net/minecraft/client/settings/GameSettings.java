// Stand-in of the host (Minecraft 1.12.2, Forge, LWJGL 2), not the host.
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.lwjgl.input.Keyboard;

public class GameSettings {
    public KeyBinding field_74351_w = new KeyBinding("key.forward", Keyboard.KEY_W, "key.categories.movement");
    public KeyBinding field_74368_y = new KeyBinding("key.back", Keyboard.KEY_S, "key.categories.movement");
    public KeyBinding field_74370_x = new KeyBinding("key.left", Keyboard.KEY_A, "key.categories.movement");
    public KeyBinding field_74366_z = new KeyBinding("key.right", Keyboard.KEY_D, "key.categories.movement");
    public KeyBinding field_74314_A = new KeyBinding("key.jump", Keyboard.KEY_SPACE, "key.categories.movement");
    public KeyBinding field_151444_V = new KeyBinding("key.sprint", Keyboard.KEY_LCONTROL, "key.categories.movement");
    public KeyBinding field_74311_E = new KeyBinding("key.sneak", Keyboard.KEY_LSHIFT, "key.categories.movement");

    /** Every registered binding: the game's own and those that mods register. */
    public final List<KeyBinding> keyBindings = new ArrayList<KeyBinding>(Arrays.asList(field_74351_w, field_74368_y,
            field_74370_x, field_74366_z, field_74314_A, field_151444_V, field_74311_E));

    /** Whether the binding's physical key is down; the stand-in binds no mouse button. */
    public static boolean func_100015_a(KeyBinding key) {
        // Codes 0 or below give false here, where the game reads negative codes as mouse buttons.
        return key.keyCode > 0 && Keyboard.isKeyDown(key.keyCode);
    }
}
