package com.example.customvillager;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiMerchant;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Swaps the vanilla trade GUI on the client for the modern or the leveling one,
 * depending on {@link LevelingConfig#modernTradeGui}.
 */
@Mod.EventBusSubscriber(value = Side.CLIENT, modid = CustomVillagerMod.MODID)
public class LevelingClientEvents {

    @SubscribeEvent
    public static void onGuiOpen(GuiOpenEvent event) {
        // exact-class match, so subclasses of the vanilla GUI are left untouched
        if (event.getGui() == null || event.getGui().getClass() != GuiMerchant.class) {
            return;
        }
        Minecraft mc = Minecraft.func_71410_x();
        GuiMerchant vanilla = (GuiMerchant) event.getGui();
        if (LevelingConfig.modernTradeGui) {
            // The modern GUI gets a new merchant built from the player and the vanilla merchant's
            // display name, not the vanilla merchant object itself.
            TradeListMerchant merchant = new TradeListMerchant(mc.field_71439_g,
                vanilla.func_147035_g().func_145748_c_());
            event.setGui(new GuiMerchantModern(mc.field_71439_g.field_71071_by, merchant, mc.field_71441_e));
        } else {
            // The leveling GUI is handed the vanilla GUI's own merchant.
            event.setGui(new GuiMerchantLeveling(mc.field_71439_g.field_71071_by, vanilla.func_147035_g(), mc.field_71441_e));
        }
    }
}
