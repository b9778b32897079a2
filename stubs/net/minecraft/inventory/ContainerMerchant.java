// Stand-in for the host (the game and its modding platform): the trade window: slots 0-1 payment, 2 result, 3-29 inventory, 30-38 hot bar.
package net.minecraft.inventory;

import java.util.Objects;

import net.minecraft.entity.IMerchant;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ContainerMerchant extends Container {
    private final IMerchant field_75178_e;
    private final InventoryMerchant merchantInventory = new InventoryMerchant();

    public ContainerMerchant(InventoryPlayer inventory, IMerchant merchant, World world) {
        field_75178_e = merchant;
        for (int i = 0; i < 3; i++) {
            slots.add(new Slot(merchantInventory, i));
        }
        for (int i = 9; i < 45; i++) {
            slots.add(new Slot(inventory, i % 36));
        }
    }

    public InventoryMerchant func_75174_d() { return merchantInventory; }

    public void func_75175_c(int index) { }

    @Override
    public ItemStack func_82846_b(EntityPlayer player, int index) {
        ItemStack stack = slots.get(index).func_75211_c();
        ItemStack moved = stack.func_77946_l();
        // Sends any slot's stack into slots 3-38, first onto matching stacks and then into empty
        // ones; the game moves inventory and hot-bar stacks across to each other and fills the
        // result stack from the end.
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 3; i < 39 && !stack.func_190926_b(); i++) {
                ItemStack there = slots.get(i).func_75211_c();
                if (pass == 0 && ItemStack.func_179545_c(there, stack) && Objects.equals(there.func_77978_p(), stack.func_77978_p())) {
                    int amount = Math.min(stack.func_190916_E(), there.func_77976_d() - there.func_190916_E());
                    there.func_190920_e(there.func_190916_E() + amount);
                    stack.func_190918_g(amount);
                } else if (pass == 1 && there.func_190926_b()) {
                    slots.get(i).func_75215_d(stack.func_77946_l());
                    stack.func_190920_e(0);
                }
            }
        }
        if (stack.func_190926_b()) {
            slots.get(index).func_75215_d(ItemStack.field_190927_a);
        }
        return moved;
    }

    @Override
    public void func_75134_a(EntityPlayer player) { field_75178_e.func_70932_a_(null); }
}
