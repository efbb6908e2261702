// Minecraft 1.8 stand-in.
package net.minecraft.client;

import com.google.common.util.concurrent.ListenableFuture;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.util.IThreadListener;
import net.minecraft.util.Session;
import standin.Game;

public class Minecraft implements IThreadListener
{
    private static Minecraft theMinecraft;
    private final Session session;
    private final RenderItem renderItem = new RenderItem();
    public EntityPlayerSP field_71439_g;
    public GuiScreen field_71462_r;
    public final GameSettings field_71474_y = new GameSettings();
    public final FontRenderer field_71466_p = new FontRenderer();

    public Minecraft(Session session)
    {
        this.session = session;
        theMinecraft = this;
    }

    public static Minecraft func_71410_x() { return theMinecraft; }
    public RenderItem func_175599_af() { return renderItem; }
    public Session func_110432_I() { return session; }
    public ListenableFuture<Object> func_152344_a(Runnable task) { return Game.schedule(task); }
    public boolean func_152345_ab() { return Game.onGameThread(); }

    /** The screen is set first, then sized and initialised, so one that closes itself there ends closed. */
    public void func_147108_a(GuiScreen screen)
    {
        if (field_71462_r != null) field_71462_r.func_146281_b();
        field_71462_r = screen;
        Game.log("screen", screen == null ? "closed" : screen.getClass().getSimpleName());
        // Every screen gets a fixed 480 by 270 here, and null simply closes, where Minecraft uses
        // the scaled window size and puts up the main menu without a world.
        if (screen != null) screen.func_146280_a(this, 480, 270);
    }
}
