// Stand-in for the Bukkit API (not the real one): only what RPGChest and the example call.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public interface Server {

	PluginManager getPluginManager();

	World getWorld(String name);

	String getVersion();
}
