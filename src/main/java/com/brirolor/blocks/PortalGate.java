/*
 * Defines the active portal block, a non-opaque block that plays the enderman portal sound in one
 * override, spawns portal particles on the client, and reports the plate's item as its drop. Its
 * entity override marks any touching player as on a portal. On the client, it also counts calls
 * while the player sneaks. After more than 30 such calls it scans the player's 36 main inventory
 * slots for a portal amulet. It then copies the amulet into slot 0 of the player's extra
 * inventory, syncs that to the server and opens GuiPortalBook.
 */
package com.brirolor.blocks;

import com.brirolor.gui.GuiPortalBook;
import com.brirolor.items.PortalItems;
import com.brirolor.main.ExtendedPlayer;
import com.brirolor.packets.PacketDispatcher;
import com.brirolor.packets.SyncPlayerPropsMessage;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class PortalGate extends Block
{
    /**
     * PortalBlocks creates a single PortalGate, so this counter is one value shared by every
     * placed gate and every player touching one.
     */
    int timeSneaked = 0;

    protected PortalGate(Material mat)
    {
        super(mat);
        func_149711_c(10.0F);
        func_149715_a(0.8F);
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
    public void func_176213_c(World world, BlockPos pos, IBlockState state)
    {
        world.func_72908_a(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), "mob.endermen.portal", 1.0F, 1.0F);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_180655_c(World worldIn, BlockPos pos, IBlockState state, Random rand)
    {
        // The particle count falls as the client option read here rises: 0 gives (2-0)*2 = 4
        // particles per call, 1 gives 2, and 2 or more gives none because the loop never runs.
        int particles = (2 - Minecraft.func_71410_x().field_71474_y.field_74362_aa) * 2;

        for (int i = 0; i < particles; i++)
        {
            // X and Z offsets fall between 0.25 and 0.75 of the block and Y between 0 and 1.5
            // above its base. Horizontal speeds range from -1 to 1 and upward speed from 0 to 1.
            worldIn.func_175688_a(
                EnumParticleTypes.PORTAL,
                pos.func_177958_n() + (rand.nextDouble() + 0.5D) * 0.5D,
                pos.func_177956_o() + rand.nextDouble() * 1.5D,
                pos.func_177952_p() + (rand.nextDouble() + 0.5D) * 0.5D,
                (rand.nextDouble() - 0.5D) * 2.0D,
                rand.nextDouble(),
                (rand.nextDouble() - 0.5D) * 2.0D,
                new int[0]
            );
        }
    }

    @Override
    public Item func_180660_a(IBlockState state, Random rand, int fortune)
    {
        // The item reported here is the plate's, so a broken gate yields a plate rather than a
        // gate.
        return Item.func_150898_a(PortalBlocks.PortalPlate);
    }

    @Override
    public void func_180634_a(World world, BlockPos pos, IBlockState state, Entity entity)
    {
        if (entity instanceof EntityPlayer)
        {
            EntityPlayer player = (EntityPlayer)entity;
            ExtendedPlayer props = ExtendedPlayer.get(player);

            // This is set on every call, from either side, and GuiPortalBook reads a status of 1
            // to show a zero cost.
            props.setOnPortalStatus(1);

            // The first check keeps the counting to the client, the side that sends the sync and
            // shows the screen below. The last check skips counting while the teleport status is
            // not 0.
            if (world.field_72995_K && entity.func_70093_af() && !entity.func_70115_ae() && props.getTeleportStatus() == 0)
            {
                this.timeSneaked++;

                // Thirty-one qualifying calls are needed before the search runs, and the counter
                // resets afterwards whether or not an amulet was found.
                if (this.timeSneaked > 30)
                {
                    // Slots 0 to 35 are scanned in order and the first amulet found wins, since
                    // the break stops after one copy, sync and screen.
                    for (int s = 0; s < 36; s++)
                    {
                        if (
                            player.field_71071_by.func_70301_a(s) != null
                            && player.field_71071_by.func_70301_a(s).func_77973_b() == PortalItems.PortalAmulet
                        )
                        {
                            // Slot 0 of the extra inventory is the slot GuiPortalBook reads its
                            // portal names from.
                            props.inventory.func_70299_a(0, player.field_71071_by.func_70301_a(s));

                            // The sync goes out before the screen opens, so the server holds the
                            // same amulet stack the screen lists.
                            PacketDispatcher.sendToServer(new SyncPlayerPropsMessage(player));

                            FMLCommonHandler.instance().showGuiScreen(new GuiPortalBook(player));

                            break;
                        }
                    }

                    this.timeSneaked = 0;
                }
            }
        }
    }
}
