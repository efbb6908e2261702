// Minecraft 1.8 stand-in.
package net.minecraft.util;

public class Session
{
    private final String username;

    /**
     * The game's constructor also takes a player id, token and session type.
     */
    public Session(String username)
    {
        this.username = username;
    }

    public String func_111285_a()
    {
        return username;
    }
}
