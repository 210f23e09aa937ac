// Stand-in for the Bukkit API (not the real one): only what RPGChest and the example call.
package org.bukkit.inventory;

public enum ItemFlag {
	/**
	 * Only HIDE_ENCHANTS exists in this stub; Bukkit's ItemFlag has more constants.
	 */
	HIDE_ENCHANTS
}
