// Stand-in for the host (the game and its modding platform): bad SNBT text.
package net.minecraft.nbt;

public class NBTException extends Exception {
    public NBTException(String message) { super(message); }
}
