// Minecraft 1.8 stand-in.
package net.minecraft.world.storage;

import net.minecraft.world.WorldType;

public class WorldInfo
{
    /**
     * Always one fixed type; Minecraft's returns the saved one.
     */
    public WorldType func_76067_t()
    {
        return WorldType.field_77137_b;
    }
}
