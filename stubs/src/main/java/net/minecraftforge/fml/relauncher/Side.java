// Forge 1.8 stand-in.
package net.minecraftforge.fml.relauncher;

/**
 * Forge's Side also offers isServer.
 */
public enum Side
{
    CLIENT, SERVER;

    public boolean isClient()
    {
        return this == CLIENT;
    }
}
