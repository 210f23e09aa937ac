// Stand-in for the Bukkit API (not the real one): only what RPGChest and the example call.
package org.bukkit.block;

public interface BlockState {

	/** Writes the changes made to this state back to its block. */
	boolean update();
}
