// Stand-in for the Bukkit API (not the real one): only what RPGChest and the example call.
package org.bukkit.event.entity;

import org.bukkit.block.Block;
import org.bukkit.event.block.BlockEvent;

public class EntityChangeBlockEvent extends BlockEvent {

	public EntityChangeBlockEvent(Block block) {
		super(block);
	}
}
