// Stand-in for the Bukkit API (not the real one): only what RPGChest and the example call.
package org.bukkit.event.block;

import org.bukkit.block.Block;

public class BlockExplodeEvent extends BlockEvent {

	public BlockExplodeEvent(Block block) {
		super(block);
	}
}
