// Minecraft 1.8 stand-in.
package net.minecraft.client.gui;

public class FontRenderer
{
}
