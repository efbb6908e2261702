/*
 * Handles player ticks on both sides. On the client it posts an update notice once and records the
 * patron flag from the mod's version checker. On the server, while a player's ExtendedPlayer
 * teleport status is above 0, it counts ticks in waitTeleport and sends particle and
 * client-setting packets. It also parks the held item and armor in slots of the ExtendedPlayer
 * inventory and restores them later. It then calls the proxy's teleportme, resets the status to 0
 * and syncs the props to the client. This handler never raises the status; it only counts while
 * the status is above 0.
 */
package com.brirolor.main;

import com.brirolor.items.PortalItems;
import com.brirolor.packets.PacketClientParticles;
import com.brirolor.packets.PacketClientSettings;
import com.brirolor.packets.PacketDispatcher;
import com.brirolor.packets.SyncPlayerPropsMessage;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.play.server.S09PacketHeldItemChange;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;

/**
 * The teleport counter and particle flags are kept on each player's ExtendedPlayer; the fields
 * here belong to the handler instance.
 */
public class FMLEventHandler
{
	int timeSneaked = 0;
	int slotAmulet = 0;
	boolean openPortalsGUI = false;
	
	/**
	 * Runs only on the client. The notice is shown once because the flag is set
	 * after the messages.
	 */
	@SubscribeEvent(priority = EventPriority.NORMAL, receiveCanceled = true)
	public void onEvent(TickEvent.PlayerTickEvent event) {
		if (event.player.field_70170_p.field_72995_K) {
			if (!BriroLorMod.haveWarnedVersionOutOfDate && !BriroLorMod.versionChecker.isLatestVersion() && !BriroLorMod.unrecognisedSite) {
				ChatComponentText versionWarningChatComponent = new ChatComponentText("[" + EnumChatFormatting.YELLOW + "" + EnumChatFormatting.ITALIC + "Portal Gates 2" + EnumChatFormatting.RESET + "] available new version: " + BriroLorMod.versionChecker.getLatestVersion());
				event.player.func_145747_a(versionWarningChatComponent);
				
				String descrVers1 = BriroLorMod.versionChecker.getDescrVersion1();
				String descrVers2 = BriroLorMod.versionChecker.getDescrVersion2();
				String descrVers3 = BriroLorMod.versionChecker.getDescrVersion3();
				String descrVers4 = BriroLorMod.versionChecker.getDescrVersion4();

				// Each description line is posted only when it is not blank after trimming, so
				// zero to four lines follow the header.
				if (!descrVers1.trim().equals("")) {
					event.player.func_145747_a(new ChatComponentText(EnumChatFormatting.DARK_AQUA + "" + EnumChatFormatting.ITALIC + descrVers1));
				}
				
				if (!descrVers2.trim().equals("")) {
					event.player.func_145747_a(new ChatComponentText(EnumChatFormatting.DARK_AQUA + "" + EnumChatFormatting.ITALIC + descrVers2));
				}
				
				if (!descrVers3.trim().equals("")) {
					event.player.func_145747_a(new ChatComponentText(EnumChatFormatting.DARK_AQUA + "" + EnumChatFormatting.ITALIC + descrVers3));
				}
				
				if (!descrVers4.trim().equals("")) {
					event.player.func_145747_a(new ChatComponentText(EnumChatFormatting.DARK_AQUA + "" + EnumChatFormatting.ITALIC + descrVers4));
				}

				BriroLorMod.haveWarnedVersionOutOfDate = true;
				
			}
			// Set once and never cleared here. Until it is set, the checker is asked again on
			// every client tick.
			if (!BriroLorMod.myPatron && BriroLorMod.versionChecker.isPatron()) {
				BriroLorMod.myPatron = true;
			}
		}
	}
	
	/**
	 * Runs only on the server. The teleport timeline in waitTeleport ticks is: 1
	 * start, 28 select the amulet, 65 park equipment, 150 teleport and restore, 200 reset.
	 */
	@SubscribeEvent
	public void onPlayerTick(TickEvent.PlayerTickEvent event)
    {

        if (!event.player.field_70170_p.field_72995_K)
        {
			ExtendedPlayer props = ExtendedPlayer.get(event.player);
			
		// ------------ TELEPORT COUNTER and ANIMATION ------------ //
			
			if (props.getTeleportStatus() > 0) 
			{
				// The counter advances before any stage check, so the first tick with a raised
				// status sees 1.
				props.waitTeleport++;
				if (BriroLorMod.animTeleport.getBoolean()) {
					if (props.waitTeleport == 1) {

						event.player.func_146105_b(new ChatComponentText(EnumChatFormatting.DARK_AQUA + "PREPARING TELEPORT..."));

						int onPortal = props.getOnPortalStatus();
						if (onPortal == 0) 
						{
							props.startPortalParticles = true;
							event.player.field_70170_p.func_72956_a(event.player, "brirolor:start", 1.0F, 1.0F);
						} else {
							props.startMagicParticles = true;
							event.player.field_70170_p.func_72956_a(event.player, "brirolor:out", 1.0F, 1.0F);
						}

						// The client settings code is 1 for on-portal status 0 and 2 for status 1.
						PacketClientSettings packet = new PacketClientSettings(1 + onPortal);
						PacketDispatcher.sendTo(packet, (EntityPlayerMP) event.player);
					}

				} 
				else {
					// Without animation the counter jumps by 149 on top of the increment. The
					// first tick goes from 0 to 150, so the teleport runs at once and ticks 28 and
					// 65 are never reached. The next tick gives 151 + 149 = 300, which passes the
					// 200 check and resets.
					props.waitTeleport = props.waitTeleport + 149;
				}

				// Search for Portal Amulet in the hotbar and make it active (HeldItemChange)
				if (props.waitTeleport == 28 && BriroLorMod.animTeleport.getBoolean()) {

					// Only hotbar slots 0 to 8 can match, though the loop walks 36 slots. There is
					// no break, so the highest hotbar slot holding an amulet ends up selected. The
					// held-item packet moves the client's selection to match the server's.
					for (int s = 0; s < 36; s++) {
						if ((event.player.field_71071_by.func_70301_a(s) != null) && (s < 9) && 
							(event.player.field_71071_by.func_70301_a(s).func_77973_b() == PortalItems.PortalAmulet)) 
						{
							event.player.field_71071_by.field_70461_c = s;
							EntityPlayerMP playerMP = (EntityPlayerMP) event.player;
							playerMP.field_71071_by.field_70461_c = s;
							playerMP.field_71135_a.func_147359_a(new S09PacketHeldItemChange(playerMP.field_71071_by.field_70461_c));
						}
					}
				}

				// Portal or magic particles go out on every tick from tick 1 until tick 65 clears
				// the flags. They reach all clients within 15 blocks of the player in the same
				// dimension.
				if (props.startPortalParticles) {
					NetworkRegistry.TargetPoint pointPlayer = new NetworkRegistry.TargetPoint(event.player.field_71093_bK, event.player.field_70165_t, event.player.field_70163_u, event.player.field_70161_v, 15);
					PacketClientParticles packet = new PacketClientParticles(1);
					PacketDispatcher.sendToAllAround(packet, pointPlayer);
				}

				if (props.startMagicParticles) {
					NetworkRegistry.TargetPoint pointPlayer = new NetworkRegistry.TargetPoint(event.player.field_71093_bK, event.player.field_70165_t, event.player.field_70163_u, event.player.field_70161_v, 15);
					PacketClientParticles packet = new PacketClientParticles(2);
					PacketDispatcher.sendToAllAround(packet, pointPlayer);
				}

				if (props.waitTeleport == 65) {
					event.player.func_146105_b(new ChatComponentText(EnumChatFormatting.GOLD + "TELEPORT [" + 
								EnumChatFormatting.WHITE + props.getCurrentPortalName() + EnumChatFormatting.GOLD + 
																	 "] INITIATED"));

					if (BriroLorMod.animTeleport.getBoolean()) {
						// The held item is parked in slot 5 before the held slot is cleared.
						// Equipment index n, for 1 to 4, is armor index n - 1 and is parked in
						// slot n. The restore at tick 150 puts each piece back by the same index.
						props.inventory.func_70299_a(5, event.player.func_70694_bm());
						event.player.func_70062_b(0, null);
						props.inventory.func_70299_a(1, event.player.func_82169_q(0));
						props.inventory.func_70299_a(2, event.player.func_82169_q(1));
						props.inventory.func_70299_a(3, event.player.func_82169_q(2));
						props.inventory.func_70299_a(4, event.player.func_82169_q(3));
						event.player.func_70062_b(1, null);
						event.player.func_70062_b(2, null);
						event.player.func_70062_b(3, null);
						event.player.func_70062_b(4, null);

						// The player stays invisible from tick 65 until tick 150.
						event.player.func_82142_c(true);

						if (props.getOnPortalStatus() == 0) {
							// Smoke is sent only once, because its flag is cleared right after the
							// packet goes out.
							props.startSmokeParticles = true;
						}
						props.startPortalParticles = false;
						props.startMagicParticles = false;
					}
				}

				if (props.startSmokeParticles) {
					NetworkRegistry.TargetPoint pointPlayer = new NetworkRegistry.TargetPoint(event.player.field_71093_bK, event.player.field_70165_t, event.player.field_70163_u, event.player.field_70161_v, 15);
					PacketClientParticles packet = new PacketClientParticles(3);
					PacketDispatcher.sendToAllAround(packet, pointPlayer);
					props.startSmokeParticles = false;
				}

				if (props.waitTeleport == 150) {

					if (BriroLorMod.animTeleport.getBoolean()) {
						event.player.func_82142_c(false);

						// If nothing is held, the parked item goes back into the held slot.
						// Otherwise it goes into the first empty slot, or is dropped when
						// the inventory is full.
						if (event.player.func_71045_bC() == null) {
							event.player.func_70062_b(0, props.inventory.func_70301_a(5));
						} else if (event.player.field_71071_by.func_70447_i() < 0) {
							event.player.func_71019_a(props.inventory.func_70301_a(5), false);
						} else {
							event.player.field_71071_by.func_70299_a(event.player.field_71071_by.func_70447_i(), props.inventory.func_70301_a(5));
						}

						event.player.func_70062_b(1, props.inventory.func_70301_a(1));
						event.player.func_70062_b(2, props.inventory.func_70301_a(2));
						event.player.func_70062_b(3, props.inventory.func_70301_a(3));
						event.player.func_70062_b(4, props.inventory.func_70301_a(4));

					}

					// The proxy teleport runs only when the status is exactly 1, using the first
					// amulet found in slots 0 to 35. The held item is restored just above, so a
					// parked amulet is back in the inventory before this search.
					for (int s = 0; s < 36; s++) {
						if ((event.player.field_71071_by.func_70301_a(s) != null) && (props.getTeleportStatus() == 1) && 
							(event.player.field_71071_by.func_70301_a(s).func_77973_b() == PortalItems.PortalAmulet)) 
						{
							BriroLorMod.proxy.teleportme(event.player, event.player.field_71071_by.func_70301_a(s),  props.getCurrentPortalName());
							break;
						}
					}

					// Slots 1 to 8 are emptied whether or not the animation ran. Slot 0, which
					// holds the amulet set by the right-click, is left as is.
					props.inventory.func_70299_a(1, null);
					props.inventory.func_70299_a(2, null);
					props.inventory.func_70299_a(3, null);
					props.inventory.func_70299_a(4, null);
					props.inventory.func_70299_a(5, null);
					props.inventory.func_70299_a(6, null);
					props.inventory.func_70299_a(7, null);
					props.inventory.func_70299_a(8, null);
					event.player.field_70170_p.func_72956_a(event.player, "brirolor:link", 1.0F, 1.0F);
				}
				// A >= test rather than == lets the non-animated counter, which jumps to 300,
				// still reach the reset.
				if (props.waitTeleport >= 200) {

					if (BriroLorMod.animTeleport.getBoolean()) {
						PacketClientSettings packet = new PacketClientSettings(0);
						PacketDispatcher.sendTo(packet, (EntityPlayerMP) event.player);
					}
					// The status is set to 0 before the sync is sent, so the client receives the
					// reset. The counter then restarts at 0 for the next teleport.
					props.setTeleportStatus(0);
					PacketDispatcher.sendTo(new SyncPlayerPropsMessage(event.player), (EntityPlayerMP) event.player);
					props.waitTeleport = 0;
				}
			}
		}
    }
                      

}
