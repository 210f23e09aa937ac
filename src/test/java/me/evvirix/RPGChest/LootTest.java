/*
 * Checks how a table's loot is drawn and how each kind of entry becomes an item. The tables are
 * written before every test, ahead of start(). Each draw gives between Min and Max different
 * items. Material names are accepted in any case and with spaces, potions take only a valid
 * effect, and names from items.yml give the custom items. Entries from MythicMobs or MMOItems give
 * items only when that plugin is loaded.
 */
package me.evvirix.RPGChest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import me.evvirix.RPGChest.Managers.ItemManager;
import me.evvirix.RPGChest.Managers.TableManager;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.Before;
import org.junit.Test;

public class LootTest extends PluginTest {

	@Before
	public void writeTables() throws Exception {
		// three draws exactly two of three entries that are always chosen. one wants at least two
		// items but has one entry. spaced and one write their materials in lower case or with a
		// space. odd names an effect that does not exist. The provider entries mix the case of
		// provider and type names.
		write("RPGChest", "tables.yml", "three:\n  Min: 2\n  Max: 2\n  Items:\n"
				+ "    a: {Material: BREAD, Chance: 1, Min: 1, Max: 1}\n"
				+ "    b: {Material: GOLD_INGOT, Chance: 1, Min: 1, Max: 1}\n"
				+ "    c: {Material: STONE, Chance: 1, Min: 1, Max: 1}\n"
				+ "one:\n  Min: 2\n  Max: 5\n  Items:\n"
				+ "    a: {Material: bread, Chance: 1, Min: 2, Max: 2}\n"
				+ "spaced:\n  Min: 1\n  Max: 1\n  Items:\n"
				+ "    a: {Material: iron sword, Chance: 1, Min: 1, Max: 1}\n"
				+ "potions:\n  Min: 2\n  Max: 2\n  Items:\n"
				+ "    heal: {Material: POTION, Effect: INSTANT_HEAL, Level: 2, Chance: 1, Min: 1, Max: 1}\n"
				+ "    odd: {Material: POTION, Effect: NOT_A_POTION, Chance: 1, Min: 1, Max: 1}\n"
				+ "sword:\n  Min: 1\n  Max: 1\n  Items:\n"
				+ "    a: {Material: Knight_Sword, Chance: 1, Min: 1, Max: 1}\n"
				+ "mythic:\n  Min: 1\n  Max: 1\n  Items:\n"
				+ "    a: {Provider: MythicMobs, Name: KingSword, Chance: 1, Min: 2, Max: 2}\n"
				+ "mmo:\n  Min: 1\n  Max: 1\n  Items:\n"
				+ "    a: {Provider: mmoitems, Type: sword, Name: CUTLASS, Chance: 1, Min: 1, Max: 1}\n"
				+ "mixed:\n  Min: 1\n  Max: 1\n  Items:\n"
				+ "    a: {Provider: MythicMobs, Name: KingSword, Chance: 1, Min: 1, Max: 1}\n"
				+ "    b: {Provider: MMOItems, Type: SWORD, Name: CUTLASS, Chance: 1, Min: 1, Max: 1}\n"
				+ "    c: {Material: BREAD, Chance: 1, Min: 1, Max: 1}\n");
		// These files are read only by the other plugins, so their items exist only in tests that
		// load them.
		write("MythicMobs", "items.yml", "KingSword:\n  Id: DIAMOND_SWORD\n  Display: '&6King Sword'\n");
		write("MMOItems", "items.yml", "SWORD:\n  CUTLASS:\n    material: IRON_SWORD\n    name: '&fCutlass'\n");
	}

	@Test
	public void tablesDrawBetweenMinAndMaxDifferentItems() throws Exception {
		start();
		List<ItemStack> loot = TableManager.loadRandomItems("three");
		assertEquals(2, loot.size());
		// The two drawn items differ because an entry already drawn is not added again.
		assertTrue(!loot.get(0).isSimilar(loot.get(1)));

		loot = TableManager.loadRandomItems("one");
		// Min 2 cannot be reached with one entry, so the repeated draws of it are dropped until
		// the pass limit ends the loop, leaving one bread stack of 2.
		assertEquals("the duplicate is dropped and the 500-pass limit ends the loop", 1, loot.size());
		assertEquals("ItemStack{BREAD x 2}", loot.get(0).toString());
		// "iron sword" resolves to IRON_SWORD.
		assertEquals("[ItemStack{IRON_SWORD x 1}]", TableManager.loadRandomItems("spaced").toString());

		// An unknown table gives null, but an empty name gives an empty list.
		assertNull(TableManager.loadRandomItems("nothing"));
		assertTrue(TableManager.loadRandomItems("").isEmpty());
		// The empty result holds even when the empty name is a separate string object, as one read
		// from a file would be.
		assertTrue("an empty name read from a file", TableManager.loadRandomItems(new String("")).isEmpty());
	}

	@Test
	public void potionEntriesTakeTheirEffectWhenItIsValid() throws Exception {
		start();
		List<ItemStack> loot = TableManager.loadRandomItems("potions");
		assertEquals(2, loot.size());
		String both = loot.toString();
		// The valid effect gives a level 2 instant heal, while the unknown effect leaves a plain
		// potion instead of failing the draw.
		assertTrue(both, both.contains("ItemStack{POTION x 1, potion=INSTANT_HEAL 2}"));
		assertTrue(both, both.contains("ItemStack{POTION x 1}"));
	}

	@Test
	public void customItemsTakeNameLoreUnbreakableEnchantmentsAndFlags() throws Exception {
		start();
		ItemStack sword = TableManager.loadRandomItems("sword").get(0);
		// A table entry naming an item from items.yml produces the same item as
		// ItemManager.getItem.
		assertTrue(sword.isSimilar(ItemManager.getItem("Knight_Sword")));
		ItemMeta meta = sword.getItemMeta();
		assertEquals(Material.IRON_SWORD, sword.getType());
		assertEquals("§bKnight Sword", meta.getDisplayName());
		assertEquals(Arrays.asList("§7Found in an old chest"), meta.getLore());
		assertTrue(meta.isUnbreakable());
		assertEquals(Integer.valueOf(2), meta.getEnchants().get(Enchantment.DAMAGE_ALL));
		assertTrue(meta.getItemFlags().contains(ItemFlag.HIDE_ENCHANTS));
		assertNull(ItemManager.getItem("Nothing"));
	}

	@Test
	public void mythicMobsAndMMOItemsEntriesNeedTheirPlugin() throws Exception {
		start();
		// Without the two plugins their entries are skipped, so the single draw can only be the
		// bread.
		assertEquals("[ItemStack{BREAD x 1}]", TableManager.loadRandomItems("mixed").toString());

		start("MythicMobs", "MMOItems");
		// Provider and type names match in any case, as "mmoitems" and "sword" show, and the
		// MythicMobs amount comes from the table entry.
		assertEquals("[ItemStack{DIAMOND_SWORD x 2, name=§6King Sword}]", TableManager.loadRandomItems("mythic").toString());
		assertEquals("[ItemStack{IRON_SWORD x 1, name=§fCutlass}]", TableManager.loadRandomItems("mmo").toString());
	}
}
