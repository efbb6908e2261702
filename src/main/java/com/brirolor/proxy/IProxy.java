package com.brirolor.proxy;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IThreadListener;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

/**
 * These are side-specific hooks. CommonProxy supplies the shared behaviour and ClientProxy adds
 * renders, the version check and the client's player and thread.
 */
public interface IProxy
{
    public void registerEvents();
    public void registerRenders();
    public void teleportme(EntityPlayer player, ItemStack itemAmulet, String portalName);
    public EntityPlayer getPlayerEntity(MessageContext ctx);
    public IThreadListener getThreadFromContext(MessageContext ctx);
}
