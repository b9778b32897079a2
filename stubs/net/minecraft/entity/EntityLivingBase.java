// Stand-in for the host (the game and its modding platform): a living entity: ticks post LivingUpdateEvent, death posts LivingDeathEvent.
package net.minecraft.entity;

import java.util.Random;

import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;

public class EntityLivingBase extends Entity {
    private final Random random = new Random();

    public EntityLivingBase(World world) { super(world); }

    public Random func_70681_au() { return random; }

    public void func_70690_d(PotionEffect effect) { }

    @Override
    public void onUpdate() {
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(this));
        super.onUpdate();
    }

    public void onDeath() {
        MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this));
        setDead();
    }
}
