// Stand-in for the host (the game and its modding platform): a merchant's trades.
package net.minecraft.village;

import java.util.ArrayList;

public class MerchantRecipeList extends ArrayList<MerchantRecipe> { }
