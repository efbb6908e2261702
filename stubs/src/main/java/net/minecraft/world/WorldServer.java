// Minecraft 1.8 stand-in.
package net.minecraft.world;

import com.google.common.util.concurrent.ListenableFuture;
import net.minecraft.util.IThreadListener;
import standin.Game;

public class WorldServer extends World implements IThreadListener
{
    /**
     * The game's constructor takes far more arguments.
     */
    public WorldServer(WorldProvider provider)
    {
        super(provider, false);
    }

    public ListenableFuture<Object> func_152344_a(Runnable task) { return Game.schedule(task); }
    public boolean func_152345_ab() { return Game.onGameThread(); }
}
