package com.example.customvillager;

import java.util.List;
import java.util.Random;
import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.init.SoundEvents;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.common.registry.VillagerRegistry;

/**
 * Binds villagers to job blocks.
 *
 * In block mode, placing a job block gives its custom profession to the nearest
 * eligible villager and binds the block to it. Breaking the bound block, or the block
 * no longer matching, releases the villager: an untraded villager with a custom
 * profession becomes a random vanilla profession. Villagers are re-validated every
 * 100 ticks, since no event fires for a bound block changing while its villager is
 * unloaded.
 */
@Mod.EventBusSubscriber(modid = CustomVillagerMod.MODID)
public class JobSiteHandler {
    /** The villager's entity data compound holding its bound block: dimension id (Dim) and position (X/Y/Z). */
    private static final String NBT_KEY = "CustomVillagerJobSite";

    /** Ticks between re-validations of a villager against its bound block. */
    private static final int VALIDATE_INTERVAL = 100;

    /** Whether professions are configured to come from job blocks. */
    private static boolean blockMode() {
        return ProfessionConfig.professionSource == ProfessionConfig.ProfessionSource.BLOCK;
    }

    @SubscribeEvent
    public static void onBlockPlaced(BlockEvent.PlaceEvent event) {
        // Server side only, and only when professions come from job blocks.
        if (event.getWorld().field_72995_K || !blockMode()) {
            return;
        }
        ProfessionData data = ProfessionRegistry.dataForJobBlock(event.getPlacedBlock());
        if (data == null) {
            return;
        }
        World world = event.getWorld();
        BlockPos pos = event.getPos();
        // a block already bound to a villager is not taken away
        if (JobSiteRegistry.get(world).ownerOf(pos) != null) {
            return;
        }
        EntityVillager villager = findCandidate(world, pos);
        if (villager == null) {
            return;
        }
        // Both halves of the binding are written: the villager's own record, with Dim so a lookup
        // can find the world again, and the registry entry.
        ProfessionApplyHandler.applyProfession(villager, data);
        NBTTagCompound site = new NBTTagCompound();
        site.func_74768_a("X", pos.func_177958_n());
        site.func_74768_a("Y", pos.func_177956_o());
        site.func_74768_a("Z", pos.func_177952_p());
        site.func_74768_a("Dim", world.field_73011_w.getDimension());
        villager.getEntityData().func_74782_a(NBT_KEY, site);
        JobSiteRegistry.get(world).bind(pos, villager.func_110124_au());
        // happy-villager particles as feedback
        world.func_72960_a(villager, (byte) 14);
        villager.func_184185_a(SoundEvents.field_187915_go, 1.0F, 1.0F);
        CustomVillagerMod.logger.debug("Job block {} at {} bound to villager {} ({})",
            data.jobBlock, pos, villager.func_110124_au(), data.professionId);
    }

    /** The nearest villager eligible to take the job block at {@code pos}, or {@code null}. */
    private static EntityVillager findCandidate(World world, BlockPos pos) {
        int radius = ProfessionConfig.jobBlockRadius;
        // The block's box grows by radius on every side. A radius of 8 searches a 17x17x17 cube.
        AxisAlignedBB area = new AxisAlignedBB(pos).func_72314_b(radius, radius, radius);
        List<EntityVillager> villagers = world.func_72872_a(EntityVillager.class, area);
        EntityVillager best = null;
        double bestDistance = Double.MAX_VALUE;
        for (EntityVillager villager : villagers) {
            // Dead villagers and children are never candidates.
            if (!villager.func_70089_S() || villager.func_70631_g_()) {
                continue;
            }
            // one bound block at a time
            if (villager.getEntityData().func_150297_b(NBT_KEY, 10)) {
                continue;
            }
            // a nitwit gets a job only when the config allows it
            if (ProfessionApplyHandler.isNitwit(villager) && !ProfessionConfig.nitwitCanTakeProfession) {
                continue;
            }
            // once a villager has traded, it keeps its job
            if (ProfessionApplyHandler.hasVillagerTraded(villager)) {
                continue;
            }
            // This is a squared distance. That is enough for comparison, and on a tie the villager
            // found first keeps the block.
            double distance = villager.func_174818_b(pos);
            if (distance < bestDistance) {
                best = villager;
                bestDistance = distance;
            }
        }
        return best;
    }

    @SubscribeEvent
    public static void onBlockBroken(BlockEvent.BreakEvent event) {
        if (event.getWorld().field_72995_K) {
            return;
        }
        JobSiteRegistry registry = JobSiteRegistry.get(event.getWorld());
        UUID owner = registry.ownerOf(event.getPos());
        if (owner == null) {
            return;
        }
        // A null owner argument removes the binding whoever holds it.
        registry.unbind(event.getPos(), null);
        // the villager may be unloaded - the tick re-validation catches that case
        Entity entity = event.getWorld().func_73046_m() == null
            ? null : event.getWorld().func_73046_m().func_175576_a(owner);
        if (entity instanceof EntityVillager) {
            releaseJobSite((EntityVillager) entity);
        }
    }

    @SubscribeEvent
    public static void onVillagerDeath(LivingDeathEvent event) {
        if (!(event.getEntityLiving() instanceof EntityVillager)
                || event.getEntityLiving().field_70170_p.field_72995_K) {
            return;
        }
        forget((EntityVillager) event.getEntityLiving());
    }

    /**
     * Drops a dying villager's binding from both ends: the registry entry (only if it
     * still belongs to this villager) and the villager's own record.
     */
    static void forget(EntityVillager villager) {
        NBTTagCompound site = jobSite(villager);
        if (site == null) {
            return;
        }
        // The world comes from the stored Dim, not from the villager's current world. The
        // villager's record is removed even when that world is not loaded.
        World world = DimensionManager.getWorld(site.func_74762_e("Dim"));
        if (world != null) {
            JobSiteRegistry.get(world).unbind(sitePos(site), villager.func_110124_au());
        }
        villager.getEntityData().func_82580_o(NBT_KEY);
    }

    @SubscribeEvent
    public static void onVillagerTick(LivingEvent.LivingUpdateEvent event) {
        if (!(event.getEntityLiving() instanceof EntityVillager)) {
            return;
        }
        EntityVillager villager = (EntityVillager) event.getEntityLiving();
        // Checks run every 100 ticks of each villager's own age, so villagers are not all checked
        // on the same tick.
        if (villager.field_70170_p.field_72995_K || villager.field_70173_aa % VALIDATE_INTERVAL != 0) {
            return;
        }
        NBTTagCompound site = jobSite(villager);
        if (site == null) {
            return;
        }
        WorldServer world = DimensionManager.getWorld(site.func_74762_e("Dim"));
        BlockPos pos = sitePos(site);
        // Unloaded positions are skipped, so the check never loads a chunk or judges a block it
        // cannot see.
        if (world == null || !world.func_175667_e(pos)) {
            return;
        }
        // False when the registry has no entry for the block or names another villager.
        boolean stillMine = villager.func_110124_au().equals(JobSiteRegistry.get(world).ownerOf(pos));
        ProfessionData data = ProfessionRegistry.dataFor(villager.getProfessionForge());
        // A villager whose profession is not custom has no data, so it is always released;
        // releaseJobSite then only strips its record.
        boolean blockIntact = data != null && data.matchesJobBlock(world.func_180495_p(pos));
        if (!stillMine || !blockIntact) {
            // Passing the villager's own UUID leaves another villager's binding on this block
            // untouched.
            JobSiteRegistry.get(world).unbind(pos, villager.func_110124_au());
            releaseJobSite(villager);
        }
    }

    /** Strips the binding; an untraded villager with a custom profession loses the job too. */
    private static void releaseJobSite(EntityVillager villager) {
        // The record is removed first, so even a villager that keeps its profession can take a new
        // job block.
        villager.getEntityData().func_82580_o(NBT_KEY);
        // only custom professions are taken back
        if (ProfessionRegistry.dataFor(villager.getProfessionForge()) == null) {
            return;
        }
        // a villager that has traded keeps its profession
        if (ProfessionApplyHandler.hasVillagerTraded(villager)) {
            return;
        }
        VillagerRegistry.VillagerProfession profession = randomVanillaProfession(villager.func_70681_au());
        if (profession == null) {
            return;
        }
        villager.setProfession(profession);
        ProfessionApplyHandler.resetCareer(villager);
        VillagerLeveling.reset(villager);
        CustomVillagerMod.logger.debug("Villager {} lost its job block, now {}", villager.func_110124_au(),
            profession.getRegistryName());
    }

    /** One of the vanilla professions, picked at random; {@code null} if none was found. */
    private static VillagerRegistry.VillagerProfession randomVanillaProfession(Random random) {
        // This makes up to five independent draws, which may repeat, and returns null only if
        // every draw finds nothing.
        for (int attempt = 0; attempt < VANILLA_JOBS.length; attempt++) {
            VillagerRegistry.VillagerProfession profession = ForgeRegistries.VILLAGER_PROFESSIONS
                .getValue(new ResourceLocation(VANILLA_JOBS[random.nextInt(VANILLA_JOBS.length)]));
            if (profession != null) {
                return profession;
            }
        }
        return null;
    }

    private static final String[] VANILLA_JOBS = {
        "minecraft:farmer", "minecraft:librarian", "minecraft:priest",
        "minecraft:smith", "minecraft:butcher"};

    /** The villager's {@link #NBT_KEY} record, or {@code null} when it has none. */
    private static NBTTagCompound jobSite(EntityVillager villager) {
        NBTTagCompound data = villager.getEntityData();
        // Tag type 10 is a compound, so a key holding another type reads as no record.
        return data.func_150297_b(NBT_KEY, 10) ? data.func_74775_l(NBT_KEY) : null;
    }

    private static BlockPos sitePos(NBTTagCompound site) {
        return new BlockPos(site.func_74762_e("X"), site.func_74762_e("Y"), site.func_74762_e("Z"));
    }
}
