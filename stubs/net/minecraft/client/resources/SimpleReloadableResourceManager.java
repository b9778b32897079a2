// Stand-in for the host (the game and its modding platform): the resource domains on the classpath and the reload listeners.
package net.minecraft.client.resources;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class SimpleReloadableResourceManager implements IReloadableResourceManager {
    public final Set<String> domains = new LinkedHashSet<>();
    private final List<IResourceManagerReloadListener> listeners = new ArrayList<>();

    public SimpleReloadableResourceManager() { domains.add("minecraft"); }

    @Override
    public Set<String> getResourceDomains() { return domains; }

    @Override
    public void func_110542_a(IResourceManagerReloadListener listener) { listeners.add(listener); }

    public void reload() { listeners.forEach(listener -> listener.func_110549_a(this)); }
}
