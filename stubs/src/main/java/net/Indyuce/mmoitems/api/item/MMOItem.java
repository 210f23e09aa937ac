// Stand-in for MMOItems (not the real plugin): its items come from plugins/MMOItems/items.yml, by
// type, then id, each with material (a Material) and name (& colour codes).
package net.Indyuce.mmoitems.api.item;

import net.Indyuce.mmoitems.api.item.build.MMOItemBuilder;

import org.bukkit.configuration.ConfigurationSection;

public class MMOItem {

	private final ConfigurationSection config;

	public MMOItem(ConfigurationSection config) {
		this.config = config;
	}

	public MMOItemBuilder newBuilder() {
		return new MMOItemBuilder(config);
	}
}
