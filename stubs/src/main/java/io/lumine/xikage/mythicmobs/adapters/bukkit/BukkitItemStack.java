// Stand-in for MythicMobs (not the real plugin): its items come from plugins/MythicMobs/items.yml,
// each under its internal name with Id (a Material) and Display (its name, & colour codes).
package io.lumine.xikage.mythicmobs.adapters.bukkit;

import io.lumine.xikage.mythicmobs.adapters.AbstractItemStack;

import org.bukkit.inventory.ItemStack;

public class BukkitItemStack implements AbstractItemStack {

	private final ItemStack item;

	public BukkitItemStack(ItemStack item) {
		this.item = item;
	}

	public ItemStack build() {
		return item;
	}
}
