// Stand-in for MMOItems (not the real plugin): its items come from plugins/MMOItems/items.yml, by
// type, then id, each with material (a Material) and name (& colour codes).
package net.Indyuce.mmoitems.manager;

import net.Indyuce.mmoitems.api.Type;

import org.bukkit.configuration.ConfigurationSection;

public class TypeManager {

	private final ConfigurationSection items;

	public TypeManager(ConfigurationSection items) {
		this.items = items;
	}

	/** Null for a type the file has no items of. */
	public Type get(String id) {
		return items.contains(id) ? new Type(id) : null;
	}
}
