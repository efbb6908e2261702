// Minecraft 1.8 stand-in.
package net.minecraft.client.gui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;

public class GuiScreen extends Gui
{
    public Minecraft field_146297_k;
    public FontRenderer field_146289_q;
    public List<GuiButton> field_146292_n = new ArrayList<GuiButton>();
    public int field_146294_l, field_146295_m;

    public void func_146280_a(Minecraft mc, int width, int height)
    {
        field_146297_k = mc;
        field_146289_q = mc.field_71466_p;
        field_146294_l = width;
        field_146295_m = height;
        field_146292_n.clear();
        func_73866_w_();
    }

    public void func_73866_w_() { }
    public void func_73876_c() { }
    public void func_146281_b() { }
    /**
     * Draws nothing here, unlike Minecraft, which fills the background behind the GUI.
     */
    public void func_146276_q_() { }
    public boolean func_73868_f() { return true; }
    protected void func_146284_a(GuiButton button) throws IOException { }

    public void func_73863_a(int mouseX, int mouseY, float partialTicks)
    {
        for (GuiButton button : field_146292_n) button.func_146112_a(field_146297_k, mouseX, mouseY);
    }

    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException
    {
        for (int i = 0; mouseButton == 0 && i < field_146292_n.size(); i++)
        {
            // No press sound or Forge button events here, unlike Minecraft.
            if (field_146292_n.get(i).func_146116_c(field_146297_k, mouseX, mouseY)) func_146284_a(field_146292_n.get(i));
        }
    }

    /** Escape (1) closes the screen. */
    protected void func_73869_a(char typedChar, int keyCode) throws IOException
    {
        if (keyCode == 1) field_146297_k.func_147108_a(null);
    }
}
