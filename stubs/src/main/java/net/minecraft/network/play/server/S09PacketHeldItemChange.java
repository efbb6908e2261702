// Minecraft 1.8 stand-in.
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;

public class S09PacketHeldItemChange implements Packet
{
    /**
     * Slot is dropped.
     */
    public S09PacketHeldItemChange(int slot)
    {
    }
}
