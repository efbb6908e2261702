// Minecraft 1.8 stand-in.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class Blocks
{
    public static final Block field_150350_a = block(Material.field_151579_a, "air");
    public static final Block field_150443_bT = block(Material.field_151573_f, "heavy_weighted_pressure_plate");
    public static final Block field_180400_cw = block(Material.field_151573_f, "iron_trapdoor");

    /**
     * Creates and registers each block here; Minecraft looks them up already registered.
     */
    private static Block block(Material material, String name)
    {
        return GameRegistry.registerBlock(new Block(material).func_149663_c(name), name);
    }
}
