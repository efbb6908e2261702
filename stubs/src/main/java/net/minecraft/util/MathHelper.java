// Minecraft 1.8 stand-in.
package net.minecraft.util;

/**
 * Three helpers only; the game's class has many more.
 */
public class MathHelper
{
    public static double func_151237_a(double value, double min, double max)
    {
        return value < min ? min : value > max ? max : value;
    }

    public static float func_76126_a(float angle)
    {
        return (float)Math.sin(angle);
    }

    public static float func_76134_b(float angle)
    {
        return (float)Math.cos(angle);
    }
}
