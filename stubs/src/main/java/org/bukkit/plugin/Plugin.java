// Stand-in for the Bukkit API (not the real one): only what RPGChest and the example call.
package org.bukkit.plugin;

public interface Plugin {

	void onEnable();

	void onDisable();
}
