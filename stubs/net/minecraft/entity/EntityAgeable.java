// Stand-in for the host (the game and its modding platform): an entity that can be a child.
package net.minecraft.entity;

import net.minecraft.world.World;

public class EntityAgeable extends EntityLivingBase {
    public boolean child;

    public EntityAgeable(World world) { super(world); }

    public boolean func_70631_g_() { return child; }
}
