/*
 * Server-bound request to teleport to a named portal. After moving onto the world's thread, the
 * handler records the name in the player's ExtendedPlayer and looks it up in the NBT of the stack
 * in slot 0 of that ExtendedPlayer's inventory. On a hit it may refuse for low health under the
 * config options in BriroLorMod. Otherwise it sets teleport status 1 and syncs the props to the
 * player's client; the handler moves nothing itself.
 */
package com.brirolor.packets;

import com.brirolor.main.ExtendedPlayer;
import com.brirolor.main.BriroLorMod;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IThreadListener;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class PacketTelePortal implements IMessage,
IMessageHandler<PacketTelePortal, IMessage> {

	String portalName;
	
	public PacketTelePortal() { }

	public PacketTelePortal(String name) {
		this.portalName = name;
	}
	/**
	 * Returns the held stack; the id argument is not read.
	 */
	public static ItemStack getAmulet(EntityPlayer player, int id)
	{	
		return player.func_70694_bm();
	}

	@Override
	public IMessage onMessage(PacketTelePortal message, MessageContext ctx) 
	{
		// The message arrives on the network thread; it is handled again on the server's thread,
		// which owns the world and the player.
		IThreadListener thread = BriroLorMod.proxy.getThreadFromContext(ctx);
		// Same requeue as in PacketPortalName: off the world's thread, the call is queued and runs
		// again there.
		if (!thread.func_152345_ab()) {
			thread.func_152344_a(new Runnable() {
				@Override
				public void run() {
					onMessage(message, ctx);
				}
			});
			return null;
		}

		EntityPlayer player = ctx.getServerHandler().field_147369_b;
		
		ExtendedPlayer props = ExtendedPlayer.get(player);		
		// Set before any check, so the name is recorded even when the request is dropped below.
		props.setCurrentPortalName(message.portalName);
	
		ItemStack amulet = props.inventory.func_70301_a(0);
		// Without an amulet, a tag or a name there is nothing to look up.
		if (amulet == null || !amulet.func_77942_o() || message.portalName == null)
			return null;
		boolean castTeleport = true;
		int[] portalCoords = amulet.func_77978_p().func_74759_k(props.getCurrentPortalName());
		
		if ((portalCoords != null) && (portalCoords.length > 0)) {
			boolean consumeFuel = BriroLorMod.consumeFuel.getBoolean();
			boolean consumeByDist = BriroLorMod.consumeByDist.getBoolean();
			int consumeHealth = BriroLorMod.consumeHealth.getInt();
        	
			// The health gate applies only when onPortalStatus is 0, "Consume Xp on teleport" is
			// on, and field_75098_d of field_71075_bZ is false.
			if ((props.getOnPortalStatus() == 0) && (consumeFuel)
					&& (!player.field_71075_bZ.field_75098_d)) {				
				// consumeHealth counts hearts and is doubled for the comparison: at the default 3,
				// health of 6 or below refuses, and 0 or less turns the check off.
				if (consumeHealth > 0 && player.func_110143_aJ() <= ((consumeHealth * 2)) ){
					if (!player.field_70170_p.field_72995_K){
						player.func_146105_b(new ChatComponentText(
						   EnumChatFormatting.RED + "Unable teleport, not enough Xp or Health."
						   ));
					}
					castTeleport = false;
				}					
			}
			
			// Start the teleport
			if (castTeleport){
				props.setTeleportStatus(1);
				// The cast holds because this branch runs with the server handler's player.
				PacketDispatcher.sendTo(new SyncPlayerPropsMessage(player), (EntityPlayerMP) player);
			}
		}

		return null; // no response in this case
	}
	
	@Override
	public void fromBytes(ByteBuf buffer) {
		byte[] data = new byte[buffer.readableBytes()];
		buffer.readBytes(data);
		portalName = new String(data);
	}

	@Override
	public void toBytes(ByteBuf buffer) {
		buffer.writeBytes(portalName.getBytes());
	}
	
	
}
