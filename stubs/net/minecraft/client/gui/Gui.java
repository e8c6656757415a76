// Stand-in of the host (Minecraft 1.12.2, Forge, LWJGL 2), not the host.
package net.minecraft.client.gui;

/** No renderer: each rect, line and string drawn is printed as one [DRAW] line. */
public class Gui {
    public static void func_73734_a(int left, int top, int right, int bottom, int color) {
        System.out.println(String.format("[DRAW] rect %d,%d-%d,%d %08X", left, top, right, bottom, color));
    }

    protected void func_73730_a(int startX, int endX, int y, int color) {
        System.out.println(String.format("[DRAW] hline %d-%d,%d %08X", startX, endX, y, color));
    }

    protected void func_73728_b(int x, int startY, int endY, int color) {
        System.out.println(String.format("[DRAW] vline %d,%d-%d %08X", x, startY, endY, color));
    }

    public void func_73732_a(FontRenderer font, String text, int x, int y, int color) {
        font.func_78276_b(text, x - font.func_78256_a(text) / 2, y, color);
    }
}
