// Stand-in for the host (the game and its modding platform): a player on the server, with its connection.
package net.minecraft.entity.player;

import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.world.World;

public class EntityPlayerMP extends EntityPlayer {
    public final NetHandlerPlayServer connection = new NetHandlerPlayServer(this);

    public EntityPlayerMP(World world) { super(world); }
}
