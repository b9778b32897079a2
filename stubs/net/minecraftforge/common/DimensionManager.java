// Stand-in for the host (the game and its modding platform): the loaded server worlds by dimension.
package net.minecraftforge.common;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.WorldServer;

public class DimensionManager {
    private static final Map<Integer, WorldServer> WORLDS = new HashMap<>();

    public static WorldServer getWorld(int dimension) { return WORLDS.get(dimension); }

    public static void setWorld(int dimension, WorldServer world) { WORLDS.put(dimension, world); }
}
