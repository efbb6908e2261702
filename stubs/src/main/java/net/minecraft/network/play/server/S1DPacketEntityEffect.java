// Minecraft 1.8 stand-in.
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;
import net.minecraft.potion.PotionEffect;

public class S1DPacketEntityEffect implements Packet
{
    /**
     * Keeps neither argument.
     */
    public S1DPacketEntityEffect(int entityId, PotionEffect effect)
    {
    }
}
