// Stand-in for the host (the game and its modding platform): a player: inventory, open container, messages shown to it, right-clicking and trading.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiMerchant;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IMerchant;
import net.minecraft.entity.NpcMerchant;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ContainerMerchant;
import net.minecraft.util.EnumHand;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.village.MerchantRecipeList;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerContainerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public class EntityPlayer extends EntityLivingBase {
    public final InventoryPlayer field_71071_by = new InventoryPlayer();
    public final List<ITextComponent> messages = new ArrayList<>();
    public Container field_71070_bA;
    public boolean sneaking;
    private int windowCount;

    public EntityPlayer(World world) { super(world); }

    public boolean func_70093_af() { return sneaking; }

    /**
     * Records the message and ignores the action-bar flag; the game's server player sends it to
     * the client's chat or action bar.
     */
    public void func_146105_b(ITextComponent message, boolean actionBar) { messages.add(message); }

    public void interactOn(Entity target, EnumHand hand) {
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(this, hand, target));
        // Opens trading for any merchant when the player is not sneaking, even after the event is
        // cancelled; in the game a cancelled event stops the interaction, and the villager itself
        // refuses when it is a child or already trading.
        if (target instanceof IMerchant && !sneaking) {
            func_180472_a((IMerchant) target);
        }
    }

    public void func_180472_a(IMerchant merchant) {
        merchant.func_70932_a_(this);
        field_71070_bA = new ContainerMerchant(field_71071_by, merchant, field_70170_p);
        field_71070_bA.field_75152_c = ++windowCount;
        MerchantRecipeList recipes = merchant.func_70934_b(this);
        MinecraftForge.EVENT_BUS.post(new PlayerContainerEvent.Open(this, field_71070_bA));
        // Opens the client screen in the same call; in the game the server player sends the window
        // and the trades over the network, and the client opens the screen on receipt.
        Minecraft mc = Minecraft.func_71410_x();
        if (mc == null) {
            return;
        }
        mc.func_147108_a(new GuiMerchant(mc.field_71439_g.field_71071_by, new NpcMerchant(mc.field_71439_g, merchant.func_145748_c_()), mc.field_71441_e));
        if (mc.field_71462_r instanceof GuiMerchant && recipes != null) {
            GuiMerchant screen = (GuiMerchant) mc.field_71462_r;
            screen.field_147002_h.field_75152_c = field_71070_bA.field_75152_c;
            MerchantRecipeList copy = new MerchantRecipeList();
            for (MerchantRecipe recipe : recipes) {
                copy.add(new MerchantRecipe(recipe.func_77394_a().func_77946_l(), recipe.func_77396_b().func_77946_l(),
                        recipe.func_77397_d().func_77946_l(), recipe.func_180321_e(), recipe.func_180320_f()));
            }
            screen.func_147035_g().func_70930_a(copy);
        }
    }

    public void closeScreen() {
        if (field_71070_bA != null) {
            field_71070_bA.func_75134_a(this);
        }
        field_71070_bA = null;
    }
}
