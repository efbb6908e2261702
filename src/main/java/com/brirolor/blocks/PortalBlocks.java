/*
 * Holds the two portal block instances in static fields and sets them up in a fixed order.
 * mainRegistry builds both blocks and then registers each under its name. registerRenders binds an
 * inventory model to each block's item through the client's Minecraft instance. The fields stay
 * null until initBlock runs, so registerBlock and registerRender both need it to have run first.
 */
package com.brirolor.blocks;

import com.brirolor.items.PortalItems;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class PortalBlocks
{
    public static Block PortalGate;
    public static Block PortalPlate;

    public static void mainRegistry()
    {
        PortalBlocks.initBlock();
        PortalBlocks.registerBlock();
    }

    public static void initBlock()
    {
        // Both blocks share one material and the same PortalItems creative tab, and the string
        // given here is the name whose prefix registerRender later strips.
        PortalGate = new PortalGate(Material.field_151573_f).func_149663_c("PortalGate").func_149647_a(PortalItems.brirolorTab);
        PortalPlate = new PortalPlate(Material.field_151573_f).func_149663_c("PortalPlate").func_149647_a(PortalItems.brirolorTab);
    }

    public static void registerBlock()
    {
        GameRegistry.registerBlock(PortalGate, "PortalGate");
        GameRegistry.registerBlock(PortalPlate, "PortalPlate");
    }

    public static void registerRenders()
    {
        PortalBlocks.registerRender(PortalGate);
        PortalBlocks.registerRender(PortalPlate);
    }

    /**
     * Drops the first five characters of the item's name, so a block named "tile.PortalGate" maps
     * to the inventory model "brirolor:PortalGate".
     */
    public static void registerRender(Block block)
    {
        Item item = Item.func_150898_a(block);

        // Only metadata 0 is bound, so each block's item gets exactly one inventory model.
        Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(
            item, 0, new ModelResourceLocation("brirolor:" + item.func_77658_a().substring(5), "inventory")
        );
    }
}
