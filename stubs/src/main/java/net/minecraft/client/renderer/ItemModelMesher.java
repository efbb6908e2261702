// Minecraft 1.8 stand-in.
package net.minecraft.client.renderer;

import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.item.Item;
import standin.Game;

public class ItemModelMesher
{
    public void func_178086_a(Item item, int meta, ModelResourceLocation location)
    {
        // Item and meta are ignored here.
        Game.asset(location.domain, "models/item/" + location.path + ".json");
    }
}
