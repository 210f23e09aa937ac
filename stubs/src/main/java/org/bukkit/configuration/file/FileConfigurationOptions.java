// Stand-in for the Bukkit API (not the real one): only what RPGChest and the example call.
package org.bukkit.configuration.file;

public class FileConfigurationOptions {

	/** The stand-in's FileConfiguration already reads a missing path from its defaults, so nothing is copied. */
	public FileConfigurationOptions copyDefaults(boolean value) {
		return this;
	}
}
