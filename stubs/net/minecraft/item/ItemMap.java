// Stand-in for the host (the game and its modding platform): the filled map; each new map gets the next map id as its metadata.
package net.minecraft.item;

import net.minecraft.init.Items;
import net.minecraft.world.World;

public class ItemMap extends Item {
    public static ItemStack func_190906_a(World world, double x, double z, byte scale, boolean tracking, boolean unlimited) {
        return new ItemStack(Items.field_151098_aY, 1, world.getPerWorldStorage().getUniqueDataId("map"));
    }

    public static void func_190905_a(World world, ItemStack map) { }
}
