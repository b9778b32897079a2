// Stand-in for the host (the game and its modding platform): resources that can be reloaded.
package net.minecraft.client.resources;

public interface IReloadableResourceManager extends IResourceManager {
    void func_110542_a(IResourceManagerReloadListener listener);
}
