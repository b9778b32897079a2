// Stand-in for the host (the game and its modding platform): a registry by name, iterated in registration order.
package net.minecraft.util.registry;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class RegistryNamespaced<K, V> implements Iterable<V> {
    private final Map<K, V> entries = new LinkedHashMap<>();

    public void register(K key, V value) { entries.put(key, value); }

    public boolean func_148741_d(K key) { return entries.containsKey(key); }

    public V func_82594_a(K key) { return entries.get(key); }

    public K func_177774_c(V value) {
        return entries.entrySet().stream().filter(entry -> entry.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
    }

    @Override
    public Iterator<V> iterator() { return entries.values().iterator(); }
}
