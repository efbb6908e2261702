// Minecraft 1.8 stand-in.
package net.minecraft.network;

import net.minecraft.entity.player.EntityPlayerMP;
import standin.Game;

public class NetHandlerPlayServer
{
    public EntityPlayerMP field_147369_b;

    public NetHandlerPlayServer(EntityPlayerMP player)
    {
        field_147369_b = player;
    }

    public void func_147359_a(Packet packet)
    {
        Game.log("packet", packet.getClass().getSimpleName());
    }

    public void func_147364_a(double x, double y, double z, float yaw, float pitch)
    {
        // Sets position only; Minecraft also sends a position packet.
        field_147369_b.func_70012_b(x, y, z, yaw, pitch);
    }
}
