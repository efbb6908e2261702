// Minecraft 1.8 stand-in.
package net.minecraft.client.settings;

/**
 * Two fields only, left at zero; Minecraft's loads options.
 */
public class GameSettings
{
    public int field_74362_aa;
    public int field_74320_O;
}
