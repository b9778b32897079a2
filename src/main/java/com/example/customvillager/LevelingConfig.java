/*
 * Static settings for the leveling system and the trade screens, which the platform's config
 * system reads and writes. The three table defaults are kept as separate constants, so tests and
 * resets can copy them back after changing the live arrays.
 */
package com.example.customvillager;

import net.minecraftforge.common.config.Config;

/**
 * Settings of the villager leveling system and the trade screens, in the platform's
 * config file customvillager_leveling.
 */
@Config(modid = CustomVillagerMod.MODID, name = "customvillager_leveling")
public class LevelingConfig {

    // Declared before the fields below, whose defaults copy them.
    public static final int[] DEFAULT_LEVEL_THRESHOLDS = {10, 70, 150, 250};
    /**
     * With these defaults, a level 1 trade in which the villager pays emeralds gives 2 XP and a
     * level 5 trade gives 30.
     */
    public static final int[] DEFAULT_XP_PER_TRADE_BUY = {2, 10, 20, 30, 30};
    public static final int[] DEFAULT_XP_PER_TRADE_SELL = {1, 5, 10, 15, 30};

    @Config.Comment("Villagers earn XP by trading and unlock their next level's trades.")
    public static boolean enabled = true;

    @Config.Comment("Also level villagers with vanilla professions, not only the custom ones.")
    public static boolean affectVanillaVillagers = false;

    @Config.Comment("Use the trade screen with a list of all trades instead of the one-trade-at-a-time screen.")
    public static boolean modernTradeGui = true;

    @Config.Comment("Tell the last trading player when a villager reaches a new level.")
    public static boolean levelUpMessage = true;

    @Config.Comment("Ticks between reaching the XP threshold and the new trades appearing.")
    public static int levelUpDelayTicks = 40;

    /**
     * With the defaults, levels 2 to 5 need 10, 70, 150 and 250 XP, and the last gap of 100 gives
     * 350 for level 6 and 450 for level 7. Each field gets its own clone, so changing one of its
     * entries leaves the default constant untouched.
     */
    @Config.Comment({"Total XP needed to reach levels 2, 3, 4, 5...",
            "Levels past the table repeat the gap between the last two entries."})
    public static int[] levelThresholds = DEFAULT_LEVEL_THRESHOLDS.clone();

    @Config.Comment({"XP per trade in which the villager pays emeralds, by the trade's level (1-5).",
            "Levels past the table use the last entry."})
    public static int[] xpPerTradeBuy = DEFAULT_XP_PER_TRADE_BUY.clone();

    @Config.Comment({"XP per trade in which the villager sells for emeralds or other items, by the trade's level (1-5).",
            "Levels past the table use the last entry."})
    public static int[] xpPerTradeSell = DEFAULT_XP_PER_TRADE_SELL.clone();
}
