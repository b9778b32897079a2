/*
 * Tests villager leveling end to end through a test host. It covers XP from trades, the delayed
 * level-up that waits while the trade window is open, the takeover of the platform's restock, the
 * threshold and XP tables past their ends, the sync to the client, and the sneak-click status.
 * Each test uses a fresh tester villager, and tests that change the static tables restore the
 * default clones in finally.
 */
package com.example.customvillager;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.util.EnumHand;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.village.MerchantRecipeList;
import net.minecraft.village.Village;

class LevelingTest {
    private final TestHost host = new TestHost();
    private final EntityVillager villager = host.tester();

    private MerchantRecipeList openTrades() {
        host.player.interactOn(villager, EnumHand.MAIN_HAND);
        host.tick(1);
        return villager.func_70934_b(host.player);
    }

    /**
     * Each pass re-reads the list and uses the recipe at that index once, which counts as one
     * trade.
     */
    private void trade(int index, int times) {
        for (int i = 0; i < times; i++) {
            villager.func_70933_a(villager.func_70934_b(host.player).get(index));
        }
    }

    @Test
    void tradingPastTheThresholdAddsTheNextLevelAfterTheDelayHeldWhileTrading() {
        MerchantRecipeList trades = openTrades();
        // Two trades of 6 XP give 12, which is past the level-two threshold of 10.
        trade(0, 2);
        // While the trade window stays open, these 60 ticks add nothing. After the screen is
        // cleared with null, the 40-tick default delay runs, so 39 ticks leave it one tick short.
        host.tick(60);
        assertEquals(2, trades.size());
        host.mc.func_147108_a(null);
        host.tick(39);
        assertEquals(2, trades.size());
        host.tick(1);
        assertEquals(3, trades.size());
        assertEquals("1x minecraft:diamond", trades.get(2).func_77397_d().toString());
        assertEquals("Tester has reached Apprentice!", host.player.messages.get(0).func_150260_c());
        // 12 XP is far below the next threshold of 70, so no further level comes.
        host.tick(200);
        assertEquals(3, trades.size());
    }

    @Test
    void thePlatformRestockIsTakenOverAndRewardsTheLastBuyer() throws Exception {
        Village village = new Village();
        VillagerAccess.findField(EntityVillager.class, "village", "field_70954_d").set(villager, village);
        // A threshold of 1000 keeps a level-up out of this test, so only the restock can change
        // the trades.
        LevelingConfig.levelThresholds = new int[] {1000};
        try {
            MerchantRecipe wheat = openTrades().get(1);
            trade(1, 7);
            host.mc.func_147108_a(null);
            host.tick(40);
            // The wheat trade, used up after its 7 uses, has its max uses raised into this range,
            // and the last buyer gains 1 reputation.
            assertTrue(wheat.func_180320_f() >= 9 && wheat.func_180320_f() <= 19, "max uses " + wheat.func_180320_f());
            assertEquals(1, village.getPlayerReputation(host.player.func_110124_au()));
            assertEquals(2, villager.func_70934_b(host.player).size());
        } finally {
            LevelingConfig.levelThresholds = LevelingConfig.DEFAULT_LEVEL_THRESHOLDS.clone();
        }
    }

    @Test
    void thresholdsPastTheTableRepeatTheLastGapAndXpTablesClampTheTier() {
        assertEquals(0, VillagerLeveling.xpToReachLevel(1));
        assertEquals(250, VillagerLeveling.xpToReachLevel(5));
        assertEquals(450, VillagerLeveling.xpToReachLevel(7));
        LevelingConfig.levelThresholds = new int[] {10};
        LevelingConfig.xpPerTradeBuy = new int[] {3};
        try {
            // With the single entry 10, the gap of 10 repeats, giving 10, 20 and 30 for levels 2
            // to 4. The wheat trade then earns 3 twice from the one-entry buy table.
            assertEquals(30, VillagerLeveling.xpToReachLevel(4));
            openTrades();
            trade(1, 2);
            host.tick(1);
            assertEquals(6, ClientLevelingData.forWindow(1).xp);
        } finally {
            LevelingConfig.levelThresholds = LevelingConfig.DEFAULT_LEVEL_THRESHOLDS.clone();
            LevelingConfig.xpPerTradeBuy = LevelingConfig.DEFAULT_XP_PER_TRADE_BUY.clone();
        }
    }

    @Test
    void theClientGetsTheLevelingStateOfTheOpenWindowOnOpeningAndOnEachTrade() {
        openTrades();
        ClientLevelingData data = ClientLevelingData.forWindow(1);
        assertEquals(1, data.level);
        assertEquals(0, data.xp);
        assertEquals(10, data.xpNextLevel);
        assertFalse(data.maxed);
        assertEquals(6, data.tradeXp(0));
        assertEquals(2, data.tradeXp(1));
        assertNull(ClientLevelingData.forWindow(2));
        trade(0, 1);
        host.tick(1);
        assertEquals(6, ClientLevelingData.forWindow(1).xp);
    }

    @Test
    void sneakRightClickingAnAffectedVillagerShowsItsStatus() {
        host.player.sneaking = true;
        host.player.interactOn(host.villager("farmer", 20), EnumHand.MAIN_HAND);
        assertTrue(host.player.messages.isEmpty());
        host.player.interactOn(villager, EnumHand.MAIN_HAND);
        assertEquals("Tester: Novice, 0 / 10 XP", host.player.messages.get(0).func_150260_c());
        assertNull(host.mc.field_71462_r);
    }
}
