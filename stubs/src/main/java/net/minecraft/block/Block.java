// Minecraft 1.8 stand-in.
package net.minecraft.block;

import java.util.Random;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

public class Block
{
    private final IBlockState defaultState = () -> this;
    private String unlocalizedName;
    public float field_149782_v;
    public int field_149784_t;
    public double field_149756_F = 1.0D;
    public String harvestTool;
    public int harvestLevel = -1;

    /**
     * The material is ignored here, unlike Minecraft, where the block keeps it.
     */
    public Block(Material material)
    {
    }

    protected Block func_149711_c(float hardness)
    {
        field_149782_v = hardness;
        return this;
    }

    public Block func_149715_a(float light)
    {
        field_149784_t = (int)(15.0F * light);
        return this;
    }

    public Block func_149663_c(String name)
    {
        unlocalizedName = name;
        return this;
    }

    public String func_149739_a()
    {
        return "tile." + unlocalizedName;
    }

    /**
     * The tab is dropped, unlike Minecraft, where the block is shown in it.
     */
    public Block func_149647_a(CreativeTabs tab)
    {
        return this;
    }

    /**
     * Only maxY is kept; Minecraft stores all six bounds.
     */
    public final void func_149676_a(float minX, float minY, float minZ, float maxX, float maxY, float maxZ)
    {
        field_149756_F = maxY;
    }

    public void setHarvestLevel(String toolClass, int level)
    {
        harvestTool = toolClass;
        harvestLevel = level;
    }

    public boolean func_149686_d() { return true; }
    public boolean func_149662_c() { return true; }
    public void func_176213_c(World world, BlockPos pos, IBlockState state) { }
    public void func_180655_c(World world, BlockPos pos, IBlockState state, Random rand) { }
    public void func_180634_a(World world, BlockPos pos, IBlockState state, Entity entity) { }
    public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) { }

    public Item func_180660_a(IBlockState state, Random rand, int fortune)
    {
        return Item.func_150898_a(this);
    }

    public final IBlockState func_176223_P()
    {
        return defaultState;
    }
}
