// Stand-in for the host (the game and its modding platform): one trade: payment, second payment, result, uses.
package net.minecraft.village;

import net.minecraft.item.ItemStack;

public class MerchantRecipe {
    private final ItemStack buy;
    private final ItemStack buy2;
    private final ItemStack sell;
    private int uses;
    private int maxUses;

    public MerchantRecipe(ItemStack buy, ItemStack buy2, ItemStack sell, int uses, int maxUses) {
        this.buy = buy;
        this.buy2 = buy2;
        this.sell = sell;
        this.uses = uses;
        this.maxUses = maxUses;
    }

    public ItemStack func_77394_a() { return buy; }

    public ItemStack func_77396_b() { return buy2; }

    public boolean func_77398_c() { return !buy2.func_190926_b(); }

    public ItemStack func_77397_d() { return sell; }

    public int func_180321_e() { return uses; }

    public int func_180320_f() { return maxUses; }

    public void func_77399_f() { uses++; }

    public void func_82783_a(int more) { maxUses += more; }

    public boolean func_82784_g() { return uses >= maxUses; }

    /**
     * The game's MerchantRecipe keeps Object's toString; this readable form exists only in this
     * stub.
     */
    @Override
    public String toString() { return buy + (func_77398_c() ? " + " + buy2 : "") + " -> " + sell + " (used " + uses + "/" + maxUses + ")"; }
}
