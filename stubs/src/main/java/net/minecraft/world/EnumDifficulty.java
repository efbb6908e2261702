// Minecraft 1.8 stand-in.
package net.minecraft.world;

public enum EnumDifficulty { NORMAL }
