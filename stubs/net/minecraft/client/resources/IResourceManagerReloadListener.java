// Stand-in for the host (the game and its modding platform): told of every resource reload.
package net.minecraft.client.resources;

public interface IResourceManagerReloadListener {
    void func_110549_a(IResourceManager manager);
}
