/*
 * Adapts a ProfessionData to the vanilla trade-list hook: each call passes the merchant, recipe
 * list and random source to addRecipes with the level fixed at construction.
 */
package com.example.customvillager;

import java.util.Random;

import net.minecraft.entity.IMerchant;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.village.MerchantRecipeList;

/**
 * An {@link EntityVillager.ITradeList} that forwards to {@link ProfessionData#addRecipes}
 * for a specific level.
 */
public class LevelTradePool implements EntityVillager.ITradeList {
    private final ProfessionData profession;
    /**
     * Final, so each instance serves exactly one level.
     */
    private final int level;

    public LevelTradePool(ProfessionData profession, int level) {
        this.profession = profession;
        this.level = level;
    }

    @Override
    public void func_190888_a(IMerchant merchant, MerchantRecipeList recipeList, Random random) {
        profession.addRecipes(merchant, level, recipeList, random);
    }
}
