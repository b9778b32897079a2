// Stand-in for the host (the game and its modding platform): an NBT compound tag.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class NBTTagCompound extends NBTBase {
    final Map<String, NBTBase> tags = new LinkedHashMap<>();

    @Override
    public byte getId() { return 10; }

    public void func_74782_a(String key, NBTBase value) { tags.put(key, value); }

    /**
     * Unlike the game, type 99 matches no tag here, while the game takes 99 as any numeric tag.
     */
    public boolean func_150297_b(String key, int type) { return tags.containsKey(key) && tags.get(key).getId() == type; }

    public void func_82580_o(String key) { tags.remove(key); }

    public void func_74774_a(String key, byte value) { tags.put(key, new NBTPrimitive(1, value)); }

    public void func_74777_a(String key, short value) { tags.put(key, new NBTPrimitive(2, value)); }

    public void func_74768_a(String key, int value) { tags.put(key, new NBTPrimitive(3, value)); }

    public void func_74772_a(String key, long value) { tags.put(key, new NBTPrimitive(4, value)); }

    public void func_74780_a(String key, double value) { tags.put(key, new NBTPrimitive(6, value)); }

    public void func_74778_a(String key, String value) { tags.put(key, new NBTPrimitive(8, value)); }

    public void func_74783_a(String key, int[] value) { tags.put(key, new NBTPrimitive(11, value)); }

    public int func_74762_e(String key) { return value(key) instanceof Number ? ((Number) value(key)).intValue() : 0; }

    public long func_74763_f(String key) { return value(key) instanceof Number ? ((Number) value(key)).longValue() : 0; }

    public String func_74779_i(String key) { return value(key) instanceof String ? (String) value(key) : ""; }

    public int[] func_74759_k(String key) { return value(key) instanceof int[] ? (int[]) value(key) : new int[0]; }

    public NBTTagCompound func_74775_l(String key) {
        return tags.get(key) instanceof NBTTagCompound ? (NBTTagCompound) tags.get(key) : new NBTTagCompound();
    }

    public NBTTagList func_150295_c(String key, int type) {
        NBTBase tag = tags.get(key);
        return tag instanceof NBTTagList && ((NBTTagList) tag).holds(type) ? (NBTTagList) tag : new NBTTagList();
    }

    public void func_186854_a(String key, UUID id) {
        func_74772_a(key + "Most", id.getMostSignificantBits());
        func_74772_a(key + "Least", id.getLeastSignificantBits());
    }

    public UUID func_186857_a(String key) { return new UUID(func_74763_f(key + "Most"), func_74763_f(key + "Least")); }

    /**
     * The game accepts any numeric Most and Least tags here, while this stub needs longs.
     */
    public boolean func_186855_b(String key) { return func_150297_b(key + "Most", 4) && func_150297_b(key + "Least", 4); }

    private Object value(String key) { return tags.get(key) instanceof NBTPrimitive ? ((NBTPrimitive) tags.get(key)).value : null; }

    @Override
    public NBTTagCompound copy() {
        NBTTagCompound copy = new NBTTagCompound();
        tags.forEach((key, tag) -> copy.tags.put(key, tag.copy()));
        return copy;
    }

    @Override
    public boolean equals(Object other) { return other instanceof NBTTagCompound && ((NBTTagCompound) other).tags.equals(tags); }

    @Override
    public int hashCode() { return tags.hashCode(); }

    /**
     * Unlike the game, keys are never quoted, so a key with a space or colon does not read back.
     */
    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("{");
        tags.forEach((key, tag) -> text.append(text.length() > 1 ? "," : "").append(key).append(':').append(tag));
        return text.append('}').toString();
    }
}
