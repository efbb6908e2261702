// Minecraft 1.8 stand-in.
package net.minecraft.block.state;

import net.minecraft.block.Block;

/**
 * Declares one method only; Minecraft's also reads and sets properties.
 */
public interface IBlockState
{
    Block func_177230_c();
}
