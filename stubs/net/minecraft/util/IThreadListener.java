// Stand-in for the host (the game and its modding platform): a thread that runs scheduled tasks.
package net.minecraft.util;

public interface IThreadListener {
    void func_152344_a(Runnable task);
}
