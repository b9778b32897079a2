// Stand-in for the host (the game and its modding platform): an NBT value tag: a number, a string or an int array, by its type id.
package net.minecraft.nbt;

import java.util.Arrays;
import java.util.Objects;

public class NBTPrimitive extends NBTBase {
    private static final String[] SUFFIXES = {"", "b", "s", "", "L", "f", "d"};
    final byte id;
    final Object value;

    NBTPrimitive(int id, Object value) {
        this.id = (byte) id;
        this.value = value;
    }

    @Override
    public byte getId() { return id; }

    @Override
    public NBTBase copy() { return new NBTPrimitive(id, value instanceof int[] ? ((int[]) value).clone() : value); }

    @Override
    public boolean equals(Object other) {
        return other instanceof NBTPrimitive && ((NBTPrimitive) other).id == id && Objects.deepEquals(((NBTPrimitive) other).value, value);
    }

    @Override
    public int hashCode() { return value instanceof int[] ? Arrays.hashCode((int[]) value) : Objects.hashCode(value); }

    @Override
    public String toString() {
        if (value instanceof int[]) {
            return "[I;" + Arrays.toString((int[]) value).replaceAll("[\\[\\] ]", "") + "]";
        }
        return value instanceof String ? '"' + ((String) value).replace("\"", "\\\"") + '"' : value + (id < SUFFIXES.length ? SUFFIXES[id] : "");
    }
}
