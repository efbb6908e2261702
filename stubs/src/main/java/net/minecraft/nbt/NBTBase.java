// Minecraft 1.8 stand-in.
package net.minecraft.nbt;

import java.io.Serializable;

/**
 * Serializable and empty here; Minecraft's declares read, write, copy.
 */
public abstract class NBTBase implements Serializable
{
}
