// Minecraft 1.8 stand-in.
package net.minecraft.init;

import net.minecraft.item.Item;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class Items
{
    public static final Item field_151045_i = item("diamond");
    public static final Item field_151043_k = item("gold_ingot");
    public static final Item field_151079_bi = item("ender_pearl");
    public static final Item field_151166_bC = item("emerald");

    /**
     * Creates and registers each item here; Minecraft looks them up already registered.
     */
    private static Item item(String name)
    {
        Item item = new Item().func_77655_b(name);
        GameRegistry.registerItem(item, name);
        return item;
    }
}
