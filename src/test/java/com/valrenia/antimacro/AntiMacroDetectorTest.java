/*
 * Drives a fresh game with the anti-macro mod loaded and checks the chat lines its detector prints
 * each tick. Bindings held without their physical keys should draw a KEY_MISMATCH naming each one,
 * and turns without mouse events a LOOK_MISMATCH. A held physical key, a rebound key, lost focus
 * or an open screen should draw nothing.
 */
package com.valrenia.antimacro;

import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;

import org.junit.Before;
import org.junit.Test;
import org.lwjgl.input.Keyboard;

public class AntiMacroDetectorTest {
    private Minecraft mc;

    @Before
    public void startGame() {
        // A new Minecraft resets the keyboard and replaces the event bus, so nothing registered in
        // an earlier test carries over; it must come before init, which registers on that bus.
        mc = new Minecraft();
        new AntiMacroMod().init(new FMLInitializationEvent());
    }

    /** Runs one tick and returns the chat lines it printed. */
    private List<String> tick() {
        // Cleared first so that only this tick's lines come back, and copied so that a later
        // tick's clear leaves them intact.
        mc.field_71439_g.chat.clear();
        mc.runTick();
        return new ArrayList<String>(mc.field_71439_g.chat);
    }

    @Test
    public void bindingsHeldWithoutTheirKeysAreReported() {
        for (String name : new String[] {"forward", "right", "jump", "sneak"})
            mc.bindingEvent(name, true);
        assertEquals(asList("[ANTI-MACRO] tick=1 KEY_MISMATCH: forward(mi=1 kb=1 raw=0 ev=0) right(mi=1 kb=1 raw=0 ev=0)"
                + " jump(mi=1 kb=1 raw=0 ev=0) sneak(mi=1 kb=1 raw=0 ev=0)"), tick());
        for (String name : new String[] {"forward", "right", "jump", "sneak"})
            mc.bindingEvent(name, false);
        mc.bindingEvent("back", true);
        mc.bindingEvent("left", true);
        mc.bindingEvent("sprint", true);
        // Sprint has no mi part, since the movement input that the game posts has no sprint field.
        assertEquals(asList("[ANTI-MACRO] tick=2 KEY_MISMATCH: back(mi=1 kb=1 raw=0 ev=0) left(mi=1 kb=1 raw=0 ev=0)"
                + " sprint(kb=1 raw=0 ev=0)"), tick());
    }

    @Test
    public void aHeldKeyGivesNothingAndItsReleaseGetsOneTickOfGrace() throws IOException {
        mc.keyEvent(Keyboard.KEY_W, true);
        assertEquals(emptyList(), tick());
        mc.keyEvent(Keyboard.KEY_W, false);
        mc.bindingEvent("forward", true);
        // The release and the binding going down fall in the same tick, so this tick is spared and
        // the next one reports.
        assertEquals(emptyList(), tick());
        assertEquals(asList("[ANTI-MACRO] tick=3 KEY_MISMATCH: forward(mi=1 kb=1 raw=0 ev=0)"), tick());
    }

    @Test
    public void aReboundKeyHeldGivesNothing() throws IOException {
        mc.field_71474_y.field_74351_w.keyCode = Keyboard.KEY_UP;
        mc.keyEvent(Keyboard.KEY_UP, true);
        assertEquals(emptyList(), tick());
    }

    @Test
    public void turnsWithoutMouseEventsAreReported() {
        mc.turn(10f, 0f);
        assertEquals(asList("[ANTI-MACRO] tick=1 LOOK_MISMATCH: rawDX=0 rawDY=0 ev=0 dYaw=10.000 dPitch=0.000"), tick());
        mc.mouseMove(40, 0);
        // 40 pixels with a MouseEvent turns 40 * 0.15 = 6 degrees, so the turn is matched and
        // nothing is printed.
        assertEquals(emptyList(), tick());
        mc.turn(0.2f, 0.2f);
        assertEquals(emptyList(), tick());
        // 179 to -179 crosses the wrap: a 2 degree turn
        mc.field_71439_g.field_70177_z = 179f;
        mc.turn(-358f, 0f);
        assertEquals(asList("[ANTI-MACRO] tick=4 LOOK_MISMATCH: rawDX=0 rawDY=0 ev=0 dYaw=2.000 dPitch=0.000"), tick());
    }

    @Test
    public void nothingIsReportedWithoutFocusOrWithAScreenOpen() {
        mc.bindingEvent("forward", true);
        mc.field_71415_G = false;
        mc.turn(10f, 0f);
        assertEquals(emptyList(), tick());
        mc.field_71415_G = true;
        mc.func_147108_a(new GuiScreen());
        mc.turn(10f, 0f);
        assertEquals(emptyList(), tick());
        mc.func_147108_a(null);
        // Tick numbers keep counting through the silent ticks, and forward stays held throughout,
        // so the first report after the screen closes says tick=3.
        assertEquals(asList("[ANTI-MACRO] tick=3 KEY_MISMATCH: forward(mi=1 kb=1 raw=0 ev=0)"), tick());
    }
}
