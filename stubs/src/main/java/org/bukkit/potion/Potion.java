// Stand-in for the Bukkit API (not the real one): only what RPGChest and the example call.
package org.bukkit.potion;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class Potion {

	private final PotionType type;
	private final int level;

	public Potion(PotionType type, int level) {
		this.type = type;
		this.level = level;
	}

	/** A potion item that carries this potion's type and level. */
	public ItemStack toItemStack(int amount) {
		ItemStack item = new ItemStack(Material.POTION);
		item.setAmount(amount);
		ItemStack.Meta meta = (ItemStack.Meta) item.getItemMeta();
		meta.potion = type + " " + level;
		item.setItemMeta(meta);
		return item;
	}
}
