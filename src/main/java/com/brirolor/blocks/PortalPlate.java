/*
 * Defines the plate block that PortalGate reports as its drop. It has the same collision values
 * and pickaxe level 2 requirement as the gate, but none of the gate's sound, particles or entity
 * handling. When a player places it, a one-line coloured chat hint is sent to that player.
 */
package com.brirolor.blocks;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockPos;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class PortalPlate extends Block
{
    protected PortalPlate(Material mat)
    {
        super(mat);
        func_149711_c(10.0F);
        this.setHarvestLevel("pickaxe", 2);
        func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 0.2F, 1.0F);
    }

    public boolean func_149686_d()
    {
        return false;
    }

    public boolean func_149662_c()
    {
        return false;
    }

    @Override
    public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack)
    {
        // Non-player placers get no message, and the world flag limits sending to the side where
        // it is false.
        if (!world.field_72995_K && placer instanceof EntityPlayer)
        {
            placer.func_145747_a(
                new ChatComponentText(
                    EnumChatFormatting.YELLOW + "[" +
                    EnumChatFormatting.WHITE + "Sneak" +
                    EnumChatFormatting.GRAY + " Right-Click" +
                    EnumChatFormatting.YELLOW + "] with Portal Amulet to activate it."
                )
            );
        }
    }
}
