// Stand-in for the host (the game and its modding platform): an NBT tag.
package net.minecraft.nbt;

public abstract class NBTBase {
    public abstract byte getId();

    public abstract NBTBase copy();
}
