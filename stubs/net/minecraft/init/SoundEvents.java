// Stand-in for the host (the game and its modding platform): the sounds the mod plays.
package net.minecraft.init;

import net.minecraft.util.SoundEvent;

public class SoundEvents {
    public static final SoundEvent field_187915_go = new SoundEvent();
}
