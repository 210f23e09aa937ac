// Stand-in for MMOItems (not the real plugin): its items come from plugins/MMOItems/items.yml, by
// type, then id, each with material (a Material) and name (& colour codes).
package net.Indyuce.mmoitems.manager;

import net.Indyuce.mmoitems.api.Type;
import net.Indyuce.mmoitems.api.item.MMOItem;

import org.bukkit.configuration.ConfigurationSection;

public class ItemManager {

	private final ConfigurationSection items;

	public ItemManager(ConfigurationSection items) {
		this.items = items;
	}

	/** Null for an id its type does not have. */
	public MMOItem getMMOItem(Type type, String id) {
		ConfigurationSection item = items.getConfigurationSection(type.getId() + "." + id);
		return item == null ? null : new MMOItem(item);
	}
}
