// Stand-in for MythicMobs (not the real plugin): its items come from plugins/MythicMobs/items.yml,
// each under its internal name with Id (a Material) and Display (its name, & colour codes).
package io.lumine.xikage.mythicmobs.adapters.bukkit;

import io.lumine.xikage.mythicmobs.adapters.AbstractItemStack;

import org.bukkit.inventory.ItemStack;

public class BukkitAdapter {

	public static ItemStack adapt(AbstractItemStack item) {
		return item == null ? null : ((BukkitItemStack) item).build();
	}
}
