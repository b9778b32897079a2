package com.example.customvillager;

import java.util.Objects;

import net.minecraft.entity.IMerchant;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.ContainerMerchant;
import net.minecraft.inventory.InventoryMerchant;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.village.MerchantRecipeList;

/**
 * Selects a trade for a player and fills the payment slots with matching items from the
 * player's inventory.
 */
final class TradeAutoFill {

    /**
     * {@link ContainerMerchant}: slots 0-1 (payment), slot 2 (result), then the player's
     * inventory and hot bar.
     */
    private static final int PLAYER_SLOTS_START = 3;
    /**
     * Exclusive end: 3 + 27 inventory + 9 hot bar slots = 39.
     */
    private static final int PLAYER_SLOTS_END = 39;

    private TradeAutoFill() {
    }

    static void selectTrade(EntityPlayerMP player, int index) {
        // The player may have closed the trade screen before the message arrived; nothing happens
        // then.
        if (!(player.field_71070_bA instanceof ContainerMerchant)) {
            return;
        }
        ContainerMerchant container = (ContainerMerchant) player.field_71070_bA;
        IMerchant merchant = VillagerAccess.getMerchant(container);
        MerchantRecipeList recipes = (merchant == null) ? null : merchant.func_70934_b(player);
        // The index comes from the client, so an out-of-range value is ignored.
        if (recipes == null || index < 0 || index >= recipes.size()) {
            return;
        }
        container.func_75175_c(index);
        InventoryMerchant inventory = container.func_75174_d();
        // Move anything left in the payment slots back into the player's inventory
        for (int slot = 0; slot < 2; slot++) {
            if (!inventory.func_70301_a(slot).func_190926_b()) {
                // Moves the stack into the player's inventory; whatever does not fit stays in the
                // slot.
                container.func_82846_b(player, slot);
            }
        }
        // Auto-fill only when both payment slots are empty; if something could not be moved out,
        // the trade is selected but nothing is filled.
        if (inventory.func_70301_a(0).func_190926_b() && inventory.func_70301_a(1).func_190926_b()) {
            MerchantRecipe recipe = recipes.get(index);
            fillPaymentSlot(container, inventory, 0, recipe.func_77394_a());
            fillPaymentSlot(container, inventory, 1, recipe.func_77396_b());
        }
        // Pushes the slot changes to the client.
        container.func_75142_b();
    }

    private static void fillPaymentSlot(ContainerMerchant container, InventoryMerchant inventory, int paymentSlot, ItemStack required) {
        if (required.func_190926_b()) {
            return;
        }
        // Fills up to the item's maximum stack size, not just the recipe's count.
        int max = required.func_77976_d();
        for (int i = PLAYER_SLOTS_START; i < PLAYER_SLOTS_END; i++) {
            Slot slot = container.func_75139_a(i);
            ItemStack stack = slot.func_75211_c();
            if (stack.func_190926_b() || !isPayment(required, stack)) {
                continue;
            }
            ItemStack current = inventory.func_70301_a(paymentSlot);
            int have = current.func_190926_b() ? 0 : current.func_190916_E();
            // Only a stack with the same NBT joins a filled payment slot.
            if (have > 0 && !Objects.equals(current.func_77978_p(), stack.func_77978_p())) {
                continue;
            }
            // Example: max 64, 40 already in the slot, 30 in the source stack: take 24 and the
            // slot reaches 64.
            int take = Math.min(max - have, stack.func_190916_E());
            // The payment slot is already full.
            if (take <= 0) {
                return;
            }
            // The payment slot gets a copy of the source stack with the merged count
            ItemStack moved = stack.func_77946_l();
            moved.func_190920_e(have + take);
            stack.func_190918_g(take);
            if (stack.func_190926_b()) {
                // An emptied source slot gets the shared empty stack.
                slot.func_75215_d(ItemStack.field_190927_a);
            } else {
                slot.func_75218_e();
            }
            inventory.func_70299_a(paymentSlot, moved);
            if (have + take >= max) {
                return;
            }
        }
    }

    /** Same item and, if the required stack has NBT, matching NBT. */
    private static boolean isPayment(ItemStack required, ItemStack stack) {
        if (!ItemStack.func_179545_c(required, stack)) {
            return false;
        }
        // Without NBT on the required stack, any NBT on the offered stack is accepted.
        return !required.func_77942_o() || (stack.func_77942_o()
                && NBTUtil.func_181123_a(required.func_77978_p(), stack.func_77978_p(), false));
    }
}
