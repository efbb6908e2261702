// Minecraft 1.8 stand-in.
package net.minecraft.event;

public class ClickEvent
{
    public enum Action { OPEN_URL }

    /**
     * Keeps neither argument, unlike Minecraft.
     */
    public ClickEvent(Action action, String value)
    {
    }
}
