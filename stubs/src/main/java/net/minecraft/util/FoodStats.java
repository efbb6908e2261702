// Minecraft 1.8 stand-in.
package net.minecraft.util;

/**
 * Holds just two values; the game's class also tracks exhaustion and heals or starves the player
 * as it updates.
 */
public class FoodStats
{
    private int foodLevel = 20;
    private float saturation = 5.0F;

    public int func_75116_a() { return foodLevel; }
    public void func_75114_a(int level) { foodLevel = level; }
    public float func_75115_e() { return saturation; }
    public void func_75119_b(float level) { saturation = level; }
}
