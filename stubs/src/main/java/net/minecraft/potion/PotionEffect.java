// Minecraft 1.8 stand-in.
package net.minecraft.potion;

public class PotionEffect
{
}
