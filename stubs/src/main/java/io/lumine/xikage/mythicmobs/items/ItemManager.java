// Stand-in for MythicMobs (not the real plugin): its items come from plugins/MythicMobs/items.yml,
// each under its internal name with Id (a Material) and Display (its name, & colour codes).
package io.lumine.xikage.mythicmobs.items;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import org.bukkit.configuration.ConfigurationSection;

public class ItemManager {

	private final Map<String, MythicItem> items = new LinkedHashMap<String, MythicItem>();

	public ItemManager(ConfigurationSection config) {
		for (String name : config.getKeys(false)) {
			items.put(name, new MythicItem(name, config.getConfigurationSection(name)));
		}
	}

	public Collection<MythicItem> getItems() {
		return items.values();
	}

	public Optional<MythicItem> getItem(String name) {
		return Optional.ofNullable(items.get(name));
	}
}
