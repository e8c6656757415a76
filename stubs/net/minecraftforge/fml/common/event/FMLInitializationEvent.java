// Stand-in of the host (Minecraft 1.12.2, Forge, LWJGL 2), not the host.
package net.minecraftforge.fml.common.event;

public class FMLInitializationEvent {
}
