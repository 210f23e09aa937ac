// Stand-in for the Bukkit API (not the real one): only what RPGChest and the example call.
package org.bukkit.block;

import org.bukkit.inventory.Inventory;

public interface Chest extends BlockState {

	void setCustomName(String name);

	String getCustomName();

	Inventory getInventory();
}
