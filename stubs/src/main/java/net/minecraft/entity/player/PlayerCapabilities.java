// Minecraft 1.8 stand-in.
package net.minecraft.entity.player;

/**
 * One flag only; Minecraft's holds several.
 */
public class PlayerCapabilities
{
    public boolean field_75098_d;
}
