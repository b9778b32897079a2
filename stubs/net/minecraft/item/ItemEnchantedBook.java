// Stand-in for the host (the game and its modding platform): the enchanted book, holding StoredEnchantments.
package net.minecraft.item;

import net.minecraft.enchantment.EnchantmentData;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.init.Items;

public class ItemEnchantedBook extends Item {
    public ItemEnchantedBook() { super(1, null); }

    public static ItemStack func_92111_a(EnchantmentData data) {
        ItemStack book = new ItemStack(Items.field_151134_bR, 1);
        func_92115_a(book, data);
        return book;
    }

    public static void func_92115_a(ItemStack book, EnchantmentData data) {
        EnchantmentHelper.addTo(book, "StoredEnchantments", data.enchantment, data.enchantmentLevel);
    }
}
