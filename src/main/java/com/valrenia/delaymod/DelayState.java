package com.valrenia.delaymod;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;

/**
 * The Delay HUD box: its position, kept between openings of the edit screen, its text, and its
 * size in the game's font.
 */
public class DelayState {
    private int hudX = 4;
    private int hudY = 4;

    public int getHudX() {
        return hudX;
    }

    public int getHudY() {
        return hudY;
    }

    public String getLabelText() {
        return "Delay";
    }

    public String getValueText() {
        return "0ms";
    }

    /** Label, the 4px gap when the label has width, and value, as DelayGuiScreen draws them. */
    public int getHudWidth() {
        // Measured with the current font on each call rather than stored, so width follows the
        // text.
        FontRenderer font = Minecraft.func_71410_x().field_71466_p;
        int labelWidth = font.func_78256_a(getLabelText());
        return labelWidth + (labelWidth > 0 ? 4 : 0) + font.func_78256_a(getValueText());
    }

    public int getHudHeight() {
        return Minecraft.func_71410_x().field_71466_p.field_78288_b;
    }

    /** Moves the box to x, y, kept whole on the screen. */
    public void setHudPosition(int x, int y, int screenWidth, int screenHeight) {
        // min before max: a box wider than the screen lands at 0 with its left edge shown. Screen
        // 427 and width 52 allow x up to 375.
        this.hudX = Math.max(0, Math.min(x, screenWidth - getHudWidth()));
        this.hudY = Math.max(0, Math.min(y, screenHeight - getHudHeight()));
    }

    /**
     * Clamped from the stored position, so a move past an edge stops at the edge.
     */
    public void moveHud(int dx, int dy, int screenWidth, int screenHeight) {
        setHudPosition(hudX + dx, hudY + dy, screenWidth, screenHeight);
    }
}
