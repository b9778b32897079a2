// Stand-in for the host (the game and its modding platform): the platform's trade screen, showing the selected trade.
package net.minecraft.client.gui;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.IMerchant;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.ContainerMerchant;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.village.MerchantRecipeList;
import net.minecraft.world.World;

public class GuiMerchant extends GuiContainer {
    private final IMerchant merchant;
    private int field_147041_z;

    public GuiMerchant(InventoryPlayer inventory, IMerchant merchant, World world) {
        super(new ContainerMerchant(inventory, merchant, world));
        this.merchant = merchant;
    }

    public IMerchant func_147035_g() { return merchant; }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        func_73729_b(field_147003_i, field_147009_r, 0, 0, field_146999_f, field_147000_g);
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
        String name = merchant.func_145748_c_().func_150260_c();
        field_146289_q.func_78276_b(name, field_146999_f / 2 - field_146289_q.func_78256_a(name) / 2, 6, 0x404040);
        field_146289_q.func_78276_b(I18n.func_135052_a("container.inventory"), 8, field_147000_g - 96 + 2, 0x404040);
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        super.func_73863_a(mouseX, mouseY, partialTicks);
        MerchantRecipeList recipes = merchant.func_70934_b(field_146297_k.field_71439_g);
        // Only the selected trade's three stacks are drawn here; the game's screen also draws the
        // page buttons, the cross over a used-up trade and the stack counts.
        if (recipes != null && field_147041_z < recipes.size()) {
            MerchantRecipe recipe = recipes.get(field_147041_z);
            field_146296_j.func_180450_b(recipe.func_77394_a(), field_147003_i + 36, field_147009_r + 24);
            field_146296_j.func_180450_b(recipe.func_77396_b(), field_147003_i + 62, field_147009_r + 24);
            field_146296_j.func_180450_b(recipe.func_77397_d(), field_147003_i + 120, field_147009_r + 24);
        }
    }
}
