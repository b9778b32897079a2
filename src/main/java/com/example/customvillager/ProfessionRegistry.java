/*
 * Registers one Forge villager profession for each loaded profession definition when the
 * profession registry event fires, and fills two static lookups at that time: profession id to
 * profession, and profession back to its definition. For each definition it resolves the villager
 * and zombie skin paths, logs configuration warnings, and builds one career that holds a trade
 * pool per level. Both maps start empty and are filled only in registerProfessions, so the lookup
 * methods return null until that event has run.
 */
package com.example.customvillager;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.registry.VillagerRegistry.VillagerCareer;
import net.minecraftforge.fml.common.registry.VillagerRegistry.VillagerProfession;

@Mod.EventBusSubscriber(modid = CustomVillagerMod.MODID)
public class ProfessionRegistry {
    // Maps profession id ("example_profession") to the forge profession
    public static final Map<String, VillagerProfession> REGISTERED_PROFESSIONS = new HashMap<>();

    /** Maps each registered profession to the data it was created from. */
    private static final Map<VillagerProfession, ProfessionData> DATA_BY_PROFESSION = new HashMap<>();

    /**
     * Forge calls this static method because the class is an event bus subscriber for this mod id.
     */
    @SubscribeEvent
    public static void registerProfessions(RegistryEvent.Register<VillagerProfession> event) {
        CustomVillagerMod.logger.info("Registering professions...");
        int count = 0;

        // Definitions are handled in the order ProfessionLoader returns them. A repeated
        // professionId replaces the earlier entry in REGISTERED_PROFESSIONS, because HashMap.put
        // overwrites.
        for (ProfessionData data : ProfessionLoader.getProfessions()) {
            // The mod id domain here is what isCustomProfession later checks.
            ResourceLocation registryName = new ResourceLocation(CustomVillagerMod.MODID, data.professionId);

            // Resolve texture path (custom or default)
            String defaultTexture = "customvillager:textures/entity/villager/" + data.professionId + ".png";
            // Example: professionId "smith" with no texture gives
            // "customvillager:textures/entity/villager/smith.png".
            String textureToUse = (data.texture != null) ? data.texture : defaultTexture;

            // Resolve zombie texture path (custom or default)
            String defaultZombieTexture = "customvillager:textures/entity/zombie_villager/" + data.professionId + ".png";
            String zombieTextureToUse = (data.zombieTexture != null) ? data.zombieTexture : defaultZombieTexture;

            CustomVillagerMod.logger.info("Creating profession: {} with texture: {}", registryName, textureToUse);

            // Create the profession
            VillagerProfession profession = new VillagerProfession(
                    registryName.toString(),
                    textureToUse,
                    zombieTextureToUse
            );

            event.getRegistry().register(profession);
            REGISTERED_PROFESSIONS.put(data.professionId, profession);
            // dataFor and dataForJobBlock read only this map, so a profession left out of it is
            // invisible to both.
            DATA_BY_PROFESSION.put(profession, data);

            // Configuration warnings identifying the profession at fault
            if (data.jobBlock == null) {
                CustomVillagerMod.logger.warn("  Profession {} has no \"jobBlock\": it cannot be applied by placing a block", data.professionId);
            } else if (data.resolveJobBlock() == null) {
                CustomVillagerMod.logger.warn("  Profession {}: unknown jobBlock \"{}\"", data.professionId, data.jobBlock);
            }

            // Create a single custom career for all trades (level grouping)
            VillagerCareer career = new VillagerCareer(profession, "customvillager." + data.professionId);
            // A definition with trades null still gets its career, but with no trade pools, and
            // the final log reports 0 trades.
            if (data.trades != null) {
                for (TradeData t : data.trades) {
                    // Invalid trades are only logged here and are still counted by
                    // data.trades.size() in the final log.
                    if (t.isValid()) {
                        CustomVillagerMod.logger.info("  Added trade: {}", t);
                        t.buy.warnProblems("profession " + data.professionId);
                        if (t.buy2 != null) t.buy2.warnProblems("profession " + data.professionId);
                        t.sell.warnProblems("profession " + data.professionId);
                    } else {
                        CustomVillagerMod.logger.warn("  Skipping invalid trade ({}) in profession {}", t, data.professionId);
                    }
                }
                for (int level : data.levels()) {
                    // One trade pool per level
                    career.addTrade(level, new LevelTradePool(data, level));
                    // A pick of 0 or less logs nothing for the level.
                    int pick = data.pickAt(level);
                    if (pick > 0) {
                        CustomVillagerMod.logger.info("  Level {}: villager gets {} random trade(s) out of {}",
                                level, pick, data.tradesAt(level).size());
                    }
                }
            }

            CustomVillagerMod.logger.info("Registered profession: {} with {} trades", data.professionId,
                    (data.trades == null ? 0 : data.trades.size()));
            count++;
        }

        CustomVillagerMod.logger.info("Profession registration complete. Registered: " + count);
    }

    /** The data behind a profession, if it was defined here. */
    public static ProfessionData dataFor(VillagerProfession profession) {
        return profession == null ? null : DATA_BY_PROFESSION.get(profession);
    }

    /**
     * The first profession whose configured jobBlock matches the block state, or null.
     */
    public static ProfessionData dataForJobBlock(IBlockState state) {
        // HashMap iteration order is unspecified. When two professions share a job block,
        // registration order does not decide which one counts as the first match.
        for (ProfessionData data : DATA_BY_PROFESSION.values()) {
            if (data.matchesJobBlock(state)) {
                return data;
            }
        }
        return null;
    }

    /** Whether the profession belongs to this mod. */
    public static boolean isCustomProfession(VillagerProfession profession) {
        // Only the domain of the registry name is compared, so any profession registered under
        // this mod id counts, whether or not it has an entry in DATA_BY_PROFESSION.
        return profession != null
                && profession.getRegistryName() != null
                && CustomVillagerMod.MODID.equals(profession.getRegistryName().func_110624_b());
    }
}
