/*
 * Attaches a fresh ExtendedPlayer to every player entity as it is constructed, so
 * ExtendedPlayer.get finds it later; other entities get nothing.
 */
package com.brirolor.main;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.event.entity.EntityEvent.EntityConstructing;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class ForgeEventHandler
{
	/**
	 * Each player gets its ExtendedPlayer when it is constructed.
	 */
	@SubscribeEvent
	public void onEntityConstructing(EntityConstructing event) {
		if (event.entity instanceof EntityPlayer) {
			event.entity.registerExtendedProperties(ExtendedPlayer.EXT_PROP_NAME, new ExtendedPlayer());
		}
	}
}
