// Stand-in for the host (the game and its modding platform): the trade slots: 0-1 payment, 2 result.
package net.minecraft.inventory;

import java.util.Arrays;

import net.minecraft.item.ItemStack;

public class InventoryMerchant implements IInventory {
    private final ItemStack[] slots = new ItemStack[3];

    public InventoryMerchant() { Arrays.fill(slots, ItemStack.field_190927_a); }

    @Override
    public ItemStack func_70301_a(int index) { return slots[index]; }

    @Override
    public void func_70299_a(int index, ItemStack stack) { slots[index] = stack; }
}
