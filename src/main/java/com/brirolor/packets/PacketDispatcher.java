/*
 * Wraps a single channel named after the mod id. registerPackets binds each message class to a
 * fixed id and to the side that receives it, and the send methods forward to that channel.
 * registerPackets must run before any of these messages is sent, and both sides must agree on the
 * ids.
 */
package com.brirolor.packets;

import com.brirolor.main.Properties;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

/**
 * The mod's one channel. Each message is registered for the side that handles it.
 */
public class PacketDispatcher
{
	private static final SimpleNetworkWrapper dispatcher = NetworkRegistry.INSTANCE.newSimpleChannel(Properties.modid);

	public static final void registerPackets() {
		// The ids 0 to 6 identify each message on the wire. A renumbered id no longer matches a
		// side that still uses the old one.
		dispatcher.registerMessage(PacketPortalName.class, PacketPortalName.class, 0, Side.SERVER);
		dispatcher.registerMessage(PacketTelePortal.class, PacketTelePortal.class, 1, Side.SERVER);
		dispatcher.registerMessage(PacketClientParticles.class, PacketClientParticles.class, 2, Side.CLIENT);
		dispatcher.registerMessage(PacketClientSettings.class, PacketClientSettings.class, 3, Side.CLIENT);
		// PacketPlayerStats is the only message here with a separate nested Handler class. The
		// others handle themselves.
		dispatcher.registerMessage(PacketPlayerStats.Handler.class, PacketPlayerStats.class, 4, Side.CLIENT);
		// SyncPlayerPropsMessage is registered twice, as 5 for the client and 6 for the server, so
		// player state can travel in either direction.
		dispatcher.registerMessage(SyncPlayerPropsMessage.class, SyncPlayerPropsMessage.class, 5, Side.CLIENT);
		dispatcher.registerMessage(SyncPlayerPropsMessage.class, SyncPlayerPropsMessage.class, 6, Side.SERVER);
	}

	public static final void sendTo(IMessage message, EntityPlayerMP player) {
		dispatcher.sendTo(message, player);
	}

	public static final void sendToAllAround(IMessage message, NetworkRegistry.TargetPoint point) {
		dispatcher.sendToAllAround(message, point);
	}

	public static final void sendToServer(IMessage message) {
		dispatcher.sendToServer(message);
	}
}
