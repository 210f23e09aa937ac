// Stand-in for the Bukkit API (not the real one): only what RPGChest and the example call.
package org.bukkit.inventory.meta;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

public interface ItemMeta {

	String getDisplayName();

	void setDisplayName(String name);

	List<String> getLore();

	void setLore(List<String> lore);

	boolean isUnbreakable();

	void setUnbreakable(boolean unbreakable);

	Map<Enchantment, Integer> getEnchants();

	/** Throws when the enchantment is null. */
	boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction);

	Set<ItemFlag> getItemFlags();

	void addItemFlags(ItemFlag... itemFlags);
}
