// Stand-in for the host (the game and its modding platform): an active potion effect.
package net.minecraft.potion;

public class PotionEffect {
    public PotionEffect(Potion potion, int duration, int amplifier) { }
}
