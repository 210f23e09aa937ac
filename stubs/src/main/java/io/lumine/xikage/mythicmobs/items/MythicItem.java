// Stand-in for MythicMobs (not the real plugin): its items come from plugins/MythicMobs/items.yml,
// each under its internal name with Id (a Material) and Display (its name, & colour codes).
package io.lumine.xikage.mythicmobs.items;

import io.lumine.xikage.mythicmobs.adapters.AbstractItemStack;
import io.lumine.xikage.mythicmobs.adapters.bukkit.BukkitItemStack;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class MythicItem {

	private final String internalName;
	private final ConfigurationSection config;

	public MythicItem(String internalName, ConfigurationSection config) {
		this.internalName = internalName;
		this.config = config;
	}

	public String getInternalName() {
		return internalName;
	}

	public AbstractItemStack generateItemStack(int amount) {
		ItemStack item = new ItemStack(Material.valueOf(config.getString("Id")));
		item.setAmount(amount);
		if (config.contains("Display")) {
			ItemMeta meta = item.getItemMeta();
			meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', config.getString("Display")));
			item.setItemMeta(meta);
		}
		return new BukkitItemStack(item);
	}
}
