// Stand-in for the host (the game and its modding platform): the common translation table.
package net.minecraft.util.text.translation;

import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Map;

public class LanguageMap {
    private static final LanguageMap field_74817_a = new LanguageMap();
    private final Map<String, String> field_74816_c = new HashMap<>();
    private long field_150511_e;

    public static synchronized void replaceWith(Map<String, String> table) {
        field_74817_a.field_74816_c.clear();
        field_74817_a.field_74816_c.putAll(table);
        field_74817_a.field_150511_e = System.currentTimeMillis();
    }

    public static String translate(String key, Object... args) { return format(field_74817_a.field_74816_c, key, args); }

    public static String format(Map<String, String> table, String key, Object... args) {
        try {
            return String.format(table.getOrDefault(key, key), args);
        } catch (IllegalFormatException e) {
            // The game puts the translated pattern after this prefix, not the key.
            return "Format error: " + key;
        }
    }
}
