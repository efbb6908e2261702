/*
 * Client message that copies a single int into field_74320_O of the client's game settings when it
 * is handled. The int is the only payload: toBytes writes it and fromBytes reads it back from
 * index 0.
 */
package com.brirolor.packets;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class PacketClientSettings implements IMessage,
IMessageHandler<PacketClientSettings, IMessage> {

	int view = 0;
	
	public PacketClientSettings() { }

	public PacketClientSettings(int view) {
		this.view = view;
	}
	
	@Override
	public IMessage onMessage(PacketClientSettings message,
			MessageContext ctx) {
		// The value is stored exactly as sent, with no range check.
		Minecraft.func_71410_x().field_71474_y.field_74320_O = message.view;
		return null; // no response in this case
	}
	
	@Override
	public void fromBytes(ByteBuf buf) {
		view = buf.getInt(0);
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(view);
	}
	
	
}
