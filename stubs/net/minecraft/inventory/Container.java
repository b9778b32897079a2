// Stand-in for the host (the game and its modding platform): an open window's slots.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class Container {
    public int field_75152_c;
    protected final List<Slot> slots = new ArrayList<>();

    public Slot func_75139_a(int index) { return slots.get(index); }

    public void func_75142_b() { }

    public ItemStack func_82846_b(EntityPlayer player, int index) { return ItemStack.field_190927_a; }

    public void func_75134_a(EntityPlayer player) { }
}
