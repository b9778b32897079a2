// Stand-in for the host (the game and its modding platform): an item; kind says which enchantments apply ("weapon", "armor" or none).
package net.minecraft.item;

import net.minecraft.init.Items;
import net.minecraft.util.ResourceLocation;

public class Item {
    public final int maxStackSize;
    public final String kind;
    public String name;

    public Item() { this(64, null); }

    public Item(int maxStackSize, String kind) {
        this.maxStackSize = maxStackSize;
        this.kind = kind;
    }

    public static Item func_111206_d(String id) { return Items.REGISTRY.get(new ResourceLocation(id).toString()); }

    @Override
    public String toString() { return name; }
}
