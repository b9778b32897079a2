// Stand-in for the host (the game and its modding platform): the profession registry, starting with the game's own professions, one career each.
package net.minecraftforge.fml.common.registry;

import net.minecraftforge.fml.common.registry.VillagerRegistry.VillagerCareer;
import net.minecraftforge.fml.common.registry.VillagerRegistry.VillagerProfession;
import net.minecraftforge.registries.ForgeRegistry;

public class ForgeRegistries {
    public static final ForgeRegistry<VillagerProfession> VILLAGER_PROFESSIONS = new ForgeRegistry<>();

    static {
        for (String job : new String[] {"farmer", "librarian", "priest", "smith", "butcher", "nitwit"}) {
            VillagerProfession profession = new VillagerProfession("minecraft:" + job,
                    "minecraft:textures/entity/villager/" + job + ".png", "minecraft:textures/entity/zombie_villager/" + job + ".png");
            new VillagerCareer(profession, job);
            VILLAGER_PROFESSIONS.register(profession);
        }
    }
}
