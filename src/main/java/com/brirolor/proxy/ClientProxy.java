package com.brirolor.proxy;

import com.brirolor.blocks.PortalBlocks;
import com.brirolor.items.PortalItems;
import com.brirolor.main.BriroLorMod;
import com.brirolor.main.VersionChecker;

public class ClientProxy extends CommonProxy
{
	@Override
	public void registerEvents()
	{
	    super.registerEvents();
	    // Version Checker
            BriroLorMod.versionChecker = new VersionChecker();
            // The version check runs on its own "Version Check" thread, so registerEvents returns
            // without waiting for it.
            Thread versionCheckThread = new Thread(BriroLorMod.versionChecker, "Version Check");
            versionCheckThread.start();
	}
	
	@Override
    public void registerRenders()
    {
	    PortalItems.registerRenders();
	    PortalBlocks.registerRenders();
    }
}
