package com.example.customvillager;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

/**
 * The mod's one network channel: the leveling sync to the client and the trade selection of
 * the modern trade screen to the server.
 */
final class LevelingNetwork {

    /**
     * Named by the mod id; the modern trade screen sends through it directly.
     */
    static final SimpleNetworkWrapper CHANNEL = NetworkRegistry.INSTANCE.newSimpleChannel(CustomVillagerMod.MODID);

    private LevelingNetwork() {
    }

    /**
     * Registers the messages; the ids must be the same on both sides, so the order is fixed.
     */
    static void init() {
        CHANNEL.registerMessage(LevelingSyncMessage.Handler.class, LevelingSyncMessage.class, 0, Side.CLIENT);
        CHANNEL.registerMessage(SelectTradeMessage.Handler.class, SelectTradeMessage.class, 1, Side.SERVER);
    }

    static void send(EntityPlayerMP player, IMessage message) {
        CHANNEL.sendTo(message, player);
    }
}
