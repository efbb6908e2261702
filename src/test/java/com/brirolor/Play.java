package com.brirolor;

import com.brirolor.blocks.PortalBlocks;
import com.brirolor.items.PortalItems;
import com.brirolor.main.BriroLorMod;
import com.brirolor.main.ExtendedPlayer;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockPos;
import standin.Game;

/**
 * The steps the tests share, played through the game stand-in.
 */
public class Play
{
	static final BlockPos HOME = new BlockPos(10, 64, 10);

	/** Loads the mod with these lines in its config file (the other settings at their defaults) and gives the player an amulet. */
	static void load(String... settings) throws Exception {
		File config = new File("config/BriroLor2.cfg");
		config.getParentFile().mkdirs();
		Files.write(config.toPath(), Arrays.asList(settings));
		Game.load(BriroLorMod.class);
		Game.give(new ItemStack(PortalItems.PortalAmulet));
	}

	/** Places a plate and names it with the held amulet in the name screen. */
	static void activate(BlockPos pos, String name) {
		Game.place(PortalBlocks.PortalPlate, pos);
		Game.sneak(true);
		Game.rightClickOn(pos);
		Game.sneak(false);
		Game.type(name);
		Game.key(28);
	}

	/** Opens the list with the held amulet, chooses the portal and ticks on. */
	static void teleport(String name, int ticks) {
		Game.rightClick();
		Game.click(name);
		Game.tick(ticks);
	}

	static List<String> chat() {
		return Game.seen("chat");
	}

	static ItemStack held() {
		return Game.player.func_70694_bm();
	}

	static ExtendedPlayer props() {
		return ExtendedPlayer.get(Game.player);
	}
}
