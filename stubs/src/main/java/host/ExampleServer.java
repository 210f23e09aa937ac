// Stand-in for the game server (not a real one): the example that loads RPGChest and plays typed lines.
package host;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Collections;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockBurnEvent;
import org.bukkit.event.block.BlockExplodeEvent;
import org.bukkit.event.block.BlockIgniteEvent;
import org.bukkit.event.block.BlockPistonExtendEvent;
import org.bukkit.event.entity.EntityChangeBlockEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * Loads the stand-ins named as arguments (MythicMobs, MMOItems, SkillAPI), then RPGChest from its
 * plugin.yml, with target/server as the server folder, and reads lines until end of input:
 * /command, console command, place X Y Z MATERIAL, look X Y Z, click X Y Z, break|burn|ignite|
 * explode|boom|piston|change X Y Z (explode: a block explosion that also destroys the six blocks
 * beside it), version TEXT (the server's version string), level N, op, deop, inv.
 */
public class ExampleServer {

	public static void main(String[] args) throws Exception {
		Host host = new Host(new File("target/server"));
		for (String name : args) {
			host.loadStandIn(name);
		}
		host.loadPlugin();
		host.enable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			if (!line.trim().isEmpty()) {
				System.out.println("> " + line);
				try {
					play(host, line.trim());
				} catch (RuntimeException e) {
					System.out.println("[Server] " + e);
				}
			}
		}
		host.disable();
	}

	private static void play(Host host, String line) {
		String[] words = line.split(" +");
		HostPlayer player = host.player;
		if (line.startsWith("/")) {
			host.dispatchCommand(player, line.substring(1));
		} else if (words[0].equals("console")) {
			host.dispatchCommand(host.console, line.substring("console".length()));
		} else if (words[0].equals("version")) {
			host.version = line.substring("version".length()).trim();
		} else if (words[0].equals("level")) {
			player.level = Integer.parseInt(words[1]);
		} else if (words[0].equals("op") || words[0].equals("deop")) {
			player.op = words[0].equals("op");
		} else if (words[0].equals("inv")) {
			System.out.println("Inventory: " + player.getInventory().items());
		} else {
			HostBlock block = host.block(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
			if (words[0].equals("place")) {
				block.type = Material.valueOf(words[4].toUpperCase());
			} else if (words[0].equals("look")) {
				player.target = block;
			} else if (words[0].equals("click")) {
				PlayerInteractEvent click = new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, block);
				host.callEvent(click);
				System.out.println(click.isCancelled() ? "The click was cancelled."
						: "Opened \"" + block.getCustomName() + "\": " + block.getInventory().items());
			} else {
				Event event = event(words[0], block, player, host);
				host.callEvent(event);
				System.out.println(words[0] + " cancelled: " + event.isCancelled());
			}
		}
	}

	private static Event event(String name, Block block, HostPlayer player, Host host) {
		switch (name) {
		case "break":
			return new BlockBreakEvent(block, player);
		case "burn":
			return new BlockBurnEvent(block);
		case "ignite":
			return new BlockIgniteEvent(block);
		case "explode":
			Location at = block.getLocation();
			int x = (int) at.getX(), y = (int) at.getY(), z = (int) at.getZ();
			return new BlockExplodeEvent(block, Arrays.<Block>asList(block, host.block(x - 1, y, z), host.block(x + 1, y, z),
					host.block(x, y - 1, z), host.block(x, y + 1, z), host.block(x, y, z - 1), host.block(x, y, z + 1)));
		case "boom":
			return new EntityExplodeEvent(Collections.singletonList(block));
		case "piston":
			return new BlockPistonExtendEvent(Collections.singletonList(block));
		case "change":
			return new EntityChangeBlockEvent(block);
		default:
			throw new IllegalArgumentException("unknown line: " + name);
		}
	}
}
