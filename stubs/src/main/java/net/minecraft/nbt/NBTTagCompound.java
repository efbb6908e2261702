// Minecraft 1.8 stand-in.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class NBTTagCompound extends NBTBase
{
    private final Map<String, Object> tags = new HashMap<String, Object>();

    public Set<String> func_150296_c() { return tags.keySet(); }
    public boolean func_74764_b(String key) { return tags.containsKey(key); }
    public void func_82580_o(String key) { tags.remove(key); }
    public void func_74783_a(String key, int[] value) { tags.put(key, value); }
    public void func_74768_a(String key, int value) { tags.put(key, value); }
    public void func_74778_a(String key, String value) { tags.put(key, value); }
    public void func_74782_a(String key, NBTBase value) { tags.put(key, value); }

    public int[] func_74759_k(String key)
    {
        Object value = tags.get(key);
        return value instanceof int[] ? (int[])value : new int[0];
    }

    public int func_74762_e(String key)
    {
        Object value = tags.get(key);
        // Only values stored as int are read here; Minecraft's also reads other numeric tags.
        return value instanceof Integer ? (Integer)value : 0;
    }

    public String func_74779_i(String key)
    {
        Object value = tags.get(key);
        return value instanceof String ? (String)value : "";
    }

    public NBTTagCompound func_74775_l(String key)
    {
        Object value = tags.get(key);
        return value instanceof NBTTagCompound ? (NBTTagCompound)value : new NBTTagCompound();
    }
}
