// Minecraft 1.8 stand-in.
package net.minecraft.world;

/** Dimension 0 is the Overworld, -1 the Nether. */
public class WorldProvider
{
    public final int field_76574_g;

    public WorldProvider(int dimension)
    {
        field_76574_g = dimension;
    }

    public double getMovementFactor()
    {
        return field_76574_g == -1 ? 8.0D : 1.0D;
    }
}
