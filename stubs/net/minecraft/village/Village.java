// Stand-in for the host (the game and its modding platform): a village, keeping each player's reputation.
package net.minecraft.village;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Village {
    private final Map<UUID, Integer> reputation = new HashMap<>();

    public int modifyPlayerReputation(UUID player, int change) { return reputation.merge(player, change, Integer::sum); }

    public int getPlayerReputation(UUID player) { return reputation.getOrDefault(player, 0); }
}
