// Minecraft 1.8 stand-in.
package net.minecraft.item;

import java.util.List;
import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class Item
{
    private String unlocalizedName;
    private CreativeTabs tab;

    /**
     * The size is dropped; Minecraft stores it as the item's maximum.
     */
    public Item func_77625_d(int size) { return this; }
    /**
     * The value is dropped; Minecraft stores it on the item.
     */
    public Item func_77656_e(int damage) { return this; }

    public Item func_77637_a(CreativeTabs tab)
    {
        this.tab = tab;
        return this;
    }

    public CreativeTabs func_77640_w()
    {
        return tab;
    }

    public Item func_77655_b(String name)
    {
        unlocalizedName = name;
        return this;
    }

    public String func_77658_a()
    {
        return "item." + unlocalizedName;
    }

    public void func_77624_a(ItemStack stack, EntityPlayer player, List tooltip, boolean advanced) { }

    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
    {
        return stack;
    }

    public boolean func_180614_a(ItemStack stack, EntityPlayer player, World world, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ)
    {
        return false;
    }

    public static Item func_150898_a(Block block)
    {
        return GameRegistry.blockItems.get(block);
    }

    public static int func_150891_b(Item item)
    {
        // Null gives -1 here, where Minecraft gives 0.
        return GameRegistry.items.indexOf(item);
    }

    public static Item func_150899_d(int id)
    {
        return id >= 0 && id < GameRegistry.items.size() ? GameRegistry.items.get(id) : null;
    }
}
