package com.example.customvillager;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import com.google.gson.Gson;

import net.minecraftforge.fml.common.Loader;

/**
 * Reads the profession files: every {@code *.json} in {@code customvillager/professions}
 * under the config folder is one profession. Files are read in file-name order, so the
 * order of the list (and of registration) does not depend on the file system.
 */
public class ProfessionLoader {
    private static final Gson GSON = new Gson();

    /** The professions of the last load; empty until then. */
    private static List<ProfessionData> professions = Collections.emptyList();

    /**
     * Reads all profession files, replacing the previous list. A file that cannot be read
     * or parsed, or that has no professionId, is logged and skipped.
     */
    public static void loadProfessions() {
        File dir = new File(new File(Loader.instance().getConfigDir(), CustomVillagerMod.MODID), "professions");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            CustomVillagerMod.logger.error("Could not create the profession folder {}", dir);
        }

        // listFiles gives null when the folder is missing or unreadable.
        File[] files = dir.listFiles((folder, name) -> name.endsWith(".json"));
        List<ProfessionData> loaded = new ArrayList<>();
        if (files != null) {
            Arrays.sort(files, Comparator.comparing(File::getName));
            for (File file : files) {
                ProfessionData data = read(file);
                if (data != null) {
                    loaded.add(data);
                }
            }
        }
        professions = Collections.unmodifiableList(loaded);
    }

    /** The professions of the last {@link #loadProfessions()}. */
    public static List<ProfessionData> getProfessions() {
        return professions;
    }

    /** One profession file, or null (logged) when it cannot be used. */
    private static ProfessionData read(File file) {
        ProfessionData data;
        try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            data = GSON.fromJson(reader, ProfessionData.class);
        } catch (IOException | RuntimeException e) {
            // Gson reports bad JSON and wrong value types as runtime exceptions; one broken
            // file must not stop the others from loading.
            CustomVillagerMod.logger.error("Skipping profession file {}: {}", file.getName(), e.toString());
            return null;
        }
        // An empty file parses to null.
        if (data == null || data.professionId == null || data.professionId.trim().isEmpty()) {
            CustomVillagerMod.logger.error("Skipping profession file {}: no \"professionId\"", file.getName());
            return null;
        }
        CustomVillagerMod.logger.debug("Read profession {} from {}", data.professionId, file.getName());
        return data;
    }
}
