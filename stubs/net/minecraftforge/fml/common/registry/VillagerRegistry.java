// Stand-in for the host (the game and its modding platform): professions and their careers; a career's level n trades are at getTrades(n - 1).
package net.minecraftforge.fml.common.registry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import net.minecraft.entity.passive.EntityVillager.ITradeList;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class VillagerRegistry {
    public static class VillagerProfession implements IForgeRegistryEntry {
        private final ResourceLocation name;
        private final ResourceLocation skin;
        private final ResourceLocation zombieSkin;
        private final List<VillagerCareer> careers = new ArrayList<>();

        public VillagerProfession(String name, String texture, String zombieTexture) {
            this.name = new ResourceLocation(name);
            this.skin = new ResourceLocation(texture);
            this.zombieSkin = new ResourceLocation(zombieTexture);
        }

        @Override
        public ResourceLocation getRegistryName() { return name; }

        public ResourceLocation getSkin() { return skin; }

        public ResourceLocation getZombieSkin() { return zombieSkin; }

        /**
         * An id out of range throws here, whereas Forge falls back to the first career.
         */
        public VillagerCareer getCareer(int id) { return careers.get(id); }

        public int getRandomCareer(Random random) { return random.nextInt(careers.size()); }
    }

    public static class VillagerCareer {
        private final String name;
        private final List<List<ITradeList>> trades = new ArrayList<>();

        public VillagerCareer(VillagerProfession profession, String name) {
            this.name = name;
            profession.careers.add(this);
        }

        public VillagerCareer addTrade(int level, ITradeList... lists) {
            while (trades.size() < level) {
                trades.add(new ArrayList<>());
            }
            trades.get(level - 1).addAll(Arrays.asList(lists));
            return this;
        }

        public List<ITradeList> getTrades(int index) { return index >= 0 && index < trades.size() ? trades.get(index) : null; }

        public String getName() { return name; }
    }
}
