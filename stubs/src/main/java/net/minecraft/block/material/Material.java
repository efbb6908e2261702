// Minecraft 1.8 stand-in.
package net.minecraft.block.material;

/**
 * Takes no map colour, unlike Minecraft's Material.
 */
public class Material
{
    public static final Material field_151579_a = new Material();
    public static final Material field_151573_f = new Material();
}
