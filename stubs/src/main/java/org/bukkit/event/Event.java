// Stand-in for the Bukkit API (not the real one): only what RPGChest and the example call.
package org.bukkit.event;

/** The events of this stand-in can all be cancelled. */
public abstract class Event {

	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		this.cancelled = cancel;
	}
}
