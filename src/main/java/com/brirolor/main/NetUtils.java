package com.brirolor.main;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class NetUtils
{
	/**
	 * The player of the side that received the message.
	 */
	public static EntityPlayer getPlayerFromContext(MessageContext ctx) {
		return (ctx.side.isClient() ? BriroLorMod.proxy.getPlayerEntity(ctx) : ctx.getServerHandler().field_147369_b);
	}
}
