// Stand-in for the host (the game and its modding platform): a player's container events.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraftforge.fml.common.eventhandler.Event;

/**
 * Extends Event, not the platform's PlayerEvent, and lacks its Close event.
 */
public class PlayerContainerEvent extends Event {
    private final EntityPlayer player;
    private final Container container;

    public PlayerContainerEvent(EntityPlayer player, Container container) {
        this.player = player;
        this.container = container;
    }

    public EntityPlayer getEntityPlayer() { return player; }

    public Container getContainer() { return container; }

    public static class Open extends PlayerContainerEvent {
        public Open(EntityPlayer player, Container container) { super(player, container); }
    }
}
