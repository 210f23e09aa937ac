// Stand-in for the Bukkit API (not the real one): only what RPGChest and the example call.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Keeps type, amount and meta in plain fields, copies the meta on every get and set, and judges
 * similarity by type and meta alone.
 */
public class ItemStack {

	private final Material type;
	private int amount = 1;
	private Meta meta = new Meta();

	public ItemStack(Material type) {
		this.type = type;
	}

	public Material getType() {
		return type;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	/** A copy: changes show on the item only once it is set back. */
	public ItemMeta getItemMeta() {
		return meta.copy();
	}

	public boolean setItemMeta(ItemMeta itemMeta) {
		// A null meta throws here, while Bukkit takes null to clear the meta.
		meta = ((Meta) itemMeta).copy();
		return true;
	}

	/** Same type and meta, whatever the amounts. */
	public boolean isSimilar(ItemStack stack) {
		return stack != null && type == stack.type && meta.fields().equals(stack.meta.fields());
	}

	@Override
	public String toString() {
		return "ItemStack{" + type + " x " + amount + meta + "}";
	}

	/** The meta of this stand-in's items; potion is what Potion.toItemStack writes. */
	public static class Meta implements ItemMeta {

		private String displayName;
		private List<String> lore;
		private boolean unbreakable;
		private Map<Enchantment, Integer> enchants = new LinkedHashMap<Enchantment, Integer>();
		private Set<ItemFlag> flags = new LinkedHashSet<ItemFlag>();
		public String potion;

		public String getDisplayName() {
			return displayName;
		}

		public void setDisplayName(String name) {
			displayName = name;
		}

		/**
		 * Gives the stored list itself, where Bukkit returns a copy.
		 */
		public List<String> getLore() {
			return lore;
		}

		public void setLore(List<String> lore) {
			this.lore = new ArrayList<String>(lore);
		}

		public boolean isUnbreakable() {
			return unbreakable;
		}

		public void setUnbreakable(boolean unbreakable) {
			this.unbreakable = unbreakable;
		}

		public Map<Enchantment, Integer> getEnchants() {
			return Collections.unmodifiableMap(enchants);
		}

		public boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction) {
			if (ench == null) {
				throw new IllegalArgumentException("Enchantment cannot be null");
			}
			// The level restriction flag is ignored, and this returns true only for a new
			// enchantment, while Bukkit also reports a changed level.
			return enchants.put(ench, level) == null;
		}

		public Set<ItemFlag> getItemFlags() {
			return Collections.unmodifiableSet(flags);
		}

		public void addItemFlags(ItemFlag... itemFlags) {
			flags.addAll(Arrays.asList(itemFlags));
		}

		private Meta copy() {
			Meta copy = new Meta();
			copy.displayName = displayName;
			copy.lore = lore;
			copy.unbreakable = unbreakable;
			copy.enchants.putAll(enchants);
			copy.flags.addAll(flags);
			copy.potion = potion;
			return copy;
		}

		private List<Object> fields() {
			return Arrays.asList(displayName, lore, unbreakable, enchants, flags, potion);
		}

		@Override
		public String toString() {
			String[] names = {"name", "lore", "unbreakable", "enchants", "flags", "potion"};
			StringBuilder text = new StringBuilder();
			List<Object> fields = fields();
			for (int i = 0; i < names.length; i++) {
				Object value = fields.get(i);
				if (value != null && !Boolean.FALSE.equals(value) && !value.toString().matches("\\[\\]|\\{\\}")) {
					text.append(", ").append(names[i]).append("=").append(value);
				}
			}
			return text.toString();
		}
	}
}
