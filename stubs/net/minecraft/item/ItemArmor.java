// Stand-in for the host (the game and its modding platform): armor, dyeable when leather.
package net.minecraft.item;

import net.minecraft.nbt.NBTTagCompound;

public class ItemArmor extends Item {
    private final ArmorMaterial material;

    public ItemArmor(ArmorMaterial material) {
        super(1, "armor");
        this.material = material;
    }

    public ArmorMaterial func_82812_d() { return material; }

    public void func_82813_b(ItemStack stack, int color) {
        NBTTagCompound display = stack.getOrCreateTag().func_74775_l("display");
        display.func_74768_a("color", color);
        stack.func_77978_p().func_74782_a("display", display);
    }

    public enum ArmorMaterial { LEATHER, IRON }
}
