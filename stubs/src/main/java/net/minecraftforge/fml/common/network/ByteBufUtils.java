// Forge 1.8 stand-in.
package net.minecraftforge.fml.common.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import net.minecraft.nbt.NBTTagCompound;

/** The tag goes as Java serialization, not the game's NBT format. */
public class ByteBufUtils
{
    /**
     * Forge's class also has string and varint helpers.
     */
    public static void writeTag(ByteBuf to, NBTTagCompound tag)
    {
        try (ObjectOutputStream out = new ObjectOutputStream(new ByteBufOutputStream(to)))
        {
            out.writeObject(tag);
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    public static NBTTagCompound readTag(ByteBuf from)
    {
        try (ObjectInputStream in = new ObjectInputStream(new ByteBufInputStream(from)))
        {
            return (NBTTagCompound)in.readObject();
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }
}
