/*
 * Message carrying a code, a float and a string that its nested Handler applies to the receiving
 * player. Negative codes show a chat line (-4), open GuiPortalName (-3) or overwrite
 * field_71068_ca, field_71067_cb and field_71106_cc (-2, -1, 0). Codes 1 to 3 adjust the values
 * behind func_71024_bL() or call func_70606_j with the float. On the wire the message is an int, a
 * float, then the string's bytes with no length prefix.
 */
package com.brirolor.packets;

import com.brirolor.gui.GuiPortalName;
import com.brirolor.main.NetUtils;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ChatComponentText;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class PacketPlayerStats implements IMessage {

	int stats = 0;
	float value = 0F;
	String descr = "";
	
	public PacketPlayerStats() { }

	public PacketPlayerStats(int stats, float value) {
		this.stats = stats;
		this.value = value;
	}

	public PacketPlayerStats(int stats, float value, String descr) {
		this.stats = stats;
		this.value = value;
		this.descr = descr;
	}
	
	@Override
	public void fromBytes(ByteBuf buf) {
			stats = buf.readInt();
			value = buf.readFloat();
			
			// The string takes every remaining byte, so it must stay the last field; both sides
			// use the platform default charset.
			byte[] data = new byte[buf.readableBytes()];
			buf.readBytes(data);
			descr = new String(data);
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(stats);
		buf.writeFloat(value);
		buf.writeBytes(descr.getBytes());
	}
	
	
	public static class Handler implements IMessageHandler<PacketPlayerStats, IMessage> {
		
	   @Override
		public IMessage onMessage(PacketPlayerStats message,
				MessageContext ctx) {
		   EntityPlayer player = NetUtils.getPlayerFromContext(ctx);
		if (message.stats == -4){
			player.func_146105_b(new ChatComponentText(message.descr));
		}
		if (message.stats == -3){
			FMLCommonHandler.instance().showGuiScreen(new GuiPortalName(player));
		}
		if (message.stats == -2){
			// The float is cast to int, which drops any fraction: 4.9 sets 4.
			player.field_71068_ca = (int) message.value; //experience level
		}
		if (message.stats == -1){
			player.field_71067_cb = (int) message.value; //total experience
		}
		if (message.stats == 0){
			player.field_71106_cc = message.value; //experience bar progress
		}
		if (message.stats == 1){
			player.func_71024_bL().func_75114_a(player.func_71024_bL().func_75116_a() -1);
		}
		if (message.stats == 1){
			player.func_71024_bL().func_75114_a(player.func_71024_bL().func_75116_a() -1);
		}
		if (message.stats == 2){
			player.func_70606_j(message.value);
		}	
		if (message.stats == 3){
			// Subtracts one while the value is at least 1 and otherwise pins it to 0, so it never
			// goes negative.
			if (player.func_71024_bL().func_75115_e() >= 1F)
				player.func_71024_bL().func_75119_b(ctx.getServerHandler().field_147369_b
						.func_71024_bL().func_75115_e() -1);
			else
				player.func_71024_bL().func_75119_b(0F);
		}			
		return null;
	   }
	}

	
	
}
