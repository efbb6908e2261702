/*
 * Creates and registers the single PortalAmulet item, binds its inventory model, and defines the
 * BriroLor creative tab that shows it. mainRegistry runs initItems before registerItems because
 * registration reads the static field, which is null until initItems assigns it.
 */
package com.brirolor.items;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class PortalItems
{

    //Item declaration
    public static Item PortalAmulet;
    
    
    public static void mainRegistry(){
     initItems();
     registerItems();
    }
	
    public static void initItems(){    
        // brirolorTab already exists here, because static fields are set when the class
        // initialises, before any static method runs.
        PortalAmulet = new PortalAmulet().func_77637_a(brirolorTab).func_77655_b("PortalAmulet");
        
    }
    
    //Creative Tab
    public static CreativeTabs brirolorTab = new CreativeTabs( "BriroLor"){
		@Override
		public Item func_78016_d() {
			// The icon is looked up through the item's id each time it is requested, so it finds
			// the item assigned later by initItems.
			return Item.func_150899_d(Item.func_150891_b(PortalItems.PortalAmulet));
		}
	};
            
    public static void registerItems(){
    	
    	GameRegistry.registerItem(PortalAmulet, "PortalAmulet");
        
     }
    
  //Renders registry
    	public static void registerRenders()
    	{
    		// Uses the client Minecraft instance, so it needs the client side and must run after
    		// initItems.
    		registerRender(PortalAmulet);
    	}
    	
    	public static void registerRender(Item item){
    		// Drops the first five characters of the unlocalized name. A five-character prefix
    		// plus "PortalAmulet" gives "brirolor:PortalAmulet".
    		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(item, 0, new ModelResourceLocation("brirolor:"+item.func_77658_a().substring(5), "inventory"));	
    	}

}
