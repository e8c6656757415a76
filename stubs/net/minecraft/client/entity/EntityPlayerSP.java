// Stand-in of the host (Minecraft 1.12.2, Forge, LWJGL 2), not the host.
package net.minecraft.client.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.text.TextComponentString;

public class EntityPlayerSP {
    public float field_70177_z;
    public float field_70125_A;
    /** Every chat line shown to the player. */
    public final List<String> chat = new ArrayList<String>();

    public void func_145747_a(TextComponentString message) {
        chat.add(message.getText());
        System.out.println("[CHAT] " + message.getText());
    }
}
