/*
 * Provides an edit screen for moving the delay HUD. Each frame it redraws the HUD box, label and
 * value from the shared DelayState, and mouse and key input change that position. A left press
 * inside the box starts a drag and records where it was grabbed, left-button drag events then set
 * new positions, and a left release ends the drag. Arrow keys nudge the HUD one pixel, and every
 * move passes the current screen size to DelayState.
 */
package com.valrenia.delaymod;

import java.io.IOException;

import net.minecraft.client.gui.GuiScreen;

import org.lwjgl.input.Keyboard;

public class DelayGuiScreen extends GuiScreen {
    private final DelayState state;
    /**
     * True only between a left press inside the HUD and the next left release, so drag events that
     * start elsewhere move nothing.
     */
    private boolean dragging;
    private int dragOffsetX;
    private int dragOffsetY;

    public DelayGuiScreen(DelayState state) {
        this.state = state;
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        int x = state.getHudX();
        int y = state.getHudY();
        String label = state.getLabelText();
        String value = state.getValueText();
        int labelWidth = this.field_146289_q.func_78256_a(label);
        int totalWidth = state.getHudWidth();
        int totalHeight = state.getHudHeight();

        // The fill and outline sit 2px outside the HUD bounds, so a 50x9 HUD at (10,10) is framed
        // from (8,8) to (62,21).
        func_73734_a(x - 2, y - 2, x + totalWidth + 2, y + totalHeight + 2, 0x22000000);
        func_73730_a(x - 2, x + totalWidth + 1, y - 2, 0xFFFFFFFF);
        func_73730_a(x - 2, x + totalWidth + 1, y + totalHeight + 2, 0xFFFFFFFF);
        func_73728_b(x - 2, y - 2, y + totalHeight + 2, 0xFFFFFFFF);
        func_73728_b(x + totalWidth + 2, y - 2, y + totalHeight + 2, 0xFFFFFFFF);

        this.field_146289_q.func_78276_b(label, x, y, 0xFFFFFF);
        // The value follows the label after a 4px gap, or starts at x when the label has zero
        // width so no stray gap appears.
        this.field_146289_q.func_78276_b(value, x + labelWidth + (labelWidth > 0 ? 4 : 0), y, 0xFFFFFF);
        func_73732_a(this.field_146289_q, "Delay HUD Edit Mode", this.field_146294_l / 2, 20, 0xFFFFFF);
        func_73732_a(this.field_146289_q, "Drag to move. Arrow keys: 1px. Esc: close", this.field_146294_l / 2, 34, 0xCCCCCC);
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
        // Super runs before the button check, so right and middle clicks still get the base
        // screen's handling.
        super.func_73864_a(mouseX, mouseY, mouseButton);
        if (mouseButton != 0) {
            return;
        }

        int hudX = state.getHudX();
        int hudY = state.getHudY();
        int hudWidth = state.getHudWidth();
        int hudHeight = state.getHudHeight();
        // The hit test uses the bare HUD bounds, so clicks on the 2px padding drawn around it do
        // not start a drag.
        boolean inside = mouseX >= hudX && mouseX <= hudX + hudWidth && mouseY >= hudY && mouseY <= hudY + hudHeight;
        if (inside) {
            this.dragging = true;
            // The offset keeps the grab point under the cursor: a press at (15,12) on a HUD at
            // (10,10) stores (5,2), and later drags place the HUD at the cursor minus (5,2).
            this.dragOffsetX = mouseX - hudX;
            this.dragOffsetY = mouseY - hudY;
        }
    }

    @Override
    protected void func_146273_a(int mouseX, int mouseY, int clickedMouseButton, long timeSinceLastClick) {
        super.func_146273_a(mouseX, mouseY, clickedMouseButton, timeSinceLastClick);
        if (this.dragging && clickedMouseButton == 0) {
            state.setHudPosition(mouseX - this.dragOffsetX, mouseY - this.dragOffsetY, this.field_146294_l, this.field_146295_m);
        }
    }

    @Override
    protected void func_146286_b(int mouseX, int mouseY, int mouseButton) {
        super.func_146286_b(mouseX, mouseY, mouseButton);
        if (mouseButton == 0) {
            this.dragging = false;
        }
    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        switch (keyCode) {
            case Keyboard.KEY_ESCAPE:
                // Setting no screen closes this editor; Escape is handled here and never reaches
                // super.
                this.field_146297_k.func_147108_a(null);
                return;
            case Keyboard.KEY_LEFT:
                state.moveHud(-1, 0, this.field_146294_l, this.field_146295_m);
                return;
            case Keyboard.KEY_RIGHT:
                state.moveHud(1, 0, this.field_146294_l, this.field_146295_m);
                return;
            case Keyboard.KEY_UP:
                state.moveHud(0, -1, this.field_146294_l, this.field_146295_m);
                return;
            case Keyboard.KEY_DOWN:
                state.moveHud(0, 1, this.field_146294_l, this.field_146295_m);
                return;
            default:
                super.func_73869_a(typedChar, keyCode);
        }
    }

    /**
     * Returning false keeps the game from pausing while the editor is open.
     */
    @Override
    public boolean func_73868_f() {
        return false;
    }
}
