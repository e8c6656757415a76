// Stand-in of the host (Minecraft 1.12.2, Forge, LWJGL 2), not the host.
package net.minecraft.client;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.util.MovementInput;
import net.minecraftforge.client.event.InputUpdateEvent;
import net.minecraftforge.client.event.MouseEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.EventBus;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.lwjgl.input.Keyboard;

/** The game: a player in a world with the window focused, its settings, and the host's input. */
public class Minecraft {
    private static Minecraft instance;

    public GameSettings field_71474_y = new GameSettings();
    public EntityPlayerSP field_71439_g = new EntityPlayerSP();
    public WorldClient field_71441_e = new WorldClient();
    public GuiScreen field_71462_r;
    public boolean field_71415_G = true;
    public FontRenderer field_71466_p = new FontRenderer();
    /** Mouse motions and turns that the next tick applies. */
    private final List<Runnable> pending = new ArrayList<Runnable>();

    /** A new game starts with every key up and no mod registered. */
    public Minecraft() {
        instance = this;
        Keyboard.create();
        MinecraftForge.EVENT_BUS = new EventBus();
    }

    public static Minecraft func_71410_x() {
        return instance;
    }

    /** Opens a screen, or closes the open one with null. */
    public void func_147108_a(GuiScreen screen) {
        // Size fixed at 427x240 and no initGui call, unlike the game, which sizes the screen to
        // the scaled window and calls initGui.
        field_71462_r = screen;
        if (screen != null) {
            screen.field_146297_k = this;
            screen.field_146289_q = field_71466_p;
            screen.field_146294_l = 427;
            screen.field_146295_m = 240;
        }
        System.out.println("[SCREEN] " + (screen == null ? "none" : screen.getClass().getSimpleName()));
    }

    /** A physical key goes down or up: a press goes to an open screen, else the key's bindings follow. */
    public void keyEvent(int keyCode, boolean down) throws IOException {
        Keyboard.setKeyDown(keyCode, down);
        if (down && field_71462_r != null) {
            field_71462_r.keyPress(keyCode);
            return;
        }
        for (KeyBinding kb : field_71474_y.keyBindings) {
            if (kb.keyCode == keyCode)
                kb.setDown(down);
        }
    }

    /** A binding (forward, back, left, right, jump, sprint, sneak) set without its physical key, as a macro does. */
    public void bindingEvent(String name, boolean down) {
        for (KeyBinding kb : field_71474_y.keyBindings) {
            if (kb.description.equals("key." + name)) {
                kb.setDown(down);
                return;
            }
        }
        throw new IllegalArgumentException(name);
    }

    /** The mouse moves: during the next tick, a MouseEvent and the turn it gives. */
    public void mouseMove(int dx, int dy) {
        pending.add(() -> {
            MinecraftForge.EVENT_BUS.post(new MouseEvent(dx, dy));
            turnPlayer(dx * 0.15f, -dy * 0.15f);
        });
    }

    /** The player turns during the next tick with no mouse event, as a macro does. */
    public void turn(float dYaw, float dPitch) {
        pending.add(() -> turnPlayer(dYaw, dPitch));
    }

    private void turnPlayer(float dYaw, float dPitch) {
        field_71439_g.field_70177_z += dYaw;
        field_71439_g.field_70125_A = Math.max(-90f, Math.min(90f, field_71439_g.field_70125_A + dPitch));
    }

    /** One client tick: START, the pending mouse motions and turns, the movement input, END. */
    public void runTick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        for (Runnable r : pending)
            r.run();
        pending.clear();
        GameSettings s = field_71474_y;
        MovementInput mi = new MovementInput();
        mi.field_192832_b = held(s.field_74351_w) - held(s.field_74368_y);
        mi.field_78902_a = held(s.field_74370_x) - held(s.field_74366_z);
        mi.field_78901_c = s.field_74314_A.func_151470_d();
        mi.field_78899_d = s.field_74311_E.func_151470_d();
        MinecraftForge.EVENT_BUS.post(new InputUpdateEvent(mi));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    private static int held(KeyBinding kb) {
        return kb.func_151470_d() ? 1 : 0;
    }
}
