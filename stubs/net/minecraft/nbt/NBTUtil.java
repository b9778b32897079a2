// Stand-in for the host (the game and its modding platform): NBT comparison.
package net.minecraft.nbt;

public class NBTUtil {
    public static boolean func_181123_a(NBTBase expected, NBTBase actual, boolean compareTagList) {
        if (expected == null || expected == actual) {
            return true;
        }
        if (actual == null || expected.getClass() != actual.getClass()) {
            return false;
        }
        if (expected instanceof NBTTagCompound) {
            for (String key : ((NBTTagCompound) expected).tags.keySet()) {
                if (!func_181123_a(((NBTTagCompound) expected).tags.get(key), ((NBTTagCompound) actual).tags.get(key), compareTagList)) {
                    return false;
                }
            }
            return true;
        }
        // An empty expected list matches any list here, while the game matches it only to an empty
        // one.
        if (expected instanceof NBTTagList && compareTagList) {
            for (NBTBase wanted : ((NBTTagList) expected).tags) {
                if (((NBTTagList) actual).tags.stream().noneMatch(tag -> func_181123_a(wanted, tag, true))) {
                    return false;
                }
            }
            return true;
        }
        return expected.equals(actual);
    }
}
