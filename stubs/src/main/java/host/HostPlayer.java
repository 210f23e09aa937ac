// Stand-in for the game server (not a real one): the host that the example and the tests run the plugin in.
package host;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

/** Permissions are granted to operators only, as for permissions no plugin declares. */
public class HostPlayer implements Player {

	private final String name;
	private final Host host;
	public int level;
	public boolean op;
	public HostBlock target;
	public final HostInventory inventory = new HostInventory(36);
	public final List<String> messages = new ArrayList<String>();

	public HostPlayer(String name, Host host) {
		this.name = name;
		this.host = host;
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[" + name + "] " + message);
	}

	public int getLevel() {
		return level;
	}

	public boolean isOp() {
		return op;
	}

	public boolean hasPermission(String permission) {
		return op;
	}

	public HostInventory getInventory() {
		return inventory;
	}

	/**
	 * Both arguments are ignored; Bukkit stops at maxDistance and sees through the transparent
	 * set.
	 */
	public Block getTargetBlock(Set<Material> transparent, int maxDistance) {
		return target != null ? target : new HostBlock(new Location(host.world, 0, 0, 0), Material.AIR);
	}

	/** Null when the player looks at nothing or at air, as the exact ray trace passes through air. */
	public Block getTargetBlockExact(int maxDistance) {
		return target != null && target.type != Material.AIR ? target : null;
	}
}
