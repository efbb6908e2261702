// Minecraft 1.8 stand-in.
package net.minecraft.util;

/**
 * Constants only, in the game's order; the game's enum also carries axes, offsets and lookups.
 */
public enum EnumFacing { DOWN, UP, NORTH, SOUTH, WEST, EAST }
