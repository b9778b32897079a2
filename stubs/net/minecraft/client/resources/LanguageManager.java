// Stand-in for the host (the game and its modding platform): the current language (en_us); a reload reads its tables.
package net.minecraft.client.resources;

public class LanguageManager implements IResourceManagerReloadListener {
    private final Language current = new Language("en_us");
    private final Locale locale = new Locale();

    public LanguageManager() { I18n.setLocale(locale); }

    public Language func_135041_c() { return current; }

    @Override
    public void func_110549_a(IResourceManager manager) { locale.load(manager, current.func_135034_a()); }
}
