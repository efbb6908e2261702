// Minecraft 1.8 stand-in.
package net.minecraft.client.gui;

import standin.Game;

public class Gui
{
    /**
     * Only logs; nothing is drawn.
     */
    public void func_73732_a(FontRenderer font, String text, int x, int y, int colour)
    {
        Game.log("draw", text + " at " + x + "," + y + " colour " + Integer.toHexString(colour));
    }
}
