// Minecraft 1.8 stand-in.
package net.minecraft.world;

public class WorldSettings
{
    /**
     * Only SURVIVAL; the game has creative and others.
     */
    public enum GameType { SURVIVAL }
}
