// Minecraft 1.8 stand-in.
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.server.management.ServerConfigurationManager;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.WorldServer;

/** The integrated server: the Overworld (0) and the Nether (-1). */
public class MinecraftServer
{
    private final Map<Integer, WorldServer> worlds = new HashMap<Integer, WorldServer>();
    private final ServerConfigurationManager manager = new ServerConfigurationManager(this);

    public MinecraftServer()
    {
        worlds.put(0, new WorldServer(new WorldProvider(0)));
        worlds.put(-1, new WorldServer(new WorldProvider(-1)));
    }

    public ServerConfigurationManager func_71203_ab()
    {
        return manager;
    }

    public WorldServer func_71218_a(int dimension)
    {
        // Any dimension but 0 and -1 gives null, where Forge loads an unloaded dimension on
        // demand.
        return worlds.get(dimension);
    }
}
