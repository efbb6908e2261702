// Minecraft 1.8 stand-in.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public class InventoryBasic implements IInventory
{
    private final ItemStack[] slots;

    /**
     * Title and custom-name flag are ignored, unlike Minecraft.
     */
    public InventoryBasic(String title, boolean customName, int size)
    {
        slots = new ItemStack[size];
    }

    public int func_70302_i_() { return slots.length; }
    public ItemStack func_70301_a(int index) { return slots[index]; }
    public void func_70299_a(int index, ItemStack stack) { slots[index] = stack; }
}
