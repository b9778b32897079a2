/*
 * Drives the mod's two trade screens through the draw log in Gui.DRAWN and checks how
 * TradeAutoFill fills the payment slots. Each test gets a new TestHost and tester villager from
 * the field initializers. interactOn opens the screen chosen by LevelingConfig.modernTradeGui: the
 * leveling screen when the flag is false, the modern list otherwise.
 */
package com.example.customvillager;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.client.gui.Gui;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.init.Items;
import net.minecraft.inventory.InventoryMerchant;
import net.minecraft.inventory.ContainerMerchant;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;

class TradeScreenTest {
    private final TestHost host = new TestHost();
    private final EntityVillager villager = host.tester();

    private InventoryMerchant payment() {
        // Valid only after interactOn has opened the trade, since it casts the player's open
        // container.
        return ((ContainerMerchant) host.player.field_71070_bA).func_75174_d();
    }

    @Test
    void theLevelingScreenShowsTheLevelAndAnXpBarWithItsTooltip() {
        // The flag is static, so the finally block puts back true for the tests that expect the
        // modern screen.
        LevelingConfig.modernTradeGui = false;
        try {
            host.player.interactOn(villager, EnumHand.MAIN_HAND);
            GuiMerchantLeveling screen = (GuiMerchantLeveling) host.mc.field_71462_r;
            // With the fixed 427 by 240 screen and a 176 by 166 panel, guiLeft is 125 and guiTop
            // is 37. The mouse is therefore at 40,17 inside the panel, where the XP bar starts,
            // and the tooltip is drawn at the mouse, 165,54.
            screen.func_73863_a(125 + 40, 37 + 17, 0);
            assertTrue(Gui.DRAWN.contains("text \"Tester - Novice\" at 43,6"), Gui.DRAWN.toString());
            assertTrue(Gui.DRAWN.contains("rect 37,17 to 95,20 color FFA6E87C"), Gui.DRAWN.toString());
            // The 6 is the xp set on tester's bread trade.
            assertTrue(Gui.DRAWN.contains("tooltip [Novice, XP: 0 / 10, This trade: +6 XP] at 165,54"), Gui.DRAWN.toString());
            host.mc.func_147108_a(null);
            assertNull(ClientLevelingData.forWindow(1));
            assertNull(villager.func_70931_l_());
        } finally {
            LevelingConfig.modernTradeGui = true;
        }
    }

    @Test
    void theModernScreenListsEveryTradeAndAClickedRowFillsThePaymentOnTheServer() throws Exception {
        host.player.field_71071_by.func_70299_a(9, new ItemStack(Items.field_151166_bC, 3));
        host.player.field_71071_by.func_70299_a(0, new ItemStack(Item.func_111206_d("wheat"), 30));
        host.player.interactOn(villager, EnumHand.MAIN_HAND);
        GuiMerchantModern screen = (GuiMerchantModern) host.mc.field_71462_r;
        screen.func_73863_a(0, 0, 0);
        // Bread is drawn once, as the first trade's output, and wheat once, as the second trade's
        // input; the no_such_item trade, which also sells bread, is not listed.
        assertEquals(1, Gui.DRAWN.stream().filter(line -> line.startsWith("item minecraft:bread")).count(), Gui.DRAWN.toString());
        assertEquals(1, Gui.DRAWN.stream().filter(line -> line.startsWith("item minecraft:wheat")).count(), Gui.DRAWN.toString());

        payment().func_70299_a(1, new ItemStack(Items.field_151166_bC, 2));
        // Going by the rowAt checks below, rows begin at y 41 and are 20 high, so a y of 66 hits
        // row 1, the wheat-for-emerald trade. The two emeralds in slot 1 return to the player,
        // three plus two making five, and all 30 wheat move into slot 0.
        screen.func_73864_a(60, 37 + 4 + 25, 0);
        assertEquals("30x minecraft:wheat", payment().func_70301_a(0).toString());
        assertTrue(payment().func_70301_a(1).func_190926_b());
        assertEquals("5x minecraft:emerald", host.player.field_71071_by.func_70301_a(9).toString());
        assertTrue(host.player.field_71071_by.func_70301_a(0).func_190926_b());
    }

    @Test
    void rowsFollowTheScrollAndTheServerIgnoresAnIndexOutOfRange() {
        host.player.interactOn(villager, EnumHand.MAIN_HAND);
        GuiMerchantModern screen = (GuiMerchantModern) host.mc.field_71462_r;
        assertEquals(0, screen.rowAt(60, 37 + 4));
        assertEquals(1, screen.rowAt(60, 37 + 4 + 20));
        // x 30 lies outside the list, so no row is hit.
        assertEquals(-1, screen.rowAt(30, 37 + 4));
        screen.scroll = 1;
        assertEquals(1, screen.rowAt(60, 37 + 4));
        // Scrolled by one, the top row shows trade 1, and the next row would be trade 2, which
        // does not exist.
        assertEquals(-1, screen.rowAt(60, 37 + 4 + 20));

        payment().func_70299_a(0, new ItemStack(Items.field_151166_bC, 2));
        // Only two trades are listed, so index 2 is ignored and the payment keeps its emeralds.
        TradeAutoFill.selectTrade(host.player, 2);
        assertEquals("2x minecraft:emerald", payment().func_70301_a(0).toString());
    }

    @Test
    void aStackWithOtherNbtIsNotMergedIntoTheFilledPayment() {
        Item wheat = Item.func_111206_d("wheat");
        host.player.field_71071_by.func_70299_a(0, new ItemStack(wheat, 30));
        host.player.field_71071_by.func_70299_a(1, new ItemStack(wheat, 10).func_190924_f("named"));
        host.player.interactOn(villager, EnumHand.MAIN_HAND);
        // The named wheat carries NBT that the plain stack lacks, so only the plain 30 go into the
        // payment and the named stack stays in the inventory.
        TradeAutoFill.selectTrade(host.player, 1);
        assertEquals("30x minecraft:wheat", payment().func_70301_a(0).toString());
        assertTrue(host.player.field_71071_by.func_70301_a(1).func_77942_o());
    }
}
