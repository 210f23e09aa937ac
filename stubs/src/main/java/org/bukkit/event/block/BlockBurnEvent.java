// Stand-in for the Bukkit API (not the real one): only what RPGChest and the example call.
package org.bukkit.event.block;

import org.bukkit.block.Block;

public class BlockBurnEvent extends BlockEvent {

	public BlockBurnEvent(Block block) {
		super(block);
	}
}
