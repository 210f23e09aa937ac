/*
 * Builds an ItemStack from a named section of the items YAML. Material is required, and Displayed
 * name, Lore, Unbreakable, Enchantments and Flags are applied to the item meta when present. The
 * meta is then written back, and an unknown name returns null.
 */
package me.evvirix.RPGChest.Managers;

import java.util.ArrayList;
import java.util.List;

import me.evvirix.RPGChest.Common;
import me.evvirix.RPGChest.RPGChest;

import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemManager {
	public static ItemStack getItem(String itemName) {
		YamlConfiguration itemConfig = RPGChest.fileManager.items;
		if(!itemConfig.contains(itemName)) {
			return null;	
		}
		ConfigurationSection itemSection = itemConfig.getConfigurationSection(itemName);
		
		// Material.valueOf needs the exact enum constant, such as DIAMOND_SWORD, and any other
		// string throws IllegalArgumentException.
		ItemStack item = new ItemStack(Material.valueOf(itemSection.getString("Material")));
		ItemMeta itemMeta = item.getItemMeta();
		
		if(itemSection.contains("Displayed name")) {
			itemMeta.setDisplayName(Common.colorize(itemSection.getString("Displayed name")));
		}
		if(itemSection.contains("Lore")) {
			List<String> configLore = itemSection.getStringList("Lore");
			List<String> itemLore = new ArrayList<String>();
			// Each lore line is colorized separately, keeping the order from the config.
			for(String line : configLore) {
				itemLore.add(Common.colorize(line));
			}
			itemMeta.setLore(itemLore);
		}
		if(itemSection.contains("Unbreakable")) {
			itemMeta.setUnbreakable(itemSection.getBoolean("Unbreakable"));
		}
		if(itemSection.contains("Enchantments")) {
			ConfigurationSection itemEnchantSection = itemSection.getConfigurationSection("Enchantments");
			// Each key is a Bukkit enchantment name with its level as the value, for example
			// DAMAGE_ALL: 5. Passing true allows levels above the normal maximum.
			for(String enchant : itemEnchantSection.getKeys(false)) {
				itemMeta.addEnchant(Enchantment.getByName(enchant), itemEnchantSection.getInt(enchant), true);
			}
		}
		if(itemSection.contains("Flags")) {
			List<String> flagList = itemSection.getStringList("Flags");
			for(String flag : flagList) {
				// Each entry must be an ItemFlag constant name, such as HIDE_ENCHANTS.
				itemMeta.addItemFlags(ItemFlag.valueOf(flag));
			}
		}
		// getItemMeta returns a copy, so the edits take effect only once the meta is set back on
		// the item.
		item.setItemMeta(itemMeta);
		return item;
	}
	
	/**
	 * Lists only top-level item names, which are the keys that getItem accepts.
	 */
	public static ArrayList<String> getItemList() {
		YamlConfiguration items = RPGChest.fileManager.items;
		ArrayList<String> itemList = new ArrayList<String>();
		for(String item : items.getKeys(false)) {
			itemList.add(item);
		}
		return itemList;
	}
}
