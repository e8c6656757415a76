/*
 * Loads the Delay HUD mod, opens its edit screen with H, and checks how arrow keys and left drags
 * move the box in the shared DelayState. The box is 52 pixels wide: "Delay" is 30, plus a 4 pixel
 * gap, plus 18 for "0ms". The screen is 427 by 240, so the furthest the box can go is 375,231.
 */
package com.valrenia.delaymod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.IOException;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;

import org.junit.Before;
import org.junit.Test;
import org.lwjgl.input.Keyboard;

public class DelayGuiScreenTest {
    private Minecraft mc;
    private DelayMod mod;

    /** The game with the mod loaded and its edit screen opened by H; the box starts at 4,4 and is 52x9. */
    @Before
    public void openEditor() throws IOException {
        mc = new Minecraft();
        mod = new DelayMod();
        mod.init(new FMLInitializationEvent());
        // The press stays pending on the binding until the END of the following tick opens the
        // screen.
        press(Keyboard.KEY_H);
        mc.runTick();
        assertTrue(mc.field_71462_r instanceof DelayGuiScreen);
    }

    private void press(int key) throws IOException {
        mc.keyEvent(key, true);
        mc.keyEvent(key, false);
    }

    private void assertBoxAt(int x, int y) {
        assertEquals(x + "," + y, mod.state.getHudX() + "," + mod.state.getHudY());
    }

    @Test
    public void arrowKeysMoveOnePixelAndEscClosesWithTheBoxKept() throws IOException {
        press(Keyboard.KEY_RIGHT);
        assertBoxAt(5, 4);
        press(Keyboard.KEY_DOWN);
        assertBoxAt(5, 5);
        press(Keyboard.KEY_UP);
        assertBoxAt(5, 4);
        press(Keyboard.KEY_LEFT);
        assertBoxAt(4, 4);
        press(Keyboard.KEY_ESCAPE);
        assertNull(mc.field_71462_r);
        // Reopening builds a new screen around the same state, so the right arrow from 4,4 again
        // gives 5,4.
        press(Keyboard.KEY_H);
        mc.runTick();
        press(Keyboard.KEY_RIGHT);
        assertBoxAt(5, 4);
    }

    @Test
    public void aLeftDragFromInsideMovesTheBoxWithinTheScreen() throws IOException {
        mc.field_71462_r.mousePress(9, 7, 0);
        mc.field_71462_r.mouseDrag(100, 50, 0);
        // The press at 9,7 grabs the box 5,3 from its corner at 4,4, so a drag to 100,50 puts it
        // at 95,47.
        assertBoxAt(95, 47);
        mc.field_71462_r.mouseDrag(1000, 1000, 0);
        assertBoxAt(427 - 52, 240 - 9);
        mc.field_71462_r.mouseDrag(-50, -50, 0);
        assertBoxAt(0, 0);
        mc.field_71462_r.mouseRelease(-50, -50, 0);
    }

    @Test
    public void aRightPressOrAPressOutsideDoesNotDrag() throws IOException {
        mc.field_71462_r.mousePress(9, 7, 1);
        mc.field_71462_r.mouseDrag(100, 50, 0);
        // 57,14 lies past the box's right edge at 56 and its bottom edge at 13.
        mc.field_71462_r.mousePress(57, 14, 0);
        mc.field_71462_r.mouseDrag(100, 50, 0);
        assertBoxAt(4, 4);
    }
}
