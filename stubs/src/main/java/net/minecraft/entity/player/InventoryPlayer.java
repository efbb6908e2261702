// Minecraft 1.8 stand-in.
package net.minecraft.entity.player;

import net.minecraft.inventory.InventoryBasic;

/** Slots 0 to 35 are the main inventory (0 to 8 the hotbar), 36 to 39 the armour. */
public class InventoryPlayer extends InventoryBasic
{
    public int field_70461_c;

    public InventoryPlayer(EntityPlayer player)
    {
        super("container.inventory", false, 40);
    }

    public int func_70447_i()
    {
        for (int i = 0; i < 36; i++)
        {
            if (func_70301_a(i) == null) return i;
        }
        return -1;
    }
}
