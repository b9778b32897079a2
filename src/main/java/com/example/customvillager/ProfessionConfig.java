/*
 * Config fields that decide whether custom professions are handed out at spawn or through placed
 * job blocks, and how the block search chooses a villager.
 */
package com.example.customvillager;

import net.minecraftforge.common.config.Config;

/**
 * Settings for how villagers get the custom professions.
 */
@Config(modid = CustomVillagerMod.MODID)
public class ProfessionConfig {

    @Config.Comment({"Where villagers get their profession from.",
            "SPAWN: the platform picks it at spawn, and job blocks do nothing.",
            "BLOCK: placing a profession's job block gives it to the nearest eligible villager."})
    public static ProfessionSource professionSource = ProfessionSource.BLOCK;

    @Config.Comment("How far (in blocks, on each axis) a placed job block looks for a villager.")
    public static int jobBlockRadius = 8;

    /**
     * With the default false, a nitwit standing nearer than the other villagers is passed over
     * when a job block is placed.
     */
    @Config.Comment("Whether a nitwit can take a profession from a job block.")
    public static boolean nitwitCanTakeProfession = false;

    public enum ProfessionSource {
        SPAWN,
        BLOCK
    }
}
