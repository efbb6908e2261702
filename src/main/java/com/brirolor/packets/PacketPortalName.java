/*
 * Server-bound message that names a portal. The handler saves the coordinates held in the player's
 * ExtendedPlayer, plus field_71093_bK, under that name in the held item's NBT, then places a
 * PortalGate block at that position. It first moves itself onto the world's thread, then drops
 * blank names or an empty hand, and refuses a name already used as a key in the item's tag. Names
 * are trimmed before both the duplicate check and the write, so " Home " and "Home" collide. The
 * name travels as raw bytes that fill the whole payload.
 */
package com.brirolor.packets;

import com.brirolor.blocks.PortalBlocks;
import com.brirolor.main.BriroLorMod;
import com.brirolor.main.ExtendedPlayer;

import io.netty.buffer.ByteBuf;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.BlockPos;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IThreadListener;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class PacketPortalName implements IMessage,
IMessageHandler<PacketPortalName, IMessage> {

	String name;
	
	public PacketPortalName() { }

	public PacketPortalName(String name) {
		this.name = name;
	}
	
	@Override
	public IMessage onMessage(PacketPortalName message,
			MessageContext ctx) {
		
		// The message arrives on the network thread; it is handled again on the server's thread,
		// which owns the world and the player.
		IThreadListener thread = BriroLorMod.proxy.getThreadFromContext(ctx);
		// When func_152345_ab is false this is the network thread: the same call is queued with
		// func_152344_a and the handler returns; the queued call passes this check and runs the
		// body.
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
		
		String trimmedName = new String(message.name).trim();					
		if (trimmedName == null || trimmedName.isEmpty())
			return null;
		
		ItemStack itemAmulet = player.func_70694_bm();
		if (itemAmulet == null)
			return null;
		
		// A stack without a tag gets an empty one, so the key lookup and the write below have a
		// compound to work on.
		if (!itemAmulet.func_77942_o())
			itemAmulet.func_77982_d(new NBTTagCompound());
			
		boolean isThere = false;
		Object[] myPortals = itemAmulet.func_77978_p().func_150296_c().toArray();

		// Linear scan over the existing keys, each trimmed before it is compared.
		for (int i = 0; i < myPortals.length; i++) {
			String myPortal = new String(myPortals[i].toString()).trim();
			if (myPortal.equals(trimmedName)){
				isThere = true;
				break;
			}
		}
		
		if (isThere){
			player.func_146105_b(new ChatComponentText(
				    EnumChatFormatting.RED + "Portal Gate ["
								+ EnumChatFormatting.GRAY + trimmedName + EnumChatFormatting.RED + "] already exists."
				     ));
			return null;
		}
		
        ExtendedPlayer props = ExtendedPlayer.get(player);				
		// Stored as {x, y, z, field_71093_bK}: an int array under the portal name, the form
		// PacketTelePortal looks up.
		int[] portalCoords = new int[4];
		portalCoords[0] = props.getArrayX();
		portalCoords[1] = props.getArrayY();
		portalCoords[2] = props.getArrayZ();
		portalCoords[3] = player.field_71093_bK;

		itemAmulet.func_77978_p().func_74783_a(trimmedName, portalCoords);
		
		IBlockState blockPortalActive = PortalBlocks.PortalGate.func_176223_P();
			
		BlockPos pos = new BlockPos(props.getArrayX(), props.getArrayY(), props.getArrayZ());
		// Sets the gate's default state at the saved position, then calls func_180496_d with the
		// gate block for that position.
		player.field_70170_p.func_175656_a(pos, blockPortalActive);				
		player.field_70170_p.func_180496_d(pos, PortalBlocks.PortalGate);
	
		player.func_146105_b(new ChatComponentText(
			    EnumChatFormatting.GREEN + "Portal Gate ["
							+ EnumChatFormatting.GRAY + trimmedName + EnumChatFormatting.GREEN + "] activated."
			     ));

		player.func_145747_a(new ChatComponentText(
				EnumChatFormatting.GRAY + "" + EnumChatFormatting.ITALIC + "TIPS: ["
				+ EnumChatFormatting.WHITE + "" + EnumChatFormatting.ITALIC + "Hold-Sneaky"
				+ EnumChatFormatting.GRAY + "" + EnumChatFormatting.ITALIC + "] above Portal for instant teleport."));
				
		return null; // no response in this case
	}
	
	@Override
	public void fromBytes(ByteBuf buffer) {
		byte[] data = new byte[buffer.readableBytes()];
		buffer.readBytes(data);
		name = new String(data);
	}

	@Override
	public void toBytes(ByteBuf buffer) {
		buffer.writeBytes(name.getBytes());
	}
	
	
}
