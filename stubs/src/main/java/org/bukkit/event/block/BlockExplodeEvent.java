// Stand-in for the Bukkit API (not the real one): only what RPGChest and the example call.
package org.bukkit.event.block;

import java.util.List;

import org.bukkit.block.Block;

public class BlockExplodeEvent extends BlockEvent {

	private final List<Block> blocks;

	public BlockExplodeEvent(Block block, List<Block> blocks) {
		super(block);
		this.blocks = blocks;
	}

	/** The blocks the explosion destroys. */
	public List<Block> blockList() {
		return blocks;
	}
}
