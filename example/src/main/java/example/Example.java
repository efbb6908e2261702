package example;

import com.brirolor.blocks.PortalBlocks;
import com.brirolor.items.PortalItems;
import com.brirolor.main.BriroLorMod;
import com.sun.net.httpserver.HttpsServer;
import java.io.File;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockPos;
import standin.DownloadSite;
import standin.Game;

/** A short session in the game stand-in: two portal gates, one in the Nether, and a teleport to the other. */
public class Example
{
    public static void main(String[] args) throws Exception
    {
        // A missing argument throws here, before the mod is loaded.
        HttpsServer site = DownloadSite.start(new File(args[0]));
        Game.load(BriroLorMod.class);
        Game.give(new ItemStack(PortalItems.PortalAmulet));
        Game.giveXp(100);

        BlockPos home = new BlockPos(10, 64, 10);
        activate(home, "Home");
        Game.moveTo(-1, 20.5, 40, 20.5);
        activate(new BlockPos(24, 40, 20), "Nether Hub");
        show("before");

        Game.rightClick();
        Game.draw();
        Game.click("Home");
        // 110 ticks is more than the 75 ticks after the click in which PortalTest sees an animated
        // teleport complete.
        Game.tick(110);
        show("after");
        site.stop(0);
    }

    /** Places a plate and names it with the amulet. */
    static void activate(BlockPos pos, String name)
    {
        Game.place(PortalBlocks.PortalPlate, pos);
        // The name screen opens only for a sneaking right-click on the plate while the amulet is
        // held, so the sneak is released before typing.
        Game.sneak(true);
        Game.rightClickOn(pos);
        Game.sneak(false);
        Game.draw();
        Game.type(name);
        // Key 28 submits the typed name, and the single tick then lets the server apply it before
        // the next step.
        Game.key(28);
        Game.tick(1);
    }

    static void show(String when)
    {
        System.out.printf("%s: dimension %d at %.1f %.1f %.1f, XP %d (level %d)%n", when, Game.player.field_71093_bK,
            Game.player.field_70165_t, Game.player.field_70163_u, Game.player.field_70161_v, Game.player.field_71067_cb, Game.player.field_71068_ca);
    }
}
