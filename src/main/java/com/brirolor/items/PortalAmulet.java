/*
 * Defines the portal amulet, a single item whose tag maps each stored portal name to an int array
 * of x, y, z and dimension. Plain right-click hands the stack to slots 0 and 5 of the player's
 * ExtendedPlayer inventory, and on the client it opens the portal list GUI. Sneak-using it on a
 * Portal Plate records the plate position for naming. On a Portal Gate it records the gate
 * position after a server-side duplicate check. Wherever the tag keys are walked, keys named
 * display, repaircost or energy, in any letter case, are skipped as non-portal entries.
 */
package com.brirolor.items;

import com.brirolor.blocks.PortalBlocks;
import com.brirolor.gui.GuiPortalBook;
import com.brirolor.gui.GuiPortalName;
import com.brirolor.main.ExtendedPlayer;
import com.brirolor.packets.PacketDispatcher;
import com.brirolor.packets.PacketPlayerStats;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockPos;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.FMLCommonHandler;

public class PortalAmulet extends Item {

    public PortalAmulet() {
        super();
        // Limits the stack to one item, so each stack carries its own portal tag, and gives it a
        // maximum damage of 16.
        this.func_77625_d(1);
        this.func_77656_e(16);
    }
    
    /**
     * Adds three fixed tooltip lines. The stack, player and advanced flag are ignored, so every
     * amulet shows the same text.
     */
    @Override
    public void func_77624_a(ItemStack itemStack, EntityPlayer playerIn, List list, boolean advanced) {
        list.add(EnumChatFormatting.GOLD + "Hold Right-Click to open the Portal List");
        list.add(EnumChatFormatting.YELLOW + "Sneak Right-Click on Portal to activate");
        list.add(EnumChatFormatting.ITALIC + "Consumes Xp for each teleportation");
    }

    /**
     * Opens the list only when the player neither sneaks nor rides and no teleport is running.
     * The same stack is returned on every path.
     */
    @Override
    public ItemStack func_77659_a(ItemStack itemStack, World worldIn, EntityPlayer playerIn) {
        if (!playerIn.func_70093_af()) {
            if (!playerIn.func_70115_ae()) {
                ExtendedPlayer props = ExtendedPlayer.get(playerIn);

                // Take over the portal list from an amulet stored in the player's slot 0
                if ((!itemStack.func_77942_o()) && props.inventory.func_70301_a(0) != null && props.inventory.func_70301_a(0).func_77973_b() == PortalItems.PortalAmulet) {
                    // Only a stack with no tag inherits, so a stack that already holds portals
                    // keeps its own list. If the status check below fails, slot 0 is left empty
                    // after this.
                    itemStack.func_77982_d(props.inventory.func_70301_a(0).func_77978_p());
                    props.inventory.func_70299_a(0, null);
                }

                // While a teleport is counting (status above 0), no slot changes and no GUI opens.
                // The tick handler sets the status back to 0 when its counter reaches 200.
                if (props.getTeleportStatus() == 0) {
                    // In the tick handler, on-portal status 0 selects the start sound, the portal
                    // particles and the smoke. Any other value selects the out sound and the magic
                    // particles.
                    props.setOnPortalStatus(0);
                    // Slot 0 keeps the amulet whose tag a later right-click can take over. The
                    // tick handler overwrites slot 5 with the held item and clears slots 1 to 8,
                    // but it never touches slot 0.
                    props.inventory.func_70299_a(0, itemStack);
                    props.inventory.func_70299_a(5, itemStack);
                    // The GUI opens only on the client. The server only records the slots.
                    if (worldIn.field_72995_K) {
                        FMLCommonHandler.instance().showGuiScreen(new GuiPortalBook(playerIn));
                    }
                }

            } else if (worldIn.field_72995_K) {
                // Riding only produces a red chat line on the client. The server does nothing on
                // this path.
                playerIn.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Can't " + "teleport when riding."));
            }
        }

        return itemStack;
    }
    
    /**
     * Acts only for a sneaking player who is not riding. It branches on the clicked block: plate,
     * gate, or any other block. Returns false on every path.
     */
    @Override
    public boolean func_180614_a( ItemStack itemStack, EntityPlayer player, World worldIn, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ ){
     if (!player.func_70115_ae()) {

         if (player.func_70093_af()) {

             // I am sneaking on a Portal Plate to assign a name
             Block blockHit = worldIn.func_180495_p(pos).func_177230_c();
             // Only the coordinates are stored here. The name is entered in the GUI on the
             // client.
             if (blockHit == PortalBlocks.PortalPlate) {
                 ExtendedPlayer props = ExtendedPlayer.get(player);
                 // Set on both client and server, since each side reads its own ExtendedPlayer for
                 // this player.
                 props.setArrayX(pos.func_177958_n());
                 props.setArrayY(pos.func_177956_o());
                 props.setArrayZ(pos.func_177952_p());

                 if (worldIn.field_72995_K) {
                     FMLCommonHandler.instance().showGuiScreen(new GuiPortalName(player));
                 }

                 // I am sneaking on a Portal Gate to add it to the amulet
             } else if (blockHit == PortalBlocks.PortalGate) {

                 boolean canAdd = true;

                 // The duplicate search runs only on the server. On the client canAdd stays true
                 // and the coordinates are stored anyway.
                 if (!worldIn.field_72995_K) {
                     if ((itemStack.func_77942_o())) {

                         // Every tag key becomes an entry here, non-portal keys included. Each key
                         // is trimmed before it is compared.
                         Object[] myPortals = itemStack.func_77978_p().func_150296_c().toArray();

                         if (myPortals.length > 0) {

                             // Search if the same portal is already present
                             for (int i = 0; i < myPortals.length; i++) {

                                 String portalName = new String(myPortals[i].toString());
                                 portalName = portalName.trim();

                                 if (!(portalName.toLowerCase().equals("display")) && !(portalName.toLowerCase().equals("repaircost")) && !(portalName.toLowerCase().equals("energy"))) {
                                     // Each portal entry is read as x, y, z, dimension in that
                                     // order. A key whose array is null or empty is passed over.
                                     int[] portalCoords = itemStack.func_77978_p().func_74759_k(portalName);
                                     if (portalCoords != null && portalCoords.length > 0) {
                                         int xArr = portalCoords[0];
                                         int yArr = portalCoords[1];
                                         int zArr = portalCoords[2];
                                         int dim = portalCoords[3];

                                         // All four values must match, so the same x, y, z in
                                         // another dimension counts as a new portal. Example: a
                                         // stored [10, 64, -5, 0] blocks a gate at 10, 64, -5 only
                                         // while the player is in dimension 0.
                                         if ((xArr == pos.func_177958_n()) && (yArr == pos.func_177956_o()) && (zArr == pos.func_177952_p()) && (dim == player.field_71093_bK)) {
                                             canAdd = false;

                                             String txtMessage = EnumChatFormatting.AQUA + "Portal ["
                                                     + EnumChatFormatting.WHITE
                                                     + portalName
                                                     + EnumChatFormatting.AQUA
                                                     + "] aleady added.";

                                             // The cast holds because this branch runs only on the
                                             // server, where players are EntityPlayerMP.
                                             PacketDispatcher.sendTo(new PacketPlayerStats(-4, 0.0F, txtMessage), (EntityPlayerMP) player);

                                             break;
                                         }
                                     }

                                 }
                             }

                         }
                     }

                 }
                 
                 // Stores the gate position with an empty name. The -3 packet is sent only from
                 // the server.
                 if (canAdd) {
                     ExtendedPlayer props = ExtendedPlayer.get(player);
                     props.setArrayX(pos.func_177958_n());
                     props.setArrayY(pos.func_177956_o());
                     props.setArrayZ(pos.func_177952_p());
                     props.setCurrentPortalName("");
                     
                     if (!worldIn.field_72995_K) {
                         // Sent only after the coordinates and the empty name are stored, so the
                         // server props already hold the gate position when the -3 packet goes
                         // out.
                         PacketDispatcher.sendTo(new PacketPlayerStats(-3, 0.0F), (EntityPlayerMP) player);
                     }
                 }

             } else if (worldIn.field_72995_K) {

                 // Unlike the gate branch, this listing runs only on the client and reads just the
                 // key names, not their coordinates.
                 if (itemStack.func_77942_o()) 
                 {
                     player.func_146105_b(new ChatComponentText(EnumChatFormatting.DARK_AQUA + "Portal List:"));

                     Object[] myPortals = itemStack.func_77978_p().func_150296_c().toArray();

                     for (int i = 0; i < myPortals.length; i++) {
                         String myPortal = new String(myPortals[i].toString());
                         myPortal = myPortal.trim();
                         if (!(myPortal.toLowerCase().equals("display")) && !(myPortal.toLowerCase().equals("repaircost")) && !(myPortal.toLowerCase().equals("energy"))) {
                             
                             player.func_146105_b(new ChatComponentText(EnumChatFormatting.DARK_AQUA + "Portal ["
                                        + EnumChatFormatting.WHITE
                                        + myPortal
                                        + EnumChatFormatting.DARK_AQUA
                                        + "] added."));
                         }
                     }

                 } else {
                     player.func_146105_b(new ChatComponentText(EnumChatFormatting.DARK_AQUA + "No Portal added."));
                 }
             }

          }
       }

      return false;
   }

    
    
}
