// Minecraft 1.8 stand-in.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.IExtendedEntityProperties;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityEvent;

public abstract class Entity
{
    private static int nextEntityId;
    private final Map<String, IExtendedEntityProperties> properties = new HashMap<String, IExtendedEntityProperties>();
    private final int entityId = nextEntityId++;
    private boolean invisible;
    public boolean sneaking, riding;
    public World field_70170_p;
    public double field_70165_t, field_70163_u, field_70161_v;
    public float field_70177_z, field_70125_A;
    public boolean field_70128_L;
    public float field_70130_N = 0.6F, field_70131_O = 1.8F;
    public int field_71093_bK;

    public Entity(World world)
    {
        field_70170_p = world;
        MinecraftForge.EVENT_BUS.post(new EntityEvent.EntityConstructing(this));
        for (IExtendedEntityProperties props : properties.values()) props.init(this, world);
    }

    public boolean func_70093_af() { return sneaking; }
    public boolean func_70115_ae() { return riding; }
    /**
     * Gives the simple class name, where Minecraft gives a custom name or translated entity name.
     */
    public String func_70005_c_() { return getClass().getSimpleName(); }
    public int func_145782_y() { return entityId; }
    public void func_145747_a(IChatComponent component) { }
    public void func_70029_a(World world) { field_70170_p = world; }
    public boolean func_70089_S() { return !field_70128_L; }
    public boolean func_82150_aj() { return invisible; }
    public void func_82142_c(boolean invisible) { this.invisible = invisible; }
    public void func_70062_b(int slot, ItemStack stack) { }

    public void func_70012_b(double x, double y, double z, float yaw, float pitch)
    {
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
        field_70177_z = yaw;
        field_70125_A = pitch;
    }

    public String registerExtendedProperties(String identifier, IExtendedEntityProperties props)
    {
        // A repeated identifier replaces the earlier properties and comes back unchanged, where
        // Forge appends a number to make it unique.
        properties.put(identifier, props);
        return identifier;
    }

    public IExtendedEntityProperties getExtendedProperties(String identifier)
    {
        return properties.get(identifier);
    }
}
