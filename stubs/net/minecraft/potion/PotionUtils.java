// Stand-in for the host (the game and its modding platform): puts a potion type on a stack.
package net.minecraft.potion;

import net.minecraft.item.ItemStack;

public class PotionUtils {
    public static ItemStack func_185188_a(ItemStack stack, PotionType type) {
        stack.getOrCreateTag().func_74778_a("Potion", PotionType.field_185176_a.func_177774_c(type).toString());
        return stack;
    }
}
