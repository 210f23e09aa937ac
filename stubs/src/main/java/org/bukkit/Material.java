// Stand-in for the Bukkit API (not the real one): the materials the plugin, its data files, the
// example and the tests name.
package org.bukkit;

public enum Material {
	AIR, STONE, CHEST, TRAPPED_CHEST, DISPENSER, DROPPER, HOPPER, POTION, BREAD, GOLD_INGOT, IRON_SWORD, DIAMOND_SWORD;

	/** Looser than valueOf: any case, and spaces for underscores; null when nothing matches. */
	public static Material matchMaterial(String name) {
		try {
			return valueOf(name.trim().toUpperCase().replaceAll("\\s+", "_"));
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
}
