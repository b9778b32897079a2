// Stand-in for the host (the game and its modding platform): the player's 36 slots: 0-8 hot bar, 9-35 inventory.
package net.minecraft.entity.player;

import java.util.Arrays;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class InventoryPlayer implements IInventory {
    private final ItemStack[] slots = new ItemStack[36];

    public InventoryPlayer() { Arrays.fill(slots, ItemStack.field_190927_a); }

    @Override
    public ItemStack func_70301_a(int index) { return slots[index]; }

    @Override
    public void func_70299_a(int index, ItemStack stack) { slots[index] = stack; }
}
