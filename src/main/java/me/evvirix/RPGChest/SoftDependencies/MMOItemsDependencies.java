/*
 * Turns an MMOItems type name and item ID into a newly built ItemStack.
 */
package me.evvirix.RPGChest.SoftDependencies;

import net.Indyuce.mmoitems.MMOItems;
import net.Indyuce.mmoitems.api.item.MMOItem;
import net.Indyuce.mmoitems.manager.ItemManager;

import org.bukkit.inventory.ItemStack;

public class MMOItemsDependencies {

	public static ItemStack getMIItem(String type, String ID){
    	ItemManager itemManager = MMOItems.plugin.getItems();
    	// Type names are upper-cased first, so tables may write them in any case.
    	MMOItem MIItem = itemManager.getMMOItem(MMOItems.plugin.getTypes().get(type.toUpperCase()), ID);
    	return(MIItem.newBuilder().build());
    }
	
}
