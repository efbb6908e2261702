// Minecraft 1.8 stand-in.
package net.minecraft.client.resources.model;

public class ModelResourceLocation
{
    public final String domain, path;

    /**
     * Drops the variant, which Minecraft keeps.
     */
    public ModelResourceLocation(String location, String variant)
    {
        int colon = location.indexOf(':');
        domain = colon < 0 ? "minecraft" : location.substring(0, colon);
        path = location.substring(colon + 1);
    }
}
