package com.example.customvillager;

import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.VillagerRegistry.VillagerProfession;

/**
 * Gives villagers a custom profession and answers the questions job blocks ask about
 * a villager before doing so.
 */
public class ProfessionApplyHandler {

    /**
     * Gives {@code villager} the registered profession of {@code data} and resets its career,
     * so its trades are built from level 1 of the new profession.
     */
    public static void applyProfession(EntityVillager villager, ProfessionData data) {
        villager.setProfession(ProfessionRegistry.REGISTERED_PROFESSIONS.get(data.professionId));
        resetCareer(villager);
    }

    /** Whether the villager's profession is {@code minecraft:nitwit}. */
    public static boolean isNitwit(EntityVillager villager) {
        VillagerProfession profession = villager.getProfessionForge();
        ResourceLocation name = profession == null ? null : profession.getRegistryName();
        return name != null && "minecraft:nitwit".equals(name.toString());
    }

    /** Whether the villager has traded; see {@link VillagerLeveling#hasTraded}. */
    public static boolean hasVillagerTraded(EntityVillager villager) {
        return VillagerLeveling.hasTraded(villager);
    }

    /**
     * Forgets the villager's career and trades: career id and level 0 and no buying list, so
     * the next trade list picks a career of the current profession and starts at level 1.
     */
    public static void resetCareer(EntityVillager villager) {
        VillagerAccess.setCareerId(villager, 0);
        VillagerAccess.setCareerLevel(villager, 0);
        VillagerAccess.setBuyingList(villager, null);
    }
}
