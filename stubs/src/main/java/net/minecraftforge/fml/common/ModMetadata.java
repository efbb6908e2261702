// Forge 1.8 stand-in.
package net.minecraftforge.fml.common;

public class ModMetadata
{
    /**
     * A few of Forge's many fields.
     */
    public String modId, name, version;
}
