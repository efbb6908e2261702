/*
 * Client-side effect message carrying one int that picks a particle burst around the receiving
 * player: 1 spawns a snow ring above the head, 2 spawns portal particles over the body, and 3
 * spawns a rising column of large smoke. Any other value spawns nothing. In each case the count
 * scales with (2 - field_74362_aa) from the client's game settings, so a setting of 2 gives no
 * particles at all. The handler reads Minecraft.func_71410_x(), so it can only run in a client.
 */
package com.brirolor.packets;

import com.brirolor.main.NetUtils;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.MathHelper;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class PacketClientParticles implements IMessage,
IMessageHandler<PacketClientParticles, IMessage> {

	int particles = 0;
	
	public PacketClientParticles() { }

	public PacketClientParticles(int particles) {
		this.particles = particles;
	}
	
	@Override
	public IMessage onMessage(PacketClientParticles message,
			MessageContext ctx) {
		EntityPlayer player = NetUtils.getPlayerFromContext(ctx);
		
		if (message.particles == 1) {			
			// With the setting at 0 this is 4 and the loop runs 16 times; at 1 it runs 8 times.
			int particles = (2 - Minecraft.func_71410_x().field_71474_y.field_74362_aa)*2;
			for (int i = 0; i < particles*4; i++) {
				float angle = (player.func_70681_au().nextFloat() * (float)Math.PI * 2.0F);
				float radius = player.func_70681_au().nextFloat() * 0.5F + 0.5F;
								
				// Offsets fall 0.25 to 0.5 blocks from the player, since radius runs from 0.5 to
				// 1.0 and is halved here.
				float offsetX = MathHelper.func_76126_a(angle) * 1F * 0.5F * radius;
				float offsetZ = MathHelper.func_76134_b(angle) * 1F * 0.5F * radius;
				
				player.field_70170_p.func_175688_a(EnumParticleTypes.SNOW_SHOVEL,
					(player.field_70165_t + offsetX),
					(player.field_70163_u + 2.1),
					(player.field_70161_v + offsetZ),
					0,
					0,
					0,
					new int[0]);
			}			
		}

		if (message.particles == 2) {			
			// Setting 0 gives 10 particles, spread across field_70130_N horizontally and
			// field_70131_O vertically.
			int particles = (2 - Minecraft.func_71410_x().field_71474_y.field_74362_aa) * 5;
			
			for (int i = 0; i < particles; i++)	{
				player.field_70170_p.func_175688_a(EnumParticleTypes.PORTAL,
						player.field_70165_t + (player.func_70681_au().nextDouble() - 0.5D) * player.field_70130_N,
						player.field_70163_u + player.func_70681_au().nextDouble() * player.field_70131_O - 0.2D,
						player.field_70161_v + (player.func_70681_au().nextDouble() - 0.5D) * player.field_70130_N,
						0,
						0,
						0,
						new int[0]);
			}
		}
		
		if (message.particles == 3) {			

			// Setting 0 gives 60, so 180 smoke particles, each up to 2 blocks above field_70163_u
			// and with horizontal speeds between -0.05 and 0.05.
			int particles = (2 - Minecraft.func_71410_x().field_71474_y.field_74362_aa) * 30;
			
			for(int i = 0; i < 3*particles; i++){

				player.field_70170_p.func_175688_a(EnumParticleTypes.SMOKE_LARGE,
					player.field_70165_t,
					player.field_70163_u + player.field_70170_p.field_73012_v.nextDouble() * 2,
					player.field_70161_v,
					player.field_70170_p.field_73012_v.nextDouble()/10 - 0.05D,
					0D,
					player.field_70170_p.field_73012_v.nextDouble()/10 - 0.05D,
					new int[0]);
			}	
		}
		
		return null; // no response in this case
	}
	
	@Override
	public void fromBytes(ByteBuf buf) {
		// Reads the int at absolute index 0, where toBytes wrote it, without moving the reader
		// index.
		particles = buf.getInt(0);
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(particles);
	}
	
	
}
