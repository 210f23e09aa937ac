// Stand-in for the Bukkit API (not the real one): only what RPGChest and the example call.
package org.bukkit.plugin;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;

public interface PluginManager {

	/** The plugin of that plugin.yml name, or null. */
	Plugin getPlugin(String name);

	/** Every @EventHandler method of the listener, private ones too, gets the events of its parameter's type. */
	void registerEvents(Listener listener, Plugin plugin);

	void callEvent(Event event);
}
