// Minecraft 1.8 stand-in.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import standin.Game;

public class GuiButton extends Gui
{
    public int field_146128_h, field_146129_i, field_146120_f, field_146121_g;
    public String field_146126_j;
    public boolean field_146124_l = true;

    /**
     * The id is dropped, where Minecraft keeps it on the button for the screen to check.
     */
    public GuiButton(int id, int x, int y, int width, int height, String text)
    {
        field_146128_h = x;
        field_146129_i = y;
        field_146120_f = width;
        field_146121_g = height;
        field_146126_j = text;
    }

    public void func_146112_a(Minecraft mc, int mouseX, int mouseY)
    {
        Game.log("draw", "[" + field_146126_j + "]" + (field_146124_l ? "" : " disabled"));
    }

    public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY)
    {
        return field_146124_l && mouseX >= field_146128_h && mouseY >= field_146129_i
            && mouseX < field_146128_h + field_146120_f && mouseY < field_146129_i + field_146121_g;
    }
}
