// Stand-in for the host (the game and its modding platform): the client's translation table, read from assets/<domain>/lang/<code>.lang on the classpath.
package net.minecraft.client.resources;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.text.translation.LanguageMap;

public class Locale {
    private final Map<String, String> field_135032_a = new HashMap<>();

    void load(IResourceManager manager, String code) {
        field_135032_a.clear();
        for (String domain : manager.getResourceDomains()) {
            // Reads one language code from the classpath only; the game's Locale takes a list of
            // codes and reads each from every resource pack through the manager.
            InputStream in = Locale.class.getResourceAsStream("/assets/" + domain + "/lang/" + code + ".lang");
            if (in == null) {
                continue;
            }
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
                for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                    if (!line.startsWith("#") && line.indexOf('=') > 0) {
                        field_135032_a.put(line.substring(0, line.indexOf('=')), line.substring(line.indexOf('=') + 1));
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        LanguageMap.replaceWith(field_135032_a);
    }

    String format(String key, Object... args) { return LanguageMap.format(field_135032_a, key, args); }
}
