/*
 * Logic shared by both sides. It registers the two event handlers, resolves the player and thread
 * for a network message from its server handler, and carries out an amulet teleport. teleportme
 * reads four ints stored under the portal name in the amulet's tag and works out an experience
 * cost. On the server it then moves the player, first switching dimension through
 * transferPlayerToDimension when the stored dimension differs. It charges experience and possibly
 * health and food, and checks that the destination block is a PortalGate.
 * transferPlayerToDimension moves the player between worlds via transferEntityToWorld, then
 * restores three saved experience fields and resends them.
 */
package com.brirolor.proxy;

import com.brirolor.blocks.PortalBlocks;
import com.brirolor.items.PortalItems;
import com.brirolor.main.ExtendedPlayer;
import com.brirolor.main.FMLEventHandler;
import com.brirolor.main.ForgeEventHandler;
import com.brirolor.main.BriroLorMod;
import com.brirolor.packets.PacketDispatcher;
import com.brirolor.packets.PacketPlayerStats;

import java.util.Iterator;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.event.ClickEvent;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.server.S07PacketRespawn;
import net.minecraft.network.play.server.S1DPacketEntityEffect;
import net.minecraft.potion.PotionEffect;
import net.minecraft.server.management.ServerConfigurationManager;
import net.minecraft.util.BlockPos;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ChatStyle;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IThreadListener;
import net.minecraft.util.MathHelper;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class CommonProxy implements IProxy
{
    
    /**
     * Registers one handler on the FML bus and one on the Forge event bus; ClientProxy and
     * ServerProxy both reach this through super.
     */
    @Override
    public void registerEvents()
    {
        FMLCommonHandler.instance().bus().register(new FMLEventHandler());
        MinecraftForge.EVENT_BUS.register(new ForgeEventHandler());
    }
    
    @Override
    public void registerRenders()
    {
    }

    @Override
    public EntityPlayer getPlayerEntity(MessageContext ctx)
    {
        // The default lookup always goes through the server handler; ClientProxy overrides it for
        // client-side messages.
        return ctx.getServerHandler().field_147369_b;
    }
    
    @Override
    public IThreadListener getThreadFromContext(MessageContext ctx)
    {
        return ctx.getServerHandler().field_147369_b.func_71121_q();
    }
    
    @Override
    public void teleportme(EntityPlayer player, ItemStack itemAmulet, String portalName)
    {
        // Passed unchanged to removeXP and never set to false here.
        boolean allResidual = true;
        // Only the health check below can clear this, which cancels the whole server-side block.
        boolean castTeleport = true;
        
        int[] portalCoords = itemAmulet.func_77978_p().func_74759_k(portalName);
        // The stored array is read in the order x, y, z, dimension; a missing or empty entry skips
        // the teleport entirely.
        if (portalCoords != null && portalCoords.length > 0)
        {
            int x = portalCoords[0];
            int y = portalCoords[1];
            int z = portalCoords[2];
            int dim = portalCoords[3];
            int xpCost = 0;
            boolean crossDim = (player.field_71093_bK != dim) ? true : false;
            boolean consumeFuel = BriroLorMod.consumeFuel.getBoolean();
            boolean consumeByDist = BriroLorMod.consumeByDist.getBoolean();
            int consumeHealth = BriroLorMod.consumeHealth.getInt();
            // The int casts truncate toward zero, so the distance uses whole-block positions.
            int posX = (int)player.field_70165_t;
            int posY = (int)player.field_70163_u;
            int posZ = (int)player.field_70161_v;
            int diffX = Math.abs(x - posX);
            int diffY = Math.abs(y - posY);
            int diffZ = Math.abs(z - posZ);
            // Manhattan distance. For example, a player at (10, 64, -5) with target (0, 70, 20)
            // gives 10 + 6 + 25 = 41.
            xpCost = diffX + diffY + diffZ;
            // With distance costing off, the price is a flat 10, or 20 across dimensions. With it
            // on, the distance cost is used even when the coordinates belong to different
            // dimensions.
            if (!consumeByDist)
            {
                xpCost = 10;
                if (crossDim) xpCost = 20;
            }            
            ExtendedPlayer props = ExtendedPlayer.get(player);
            // Not enough health left to pay for the teleport
            if (props.getOnPortalStatus() == 0 && consumeFuel && !player.field_71075_bZ.field_75098_d && consumeHealth > 0 && player.func_110143_aJ() <= consumeHealth * 2)
            {
                // The block needs portal status 0, fuel consumption on, field_75098_d false,
                // consumeHealth above zero and health at most twice consumeHealth. With
                // consumeHealth 3, a health of 6 blocks the teleport and 6.5 allows it.
                castTeleport = false;
            }
            
            // Everything below runs only on the server, and the EntityPlayerMP casts
            // rely on that.
            if (!player.field_70170_p.field_72995_K && castTeleport)
            {
                if (crossDim)
                {
                    // The dimension change comes before the position is set, so the coordinates
                    // apply in the destination world.
                    transferPlayerToDimension((EntityPlayerMP)player, dim, ((EntityPlayerMP)player).field_71133_b.func_71203_ab());
                }
	            // Adding 0.5 to each coordinate places the player at the centre of the stored
	            // block.
	            player.func_70634_a(x + .5F, y + .5F, z + .5F);
                //### Begin Xp lost code
                if (props.getOnPortalStatus() == 0 && consumeFuel && !player.field_71075_bZ.field_75098_d)
                {
                    // Health and food are taken only when experience falls short and health is
                    // strictly above twice consumeHealth.
                    if (!BriroLorMod.enoughXP(player, xpCost) && consumeHealth > 0 && player.func_110143_aJ() > consumeHealth * 2)
                    {
                        // Integer division halves the food level: 7 becomes 3. With health 10 and
                        // consumeHealth 3, the new health is 10 - 6 = 4.
                        int food = player.func_71024_bL().func_75116_a() / 2;
                        float heart = player.func_110143_aJ() - (consumeHealth * 2);
                        player.func_71024_bL().func_75114_a(food);
                        // Each change is pushed to the client at once, with type code 1 for food
                        // and 2 for health.
                        PacketDispatcher.sendTo(new PacketPlayerStats(1, food), (EntityPlayerMP)player);
                        player.func_70606_j(heart);
                        PacketDispatcher.sendTo(new PacketPlayerStats(2, heart), (EntityPlayerMP)player);
                        player.field_70170_p.func_72956_a(player, "game.player.hurt", 1F, 1F);
                    }
                    
                    // Experience is removed whenever the fuel rules apply, even after health was
                    // taken for a shortfall.
                    BriroLorMod.removeXP(player, xpCost, allResidual);
                }
                //### End Xp lost code 
                // Schedule an update of the destination block
                BlockPos pos = new BlockPos(x, y, z);
                // The destination block is read after the move and given a scheduled update with a
                // delay of 2.
                Block targetBlock = player.field_70170_p.func_180495_p(pos).func_177230_c();
                player.field_70170_p.func_175684_a(pos, targetBlock, 2);
                // Anything other than a PortalGate at the stored spot counts as lost. The name is
                // deleted from the held amulet and from slots 0 and 5 of the extended inventory,
                // but only if those slots hold a PortalAmulet.
                if (targetBlock != PortalBlocks.PortalGate)
                {
                    // Remove not found portal name from the amulets
                    itemAmulet.func_77978_p().func_82580_o(portalName);
		                if (props.inventory.func_70301_a(0) != null && props.inventory.func_70301_a(0).func_77973_b() == PortalItems.PortalAmulet)
		                {
		                    props.inventory.func_70301_a(0).func_77978_p().func_82580_o(portalName);
		                }
		                if (props.inventory.func_70301_a(5) != null && props.inventory.func_70301_a(5).func_77973_b() == PortalItems.PortalAmulet)
		                {
		                    props.inventory.func_70301_a(5).func_77978_p().func_82580_o(portalName);
		                }
                    player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED+"TELEPORT ["+EnumChatFormatting.WHITE+portalName+EnumChatFormatting.RED+"] UNCOMPLETE or Portal Gate not found."));
		            }
                else
                {
                    player.func_146105_b(new ChatComponentText(EnumChatFormatting.GREEN+"TELEPORT ["+EnumChatFormatting.WHITE+portalName+EnumChatFormatting.GREEN+"] COMPLETED"));
                }
                
                //### Message that you are not a patron (;-D)
                if (!BriroLorMod.myPatron)
                {
                    // Math.random() * 100 truncates to 0–99, so values 0–54 show the message,
                    // about 55 times in 100.
                    int chance = (int)(Math.random() * 100);
                    if (chance < 55)
                    {
	                    ClickEvent versionCheckChatClickEvent = new ClickEvent(ClickEvent.Action.OPEN_URL, "https://www.patreon.com/exampleauthor");
	                    // The click style opens the link, and the text addresses the player by
	                    // name.
	                    ChatStyle clickableChatStyle = new ChatStyle().func_150241_a(versionCheckChatClickEvent);
	                    ChatComponentText patronWarningMSG = new ChatComponentText(EnumChatFormatting.YELLOW+""+EnumChatFormatting.ITALIC+player.func_70005_c_()+EnumChatFormatting.RESET+EnumChatFormatting.DARK_AQUA+", please becomes a "+EnumChatFormatting.GOLD+"Patron"+EnumChatFormatting.DARK_AQUA+" at: "+EnumChatFormatting.BLUE+""+EnumChatFormatting.UNDERLINE+"https://www.patreon.com/exampleauthor");
		                patronWarningMSG.func_150255_a(clickableChatStyle);
		                player.func_145747_a(patronWarningMSG);
                        player.func_145747_a(new ChatComponentText(EnumChatFormatting.DARK_AQUA+"I'll check your patron grant to remove THIS message,"));
                        player.func_145747_a(new ChatComponentText(EnumChatFormatting.DARK_AQUA+"and to enjoy further 'Patreon' features. THANK YOU ;-)"));
                    }
                }
                //### End Message that you are not a patron (;-D)
            }
        }
    }
    
    /**
     * Saves the three experience fields, then changes the dimension and sends a respawn packet. It
     * moves the player between worlds, resends active effects and fires the dimension-change
     * event. The saved values are then written back and sent to the client.
     */
    public static void transferPlayerToDimension(EntityPlayerMP player, int dimension, ServerConfigurationManager manager)
    {
      int oldDim = player.field_71093_bK;
      float xpValue = player.field_71106_cc;
      int xpTotal = player.field_71067_cb;
      int xpLevel = player.field_71068_ca;
      // The old world must be looked up before the dimension field is overwritten, and the new one
      // after, or both lookups would return the same world.
      WorldServer oldWorld = manager.func_72365_p().func_71218_a(player.field_71093_bK);
      player.field_71093_bK = dimension;
      WorldServer newWorld = manager.func_72365_p().func_71218_a(player.field_71093_bK);
      player.field_71135_a.func_147359_a(new S07PacketRespawn(player.field_71093_bK, player.field_70170_p.func_175659_aa(), player.field_70170_p.func_72912_H().func_76067_t(), player.field_71134_c.func_73081_b()));
      oldWorld.func_72973_f(player);
      // This is cleared after removal from the old world, because transferEntityToWorld only
      // places the entity while it is alive.
      player.field_70128_L = false;
      transferEntityToWorld(player, oldWorld, newWorld);
      manager.func_72375_a(player, oldWorld);
      player.field_71135_a.func_147364_a(player.field_70165_t, player.field_70163_u, player.field_70161_v, player.field_70177_z, player.field_70125_A);
      player.field_71134_c.func_73080_a(newWorld);
      manager.func_72354_b(player, newWorld);
      manager.func_72385_f(player);
      // Each active effect is resent so the client shows them after the respawn packet.
      Iterator<PotionEffect> iterator = player.func_70651_bq().iterator();
      while (iterator.hasNext())
      {
        PotionEffect potioneffect = iterator.next();
        player.field_71135_a.func_147359_a(new S1DPacketEntityEffect(player.func_145782_y(), potioneffect));
      }
      FMLCommonHandler.instance().firePlayerChangedDimensionEvent(player, oldDim, dimension);
      player.field_71106_cc = xpValue;
      player.field_71067_cb = xpTotal;
      player.field_71068_ca = xpLevel;
      // Codes 0, -1 and -2 tell the client which of the three restored experience values each
      // packet carries.
      PacketDispatcher.sendTo(new PacketPlayerStats(0, xpValue, ""), player);
      PacketDispatcher.sendTo(new PacketPlayerStats(-1, xpTotal, ""), player);
      PacketDispatcher.sendTo(new PacketPlayerStats(-2, xpLevel, ""), player);
    }
    
    /**
     * Scales x and z by the ratio of the two movement factors and keeps y. With an old factor of 1
     * and a new one of 8, x = 800 becomes 100. Both results are clamped to ±29999872. The entity
     * is placed in the new world only when func_70089_S is true, but its world is switched in
     * every case.
     */
    public static void transferEntityToWorld(Entity entity, WorldServer oldWorld, WorldServer newWorld)
    {
        WorldProvider pOld = oldWorld.field_73011_w;
        WorldProvider pNew = newWorld.field_73011_w;
        double moveFactor = pOld.getMovementFactor() / pNew.getMovementFactor();
        double x = entity.field_70165_t * moveFactor;
        double z = entity.field_70161_v * moveFactor;
        // The "placing" profiler section opened here is closed by the matching call after
        // placement.
        oldWorld.field_72984_F.func_76320_a("placing");
        x = MathHelper.func_151237_a(x, -29999872, 29999872);
        z = MathHelper.func_151237_a(z, -29999872, 29999872);
        if (entity.func_70089_S())
        {
            entity.func_70012_b(x, entity.field_70163_u, z, entity.field_70177_z, entity.field_70125_A);
            newWorld.func_72838_d(entity);
            newWorld.func_72866_a(entity, false);
        }
        oldWorld.field_72984_F.func_76319_b();
        entity.func_70029_a(newWorld);
    }
}
