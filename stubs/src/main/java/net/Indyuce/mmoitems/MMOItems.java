// Stand-in for MMOItems (not the real plugin): its items come from plugins/MMOItems/items.yml, by
// type, then id, each with material (a Material) and name (& colour codes).
package net.Indyuce.mmoitems;

import java.io.File;

import net.Indyuce.mmoitems.manager.ItemManager;
import net.Indyuce.mmoitems.manager.TypeManager;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class MMOItems extends JavaPlugin {

	public static MMOItems plugin;
	private YamlConfiguration items;

	@Override
	public void onEnable() {
		plugin = this;
		items = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "items.yml"));
	}

	public ItemManager getItems() {
		return new ItemManager(items);
	}

	public TypeManager getTypes() {
		return new TypeManager(items);
	}
}
