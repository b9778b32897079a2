package com.example.customvillager;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.storage.MapStorage;
import net.minecraft.world.storage.WorldSavedData;

/**
 * Job-block bindings, per world: block position to owning villager.
 *
 * This is the saved half of the binding and answers "which villager owns the block I
 * just broke" even when that villager is not loaded. The villager's entity data holds
 * the other half.
 */
public class JobSiteRegistry extends WorldSavedData {
    private static final String NAME = "customvillager_job_sites";

    /** Block position ({@link BlockPos#func_177986_g()}) -> owner. */
    private final Map<Long, UUID> owners = new HashMap<>();

    public JobSiteRegistry() {
        super(NAME);
    }

    /**
     * Per-world storage creates a saved instance through this String constructor when it loads it.
     */
    public JobSiteRegistry(String name) {
        super(name);
    }

    /** The registry of {@code world}, created on first access. */
    public static JobSiteRegistry get(World world) {
        MapStorage storage = world.getPerWorldStorage();
        JobSiteRegistry registry = (JobSiteRegistry) storage.func_75742_a(JobSiteRegistry.class, NAME);
        if (registry == null) {
            registry = new JobSiteRegistry();
            // Registering the new instance makes later changes to it get saved; it stays clean
            // until the first bind.
            storage.func_75745_a(NAME, registry);
        }
        return registry;
    }

    public UUID ownerOf(BlockPos pos) {
        return owners.get(pos.func_177986_g());
    }

    public void bind(BlockPos pos, UUID villager) {
        owners.put(pos.func_177986_g(), villager);
        // Marks the data dirty so the new binding is written on the next save.
        func_76185_a();
    }

    /**
     * Removes the binding - {@code villager == null} unbinds unconditionally (block
     * broken), otherwise only if that villager is the current owner. The second form is
     * what lets a villager's own death-cleanup be a no-op once the binding has moved
     * on.
     */
    public void unbind(BlockPos pos, UUID villager) {
        UUID owner = owners.get(pos.func_177986_g());
        if (owner != null && (villager == null || owner.equals(villager))) {
            owners.remove(pos.func_177986_g());
            func_76185_a();
        }
    }

    @Override
    public void func_76184_a(NBTTagCompound nbt) {
        // Cleared first, so a reload replaces the bindings instead of merging into them.
        owners.clear();
        NBTTagList list = nbt.func_150295_c("Sites", 10);
        for (int i = 0; i < list.func_74745_c(); i++) {
            NBTTagCompound entry = list.func_150305_b(i);
            // Entries without a villager UUID are dropped on load.
            if (entry.func_186855_b("Villager")) {
                owners.put(entry.func_74763_f("Pos"), entry.func_186857_a("Villager"));
            }
        }
    }

    @Override
    public NBTTagCompound func_189551_b(NBTTagCompound nbt) {
        NBTTagList list = new NBTTagList();
        for (Map.Entry<Long, UUID> entry : owners.entrySet()) {
            NBTTagCompound tag = new NBTTagCompound();
            tag.func_74772_a("Pos", entry.getKey());
            tag.func_186854_a("Villager", entry.getValue());
            list.func_74742_a(tag);
        }
        nbt.func_74782_a("Sites", list);
        return nbt;
    }
}
