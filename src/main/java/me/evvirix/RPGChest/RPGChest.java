/*
 * Plugin entry point that stores itself and a FileManager in static fields read by the managers
 * and the listener. On enable it also writes the default config, registers the listener and
 * commands, and reports which optional plugins are present. Each of the three plugin lookups
 * returns the plugin only when it is loaded under that name and has the expected class, and
 * otherwise returns null.
 */
package me.evvirix.RPGChest;

import com.sucy.skill.SkillAPI;

import io.lumine.xikage.mythicmobs.MythicMobs;

import me.evvirix.RPGChest.Managers.FileManager;
import me.evvirix.RPGChest.commands.RPGChestCommands;

import net.Indyuce.mmoitems.MMOItems;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class RPGChest extends JavaPlugin {
	
	private static RPGChest instance;
	/**
	 * This field is set in onEnable, so anything reading it depends on onEnable having run first.
	 */
	public static FileManager fileManager;
	
	public void onEnable() {
		instance = this;
		// The FileManager is created before the listener is registered, so the handlers never see
		// a null fileManager.
		fileManager = new FileManager(this);
		
		// copyDefaults merges the bundled defaults into the loaded config, and saveDefaultConfig
		// writes config.yml only if no file exists yet.
		this.getConfig().options().copyDefaults(true);
		saveDefaultConfig();
		
		getServer().getPluginManager().registerEvents(new CommonListener(), this);
		Common.registerCommand(new RPGChestCommands());
		
		System.out.println("[RPGChest] Enabled");
		
		if(getMMAPI()!=null) {
			System.out.println("[RPGChest] |v|-===MythicMobs detected===-|v|");
		}
		else {
			System.out.println("[RPGChest] |x|-===MythicMobs not detected===-|x|");
		}
		if(getSkillAPI()!=null) {
			System.out.println("[RPGChest] |v|-===SkillAPI detected===-|v|");
		}
		else {
			System.out.println("[RPGChest] |x|-===SkillAPI not detected===-|x|");
		}
		if(getMI()!=null) {
			System.out.println("[RPGChest] |v|-===MMOItems detected===-|v|");
		}
		else {
			System.out.println("[RPGChest] |x|-===MMOItems not detected===-|x|");
		}
		
	}
	public void onDisable() {
		// After disable, getInstance returns null.
		instance = null;
	}
	
	public static MythicMobs getMMAPI() {
		Plugin plugin = Bukkit.getServer().getPluginManager().getPlugin("MythicMobs");
		// instanceof is false for null as well, so a missing plugin returns null without an
		// exception.
		if(plugin instanceof MythicMobs) {
			return (MythicMobs) plugin;
		}
		else {
			return null;
		}
	}
	
	public static MMOItems getMI() {
		Plugin plugin = Bukkit.getServer().getPluginManager().getPlugin("MMOItems");
		if(plugin instanceof MMOItems) {
			return (MMOItems) plugin;
		}
		else {
			return null;
		}
	}
	
	public static SkillAPI getSkillAPI() {
		Plugin plugin = Bukkit.getServer().getPluginManager().getPlugin("SkillAPI");
		if(plugin instanceof SkillAPI) {
			return (SkillAPI) plugin;
		}
		else {
			return null;
		}
	}
	
	public static RPGChest getInstance() {
		return instance;
	}
}
