/*
 * Sets up the world the mod's tests run in. The static block writes a professions folder into a
 * fresh temporary directory and hands its root to Loader. Each instance then registers a player in
 * its own WorldServer and points the client at them. The loaded mod, the client and the drawing
 * log in Gui.DRAWN are shared by all instances, so the constructor clears the log and resets the
 * open screen.
 */
package com.example.customvillager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;

/** Loads the mod once through the stand-in loader (client and server in one process); each instance is a new world with a player. */
class TestHost {
    static final BlockPos JOB = new BlockPos(2, 0, 0);
    /**
     * Three level-1 trades, one naming an item that does not exist, and one level-2 trade; only
     * the first sets xp, 6.
     */
    static final String TESTER = "{professionId: 'tester', names: {en_us: 'Tester'}, jobBlock: 'bookshelf', trades: ["
            + "{level: 1, buy: {item: 'emerald'}, sell: {item: 'bread', count: 2}, xp: 6},"
            + "{level: 1, buy: {item: 'wheat', count: 20}, sell: {item: 'emerald'}},"
            + "{level: 1, buy: {item: 'no_such_item'}, sell: {item: 'bread'}},"
            + "{level: 2, buy: {item: 'emerald', count: 2}, sell: {item: 'diamond'}}]}";

    static {
        try {
            Path folder = Files.createTempDirectory("config").resolve("customvillager/professions");
            Files.createDirectories(folder);
            Files.copy(Paths.get("example/config/customvillager/professions/gem_cutter.json"), folder.resolve("gem_cutter.json"));
            Files.write(folder.resolve("tester.json"), TESTER.getBytes(StandardCharsets.UTF_8));
            Files.write(folder.resolve("broken.json"), "{professionId: ".getBytes(StandardCharsets.UTF_8));
            Files.write(folder.resolve("nameless.json"), "{jobBlock: 'stone'}".getBytes(StandardCharsets.UTF_8));
            // folder lies two levels under the temporary directory, so its grandparent is that
            // directory: the config root the mod is loaded from, on the client side.
            Loader.load(CustomVillagerMod.class, new File(folder.getParent().getParent().toString()), Side.CLIENT);
        } catch (Exception e) {
            // Failing here fails the class initialization, and every later use of TestHost in the
            // same run then fails too.
            throw new ExceptionInInitializerError(e);
        }
    }

    final WorldServer world = new WorldServer(new MinecraftServer(), 0);
    final EntityPlayerMP player = new EntityPlayerMP(world);
    /**
     * The Minecraft instance most recently constructed, since its constructor records itself.
     */
    final Minecraft mc = Minecraft.func_71410_x();

    TestHost() {
        world.func_72838_d(player);
        mc.field_71439_g = player;
        mc.field_71441_e = world;
        mc.field_71462_r = null;
        Gui.DRAWN.clear();
    }

    EntityVillager villager(String profession, double x) {
        EntityVillager villager = new EntityVillager(world, ForgeRegistries.VILLAGER_PROFESSIONS.getValue(new ResourceLocation(profession)));
        villager.setPosition(x, 0, 0);
        world.func_72838_d(villager);
        return villager;
    }

    /** A farmer that took the tester profession from a bookshelf placed beside it. */
    EntityVillager tester() {
        // The villager stands at x 0, and JOB is two blocks along x from it.
        EntityVillager villager = villager("farmer", 0);
        world.placeBlock(JOB, Block.func_149684_b("bookshelf").func_176223_P());
        return villager;
    }

    void tick(int times) {
        for (int i = 0; i < times; i++) {
            world.tick();
        }
    }
}
