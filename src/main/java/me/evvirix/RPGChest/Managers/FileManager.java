/*
 * Loads four YAML data files from the plugin's data folder and keeps each parsed copy in a public
 * field. The constructor first makes sure every file exists on disk, then reads all four, so the
 * first reads always find a file. Each reload swaps in a new configuration object, so a reference
 * held from before a reload still sees the old content. Only the container data can be written
 * back.
 */
package me.evvirix.RPGChest.Managers;

import java.io.File;
import java.io.IOException;

import me.evvirix.RPGChest.RPGChest;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * The data files in the plugin's data folder; each is written from its bundled default when it
 * is missing.
 */
public class FileManager {
	
	/**
	 * Each of these fields is replaced on reload rather than changed in place; readers should read
	 * the field again after a reload.
	 */
	public YamlConfiguration container;
	public YamlConfiguration items;
	public YamlConfiguration tables;
	public YamlConfiguration groups;
	
	private File containerFile;
	private File itemsFile;
	private File tablesFile;
	private File groupsFile;
	
	/**
	 * Every file is created before any is read, so each load sees either the existing file or the
	 * bundled copy just written.
	 */
	public FileManager(RPGChest plugin) {
		containerFile = createFile(plugin, "container.yml");
		itemsFile = createFile(plugin, "items.yml");
		tablesFile = createFile(plugin, "tables.yml");
		groupsFile = createFile(plugin, "groups.yml");
		reloadContainerFile();
		reloadItemsFile();
		reloadTablesFile();
		reloadGroupsFile();
	}
	
	private File createFile(RPGChest plugin, String name) {
		File file = new File(plugin.getDataFolder(), name);
		if(!file.exists()) {
			// With false, saveResource leaves an existing file untouched; the exists check skips
			// the copy altogether.
			plugin.saveResource(name, false);
		}
		return file;
	}
	
	/**
	 * A failed save is only printed, so edits made in memory stay unsaved and nothing is thrown to
	 * the caller.
	 */
	public void saveContainerFile() {
		try {
			container.save(containerFile);
		} catch(IOException e) {
			System.out.println("[RPGChest] Could not save " + containerFile.getName() + ": " + e);
		}
	}
	
	public void reloadContainerFile() {
		container = YamlConfiguration.loadConfiguration(containerFile);
	}
	
	public void reloadItemsFile() {
		items = YamlConfiguration.loadConfiguration(itemsFile);
	}
	
	public void reloadTablesFile() {
		tables = YamlConfiguration.loadConfiguration(tablesFile);
	}
	
	public void reloadGroupsFile() {
		groups = YamlConfiguration.loadConfiguration(groupsFile);
	}
}
