package me.evvirix.RPGChest;

import host.Host;
import host.HostBlock;
import host.HostPlayer;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import me.evvirix.RPGChest.mechanics.Cooldown;

import org.bukkit.Material;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * Runs RPGChest in the stand-in host, loaded from its plugin.yml as a server loads it, with a
 * fresh server folder for each test.
 */
public abstract class PluginTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	protected Host host;
	protected HostPlayer player;

	/** Writes a data file of a plugin before the server starts. */
	protected void write(String plugin, String name, String yaml) throws IOException {
		File file = new File(folder.getRoot(), "plugins/" + plugin + "/" + name);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), yaml.getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * Calling this again within a test makes a new host and player on the same folder, so saved
	 * files carry over and in-memory state does not.
	 */
	protected void start(String... standIns) throws Exception {
		host = new Host(folder.getRoot());
		for (String name : standIns) {
			host.loadStandIn(name);
		}
		host.loadPlugin();
		host.enable();
		player = host.player;
		// The cooldown list is static and outlives the host, so it is cleared here.
		Cooldown.containerList.clear();
	}

	/** Runs a command line as the player and gives the last message the player got. */
	protected String say(String commandLine) {
		host.dispatchCommand(player, commandLine);
		// Null when the player got no message at all.
		return player.messages.isEmpty() ? null : player.messages.get(player.messages.size() - 1);
	}

	/** Places a chest at x 64 0, which the player then looks at. */
	protected HostBlock chest(int x) {
		HostBlock block = host.block(x, 64, 0);
		block.type = Material.CHEST;
		// Commands act on the block the player targets.
		player.target = block;
		return block;
	}
}
