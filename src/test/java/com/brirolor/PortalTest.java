package com.brirolor;

import static com.brirolor.Play.*;
import static org.junit.Assert.*;

import com.brirolor.blocks.PortalBlocks;
import com.brirolor.gui.GuiPortalBook;
import com.brirolor.gui.GuiPortalName;
import com.brirolor.items.PortalItems;
import com.brirolor.main.ExtendedPlayer;
import com.brirolor.packets.PacketDispatcher;
import com.brirolor.packets.PacketPortalName;
import com.brirolor.packets.PacketTelePortal;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.BlockPos;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.DownloadSite;
import standin.Game;

/**
 * The amulet and portal behaviour, played through the game stand-in with the download site up.
 */
public class PortalTest
{
	static HttpsServer site;

	@BeforeClass
	public static void startSite() throws Exception {
		// If the site property is not set, new File(null) throws and the whole class fails.
		site = DownloadSite.start(new File(System.getProperty("site")));
	}

	@AfterClass
	public static void stopSite() {
		site.stop(0);
	}

	@Before
	public void start() throws Exception {
		// With no config lines, XP is consumed per teleport and not by distance, and the animation
		// is on.
		load();
	}

	@Test
	public void placingAPlateTellsHowToActivateItOnce() {
		Game.place(PortalBlocks.PortalPlate, HOME);
		// Placing a plate adds exactly one chat line.
		assertEquals(Collections.singletonList("[Sneak Right-Click] with Portal Amulet to activate it."), chat());
	}

	@Test
	public void namingAPlateStoresItOnTheAmuletAndMakesAGate() {
		Game.place(PortalBlocks.PortalPlate, HOME);
		Game.sneak(true);
		Game.rightClickOn(HOME);
		assertTrue(Game.screen() instanceof GuiPortalName);
		// A blank name disables OK, so the key 28 below leaves the screen open.
		Game.type("  ");
		assertTrue(Game.draw().contains("[OK (Enter)] disabled"));
		Game.key(28);
		assertTrue(Game.screen() instanceof GuiPortalName);
		Game.key(14);
		Game.key(14);
		// Only the first 24 of the 26 typed characters survive: the stored name is "Home of a very
		// long port".
		Game.type("Home of a very long portal");
		Game.key(156);
		assertNull(Game.screen());
		// The tag maps the name to the gate's x, y and z, here 10, 64, 10, followed by a 0.
		assertArrayEquals(new int[] { 10, 64, 10, 0 }, held().func_77978_p().func_74759_k("Home of a very long port"));
		// Naming replaces the plate with a gate at the same position.
		assertSame(PortalBlocks.PortalGate, Game.player.field_70170_p.func_180495_p(HOME).func_177230_c());
		assertTrue(chat().contains("Portal Gate [Home of a very long port] activated."));
		assertTrue(chat().contains("TIPS: [Hold-Sneaky] above Portal for instant teleport."));
	}

	@Test
	public void aNameFromTheNetworkThreadIsAppliedOnTheServerTick() throws Exception {
		Game.place(PortalBlocks.PortalPlate, HOME);
		Game.sneak(true);
		Game.rightClickOn(HOME);
		// The name packet is sent from another thread, as the network would send it. The block
		// must still be a plate after join and change only on the next tick, so the name is
		// applied on the server tick and not on the sending thread.
		Thread network = new Thread(() -> PacketDispatcher.sendToServer(new PacketPortalName("Home")));
		network.start();
		network.join();
		assertSame(PortalBlocks.PortalPlate, Game.player.field_70170_p.func_180495_p(HOME).func_177230_c());
		Game.tick(1);
		assertSame(PortalBlocks.PortalGate, Game.player.field_70170_p.func_180495_p(HOME).func_177230_c());
		// The keys of the amulet's tag are the stored portal names.
		assertTrue(held().func_77978_p().func_150296_c().contains("Home"));
	}

	@Test
	public void aNameTakenReservedOrEscapedActivatesNothing() {
		activate(HOME, "Home");
		BlockPos other = new BlockPos(12, 64, 10);
		// A name that is already taken is refused, and the second plate stays a plate.
		activate(other, "Home");
		assertTrue(chat().contains("Portal Gate [Home] already exists."));
		// " Display " is refused as an invalid name.
		activate(other, " Display ");
		assertTrue(chat().contains("Insert a valid Portal name."));
		Game.sneak(true);
		Game.rightClickOn(other);
		Game.type("Away");
		// Key 1 closes the screen without submitting. After the three attempts, the second plate
		// is still a plate and the amulet holds only Home.
		Game.key(1);
		assertNull(Game.screen());
		assertSame(PortalBlocks.PortalPlate, Game.player.field_70170_p.func_180495_p(other).func_177230_c());
		assertEquals(Collections.singleton("Home"), held().func_77978_p().func_150296_c());
	}

	@Test
	public void aGateIsAddedToAnAmuletOnce() {
		activate(HOME, "Home");
		Game.sneak(true);
		Game.rightClickOn(HOME);
		assertTrue(chat().contains("Portal [Home] aleady added."));
		assertNull(Game.screen());
		// A second, empty amulet in slot 1 shows the check is per amulet: it gets the name screen
		// for the same gate and may store it under a different name.
		Game.give(new ItemStack(PortalItems.PortalAmulet));
		Game.select(1);
		Game.rightClickOn(HOME);
		assertTrue(Game.screen() instanceof GuiPortalName);
		Game.type("Shared");
		Game.key(28);
		assertArrayEquals(new int[] { 10, 64, 10, 0 }, held().func_77978_p().func_74759_k("Shared"));
	}

	@Test
	public void sneakingOnAnotherBlockListsThePortals() {
		// Sneak-clicking a block that is neither plate nor gate reports the portals in chat
		// instead of opening a screen.
		BlockPos ground = new BlockPos(0, 63, 0);
		Game.sneak(true);
		Game.rightClickOn(ground);
		assertEquals(Collections.singletonList("No Portal added."), chat());
		activate(HOME, "Home");
		Game.sneak(true);
		Game.rightClickOn(ground);
		// Only the last two lines are compared, because activate adds its own chat lines before
		// them.
		assertEquals(Arrays.asList("Portal List:", "Portal [Home] added."), chat().subList(chat().size() - 2, chat().size()));
	}

	@Test
	public void tooltipHasThreeLines() {
		Game.tooltip(held());
		assertEquals(Arrays.asList("Hold Right-Click to open the Portal List", "Sneak Right-Click on Portal to activate", "Consumes Xp for each teleportation"), Game.seen("tooltip"));
	}

	@Test
	public void theListShowsOneButtonPerPortalSortedInThreeColumns() {
		// With no gate named, the list does not open.
		Game.rightClick();
		assertNull(Game.screen());
		assertTrue(chat().contains("No Portal available."));
		// Riding is checked with its own message.
		Game.ride(true);
		Game.rightClick();
		assertTrue(chat().contains("Can't teleport when riding."));
		Game.ride(false);
		int x = 10;
		// The names are added out of order, b, d, a, c, at x 10 to 13, so the list must sort them.
		for (String name : new String[] { "b", "d", "a", "c" }) activate(new BlockPos(x++, 64, 10), name);
		Game.rightClick();
		List<String> buttons = new ArrayList<String>();
		for (GuiButton b : Game.screen().field_146292_n) buttons.add(b.field_146126_j + " " + b.field_146128_h + "," + b.field_146129_i);
		// The buttons run left to right in three columns 136 apart from x 38 (38, 174, 310), with
		// rows 24 apart from y 16. a, b and c fill the first row and d starts the second at 38,40.
		assertEquals(Arrays.asList("a 38,16", "b 174,16", "c 310,16", "d 38,40"), buttons);
	}

	@Test
	public void anAmuletWithoutListTakesOverSlotZerosButNotWhileTeleporting() {
		activate(HOME, "Home");
		ItemStack first = held();
		Game.rightClick();
		Game.key(1);
		Game.give(new ItemStack(PortalItems.PortalAmulet));
		Game.select(1);
		// The second amulet has no list yet, so it shows and copies the list of the amulet held in
		// slot 0 of the portal inventory, here the first amulet, writing Home into its own tag.
		Game.rightClick();
		assertTrue(Game.draw().contains("[Home]"));
		assertArrayEquals(new int[] { 10, 64, 10, 0 }, held().func_77978_p().func_74759_k("Home"));
		Game.click("Home");
		Game.tick(5);
		Game.select(0);
		Game.rightClick();
		// During the teleport, a right-click with the first amulet opens nothing and leaves slot 0
		// holding the second amulet that started the teleport.
		assertNotSame(first, props().inventory.func_70301_a(0));
		assertSame(Game.player.field_71071_by.func_70301_a(1), props().inventory.func_70301_a(0));
		assertNull(Game.screen());
		// Once the teleport has ended, the first amulet opens its list again.
		Game.tick(200);
		assertEquals(10.5, Game.player.field_70165_t, 0);
		Game.rightClick();
		assertTrue(Game.screen() instanceof GuiPortalBook);
	}

	@Test
	public void theTitleTellsTheXpCost() throws Exception {
		// The defaults cost 10 per teleport and 20 across dimensions. The title sits at 240,6, and
		// each cost mode has its own colour value.
		assertEquals("Portal Gates List (Xp cost: 10, cross dimension: 20) at 240,6 colour ffa500", title());
		// Setting this flag on both the server and the client player makes the cost 0, with the
		// same colour as when XP consumption is off.
		Game.player.field_71075_bZ.field_75098_d = Game.client.field_71075_bZ.field_75098_d = true;
		assertEquals("Portal Gates List (Xp cost: 0) at 240,6 colour ff00", title());
		// Each reload writes only its own line, so this case is distance mode alone and the next
		// is XP consumption off alone.
		load("B:\"Consume Xp by distance\"=true");
		assertEquals("Portal Gates List (Xp cost: by distance) at 240,6 colour ff7c7c", title());
		load("B:\"Consume Xp on teleport\"=false");
		assertEquals("Portal Gates List (Xp cost: 0) at 240,6 colour ff00", title());
	}

	static String title() {
		activate(HOME, "Home");
		Game.rightClick();
		// The first line drawn on the list screen is its title.
		return Game.draw().get(0);
	}

	@Test
	public void theAnimatedTeleportParksTheEquipmentAndGivesItBack() {
		activate(HOME, "Home");
		ItemStack boots = new ItemStack(Items.field_151045_i);
		// The test later checks that the very same stack object comes back from slot 36.
		Game.player.field_71071_by.func_70299_a(36, boots);
		Game.rightClick();
		Game.click("Home");
		// Slot 4 is selected so the test can see the teleport switch the held slot back to 0.
		Game.select(4);
		// The checkpoints fall at 1, 14, 33, 75 and 100 ticks after the click: preparing, held
		// slot reset, initiated with the items parked, arrival with the items returned, then the
		// view and status reset.
		Game.tick(1);
		assertTrue(chat().contains("PREPARING TELEPORT..."));
		assertTrue(Game.seen("sound").contains("brirolor:start"));
		assertEquals(1, Minecraft.func_71410_x().field_71474_y.field_74320_O);
		Game.tick(13);
		assertEquals(0, Game.client.field_71071_by.field_70461_c);
		assertTrue(Game.seen("packet").contains("S09PacketHeldItemChange"));
		Game.tick(19);
		assertTrue(chat().contains("TELEPORT [Home] INITIATED"));
		assertTrue(Game.player.func_82150_aj());
		assertNull(held());
		assertNull(Game.client.func_82169_q(0));
		assertTrue(Game.seen("particle").containsAll(Arrays.asList("SNOW_SHOVEL", "SMOKE_LARGE")));
		Game.tick(42);
		// The arrival point is the gate's block position plus 0.5 on each axis: 10, 64, 10 becomes
		// 10.5, 64.5, 10.5.
		assertEquals(Arrays.asList(10.5, 64.5, 10.5), Arrays.asList(Game.player.field_70165_t, Game.player.field_70163_u, Game.player.field_70161_v));
		assertFalse(Game.player.func_82150_aj());
		assertSame(PortalItems.PortalAmulet, held().func_77973_b());
		// The parked stack is returned as the same instance, not a copy.
		assertSame(boots, Game.player.func_82169_q(0));
		assertTrue(chat().contains("TELEPORT [Home] COMPLETED"));
		assertTrue(Game.seen("sound").contains("brirolor:link"));
		Game.tick(25);
		assertEquals(0, Minecraft.func_71410_x().field_71474_y.field_74320_O);
		assertEquals(0, props().getTeleportStatus());
		// The status returns to 0 on both the server player and the client player.
		assertEquals(0, ExtendedPlayer.get(Game.client).getTeleportStatus());
		assertEquals(Collections.emptyList(), Game.seen("missing"));
	}

	@Test
	public void aFullInventoryAtTheMoveDropsTheParkedAmulet() {
		activate(HOME, "Home");
		// After 40 ticks the amulet is parked, which is why the inventory can be filled around it.
		teleport("Home", 40);
		while (Game.player.field_71071_by.func_70447_i() >= 0) Game.give(new ItemStack(Items.field_151045_i));
		// With no free slot left to return it, the parked amulet ends up as the only item entity
		// in the world, and the flag read by func_82150_aj is cleared anyway.
		Game.tick(60);
		List<Item> dropped = new ArrayList<Item>();
		for (Entity e : Game.player.field_70170_p.entities) if (e instanceof EntityItem) dropped.add(((EntityItem) e).func_92059_d().func_77973_b());
		assertEquals(Collections.singletonList(PortalItems.PortalAmulet), dropped);
		assertFalse(Game.player.func_82150_aj());
	}

	@Test
	public void twoPlayersTeleportingTogetherEachFinishTheirOwn() {
		activate(HOME, "Home");
		// The second player starts at 0.5, 64, 30.5, twenty blocks from the gate along z.
		EntityPlayerMP other = new EntityPlayerMP(Game.server, Game.server.func_71218_a(0), "Other");
		other.func_70012_b(0.5, 64, 30.5, 0.0F, 0.0F);
		// A round trip through NBT gives that player an independent amulet with the same tag, Home
		// included.
		ItemStack amulet = ItemStack.func_77949_a(held().func_77955_b(new NBTTagCompound()));
		other.field_71071_by.func_70299_a(0, amulet);
		amulet.func_77973_b().func_77659_a(amulet, other.field_70170_p, other);
		Game.rightClick();
		Game.click("Home");
		for (int tick = 0; tick < 150; tick++) {
			// The other player's teleport request is handled directly as a server message, ten
			// ticks after the main player's.
			if (tick == 10) new PacketTelePortal().onMessage(new PacketTelePortal("Home"), new MessageContext(other.field_71135_a, Side.SERVER));
			Game.tick(1);
			// The other player's tick events are posted by hand, so both teleports run side by
			// side. Each player must still end at the gate with its own amulet.
			FMLCommonHandler.instance().bus().post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, other));
			FMLCommonHandler.instance().bus().post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, other));
		}
		for (EntityPlayerMP p : new EntityPlayerMP[] { Game.player, other }) {
			assertEquals(Arrays.asList(10.5, 64.5, 10.5), Arrays.asList(p.field_70165_t, p.field_70163_u, p.field_70161_v));
			assertFalse(p.func_82150_aj());
			assertSame(PortalItems.PortalAmulet, p.func_70694_bm().func_77973_b());
		}
	}

	@Test
	public void withoutAnimationTheTeleportRunsAtOnce() throws Exception {
		// With the animation off, one tick after the click is enough to arrive, no preparing line
		// appears, and the status is already back to 0.
		load("B:\"Teleport Animation\"=false");
		activate(HOME, "Home");
		teleport("Home", 1);
		assertEquals(10.5, Game.player.field_70165_t, 0);
		assertTrue(chat().contains("TELEPORT [Home] COMPLETED"));
		assertFalse(chat().contains("PREPARING TELEPORT..."));
		assertEquals(0, props().getTeleportStatus());
	}

	@Test
	public void aTeleportAcrossDimensionsCostsTwentyAndKeepsTheRest() {
		activate(HOME, "Home");
		// Dimension -1 with 100 XP: the cross-dimension cost of 20 leaves 80, and a respawn packet
		// is recorded.
		Game.moveTo(-1, 0.5, 64, 0.5);
		Game.giveXp(100);
		teleport("Home", 100);
		assertEquals(0, Game.player.field_71093_bK);
		assertEquals(0, Game.client.field_71093_bK);
		assertEquals(Arrays.asList(10.5, 64.5, 10.5), Arrays.asList(Game.player.field_70165_t, Game.player.field_70163_u, Game.player.field_70161_v));
		assertEquals(80, Game.player.field_71067_cb);
		assertTrue(Game.seen("packet").contains("S07PacketRespawn"));
	}

	@Test
	public void aTeleportCostsTenOrTheDistance() throws Exception {
		activate(HOME, "Home");
		Game.giveXp(100);
		// Fixed cost: 100 minus 10 leaves 90.
		teleport("Home", 100);
		assertEquals(90, Game.player.field_71067_cb);
		load("B:\"Consume Xp by distance\"=true");
		activate(HOME, "Home");
		// In distance mode, from 0.5, 64, 30.5 to the gate at 10.5, 64.5, 10.5, the charge comes
		// to 30, taking 100 down to 70.
		Game.moveTo(0, 0.5, 64, 30.5);
		Game.giveXp(100);
		teleport("Home", 100);
		assertEquals(70, Game.player.field_71067_cb);
		load();
		activate(HOME, "Home");
		// Level 1 and no XP given: the teleport still runs, the level drops to 0 and the food
		// reads 10 afterwards.
		Game.player.field_71068_ca = 1;
		teleport("Home", 100);
		assertEquals(0, Game.player.field_71068_ca);
		assertEquals(10, Game.player.func_71024_bL().func_75116_a());
	}

	@Test
	public void shortOfXpFoodAndHeartsPayAndTooLittleHealthIsRefused() {
		activate(HOME, "Home");
		// With 5 XP against a cost of 10, the teleport still happens. XP goes to 0, food reads 10,
		// and health reads 14 on both server and client.
		Game.giveXp(5);
		teleport("Home", 100);
		assertEquals(10.5, Game.player.field_70165_t, 0);
		assertEquals(0, Game.player.field_71067_cb);
		assertEquals(10, Game.player.func_71024_bL().func_75116_a());
		assertEquals(14.0F, Game.player.func_110143_aJ(), 0);
		assertEquals(14.0F, Game.client.func_110143_aJ(), 0);
		Game.moveTo(0, 0.5, 64, 0.5);
		// At health 6 the teleport is refused, and the player stays at x 0.5.
		Game.player.func_70606_j(6.0F);
		teleport("Home", 100);
		assertTrue(chat().contains("Unable teleport, not enough Xp or Health."));
		assertEquals(0.5, Game.player.field_70165_t, 0);
	}

	@Test
	public void aMissingTargetGateDropsTheName() {
		activate(HOME, "Home");
		activate(new BlockPos(20, 64, 10), "Far");
		// Teleporting to a broken gate reports failure and removes its name from the amulet,
		// leaving only Far.
		Game.breakBlock(HOME);
		teleport("Home", 100);
		assertTrue(chat().contains("TELEPORT [Home] UNCOMPLETE or Portal Gate not found."));
		assertFalse(chat().contains("TELEPORT [Home] COMPLETED"));
		assertEquals(Collections.singleton("Far"), held().func_77978_p().func_150296_c());
	}

	@Test
	public void aPlayerWhoIsNoPatronIsAskedOnSomeTeleports() throws Exception {
		load("B:\"Teleport Animation\"=false");
		activate(HOME, "Home");
		Game.giveXp(1000);
		// The same twenty instant teleports for a player missing from the patron list must bring
		// the request at least once.
		for (int i = 0; i < 20; i++) teleport("Home", 1);
		assertTrue(chat().contains("and to enjoy further 'Patreon' features. THANK YOU ;-)"));
	}

	@Test
	public void sneakingOnAGateOpensTheListAndTheTeleportIsFree() {
		activate(HOME, "Home");
		activate(new BlockPos(20, 64, 10), "Far");
		// The player stands over the Far gate at 20, 64, 10.
		Game.moveTo(0, 20.5, 64, 10.5);
		Game.giveXp(50);
		Game.sneak(true);
		// Sneaking for 30 ticks does not open the list.
		Game.tick(30);
		assertNull(Game.screen());
		// The 31st tick opens it, and the title then shows a cost of 0. The later teleport to Home
		// leaves all 50 XP.
		Game.tick(1);
		assertTrue(Game.screen() instanceof GuiPortalBook);
		assertEquals("Portal Gates List (Xp cost: 0) at 240,6 colour ff00", Game.draw().get(0));
		Game.sneak(false);
		Game.click("Home");
		Game.tick(100);
		assertEquals(10.5, Game.player.field_70165_t, 0);
		assertEquals(50, Game.player.field_71067_cb);
	}

	@Test
	public void theBlocksAreThinHardSlabsAndTheGateGlowsSoundsAndDropsAPlate() {
		for (Block block : new Block[] { PortalBlocks.PortalGate, PortalBlocks.PortalPlate }) {
			assertFalse(block.func_149686_d() || block.func_149662_c());
			// 0.2 is the top of the block bounds.
			assertEquals(0.2, block.field_149756_F, 1e-6);
			assertEquals(10.0F, block.field_149782_v, 0);
			assertEquals("pickaxe 2", block.harvestTool + " " + block.harvestLevel);
		}
		// 12 is (int)(15 × light), which needs a light argument from 0.8 up to just under 0.867.
		assertEquals(12, PortalBlocks.PortalGate.field_149784_t);
		Game.place(PortalBlocks.PortalGate, HOME);
		assertEquals(Collections.singletonList("mob.endermen.portal"), Game.seen("sound"));
		// Particles per tick drop by 2 for each step of field_74362_aa: 4, 2 and 0 for settings 0,
		// 1 and 2.
		for (int setting = 0; setting < 3; setting++) {
			Minecraft.func_71410_x().field_71474_y.field_74362_aa = setting;
			int before = Game.seen("particle").size();
			Game.tick(1);
			assertEquals(4 - 2 * setting, Game.seen("particle").size() - before);
		}
		Game.breakBlock(HOME);
		// Breaking the gate gives back a plate, which lands in inventory slot 1.
		assertSame(Item.func_150898_a(PortalBlocks.PortalPlate), Game.player.field_71071_by.func_70301_a(1).func_77973_b());
	}
}
