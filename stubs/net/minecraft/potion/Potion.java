// Stand-in for the host (the game and its modding platform): a potion effect kind.
package net.minecraft.potion;

public class Potion { }
