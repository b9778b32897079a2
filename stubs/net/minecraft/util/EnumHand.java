// Stand-in for the host (the game and its modding platform): the hand a player uses.
package net.minecraft.util;

public enum EnumHand { MAIN_HAND, OFF_HAND }
