/*
 * Client-side proxy. On top of the shared handler registration, it starts the version checker on
 * its own thread and registers item and block renders. When the message context is client-side,
 * network messages resolve to the client's own player and game instance; otherwise they fall back
 * to the server handler, as in CommonProxy.
 */
package com.brirolor.proxy;

import com.brirolor.blocks.PortalBlocks;
import com.brirolor.items.PortalItems;
import com.brirolor.main.BriroLorMod;
import com.brirolor.main.VersionChecker;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.IThreadListener;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class ClientProxy extends CommonProxy
{
	@Override
	public void registerEvents()
	{
	    super.registerEvents();
	    // Version Checker
            BriroLorMod.versionChecker = new VersionChecker();
            // The checker is kept in the static BriroLorMod.versionChecker field, so other code
            // can reach it. It runs on a separate thread named "Version Check", so registration
            // does not wait for it.
            Thread versionCheckThread = new Thread(BriroLorMod.versionChecker, "Version Check");
            versionCheckThread.start();
	}
	
	@Override
    public void registerRenders()
    {
	    PortalItems.registerRenders();
	    PortalBlocks.registerRenders();
    }

    @Override
    public EntityPlayer getPlayerEntity(MessageContext ctx)
    {
        // The side flag decides the lookup, so the same override answers for both sides.
        return (ctx.side.isClient() ? Minecraft.func_71410_x().field_71439_g : ctx.getServerHandler().field_147369_b);
    }

    @Override
    public IThreadListener getThreadFromContext(MessageContext ctx)
    {
        return (ctx.side.isClient() ? Minecraft.func_71410_x() : ctx.getServerHandler().field_147369_b.func_71121_q());
    }
}
