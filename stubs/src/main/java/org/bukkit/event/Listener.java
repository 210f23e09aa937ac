// Stand-in for the Bukkit API (not the real one): only what RPGChest and the example call.
package org.bukkit.event;

public interface Listener {
}
