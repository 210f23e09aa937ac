// Stand-in for the Bukkit API (not the real one): only what RPGChest and the example call.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

public interface Block {

	Material getType();

	Location getLocation();

	BlockState getState();
}
