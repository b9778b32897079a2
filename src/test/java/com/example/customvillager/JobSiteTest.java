/*
 * Tests the job-block binding in a test host world. Placing the block hires the nearest eligible
 * villager, and the binding is undone when the block breaks, when the villager dies, or when the
 * block is gone at the next tick. The binding also lives in per-world saved data. Each test builds
 * a fresh host, and the test that changes a static config field puts it back in a finally block.
 */
package com.example.customvillager;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.block.Block;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.village.MerchantRecipeList;
import net.minecraft.world.storage.MapStorage;

class JobSiteTest {
    private final TestHost host = new TestHost();

    private static String profession(EntityVillager villager) {
        return villager.getProfessionForge().getRegistryName().toString();
    }

    @Test
    void placingTheJobBlockHiresTheNearestEligibleVillagerWithLevelOneTrades() {
        // The child and the nitwit stand nearer than the farmer at 3, so they must be skipped as
        // ineligible.
        host.villager("farmer", 2.5).child = true;
        host.villager("nitwit", 1.5);
        EntityVillager near = host.villager("farmer", 3);
        EntityVillager far = host.villager("farmer", 9);
        EntityVillager hired = host.tester();

        assertEquals("customvillager:tester", profession(near));
        assertEquals("minecraft:farmer", profession(hired));
        assertEquals(near.func_110124_au(), JobSiteRegistry.get(host.world).ownerOf(TestHost.JOB));
        MerchantRecipeList trades = near.func_70934_b(host.player);
        assertEquals(2, trades.size());
        assertEquals("1x minecraft:emerald -> 2x minecraft:bread (used 0/7)", trades.get(0).toString());
        assertEquals("20x minecraft:wheat -> 1x minecraft:emerald (used 0/7)", trades.get(1).toString());

        // a villager already bound, or one that has traded, keeps its job; the next eligible one takes the block
        near.func_70933_a(trades.get(0));
        // After that trade, the second bookshelf has to skip the villager at 3 and go to the one
        // at 9.
        host.world.placeBlock(new BlockPos(4, 0, 0), Block.func_149684_b("bookshelf").func_176223_P());
        assertEquals("customvillager:tester", profession(far));
    }

    @Test
    void jobBlocksDoNothingInSpawnMode() {
        // The config field is static and shared by every test, so it is set back to BLOCK even
        // when the assertion fails.
        ProfessionConfig.professionSource = ProfessionConfig.ProfessionSource.SPAWN;
        try {
            assertEquals("minecraft:farmer", profession(host.tester()));
        } finally {
            ProfessionConfig.professionSource = ProfessionConfig.ProfessionSource.BLOCK;
        }
    }

    @Test
    void breakingTheBlockReleasesAnUntradedVillagerToAVanillaProfession() {
        EntityVillager villager = host.tester();
        villager.func_70934_b(host.player);
        host.world.breakBlock(TestHost.JOB);
        assertTrue(profession(villager).startsWith("minecraft:"));
        assertFalse(ProfessionApplyHandler.isNitwit(villager));
        // Type 10 is an NBT compound, so this checks that the job-site tag is gone.
        assertFalse(villager.getEntityData().func_150297_b("CustomVillagerJobSite", 10));
        assertNull(JobSiteRegistry.get(host.world).ownerOf(TestHost.JOB));

        // A second host keeps this case separate: a villager that has traded keeps its custom
        // profession when the block breaks, yet it still loses the tag.
        TestHost other = new TestHost();
        EntityVillager traded = other.tester();
        traded.func_70933_a(traded.func_70934_b(other.player).get(0));
        other.world.breakBlock(TestHost.JOB);
        assertEquals("customvillager:tester", profession(traded));
        assertFalse(traded.getEntityData().func_150297_b("CustomVillagerJobSite", 10));
    }

    @Test
    void deathDropsTheBindingAndTheTickCheckReleasesAVillagerWhoseBlockIsGone() {
        EntityVillager dying = host.tester();
        dying.onDeath();
        assertNull(JobSiteRegistry.get(host.world).ownerOf(TestHost.JOB));

        EntityVillager villager = host.tester();
        // The block is replaced directly rather than broken, so releasing the villager is left to
        // the check on the next tick.
        host.world.func_175656_a(TestHost.JOB, Block.func_149684_b("stone").func_176223_P());
        host.tick(1);
        assertTrue(profession(villager).startsWith("minecraft:"));
        assertNull(JobSiteRegistry.get(host.world).ownerOf(TestHost.JOB));
    }

    @Test
    void bindingsSurviveASaveAndReloadOfTheWorldData() {
        EntityVillager villager = host.tester();
        NBTTagCompound saved = host.world.perWorldStorage.saveAllData();
        // The storage is rebuilt from a copy of the saved NBT, so the owner must come back from
        // the saved data.
        host.world.perWorldStorage = new MapStorage(saved.copy());
        assertEquals(villager.func_110124_au(), JobSiteRegistry.get(host.world).ownerOf(TestHost.JOB));
        // A tick after the reload must not release the villager, because its block is still in
        // place.
        host.tick(1);
        assertEquals("customvillager:tester", profession(villager));
    }
}
