// Stand-in of the host (Minecraft 1.12.2, Forge, LWJGL 2), not the host.
package net.minecraftforge.common;

import net.minecraftforge.fml.common.eventhandler.EventBus;

/**
 * EVENT_BUS can be replaced here; in Forge it is final, one bus for the process.
 */
public class MinecraftForge {
    /** Made anew by each new game. */
    public static EventBus EVENT_BUS = new EventBus();
}
