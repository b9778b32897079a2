// Stand-in for the host (the game and its modding platform): client translation through the current Locale.
package net.minecraft.client.resources;

public class I18n {
    private static Locale field_135054_a;

    static void setLocale(Locale locale) { field_135054_a = locale; }

    public static String func_135052_a(String key, Object... args) { return field_135054_a.format(key, args); }
}
