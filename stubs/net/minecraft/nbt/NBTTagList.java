// Stand-in for the host (the game and its modding platform): an NBT list tag.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase {
    final List<NBTBase> tags = new ArrayList<>();

    @Override
    public byte getId() { return 9; }

    /**
     * The game warns and drops a tag whose type differs from the list's, while this stub adds any
     * tag.
     */
    public void func_74742_a(NBTBase tag) { tags.add(tag); }

    public int func_74745_c() { return tags.size(); }

    public NBTTagCompound func_150305_b(int index) {
        return index < tags.size() && tags.get(index) instanceof NBTTagCompound ? (NBTTagCompound) tags.get(index) : new NBTTagCompound();
    }

    boolean holds(int type) { return tags.isEmpty() || tags.get(0).getId() == type; }

    @Override
    public NBTTagList copy() {
        NBTTagList copy = new NBTTagList();
        tags.forEach(tag -> copy.tags.add(tag.copy()));
        return copy;
    }

    @Override
    public boolean equals(Object other) { return other instanceof NBTTagList && ((NBTTagList) other).tags.equals(tags); }

    @Override
    public int hashCode() { return tags.hashCode(); }

    @Override
    public String toString() { return tags.toString().replace(" ", ""); }
}
