// Minecraft 1.8 and Forge stand-in: the game's part, which loads a mod as Forge does and plays a single-player session.
package standin;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.Session;
import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.ModMetadata;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.EventBus;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.common.registry.LanguageRegistry;
import org.apache.commons.io.IOUtils;

public class Game
{
    /** What the player has seen, as "kind: text": chat, screen, draw, sound, particle, packet, tooltip, missing. */
    public static final List<String> seen = new ArrayList<String>();
    public static MinecraftServer server;
    public static EntityPlayerMP player;
    public static EntityPlayerSP client;
    public static World clientWorld;
    private static Thread thread;
    private static final Queue<Runnable> tasks = new ConcurrentLinkedQueue<Runnable>();

    public static void log(String kind, String text)
    {
        text = text.replaceAll("\u00a7.", "");
        seen.add(kind + ": " + text);
        if (!kind.equals("particle")) System.out.println(kind + ": " + text);
    }

    public static List<String> seen(String kind)
    {
        List<String> texts = new ArrayList<String>();
        for (String s : seen) if (s.startsWith(kind + ": ")) texts.add(s.substring(kind.length() + 2));
        return texts;
    }

    /** The game's thread is the one that loaded it, and on which it ticks. */
    public static boolean onGameThread()
    {
        return Thread.currentThread() == thread;
    }

    /** A task from the game's thread runs at once; one from another thread runs at the start of the next tick. */
    public static ListenableFuture<Object> schedule(Runnable task)
    {
        ListenableFutureTask<Object> future = ListenableFutureTask.create(task, null);
        if (onGameThread()) future.run();
        else tasks.add(future);
        return future;
    }

    /** Reports a resource that the mod's assets lack. */
    public static void asset(String domain, String path)
    {
        if (Game.class.getClassLoader().getResource("assets/" + domain + "/" + path) == null) log("missing", domain + ":" + path);
    }

    public static void sound(String name)
    {
        log("sound", name);
        int colon = name.indexOf(':');
        if (colon < 0) return;
        String sounds = "";
        try (InputStream in = Game.class.getClassLoader().getResourceAsStream("assets/" + name.substring(0, colon) + "/sounds.json"))
        {
            if (in != null) sounds = IOUtils.toString(in, "UTF-8");
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
        // A plain text search for the quoted name; the game parses sounds.json as JSON, so a name
        // appearing anywhere in the file passes here.
        if (!sounds.contains("\"" + name.substring(colon + 1) + "\"")) log("missing", "sound " + name);
    }

    /** Starts the game afresh and loads the mod as Forge does, client side; then makes the worlds and the player. */
    public static void load(Class<?> modClass) throws Exception
    {
        seen.clear();
        thread = Thread.currentThread();
        tasks.clear();
        MinecraftForge.EVENT_BUS = new EventBus();
        FMLCommonHandler.INSTANCE = new FMLCommonHandler();
        GameRegistry.recipes.clear();
        new Minecraft(new Session("Player"));
        Set<Thread> before = new HashSet<Thread>(Thread.getAllStackTraces().keySet());
        Mod mod = modClass.getAnnotation(Mod.class);
        Object instance = modClass.newInstance();
        for (Field f : modClass.getFields())
        {
            if (f.isAnnotationPresent(Mod.Instance.class)) f.set(instance, instance);
            if (f.isAnnotationPresent(SidedProxy.class)) f.set(instance, Class.forName(f.getAnnotation(SidedProxy.class).clientSide()).newInstance());
            // Filled from @Mod here; Forge reads it from the mod's mcmod.info file.
            if (f.isAnnotationPresent(Mod.Metadata.class))
            {
                ModMetadata meta = new ModMetadata();
                meta.modId = mod.modid();
                meta.name = mod.name();
                meta.version = mod.version();
                f.set(instance, meta);
            }
        }
        // Only these three phases run; Forge fires more, such as construction, load complete and
        // the server-starting events.
        for (Object event : new Object[] { new FMLPreInitializationEvent(), new FMLInitializationEvent(), new FMLPostInitializationEvent() })
        {
            for (Method m : modClass.getMethods())
            {
                if (m.isAnnotationPresent(Mod.EventHandler.class) && m.getParameterTypes()[0].isInstance(event)) m.invoke(instance, event);
            }
        }
        // Loading takes the game a while: what the mod started then has finished when the world opens.
        for (Thread t : Thread.getAllStackTraces().keySet()) if (!before.contains(t) && !t.isDaemon()) t.join(10000);
        server = new MinecraftServer();
        player = new EntityPlayerMP(server, server.func_71218_a(0), "Player");
        clientWorld = new World(new WorldProvider(0), true);
        Minecraft.func_71410_x().field_71439_g = client = new EntityPlayerSP(clientWorld, "Player");
        moveTo(0, 0.5, 64, 0.5);
    }

    /** What the game carries from server to client after each step: inventory, position, dimension, blocks. */
    private static void sync()
    {
        if (clientWorld.field_73011_w.field_76574_g != player.field_71093_bK)
        {
            clientWorld = new World(new WorldProvider(player.field_71093_bK), true);
            client.func_70029_a(clientWorld);
        }
        clientWorld.blocks.clear();
        clientWorld.blocks.putAll(player.field_70170_p.blocks);
        client.field_71093_bK = player.field_71093_bK;
        client.func_70012_b(player.field_70165_t, player.field_70163_u, player.field_70161_v, player.field_70177_z, player.field_70125_A);
        for (int i = 0; i < 40; i++) client.field_71071_by.func_70299_a(i, copy(player.field_71071_by.func_70301_a(i)));
        client.field_71071_by.field_70461_c = player.field_71071_by.field_70461_c;
    }

    private static ItemStack copy(ItemStack stack)
    {
        if (stack == null) return null;
        ByteBuf buf = Unpooled.buffer();
        ByteBufUtils.writeTag(buf, stack.func_77955_b(new NBTTagCompound()));
        return ItemStack.func_77949_a(ByteBufUtils.readTag(buf));
    }

    /** Each tick, server then client: PlayerTickEvent START and END, the collision with the block in the player's cell. */
    public static void tick(int ticks)
    {
        int particles = seen("particle").size();
        for (int i = 0; i < ticks; i++)
        {
            for (Runnable task; (task = tasks.poll()) != null; ) task.run();
            for (EntityPlayer p : new EntityPlayer[] { player, client })
            {
                // START and END come back to back here; in the game the player's whole update runs
                // between them.
                FMLCommonHandler.instance().bus().post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, p));
                FMLCommonHandler.instance().bus().post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, p));
                // Only the cell holding the player's position is tested; the game tests each block
                // the player's box touches.
                BlockPos cell = new BlockPos((int)Math.floor(p.field_70165_t), (int)Math.floor(p.field_70163_u), (int)Math.floor(p.field_70161_v));
                IBlockState state = p.field_70170_p.func_180495_p(cell);
                state.func_177230_c().func_180634_a(p.field_70170_p, cell, state, p);
            }
            // Every stored block within 16 of the client player gets a display call each tick; the
            // game samples random positions around the player instead, so such effects come far
            // more often here.
            for (Map.Entry<BlockPos, IBlockState> e : new ArrayList<Map.Entry<BlockPos, IBlockState>>(clientWorld.blocks.entrySet()))
            {
                BlockPos pos = e.getKey();
                if (Math.abs(pos.func_177958_n() - client.field_70165_t) < 16 && Math.abs(pos.func_177956_o() - client.field_70163_u) < 16 && Math.abs(pos.func_177952_p() - client.field_70161_v) < 16)
                {
                    e.getValue().func_177230_c().func_180655_c(clientWorld, pos, e.getValue(), clientWorld.field_73012_v);
                }
            }
            if (screen() != null) screen().func_73876_c();
            sync();
        }
        particles = seen("particle").size() - particles;
        if (particles > 0) System.out.println("particles: " + particles);
    }

    public static void sneak(boolean sneaking)
    {
        player.sneaking = client.sneaking = sneaking;
    }

    public static void ride(boolean riding)
    {
        player.riding = client.riding = riding;
    }

    public static void select(int slot)
    {
        player.field_71071_by.field_70461_c = client.field_71071_by.field_70461_c = slot;
    }

    public static void give(ItemStack stack)
    {
        player.field_71071_by.func_70299_a(player.field_71071_by.func_70447_i(), stack);
        sync();
    }

    public static void giveXp(int points)
    {
        player.func_71023_q(points);
        client.func_71023_q(points);
    }

    /** Puts the player at a position in a dimension, as the game's own travel does. */
    public static void moveTo(int dimension, double x, double y, double z)
    {
        // No PlayerChangedDimensionEvent is posted here, which the game fires when travel changes
        // dimension.
        player.field_70170_p.entities.remove(player);
        player.field_71093_bK = dimension;
        player.func_70029_a(server.func_71218_a(dimension));
        player.field_70170_p.entities.add(player);
        player.func_70012_b(x, y, z, 0.0F, 0.0F);
        sync();
    }

    /** Right-clicks the held item in the air: client, then server. */
    public static void rightClick()
    {
        for (EntityPlayer p : new EntityPlayer[] { client, player })
        {
            ItemStack held = p.func_70694_bm();
            if (held != null) held.func_77973_b().func_77659_a(held, p.field_70170_p, p);
        }
        sync();
    }

    /** Right-clicks the held item on the top of a block: client, then server. */
    public static void rightClickOn(BlockPos pos)
    {
        for (EntityPlayer p : new EntityPlayer[] { client, player })
        {
            ItemStack held = p.func_70694_bm();
            if (held != null) held.func_77973_b().func_180614_a(held, p, p.field_70170_p, pos, EnumFacing.UP, 0.5F, 1.0F, 0.5F);
        }
        sync();
    }

    public static void place(Block block, BlockPos pos)
    {
        IBlockState state = block.func_176223_P();
        player.field_70170_p.func_175656_a(pos, state);
        sync();
        for (EntityPlayer p : new EntityPlayer[] { client, player }) block.func_180633_a(p.field_70170_p, pos, state, p, new ItemStack(block));
    }

    /** Breaks a block; what it drops goes to the inventory. */
    public static void breakBlock(BlockPos pos)
    {
        IBlockState state = player.field_70170_p.func_180495_p(pos);
        player.field_70170_p.blocks.remove(pos);
        // Forge's break and harvest-drop events are not fired here, unlike in the game.
        Item drop = state.func_177230_c().func_180660_a(state, player.field_70170_p.field_73012_v, 0);
        if (drop != null) give(new ItemStack(drop));
        sync();
    }

    /** Crafts a 3x3 grid, row by row (null for an empty cell). */
    public static ItemStack craft(ItemStack... grid)
    {
        // Only recipes the mod added through GameRegistry are tried, the first match winning; the
        // game's own recipes are absent.
        for (IRecipe recipe : GameRegistry.recipes)
        {
            ItemStack output = recipe.craft(grid);
            if (output != null) return output;
        }
        return null;
    }

    public static List<String> tooltip(ItemStack stack)
    {
        List<String> lines = new ArrayList<String>();
        stack.func_77973_b().func_77624_a(stack, client, lines, false);
        for (String line : lines) log("tooltip", line);
        return lines;
    }

    public static String name(String key)
    {
        return LanguageRegistry.instance().getStringLocalization(key);
    }

    public static GuiScreen screen()
    {
        return Minecraft.func_71410_x().field_71462_r;
    }

    /** Types each character of the text into the open screen. */
    public static void type(String text)
    {
        for (char c : text.toCharArray()) input("func_73869_a", c, 0);
    }

    /** Presses a key (LWJGL code: Enter 28, numpad Enter 156, Escape 1, Backspace 14) on the open screen. */
    public static void key(int keyCode)
    {
        input("func_73869_a", (char)0, keyCode);
    }

    /** Clicks the open screen's button of that label at its centre. */
    public static void click(String label)
    {
        for (GuiButton b : screen().field_146292_n)
        {
            if (b.field_146126_j.equals(label))
            {
                input("func_73864_a", b.field_146128_h + b.field_146120_f / 2, b.field_146129_i + b.field_146121_g / 2, 0);
                return;
            }
        }
        throw new IllegalStateException("no button " + label);
    }

    /** Draws the open screen; returns what was drawn. */
    public static List<String> draw()
    {
        int from = seen.size();
        screen().func_73863_a(0, 0, 0.0F);
        List<String> drawn = new ArrayList<String>();
        for (String s : seen.subList(from, seen.size())) drawn.add(s.substring("draw: ".length()));
        return drawn;
    }

    private static void input(String method, Object... args)
    {
        try
        {
            Method m = GuiScreen.class.getDeclaredMethod(method, args[0] instanceof Character ? new Class<?>[] { char.class, int.class } : new Class<?>[] { int.class, int.class, int.class });
            m.setAccessible(true);
            m.invoke(screen(), args);
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
        sync();
    }
}
