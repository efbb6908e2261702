// Forge 1.8 stand-in.
package net.minecraftforge.fml.common.registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;

/** Item ids are indexes in items; a name registered again keeps its id for the new item. */
public class GameRegistry
{
    public static final List<Item> items = new ArrayList<Item>();
    public static final List<String> names = new ArrayList<String>();
    public static final Map<Block, Item> blockItems = new HashMap<Block, Item>();
    public static final List<IRecipe> recipes = new ArrayList<IRecipe>();

    public static void registerItem(Item item, String name)
    {
        int id = names.indexOf(name);
        if (id < 0)
        {
            names.add(name);
            items.add(item);
        }
        else items.set(id, item);
    }

    public static Block registerBlock(Block block, String name)
    {
        ItemBlock item = new ItemBlock(block);
        blockItems.put(block, item);
        registerItem(item, name);
        return block;
    }

    /** Rows of a pattern, then each key character with its ItemStack. Matches anywhere in the grid, mirrored too. */
    public static IRecipe addShapedRecipe(final ItemStack output, Object... params)
    {
        final List<String> rows = new ArrayList<String>();
        final Map<Character, Item> keys = new HashMap<Character, Item>();
        for (int i = 0; i < params.length; i++)
        {
            if (params[i] instanceof String) rows.add((String)params[i]);
            else keys.put((Character)params[i], ((ItemStack)params[++i]).func_77973_b());
        }
        final int w = rows.get(0).length(), h = rows.size();
        IRecipe recipe = grid -> {
            for (int dx = 0; dx <= 3 - w; dx++) for (int dy = 0; dy <= 3 - h; dy++) for (int mirror = 0; mirror < 2; mirror++)
            {
                boolean match = true;
                for (int x = 0; x < 3; x++) for (int y = 0; y < 3; y++)
                {
                    int px = x - dx, py = y - dy;
                    Item want = px < 0 || px >= w || py < 0 || py >= h ? null : keys.get(rows.get(py).charAt(mirror == 0 ? px : w - 1 - px));
                    ItemStack have = grid[y * 3 + x];
                    // Only items are compared; the game's shaped recipe also checks damage values.
                    match &= want == (have == null ? null : have.func_77973_b());
                }
                // Built anew from item and count; the game returns a copy of the output stack.
                if (match) return new ItemStack(output.func_77973_b(), output.field_77994_a);
            }
            return null;
        };
        recipes.add(recipe);
        return recipe;
    }
}
