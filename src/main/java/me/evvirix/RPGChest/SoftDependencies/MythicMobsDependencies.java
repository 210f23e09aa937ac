/*
 * Looks up a MythicMobs item by its internal name and converts it to a Bukkit ItemStack, returning
 * null when the MythicMobs hook is absent or no item matches.
 */
package me.evvirix.RPGChest.SoftDependencies;

import io.lumine.xikage.mythicmobs.MythicMobs;
import io.lumine.xikage.mythicmobs.adapters.AbstractItemStack;
import io.lumine.xikage.mythicmobs.adapters.bukkit.BukkitAdapter;
import io.lumine.xikage.mythicmobs.items.MythicItem;

import java.util.Iterator;

import me.evvirix.RPGChest.RPGChest;

import org.bukkit.inventory.ItemStack;

public class MythicMobsDependencies {

	public static ItemStack getMMItem(String MMItemID){
    	if(RPGChest.getMMAPI() != null){
	    	Iterator<MythicItem> iterator = MythicMobs.inst().getItemManager().getItems().iterator();
	        while(iterator.hasNext()){
	        	MythicItem listedItem = iterator.next();
	            // Matching is exact and case-sensitive; the first match is generated with amount
	            // 1, which TableManager then replaces with a rolled amount.
	            if(listedItem.getInternalName().equals(MMItemID)){
	            	MythicItem MMItem = MythicMobs.inst().getItemManager().getItem(MMItemID).get();
	            	AbstractItemStack AbsItem = MMItem.generateItemStack(1);
	            	return(BukkitAdapter.adapt(AbsItem));
	            }
	        }
    	}
    	
    	return(null);
    }
}
