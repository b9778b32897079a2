// Stand-in for the host (the game and its modding platform): the items, registered by name.
package net.minecraft.init;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemEnchantedBook;
import net.minecraft.item.ItemMap;

public class Items {
    public static final Map<String, Item> REGISTRY = new HashMap<>();
    public static final Item field_151166_bC = register("emerald", new Item());
    public static final Item field_151122_aG = register("book", new Item());
    public static final Item field_151134_bR = register("enchanted_book", new ItemEnchantedBook());
    public static final Item field_151098_aY = register("filled_map", new ItemMap());

    static {
        // Registers only these few items; the game registers every vanilla item in Item's own
        // registry.
        for (String name : new String[] {"paper", "wheat", "bread", "diamond", "bookshelf", "anvil", "cauldron", "crafting_table"}) {
            register(name, new Item());
        }
        register("potion", new Item(1, null));
        register("diamond_sword", new Item(1, "weapon"));
        register("leather_chestplate", new ItemArmor(ItemArmor.ArmorMaterial.LEATHER));
        register("iron_chestplate", new ItemArmor(ItemArmor.ArmorMaterial.IRON));
    }

    private static Item register(String name, Item item) {
        item.name = "minecraft:" + name;
        REGISTRY.put(item.name, item);
        return item;
    }
}
