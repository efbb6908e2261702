// Minecraft 1.8 stand-in.
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.WorldSettings;
import net.minecraft.world.WorldType;

public class S07PacketRespawn implements Packet
{
    /**
     * Keeps none of its arguments, unlike Minecraft.
     */
    public S07PacketRespawn(int dimension, EnumDifficulty difficulty, WorldType type, WorldSettings.GameType gameType)
    {
    }
}
