// Stand-in for the host (the game and its modding platform): reads and adds enchantments ("ench" on items, "StoredEnchantments" on enchanted books).
package net.minecraft.enchantment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.init.Items;
import net.minecraft.item.ItemEnchantedBook;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class EnchantmentHelper {
    public static Map<Enchantment, Integer> func_82781_a(ItemStack stack) {
        Map<Enchantment, Integer> found = new LinkedHashMap<>();
        String key = stack.func_77973_b() == Items.field_151134_bR ? "StoredEnchantments" : "ench";
        NBTTagList list = stack.func_77942_o() ? stack.func_77978_p().func_150295_c(key, 10) : new NBTTagList();
        for (int i = 0; i < list.func_74745_c(); i++) {
            Enchantment enchantment = Enchantment.func_180305_b(list.func_150305_b(i).func_74779_i("id"));
            if (enchantment != null) {
                found.put(enchantment, list.func_150305_b(i).func_74762_e("lvl"));
            }
        }
        return found;
    }

    public static ItemStack func_77504_a(Random random, ItemStack stack, int level, boolean treasure) {
        boolean book = stack.func_77973_b() == Items.field_151122_aG;
        List<Enchantment> candidates = new ArrayList<>();
        for (Enchantment enchantment : Enchantment.field_185264_b) {
            if ((treasure || !enchantment.func_185261_e()) && (book || enchantment.func_92089_a(stack))) {
                candidates.add(enchantment);
            }
        }
        if (candidates.isEmpty()) {
            return stack;
        }
        // Adds exactly one enchantment at level/6 kept within 1 and its maximum; the game may add
        // several, levelled by enchantability.
        Enchantment picked = candidates.get(random.nextInt(candidates.size()));
        int enchantLevel = Math.max(1, Math.min(picked.func_77325_b(), level / 6));
        if (book) {
            return ItemEnchantedBook.func_92111_a(new EnchantmentData(picked, enchantLevel));
        }
        stack.func_77966_a(picked, enchantLevel);
        return stack;
    }

    public static void addTo(ItemStack stack, String key, Enchantment enchantment, int level) {
        NBTTagList list = stack.getOrCreateTag().func_150295_c(key, 10);
        NBTTagCompound entry = new NBTTagCompound();
        // Stores the id as a name string; the game stores and reads a numeric short id.
        entry.func_74778_a("id", enchantment.toString());
        entry.func_74777_a("lvl", (short) level);
        list.func_74742_a(entry);
        stack.func_77978_p().func_74782_a(key, list);
    }
}
