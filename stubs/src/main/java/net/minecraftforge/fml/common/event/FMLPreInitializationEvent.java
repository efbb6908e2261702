// Forge 1.8 stand-in.
package net.minecraftforge.fml.common.event;

/**
 * Empty; Forge's event carries the suggested config file and log.
 */
public class FMLPreInitializationEvent
{
}
