package com.example.customvillager;

import java.lang.reflect.Field;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.resources.IReloadableResourceManager;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.resources.IResourceManagerReloadListener;
import net.minecraft.client.resources.Language;
import net.minecraft.client.resources.Locale;
import net.minecraft.util.text.translation.LanguageMap;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Puts the localized name of every custom profession into both the client {@link Locale} table
 * and the {@link LanguageMap}, and does so again after every resource reload.
 */
@SideOnly(Side.CLIENT)
public final class ProfessionNameInjector implements IResourceManagerReloadListener {

    /**
     * Each lookup runs once at class load; if neither name exists, findField throws and this class
     * fails to initialize.
     */
    private static final Field I18N_LOCALE = VillagerAccess.findField(I18n.class, "i18nLocale", "field_135054_a");
    private static final Field LOCALE_PROPERTIES = VillagerAccess.findField(Locale.class, "properties", "field_135032_a");
    private static final Field LANGUAGE_MAP_INSTANCE = VillagerAccess.findField(LanguageMap.class, "instance", "field_74817_a");
    private static final Field LANGUAGE_LIST = VillagerAccess.findField(LanguageMap.class, "languageList", "field_74816_c");
    private static final Field LAST_UPDATE_TIME = VillagerAccess.findField(LanguageMap.class, "lastUpdateTimeInMilliseconds", "field_150511_e");

    private ProfessionNameInjector() {
    }

    /**
     * Hooks the injector to the resource manager (if possible) and fills the {@link Locale} table
     * right away.
     */
    static void register() {
        IResourceManager manager = Minecraft.func_71410_x().func_110442_L();
        // Only a reloadable manager takes listeners; with any other manager the names are injected
        // just this once.
        if (manager instanceof IReloadableResourceManager) {
            ((IReloadableResourceManager) manager).func_110542_a(new ProfessionNameInjector());
        }
        // Fill the tables now rather than waiting for the next reload.
        inject();
    }

    /**
     * Called on a resource reload: injects the names again.
     */
    @Override
    public void func_110549_a(IResourceManager resourceManager) {
        inject();
    }

    private static void inject() {
        try {
            // The I18n locale field is static, hence get(null); a table of another type surfaces
            // as the ClassCastException caught below.
            Map<String, String> locale = (Map<String, String>) LOCALE_PROPERTIES.get(I18N_LOCALE.get(null));
            LanguageMap languageMapInstance = (LanguageMap) LANGUAGE_MAP_INSTANCE.get(null);
            Map<String, String> languageMap = (Map<String, String>) LANGUAGE_LIST.get(languageMapInstance);
            Language current = Minecraft.func_71410_x().func_135016_M().func_135041_c();
            // With no language selected, names resolve for "en_us".
            String language = current == null ? "en_us" : current.func_135034_a();
            for (ProfessionData data : ProfessionLoader.getProfessions()) {
                String key = data.nameKey();
                // The value already in the Locale table, or null if absent, is handed to
                // localizedName.
                String name = data.localizedName(language, locale.get(key));
                // `I18n.format` reads the `Locale` table, while `LanguageMap` uses its
                // `languageList`
                locale.put(key, name);
                languageMap.put(key, name);
            }
            // Mark the language map as freshly updated
            LAST_UPDATE_TIME.setLong(languageMapInstance, System.currentTimeMillis());
        } catch (IllegalAccessException | ClassCastException e) {
            // Failure is logged rather than thrown, so the reload goes on; entries put before the
            // failure stay in place.
            CustomVillagerMod.logger.error("Could not inject profession names into the language map", e);
        }
    }
}
