// Minecraft 1.8 stand-in.
package net.minecraft.client.gui;

import standin.Game;

public class GuiTextField extends Gui
{
    private final int x, y, width, height;
    private String text = "";
    private int maxLength = 32;
    private boolean focused;

    public GuiTextField(int id, FontRenderer font, int x, int y, int width, int height)
    {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void func_146203_f(int length) { maxLength = length; }
    public void func_146195_b(boolean focused) { this.focused = focused; }
    public void func_146180_a(String text) { this.text = text.length() > maxLength ? text.substring(0, maxLength) : text; }
    public String func_146179_b() { return text; }
    public void func_146178_a() { }
    public void func_146194_f() { Game.log("draw", "<" + text + ">"); }

    public void func_146192_a(int mouseX, int mouseY, int button)
    {
        focused = mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    /** Backspace (14) deletes, a printable character is added while under the maximum length. */
    public boolean func_146201_a(char c, int keyCode)
    {
        if (!focused) return false;
        if (keyCode == 14)
        {
            if (!text.isEmpty()) text = text.substring(0, text.length() - 1);
            return true;
        }
        // With no cursor, characters only go at the end and backspace only removes the last, where
        // Minecraft edits at the cursor and handles selection, copy and paste.
        if (c < ' ' || c == 127 || c == '\u00a7') return false;
        if (text.length() < maxLength) text += c;
        return true;
    }
}
