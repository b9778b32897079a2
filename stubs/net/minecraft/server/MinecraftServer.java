// Stand-in for the host (the game and its modding platform): the server: its worlds; tasks run at once.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.util.IThreadListener;
import net.minecraft.world.WorldServer;

public class MinecraftServer implements IThreadListener {
    public final List<WorldServer> worlds = new ArrayList<>();

    public Entity func_175576_a(UUID id) {
        for (WorldServer world : worlds) {
            for (Entity entity : world.entities) {
                if (entity.func_110124_au().equals(id)) {
                    return entity;
                }
            }
        }
        return null;
    }

    @Override
    public void func_152344_a(Runnable task) { task.run(); }
}
