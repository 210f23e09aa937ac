// Stand-in for MMOItems (not the real plugin): its items come from plugins/MMOItems/items.yml, by
// type, then id, each with material (a Material) and name (& colour codes).
package net.Indyuce.mmoitems.api.item.build;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class MMOItemBuilder {

	private final ConfigurationSection config;

	public MMOItemBuilder(ConfigurationSection config) {
		this.config = config;
	}

	public ItemStack build() {
		ItemStack item = new ItemStack(Material.valueOf(config.getString("material")));
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', config.getString("name")));
		item.setItemMeta(meta);
		return item;
	}
}
