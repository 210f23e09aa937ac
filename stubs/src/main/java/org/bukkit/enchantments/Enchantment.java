// Stand-in for the Bukkit API (not the real one): only what RPGChest and the example call.
package org.bukkit.enchantments;

import java.util.HashMap;
import java.util.Map;

public abstract class Enchantment {

	private static final Map<String, Enchantment> byName = new HashMap<String, Enchantment>();

	public static final Enchantment DAMAGE_ALL = new Enchantment("DAMAGE_ALL") {};

	private final String name;

	protected Enchantment(String name) {
		this.name = name;
		byName.put(name, this);
	}

	/** Null for a name no enchantment has. */
	public static Enchantment getByName(String name) {
		return byName.get(name);
	}

	@Override
	public String toString() {
		return name;
	}
}
