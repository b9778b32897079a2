// Stand-in for the host (the game and its modding platform): the example start, one process as client and server.
package net.minecraftforge.fml.common;

import java.io.File;

import com.example.customvillager.CustomVillagerMod;
import com.example.customvillager.ProfessionLoader;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;

public class ExampleRun {
    public static void main(String[] args) throws Exception {
        Loader.load(CustomVillagerMod.class, new File(args.length > 0 ? args[0] : "example/config"), Side.CLIENT);
        WorldServer world = new WorldServer(new MinecraftServer(), 0);
        EntityPlayerMP player = new EntityPlayerMP(world);
        world.func_72838_d(player);
        Minecraft.func_71410_x().field_71439_g = player;
        Minecraft.func_71410_x().field_71441_e = world;
        EntityVillager villager = new EntityVillager(world, ForgeRegistries.VILLAGER_PROFESSIONS.getValue(new ResourceLocation("farmer")));
        world.func_72838_d(villager);

        String jobBlock = ProfessionLoader.getProfessions().get(0).jobBlock;
        world.placeBlock(new BlockPos(2, 0, 0), Block.func_149684_b(jobBlock).func_176223_P());
        System.out.println("Placed " + jobBlock + " beside the villager; its profession: " + villager.getProfessionForge().getRegistryName());

        player.interactOn(villager, EnumHand.MAIN_HAND);
        System.out.println("Its trades:");
        for (MerchantRecipe recipe : villager.func_70934_b(player)) {
            System.out.println("  " + recipe);
        }
        Minecraft.func_71410_x().field_71462_r.func_73863_a(0, 0, 0);
        System.out.println("The trade screen (" + Minecraft.func_71410_x().field_71462_r.getClass().getSimpleName() + ") drew:");
        Gui.DRAWN.forEach(line -> System.out.println("  " + line));
    }
}
