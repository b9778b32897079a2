package com.example.customvillager;

import java.util.Map;
import java.util.Random;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.IMerchant;
import net.minecraft.item.ItemStack;
import net.minecraft.village.MerchantRecipe;

/**
 * Plain fields filled from configuration; the defaults apply when a value is absent.
 */
public class TradeData {
    public int level = 1;          // Career level
    public ItemData buy;           // First input
    public ItemData buy2;          // Optional second input/cost
    public ItemData sell;          // Output (what the villager sells)
    /**
     * createRecipe raises values below 1 to 1.
     */
    public int maxUses = 7;        // How many times this trade can be used before lock
    public int pick = 0;           // Non-zero: each villager of this level gets this many random trades out of all the ones defined for the level
    public boolean priceByEnchantLevel = false; // Scale the price of the enchanted result by its level
    public Integer xp;             // Optional XP reward

    public TradeData() {
    }

    /**
     * Validates the trade configuration.
     * @return true if the trade is valid.
     */
    public boolean isValid() {
        if (level < 1 || buy == null || sell == null) {
            return false;
        }
        if (!buy.isValid() || !sell.isValid()) {
            return false;
        }
        // buy2 should be valid if present
        return buy2 == null || buy2.isValid();
    }

    /**
     * Cheap check of an existing trade entry.
     */
    public boolean matches(MerchantRecipe recipe) {
        // Call only on a valid trade: buy and sell are dereferenced without a null check.
        if (!buy.matches(recipe.func_77394_a()) || !sell.matches(recipe.func_77397_d())) {
            return false;
        }
        // Without buy2, the recipe must have no second item.
        return buy2 == null ? !recipe.func_77398_c() : buy2.matches(recipe.func_77396_b());
    }

    /**
     * Builds the merchant recipe for this trade.
     * @return a MerchantRecipe instance or null if invalid.
     */
    public MerchantRecipe createRecipe(IMerchant merchant, Random random) {
        // Stacks are made in the order sell, buy, buy2 from the same Random; reordering changes
        // what a given seed produces.
        ItemStack sellStack = sell.createStack(merchant, random);
        ItemStack buyStack = buy.createStack(merchant, random);
        ItemStack buy2Stack = buy2 == null ? ItemStack.field_190927_a : buy2.createStack(merchant, random);
        // Callers must handle null when any stack comes out empty.
        if (buyStack.func_190926_b() || sellStack.func_190926_b() || (buy2 != null && buy2Stack.func_190926_b())) {
            return null;
        }
        // Only an enchanted result gets a level-based price
        if (priceByEnchantLevel) {
            int price = enchantedPrice(sellStack, random);
            // A price of 0 means an unenchanted result, which keeps its configured count.
            if (price > 0) {
                buyStack.func_190920_e(price);
            }
        }
        return new MerchantRecipe(
                buyStack,
                buy2Stack,
                sellStack,
                0,
                Math.max(1, maxUses)
        );
    }

    /**
     * A price scaled by the highest enchantment level on the item, capped at 64; 0 if the item
     * is not enchanted.
     */
    private static int enchantedPrice(ItemStack stack, Random random) {
        int level = 0;
        boolean treasure = false;
        for (Map.Entry<Enchantment, Integer> entry : EnchantmentHelper.func_82781_a(stack).entrySet()) {
            // Only the highest enchantment level counts.
            level = Math.max(level, entry.getValue());
            treasure |= entry.getKey().func_185261_e();
        }
        if (level <= 0) {
            return 0;
        }
        // Example: level 3 gives 2 + [0, 34] + 9, i.e. 11 to 45; doubled for treasure 22 to 90,
        // then capped at 64.
        int price = 2 + random.nextInt(5 + level * 10) + 3 * level;
        if (treasure) {
            // Treasure enchantments cost double
            price *= 2;
        }
        return Math.min(price, 64);
    }

    @Override
    public String toString() {
        return "level=" + level + ", buy=" + buy + (buy2 != null ? " + " + buy2 : "")
                + ", sell=" + sell + ", maxUses=" + maxUses
                + (pick > 0 ? ", pick=" + pick : "")
                + (priceByEnchantLevel ? ", priceByEnchantLevel" : "")
                + (xp != null ? ", xp=" + xp : "");
    }
}
