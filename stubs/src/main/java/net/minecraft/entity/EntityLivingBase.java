// Minecraft 1.8 stand-in.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Random;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;

public abstract class EntityLivingBase extends Entity
{
    private final Random rand = new Random();
    private final Collection<PotionEffect> activePotions = new ArrayList<PotionEffect>();
    private float health = 20.0F;

    public EntityLivingBase(World world)
    {
        super(world);
    }

    public float func_110143_aJ() { return health; }
    /**
     * Stores any value, where Minecraft clamps health between zero and the maximum.
     */
    public void func_70606_j(float health) { this.health = health; }
    public Collection<PotionEffect> func_70651_bq() { return activePotions; }
    public Random func_70681_au() { return rand; }
    public abstract ItemStack func_70694_bm();

    public void func_70634_a(double x, double y, double z)
    {
        func_70012_b(x, y, z, field_70177_z, field_70125_A);
    }
}
