// Stand-in for the host (the game and its modding platform): which thread a connection's tasks run on.
package net.minecraftforge.fml.common;

import net.minecraft.client.Minecraft;
import net.minecraft.network.INetHandler;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.util.IThreadListener;

public class FMLCommonHandler {
    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();

    public static FMLCommonHandler instance() { return INSTANCE; }

    public IThreadListener getWorldThread(INetHandler handler) {
        return handler instanceof NetHandlerPlayServer
                ? ((NetHandlerPlayServer) handler).field_147369_b.field_70170_p.func_73046_m() : Minecraft.func_71410_x();
    }
}
