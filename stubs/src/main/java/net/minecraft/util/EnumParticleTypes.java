// Minecraft 1.8 stand-in.
package net.minecraft.util;

/**
 * Three of the game's many particle types, so ordinals differ from the game's.
 */
public enum EnumParticleTypes { SMOKE_LARGE, PORTAL, SNOW_SHOVEL }
