// Minecraft 1.8 stand-in.
package net.minecraft.item.crafting;

import net.minecraft.item.ItemStack;

public interface IRecipe
{
    /** The output for a 3x3 grid, row by row, or null when the grid does not match. */
    ItemStack craft(ItemStack[] grid);
}
