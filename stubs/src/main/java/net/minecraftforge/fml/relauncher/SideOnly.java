// Forge 1.8 stand-in.
package net.minecraftforge.fml.relauncher;

/**
 * Unlike Forge's, not kept at run time.
 */
public @interface SideOnly
{
    Side value();
}
