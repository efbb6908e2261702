// Minecraft 1.8 stand-in.
package net.minecraft.profiler;

/**
 * Both calls do nothing here.
 */
public class Profiler
{
    public void func_76320_a(String name) { }
    public void func_76319_b() { }
}
