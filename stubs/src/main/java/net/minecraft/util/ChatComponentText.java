// Minecraft 1.8 stand-in.
package net.minecraft.util;

public class ChatComponentText implements IChatComponent
{
    private final String text;

    public ChatComponentText(String text)
    {
        this.text = text;
    }

    public IChatComponent func_150255_a(ChatStyle style)
    {
        // Style is ignored here.
        return this;
    }

    public String func_150260_c()
    {
        return text;
    }
}
