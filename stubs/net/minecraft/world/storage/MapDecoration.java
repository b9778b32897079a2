// Stand-in for the host (the game and its modding platform): map marker icons.
package net.minecraft.world.storage;

public class MapDecoration {
    public enum Type { PLAYER, FRAME, RED_MARKER, BLUE_MARKER, TARGET_X, TARGET_POINT, PLAYER_OFF_MAP, PLAYER_OFF_LIMITS, MANSION, MONUMENT }
}
