package com.example.customvillager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Set;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentData;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.IMerchant;
import net.minecraft.init.Items;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemEnchantedBook;
import net.minecraft.item.ItemMap;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.nbt.NBTException;
import net.minecraft.potion.PotionType;
import net.minecraft.potion.PotionUtils;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.storage.MapData;
import net.minecraft.world.storage.MapDecoration;

/**
 * An item entry of a profession file.
 *
 * <p>The {@code item} string is turned into an {@link Item} by {@link #resolve()}.
 * Every {@code enchantments} id, {@code potion} id and the {@code nbt} string is kept
 * as written and resolved only when a stack is actually built; an id that resolves to
 * nothing is simply skipped.
 * {@link #count} alone is the exact stack size; {@link #maxCount} optionally raises it
 * to a rolled range (so {@code count=2, maxCount=5} hands out 2-5 items).
 */
public class ItemData {
    /** Id value meaning "every available entry". */
    private static final String ALL = "all";

    /** Vanilla base potions - left out when {@code "all"} expands the potion pool. */
    private static final Set<String> BASE_POTIONS = new HashSet<>(Arrays.asList(
            "minecraft:empty", "minecraft:water", "minecraft:mundane", "minecraft:thick", "minecraft:awkward"));

    /** Item resource id. */
    public String item;
    /** Stack size; the floor of the rolled range when {@link #maxCount} is set too. */
    public int count = 1;
    /** When raised above {@link #count}, the stack size is rolled between the two per trade. */
    public int maxCount = 0;
    /** Item metadata/damage value. */
    public int meta = 0;
    /** Full NBT compound as SNBT. */
    public String nbt;
    /**
     * Enchants the stack at random through the vanilla enchanting roll. Used only when
     * no {@link #enchantments} entry yields an enchantment.
     */
    public boolean enchanted = false;
    /**
     * Enchantment ids ({@code "all"} = every applicable enchantment). One of them is
     * picked at random per built stack; a plain book becomes an enchanted book.
     */
    public List<String> enchantments;
    /**
     * One level (used as both range ends) or a {@code [min, max]} roll range
     * (1-2 values). The min is raised to at least 1 and every enchantment's own
     * maximum level caps the result.
     */
    public int[] enchantLevel;

    /** Potion ids ({@code "all"} = every non-base potion), one picked at random per stack. */
    public List<String> potion;
    /** Leather armor only - dyed in a random mix of one to three dye colors. */
    public boolean dyed = false;
    /**
     * A filled map of the nearest generated structure named here, searched from the
     * villager's position in its own world, with a decoration marker over it.
     */
    public String map;
    /**
     * Which map-decoration icon marks the spot - {@link MapDecoration.Type} names such
     * as {@code "MANSION"} or {@code "MONUMENT"}. Unset or unknown = automatic, picked
     * from the structure name with a plain "X" marker as fallback.
     */
    public String mapIcon;

    /** The item this entry names, or {@code null} while that id names nothing known. */
    public Item resolve() {
        // A null item id resolves to null without a registry lookup.
        return item == null ? null : Item.func_111206_d(item);
    }

    /** Whether this entry can ever produce anything: a structure map, or an existing item. */
    public boolean isValid() {
        // A structure-map entry counts as valid even when its item id is unset or unknown.
        return map != null || resolve() != null;
    }

    /**
     * Whether {@code stack} is the item this entry describes: the entry's item with
     * its metadata, or an enchanted book for a plain-book entry that enchants.
     * A structure map entry matches any filled map. Empty stacks match nothing.
     */
    public boolean matches(ItemStack stack) {
        if (stack.func_190926_b()) {
            return false;
        }
        if (map != null) {
            return stack.func_77973_b() == Items.field_151098_aY;
        }
        Item resolved = resolve();
        if (resolved == null) {
            return false;
        }
        // A plain-book entry matches an enchanted book only if the entry enchants; metadata is not
        // compared in this case.
        if (resolved == Items.field_151122_aG && stack.func_77973_b() == Items.field_151134_bR) {
            return enchanted || (enchantments != null && !enchantments.isEmpty());
        }
        // Metadata must match exactly, so meta 0 does not match a damaged or variant stack.
        return stack.func_77973_b() == resolved && stack.func_77960_j() == meta;
    }

    /**
     * Logs anything about this entry that will not work - unknown enchantments or
     * potions and malformed NBT. {@code context} locates the entry in the author's
     * files. Unknown items are reported when they are built.
     */
    public void warnProblems(String context) {
        if (enchantments != null) {
            for (String id : enchantments) {
                // Null ids and "all" are skipped here, the same way the pickers skip them, so only
                // real lookups can warn.
                if (id != null && !isAll(id) && Enchantment.func_180305_b(normalize(id)) == null) {
                    CustomVillagerMod.logger.warn("  Unknown enchantment \"{}\" for {} in {}", id, item, context);
                }
            }
        }
        if (potion != null) {
            for (String id : potion) {
                if (id != null && !isAll(id)
                        && !PotionType.field_185176_a.func_148741_d(new ResourceLocation(normalize(id)))) {
                    CustomVillagerMod.logger.warn("  Unknown potion \"{}\" for {} in {}", id, item, context);
                }
            }
        }
        if (nbt != null) {
            try {
                JsonToNBT.func_180713_a(nbt);
            } catch (NBTException e) {
                CustomVillagerMod.logger.warn("  Invalid NBT for {} in {}: {}", item, context, e.getMessage());
            }
        }
    }

    /** Builds a fresh stack (with newly rolled count, potion, dye and enchantment) from this entry. */
    public ItemStack createStack(IMerchant merchant, Random random) {
        if (map != null) {
            return createTreasureMap(merchant, random);
        }
        Item resolved = resolve();
        if (resolved == null) {
            CustomVillagerMod.logger.warn("Unknown item: " + item + ", using EMPTY");
            return ItemStack.field_190927_a;
        }
        // The roll is inclusive at both ends: count=2, maxCount=5 gives count + nextInt(4), so 2
        // to 5. A maxCount of count or less, including the default 0, gives exactly count.
        int amount = maxCount > count ? count + random.nextInt(maxCount - count + 1) : count;
        // A count of zero or below still yields one item.
        ItemStack stack = new ItemStack(resolved, Math.max(1, amount), meta);
        // The whole tag is set before the potion, dye and enchantment steps, so they add to it
        // instead of being wiped by it. Invalid NBT leaves the stack untagged.
        if (nbt != null) {
            try {
                stack.func_77982_d(JsonToNBT.func_180713_a(nbt));
            } catch (NBTException e) {
                // invalid NBT is reported by warnProblems
            }
        }
        PotionType potionType = pickPotion(random);
        if (potionType != null) {
            PotionUtils.func_185188_a(stack, potionType);
        }
        if (dyed && resolved instanceof ItemArmor
                && ((ItemArmor) resolved).func_82812_d() == ItemArmor.ArmorMaterial.LEATHER) {
            ((ItemArmor) resolved).func_82813_b(stack, randomDyeMix(random));
        }
        // A picked enchantment returns early, so the random "enchanted" roll runs only when no
        // enchantments entry yields one.
        Enchantment enchantment = pickEnchantment(stack, random);
        if (enchantment != null) {
            return applyEnchantment(stack, enchantment, pickLevel(enchantment, random));
        }
        if (enchanted) {
            // vanilla random enchanting at level 5-19, without treasure enchantments
            stack = EnchantmentHelper.func_77504_a(random, stack, 5 + random.nextInt(15), false);
        }
        return stack;
    }

    /**
     * Picks one enchantment for {@code stack} from this entry, at random among all
     * entries. {@code "all"} expands to every enchantment - for items only those that
     * can apply to the stack, for books all of them. Named ids are taken as given.
     *
     * @return the chosen enchantment, or {@code null} to leave the stack untouched
     */
    private Enchantment pickEnchantment(ItemStack stack, Random random) {
        if (enchantments == null || enchantments.isEmpty()) {
            return null;
        }
        boolean book = stack.func_77973_b() == Items.field_151122_aG
                || stack.func_77973_b() == Items.field_151134_bR;
        Set<Enchantment> pool = new LinkedHashSet<>();
        for (String id : enchantments) {
            if (id == null) {
                continue;
            }
            if (isAll(id)) {
                for (Enchantment candidate : Enchantment.field_185264_b) {
                    // Books take every enchantment; other items take only those that can apply to
                    // this stack.
                    if (book || candidate.func_92089_a(stack)) {
                        pool.add(candidate);
                    }
                }
            } else {
                Enchantment candidate = Enchantment.func_180305_b(normalize(id));
                if (candidate != null) {
                    pool.add(candidate);
                }
            }
        }
        // The set counts a duplicate id, or "all" plus a named id, only once. Its insertion order
        // keeps the pick repeatable for a given Random.
        return pool.isEmpty() ? null : new ArrayList<>(pool).get(random.nextInt(pool.size()));
    }

    /** Rolls a level for {@code enchantment} within the configured range, clamped to its own bounds. */
    private int pickLevel(Enchantment enchantment, Random random) {
        int max = enchantment.func_77325_b();
        int min = 1;
        if (enchantLevel != null && enchantLevel.length > 0) {
            // Example: max level 3 and enchantLevel {2, 5} gives min 2 and max 3. {0} gives 1..1.
            // A reversed {5, 2} with max 5 collapses to 5, because max is never set below min.
            min = Math.max(1, Math.min(enchantLevel[0], max));
            max = Math.max(min, Math.min(enchantLevel.length > 1 ? enchantLevel[1] : enchantLevel[0], max));
        }
        return min + random.nextInt(max - min + 1);
    }

    /**
     * The stack carrying {@code enchantment} at {@code level}: ordinary items get it
     * via {@link ItemStack#func_77966_a}, a plain book becomes an enchanted book with the
     * count kept, and an enchanted book gets the enchantment added.
     */
    private static ItemStack applyEnchantment(ItemStack stack, Enchantment enchantment, int level) {
        EnchantmentData data = new EnchantmentData(enchantment, level);
        if (stack.func_77973_b() == Items.field_151122_aG) {
            // The result is a new enchanted book that copies only the count. Tags already on the
            // plain book are not carried over.
            ItemStack book = ItemEnchantedBook.func_92111_a(data);
            book.func_190920_e(stack.func_190916_E());
            return book;
        }
        if (stack.func_77973_b() == Items.field_151134_bR) {
            ItemEnchantedBook.func_92115_a(stack, data);
            return stack;
        }
        stack.func_77966_a(enchantment, level);
        return stack;
    }

    /**
     * Rolls the potion for this build from {@link #potion}: one known potion is picked
     * at random among all entries; unknown ids are skipped. {@code "all"} widens an
     * entry to every registered potion except the vanilla base potions.
     * No entries - no potion.
     */
    private PotionType pickPotion(Random random) {
        if (potion == null || potion.isEmpty()) {
            return null;
        }
        Set<PotionType> pool = new LinkedHashSet<>();
        for (String id : potion) {
            if (id == null) {
                continue;
            }
            if (isAll(id)) {
                for (PotionType candidate : PotionType.field_185176_a) {
                    ResourceLocation key = PotionType.field_185176_a.func_177774_c(candidate);
                    if (key != null && !BASE_POTIONS.contains(key.toString())) {
                        pool.add(candidate);
                    }
                }
            } else {
                ResourceLocation key = new ResourceLocation(normalize(id));
                // Checking the key first means an unknown id is skipped instead of resolving to a
                // registry default.
                if (PotionType.field_185176_a.func_148741_d(key)) {
                    pool.add(PotionType.field_185176_a.func_82594_a(key));
                }
            }
        }
        return pool.isEmpty() ? null : new ArrayList<>(pool).get(random.nextInt(pool.size()));
    }

    /**
     * A random dye-mix color: 1-3 dye colors drawn at random and averaged component-wise.
     *
     * @return a packed RGB color
     */
    private static int randomDyeMix(Random random) {
        EnumDyeColor[] colors = EnumDyeColor.values();
        // nextInt(3) is 0 to 2, so 1 to 3 dyes. The same color may be drawn more than once.
        int dyes = 1 + random.nextInt(3);
        int r = 0;
        int g = 0;
        int b = 0;
        for (int i = 0; i < dyes; i++) {
            int color = colors[random.nextInt(colors.length)].func_193350_e();
            r += (color >> 16) & 0xFF;
            g += (color >> 8) & 0xFF;
            b += color & 0xFF;
        }
        // Integer division truncates: red channels 0xFF and 0x00 average to 127.
        return (r / dyes) << 16 | (g / dyes) << 8 | (b / dyes);
    }

    /**
     * A filled map (scale 2) of the nearest {@link #map}-named structure from the
     * villager's position in its own world, with a decoration marker on it. Empty when
     * there is no merchant world or no such structure is found.
     */
    private ItemStack createTreasureMap(IMerchant merchant, Random random) {
        if (merchant == null || merchant.func_190670_t_() == null) {
            return ItemStack.field_190927_a;
        }
        World world = merchant.func_190670_t_();
        BlockPos target = world.func_190528_a(map, merchant.func_190671_u_(), true);
        if (target == null) {
            CustomVillagerMod.logger.debug("No structure \"{}\" found for a treasure map trade", map);
            return ItemStack.field_190927_a;
        }
        ItemStack stack = ItemMap.func_190906_a(world, target.func_177958_n(), target.func_177952_p(), (byte) 2, true, true);
        ItemMap.func_190905_a(world, stack);
        MapData.func_191094_a(stack, target, "+", mapIconType());
        // Names the stack by a translation key built from the lowercased structure name.
        stack.func_190924_f("filled_map." + map.toLowerCase(Locale.ROOT));
        return stack;
    }

    /** The decoration icon this entry's maps get - explicit {@link #mapIcon}, else by structure, else X. */
    private MapDecoration.Type mapIconType() {
        if (mapIcon != null) {
            try {
                // Trimmed and uppercased, so "mansion " finds MANSION. An unknown name throws and
                // falls through to the automatic pick.
                return MapDecoration.Type.valueOf(mapIcon.trim().toUpperCase(Locale.ROOT));
            } catch (IllegalArgumentException unknown) {
                // falls through to the automatic pick
            }
        }
        // map is non-null here, because this is reached only through createTreasureMap.
        String structure = map.toLowerCase(Locale.ROOT);
        if (structure.equals("monument")) {
            return MapDecoration.Type.MONUMENT;
        }
        if (structure.equals("mansion")) {
            return MapDecoration.Type.MANSION;
        }
        return MapDecoration.Type.TARGET_X;
    }

    /** Whether {@code id} is the {@code "all"} shorthand (case-insensitive, trimmed). */
    private static boolean isAll(String id) {
        // Callers check for null before calling this.
        return ALL.equalsIgnoreCase(id.trim());
    }

    /** The tolerant lookup form of an author-written resource id. */
    private static String normalize(String id) {
        return id.trim().toLowerCase(Locale.ROOT);
    }

    /**
     * A readable one-line summary for logging - just the parts this entry
     * actually uses (range, enchantment, potion, dye).
     */
    @Override
    public String toString() {
        if (map != null) {
            return "map:" + map;
        }
        String range = maxCount > count ? count + "-" + maxCount : String.valueOf(count);
        String extra = "";
        if (enchantments != null && !enchantments.isEmpty()) {
            extra += " enchantments=" + enchantments;
        } else if (enchanted) {
            extra += " enchanted";
        }
        if (potion != null && !potion.isEmpty()) {
            extra += " potion=" + potion;
        }
        if (dyed) {
            extra += " dyed";
        }
        // Metadata is shown only when it is non-zero, as item:meta.
        return item + (meta != 0 ? ":" + meta : "") + " x" + range + (extra.isEmpty() ? "" : " (" + extra.trim() + ")");
    }
}
