// Forge 1.8 stand-in.
package net.minecraftforge.fml.common.eventhandler;

/**
 * Only NORMAL; Forge has five levels.
 */
public enum EventPriority { NORMAL }
