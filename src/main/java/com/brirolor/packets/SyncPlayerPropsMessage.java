/*
 * Carries a player's whole ExtendedPlayer state as one NBT compound. The player constructor saves
 * the state into it, toBytes and fromBytes move the tag across the wire, and onMessage loads it
 * into the receiving side's player, so the receiver's fields and slots are replaced.
 */
package com.brirolor.packets;

import com.brirolor.main.ExtendedPlayer;
import com.brirolor.main.NetUtils;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class SyncPlayerPropsMessage implements IMessage,
IMessageHandler<SyncPlayerPropsMessage, IMessage> {

	NBTTagCompound data;
	
	/**
	 * The network layer needs this empty constructor; data stays null until fromBytes fills it.
	 */
	public SyncPlayerPropsMessage() { }

	public SyncPlayerPropsMessage(EntityPlayer player) {
		data = new NBTTagCompound();
		ExtendedPlayer.get(player).saveNBTData(data);
	}
	
	@Override
	public IMessage onMessage(SyncPlayerPropsMessage message,
			MessageContext ctx) {
		// The player is taken from the receiving side's context, so the same code serves both
		// directions.
		ExtendedPlayer.get(NetUtils.getPlayerFromContext(ctx)).loadNBTData(message.data);
		return null; // no response in this case
	}
	
	@Override
	public void fromBytes(ByteBuf buf) {
		data = ByteBufUtils.readTag(buf);
	}

	@Override
	public void toBytes(ByteBuf buf) {
		ByteBufUtils.writeTag(buf, data);
	}
	
	
}
