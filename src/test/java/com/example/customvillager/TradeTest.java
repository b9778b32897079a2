/*
 * Checks how TradeData builds a MerchantRecipe from JSON: counts rolled within a range, meta and
 * NBT, enchantments and pricing by enchant level, potions, dyeing and treasure maps. recipe()
 * parses with Gson and creates the recipe with a Random seeded by the caller, so each seed gives a
 * fixed roll, and loops over many seeds test the ranges. Each test has a new TestHost and a farmer
 * at x 0 as merchant.
 */
package com.example.customvillager;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import org.junit.jupiter.api.Test;

import com.google.gson.Gson;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.village.MerchantRecipe;

class TradeTest {
    private final TestHost host = new TestHost();
    private final EntityVillager merchant = host.villager("farmer", 0);

    private MerchantRecipe recipe(String json, long seed) {
        return new Gson().fromJson(json, TradeData.class).createRecipe(merchant, new Random(seed));
    }

    @Test
    void countsRollWithinTheirRangeAndMetaAndNbtAreKept() {
        Set<Integer> counts = new HashSet<>();
        for (long seed = 0; seed < 40; seed++) {
            MerchantRecipe recipe = recipe("{buy: {item: 'emerald', count: 2, maxCount: 4}, sell: {item: 'paper', meta: 3, nbt: '{a: 1b, b: [\"x\"]}'}, maxUses: 0}", seed);
            // The buy count rolls from count to maxCount, so over 40 seeds each of 2, 3 and 4 must
            // turn up.
            counts.add(recipe.func_77394_a().func_190916_E());
            assertEquals(3, recipe.func_77397_d().func_77960_j());
            assertEquals("{a:1b,b:[\"x\"]}", recipe.func_77397_d().func_77978_p().toString());
            // A maxUses of 0 comes out as 1.
            assertEquals(1, recipe.func_180320_f());
        }
        assertEquals(new HashSet<>(Arrays.asList(2, 3, 4)), counts);
        // NBT text that does not parse leaves the stack without a tag rather than failing the
        // trade.
        assertFalse(recipe("{buy: {item: 'emerald'}, sell: {item: 'paper', nbt: '{a: '}}", 0).func_77397_d().func_77942_o());
    }

    @Test
    void enchantmentsKeepToTheirLevelRangeAndPriceByLevel() {
        for (long seed = 0; seed < 30; seed++) {
            MerchantRecipe recipe = recipe("{buy: {item: 'emerald'}, sell: {item: 'book', count: 2, enchantments: ['sharpness'], enchantLevel: [3, 9]},"
                    + " priceByEnchantLevel: true}", seed);
            ItemStack book = recipe.func_77397_d();
            // The sold item stays a book with its count of 2, not an enchanted book.
            assertSame(Items.field_151134_bR, book.func_77973_b());
            assertEquals(2, book.func_190916_E());
            int level = EnchantmentHelper.func_82781_a(book).get(Enchantment.func_180305_b("sharpness"));
            // The requested range of 3 to 9 is held to sharpness's highest level, 5.
            assertTrue(level >= 3 && level <= 5);
            int price = recipe.func_77394_a().func_190916_E();
            // For level 3 the price must lie between 11 and 45; for level 5 it must lie between 17
            // and 64, since 6 plus 65 is cut to 64.
            assertTrue(price >= 2 + 3 * level && price <= Math.min(64, 6 + 13 * level), "price " + price);
        }
        ItemStack sword = recipe("{buy: {item: 'emerald'}, sell: {item: 'diamond_sword', enchantments: ['ALL ']}}", 5).func_77397_d();
        // 'ALL ' with a trailing space still means every enchantment, and only those that apply to
        // the sword are put on.
        assertTrue(EnchantmentHelper.func_82781_a(sword).keySet().stream().allMatch(enchantment -> enchantment.func_92089_a(sword)));
        assertFalse(EnchantmentHelper.func_82781_a(recipe("{buy: {item: 'emerald'}, sell: {item: 'diamond_sword', enchanted: true}}", 1)
                .func_77397_d()).isEmpty());
    }

    @Test
    void potionsSkipUnknownAndBaseOnesAndLeatherIsDyed() {
        for (long seed = 0; seed < 20; seed++) {
            String potion = recipe("{buy: {item: 'emerald'}, sell: {item: 'potion', potion: ['all']}}", seed)
                    .func_77397_d().func_77978_p().func_74779_i("Potion");
            // The five potions without effects are never chosen from 'all'.
            assertFalse(Arrays.asList("minecraft:empty", "minecraft:water", "minecraft:mundane", "minecraft:thick", "minecraft:awkward").contains(potion));
        }
        // 'nope' is unknown and skipped, and ' Swiftness' is trimmed and lower-cased to match,
        // leaving it the only choice.
        assertEquals("minecraft:swiftness", recipe("{buy: {item: 'emerald'}, sell: {item: 'potion', potion: ['nope', ' Swiftness']}}", 0)
                .func_77397_d().func_77978_p().func_74779_i("Potion"));
        // With no known potion, the stack gets no tag at all.
        assertFalse(recipe("{buy: {item: 'emerald'}, sell: {item: 'potion', potion: ['nope']}}", 0).func_77397_d().func_77942_o());
        assertTrue(recipe("{buy: {item: 'emerald'}, sell: {item: 'leather_chestplate', dyed: true}}", 0)
                .func_77397_d().func_77978_p().func_74775_l("display").func_150297_b("color", 3));
        assertFalse(recipe("{buy: {item: 'emerald'}, sell: {item: 'iron_chestplate', dyed: true}}", 0).func_77397_d().func_77942_o());
    }

    @Test
    void treasureMapsMarkTheNearestStructureOrGiveNoTrade() {
        String map = "{buy: {item: 'emerald', count: 13}, buy2: {item: 'paper'}, sell: {map: 'Monument'}}";
        // With no Monument in the world there is no trade: null rather than a recipe.
        assertNull(recipe(map, 0));
        host.world.structures.put("Monument", Arrays.asList(new BlockPos(300, 60, 0), new BlockPos(-40, 60, 90)));
        // The merchant stands at 0,0,0. The first Monument is 300 blocks away and the second about
        // 98 (the square root of 1600 plus 8100), so the second is marked.
        ItemStack stack = recipe(map, 0).func_77397_d();
        assertSame(Items.field_151098_aY, stack.func_77973_b());
        NBTTagCompound marker = stack.func_77978_p().func_150295_c("Decorations", 10).func_150305_b(0);
        assertEquals(-40, marker.func_74762_e("x"));
        assertEquals(90, marker.func_74762_e("z"));
        assertEquals("MONUMENT", net.minecraft.world.storage.MapDecoration.Type.values()[marker.func_74762_e("type")].name());
        assertEquals("filled_map.monument", stack.func_77978_p().func_74775_l("display").func_74779_i("LocName"));
        // A trade definition matches a recipe it created itself.
        assertTrue(new Gson().fromJson(map, TradeData.class).matches(recipe(map, 0)));
    }
}
