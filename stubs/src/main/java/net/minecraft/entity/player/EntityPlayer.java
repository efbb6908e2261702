// Minecraft 1.8 stand-in.
package net.minecraft.entity.player;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.util.FoodStats;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;
import standin.Game;

public abstract class EntityPlayer extends EntityLivingBase
{
    private final String name;
    private final FoodStats foodStats = new FoodStats();
    public InventoryPlayer field_71071_by = new InventoryPlayer(this);
    public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
    public int field_71067_cb, field_71068_ca;
    public float field_71106_cc;

    public EntityPlayer(World world, String name)
    {
        super(world);
        this.name = name;
    }

    @Override
    public String func_70005_c_() { return name; }
    public FoodStats func_71024_bL() { return foodStats; }
    public ItemStack func_71045_bC() { return func_70694_bm(); }
    public ItemStack func_82169_q(int slot) { return field_71071_by.func_70301_a(36 + slot); }

    @Override
    public ItemStack func_70694_bm()
    {
        return field_71071_by.func_70301_a(field_71071_by.field_70461_c);
    }

    /** 0 is the held item, 1 to 4 the armour. */
    @Override
    public void func_70062_b(int slot, ItemStack stack)
    {
        field_71071_by.func_70299_a(slot == 0 ? field_71071_by.field_70461_c : 35 + slot, stack);
    }

    /** Drops the stack into the world at the player's eyes; nothing for no stack. */
    public EntityItem func_71019_a(ItemStack stack, boolean randomly)
    {
        if (stack == null) return null;
        // Spawns 1.62 up with no motion or pickup delay; Minecraft throws it from 0.3 lower and
        // skips a zero-size stack.
        EntityItem item = new EntityItem(field_70170_p, field_70165_t, field_70163_u + 1.62, field_70161_v, stack);
        field_70170_p.func_72838_d(item);
        return item;
    }

    /** Points needed for the next level. */
    public int func_71050_bK()
    {
        return field_71068_ca >= 30 ? 112 + (field_71068_ca - 30) * 9 : field_71068_ca >= 15 ? 37 + (field_71068_ca - 15) * 5 : 7 + field_71068_ca * 2;
    }

    /** Adds XP points one by one, filling the bar and raising the level. */
    public void func_71023_q(int points)
    {
        // Unlike Minecraft, the total is not capped at Integer.MAX_VALUE, no score is added, and
        // the bar moves one rounded point at a time.
        field_71067_cb += points;
        for (; points > 0; points--)
        {
            int inLevel = Math.round(field_71106_cc * func_71050_bK()) + 1;
            if (inLevel >= func_71050_bK())
            {
                field_71068_ca++;
                inLevel = 0;
            }
            field_71106_cc = (float)inLevel / func_71050_bK();
        }
    }

    @Override
    public void func_145747_a(IChatComponent component)
    {
        Game.log("chat", component.func_150260_c());
    }

    public void func_146105_b(IChatComponent component)
    {
        func_145747_a(component);
    }
}
