// Minecraft 1.8 stand-in.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.profiler.Profiler;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.block.Block;
import net.minecraft.world.storage.WorldInfo;
import standin.Game;

/** Blocks in a map by position, entities in a list. */
public class World
{
    public final boolean field_72995_K;
    public final WorldProvider field_73011_w;
    public final Random field_73012_v = new Random();
    public final Profiler field_72984_F = new Profiler();
    public final Map<BlockPos, IBlockState> blocks = new HashMap<BlockPos, IBlockState>();
    public final List<Entity> entities = new ArrayList<Entity>();
    private final WorldInfo worldInfo = new WorldInfo();

    /**
     * The game's World is abstract, and its constructor also takes a save handler, world info and
     * profiler.
     */
    public World(WorldProvider provider, boolean remote)
    {
        field_73011_w = provider;
        field_72995_K = remote;
    }

    public IBlockState func_180495_p(BlockPos pos)
    {
        IBlockState state = blocks.get(pos);
        return state != null ? state : Blocks.field_150350_a.func_176223_P();
    }

    public boolean func_175656_a(BlockPos pos, IBlockState state)
    {
        blocks.put(pos, state);
        if (!field_72995_K) state.func_177230_c().func_176213_c(this, pos, state);
        return true;
    }

    public void func_72908_a(double x, double y, double z, String sound, float volume, float pitch)
    {
        Game.sound(sound);
    }

    public void func_72956_a(Entity entity, String sound, float volume, float pitch)
    {
        Game.sound(sound);
    }

    /**
     * Only logged here, where the game would draw the particle.
     */
    public void func_175688_a(EnumParticleTypes type, double x, double y, double z, double dx, double dy, double dz, int... args)
    {
        Game.log("particle", type.name());
    }

    public boolean func_72838_d(Entity entity)
    {
        return entities.add(entity);
    }

    public void func_72973_f(Entity entity)
    {
        entities.remove(entity);
        entity.field_70128_L = true;
    }

    public void func_180496_d(BlockPos pos, Block block) { }
    public void func_175684_a(BlockPos pos, Block block, int delay) { }
    public void func_72866_a(Entity entity, boolean force) { }
    /**
     * Fixed at NORMAL, where the game reports the saved difficulty.
     */
    public EnumDifficulty func_175659_aa() { return EnumDifficulty.NORMAL; }
    public WorldInfo func_72912_H() { return worldInfo; }
}
