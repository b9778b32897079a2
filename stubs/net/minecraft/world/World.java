// Stand-in for the host (the game and its modding platform): a world: entities, block states (air by default), structures and saved data.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.storage.MapStorage;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;

public class World {
    public boolean field_72995_K;
    public final WorldProvider field_73011_w;
    public final List<Entity> entities = new ArrayList<>();
    public final Map<String, List<BlockPos>> structures = new HashMap<>();
    public MapStorage perWorldStorage = new MapStorage(new NBTTagCompound());
    private final Map<Long, IBlockState> blocks = new HashMap<>();

    public World(int dimension) { field_73011_w = new WorldProvider(dimension); }

    /**
     * Unlike the game, no join event is posted and the entity is never refused.
     */
    public void func_72838_d(Entity entity) { entities.add(entity); }

    public IBlockState func_180495_p(BlockPos pos) {
        return blocks.getOrDefault(pos.func_177986_g(), Block.func_149684_b("air").func_176223_P());
    }

    public void func_175656_a(BlockPos pos, IBlockState state) { blocks.put(pos.func_177986_g(), state); }

    /**
     * The game reports whether the chunk at the position is loaded, while this stub always says
     * yes.
     */
    public boolean func_175667_e(BlockPos pos) { return true; }

    /**
     * The game tests each entity's bounding box against the box, while this stub tests only the
     * entity's position.
     */
    public <T extends Entity> List<T> func_72872_a(Class<? extends T> type, AxisAlignedBB box) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (type.isInstance(entity) && box.contains(entity.posX, entity.posY, entity.posZ)) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    public EntityPlayer func_152378_a(UUID id) {
        for (Entity entity : entities) {
            if (entity instanceof EntityPlayer && entity.func_110124_au().equals(id)) {
                return (EntityPlayer) entity;
            }
        }
        return null;
    }

    /**
     * The game sends this status to clients, while here it does nothing.
     */
    public void func_72960_a(Entity entity, byte state) { }

    public BlockPos func_190528_a(String structure, BlockPos from, boolean findUnexplored) {
        BlockPos nearest = null;
        for (BlockPos pos : structures.getOrDefault(structure, new ArrayList<>())) {
            if (nearest == null || distanceSq(pos, from) < distanceSq(nearest, from)) {
                nearest = pos;
            }
        }
        return nearest;
    }

    private static double distanceSq(BlockPos a, BlockPos b) {
        double dx = a.func_177958_n() - b.func_177958_n();
        double dy = a.func_177956_o() - b.func_177956_o();
        double dz = a.func_177952_p() - b.func_177952_p();
        return dx * dx + dy * dy + dz * dz;
    }

    public MapStorage getPerWorldStorage() { return perWorldStorage; }

    public MinecraftServer func_73046_m() { return null; }

    public void placeBlock(BlockPos pos, IBlockState state) {
        func_175656_a(pos, state);
        MinecraftForge.EVENT_BUS.post(new BlockEvent.PlaceEvent(this, pos, state));
    }

    public void breakBlock(BlockPos pos) {
        MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(this, pos, func_180495_p(pos)));
        blocks.remove(pos.func_177986_g());
    }

    public void tick() {
        new ArrayList<>(entities).forEach(Entity::onUpdate);
        entities.removeIf(entity -> !entity.func_70089_S());
    }
}
