package com.example.customvillager;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

/**
 * Sent by the client (C&rarr;S) to select a trade: the server applies the selection itself,
 * fills the payment slots and pushes the result through the normal slot sync.
 */
public class SelectTradeMessage implements IMessage {
    /**
     * Index into the merchant's recipe list; the server checks its range before use.
     */
    int index;

    /**
     * Public no-arg constructor so the network framework can instantiate the message on receipt.
     */
    public SelectTradeMessage() {
    }

    SelectTradeMessage(int index) {
        this.index = index;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // Must read the same encoding that toBytes writes.
        index = new PacketBuffer(buf).func_150792_a();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        new PacketBuffer(buf).func_150787_b(index);
    }

    public static class Handler implements IMessageHandler<SelectTradeMessage, IMessage> {

        @Override
        public IMessage onMessage(SelectTradeMessage message, MessageContext ctx) {
            EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
            // The handler runs off the world thread, so the container work is queued onto it.
            FMLCommonHandler.instance().getWorldThread(ctx.netHandler).func_152344_a(
                    () -> TradeAutoFill.selectTrade(player, message.index)
            );
            // No reply message.
            return null;
        }
    }
}
