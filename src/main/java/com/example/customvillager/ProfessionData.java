package com.example.customvillager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeSet;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.IMerchant;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.village.MerchantRecipeList;

/**
 * One profession file, filled by Gson; the field names are the JSON keys. Everything
 * that hands out trades looks only at the valid ones ({@link TradeData#isValid()}).
 */
public class ProfessionData {
    /** Profession id, the path of the registry name {@code customvillager:<id>}. */
    public String professionId;
    /** Display names by language code ({@code "en_us"} -> name); may be absent. */
    public Map<String, String> names;
    /** Villager texture; null uses the default path built from the id. */
    public String texture;
    /** Zombie villager texture; null uses the default path built from the id. */
    public String zombieTexture;
    /** Block id ("bookshelf" or "minecraft:bookshelf") that gives this profession when placed. */
    public String jobBlock;
    /** All trades of all levels, in file order. */
    public List<TradeData> trades;

    /** The block {@link #jobBlock} names, or null when it is unset or unknown. */
    public Block resolveJobBlock() {
        return jobBlock == null ? null : Block.func_149684_b(jobBlock);
    }

    /** Whether {@code state} is this profession's job block; any state of the block counts. */
    public boolean matchesJobBlock(IBlockState state) {
        Block block = resolveJobBlock();
        // Without a known job block nothing matches, so air can never match an unknown id.
        return block != null && state != null && state.func_177230_c() == block;
    }

    /** The distinct levels of the valid trades, lowest first. */
    public List<Integer> levels() {
        TreeSet<Integer> levels = new TreeSet<>();
        for (TradeData trade : validTrades()) {
            levels.add(trade.level);
        }
        return new ArrayList<>(levels);
    }

    /** The valid trades of {@code level}, in file order. */
    public List<TradeData> tradesAt(int level) {
        List<TradeData> result = new ArrayList<>();
        for (TradeData trade : validTrades()) {
            if (trade.level == level) {
                result.add(trade);
            }
        }
        return result;
    }

    /**
     * How many trades a villager gets at {@code level}: the largest {@code pick} among the
     * level's valid trades, 0 meaning all of them.
     */
    public int pickAt(int level) {
        int pick = 0;
        for (TradeData trade : tradesAt(level)) {
            pick = Math.max(pick, trade.pick);
        }
        return pick;
    }

    /**
     * Adds the recipes of {@code level} to {@code list}: every valid trade, or {@link #pickAt}
     * distinct ones drawn with {@code random}. A trade whose recipe cannot be built is skipped.
     */
    public void addRecipes(IMerchant merchant, int level, MerchantRecipeList list, Random random) {
        List<TradeData> pool = tradesAt(level);
        int pick = pickAt(level);
        List<TradeData> chosen = pool;
        // A pick at or above the pool size hands out every trade, without drawing.
        if (pick > 0 && pick < pool.size()) {
            chosen = new ArrayList<>();
            for (int i = 0; i < pick; i++) {
                // Removing each drawn trade keeps the picks distinct.
                chosen.add(pool.remove(random.nextInt(pool.size())));
            }
        }
        for (TradeData trade : chosen) {
            MerchantRecipe recipe = trade.createRecipe(merchant, random);
            if (recipe != null) {
                list.add(recipe);
            }
        }
    }

    /**
     * The configured XP of {@code recipe} when it was made at {@code tier}: the {@code xp} of
     * the first valid trade of that level that sets one and matches the recipe, else null.
     */
    public Integer tradeXp(int tier, MerchantRecipe recipe) {
        for (TradeData trade : tradesAt(tier)) {
            // matches may only be called on a valid trade, which tradesAt guarantees.
            if (trade.xp != null && trade.matches(recipe)) {
                return trade.xp;
            }
        }
        return null;
    }

    /** The translation key of the name; it matches the career name registered for the profession. */
    public String nameKey() {
        return "entity.Villager.customvillager." + professionId;
    }

    /**
     * The name to show in {@code language}: this file's name for that language, else the
     * {@code existing} translation (from a language file), else the English name, else the id.
     */
    public String localizedName(String language, String existing) {
        if (names != null && names.get(language) != null) {
            return names.get(language);
        }
        if (existing != null) {
            return existing;
        }
        if (names != null && names.get("en_us") != null) {
            return names.get("en_us");
        }
        return professionId;
    }

    /** The valid trades, in file order; empty when the file has no trades list. */
    private List<TradeData> validTrades() {
        List<TradeData> result = new ArrayList<>();
        if (trades != null) {
            for (TradeData trade : trades) {
                // A null entry (e.g. a stray comma in the JSON array) counts as invalid.
                if (trade != null && trade.isValid()) {
                    result.add(trade);
                }
            }
        }
        return result;
    }
}
