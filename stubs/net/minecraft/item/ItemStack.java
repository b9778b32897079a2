// Stand-in for the host (the game and its modding platform): a stack of items with its count, metadata and NBT.
package net.minecraft.item;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.text.translation.LanguageMap;

public final class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack(null, 0, 0);
    private final Item item;
    private final int meta;
    private int count;
    private NBTTagCompound tag;

    public ItemStack(Item item, int count) { this(item, count, 0); }

    public ItemStack(Item item, int count, int meta) {
        this.item = item;
        this.count = count;
        this.meta = meta;
    }

    public boolean func_190926_b() { return item == null || count <= 0; }

    public Item func_77973_b() { return item; }

    public int func_77960_j() { return meta; }

    public int func_190916_E() { return count; }

    public void func_190920_e(int count) { this.count = count; }

    public void func_190918_g(int amount) { count -= amount; }

    public int func_77976_d() { return item.maxStackSize; }

    public ItemStack func_77946_l() {
        ItemStack copy = new ItemStack(item, count, meta);
        copy.tag = tag == null ? null : tag.copy();
        return copy;
    }

    public void func_77982_d(NBTTagCompound tag) { this.tag = tag; }

    public NBTTagCompound func_77978_p() { return tag; }

    public boolean func_77942_o() { return tag != null; }

    public NBTTagCompound getOrCreateTag() {
        if (tag == null) {
            tag = new NBTTagCompound();
        }
        return tag;
    }

    public void func_77966_a(Enchantment enchantment, int level) { EnchantmentHelper.addTo(this, "ench", enchantment, level); }

    public ItemStack func_190924_f(String key) {
        NBTTagCompound display = getOrCreateTag().func_74775_l("display");
        display.func_74778_a("LocName", key);
        tag.func_74782_a("display", display);
        return this;
    }

    public String func_82833_r() {
        // Uses only LocName, else the registry name; the game prefers a custom Name, else the
        // item's translated name.
        String key = tag == null ? "" : tag.func_74775_l("display").func_74779_i("LocName");
        return key.isEmpty() ? String.valueOf(item) : LanguageMap.translate(key);
    }

    /**
     * Empty stacks can match here; the game's method gives false if either is empty, unless both
     * are the same object.
     */
    public static boolean func_179545_c(ItemStack first, ItemStack second) { return first.item == second.item && first.meta == second.meta; }

    @Override
    public String toString() { return count + "x " + item + (meta != 0 ? ":" + meta : "") + (tag != null ? " " + tag : ""); }
}
