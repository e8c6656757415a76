// Stand-in of the host (Minecraft 1.12.2, Forge, LWJGL 2), not the host.
package net.minecraftforge.client.event;

import net.minecraft.util.MovementInput;
import net.minecraftforge.fml.common.eventhandler.Event;

/** Posted each tick with the movement input the game made from the bindings. */
public class InputUpdateEvent extends Event {
    private final MovementInput movementInput;

    /**
     * Takes no player, unlike Forge's event, which also carries the player.
     */
    public InputUpdateEvent(MovementInput movementInput) {
        this.movementInput = movementInput;
    }

    public MovementInput getMovementInput() {
        return movementInput;
    }
}
