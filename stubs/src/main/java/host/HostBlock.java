// Stand-in for the game server (not a real one): the host that the example and the tests run the plugin in.
package host;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;

/** A block that is its own state, so that a chest's state holds the block's live inventory. */
public class HostBlock implements Block, Chest {

	private final Location location;
	public Material type;
	private final HostInventory inventory = new HostInventory(27);
	private String customName;
	private String pendingName;

	public HostBlock(Location location, Material type) {
		this.location = location;
		this.type = type;
	}

	public Material getType() {
		return type;
	}

	public Location getLocation() {
		return location;
	}

	/**
	 * Always true, even after the type changes; Bukkit gives false then.
	 */
	public HostBlock getState() {
		return this;
	}

	public HostInventory getInventory() {
		return inventory;
	}

	/** Shows on the block once update is called. */
	public void setCustomName(String name) {
		pendingName = name;
	}

	public String getCustomName() {
		return customName;
	}

	public boolean update() {
		customName = pendingName;
		return true;
	}
}
