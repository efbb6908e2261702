// Minecraft 1.8 stand-in.
package net.minecraft.util;

/**
 * Twelve codes here; Minecraft's declares twenty-two.
 */
public enum EnumChatFormatting
{
    DARK_AQUA('3'), GOLD('6'), GRAY('7'), BLUE('9'), GREEN('a'), AQUA('b'), RED('c'), YELLOW('e'), WHITE('f'),
    UNDERLINE('n'), ITALIC('o'), RESET('r');

    private final char code;

    EnumChatFormatting(char code)
    {
        this.code = code;
    }

    @Override
    public String toString()
    {
        return "\u00a7" + code;
    }
}
