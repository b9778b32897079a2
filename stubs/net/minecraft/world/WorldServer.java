// Stand-in for the host (the game and its modding platform): a server world, known to its server and to the dimension manager.
package net.minecraft.world;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.common.DimensionManager;

public class WorldServer extends World {
    private final MinecraftServer server;

    public WorldServer(MinecraftServer server, int dimension) {
        super(dimension);
        this.server = server;
        server.worlds.add(this);
        DimensionManager.setWorld(dimension, this);
    }

    @Override
    public MinecraftServer func_73046_m() { return server; }
}
