/*
 * Registers shaped recipes with the Forge game registry: three that each yield one Portal Amulet
 * and one that yields a Portal Plate. Each plate ingredient sits in the centre column, because its
 * rows are three characters wide. The item and block fields are read when addCraftingRecipes runs,
 * so it must run after item and block initialisation.
 */
package com.brirolor.main;

import com.brirolor.blocks.PortalBlocks;
import com.brirolor.items.PortalItems;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class CraftingManager
{

	public static void mainRegistry()
	{
		addCraftingRecipes();
	}

	public static void addCraftingRecipes() {
		
     	//Portal Amulet
		GameRegistry.addShapedRecipe(new ItemStack(PortalItems.PortalAmulet, 1), new Object[]{
			"dgd",
			"geg",
			"dgd",
			'd', new ItemStack(Items.field_151045_i),
			'g', new ItemStack(Items.field_151043_k),
			'e',new ItemStack(Items.field_151079_bi)
		});
		
     	// Same layout as the first recipe but with a different corner item, giving a second way to
     	// craft the amulet.
     	GameRegistry.addShapedRecipe(new ItemStack(PortalItems.PortalAmulet, 1), new Object[]{
			"dgd",
			"geg",
			"dgd",
			'd', new ItemStack(Items.field_151166_bC),
			'g', new ItemStack(Items.field_151043_k),
			'e',new ItemStack(Items.field_151079_bi)
		});
		
		// Puts 'm' on two opposite corners and 'd' on the other two. The first two recipes need
		// four matching corners, so this one covers the mixed case.
		GameRegistry.addShapedRecipe(new ItemStack(PortalItems.PortalAmulet, 1), new Object[]{
			"mgd",
			"geg",
			"dgm",
			'd', new ItemStack(Items.field_151045_i),
			'g', new ItemStack(Items.field_151043_k),
			'm',new ItemStack(Items.field_151166_bC),
			'e',new ItemStack(Items.field_151079_bi)
		});
		
		//Portal Plate
		GameRegistry.addShapedRecipe(new ItemStack(PortalBlocks.PortalPlate, 1), new Object[]{
			" t ",
			" e ",
			" h ",
			'h', new ItemStack(Blocks.field_150443_bT),
			'e', new ItemStack(Items.field_151079_bi),
			't', new ItemStack(Blocks.field_180400_cw)
		});

		
	}
}
