// Forge 1.8 stand-in.
package net.minecraftforge.fml.common;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.eventhandler.EventBus;

public class FMLCommonHandler
{
    public static FMLCommonHandler INSTANCE = new FMLCommonHandler();
    private final EventBus bus = new EventBus();

    public static FMLCommonHandler instance() { return INSTANCE; }
    public EventBus bus() { return bus; }
    /**
     * Empty here; Forge posts a PlayerChangedDimensionEvent on its bus.
     */
    public void firePlayerChangedDimensionEvent(EntityPlayer player, int fromDim, int toDim) { }

    public void showGuiScreen(Object screen)
    {
        Minecraft.func_71410_x().func_147108_a((GuiScreen)screen);
    }
}
