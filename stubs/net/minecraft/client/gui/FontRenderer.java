// Stand-in of the host (Minecraft 1.12.2, Forge, LWJGL 2), not the host.
package net.minecraft.client.gui;

/** No renderer: a drawn string is printed as one [DRAW] line. */
public class FontRenderer {
    public int field_78288_b = 9;

    /** Width in pixels: 6 a character. */
    public int func_78256_a(String text) {
        // Every character is 6px wide here, while the game's widths vary by character.
        return 6 * text.length();
    }

    public int func_78276_b(String text, int x, int y, int color) {
        System.out.println(String.format("[DRAW] string %d,%d %06X \"%s\"", x, y, color, text));
        return x + func_78256_a(text);
    }
}
