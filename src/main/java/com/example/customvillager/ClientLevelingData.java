package com.example.customvillager;

/**
 * Latest leveling state received for the merchant container currently open on this
 * client, held statically so it can be read from anywhere on the client.
 */
public final class ClientLevelingData {

    /**
     * Volatile so a replacement or clear made on one thread is seen by readers on another. Only
     * one container's data is held at a time.
     */
    private static volatile ClientLevelingData current;

    public final int windowId;
    public final int level;
    public final int xp;
    public final int xpCurrentLevel;
    public final int xpNextLevel;
    public final boolean maxed;
    private final int[] tradeXp;

    private ClientLevelingData(LevelingSyncMessage msg) {
        this.windowId = msg.windowId;
        this.level = msg.level;
        this.xp = msg.xp;
        this.xpCurrentLevel = msg.xpCurrentLevel;
        this.xpNextLevel = msg.xpNextLevel;
        this.maxed = msg.maxed;
        // Kept as the message's own array reference, not a copy.
        this.tradeXp = msg.tradeXp;
    }

    static void set(LevelingSyncMessage msg) {
        current = new ClientLevelingData(msg);
    }

    static void clear(int windowId) {
        ClientLevelingData c = current;
        // Matching the window id means closing an older window cannot wipe data already received
        // for a newer one.
        if (c != null && c.windowId == windowId) {
            current = null;
        }
    }

    /** The leveling data for the given merchant container window, or null if stale. */
    public static ClientLevelingData forWindow(int windowId) {
        ClientLevelingData c = current;
        return (c != null && c.windowId == windowId) ? c : null;
    }

    public int tradeXp(int recipeIndex) {
        // A negative or too-large index yields 0 instead of throwing.
        return recipeIndex >= 0 && recipeIndex < tradeXp.length ? tradeXp[recipeIndex] : 0;
    }
}
