package com.example.customvillager;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

/**
 * Sent by the server (S&rarr;C) to the player with an affected villager's trade window open:
 * the villager's level, XP, the XP bounds of its level and the XP of each trade.
 */
public class LevelingSyncMessage implements IMessage {
    /**
     * The merchant window the data belongs to; the client drops it for any other window.
     */
    int windowId;
    int level;
    int xp;
    int xpCurrentLevel;
    int xpNextLevel;
    boolean maxed;
    /**
     * XP of each trade, by index into the villager's recipe list.
     */
    int[] tradeXp = new int[0];

    /**
     * Public no-arg constructor so the network framework can instantiate the message on receipt.
     */
    public LevelingSyncMessage() {
    }

    LevelingSyncMessage(int windowId, int level, int xp, int xpCurrentLevel, int xpNextLevel,
            boolean maxed, int[] tradeXp) {
        this.windowId = windowId;
        this.level = level;
        this.xp = xp;
        this.xpCurrentLevel = xpCurrentLevel;
        this.xpNextLevel = xpNextLevel;
        this.maxed = maxed;
        this.tradeXp = tradeXp;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // Must read the same order and encoding that toBytes writes.
        PacketBuffer in = new PacketBuffer(buf);
        windowId = in.func_150792_a();
        level = in.func_150792_a();
        xp = in.func_150792_a();
        xpCurrentLevel = in.func_150792_a();
        xpNextLevel = in.func_150792_a();
        maxed = in.func_150792_a() != 0;
        tradeXp = new int[in.func_150792_a()];
        for (int i = 0; i < tradeXp.length; i++) {
            tradeXp[i] = in.func_150792_a();
        }
    }

    @Override
    public void toBytes(ByteBuf buf) {
        PacketBuffer out = new PacketBuffer(buf);
        out.func_150787_b(windowId);
        out.func_150787_b(level);
        out.func_150787_b(xp);
        out.func_150787_b(xpCurrentLevel);
        out.func_150787_b(xpNextLevel);
        // The flag goes as a varint too, so everything passes through the one wrapper.
        out.func_150787_b(maxed ? 1 : 0);
        // The array as its length, then its entries.
        out.func_150787_b(tradeXp.length);
        for (int value : tradeXp) {
            out.func_150787_b(value);
        }
    }

    /**
     * Not client-only itself: the channel builds it on both sides, and only its method body
     * touches the client.
     */
    public static class Handler implements IMessageHandler<LevelingSyncMessage, IMessage> {

        @Override
        public IMessage onMessage(LevelingSyncMessage message, MessageContext ctx) {
            // The handler runs off the client thread, so the data is stored from a queued task.
            Minecraft.func_71410_x().func_152344_a(() -> ClientLevelingData.set(message));
            // No reply message.
            return null;
        }
    }
}
