/*
 * Checks what happens when registered containers are used in the world. A right click refills a
 * chest from its table once the cooldown has passed. Table, cooldown and displayed name are looked
 * up in the container entry, then its group, then a default. Level and skill-level conditions
 * decide whether a click goes through. Break, burn, explode, piston and entity-change events are
 * cancelled only for registered blocks. register() grants op only for the create command, so
 * clicks and breaks run as a normal player.
 */
package me.evvirix.RPGChest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import me.evvirix.RPGChest.Managers.ContainerManager;

import host.HostBlock;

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
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

public class ContainerTest extends PluginTest {

	/**
	 * One table whose single entry always yields exactly three bread, which makes the refill
	 * predictable.
	 */
	private static final String TABLES = "bread:\n  Min: 1\n  Max: 1\n  Items:\n    a: {Material: BREAD, Chance: 1, Min: 3, Max: 3}\n";

	/**
	 * An uncancelled click is how the test sees that the chest opened.
	 */
	private boolean click(HostBlock block) {
		PlayerInteractEvent click = new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, block);
		host.callEvent(click);
		return !click.isCancelled();
	}

	private HostBlock register(int x, String tableOrGroup) {
		HostBlock chest = chest(x);
		player.op = true;
		say("rpgc c create c" + x + " " + tableOrGroup);
		// Op is taken away again so conditions and protection apply to an ordinary player.
		player.op = false;
		return chest;
	}

	@Test
	public void rightClickRefillsOnceTheCooldownHasPassed() throws Exception {
		write("RPGChest", "tables.yml", TABLES);
		start();
		HostBlock chest = register(1, "bread");
		// Stone is put in before the first click; after it only bread remains, so a refill
		// replaces the contents instead of adding to them.
		chest.getInventory().addItem(new ItemStack(Material.STONE));
		assertTrue(click(chest));
		// The default displayed name is stored as "&6RPG Chest" and reaches the block with its
		// colour code translated.
		assertEquals("§6RPG Chest", chest.getCustomName());
		List<ItemStack> loot = chest.getInventory().items();
		assertEquals(1, loot.size());
		assertEquals("ItemStack{BREAD x 3}", loot.get(0).toString());

		chest.getInventory().setStorageContents(new ItemStack[0]);
		// The chest is still in cooldown, so the click goes through but nothing is refilled.
		assertTrue(click(chest));
		assertTrue(chest.getInventory().items().isEmpty());

		chest = register(2, "bread");
		// The cooldown of 1 is set in memory only; after waiting 1100 ms the second click refills,
		// leaving one stack.
		RPGChest.fileManager.container.set("c2.cooldown", 1);
		click(chest);
		chest.getInventory().setStorageContents(new ItemStack[0]);
		Thread.sleep(1100);
		click(chest);
		assertEquals(1, chest.getInventory().items().size());
	}

	@Test
	public void tableCooldownAndNameAreLookedUpInContainerThenGroupThenConfig() throws Exception {
		// other draws nothing, so it only serves to show which table name wins.
		write("RPGChest", "tables.yml", TABLES + "other:\n  Min: 0\n  Max: 0\n  Items: {}\n");
		write("RPGChest", "groups.yml", "full:\n  table: bread\n  cooldown: 60\n  displayed name: Group\n"
				+ "bare:\n  table: bread\n");
		start();
		// The group full supplies all three values because the container entry holds none of its
		// own.
		register(1, "full");
		assertEquals("bread", ContainerManager.getTableName("c1"));
		assertEquals(60L, (long) ContainerManager.getCooldown("c1"));
		assertEquals("Group", ContainerManager.getContainerDisplayName("c1"));

		// Values set on the container entry take precedence over the group's.
		RPGChest.fileManager.container.set("c1.table", "other");
		RPGChest.fileManager.container.set("c1.cooldown", 5);
		RPGChest.fileManager.container.set("c1.displayed name", "Own");
		assertEquals("other", ContainerManager.getTableName("c1"));
		assertEquals(5L, (long) ContainerManager.getCooldown("c1"));
		assertEquals("Own", ContainerManager.getContainerDisplayName("c1"));

		register(2, "bare");
		// The group bare gives no cooldown or name, so the defaults 300 and "&6RPG Chest" apply;
		// the name is returned here without colour translation.
		assertEquals(300L, (long) ContainerManager.getCooldown("c2"));
		assertEquals("&6RPG Chest", ContainerManager.getContainerDisplayName("c2"));
		RPGChest.fileManager.container.set("c2.group", null);
		// With neither a group nor a table key, the table name is empty.
		assertEquals("", ContainerManager.getTableName("c2"));
	}

	@Test
	public void levelConditionsRefuseTheClickAndContainerConditionsReplaceTheGroups() throws Exception {
		// The player's main class is at level 3 in SkillAPI.
		write("SkillAPI", "players.yml", "Player:\n  class: Warrior\n  level: 3\n");
		start("SkillAPI");
		// The village group carries a level condition that level 4 fails and level 5 meets.
		HostBlock chest = register(1, "village");
		player.level = 4;
		assertFalse(click(chest));
		assertTrue(player.messages.contains("§cYou can't open that chest."));
		player.level = 5;
		assertTrue(click(chest));

		player.level = 0;
		// With player level 0 the click still goes through, so once the container has its own
		// conditions the group's level condition no longer applies; skill level 3 meets 3 and
		// fails 4.
		RPGChest.fileManager.container.set("c1.conditions.skill-level", 3);
		assertTrue(click(chest));
		RPGChest.fileManager.container.set("c1.conditions.skill-level", 4);
		assertFalse(click(chest));

		// Without SkillAPI the skill level reads as 0, so even a requirement of 1 fails. The new
		// host starts with only air blocks, which is why chest(1) is placed again.
		start();
		RPGChest.fileManager.container.set("c1.conditions.skill-level", 1);
		assertFalse(click(chest(1)));
	}

	@Test
	public void registeredContainersAreProtected() throws Exception {
		start();
		HostBlock chest = register(1, "common");
		HostBlock other = chest(2);
		// The same events hit a registered chest and an unregistered one; each event must be
		// cancelled only for the registered chest, and the event's class name labels any failure.
		for (Block block : new Block[] {chest, other}) {
			List<Block> blocks = Collections.singletonList(block);
			Event[] events = {new BlockBreakEvent(block, player), new BlockBurnEvent(block), new BlockIgniteEvent(block),
					new BlockExplodeEvent(block, blocks), new EntityExplodeEvent(blocks), new BlockPistonExtendEvent(blocks),
					new EntityChangeBlockEvent(block)};
			for (Event event : events) {
				host.callEvent(event);
				assertEquals(event.getClass().getSimpleName(), block == chest, event.isCancelled());
			}
		}
		// Only the player's break attempt sends this message.
		assertTrue(player.messages.contains("§cYou cannot break that chest."));
		// An explosion centred on another block is cancelled as a whole when its block list
		// includes the registered chest.
		BlockExplodeEvent bed = new BlockExplodeEvent(host.block(1, 65, 0), Arrays.<Block>asList(host.block(1, 65, 0), chest));
		host.callEvent(bed);
		assertTrue(bed.isCancelled());
	}
}
