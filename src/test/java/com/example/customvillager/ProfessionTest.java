/*
 * Checks the mod's profession loading, registration and naming against the config folder TestHost
 * writes, and how ProfessionData chooses names, levels, picks and per-trade XP. Constructing
 * TestHost initializes its class, whose static block loads the mod once, so every test reads the
 * same loaded professions and registry entries. The name-fallback test builds its ProfessionData
 * straight from JSON and needs no host. The last test reads the loader's list without constructing
 * a host, so it depends on that class having been initialized first.
 */
package com.example.customvillager;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Random;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import com.google.gson.Gson;

import net.minecraft.client.resources.I18n;
import net.minecraft.item.ItemStack;
import net.minecraft.init.Items;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.village.MerchantRecipeList;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.common.registry.VillagerRegistry.VillagerCareer;
import net.minecraftforge.fml.common.registry.VillagerRegistry.VillagerProfession;

class ProfessionTest {
    @Test
    void startLoadsEveryReadableProfessionFileInNameOrderAndSkipsTheOthers() {
        new TestHost();
        assertEquals("customvillager", CustomVillagerMod.logger.getName());
        // TestHost writes four files; broken.json ends mid-object and nameless.json has no
        // professionId, so only gem_cutter and tester are expected, ordered by file name.
        assertEquals(Arrays.asList("gem_cutter", "tester"),
                ProfessionLoader.getProfessions().stream().map(data -> data.professionId).collect(Collectors.toList()));
    }

    @Test
    void registrationGivesEachProfessionItsTexturesAndACareerWithAPoolPerLevel() {
        new TestHost();
        VillagerProfession tester = ForgeRegistries.VILLAGER_PROFESSIONS.getValue(new ResourceLocation("customvillager:tester"));
        assertSame(tester, ProfessionRegistry.REGISTERED_PROFESSIONS.get("tester"));
        assertEquals("customvillager:textures/entity/villager/tester.png", tester.getSkin().toString());
        assertEquals("customvillager:textures/entity/zombie_villager/tester.png", tester.getZombieSkin().toString());
        VillagerCareer career = tester.getCareer(0);
        assertEquals("customvillager.tester", career.getName());
        // Tester has three level-1 trades and one level-2 trade, yet each level holds a single
        // entry, so index 0 is level 1, index 1 is level 2, and the absent third level gives null.
        assertEquals(1, career.getTrades(0).size());
        assertEquals(1, career.getTrades(1).size());
        assertNull(career.getTrades(2));
        assertTrue(ProfessionRegistry.isCustomProfession(tester));
        // A vanilla profession from the same registry must not count as custom.
        assertFalse(ProfessionRegistry.isCustomProfession(ForgeRegistries.VILLAGER_PROFESSIONS.getValue(new ResourceLocation("farmer"))));
    }

    @Test
    void namesAreInTheLanguageTablesAtStartAndAfterAResourceReload() {
        TestHost host = new TestHost();
        assertEquals("Gem Cutter", I18n.func_135052_a("entity.Villager.customvillager.gem_cutter"));
        // The reload runs the language manager's listener again, so the names must still resolve
        // afterwards.
        host.mc.refreshResources();
        assertEquals("Tester", I18n.func_135052_a("entity.Villager.customvillager.tester"));
        assertEquals("Tester", new TextComponentTranslation("entity.Villager.customvillager.tester").func_150260_c());
    }

    @Test
    void localizedNameFallsBackFromTheLanguageToTheFileToEnglishToTheId() {
        ProfessionData data = new Gson().fromJson("{professionId: 'x', names: {en_us: 'Ex', de_de: 'Ix'}}", ProfessionData.class);
        // de_de has its own entry and beats the file value; fr_fr has none, so the file value is
        // used, then en_us when that is null, and the id once names is null as well.
        assertEquals("Ix", data.localizedName("de_de", "File"));
        assertEquals("File", data.localizedName("fr_fr", "File"));
        assertEquals("Ex", data.localizedName("fr_fr", null));
        data.names = null;
        assertEquals("x", data.localizedName("fr_fr", null));
    }

    @Test
    void levelsPicksAndTradeXpCountValidTradesOnly() {
        ProfessionData cutter = ProfessionLoader.getProfessions().get(0);
        ProfessionData tester = ProfessionLoader.getProfessions().get(1);
        assertEquals(Arrays.asList(1, 2), tester.levels());
        // Tester has three level-1 trades, but the no_such_item one is dropped, leaving two.
        assertEquals(2, tester.tradesAt(1).size());
        // The gem_cutter values come from the example config file TestHost copies; adding recipes
        // for level 2 yields as many as pickAt reports, here one.
        assertEquals(0, cutter.pickAt(1));
        assertEquals(1, cutter.pickAt(2));
        MerchantRecipeList picked = new MerchantRecipeList();
        cutter.addRecipes(null, 2, picked, new Random(3));
        assertEquals(1, picked.size());

        ItemStack emerald = new ItemStack(Items.field_151166_bC, 1);
        // A recipe that pays an emerald for an emerald matches none of tester's level-1 trades, so
        // it gets no XP. The bread recipe matches the first trade and gets its xp of 6, but only
        // at that trade's own level, not at level 2.
        assertNull(tester.tradeXp(1, new MerchantRecipe(emerald, ItemStack.field_190927_a, emerald, 0, 1)));
        MerchantRecipe bread = new MerchantRecipe(emerald, ItemStack.field_190927_a, tester.trades.get(0).sell.createStack(null, new Random()), 0, 1);
        assertEquals(Integer.valueOf(6), tester.tradeXp(1, bread));
        assertNull(tester.tradeXp(2, bread));
    }
}
