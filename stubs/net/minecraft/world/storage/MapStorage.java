// Stand-in for the host (the game and its modding platform): a world's saved data, kept as NBT in place of files: saveAllData writes what changed, a new storage over it loads it again.
package net.minecraft.world.storage;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;

public class MapStorage {
    private final NBTTagCompound saved;
    private final Map<String, WorldSavedData> loaded = new HashMap<>();

    public MapStorage(NBTTagCompound saved) { this.saved = saved; }

    public WorldSavedData func_75742_a(Class<? extends WorldSavedData> type, String name) {
        if (!loaded.containsKey(name) && saved.func_150297_b(name, 10)) {
            try {
                WorldSavedData data = type.getConstructor(String.class).newInstance(name);
                data.func_76184_a(saved.func_74775_l(name));
                loaded.put(name, data);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return loaded.get(name);
    }

    public void func_75745_a(String name, WorldSavedData data) { loaded.put(name, data); }

    public NBTTagCompound saveAllData() {
        loaded.forEach((name, data) -> {
            if (data.dirty) {
                saved.func_74782_a(name, data.func_189551_b(new NBTTagCompound()));
                data.dirty = false;
            }
        });
        return saved;
    }

    public int getUniqueDataId(String key) {
        int id = saved.func_74762_e("next_" + key);
        saved.func_74768_a("next_" + key, id + 1);
        return id;
    }
}
