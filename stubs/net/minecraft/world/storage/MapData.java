// Stand-in for the host (the game and its modding platform): map markers.
package net.minecraft.world.storage;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.math.BlockPos;

public class MapData {
    /**
     * Unlike the game, this writes no rot entry and never sets a display map color.
     */
    public static void func_191094_a(ItemStack map, BlockPos target, String id, MapDecoration.Type type) {
        NBTTagList decorations = map.getOrCreateTag().func_150295_c("Decorations", 10);
        NBTTagCompound marker = new NBTTagCompound();
        marker.func_74778_a("id", id);
        marker.func_74774_a("type", (byte) type.ordinal());
        marker.func_74780_a("x", target.func_177958_n());
        marker.func_74780_a("z", target.func_177952_p());
        decorations.func_74742_a(marker);
        map.func_77978_p().func_74782_a("Decorations", decorations);
    }
}
