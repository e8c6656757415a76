package com.valrenia.antimacro;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;

/**
 * Registers the AntiMacroDetector once the game exists, since the detector takes the game
 * instance when it is built.
 */
@Mod(modid = "antimacro", name = "Anti-Macro", version = "1.0", clientSideOnly = true)
public class AntiMacroMod {
    @Mod.EventHandler
    public void init(FMLInitializationEvent e) {
        // Each call registers a new detector on the bus; the tests make a fresh game, with an
        // empty bus, before each call.
        MinecraftForge.EVENT_BUS.register(new AntiMacroDetector());
    }
}
