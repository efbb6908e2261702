package com.brirolor;

import static org.junit.Assert.*;

import com.brirolor.blocks.PortalBlocks;
import com.brirolor.items.PortalItems;
import com.brirolor.main.BriroLorMod;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import org.junit.Before;
import org.junit.Test;

import standin.Game;

/**
 * Loading, settings, recipes and names; the download site is down here.
 */
public class LoadTest
{
	@Before
	public void load() throws Exception {
		// Deleting the file first makes the load write the default lines that the config test
		// looks for.
		new File("config/BriroLor2.cfg").delete();
		Game.load(BriroLorMod.class);
	}

	@Test
	public void loadRegistersTheModAndKeepsItsSettings() throws Exception {
		// Mapping the amulet to its id and back to the same instance shows that it is registered.
		assertSame(PortalItems.PortalAmulet, Item.func_150899_d(Item.func_150891_b(PortalItems.PortalAmulet)));
		assertNotNull(Item.func_150898_a(PortalBlocks.PortalGate));
		assertNotNull(Item.func_150898_a(PortalBlocks.PortalPlate));
		// Nothing may be recorded under missing during the load.
		assertEquals(Collections.emptyList(), Game.seen("missing"));

		File file = new File("config/BriroLor2.cfg");
		String config = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
		// These four lines are the defaults: XP consumed on teleport, not by distance, 3 health
		// and the animation on.
		for (String line : new String[] { "B:\"Consume Xp on teleport\"=true", "B:\"Consume Xp by distance\"=false", "I:\"Consume Health\"=3", "B:\"Teleport Animation\"=true" }) {
			assertTrue(line, config.contains(line));
		}
		// Only Consume Health is edited, from 3 to 5. The reload must pick up the 5 and leave
		// consumeFuel true.
		Files.write(file.toPath(), config.replace("\"Consume Health\"=3", "\"Consume Health\"=5").getBytes(StandardCharsets.UTF_8));
		Game.load(BriroLorMod.class);
		assertEquals(5, BriroLorMod.consumeHealth.getInt());
		assertTrue(BriroLorMod.consumeFuel.getBoolean());
	}

	@Test
	public void craftsTheAmuletThreeWaysAndThePlate() {
		Item d = Items.field_151045_i, g = Items.field_151043_k, e = Items.field_151079_bi, m = Items.field_151166_bC;
		// All four grids share a gold cross with the centre item and vary only the corners between
		// d and m, including both mixed diagonals.
		for (Item[] grid : new Item[][] { { d, g, d, g, e, g, d, g, d }, { m, g, m, g, e, g, m, g, m }, { m, g, d, g, e, g, d, g, m }, { d, g, m, g, e, g, m, g, d } }) {
			assertSame(PortalItems.PortalAmulet, Game.craft(stacks(grid)).func_77973_b());
		}
		// The same layout with d in place of the centre item crafts nothing.
		assertNull(Game.craft(stacks(d, g, d, g, d, g, d, g, d)));
		Item t = Item.func_150898_a(Blocks.field_180400_cw), h = Item.func_150898_a(Blocks.field_150443_bT);
		// For the plate, t, e and h must run down the middle column.
		assertSame(Item.func_150898_a(PortalBlocks.PortalPlate), Game.craft(stacks(null, t, null, null, e, null, null, h, null)).func_77973_b());
		// The same three items at cells 0, 3 and 7 give nothing.
		assertNull(Game.craft(stacks(t, null, null, e, null, null, null, h, null)));
	}

	@Test
	public void creativeTabAndNames() {
		assertSame(PortalItems.PortalAmulet, PortalItems.brirolorTab.func_78016_d());
		assertSame(PortalItems.brirolorTab, PortalItems.PortalAmulet.func_77640_w());
		assertEquals("Portal Gates 2", Game.name("itemGroup." + PortalItems.brirolorTab.func_78013_b()));
		assertEquals("Portal Amulet", Game.name(PortalItems.PortalAmulet.func_77658_a() + ".name"));
		assertEquals("Portal Gate", Game.name(Item.func_150898_a(PortalBlocks.PortalGate).func_77658_a() + ".name"));
		assertEquals("Portal Plate", Game.name(Item.func_150898_a(PortalBlocks.PortalPlate).func_77658_a() + ".name"));
	}

	@Test
	public void withTheSiteDownNoVersionIsToldAndTheModRuns() {
		Game.give(new ItemStack(PortalItems.PortalAmulet));
		Game.tick(2);
		// The site is down and no gate is named, so after two ticks this single line is the whole
		// chat: no version message appears.
		Game.rightClick();
		assertEquals(Collections.singletonList("No Portal available."), Game.seen("chat"));
	}

	static ItemStack[] stacks(Item... items) {
		ItemStack[] grid = new ItemStack[9];
		// Null entries become empty cells. Fewer than nine items throws.
		for (int i = 0; i < 9; i++) grid[i] = items[i] == null ? null : new ItemStack(items[i]);
		return grid;
	}
}
