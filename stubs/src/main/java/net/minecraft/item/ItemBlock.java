// Minecraft 1.8 stand-in.
package net.minecraft.item;

import net.minecraft.block.Block;

public class ItemBlock extends Item
{
    private final Block block;

    public ItemBlock(Block block)
    {
        this.block = block;
    }

    @Override
    public String func_77658_a()
    {
        return block.func_149739_a();
    }
}
