// Minecraft 1.8 stand-in.
package net.minecraft.entity.player;

import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.ItemInWorldManager;
import net.minecraft.world.WorldServer;

public class EntityPlayerMP extends EntityPlayer
{
    public final MinecraftServer field_71133_b;
    public final ItemInWorldManager field_71134_c = new ItemInWorldManager();
    /**
     * Created here; in Minecraft the login code attaches the handler later.
     */
    public NetHandlerPlayServer field_71135_a = new NetHandlerPlayServer(this);

    public EntityPlayerMP(MinecraftServer server, WorldServer world, String name)
    {
        super(world, name);
        field_71133_b = server;
    }

    public WorldServer func_71121_q()
    {
        return (WorldServer)field_70170_p;
    }
}
