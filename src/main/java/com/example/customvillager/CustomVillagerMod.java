package com.example.customvillager;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

import org.apache.logging.log4j.Logger;

/**
 * Entry point of the "Custom Trades" Forge mod, which loads villager professions
 * from JSON.
 */
@Mod(modid = CustomVillagerMod.MODID, name = CustomVillagerMod.NAME, version = CustomVillagerMod.VERSION)
public class CustomVillagerMod {

    public static final String MODID = "customvillager";
    public static final String NAME = "Custom Trades";
    public static final String VERSION = "1.0.0";

    public static Logger logger;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        // Set first, so the loading steps and log calls below have a logger.
        logger = event.getModLog();

        // Network setup for the merchant leveling sync.
        LevelingNetwork.init();

        // Load the JSON profession files.
        ProfessionLoader.loadProfessions();
        // Logged after loading, so the count covers every profession file read above.
        logger.info("Custom Trades loaded {} professions from JSON",
                ProfessionLoader.getProfessions().size());
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        // Only the client side registers the name injector. A dedicated server never runs it.
        if (event.getSide().isClient()) {
            ProfessionNameInjector.register();
        }
        logger.info("Custom Trades initialized");
    }

}
