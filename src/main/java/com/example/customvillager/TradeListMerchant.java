package com.example.customvillager;

import net.minecraft.entity.NpcMerchant;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.village.MerchantRecipeList;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * {@link NpcMerchant} whose trade list can be hidden temporarily: while {@link #hideRecipes} is
 * set, {@link #func_70934_b} returns null.
 */
@SideOnly(Side.CLIENT)
class TradeListMerchant extends NpcMerchant {
    /**
     * While set, callers see no trade list; recipes() still reaches it.
     */
    boolean hideRecipes;

    TradeListMerchant(EntityPlayer player, ITextComponent name) {
        super(player, name);
    }

    @Override
    public MerchantRecipeList func_70934_b(EntityPlayer player) {
        return hideRecipes ? null : super.func_70934_b(player);
    }

    /** The real trade list, regardless of {@link #hideRecipes}. */
    MerchantRecipeList recipes() {
        // Calls the superclass directly, so the hideRecipes override is bypassed.
        return super.func_70934_b(null);
    }
}
