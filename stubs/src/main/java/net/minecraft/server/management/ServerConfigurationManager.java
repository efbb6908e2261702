// Minecraft 1.8 stand-in.
package net.minecraft.server.management;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.WorldServer;

public class ServerConfigurationManager
{
    private final MinecraftServer server;

    public ServerConfigurationManager(MinecraftServer server)
    {
        this.server = server;
    }

    public MinecraftServer func_72365_p() { return server; }
    /**
     * These three do nothing here, unlike Minecraft's.
     */
    public void func_72375_a(EntityPlayerMP player, WorldServer oldWorld) { }
    public void func_72354_b(EntityPlayerMP player, WorldServer world) { }
    public void func_72385_f(EntityPlayerMP player) { }
}
