package com.brirolor.proxy;

/**
 * Keeps the shared CommonProxy registration unchanged and adds no server-only behaviour.
 */
public class ServerProxy extends CommonProxy
{
	@Override
	public void registerEvents()
	{
	    super.registerEvents();
	}
}
