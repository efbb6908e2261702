// Minecraft 1.8 stand-in.
package net.minecraft.util;

import net.minecraft.event.ClickEvent;

public class ChatStyle
{
    public ChatStyle func_150241_a(ClickEvent event)
    {
        // Event is dropped.
        return this;
    }
}
