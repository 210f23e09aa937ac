// Stand-in for MythicMobs (not the real plugin): its items come from plugins/MythicMobs/items.yml,
// each under its internal name with Id (a Material) and Display (its name, & colour codes).
package io.lumine.xikage.mythicmobs;

import java.io.File;

import io.lumine.xikage.mythicmobs.items.ItemManager;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class MythicMobs extends JavaPlugin {

	private static MythicMobs plugin;
	private ItemManager itemManager;

	public static MythicMobs inst() {
		return plugin;
	}

	@Override
	public void onEnable() {
		plugin = this;
		itemManager = new ItemManager(YamlConfiguration.loadConfiguration(new File(getDataFolder(), "items.yml")));
	}

	public ItemManager getItemManager() {
		return itemManager;
	}
}
