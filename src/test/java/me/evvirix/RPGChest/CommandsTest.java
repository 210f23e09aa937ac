/*
 * Drives the /rpgc command through the host as the player and checks each reply by the end of the
 * last message received, then checks the saved data through the managers and the container file.
 * Each test calls start(), which builds a new host and enables the plugin again; the names passed
 * to start choose which optional plugins are present. The player needs op for every sub-command,
 * and the last test shows the refusals for a player without op and for the console.
 */
package me.evvirix.RPGChest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import me.evvirix.RPGChest.Managers.ContainerManager;
import me.evvirix.RPGChest.Managers.TableManager;
import me.evvirix.RPGChest.mechanics.Cooldown;

import host.HostBlock;

import org.bukkit.Material;
import org.junit.Test;

public class CommandsTest extends PluginTest {

	@Test
	public void enableRegistersTheCommandAndDetectsDependencies() throws Exception {
		// No names are given, so none of the optional plugins is loaded and all three getters
		// return null.
		start();
		assertTrue(say("rpgc").endsWith("Valid sub-commands: §9container, §aitems, §9reload. §7Alias: rpgc."));
		// Both command names produce the same reply, so the alias reaches the same command.
		assertEquals(say("rpgc"), say("rpgchest"));
		assertNull(RPGChest.getMMAPI());
		assertNull(RPGChest.getMI());
		assertNull(RPGChest.getSkillAPI());

		// A second start builds a new host and runs onEnable again, which fills the static getters
		// now that all three plugins are loaded.
		start("MythicMobs", "MMOItems", "SkillAPI");
		assertNotNull(RPGChest.getMMAPI());
		assertNotNull(RPGChest.getMI());
		assertNotNull(RPGChest.getSkillAPI());
	}

	@Test
	public void containerCreateRegistersAndSavesTheTargetedChest() throws Exception {
		start();
		player.op = true;
		// create acts on the block the player targets, so the chest is placed at x 1 and the
		// player is aimed at it first.
		HostBlock chest = chest(1);
		assertTrue(say("rpgc container create c1 common").endsWith("Successfully set the chest §9c1§a."));
		assertEquals("c1", ContainerManager.getRPGContainer(chest));
		// The file is read again from disk so the assertions prove create saved it, not only
		// changed the copy in memory.
		RPGChest.fileManager.reloadContainerFile();
		assertEquals("common", RPGChest.fileManager.container.getString("c1.table"));
		assertEquals("chest", RPGChest.fileManager.container.getString("c1.type"));

		// The player still targets chest 1, so c2 is refused there; "c" is accepted as short for
		// container.
		assertTrue(say("rpgc c create c2 village").endsWith("This container is already an RPGChest."));
		chest(2);
		assertTrue(say("rpgc c create c2 village").endsWith("Successfully set the chest §9c2§a."));
		// Because village is a group, create stores it under group and writes no table key.
		assertEquals("village", RPGChest.fileManager.container.getString("c2.group"));
		assertFalse(RPGChest.fileManager.container.contains("c2.table"));
	}

	@Test
	public void containerCreateRefusesHarmlessMistakes() throws Exception {
		start();
		player.op = true;
		String notContainer = "§cYou must target a valid container before using this command.";
		// No block has been placed yet, so nothing valid is targeted.
		assertTrue(say("rpgc c create c1 common").endsWith(notContainer));
		host.version = "git-Spigot (MC: 1.13.2)";
		// The same refusal holds when the server reports a 1.13.2 version string.
		assertTrue(say("rpgc c create c1 common").endsWith(notContainer));
		// The player is aimed at x 1, but the block there is turned to stone, which is not one of
		// the accepted container types.
		chest(1).type = Material.STONE;
		assertTrue(say("rpgc c create c1 common").endsWith(notContainer));
		// chest(1) returns the same block from the host and sets it back to a chest, so the next
		// refusals come from the arguments alone.
		chest(1);
		assertTrue(say("rpgc c create").endsWith("Please specify a container name."));
		assertTrue(say("rpgc c create c1").endsWith("Please specify a table or group name."));
		assertTrue(say("rpgc c create c1 nothing").endsWith("Unknown table or group name."));
		assertTrue(say("rpgc c").endsWith("Valid sub-commands: §9create, §aremove, §9condition."));
		// None of the refused attempts left c1 registered.
		assertFalse(ContainerManager.isContainer("c1"));
	}

	@Test
	public void containerRemoveForgetsTheChest() throws Exception {
		start();
		player.op = true;
		HostBlock chest = chest(1);
		say("rpgc c create c1 common");
		assertTrue(say("rpgc container remove c1").endsWith("Successfully removed the container §9c1§a."));
		// A block that is no longer registered maps to an empty name rather than null.
		assertEquals("", ContainerManager.getRPGContainer(chest));
		// "r" is short for remove, and removing c1 a second time is refused.
		assertTrue(say("rpgc c r c1").endsWith("Unknown container name."));
		assertTrue(say("rpgc c r").endsWith("Please specify a container name."));
	}

	@Test
	public void conditionsAreAddedAndRemoved() throws Exception {
		start();
		player.op = true;
		chest(1);
		say("rpgc c create c1 common");
		assertTrue(say("rpgc c condition c1 add level 5").endsWith("Condition successfully set."));
		assertEquals(5, RPGChest.fileManager.container.getInt("c1.conditions.level"));
		// The skill-level condition is refused while SkillAPI is absent, and nothing is stored for
		// it.
		assertTrue(say("rpgc c condition c1 add skill-level 3").endsWith("SkillAPI is not installed on the server."));
		assertTrue(say("rpgc c condition c1 remove level").endsWith("Successfully removed the condition."));
		assertFalse(RPGChest.fileManager.container.contains("c1.conditions.level"));
		assertTrue(say("rpgc c condition c9 add level 5").endsWith("That container does not exist."));

		// The new host has a new player without op; c1 survives the restart only because create
		// saved the container file.
		start("SkillAPI");
		player.op = true;
		assertTrue(say("rpgc c condition c1 add skill-level 3").endsWith("Condition successfully set."));
		assertEquals(3, RPGChest.fileManager.container.getInt("c1.conditions.skill-level"));
	}

	@Test
	public void itemsListGetAndTable() throws Exception {
		start();
		player.op = true;
		assertTrue(say("rpgc items list").endsWith("Item list: §9[Knight_Sword]."));
		say("rpgc items get Knight_Sword");
		// get puts the item in the first slot of the player's empty inventory.
		assertEquals(Material.IRON_SWORD, player.inventory.items().get(0).getType());
		assertTrue(say("rpgc i g Nothing").endsWith("This item does not exist."));
		assertTrue(say("rpgc i table common").endsWith("Items randomly received."));
		// More than one stack means the drawn table items were added after the sword.
		assertTrue(player.inventory.items().size() > 1);
		assertTrue(say("rpgc i t nothing").endsWith("Unknown table name."));
		assertTrue(say("rpgc i t").endsWith("Please specify the table name."));
	}

	@Test
	public void reloadReadsTheFilesAgainAndClearsCooldowns() throws Exception {
		start();
		player.op = true;
		chest(1);
		say("rpgc c create c1 common");
		// A current timestamp puts c1 in cooldown so the reload can be seen clearing it.
		Cooldown.setContainerCooldown("c1", System.currentTimeMillis());
		// tables.yml is replaced after the server started, so only a fresh read can know fresh and
		// forget common.
		write("RPGChest", "tables.yml", "fresh:\n  Min: 1\n  Max: 1\n  Items: {}\n");
		assertTrue(say("rpgc reload").endsWith("Successfully reloaded the plugin."));
		assertTrue(TableManager.isValid("fresh"));
		assertFalse(TableManager.isValid("common"));
		assertFalse(Cooldown.isInCooldown("c1"));
	}

	@Test
	public void refusesPlayersWithoutPermissionAndTheConsole() throws Exception {
		start();
		String refused = "§cYou don't have the permission to run this command.";
		// Without op, each sub-command is refused.
		assertTrue(say("rpgc reload").endsWith(refused));
		assertTrue(say("rpgc items list").endsWith(refused));
		assertTrue(say("rpgc container create c1 common").endsWith(refused));

		List<String> console = new ArrayList<String>();
		// The console check in PlayerCommand.execute comes before the sub-command runs, so the
		// console gets the players-only reply instead of the permission refusal.
		host.dispatchCommand(console::add, "rpgc reload");
		assertTrue(console.get(0).endsWith("Only players can use this command."));
	}
}
