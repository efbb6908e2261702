// Minecraft 1.8 stand-in.
package net.minecraft.world;

import net.minecraft.util.IThreadListener;

public class WorldServer extends World implements IThreadListener
{
    public WorldServer(WorldProvider provider)
    {
        super(provider, false);
    }
}
