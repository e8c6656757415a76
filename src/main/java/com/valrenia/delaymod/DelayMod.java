/*
 * Adds an H key binding and, at the END of each client tick, opens a DelayGuiScreen when that
 * binding reports a press. Every screen it opens is handed the one DelayState held here, so the
 * box position carries over between openings. init must run first, since the binding and this tick
 * listener are registered there.
 */
package com.valrenia.delaymod;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.lwjgl.input.Keyboard;

/**
 * Opens the Delay HUD edit screen when its key (H) is pressed; every screen it opens moves the
 * same DelayState.
 */
@Mod(modid = "delaymod", name = "Delay HUD", version = "1.0", clientSideOnly = true)
public class DelayMod {
    /**
     * Package-private, and DelayGuiScreenTest reads the box position from it.
     */
    final DelayState state = new DelayState();
    private final KeyBinding editKey = new KeyBinding("Edit Delay HUD", Keyboard.KEY_H, "Delay HUD");

    @Mod.EventHandler
    public void init(FMLInitializationEvent e) {
        ClientRegistry.registerKeyBinding(editKey);
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onClientTickEnd(TickEvent.ClientTickEvent e) {
        // Only END acts, so the check runs once per tick rather than twice.
        if (e.phase != TickEvent.Phase.END)
            return;
        // Each call uses up one pending press, so two presses within one tick open the screen on
        // this tick and again on the next.
        if (editKey.func_151468_f()) {
            Minecraft.func_71410_x().func_147108_a(new DelayGuiScreen(state));
        }
    }
}
