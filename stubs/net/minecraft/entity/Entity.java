// Stand-in for the host (the game and its modding platform): an entity in a world.
package net.minecraft.entity;

import java.util.UUID;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class Entity {
    public final World field_70170_p;
    public int field_70173_aa;
    public double posX;
    public double posY;
    public double posZ;
    private final UUID uniqueId = UUID.randomUUID();
    private final NBTTagCompound entityData = new NBTTagCompound();
    private boolean dead;

    public Entity(World world) { field_70170_p = world; }

    public void setPosition(double x, double y, double z) {
        posX = x;
        posY = y;
        posZ = z;
    }

    public UUID func_110124_au() { return uniqueId; }

    public double func_174818_b(BlockPos pos) {
        double dx = pos.func_177958_n() + 0.5 - posX;
        double dy = pos.func_177956_o() + 0.5 - posY;
        double dz = pos.func_177952_p() + 0.5 - posZ;
        return dx * dx + dy * dy + dz * dz;
    }

    /**
     * Plays nothing here; the game's entity plays the sound in its world at the entity's position.
     */
    public void func_184185_a(SoundEvent sound, float volume, float pitch) { }

    public boolean func_70089_S() { return !dead; }

    public void setDead() { dead = true; }

    public NBTTagCompound getEntityData() { return entityData; }

    public void onUpdate() { field_70173_aa++; }
}
