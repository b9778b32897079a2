// Stand-in for the host (the game and its modding platform): a sound; nothing is played.
package net.minecraft.util;

public class SoundEvent { }
