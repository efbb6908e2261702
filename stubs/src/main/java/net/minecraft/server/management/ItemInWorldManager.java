// Minecraft 1.8 stand-in.
package net.minecraft.server.management;

import net.minecraft.world.WorldServer;
import net.minecraft.world.WorldSettings;

public class ItemInWorldManager
{
    public void func_73080_a(WorldServer world) { }

    public WorldSettings.GameType func_73081_b()
    {
        // Always survival; Minecraft returns the stored mode.
        return WorldSettings.GameType.SURVIVAL;
    }
}
