// Forge 1.8 stand-in.
package net.minecraftforge.fml.common.network.simpleimpl;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.relauncher.Side;
import standin.Game;

/** A message goes through its bytes into a new message, handed to the handler of the receiving side at once. */
public class SimpleNetworkWrapper
{
    private final Map<String, IMessageHandler> handlers = new HashMap<String, IMessageHandler>();

    public SimpleNetworkWrapper(String channel)
    {
    }

    /**
     * The id is ignored; handlers are keyed by side and message class.
     */
    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> handler, Class<REQ> message, int id, Side side)
    {
        try
        {
            handlers.put(side + message.getName(), handler.newInstance());
        }
        catch (ReflectiveOperationException e)
        {
            throw new RuntimeException(e);
        }
    }

    public void sendToServer(IMessage message)
    {
        deliver(message, Side.SERVER, Game.player);
    }

    public void sendTo(IMessage message, EntityPlayerMP player)
    {
        deliver(message, Side.CLIENT, player);
    }

    public void sendToAllAround(IMessage message, NetworkRegistry.TargetPoint point)
    {
        // Only this one player is tested; Forge tests every player.
        EntityPlayerMP p = Game.player;
        double dx = p.field_70165_t - point.x, dy = p.field_70163_u - point.y, dz = p.field_70161_v - point.z;
        if (p.field_71093_bK == point.dimension && dx * dx + dy * dy + dz * dz < point.range * point.range) deliver(message, Side.CLIENT, p);
    }

    private void deliver(IMessage message, Side side, EntityPlayerMP player)
    {
        try
        {
            ByteBuf buf = Unpooled.buffer();
            message.toBytes(buf);
            IMessage received = message.getClass().newInstance();
            received.fromBytes(buf);
            // The handler's reply is dropped; Forge sends it back to the sender.
            handlers.get(side + message.getClass().getName()).onMessage(received, new MessageContext(side == Side.SERVER ? player.field_71135_a : null, side));
        }
        catch (ReflectiveOperationException e)
        {
            throw new RuntimeException(e);
        }
    }
}
