// Stand-in for the Bukkit API (not the real one): only what RPGChest and the example call.
package org.bukkit.inventory;

import java.util.HashMap;

public interface Inventory {

	/** Puts the items in the first slots and empties every slot past them. */
	void setStorageContents(ItemStack[] items);

	/** Puts each item in a free slot; what finds none is returned by its index. */
	HashMap<Integer, ItemStack> addItem(ItemStack... items);
}
