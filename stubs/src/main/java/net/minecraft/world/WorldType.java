// Minecraft 1.8 stand-in.
package net.minecraft.world;

/**
 * One constant here; Minecraft's declares several types.
 */
public class WorldType
{
    public static final WorldType field_77137_b = new WorldType();
}
