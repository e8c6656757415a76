// Stand-in of the host (Minecraft 1.12.2, Forge, LWJGL 2), not the host.
package net.minecraft.client.gui;

import java.io.IOException;

import net.minecraft.client.Minecraft;

/**
 * Its key handler does nothing on Escape, unlike the game's, which closes the screen.
 */
public class GuiScreen extends Gui {
    public Minecraft field_146297_k;
    public int field_146294_l;
    public int field_146295_m;
    public FontRenderer field_146289_q;
    private long lastClickTime;

    /** Draws a frame. */
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
    }

    /** A mouse button pressed. */
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
    }

    /** The mouse moved with a button held. */
    protected void func_146273_a(int mouseX, int mouseY, int clickedMouseButton, long timeSinceLastClick) {
    }

    /** A mouse button released. */
    protected void func_146286_b(int mouseX, int mouseY, int mouseButton) {
    }

    /** A key pressed. */
    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
    }

    /** Whether the game pauses while the screen is open. */
    public boolean func_73868_f() {
        return true;
    }

    // The host's input to an open screen: key presses and mouse presses, drags and releases.
    public void keyPress(int keyCode) throws IOException {
        func_73869_a((char) 0, keyCode);
    }

    public void mousePress(int x, int y, int button) throws IOException {
        lastClickTime = System.currentTimeMillis();
        func_73864_a(x, y, button);
    }

    public void mouseDrag(int x, int y, int button) {
        func_146273_a(x, y, button, System.currentTimeMillis() - lastClickTime);
    }

    public void mouseRelease(int x, int y, int button) {
        func_146286_b(x, y, button);
    }
}
