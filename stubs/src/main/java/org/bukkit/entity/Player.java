// Stand-in for the Bukkit API (not the real one): only what RPGChest and the example call.
package org.bukkit.entity;

import java.util.Set;

import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public interface Player extends CommandSender, OfflinePlayer {

	int getLevel();

	boolean isOp();

	boolean hasPermission(String name);

	PlayerInventory getInventory();

	/** The block in sight, air when there is none. */
	Block getTargetBlock(Set<Material> transparent, int maxDistance);

	/** The block in sight, null when there is none. */
	Block getTargetBlockExact(int maxDistance);
}
