// Stand-in for the Bukkit API (not the real one): only what RPGChest and the example call.
package org.bukkit.event.block;

import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.event.Event;

public class BlockPistonExtendEvent extends Event {

	private final List<Block> blocks;

	public BlockPistonExtendEvent(List<Block> blocks) {
		this.blocks = blocks;
	}

	/** The blocks the piston pushes. */
	public List<Block> getBlocks() {
		return blocks;
	}
}
