// Stand-in for the host (the game and its modding platform): a channel looped back in one process: each message is written to a Netty buffer, read into a new instance and handed to the receiving side's handler.
package net.minecraftforge.fml.common.network.simpleimpl;

import java.util.HashMap;
import java.util.Map;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraftforge.fml.relauncher.Side;

public class SimpleNetworkWrapper {
    private final Map<Class<?>, IMessageHandler<IMessage, ?>> clientHandlers = new HashMap<>();
    private final Map<Class<?>, IMessageHandler<IMessage, ?>> serverHandlers = new HashMap<>();

    /**
     * The discriminator is ignored and messages are keyed by class, whereas Forge uses it to tell
     * message types apart on the wire.
     */
    @SuppressWarnings("unchecked")
    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> handler,
            Class<REQ> message, int discriminator, Side side) {
        try {
            (side.isClient() ? clientHandlers : serverHandlers).put(message, (IMessageHandler<IMessage, ?>) handler.newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public void sendTo(IMessage message, EntityPlayerMP player) { deliver(message, clientHandlers, player.connection); }

    public void sendToServer(IMessage message) {
        deliver(message, serverHandlers, ((EntityPlayerMP) Minecraft.func_71410_x().field_71439_g).connection);
    }

    /**
     * Handlers run at once on the caller's thread, whereas Forge runs them on a network thread.
     */
    private static void deliver(IMessage message, Map<Class<?>, IMessageHandler<IMessage, ?>> handlers, NetHandlerPlayServer connection) {
        ByteBuf buf = Unpooled.buffer();
        message.toBytes(buf);
        try {
            IMessage received = message.getClass().newInstance();
            received.fromBytes(buf);
            handlers.get(message.getClass()).onMessage(received, new MessageContext(connection));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
