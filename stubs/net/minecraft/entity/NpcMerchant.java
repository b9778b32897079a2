// Stand-in for the host (the game and its modding platform): the client's copy of the merchant a player trades with.
package net.minecraft.entity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.village.MerchantRecipeList;
import net.minecraft.world.World;

public class NpcMerchant implements IMerchant {
    private final EntityPlayer customer;
    private final ITextComponent name;
    private MerchantRecipeList recipes;

    public NpcMerchant(EntityPlayer customer, ITextComponent name) {
        this.customer = customer;
        this.name = name;
    }

    @Override
    public void func_70932_a_(EntityPlayer player) { }

    @Override
    public EntityPlayer func_70931_l_() { return customer; }

    @Override
    public MerchantRecipeList func_70934_b(EntityPlayer player) { return recipes; }

    @Override
    public void func_70930_a(MerchantRecipeList recipes) { this.recipes = recipes; }

    @Override
    public void func_70933_a(MerchantRecipe recipe) { recipe.func_77399_f(); }

    /**
     * Gives back a null name as null, while the game's NpcMerchant falls back to a translated
     * villager name.
     */
    @Override
    public ITextComponent func_145748_c_() { return name; }

    @Override
    public World func_190670_t_() { return customer.field_70170_p; }

    @Override
    public BlockPos func_190671_u_() { return new BlockPos(customer.posX, customer.posY, customer.posZ); }
}
