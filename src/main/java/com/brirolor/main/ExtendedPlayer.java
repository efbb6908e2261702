/*
 * Keeps each player's portal state as Forge extended properties and moves it to and from NBT.
 * saveNBTData nests the scalar fields and every non-empty slot in one compound stored under
 * EXT_PROP_NAME, and loadNBTData reads the same keys back, so the two methods must change
 * together. get looks up the instance that ForgeEventHandler registered under that name.
 * SyncPlayerPropsMessage carries a compound saved on one side and loads it on the other.
 */
package com.brirolor.main;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.common.IExtendedEntityProperties;

/**
 * The player's portal state, held on each player as Forge extended properties: the teleport and
 * on-portal status, the position of the plate or gate being named, the current portal name and 9
 * slots (0 the amulet whose list is shown, 1 to 5 the items parked during a teleport).
 */
public class ExtendedPlayer implements IExtendedEntityProperties
{
	/**
	 * One key serves three uses: registration, lookup in get, and the name of the saved
	 * sub-compound. All three must stay equal.
	 */
	public static final String EXT_PROP_NAME = "ExtendedPlayer";

	/**
	 * Save and load both loop up to the inventory's own size, so changing the 9 changes how many
	 * Slot keys are written and read.
	 */
	public final InventoryBasic inventory = new InventoryBasic("Portals", false, 9);

	private int teleportStatus = 0;
	private int onPortalStatus = 0;
	/**
	 * A block position is kept as three separate ints, saved under ArrayX, ArrayY and ArrayZ.
	 */
	private int arrayX = 0;
	private int arrayY = 0;
	private int arrayZ = 0;
	private String currentPortalName = "";

	/** FMLEventHandler's teleport step counter and particle flags, kept for each player. */
	public int waitTeleport = 0;
	/**
	 * These three flags and waitTeleport are not saved or synced by the NBT methods below; they
	 * exist only in memory on the side that sets them.
	 */
	public boolean startSmokeParticles = false;
	public boolean startPortalParticles = false;
	public boolean startMagicParticles = false;

	public static ExtendedPlayer get(EntityPlayer player)
	{
		// Only players get the properties in ForgeEventHandler, so for any other entity the lookup
		// finds nothing to cast.
		return (ExtendedPlayer) player.getExtendedProperties(EXT_PROP_NAME);
	}

	@Override
	public void saveNBTData(NBTTagCompound compound)
	{
		NBTTagCompound properties = new NBTTagCompound();
		properties.func_74768_a("TeleportStatus", teleportStatus);
		properties.func_74768_a("OnPortalStatus", onPortalStatus);
		properties.func_74768_a("ArrayX", arrayX);
		properties.func_74768_a("ArrayY", arrayY);
		properties.func_74768_a("ArrayZ", arrayZ);
		properties.func_74778_a("CurrentPortalName", currentPortalName);
		// An empty slot writes no key at all, and load turns that absence back into null.
		for (int i = 0; i < inventory.func_70302_i_(); i++) {
			if (inventory.func_70301_a(i) != null) {
				properties.func_74782_a("Slot" + i, inventory.func_70301_a(i).func_77955_b(new NBTTagCompound()));
			}
		}
		compound.func_74782_a(EXT_PROP_NAME, properties);
	}

	@Override
	public void loadNBTData(NBTTagCompound compound)
	{
		NBTTagCompound properties = compound.func_74775_l(EXT_PROP_NAME);
		teleportStatus = properties.func_74762_e("TeleportStatus");
		onPortalStatus = properties.func_74762_e("OnPortalStatus");
		arrayX = properties.func_74762_e("ArrayX");
		arrayY = properties.func_74762_e("ArrayY");
		arrayZ = properties.func_74762_e("ArrayZ");
		currentPortalName = properties.func_74779_i("CurrentPortalName");
		for (int i = 0; i < inventory.func_70302_i_(); i++) {
			// Every slot is overwritten: a slot with no Slot key is cleared to null, so a load
			// replaces the whole inventory rather than merging into it.
			inventory.func_70299_a(i, properties.func_74764_b("Slot" + i) ? ItemStack.func_77949_a(properties.func_74775_l("Slot" + i)) : null);
		}
	}

	/**
	 * No setup is needed, because the fields start at their declared defaults.
	 */
	@Override
	public void init(Entity entity, World world)
	{
	}

	public int getTeleportStatus() { return teleportStatus; }
	public void setTeleportStatus(int status) { teleportStatus = status; }
	public int getOnPortalStatus() { return onPortalStatus; }
	public void setOnPortalStatus(int status) { onPortalStatus = status; }
	public int getArrayX() { return arrayX; }
	public void setArrayX(int x) { arrayX = x; }
	public int getArrayY() { return arrayY; }
	public void setArrayY(int y) { arrayY = y; }
	public int getArrayZ() { return arrayZ; }
	public void setArrayZ(int z) { arrayZ = z; }
	public String getCurrentPortalName() { return currentPortalName; }
	public void setCurrentPortalName(String name) { currentPortalName = name; }
}
