// Minecraft 1.8 stand-in.
package net.minecraft.util;

/**
 * Two of the game's many methods; its interface also covers siblings, appending and formatting.
 */
public interface IChatComponent
{
    IChatComponent func_150255_a(ChatStyle style);
    String func_150260_c();
}
