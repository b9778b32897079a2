package com.example.customvillager;

import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IMerchant;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.inventory.ContainerMerchant;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.EnumHand;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.village.MerchantRecipeList;
import net.minecraft.village.Village;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.PlayerContainerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.registry.VillagerRegistry;

/**
 * Server-side core of the leveling system. While ticking a trading villager it
 * tracks each recipe's last seen uses count and credits XP for the new trades.
 * When the accumulated XP reaches the next threshold the next career level is
 * populated after a delay and the new trades become available. The XP is kept
 * in the villager's entity data.
 */
@Mod.EventBusSubscriber(modid = CustomVillagerMod.MODID)
public class VillagerLeveling {

    private static final String NBT_KEY = "CustomVillagerLeveling";
    private static final String NBT_XP = "Xp";
    private static final String NBT_USES = "Uses";
    private static final String NBT_TIERS = "Tiers";
    private static final String NBT_TIMER = "LevelUpTimer";
    private static final String NBT_PLAYER = "LastPlayer";

    @SubscribeEvent
    public static void onLivingUpdate(LivingEvent.LivingUpdateEvent event) {
        EntityLivingBase entity = event.getEntityLiving();
        if (!(entity instanceof EntityVillager)) {
            return;
        }
        EntityVillager villager = (EntityVillager) entity;
        // Only the server tracks XP, so client-side ticks return here.
        if (villager.field_70170_p.field_72995_K || !isAffected(villager)) {
            return;
        }

        MerchantRecipeList recipes = VillagerAccess.getBuyingList(villager);
        if (recipes == null) {
            return;
        }

        int level = currentLevel(villager);
        NBTTagCompound state = getState(villager, level);
        // This must run before collectTradeXp, which reads uses[i] and tiers[i] for every recipe
        // index and would go out of bounds on a shorter array.
        syncArrays(state, recipes, level);

        // Never let the recorded XP fall below what the current level requires.
        int levelFloor = xpToReachLevel(level);
        // A career level raised by other means would otherwise leave XP below that level's start,
        // so XP is lifted to the floor.
        if (state.func_74762_e(NBT_XP) < levelFloor) {
            state.func_74768_a(NBT_XP, levelFloor);
        }

        // Credit the XP of all trades done since the last tick.
        int gained = collectTradeXp(villager, state, recipes);
        if (gained > 0) {
            int xp = state.func_74762_e(NBT_XP) + gained;
            state.func_74768_a(NBT_XP, xp);

            // Remember who traded so the level up message can reach them.
            EntityPlayer customer = villager.func_70931_l_();
            if (customer != null) {
                state.func_186854_a(NBT_PLAYER, customer.func_110124_au());
                // The state is pushed only while the customer has a merchant window open, using
                // that window's id.
                if (customer instanceof EntityPlayerMP
                        && customer.field_71070_bA instanceof ContainerMerchant) {
                    syncToClient((EntityPlayerMP) customer, villager,
                            customer.field_71070_bA.field_75152_c);
                }
            }

            if (canLevelUp(villager, level, xp)) {
                // The timer only counts down while above zero, so a configured delay of 0 is
                // raised to 1 and still fires on the next tick.
                state.func_74768_a(NBT_TIMER, Math.max(1, LevelingConfig.levelUpDelayTicks));
            }
        }

        // Handle the pending vanilla restock ourselves.
        interceptVanillaReset(villager, recipes);

        // Run the level up delay timer.
        int timer = state.func_74762_e(NBT_TIMER);
        // The countdown is held while the villager has a customer and resumes once trading ends.
        if (timer > 0 && !villager.func_70940_q()) {
            timer--;
            state.func_74768_a(NBT_TIMER, timer);
            // Reaching zero fires levelUp once; a further level up needs the timer to be set
            // again.
            if (timer == 0) {
                levelUp(villager, state);
            }
        }
    }

    /**
     * Sends the leveling state to a player who opens a trading window with an
     * affected villager.
     */
    @SubscribeEvent
    public static void onContainerOpen(PlayerContainerEvent.Open event) {
        if (!(event.getContainer() instanceof ContainerMerchant)
                || !(event.getEntityPlayer() instanceof EntityPlayerMP)) {
            return;
        }
        IMerchant merchant = VillagerAccess.getMerchant((ContainerMerchant) event.getContainer());
        if (merchant instanceof EntityVillager && isAffected((EntityVillager) merchant)) {
            syncToClient((EntityPlayerMP) event.getEntityPlayer(),
                    (EntityVillager) merchant, event.getContainer().field_75152_c);
        }
    }

    /**
     * Sneak-right-clicking an affected villager shows its level and XP in the player's
     * action bar.
     */
    @SubscribeEvent
    public static void onEntityInteract(PlayerInteractEvent.EntityInteract event) {
        // The event fires on both sides and once per hand; only the server's main-hand one counts.
        if (event.getWorld().field_72995_K || event.getHand() != EnumHand.MAIN_HAND
                || !event.getEntityPlayer().func_70093_af()
                || !(event.getTarget() instanceof EntityVillager)) {
            return;
        }
        EntityVillager villager = (EntityVillager) event.getTarget();
        if (isAffected(villager)) {
            sendStatus(event.getEntityPlayer(), villager);
        }
    }

    private static boolean isAffected(EntityVillager villager) {
        if (!LevelingConfig.enabled) {
            return false;
        }
        return LevelingConfig.affectVanillaVillagers
                || ProfessionRegistry.isCustomProfession(villager.getProfessionForge());
    }

    /**
     * Sends the villager's leveling state and per-trade XP for the given
     * merchant window to the player.
     */
    private static void syncToClient(EntityPlayerMP player, EntityVillager villager, int windowId) {
        int level = currentLevel(villager);
        NBTTagCompound state = getState(villager, level);
        MerchantRecipeList recipes = VillagerAccess.getBuyingList(villager);

        int[] tiers = state.func_74759_k(NBT_TIERS);
        // A missing recipe list sends an empty per-trade XP array.
        int[] tradeXp = new int[recipes == null ? 0 : recipes.size()];
        for (int i = 0; i < tradeXp.length; i++) {
            // If the tier array is not yet the size of the recipe list, every trade is priced at
            // the current level.
            tradeXp[i] = xpForTrade(villager, recipes.get(i),
                    tiers.length == tradeXp.length ? tiers[i] : level);
        }

        LevelingNetwork.send(player, new LevelingSyncMessage(windowId, level,
                state.func_74762_e(NBT_XP), xpToReachLevel(level),
                xpToReachLevel(level + 1), !canProgress(villager, level), tradeXp));
    }

    /**
     * {@code true} if any of the villager's recipes has been used or the
     * villager has recorded leveling XP.
     */
    static boolean hasTraded(EntityVillager villager) {
        MerchantRecipeList recipes = VillagerAccess.getBuyingList(villager);
        if (recipes != null) {
            for (MerchantRecipe recipe : recipes) {
                if (recipe.func_180321_e() > 0) {
                    return true;
                }
            }
        }
        NBTTagCompound data = villager.getEntityData();
        // Type 10 is the NBT compound tag, so a key of another type counts as no state.
        return data.func_150297_b(NBT_KEY, 10)
                && data.func_74775_l(NBT_KEY).func_74762_e(NBT_XP) > 0;
    }

    /**
     * Drops all leveling state for the villager.
     */
    static void reset(EntityVillager villager) {
        villager.getEntityData().func_82580_o(NBT_KEY);
    }

    /**
     * Action bar message with the villager's current level and XP.
     */
    static void sendStatus(EntityPlayer player, EntityVillager villager) {
        int level = currentLevel(villager);
        NBTTagCompound data = villager.getEntityData();
        // With no stored state yet, the status shows the current level's floor as XP.
        int xp = data.func_150297_b(NBT_KEY, 10)
                ? data.func_74775_l(NBT_KEY).func_74762_e(NBT_XP) : xpToReachLevel(level);

        boolean hasTrades = VillagerAccess.getBuyingList(villager) != null;
        // A villager without a trade list is never shown as maxed.
        boolean maxed = hasTrades && !canProgress(villager, level);
        ITextComponent name = villager.func_145748_c_();
        player.func_146105_b(maxed
                ? new TextComponentTranslation("customvillager.leveling.status_max",
                        name, levelName(level), xp)
                : new TextComponentTranslation("customvillager.leveling.status",
                        name, levelName(level), xp, xpToReachLevel(level + 1)), true);
    }

    static ITextComponent levelName(int level) {
        // Levels 1 to 5 have their own translation keys, and any other level uses the numbered
        // fallback.
        return level >= 1 && level <= 5
                ? new TextComponentTranslation("customvillager.level." + level)
                : new TextComponentTranslation("customvillager.level.n", level);
    }

    /**
     * Total XP needed to be able to reach {@code level}. Level 1 has no XP
     * requirement, level 2 needs {@code levelThresholds[0]} and levels beyond
     * the configured thresholds repeat the gap between the last two entries.
     */
    static int xpToReachLevel(int level) {
        int[] thresholds = LevelingConfig.levelThresholds.length > 0
                ? LevelingConfig.levelThresholds : LevelingConfig.DEFAULT_LEVEL_THRESHOLDS;
        int index = level - 2;
        if (index < 0) {
            return 0;
        }
        if (index < thresholds.length) {
            return thresholds[index];
        }
        int last = thresholds[thresholds.length - 1];
        // Thresholds that go down at the end give a step of 0, so later levels never get cheaper
        // than the last entry.
        int step = thresholds.length >= 2
                ? Math.max(0, last - thresholds[thresholds.length - 2]) : last;
        // With thresholds {10, 70, 150, 250}, level 6 has index 4 and step 100, giving 250 + 1 *
        // 100 = 350. With only {10}, the step is 10, so level 3 needs 20.
        return last + (index - (thresholds.length - 1)) * step;
    }

    private static int currentLevel(EntityVillager villager) {
        // A career level of 0 or below is treated as level 1.
        return Math.max(1, VillagerAccess.getCareerLevel(villager));
    }

    private static NBTTagCompound getState(EntityVillager villager, int level) {
        NBTTagCompound data = villager.getEntityData();
        if (!data.func_150297_b(NBT_KEY, 10)) {
            NBTTagCompound state = new NBTTagCompound();
            // A new state starts at the current level's floor, so a villager that levelled earlier
            // does not gain those levels again.
            state.func_74768_a(NBT_XP, xpToReachLevel(level));
            data.func_74782_a(NBT_KEY, state);
        }
        return data.func_74775_l(NBT_KEY);
    }

    /**
     * Keeps the uses/tier arrays in sync with the recipe list. Recipes that
     * were never tracked are tracked from their current uses count so prior
     * trades do not grant any XP.
     */
    private static void syncArrays(NBTTagCompound state, MerchantRecipeList recipes, int level) {
        int[] uses = state.func_74759_k(NBT_USES);
        int[] tiers = state.func_74759_k(NBT_TIERS);
        int size = recipes.size();
        if (uses.length == size && tiers.length == size) {
            return;
        }
        // If the list only grew, the known tiers of the existing recipes are kept.
        boolean grown = uses.length == tiers.length && size > tiers.length;
        int[] newUses = new int[size];
        int[] newTiers = new int[size];
        for (int i = 0; i < size; i++) {
            newUses[i] = recipes.get(i).func_180321_e();
            newTiers[i] = grown && i < tiers.length ? tiers[i] : level;
        }
        state.func_74783_a(NBT_USES, newUses);
        state.func_74783_a(NBT_TIERS, newTiers);
    }

    /**
     * Compares the uses counts of all recipes with the last recorded ones and
     * returns the XP earned by the new trades. Decreasing counts only reset
     * the recorded value.
     */
    private static int collectTradeXp(EntityVillager villager, NBTTagCompound state,
            MerchantRecipeList recipes) {
        int[] uses = state.func_74759_k(NBT_USES);
        int[] tiers = state.func_74759_k(NBT_TIERS);
        int gained = 0;
        boolean changed = false;
        for (int i = 0; i < recipes.size(); i++) {
            MerchantRecipe recipe = recipes.get(i);
            int now = recipe.func_180321_e();
            if (now != uses[i]) {
                // A lower count only moves the baseline and never subtracts XP.
                if (now > uses[i]) {
                    gained += (now - uses[i]) * xpForTrade(villager, recipe, tiers[i]);
                }
                uses[i] = now;
                changed = true;
            }
        }
        if (changed) {
            state.func_74783_a(NBT_USES, uses);
        }
        return gained;
    }

    private static int xpForTrade(EntityVillager villager, MerchantRecipe recipe, int tier) {
        ProfessionData data = ProfessionRegistry.dataFor(villager.getProfessionForge());
        if (data != null) {
            Integer custom = data.tradeXp(tier, recipe);
            if (custom != null) {
                return Math.max(0, custom);
            }
        }
        boolean villagerBuys = recipe.func_77397_d().func_77973_b() == Items.field_151166_bC;
        int[] table = villagerBuys ? LevelingConfig.xpPerTradeBuy : LevelingConfig.xpPerTradeSell;
        if (table.length == 0) {
            table = villagerBuys ? LevelingConfig.DEFAULT_XP_PER_TRADE_BUY
                    : LevelingConfig.DEFAULT_XP_PER_TRADE_SELL;
        }
        // The tier is clamped into 1..table.length. With a 5-entry table, tier 0 uses entry 0 and
        // tier 7 uses entry 4.
        return Math.max(0, table[Math.min(Math.max(tier, 1), table.length) - 1]);
    }

    /**
     * Takes over a pending vanilla restock one tick before it is due: disabled
     * recipes get more uses, the pending flag is cleared and the last buyer's
     * reputation in the villager's village is raised.
     */
    private static void interceptVanillaReset(EntityVillager villager, MerchantRecipeList recipes) {
        if (!VillagerAccess.needsInitialization(villager)) {
            return;
        }
        // Acting at one tick left, and clearing the flag below, keeps the pending vanilla handling
        // from running when the countdown ends. This method does its restock and reputation steps
        // instead.
        if (VillagerAccess.getTimeUntilReset(villager) != 1 || villager.func_70940_q()) {
            return;
        }
        Random rand = villager.func_70681_au();
        for (MerchantRecipe recipe : recipes) {
            if (recipe.func_82784_g()) {
                // Each disabled recipe gets 2 to 12 more uses.
                recipe.func_82783_a(rand.nextInt(6) + rand.nextInt(6) + 2);
            }
        }
        VillagerAccess.setNeedsInitialization(villager, false);

        // Reward the last buyer with reputation in the villager's village.
        Village village = VillagerAccess.getVillage(villager);
        UUID lastBuyer = VillagerAccess.getLastBuyingPlayer(villager);
        if (village != null && lastBuyer != null) {
            villager.field_70170_p.func_72960_a(villager, (byte) 14);
            village.modifyPlayerReputation(lastBuyer, 1);
        }
    }

    /**
     * Populates the next career level if the villager can still level up.
     */
    private static void levelUp(EntityVillager villager, NBTTagCompound state) {
        int level = currentLevel(villager);
        int xp = state.func_74762_e(NBT_XP);
        // Config, career or XP may have changed during the delay, so the condition is checked
        // again.
        if (!canLevelUp(villager, level, xp)) {
            return;
        }
        MerchantRecipeList recipes = VillagerAccess.getBuyingList(villager);
        // The count is taken before populating. The new entries are read from this same list
        // object, starting at index before.
        int before = recipes.size();

        VillagerAccess.populateBuyingList(villager);
        int newLevel = currentLevel(villager);

        // Track the newly added trades, without granting XP for them.
        int[] uses = Arrays.copyOf(state.func_74759_k(NBT_USES), recipes.size());
        int[] tiers = Arrays.copyOf(state.func_74759_k(NBT_TIERS), recipes.size());
        for (int i = before; i < recipes.size(); i++) {
            uses[i] = recipes.get(i).func_180321_e();
            tiers[i] = newLevel;
        }
        state.func_74783_a(NBT_USES, uses);
        state.func_74783_a(NBT_TIERS, tiers);

        villager.func_70690_d(new PotionEffect(MobEffects.field_76428_l, 200, 0));
        villager.field_70170_p.func_72960_a(villager, (byte) 14);

        CustomVillagerMod.logger.debug("Villager {} reached level {} with {} xp ({} new trades)",
                villager.func_110124_au(), newLevel, xp, recipes.size() - before);

        if (LevelingConfig.levelUpMessage) {
            // Prefer the player who traded last, falling back to the villager's
            // last buying player.
            UUID target = state.func_186855_b(NBT_PLAYER) ? state.func_186857_a(NBT_PLAYER)
                    : VillagerAccess.getLastBuyingPlayer(villager);
            EntityPlayer player = target == null ? null
                    : villager.field_70170_p.func_152378_a(target);
            if (player != null) {
                player.func_146105_b(new TextComponentTranslation("customvillager.leveling.levelup",
                        villager.func_145748_c_(), levelName(newLevel)), true);
            }
        }

        // XP that is still above the next threshold schedules another level up.
        if (canLevelUp(villager, newLevel, xp)) {
            state.func_74768_a(NBT_TIMER, Math.max(1, LevelingConfig.levelUpDelayTicks));
        }
    }

    /**
     * @return {@code true} if {@code xp} reaches the threshold of
     *         {@code level + 1} and the career still has trades to unlock.
     */
    private static boolean canLevelUp(EntityVillager villager, int level, int xp) {
        return xp >= xpToReachLevel(level + 1) && canProgress(villager, level);
    }

    /**
     * A villager can only progress with a known career and career level, and
     * only while a non-empty trade tier exists from {@code level} upwards.
     */
    private static boolean canProgress(EntityVillager villager, int level) {
        // A career id or career level of 0 or below counts as unknown and blocks progress.
        if (VillagerAccess.getCareerId(villager) <= 0
                || VillagerAccess.getCareerLevel(villager) <= 0) {
            return false;
        }
        return hasTradesAbove(villager, level);
    }

    private static boolean hasTradesAbove(EntityVillager villager, int level) {
        try {
            VillagerRegistry.VillagerCareer career = villager.getProfessionForge()
                    .getCareer(VillagerAccess.getCareerId(villager) - 1);
            // Empty tiers are skipped. The search ends at the first non-empty tier or at the first
            // tier whose trade list is null.
            for (int tier = level; ; tier++) {
                List<EntityVillager.ITradeList> trades = career.getTrades(tier);
                if (trades == null) {
                    return false;
                }
                if (!trades.isEmpty()) {
                    return true;
                }
            }
        } catch (RuntimeException e) {
            // The career may not be resolvable; treat it as unable to progress
            // instead of throwing out of the world tick.
            return false;
        }
    }
}
