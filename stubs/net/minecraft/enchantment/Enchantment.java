// Stand-in for the host (the game and its modding platform): a handful of enchantments with their maximum levels and the item kinds they apply to.
package net.minecraft.enchantment;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.RegistryNamespaced;

public class Enchantment {
    public static final RegistryNamespaced<ResourceLocation, Enchantment> field_185264_b = new RegistryNamespaced<>();

    static {
        // Registers only these five enchantments, and item matching below is a substring test on
        // kinds; the game registers its full enchantment set and asks each enchantment's type
        // whether it fits the item.
        register("protection", 4, "armor", false);
        register("sharpness", 5, "weapon", false);
        register("smite", 5, "weapon", false);
        register("unbreaking", 3, "weapon armor", false);
        register("mending", 1, "weapon armor", true);
    }

    private final int maxLevel;
    private final String kinds;
    private final boolean treasure;

    private Enchantment(int maxLevel, String kinds, boolean treasure) {
        this.maxLevel = maxLevel;
        this.kinds = kinds;
        this.treasure = treasure;
    }

    private static void register(String name, int maxLevel, String kinds, boolean treasure) {
        field_185264_b.register(new ResourceLocation(name), new Enchantment(maxLevel, kinds, treasure));
    }

    public static Enchantment func_180305_b(String id) { return field_185264_b.func_82594_a(new ResourceLocation(id)); }

    public boolean func_92089_a(ItemStack stack) { return stack.func_77973_b().kind != null && kinds.contains(stack.func_77973_b().kind); }

    public int func_77325_b() { return maxLevel; }

    public boolean func_185261_e() { return treasure; }

    @Override
    public String toString() { return String.valueOf(field_185264_b.func_177774_c(this)); }
}
