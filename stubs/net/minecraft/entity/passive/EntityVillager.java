// Stand-in for the host (the game and its modding platform): the villager: profession, career, trades and the platform's own restock.
package net.minecraft.entity.passive;

import java.util.List;
import java.util.Random;
import java.util.UUID;

import net.minecraft.entity.EntityAgeable;
import net.minecraft.entity.IMerchant;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.village.MerchantRecipeList;
import net.minecraft.village.Village;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.VillagerRegistry.VillagerProfession;

public class EntityVillager extends EntityAgeable implements IMerchant {
    private int field_175563_bv;
    private int field_175562_bw;
    private MerchantRecipeList field_70963_i;
    private int field_70961_j;
    private boolean field_70959_by;
    private Village field_70954_d;
    private UUID field_82189_bL;
    private EntityPlayer customer;
    private VillagerProfession profession;

    public EntityVillager(World world, VillagerProfession profession) {
        super(world);
        this.profession = profession;
    }

    public VillagerProfession getProfessionForge() { return profession; }

    public void setProfession(VillagerProfession profession) { this.profession = profession; }

    private void func_175554_cu() {
        if (field_175563_bv == 0 || field_175562_bw == 0) {
            field_175563_bv = profession.getRandomCareer(func_70681_au()) + 1;
            field_175562_bw = 1;
        } else {
            field_175562_bw++;
        }
        if (field_70963_i == null) {
            field_70963_i = new MerchantRecipeList();
        }
        List<ITradeList> trades = profession.getCareer(field_175563_bv - 1).getTrades(field_175562_bw - 1);
        if (trades != null) {
            trades.forEach(trade -> trade.func_190888_a(this, field_70963_i, func_70681_au()));
        }
    }

    public boolean func_70940_q() { return customer != null; }

    @Override
    public void func_70932_a_(EntityPlayer player) { customer = player; }

    @Override
    public EntityPlayer func_70931_l_() { return customer; }

    @Override
    public MerchantRecipeList func_70934_b(EntityPlayer player) {
        if (field_70963_i == null) {
            func_175554_cu();
        }
        return field_70963_i;
    }

    @Override
    public void func_70930_a(MerchantRecipeList recipes) { }

    @Override
    public void func_70933_a(MerchantRecipe recipe) {
        // Always arms the 40-tick restock; the game does so only on a trade's first use or at one
        // chance in five, and also plays a sound and drops experience.
        recipe.func_77399_f();
        field_82189_bL = customer == null ? null : customer.func_110124_au();
        field_70961_j = 40;
        field_70959_by = true;
    }

    @Override
    public ITextComponent func_145748_c_() {
        return new TextComponentTranslation("entity.Villager." + profession.getCareer(Math.max(0, field_175563_bv - 1)).getName());
    }

    @Override
    public World func_190670_t_() { return field_70170_p; }

    @Override
    public BlockPos func_190671_u_() { return new BlockPos(posX, posY, posZ); }

    @Override
    public void onUpdate() {
        super.onUpdate();
        // When the timer reaches zero this only adds the next career level; the game also
        // re-enables used-up trades, gives them more uses and gives the villager regeneration.
        if (!func_70940_q() && field_70961_j > 0 && --field_70961_j == 0 && field_70959_by) {
            func_175554_cu();
            field_70959_by = false;
        }
    }

    public interface ITradeList {
        void func_190888_a(IMerchant merchant, MerchantRecipeList recipes, Random random);
    }
}
