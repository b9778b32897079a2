// Stand-in for the host (the game and its modding platform): the client's resources.
package net.minecraft.client.resources;

import java.util.Set;

public interface IResourceManager {
    Set<String> getResourceDomains();
}
