/*
 * Registers the mod's items, blocks, recipes, packets and proxy events at pre-init, then at init
 * loads four config options and registers renders and English names. The static Property fields
 * keep the config handles so packet handlers can read the current values each time they run; they
 * are null until Init has run. The class also holds static flags that VersionChecker writes, and
 * XP helpers that work directly on the player's level, bar and total fields. removeXP and enoughXP
 * both rebuild field_71067_cb from level and bar first when it reads 0.
 */
package com.brirolor.main;

import com.brirolor.blocks.PortalBlocks;
import com.brirolor.items.PortalItems;
import com.brirolor.packets.PacketDispatcher;
import com.brirolor.proxy.IProxy;

import java.io.File;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.common.config.Property;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.ModMetadata;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.LanguageRegistry;

@Mod(modid = Properties.modid, name = Properties.name, version = Properties.version, acceptedMinecraftVersions = "[1.8]")

public class BriroLorMod
{
    /**
     * Forge injects the client or the server class depending on the side, so every proxy call
     * below goes to whichever one was chosen.
     */
    @SidedProxy(clientSide="com.brirolor.proxy.ClientProxy", serverSide="com.brirolor.proxy.ServerProxy")
    public static IProxy proxy;
    
	@Mod.Metadata
	public static ModMetadata meta;

    // The instance of your mod that Forge uses.
    @Mod.Instance(value = Properties.modid)
    public static BriroLorMod modInstance;

	public static VersionChecker versionChecker;
	public static boolean haveWarnedVersionOutOfDate = false;  
	/**
	 * Set to true by VersionChecker.run when the version file can't be opened or read.
	 */
	public static boolean unrecognisedSite = false;  
	  
	/**
	 * Set to true by VersionChecker.run when a line of the patrons list matches the user name it
	 * checks.
	 */
	public static boolean myPatron = false;  
	public static boolean unrecognisedPatron = false;  
	  
	/**
	 * Filled in Init, so any reader must run after initialisation or it will find null.
	 */
	public static Property consumeFuel;
	public static Property consumeByDist;
	public static Property consumeHealth;
	
	public static Property animTeleport;
	
    @Mod.EventHandler
    public void PreInit(FMLPreInitializationEvent PreEvent) {
        PortalItems.mainRegistry();
        PortalBlocks.mainRegistry();
        CraftingManager.mainRegistry();
        
		// Packet types are registered during pre-init, before the game is running and able to send
		// them.
		PacketDispatcher.registerPackets();
		proxy.registerEvents();
		
    }
    
    @Mod.EventHandler
    public void Init(FMLInitializationEvent event) {
		//  Obtain a config object that refers to the mod configuration file
		Configuration config = new Configuration(new File("config/BriroLor2.cfg"));
		
        // Reads the config file and loads in all values.
		config.load();
		
		// Each get returns the stored value, or creates the entry with the given default when the
		// file lacks it.
		consumeFuel = config.get("General", "Consume Xp on teleport", true);
		consumeFuel.comment = "If true, the teleport consume Xp every use";
		
		consumeByDist = config.get("General", "Consume Xp by distance", false);
		consumeByDist.comment = "If true, the teleport consume Xp regarding the distance";
		
		// Default 3: PacketTelePortal doubles this into a health threshold, so at 3 a teleport is
		// refused at health 6 or less.
		consumeHealth = config.get("General", "Consume Health", 3);
		consumeHealth.comment = "Number of hearts deducted if Xp not enough";
		
		animTeleport = config.get("General", "Teleport Animation", true);
		animTeleport.comment = "If true, the teleport is animated";
		
		// Saving writes back any defaults just created, so after the first run the file lists all
		// four options.
		config.save();
		
        proxy.registerRenders();
        
        LanguageRegistry.instance().addStringLocalization( "item.PortalAmulet.name", "en_US", "Portal Amulet" );
        LanguageRegistry.instance().addStringLocalization( "tile.PortalGate.name", "en_US", "Portal Gate" );
        LanguageRegistry.instance().addStringLocalization( "tile.PortalPlate.name", "en_US", "Portal Plate" );
		LanguageRegistry.instance().addStringLocalization( "itemGroup.BriroLor", "en_US", Properties.name);
   
	}

    @Mod.EventHandler
    public void PostInit(FMLPostInitializationEvent PostEvent) {

        
    }
    
    //--------------------------------------------------------------------
     public static boolean removeXP(EntityPlayer player, int drain, boolean allResidual) {
        // Drains drain points one at a time from the bar field field_71106_cc, lowering
        // field_71067_cb by one per point and stepping field_71068_ca down whenever the bar
        // empties; it returns false with nothing changed when drain exceeds the total, and true
        // otherwise.
        int taken = 0;
        if (player.field_71067_cb == 0)
          player.field_71067_cb = calculatedExperienceTotalFromLevel(player); 
        int expLvl = player.field_71068_ca;
        // With allResidual, a drain larger than the total is cut down to the total, so it takes
        // everything instead of failing.
        if (allResidual && drain > player.field_71067_cb)
          drain = player.field_71067_cb; 
        if (drain <= player.field_71067_cb) {
          // Each outer pass drains what is left of one level's bar; a drain of 0 breaks out of
          // every pass and returns true.
          for (int level = expLvl; level >= 0; level--) {
            while (true) {
              if (taken < drain) {
                // Each point removes 1/func_71050_bK() of the bar: if that returns 10, a bar at
                // 0.5 gives roughly five points before it reaches 0.
                if (player.field_71106_cc > 0.0F) {
                  player.field_71067_cb--;
                  taken++;
                  player.field_71106_cc -= 1.0F / player.func_71050_bK();
                  // Clamped so float rounding can't leave a negative bar.
                  if (player.field_71106_cc < 0.0F)
                    player.field_71106_cc = 0.0F; 
                  if (taken == drain)
                    return true; 
                  continue;
                } 
                // Bar empty: drop one level and refill the bar to 1.0, then break to the next
                // outer pass, which drains that level.
                player.field_71068_ca--;
                player.field_71106_cc = 1.0F;
              } 
              break;
            } 
          } 
          return true;
        } 
        return false;
      }
      
      /**
       * Reports whether drain fits within field_71067_cb, rebuilding that total first when it
       * reads 0, as removeXP does.
       */
      public static boolean enoughXP(EntityPlayer player, int drain) {
        if (player.field_71067_cb == 0)
          player.field_71067_cb = calculatedExperienceTotalFromLevel(player); 
        return (drain <= player.field_71067_cb);
      }
      
      /**
       * Rebuilds the total as the rounded share of the current level's cost covered by the bar,
       * plus the full cost of every lower level: level 2 with the bar at 0.5 gives
       * round(11*0.5)=6, plus 9, plus 7, which is 22.
       */
      private static int calculatedExperienceTotalFromLevel(EntityPlayer player) {
        int exp = Math.round(getExpAtLevel(player.field_71068_ca) * player.field_71106_cc);
        for (int currentLevel = player.field_71068_ca; currentLevel > 0; ) {
          currentLevel--;
          exp += getExpAtLevel(currentLevel);
        } 
        // A negative sum means the int overflowed, so the result is pinned to Integer.MAX_VALUE.
        if (exp < 0)
          exp = Integer.MAX_VALUE; 
        return exp;
      }
      
      /**
       * Points needed to pass a level, in three linear bands: levels 0-15 cost 7+2L (15 gives 37),
       * 16-29 cost 37+5(L-15) (16 gives 42, 29 gives 107), and 30 and up cost 112+9(L-30) (30
       * gives 112).
       */
      private static int getExpAtLevel(int level) {
        if (level > 29)
          return 112 + (level - 30) * 9; 
        if (level > 15)
          return 37 + (level - 15) * 5; 
        return 7 + level * 2;
      }

}
